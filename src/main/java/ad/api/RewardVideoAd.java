/*
 * Handle for a reward video ad: load it, then show it.
 */
package ad.api;

public interface RewardVideoAd {
    void loadAd();
    void showAd();
}
