package com.torrino.sjmsdk.js;

import android.webkit.JavascriptInterface;

/** The game's page calls these as SjmJSAppSdk.xxx(...). */
public class SjmJSAppSdk extends SjmJSBridge<SjmJSAppSdk> {

    @JavascriptInterface
    public void finishTasks(int taskNum) {
        // No event id: the app receives null, with the count in num.
        send("finishTasks", null, taskNum);
    }

    @JavascriptInterface
    public void integralNotEnough(int need) {
        send("integralNotEnough", null, need);
    }

    @JavascriptInterface
    public void integralExpend(int expend) {
        send("integralExpend", null, expend);
    }

    /** The game ends itself: the app hears it and the game's activity closes. */
    @JavascriptInterface
    public void gameExit() {
        // The exit is broadcast first, then the activity is finished on the UI thread.
        send("gameExit", null, 0);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
