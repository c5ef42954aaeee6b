/*
 * Handle for a splash ad, which is fetched and shown in a given container.
 */
package ad.api;

import android.view.ViewGroup;

public interface SplashAd {
    void fetchAndShowIn(ViewGroup container);
}
