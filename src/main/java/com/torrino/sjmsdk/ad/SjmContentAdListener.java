/*
 * Callbacks for a content ad: loaded, or failed with an SjmAdError.
 */
package com.torrino.sjmsdk.ad;

public interface SjmContentAdListener {
    void onSjmAdLoaded();

    void onSjmAdError(SjmAdError adError);
}
