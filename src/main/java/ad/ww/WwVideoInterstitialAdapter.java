/*
 * Interstitial adapter that differs from the plain one only in passing the kind string "video
 * interstitial" to InterstitialAdAdapter's four-argument constructor.
 */
package ad.ww;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

import ad.adapter.InterstitialAdAdapter;

public class WwVideoInterstitialAdapter extends InterstitialAdAdapter {
    public WwVideoInterstitialAdapter(Activity activity, String adId, SjmInterstitialAdListener listener) {
        super(activity, adId, listener, "video interstitial");
    }
}
