/*
 * Handle for a native movie ad: load, play, pause and mute it.
 */
package ad.api;

public interface NativeMovieAd {
    void loadAd();
    void play();
    void pause();
    void setMuted(boolean muted);
}
