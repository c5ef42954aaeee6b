/*
 * Starts an H5 game for one position when its "H5AD" config names the platform "H5AD". It reports
 * a start event first, then hands the activity, user and listener to SjmSdkManager.playGame. A
 * missing or invalid config only shows a short Toast, and a valid config with another platform
 * does nothing. The activity is held weakly, so onPause and event reporting see null once it is
 * gone.
 */
package ad.wrapper;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import ad.adapter.AdBaseAdapter;
import ad.api.H5ContentAd;
import ad.event.AdEvent;
import ad.event.AdEventBuilder;

import com.torrino.sjmsdk.SjmH5ContentListener;
import com.torrino.sjmsdk.SjmSdkManager;
import com.torrino.sjmsdk.SjmUser;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.lang.ref.WeakReference;

public class H5ContentAdApi extends AdBaseAdapter implements H5ContentAd {

    private static final String TAG = H5ContentAdApi.class.getSimpleName();
    protected String unitId;
    SjmSdkManager sdkManager;
    /**
     * Held weakly so that this object does not keep the activity alive. Read it through
     * getActivity.
     */
    protected WeakReference<Activity> activityRef;
    AdEvent eventReporter;

    public H5ContentAdApi(Activity activity, SjmUser sjmUser, SjmH5ContentListener sjmH5ContentListener, String positionId) {
        activityRef = new WeakReference<Activity>(activity);
        eventReporter = new AdEventBuilder(unitId, positionId);
        eventReporter.adType = "H5";
        SjmSdkConfig.AdUnitConfig adConfig = SjmSdkConfig.instance().getAdConfig(positionId,
                "H5AD");
        if (adConfig != null && adConfig.isValid()) {
            Log.i(TAG, adConfig.platform);
            Log.i(TAG, adConfig.adId);
            if (adConfig.platform.equals("H5AD")) {
                // The start event is reported before the game is launched.
                reportAdStart(adConfig.platform,positionId);
                startGame(activity, sjmUser, sjmH5ContentListener, adConfig.adId, positionId);
            }
        } else {
            Toast.makeText(activity, "未找到广告位", Toast.LENGTH_SHORT).show();
        }
    }

    private void startGame(Activity activity, SjmUser sjmUser, SjmH5ContentListener sjmH5ContentListener, final String codeId, String ruleTypeId) {
        sdkManager = SjmSdkManager.instance();
        sdkManager.playGame(activity, sjmH5ContentListener, sjmUser, codeId, ruleTypeId);
    }

    /**
     * *****************************************************************
     * 以下是生命周期
     * ********************************************************************
     */
    @Override
    public void onPause() {
        // Skipped when no game was started or the activity has been garbage-collected.
        if (sdkManager != null && getActivity() != null)
            sdkManager.onPause(getActivity());
    }

    protected Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public void reportAdStart(String platform,String posId) {
        // Overwrites the platform and position on the shared event object before each report.
        eventReporter.platform = platform;
        eventReporter.posId = posId;
        eventReporter.setEvent("Event_Start", "onSjmAdStart");
        super.reportEvent(getActivity(), eventReporter);
    }


}
