/*
 * Handle for an interstitial: show it in an activity, mute, pause or destroy it.
 */
package ad.api;

import android.app.Activity;

public interface InterstitialAd {
    void show(Activity activity);
    void setMuted(boolean mute);
    void pause();
    void destroy();
}
