/*
 * Reward video ad built on RewardVideoAdAdapter with ad type "RewardVideoAD" and request kind
 * "reward video". It records the orientation flag under the "isPortrait" option.
 */
package ad.wrapper;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmRewardVideoAdListener;

import ad.api.RewardVideoAd;
import ad.reward.RewardVideoAdAdapter;

public class RewardVideoAdImpl extends RewardVideoAdAdapter implements RewardVideoAd {
    public RewardVideoAdImpl(Activity activity, String posId, SjmRewardVideoAdListener listener, boolean isPortrait) {
        super(activity, "RewardVideoAD", posId, "reward video", listener);
        setOption("isPortrait", isPortrait);
    }
}
