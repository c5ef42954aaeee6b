/*
 * Interstitial adapter with no code of its own; its constructor passes the activity, ad id and
 * listener to InterstitialAdAdapter.
 */
package ad.ks;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

import ad.adapter.InterstitialAdAdapter;

public class KsInterstitialAdapter extends InterstitialAdAdapter {
    public KsInterstitialAdapter(Activity activity, String adId, SjmInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
