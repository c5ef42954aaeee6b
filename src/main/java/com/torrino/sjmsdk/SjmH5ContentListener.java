/*
 * Callbacks the app implements to hear the H5 game's events; unlike MessageBridge.MessageListener,
 * several take the SjmUser instead of a raw event id.
 */
package com.torrino.sjmsdk;

/**
 * What the H5 game tells the app.
 */
public interface SjmH5ContentListener {
    void onSjmAdLoaded(String eventId);

    void onSjmAdClick();

    void onSjmAdReward(SjmUser user, int num);

    void onSjmAdReward(String eventId);

    void onSjmAdTradeId(String eventId);

    void onSjmUserBehavior(String eventId);

    void onGameExit(SjmUser user);

    void onFinishTasks(SjmUser user, int taskNum);

    void onIntegralNotEnough(SjmUser user, int need);

    void onIntegralExpend(SjmUser user, int expend);
}
