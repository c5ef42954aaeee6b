/*
 * Handle for a native ad list, loading count ads per call.
 */
package ad.api;

public interface NativeListAd {
    void loadAds(int count);
}
