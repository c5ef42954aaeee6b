/*
 * Loads one novel content ad into a container. setAdView both records the container and sends the
 * request, so each call asks again. When the ad arrives, the container's old views are cleared and
 * the first ad shows in it before the listener is told. Errors go straight to the app's listener.
 */
package ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNovelContentAdListener;

import java.util.List;

import adservice.AdService;

/**
 * Novel content: loads from its platform into the container the app gives.
 */
public class NovelContentAdAdapter extends NetworkAdAdapter {
    public SjmNovelContentAdListener adListener;
    private ViewGroup adContainer;

    public NovelContentAdAdapter(Activity activity, SjmNovelContentAdListener adListener, String posId) {
        // It uses the ContentAD adType, the same one ContentAdapter uses, so its config is looked
        // up under that type.
        super(activity, "ContentAD", posId);
        this.adListener = adListener;
    }

    public void notifyAdError(SjmAdError adError) {
        if (adListener != null) {
            adListener.onSjmAdError(adError);
        }
    }

    public void setAdView(ViewGroup adContainer) {
        this.adContainer = adContainer;
        request("novel content", 1, 0);
    }

    @Override
    public void onSjmAdError(SjmAdError adError) {
        notifyAdError(adError);
    }

    @Override
    public void onLoad(List<AdService.Ad> ads) {
        adContainer.removeAllViews();
        ads.get(0).show(adContainer);
        adListener.onSjmAdLoaded();
    }
}
