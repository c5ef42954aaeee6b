/*
 * Callbacks for one native ad: its data once loaded, or an error.
 */
package com.torrino.sjmsdk.ad.natives;

import com.torrino.sjmsdk.ad.SjmAdError;

public interface SjmNativeAdListener {
    void onSjmNativeAdLoaded(SjmNativeAdData adData);

    void onSjmAdError(SjmAdError adError);
}
