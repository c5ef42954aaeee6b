/*
 * A native express ad started by a loader. prepare marks the ad as wanted, then renders it if it
 * has already arrived or starts the request. If the ad arrives after prepare, onLoaded renders it
 * into the container. Rendering replaces the container's views with the ad's view at the set size,
 * or at full width and wrapped height without one, then tells the ad it was shown.
 */
package ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.ad.SjmSize;

import adservice.AdService;

/**
 * A native express ad: rendered at its size in its container once it has arrived and been prepared.
 */
public class NativeExpressAdAdapter extends LoadingAdAdapter {
    public SjmNativeExpressAdListener listener;
    public ViewGroup container;
    protected SjmSize size;
    /**
     * While false, prepare does nothing.
     */
    private boolean enabled = true;
    /**
     * Set by prepare; it lets onLoaded render an ad that arrives afterwards.
     */
    private boolean prepared;

    public NativeExpressAdAdapter(Activity activity, String posId, SjmNativeExpressAdListener listener, ViewGroup container) {
        super(activity, "NativeExpressAD", "express", posId);
        this.listener = listener;
        this.container = container;
    }

    public void setSize(SjmSize size) {
        this.size = size;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void prepare() {
        if (!enabled) {
            return;
        }
        prepared = true;
        if (ads != null) {
            render();
        } else {
            load();
        }
    }

    private void render() {
        AdService.Ad ad = ads.get(0);
        container.removeAllViews();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, used when no size was set.
        container.addView(ad.getView(container.getContext()), size == null ? new ViewGroup.LayoutParams(-1, -2)
                : new ViewGroup.LayoutParams(size.getWidth(), size.getHeight()));
        ad.shown();
    }

    @Override
    protected void onLoaded() {
        listener.onSjmAdLoaded();
        // Without prepare, a preloaded ad is only stored until prepare renders it.
        if (prepared && container != null) {
            render();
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
}
