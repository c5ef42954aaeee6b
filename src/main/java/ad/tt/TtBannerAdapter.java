/*
 * Banner adapter with two constructors, one without a container and one with it. Both forward
 * their arguments unchanged to BannerAdapter.
 */
package ad.tt;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmBannerAdListener;

import ad.adapter.BannerAdapter;

public class TtBannerAdapter extends BannerAdapter {
    public TtBannerAdapter(Activity activity, String adId, SjmBannerAdListener listener) {
        super(activity, adId, listener);
    }

    public TtBannerAdapter(Activity activity, String adId, SjmBannerAdListener listener, ViewGroup container) {
        super(activity, adId, listener, container);
    }
}
