/*
 * Callbacks for one native express ad's load, show, click and error.
 */
package com.torrino.sjmsdk.ad;

public interface SjmNativeExpressAdListener {
    void onSjmAdLoaded();

    void onSjmAdShow();

    void onSjmAdClicked();

    void onSjmAdError(SjmAdError adError);
}
