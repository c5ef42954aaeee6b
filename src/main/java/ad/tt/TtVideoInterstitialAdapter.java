/*
 * Interstitial adapter that differs from the plain one only in passing the kind string "video
 * interstitial" to InterstitialAdAdapter's four-argument constructor.
 */
package ad.tt;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

import ad.adapter.InterstitialAdAdapter;

public class TtVideoInterstitialAdapter extends InterstitialAdAdapter {
    public TtVideoInterstitialAdapter(Activity activity, String adId, SjmInterstitialAdListener listener) {
        super(activity, adId, listener, "video interstitial");
    }
}
