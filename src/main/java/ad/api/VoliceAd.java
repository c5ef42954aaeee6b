/*
 * Handle for a VoliceAd: load it, then show it.
 */
package ad.api;

public interface VoliceAd {
    void loadAd();
    void showAd();
}
