/*
 * Builds a ks express content adapter for one position from its "ContentAD" config and forwards
 * loading, visibility and fragment access to it. Only the platform "ks" produces an adapter. Any
 * other platform leaves it null without an error, while a missing or invalid config reports error
 * 999999.
 */
package ad.wrapper;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import ad.adapter.ExpressContentAdapter;
import ad.api.ExpressContentAd;
import ad.ks.KsExpressContentAdapter;
import ad.stats.UserGameInfo;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmExpressContentAdListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

public class ExpressContentAdApi extends ExpressContentAdapter implements ExpressContentAd {

    private static final String TAG = ExpressContentAdApi.class.getSimpleName();
    /**
     * Typed to the ks adapter because ks is the only platform this wrapper builds.
     */
    private KsExpressContentAdapter adapter;

    public ExpressContentAdApi(Activity activity, SjmExpressContentAdListener sjmExpressContentAdListener, String posId) {
        super(activity, sjmExpressContentAdListener, posId);
        UserGameInfo.getInstance().addPosition(posId);
        SjmSdkConfig.AdUnitConfig adConfig = SjmSdkConfig.instance().getAdConfig(posId,
                "ContentAD");
        if (adConfig != null && adConfig.isValid()) {
            Log.i(TAG, adConfig.platform);
            Log.i(TAG, adConfig.adId);
            if (adConfig.platform.equals("ks")) {
                Log.d("test", "ZjContentAd.ks");
                // When initFlag is 1, the ks SDK is first initialised with the application
                // context.
                if (adConfig.initFlag == 1)
                    AdInitializer.init(activity.getApplicationContext());
                adapter = new KsExpressContentAdapter(activity, sjmExpressContentAdListener, adConfig.adId);
            }
        } else {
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
        // Does nothing when the platform was not ks or the config was missing.
        if (adapter != null)
            adapter.loadAd();
    }

    @Override
    public void setVisibility(int visibility) {
        if (adapter != null)
            adapter.setVisibility(visibility);
    }

    @Override
    public Fragment getFragment() {
        // Returns null when no adapter was built, so callers must check the result.
        if (adapter != null)
            return adapter.getFragment();
        return null;
    }
}
