/*
 * Callbacks for a native list load: every ad's data at once, or an error.
 */
package com.torrino.sjmsdk.ad.natives;

import com.torrino.sjmsdk.ad.SjmAdError;

import java.util.List;

public interface SjmNativeAdListListener {
    void onSjmNativeAdLoaded(List<SjmNativeAdData> adDatas);

    void onSjmAdError(SjmAdError adError);
}
