/*
 * Checks splash, reward video, voice and express feed video ads against Rec, a Recorder that also
 * records rewards with their ad id. Each test creates the ad through the factory, moves the looper
 * clock by the answer and play windows, and compares the recorded list as a single string.
 */
package ad.wrapper;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.torrino.sjmsdk.SjmAdHolder;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.ad.SjmVoliceAdListener;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.api.AdFactoryApi;
import ad.api.RewardVideoAd;
import ad.api.VoliceAd;
import adservice.AdService;

@RunWith(RobolectricTestRunner.class)
public class SplashRewardVoiceFeedTest extends AdTestBase {
    private final Rec rec = new Rec();

    private AdFactoryApi sdk() {
        return SjmAdHolder.INSTANCE.getAdImpl();
    }

    @Test
    public void splashShowsInContainerUntilItCloses() {
        // The 3000 passed to createSplashAd is the time allowed for an answer; fetchAndShowIn
        // loads and shows in one call.
        sdk().createSplashAd(activity, "splash", 3000, rec).fetchAndShowIn(container);
        answer();
        container.getChildAt(0).performClick();
        idle(AdService.PLAY_MS);
        assertEquals("[loaded, show, click, close]", rec.heard.toString());
        // After the close the splash leaves nothing in the container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void splashNotAnsweredInTimeFails() {
        sdk().createSplashAd(activity, "splash", 100, rec).fetchAndShowIn(container);
        answer();
        // With the 100 ms limit, the test expects the answer window to run past the limit, so the
        // only callback is an error carrying TIMEOUT.
        assertEquals("[error " + AdService.TIMEOUT + "]", rec.heard.toString());
    }

    @Test
    public void rewardVideoRewardsItsEndThenCloses() {
        RewardVideoAd ad = sdk().createRewardVideoAd(activity, "reward", rec, true);
        ad.loadAd();
        answer();
        ad.showAd();
        idle(AdService.PLAY_MS);
        AdService.shown().get(AdService.shown().size() - 1).close();
        // The reward carries the unit's ad id and comes after "complete" and before the close,
        // which the test makes by hand.
        assertEquals("[loaded, show, complete, reward tt_reward_1, close]", rec.heard.toString());
    }

    @Test
    public void voiceAdRewardsItsEnd() {
        VoliceAd ad = sdk().createVoliceAd(activity, rec, "voice");
        ad.loadAd();
        answer();
        ad.showAd();
        idle(AdService.PLAY_MS);
        // No close step is run here, so the list ends at the reward.
        assertEquals("[loaded, show, complete, reward yx_voice_1]", rec.heard.toString());
    }

    @Test
    public void feedViewsArriveAtTheGivenSize() {
        sdk().createExpressFeedFullVideoAd(activity, "feed", new SjmSize(320, 480), rec).loadAd();
        answer();
        assertEquals(1, rec.views.size());
        assertEquals(320, rec.views.get(0).getLayoutParams().width);
        // The feed's one view carries the 320 by 480 from SjmSize as its layout size.
        assertEquals(480, rec.views.get(0).getLayoutParams().height);
    }

    @Test
    public void noConfigAndNoFillReachTheListener() {
        AdService.setNoFill("tt_reward_1");
        sdk().createRewardVideoAd(activity, "nowhere", rec, true).loadAd();
        sdk().createRewardVideoAd(activity, "reward", rec, true).loadAd();
        answer();
        // The "nowhere" error comes at once on creation and the no-fill error only after the
        // answer window, so both errors land in this order in one list.
        assertEquals("[error 999999, error " + AdService.NO_FILL + "]", rec.heard.toString());
    }

    /**
     * Adds reward recording to Recorder so one object can listen to splash, voice and feed ads.
     */
    static class Rec extends Recorder implements SjmSplashAdListener, SjmVoliceAdListener, SjmExpressFeedFullVideoListener {
        public void onSjmAdReward(String adId) { heard.add("reward " + adId); }
    }
}
