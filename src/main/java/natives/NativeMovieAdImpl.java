package natives;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.natives.SjmNativeMoiveAdListener;
import com.torrino.sjmsdk.adcore.natives.NativeMovieAdBase;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.List;
import java.util.UUID;

import ad.api.NativeMovieAd;
import ad.reward.RewardVideoAdAdapter;
import adservice.AdService;

/**
 * A native video ad that plays in the app's container.
 */
public class NativeMovieAdImpl extends NativeMovieAdBase implements NativeMovieAd, AdService.Callback, RewardVideoAdAdapter.AdErrorListener {
    private final String posId;
    /**
     * Null until a load succeeds; until then play does nothing.
     */
    private AdService.Ad ad;

    public NativeMovieAdImpl(Activity activity, ViewGroup container, String posId, SjmNativeMoiveAdListener listener) {
        super(activity, container, posId, listener);
        this.posId = posId;
        // The base's error handling calls back into this class's four-argument onError.
        errorCallback = this;
    }

    @Override
    public void loadAd() {
        SjmSdkConfig.AdUnitConfig config = SjmSdkConfig.instance().getAdConfig(posId, "NativeAD");
        if (config == null) {
            // Code 999999 means the position has no usable unit; no request is made.
            handleError(new SjmAdError(999999, "\u672a\u627e\u5230\u5e7f\u544a\u4f4d"));
            return;
        }
        // The base records limits on adId, so it holds the unit's ad id from here on.
        adId = config.adId;
        // Each load gets a fresh random request id.
        notifyStart(UUID.randomUUID().toString(), adId);
        isLoading = true;
        // Asks the unit's platform for one ad of type "native video".
        AdService.request(config.platform, adId, "native video", 1, 0, null, this);
    }

    /**
     * Shows the loaded video in the container; once it is there it keeps playing.
     */
    @Override
    public void play() {
        // A view that already has a parent counts as shown, so show is not called again.
        if (ad != null && ad.getView(container.getContext()).getParent() == null) {
            ad.show(container);
        }
    }

    /**
     * The stand-in's placeholder has nothing to pause.
     */
    @Override
    public void pause() {
    }

    @Override
    public void setMuted(boolean muted) {
        // The value is only recorded; nothing here applies it to playback.
        isMuted = muted;
    }

    @Override
    public void onLoad(List<AdService.Ad> ads) {
        // Only the first ad is kept; an empty list throws here.
        ad = ads.get(0);
        notifyLoaded();
    }

    @Override
    public void onError(int code, String message) {
        handleError(new SjmAdError(code, message));
    }

    /**
     * A failed load: the base has recorded its limits, the app hears the error.
     */
    @Override
    public void onError(String adId, String requestId, SjmAdError error) {
        isLoading = false;
        listener.onSjmAdError(error);
    }

    @Override
    public void onShow(AdService.Ad ad) {
        // Each network callback maps one to one onto the base's notify methods.
        notifyShown();
    }

    @Override
    public void onClick(AdService.Ad ad) {
        notifyClicked();
    }

    @Override
    public void onComplete(AdService.Ad ad) {
        notifyVideoCompleted();
    }
}
