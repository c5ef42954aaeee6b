/*
 * An interstitial started by a loader. show records the activity, then either displays an ad
 * already loaded or starts the request. When the ad arrives, onLoaded displays it unless it was
 * preloaded and show has not been called yet. shownAd stops it from being shown twice, and destroy
 * closes the shown ad and drops the loaded ones.
 */
package ad.adapter;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

import adservice.AdService;

/**
 * An interstitial: shown over the activity when it arrives, or, when preloaded, when show is called.
 */
public class InterstitialAdAdapter extends LoadingAdAdapter {
    public SjmInterstitialAdListener listener;
    /** The activity the app asked to show the ad in; null until it asks. */
    protected Activity showActivity;
    private AdService.Ad shownAd;

    public InterstitialAdAdapter(Activity activity, String posId, SjmInterstitialAdListener listener) {
        this(activity, posId, listener, "interstitial");
    }

    protected InterstitialAdAdapter(Activity activity, String posId, SjmInterstitialAdListener listener, String kind) {
        // InterstitialAD is the adType; a subclass can pass its own kind of request.
        super(activity, "InterstitialAD", kind, posId);
        this.listener = listener;
    }

    public void show(Activity activity) {
        showActivity = activity;
        // ads is set by onLoad in LoadingAdAdapter, so null means nothing has arrived yet.
        if (ads != null) {
            display();
        } else {
            // load sends at most one request, so a second show while waiting asks for nothing
            // more; display then runs from onLoaded, because showActivity is now set.
            load();
        }
    }

    private void display() {
        // Once shownAd is set, later calls show nothing, even if show is called again.
        if (shownAd == null) {
            shownAd = ads.get(0);
            // Falls back to the adapter's own activity when show was never called, as when an ad
            // that is not preloaded arrives.
            shownAd.showOver(showActivity != null ? showActivity : getActivity());
        }
    }

    public void setMuted(boolean mute) {
        setOption("muted", mute);
    }

    /** A placeholder has no playback to pause. */
    public void pause() {
    }

    public void destroy() {
        if (shownAd != null) {
            shownAd.close();
        }
        // With ads null, a later show takes the load path instead of display.
        ads = null;
    }

    @Override
    protected void onLoaded() {
        listener.onSjmAdLoaded();
        // Example: with preload true and no show yet, the ad waits for show; with preload false,
        // it is displayed as soon as it arrives.
        if (!preload || showActivity != null) {
            display();
        }
    }

    @Override
    protected void notifyError(SjmAdError adError) {
        if (listener != null) {
            listener.onSjmAdError(adError);
        }
    }

    @Override
    public void onShow(AdService.Ad ad) {
        super.onShow(ad);
        listener.onSjmAdShow();
    }

    @Override
    public void onClick(AdService.Ad ad) {
        super.onClick(ad);
        listener.onSjmAdClicked();
    }

    @Override
    public void onClose(AdService.Ad ad) {
        listener.onSjmAdClosed();
    }
}
