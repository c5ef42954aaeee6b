/*
 * Builds a content-ad adapter for one position from its config and forwards loading, visibility,
 * container display and fragment access to it. The constructor registers the position, looks up
 * the config under the fixed type "ContentAD" and picks an adapter by exact platform match. There
 * is no error listener or rotation here, so an adapter that fails is never replaced.
 */
package ad.wrapper;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ad.adapter.ContentAdapter;
import ad.api.ContentAd;
import ad.bmh.BmhContentAdapter;
import ad.ks.KsContentAdapter;
import ad.stats.UserGameInfo;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmContentAdListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

public class ContentAdApi extends ContentAdapter implements ContentAd {

    private static final String TAG = ContentAdApi.class.getSimpleName();
    /**
     * Stays null when the config names a platform other than ks or BMH. No error is reported in
     * that case, and every method below then does nothing.
     */
    private ContentAdapter adapter;

    public ContentAdApi(Activity activity, SjmContentAdListener sjmContentAdListener, String posId) {
        super(activity, sjmContentAdListener, posId);
        UserGameInfo.getInstance().addPosition(posId);
        SjmSdkConfig.AdUnitConfig adConfig = SjmSdkConfig.instance().getAdConfig(posId,
                "ContentAD");
        if (adConfig != null && adConfig.isValid()) {
            Log.i(TAG, adConfig.platform);
            Log.i(TAG, adConfig.adId);
            if (adConfig.platform.equals("ks")) {
                Log.d("test", "ZjContentAd.ks");
                // The ks SDK is initialised first only when initFlag is 1.
                if (adConfig.initFlag == 1)
                    AdInitializer.init(activity.getApplicationContext());
                adapter = new KsContentAdapter(activity, sjmContentAdListener, adConfig.adId);
            } else if (adConfig.platform.equals("BMH")) {
                Log.d("test", "ZjContentAd.ks");
                adapter = new BmhContentAdapter(activity, sjmContentAdListener, adConfig.adId);
            }
        } else {
            // Only a null or invalid config reports error 999999, and the adapter then stays null.
            notifyError(new SjmAdError(999999, "\u672a\u627e\u5230\u5e7f\u544a\u4f4d"));
        }
    }


    /**
     * *****************************************************************
     * 以下是生命周期
     * ********************************************************************
     */
    @Override
    public void loadAd() {
        if (adapter != null)
            adapter.loadAd();
    }

    @Override
    public void setVisibility(int visibility) {
        if (adapter != null)
            adapter.setVisibility(visibility);
    }


    @Override
    public void showInContainer(int containerId, FragmentManager fragmentManager) {
        if (adapter != null)
            adapter.showInContainer(containerId, fragmentManager);
    }

    @Override
    public Fragment getFragment() {
        // Returns null when no adapter exists, so callers must check before adding the fragment.
        if (adapter != null)
            return adapter.getFragment();
        return null;
    }
}
