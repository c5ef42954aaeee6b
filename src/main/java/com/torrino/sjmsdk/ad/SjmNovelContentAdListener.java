/*
 * Callbacks for a novel content ad: loaded, or failed with an SjmAdError.
 */
package com.torrino.sjmsdk.ad;

public interface SjmNovelContentAdListener {
    void onSjmAdLoaded();

    void onSjmAdError(SjmAdError adError);
}
