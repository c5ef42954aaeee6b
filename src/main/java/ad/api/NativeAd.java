/*
 * Handle for a native ad, whose single operation is loading it.
 */
package ad.api;

public interface NativeAd {
    void loadAd();
}
