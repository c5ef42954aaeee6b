/*
 * Gives the page one call that both loads and shows a position's reward video. Only load, click
 * and reward become events sent through send; the other callbacks send nothing.
 */
package com.torrino.sjmsdk.js;

import android.webkit.JavascriptInterface;

import com.torrino.sjmsdk.SjmAdHolder;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmRewardVideoAdListener;

import ad.api.RewardVideoAd;

/** The game's page asks for ads through SjmJSAdSdk.xxx(...). */
public class SjmJSAdSdk extends SjmJSBridge<SjmJSAdSdk> {

    /**
     * Shows the position's reward video to the player; when it rewards, the app hears the reward
     * with num.
     */
    @JavascriptInterface
    public void showRewardVideoAd(final String posId, final int num) {
        // The ad is created and loaded on the UI thread, not on the thread the page calls from.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A one-element array lets the anonymous listener reach the ad; a local could not
                // be read inside its own initializer.
                final RewardVideoAd[] rewardVideoAd = new RewardVideoAd[1];
                rewardVideoAd[0] = SjmAdHolder.INSTANCE.getAdImpl().createRewardVideoAd(activity, posId,
                        new SjmRewardVideoAdListener() {
                            @Override
                            public void onSjmAdLoaded() {
                                // The ad is shown as soon as it loads, so the page never calls
                                // show itself.
                                send("adLoaded", posId, 0);
                                rewardVideoAd[0].showAd();
                            }

                            @Override
                            public void onSjmAdShow() {
                            }

                            @Override
                            public void onSjmAdClicked() {
                                send("adClick", posId, 0);
                            }

                            @Override
                            public void onSjmAdVideoComplete() {
                            }

                            @Override
                            public void onSjmAdReward(String adId) {
                                // The reward carries the ad id rather than posId, plus the page's
                                // num, which MessageBridge passes to onSjmAdReward(eventId, num).
                                send("adReward", adId, num);
                            }

                            @Override
                            public void onSjmAdClosed() {
                            }

                            @Override
                            public void onSjmAdError(SjmAdError adError) {
                            }
                        }, true);
                // Loading must come after the array is filled, since onSjmAdLoaded calls showAd
                // through rewardVideoAd[0].
                rewardVideoAd[0].loadAd();
            }
        });
    }
}
