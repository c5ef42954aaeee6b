/*
 * Callbacks for native express ads that arrive as views, or an error.
 */
package com.torrino.sjmsdk.ad;

import android.view.View;

import java.util.List;

public interface SjmNativeExpressAdListListener {
    void onSjmAdLoaded(List<View> adViews);

    void onSjmAdError(SjmAdError adError);
}
