/*
 * Interstitial adapter with no code of its own; its constructor passes the activity, ad id and
 * listener to InterstitialAdAdapter.
 */
package ad.ww;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

import ad.adapter.InterstitialAdAdapter;

public class WwInterstitialAdapter extends InterstitialAdAdapter {
    public WwInterstitialAdapter(Activity activity, String adId, SjmInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
