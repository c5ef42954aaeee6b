/*
 * Handle for an H5 content ad, exposing only an onPause call.
 */
package ad.api;

public interface H5ContentAd {
    void onPause();
}
