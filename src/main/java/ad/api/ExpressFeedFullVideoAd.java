/*
 * Handle for an express feed full video ad, which only loads.
 */
package ad.api;

public interface ExpressFeedFullVideoAd {
    void loadAd();
}
