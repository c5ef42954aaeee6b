/*
 * Loads one content ad and shows it inside a fragment that the adapter owns and the app places in
 * its layout. The ad and the fragment's view can come in either order. setAd shows the ad at once
 * if the view exists, and onCreateView shows it when the view is built later. A subclass passes
 * its own adType and request kind and shares the error path and listener.
 */
package ad.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmContentAdListener;

import java.util.List;

import adservice.AdService;

/**
 * A content feed: loads from its platform and shows in a Fragment the app places.
 */
public class ContentAdapter extends NetworkAdAdapter {
    public SjmContentAdListener adListener;
    private final String kind;
    /**
     * Created once per adapter, so getFragment and showInContainer always hand out the same
     * instance.
     */
    private final ContentFragment fragment = new ContentFragment();

    public ContentAdapter(Activity activity, SjmContentAdListener adListener, String posId) {
        // ContentAD is the adType looked up in the config, and content is the kind of ad
        // requested.
        this(activity, adListener, posId, "ContentAD", "content");
    }

    protected ContentAdapter(Activity activity, SjmContentAdListener adListener, String posId, String adType, String kind) {
        super(activity, adType, posId);
        this.adListener = adListener;
        this.kind = kind;
    }

    public void notifyError(SjmAdError adError) {
        if (adListener != null) {
            adListener.onSjmAdError(adError);
        }
    }

    public void loadAd() {
        // One ad, no timeout.
        request(kind, 1, 0);
    }

    public void setVisibility(int visibility) {
        // Has no effect until the fragment's view exists.
        fragment.setVisibility(visibility);
    }

    public void showInContainer(int containerId, FragmentManager fragmentManager) {
        // replace removes any fragments already in that container. commitAllowingStateLoss lets
        // the commit run even after the activity's state is saved, but the change can be lost if
        // that state is restored.
        fragmentManager.beginTransaction().replace(containerId, getFragment()).commitAllowingStateLoss();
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
        // The fragment gets the ad before the listener is told, so an app that reads the fragment
        // in onSjmAdLoaded finds the ad already set.
        fragment.setAd(ads.get(0));
        adListener.onSjmAdLoaded();
    }

    /** Holds the content placeholder. FragmentManager needs a public class with a no-arg constructor. */
    public static class ContentFragment extends Fragment {
        private AdService.Ad ad;

        /**
         * The ad is kept so that onCreateView can show it if the view is made after the ad
         * arrives.
         */
        void setAd(AdService.Ad ad) {
            this.ad = ad;
            if (getView() != null) {
                ad.show((ViewGroup) getView());
            }
        }

        void setVisibility(int visibility) {
            if (getView() != null) {
                getView().setVisibility(visibility);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A new FrameLayout is built each time the view is created, and it serves as the
            // container the ad shows in.
            FrameLayout frame = new FrameLayout(inflater.getContext());
            if (ad != null) {
                ad.show(frame);
            }
            return frame;
        }

        @Override
        public void onDestroyView() {
            // The placeholder view is kept by the ad, so a new view of this fragment can hold it again.
            ((ViewGroup) getView()).removeAllViews();
            super.onDestroyView();
        }
    }
}
