/*
 * The app's handle on a banner: load it, then show or hide it.
 */
package ad.api;

public interface BannerAd {
    void loadAd();
    void setVisibility(int visibility);
}
