/*
 * Configurable banner adapter that keeps the unit id under the "unitID" option in addition to the
 * ad id given to BannerAdapter.
 */
package ad.mtg;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmBannerAdListener;

import ad.adapter.BannerAdapter;
import ad.adapter.ConfigurableAdapter;

public class MtgBannerAdapter extends BannerAdapter implements ConfigurableAdapter {
    public MtgBannerAdapter(Activity activity, String adId, String unitID, SjmBannerAdListener listener) {
        // Delegates with a null container, so the unit id is stored on both paths.
        this(activity, adId, unitID, listener, null);
    }

    public MtgBannerAdapter(Activity activity, String adId, String unitID, SjmBannerAdListener listener, ViewGroup container) {
        super(activity, adId, listener, container);
        setOption("unitID", unitID);
    }
}
