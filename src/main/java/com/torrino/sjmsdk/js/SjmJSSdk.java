/*
 * Three page-callable methods, each sending its string argument as the event id of the same-named
 * event through send, with num always 0.
 */
package com.torrino.sjmsdk.js;

import android.webkit.JavascriptInterface;

/** The game's page calls these as SjmJSSdk.xxx(...). */
public class SjmJSSdk extends SjmJSBridge<SjmJSSdk> {

    @JavascriptInterface
    public void tradeId(String tradeId) {
        send("tradeId", tradeId, 0);
    }

    @JavascriptInterface
    public void userBehavior(String behavior) {
        send("userBehavior", behavior, 0);
    }

    @JavascriptInterface
    public void reward(String eventId) {
        send("reward", eventId, 0);
    }
}
