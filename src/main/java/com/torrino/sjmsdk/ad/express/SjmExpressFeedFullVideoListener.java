/*
 * Callbacks for express feed full video: all loaded ads as views, or an error.
 */
package com.torrino.sjmsdk.ad.express;

import android.view.View;

import com.torrino.sjmsdk.ad.SjmAdError;

import java.util.List;

public interface SjmExpressFeedFullVideoListener {
    void onSjmAdLoaded(List<View> adViews);

    void onSjmAdError(SjmAdError adError);
}
