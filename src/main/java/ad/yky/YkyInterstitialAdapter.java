/*
 * Interstitial adapter with no code of its own; its constructor forwards the activity, ad id and
 * listener to InterstitialAdAdapter.
 */
package ad.yky;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

import ad.adapter.InterstitialAdAdapter;

public class YkyInterstitialAdapter extends InterstitialAdAdapter {
    public YkyInterstitialAdapter(Activity activity, String adId, SjmInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
