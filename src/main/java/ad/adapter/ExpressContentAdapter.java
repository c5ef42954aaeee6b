package ad.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmExpressContentAdListener;

import java.util.List;

import adservice.AdService;

/**
 * An express content feed: loads from its platform and shows in a Fragment the app places.
 */
public class ExpressContentAdapter extends NetworkAdAdapter {
    public SjmExpressContentAdListener adListener;
    private final ContentAdapter.ContentFragment fragment = new ContentAdapter.ContentFragment();

    public ExpressContentAdapter(Activity activity, SjmExpressContentAdListener adListener, String posId) {
        super(activity, "ExpressContentAD", posId);
        this.adListener = adListener;
    }

    public void notifyError(SjmAdError adError) {
        if (adListener != null) {
            adListener.onSjmAdError(adError);
        }
    }

    public void loadAd() {
        request("express content", 1, 0);
    }

    public void setVisibility(int visibility) {
        fragment.setVisibility(visibility);
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void onSjmAdError(SjmAdError adError) {
        notifyError(adError);
    }

    @Override
    public void onLoad(List<AdService.Ad> ads) {
        fragment.setAd(ads.get(0));
        adListener.onSjmAdLoaded();
    }
}
