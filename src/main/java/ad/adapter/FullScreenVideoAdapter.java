/*
 * Loads one full-screen video ad and keeps it until showAd shows it over the adapter's activity.
 * Show and click are reported and then passed to the app, while completion and close go only to
 * the app. Errors go to errorListener when the adapter is wrapped and one is set, otherwise to the
 * app's listener.
 */
package ad.adapter;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;

import java.util.List;

import ad.reward.RewardVideoAdAdapter;
import adservice.AdService;

/**
 * A full-screen video: loads from its platform, then shows over the activity.
 */
public class FullScreenVideoAdapter extends NetworkAdAdapter {
    public SjmFullScreenVideoAdListener adListener;
    public RewardVideoAdAdapter.AdErrorListener errorListener;
    /** A wrapped adapter's errors go to its wrapper, not to the app. */
    public boolean wrapped;
    public boolean enabled = true;
    /**
     * The loaded ad; it stays null until onLoad, so showAd before that does nothing.
     */
    private AdService.Ad ad;

    public FullScreenVideoAdapter(Activity activity, String posId, SjmFullScreenVideoAdListener adListener) {
        super(activity, "FullScreenVideoAD", posId);
        this.adListener = adListener;
    }

    public void loadAd() {
        if (enabled) {
            request("full screen video", 1, 0);
        }
    }

    public void showAd() {
        if (ad != null) {
            // ad is not cleared here, so a later showAd passes the same ad to showOver again.
            ad.showOver(getActivity());
        }
    }

    @Override
    public void onSjmAdError(SjmAdError adError) {
        if (wrapped && errorListener != null) {
            errorListener.onError(adId, platform, adError);
        } else if (adListener != null) {
            adListener.onSjmAdError(adError);
        }
    }

    @Override
    public void onLoad(List<AdService.Ad> ads) {
        // Only the first ad is kept, since one was asked for.
        ad = ads.get(0);
        adListener.onSjmAdLoaded();
    }

    @Override
    public void onShow(AdService.Ad ad) {
        super.onShow(ad);
        adListener.onSjmAdShow();
    }

    @Override
    public void onClick(AdService.Ad ad) {
        super.onClick(ad);
        adListener.onSjmAdClicked();
    }

    @Override
    public void onComplete(AdService.Ad ad) {
        adListener.onSjmAdVideoComplete();
    }

    @Override
    public void onClose(AdService.Ad ad) {
        adListener.onSjmAdClosed();
    }
}
