package ad.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.torrino.sjmsdk.ad.SjmAdError;

import java.util.List;

import ad.reward.RewardVideoAdAdapter;
import adservice.AdService;

/**
 * An adapter that a loader starts: a preloading ad is requested as soon as it is started, any
 * other when it is first asked for.
 */
public abstract class LoadingAdAdapter extends NetworkAdAdapter {
    /** The position id. */
    public String adInfo;
    /** The position a house ad reports its events under. */
    public String adEvent;
    /** While isAdLoading, errors go here (the loader, which rotates); after, to the app. */
    public RewardVideoAdAdapter.AdErrorListener errorCallback;
    public boolean isAdLoading;
    public boolean preload;
    protected final String kind;
    /**
     * The number of ads asked for per request; NativeExpressListAdapter changes it.
     */
    protected int count = 1;
    protected List<AdService.Ad> ads;
    private int timeout;
    /**
     * Limits load() to one request; NativeExpressListAdapter clears it to ask again.
     */
    protected boolean requested;

    protected LoadingAdAdapter(Activity activity, String adType, String kind, String posId) {
        super(activity, adType, posId);
        this.kind = kind;
        this.adInfo = posId;
    }

    public void startAd(String platform, String posId) {
        // Events report under adEvent when it is set; adInfo always keeps the given position.
        setAdInfo(platform, adEvent != null ? adEvent : posId);
        adInfo = posId;
        // The loader sets preload after starting the adapter, so it is read once that is done.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // An ad that does not preload waits until show, prepare or loadAd calls load.
                if (preload) {
                    load();
                }
            }
        });
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    protected void load() {
        if (!requested) {
            requested = true;
            request(kind, count, timeout);
        }
    }

    @Override
    public void onLoad(List<AdService.Ad> ads) {
        // Clears isAdLoading, so later errors go to the app and not to the loader.
        isAdLoading = false;
        this.ads = ads;
        onLoaded();
    }

    protected abstract void onLoaded();

    protected abstract void notifyError(SjmAdError adError);

    @Override
    public void onSjmAdError(SjmAdError adError) {
        // isAdLoading is cleared first, so the loader gets at most one error. A second error goes
        // to the app.
        if (isAdLoading && errorCallback != null) {
            isAdLoading = false;
            errorCallback.onError(adId, platform, adError);
        } else {
            notifyError(adError);
        }
    }
}
