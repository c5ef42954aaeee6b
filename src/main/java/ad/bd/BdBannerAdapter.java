/*
 * A banner adapter for the Bd platform that adds nothing of its own. Both constructors pass
 * straight to BannerAdapter, and the second also gives the container the ad shows in.
 */
package ad.bd;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmBannerAdListener;

import ad.adapter.BannerAdapter;

public class BdBannerAdapter extends BannerAdapter {
    public BdBannerAdapter(Activity activity, String adId, SjmBannerAdListener listener) {
        super(activity, adId, listener);
    }

    public BdBannerAdapter(Activity activity, String adId, SjmBannerAdListener listener, ViewGroup container) {
        super(activity, adId, listener, container);
    }
}
