/*
 * Configurable interstitial adapter. After the InterstitialAdAdapter constructor runs, it stores
 * the separate unit id under the "unitID" option.
 */
package ad.mtg;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

import ad.adapter.ConfigurableAdapter;
import ad.adapter.InterstitialAdAdapter;

public class MtgInterstitialAdapter extends InterstitialAdAdapter implements ConfigurableAdapter {
    public MtgInterstitialAdapter(Activity activity, String adId, String unitID, SjmInterstitialAdListener listener) {
        super(activity, adId, listener);
        setOption("unitID", unitID);
    }
}
