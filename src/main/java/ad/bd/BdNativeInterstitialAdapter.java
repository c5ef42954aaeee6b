/*
 * Interstitial adapter that differs from the plain one only in passing the kind string "native
 * interstitial" to InterstitialAdAdapter's four-argument constructor.
 */
package ad.bd;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

import ad.adapter.InterstitialAdAdapter;

public class BdNativeInterstitialAdapter extends InterstitialAdAdapter {
    public BdNativeInterstitialAdapter(Activity activity, String adId, SjmInterstitialAdListener listener) {
        super(activity, adId, listener, "native interstitial");
    }
}
