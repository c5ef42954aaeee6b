/*
 * Loads express feed full video ads through the NetworkAdAdapter base and hands them to the app as
 * sized views. loadAd asks the base for one ad only when useUnit() allows it. onLoad wraps each
 * ad's view in layout params from SjmSize, and errors go straight to the listener.
 */
package express;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoListener;

import java.util.ArrayList;
import java.util.List;

import ad.adapter.NetworkAdAdapter;
import ad.api.ExpressFeedFullVideoAd;
import adservice.AdService;

/**
 * Express feed full video: the ads arrive as views at the app's size, for the app's feed.
 */
public class ExpressFeedFullVideoAdImpl extends NetworkAdAdapter implements ExpressFeedFullVideoAd {
    private final SjmSize size;
    private final SjmExpressFeedFullVideoListener listener;

    public ExpressFeedFullVideoAdImpl(Activity activity, String posId, SjmSize size, SjmExpressFeedFullVideoListener listener) {
        super(activity, "ExpressFeedFullVideoAD", posId);
        this.size = size;
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        // When useUnit() returns false, nothing is requested here.
        if (useUnit()) {
            request("express feed full video", 1, 0);
        }
    }

    @Override
    public void onSjmAdError(SjmAdError adError) {
        listener.onSjmAdError(adError);
    }

    @Override
    public void onLoad(List<AdService.Ad> ads) {
        // An empty ads list reaches the listener as an empty view list.
        List<View> views = new ArrayList<View>();
        for (AdService.Ad ad : ads) {
            View view = ad.getView(getActivity());
            // LayoutParams take pixels and replace any the view had, so SjmSize(720, 405) makes
            // every view 720 by 405 px.
            view.setLayoutParams(new ViewGroup.LayoutParams(size.getWidth(), size.getHeight()));
            views.add(view);
        }
        listener.onSjmAdLoaded(views);
    }
}
