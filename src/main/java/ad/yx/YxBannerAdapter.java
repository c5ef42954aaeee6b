/*
 * Banner adapter with two constructors, one without a container and one with it. Both forward
 * their arguments unchanged to BannerAdapter.
 */
package ad.yx;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmBannerAdListener;

import ad.adapter.BannerAdapter;

public class YxBannerAdapter extends BannerAdapter {
    public YxBannerAdapter(Activity activity, String adId, SjmBannerAdListener listener) {
        super(activity, adId, listener);
    }

    public YxBannerAdapter(Activity activity, String adId, SjmBannerAdListener listener, ViewGroup container) {
        super(activity, adId, listener, container);
    }
}
