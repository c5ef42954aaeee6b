package com.torrino.sjmsdk.js;

import android.app.Activity;
import android.webkit.WebView;

import com.torrino.sjmsdk.SjmUser;

import bridge.BridgeUtil;

/**
 * What the three bridges share: the game's activity, and sending an event to the app. The page
 * calls the bridges on a background thread; broadcasts may be sent from there.
 */
abstract class SjmJSBridge<T extends SjmJSBridge<T>> {
    protected Activity activity;

    /**
     * Must run before the page calls in, because send and runOnUiThread use activity. webView and
     * user are not kept.
     */
    @SuppressWarnings("unchecked")
    public T setJSSDKCallBack(Activity activity, WebView webView, SjmUser user) {
        this.activity = activity;
        return (T) this;
    }

    /**
     * Every event goes out through BridgeUtil with this bridge's activity.
     */
    protected void send(String event, String eventId, int num) {
        BridgeUtil.send(activity, event, eventId, num);
    }
}
