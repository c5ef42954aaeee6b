/*
 * Wraps the task-list feature of one position and passes it to an adapter built from the
 * position's "DuoWanAD" config. The constructor either builds the adapter and returns early, or
 * falls through to a single notifyError call. That call carries code 999997 for an unsupported
 * platform or 999999 for a missing or invalid config. Most overrides call the superclass first and
 * then forward to the adapter. openTaskDetail and submitTask only forward, so without an adapter
 * they have no effect at all.
 */
package ad.wrapper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ad.api.DwTaskAd;
import ad.dw.DwAdapter;
import ad.dw.DwTaskAdapter;
import ad.stats.UserGameInfo;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmDwTaskListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.HashSet;

public class DuoWanAdApi extends DwTaskAdapter implements DwTaskAd {

    private static final String TAG = DuoWanAdApi.class.getSimpleName();
    private DwTaskAdapter adapter;
    String positionId;
    boolean requested;
    HashSet<String> triedIds;

    public DuoWanAdApi(Activity activity, SjmDwTaskListener sjmDwTaskListener, String posId) {
        super(activity, sjmDwTaskListener, posId);
        if (triedIds == null) {
            triedIds = new HashSet<String>();
        }
        positionId = posId;
        requested = false;

        UserGameInfo.getInstance().addPosition(posId);
        SjmSdkConfig.AdUnitConfig adConfig = SjmSdkConfig.instance().getAdConfig(posId, "DuoWanAD");
        if (adConfig == null) {
            Log.d("test", "SjmDwAdApi.adConfig == null");
        } else {
            Log.d("test", "SjmDwAdApi.adConfig != null,adConfig.isValid()=" + adConfig.isValid());
        }
        SjmAdError error;
        if (adConfig != null && adConfig.isValid()) {
            Log.i(TAG, adConfig.platform);
            Log.i(TAG, adConfig.adId);
            // The literal comes first so that a null platform just fails the match. "dw" is the
            // only platform supported.
            if ("dw".equals(adConfig.platform)) {
                Log.d("test", "SjmDwAdApi");
                adapter = new DwAdapter(getActivity(), adConfig.adId, taskListener);
            }
            if (adapter != null) {
                adapter.setAdInfo(adConfig.platform, posId);
                adapter.wrapped = true;
                // Returning here keeps a successful setup from reaching notifyError below.
                return;
            } else {
                Log.d("test", "SjmDwAdApi.adapter == null");
                // The config is valid but names no supported platform. Code 999997 tells this case
                // apart from a missing config.
                error = new SjmAdError(999997, "Platform not support...");
            }
        } else {
            error = new SjmAdError(999999, "\u672a\u627e\u5230\u5e7f\u544a\u4f4d");
        }
        // Reached only on the two failure paths, and each one has set error, so exactly one error
        // is reported.
        notifyError(error);
    }

    @Override
    public void setTaskMode(int i) {
        super.setTaskMode(i);
        if (adapter != null) {
            adapter.setTaskMode(i);
        }
    }

    @Override
    public void openTaskList(Context context, String str) {
        super.openTaskList(context, str);
        if (adapter != null) {
            adapter.openTaskList(context, str);
        }
    }

    @Override
    public void openTaskDetail(Context context, String str, String str2) {
        // There is no superclass call here, unlike in setTaskMode or openTaskList.
        if (adapter != null) {
            adapter.openTaskDetail(context, str, str2);
        }
    }

    @Override
    public void setUserId(String str) {
        super.setUserId(str);
        if (adapter != null) {
            adapter.setUserId(str);
        }
    }

    @Override
    public void submitTask(String str, int i) {
        // Like openTaskDetail, this only forwards, so the call is lost when no adapter was built.
        if (adapter != null) {
            adapter.submitTask(str, i);
        }
    }

    @Override
    public void setExtraInfo(String str) {
        super.setExtraInfo(str);
        if (adapter != null) {
            adapter.setExtraInfo(str);
        }
    }

    @Override
    public void updateTask(String str, int i) {
        super.updateTask(str, i);
        if (adapter != null) {
            adapter.updateTask(str, i);
        }
    }

    @Override
    public void reportTaskEvent(String str, String str2, int i, int i2, String str3) {
        super.reportTaskEvent(str, str2, i, i2, str3);
        if (adapter != null) {
            adapter.reportTaskEvent(str, str2, i, i2, str3);
        }
    }
}
