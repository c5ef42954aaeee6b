package ad.reward;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmRewardVideoAdListener;

import java.util.List;

import ad.adapter.NetworkAdAdapter;
import adservice.AdService;

/**
 * Base of reward video ads: loads the position's unit, shows it over the activity and rewards a
 * video watched to its end.
 */
public class RewardVideoAdAdapter extends NetworkAdAdapter {
    /**
     * Hears the errors of an adapter that a wrapper drives, so the wrapper can rotate.
     */
    public interface AdErrorListener {
        void onError(String adId, String platform, SjmAdError error);
    }

    protected final SjmRewardVideoAdListener adListener;
    /**
     * The request kind, such as "reward video" or "voice" from the subclasses.
     */
    private final String kind;
    private AdService.Ad ad;

    protected RewardVideoAdAdapter(Activity activity, String adType, String posId, String kind, SjmRewardVideoAdListener adListener) {
        super(activity, adType, posId);
        this.kind = kind;
        this.adListener = adListener;
    }

    public void loadAd() {
        // When useUnit() is false nothing is requested, and the listener hears nothing either.
        if (useUnit()) {
            // SplashAdImpl passes its timeout as the third argument; here it is 0.
            request(kind, 1, 0);
        }
    }

    public void showAd() {
        // Before onLoad, ad is null, so calling showAd too early does nothing.
        if (ad != null) {
            ad.showOver(getActivity());
        }
    }

    @Override
    public void onSjmAdError(SjmAdError adError) {
        // There is no null check, unlike DwTaskAdapter: a listener is required.
        adListener.onSjmAdError(adError);
    }

    @Override
    public void onLoad(List<AdService.Ad> ads) {
        // Expects at least one unit; only the first is kept, and a later load replaces it.
        ad = ads.get(0);
        adListener.onSjmAdLoaded();
    }

    @Override
    public void onShow(AdService.Ad ad) {
        // super runs before the app's listener is told.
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
        // Completion reports the video end and then grants the reward. No other callback grants
        // it.
        adListener.onSjmAdVideoComplete();
        adListener.onSjmAdReward(adId);
    }

    @Override
    public void onClose(AdService.Ad ad) {
        adListener.onSjmAdClosed();
    }
}
