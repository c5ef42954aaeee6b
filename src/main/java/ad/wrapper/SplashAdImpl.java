/*
 * fetchAndShowIn keeps the container and requests one splash, bounded by the timeout. When the
 * load arrives, the listener is told, then the first ad is shown in the saved container. Show and
 * click callbacks run the base handling before the listener; close goes straight to the listener.
 */
package ad.wrapper;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;

import java.util.List;

import ad.adapter.NetworkAdAdapter;
import ad.api.SplashAd;
import adservice.AdService;

/**
 * A splash: fetched within its timeout and shown in the app's container until it closes.
 */
public class SplashAdImpl extends NetworkAdAdapter implements SplashAd {
    private final SjmSplashAdListener listener;
    private final int timeout;
    /**
     * Set only by fetchAndShowIn, and read later in onLoad, so it must outlive the request.
     */
    private ViewGroup container;

    public SplashAdImpl(Activity activity, SjmSplashAdListener listener, String codeId, int timeout) {
        super(activity, "SplashAD", codeId);
        this.listener = listener;
        this.timeout = timeout;
    }

    @Override
    public void fetchAndShowIn(ViewGroup container) {
        // When useUnit is false, nothing is requested and the container is not kept, so no load
        // callback is expected.
        if (useUnit()) {
            this.container = container;
            // Asks for a single ad; the timeout is passed through unchanged.
            request("splash", 1, timeout);
        }
    }

    @Override
    public void onSjmAdError(SjmAdError adError) {
        listener.onSjmAdError(adError);
    }

    @Override
    public void onLoad(List<AdService.Ad> ads) {
        listener.onSjmAdLoaded();
        // The listener hears of the load before the ad is attached to the container from the last
        // fetchAndShowIn call.
        ads.get(0).show(container);
    }

    @Override
    public void onShow(AdService.Ad ad) {
        // The base handling runs before the listener, so its work for a shown ad is done first.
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
