/*
 * Wraps a network banner. loadAd asks for one banner ad, and when the network answers, the ad
 * replaces whatever the container held. Show and click are reported through the base class and
 * then passed to the app's listener. Errors go to errorListener instead of the app when the
 * adapter is wrapped and that listener is set.
 */
package ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmBannerAdListener;

import java.util.List;

import ad.reward.RewardVideoAdAdapter;
import adservice.AdService;

/**
 * A banner: loads from its platform and shows in its container.
 */
public class BannerAdapter extends NetworkAdAdapter {
    public ViewGroup adContainer;
    public SjmBannerAdListener adListener;
    public RewardVideoAdAdapter.AdErrorListener errorListener;
    /** A wrapped adapter's errors go to its wrapper, not to the app. */
    public boolean wrapped;
    /**
     * When false, loadAd sends no request.
     */
    public boolean enabled = true;

    public BannerAdapter(Activity activity, String posId, SjmBannerAdListener adListener) {
        this(activity, posId, adListener, null);
    }

    /**
     * adContainer may be null here and set later by setContainer; until then a loaded ad is not
     * placed anywhere.
     */
    public BannerAdapter(Activity activity, String posId, SjmBannerAdListener adListener, ViewGroup adContainer) {
        super(activity, "BannerAD", posId);
        this.adListener = adListener;
        this.adContainer = adContainer;
    }

    public void setLoadOption(int loadOption) {
        // Stored in the request options under loadOption and sent with every later request.
        setOption("loadOption", loadOption);
    }

    public void setContainer(ViewGroup viewGroup) {
        this.adContainer = viewGroup;
    }

    public void loadAd() {
        if (enabled) {
            // Asks for 1 ad of kind banner with timeout 0, which sets no deadline.
            request("banner", 1, 0);
        }
    }

    public void setVisibility(int visibility) {
        if (adContainer != null) {
            adContainer.setVisibility(visibility);
        }
    }

    @Override
    public void onSjmAdError(SjmAdError adError) {
        // Both conditions are needed: a wrapped adapter with no errorListener falls back to the
        // app's listener.
        if (wrapped && errorListener != null) {
            errorListener.onError(adId, platform, adError);
        } else if (adListener != null) {
            adListener.onSjmAdError(adError);
        }
    }

    @Override
    public void onLoad(List<AdService.Ad> ads) {
        adListener.onSjmAdLoaded();
        if (adContainer != null) {
            // Old views are cleared so only the newest banner shows; get(0) takes the single ad
            // that was requested.
            adContainer.removeAllViews();
            ads.get(0).show(adContainer);
        }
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
    public void onClose(AdService.Ad ad) {
        // Unlike onShow and onClick, this reports no event before telling the app.
        adListener.onSjmAdClosed();
    }
}
