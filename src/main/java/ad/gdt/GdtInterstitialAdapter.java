/*
 * Interstitial adapter with no code of its own; its constructor forwards the activity, ad id and
 * listener to InterstitialAdAdapter.
 */
package ad.gdt;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

import ad.adapter.InterstitialAdAdapter;

public class GdtInterstitialAdapter extends InterstitialAdAdapter {
    public GdtInterstitialAdapter(Activity activity, String adId, SjmInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
