/*
 * Interstitial adapter that only adds the ConfigurableAdapter marker; its constructor forwards the
 * activity, ad id and listener unchanged.
 */
package ad.sjm;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

import ad.adapter.ConfigurableAdapter;
import ad.adapter.InterstitialAdAdapter;

public class SjmInterstitialAdapter extends InterstitialAdAdapter implements ConfigurableAdapter {
    public SjmInterstitialAdapter(Activity activity, String adId, SjmInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
