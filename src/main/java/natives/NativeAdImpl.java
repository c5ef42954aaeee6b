package natives;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdData;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdListener;
import com.torrino.sjmsdk.adcore.natives.SingleNativeAdBase;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.List;
import java.util.UUID;

import ad.api.NativeAd;
import ad.event.AdEvent;
import ad.event.AdEventBuilder;
import ad.reward.RewardVideoAdAdapter;
import adservice.AdService;

/**
 * A single native ad: the position's unit is asked for one ad, whose data the listener gets.
 */
public class NativeAdImpl extends SingleNativeAdBase implements NativeAd, AdService.Callback, RewardVideoAdAdapter.AdErrorListener {
    private final String posId;

    public NativeAdImpl(Activity activity, String posId, SjmNativeAdListener listener) {
        super(activity, posId, listener);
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
        // Cleared again in onError.
        isLoading = true;
        // Asks the unit's platform for one ad of type "native".
        AdService.request(config.platform, adId, "native", 1, 0, null, this);
    }

    @Override
    public void onLoad(List<AdService.Ad> ads) {
        // Only the first ad is used; an empty list throws here.
        onAdLoaded(new SjmNativeAdData(ads.get(0), this));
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
    public void onClick(AdService.Ad ad) {
        AdEvent event = new AdEventBuilder(null, posId);
        event.adType = "Native";
        event.platform = ad.platform;
        // The click carries the configured unit's ad id and this load's request id.
        event.adId = adId;
        event.requestId = requestId;
        event.setEvent("Event_Click", "onSjmAdClick");
        reportEvent(getActivity(), event);
    }
}
