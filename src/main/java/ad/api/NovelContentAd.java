/*
 * Handle for novel content, loaded into the container given to setAdView.
 */
package ad.api;

import android.view.ViewGroup;

public interface NovelContentAd {
    void setAdView(ViewGroup adContainer);
}
