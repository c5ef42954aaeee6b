/*
 * Banner adapter marked as ConfigurableAdapter that stores its load type under the "load_type"
 * option. The constructor without a container delegates to the full one with a null container.
 */
package ad.house;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmBannerAdListener;

import ad.adapter.BannerAdapter;
import ad.adapter.ConfigurableAdapter;

public class HouseBannerAdapter extends BannerAdapter implements ConfigurableAdapter {
    public HouseBannerAdapter(Activity activity, String adId, SjmBannerAdListener listener, int load_type) {
        // A null container is passed on as is; load_type is stored either way.
        this(activity, adId, listener, null, load_type);
    }

    public HouseBannerAdapter(Activity activity, String adId, SjmBannerAdListener listener, ViewGroup container, int load_type) {
        super(activity, adId, listener, container);
        setOption("load_type", load_type);
    }
}
