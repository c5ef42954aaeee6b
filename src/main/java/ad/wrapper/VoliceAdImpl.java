package ad.wrapper;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmVoliceAdListener;

import ad.api.VoliceAd;
import ad.reward.RewardVideoAdAdapter;

/**
 * A voice ad: played and rewarded as a reward video is.
 */
public class VoliceAdImpl extends RewardVideoAdAdapter implements VoliceAd {
    public VoliceAdImpl(Activity activity, SjmVoliceAdListener listener, String posId) {
        // The SjmVoliceAdListener goes where a SjmRewardVideoAdListener is expected, so it gets
        // the same callbacks, reward included.
        super(activity, "VoliceAD", posId, "voice", listener);
    }
}
