/*
 * Interstitial adapter with no code of its own; its constructor passes the activity, ad id and
 * listener to InterstitialAdAdapter.
 */
package ad.tt;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

import ad.adapter.InterstitialAdAdapter;

public class TtInterstitialAdapter extends InterstitialAdAdapter {
    public TtInterstitialAdapter(Activity activity, String adId, SjmInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
