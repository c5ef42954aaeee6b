/*
 * Handle for a full-screen video ad: load it first, then show it.
 */
package ad.api;

public interface FullScreenVideoAd {
    void loadAd();
    void showAd();
}
