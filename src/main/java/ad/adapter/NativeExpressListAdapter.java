package ad.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListListener;
import com.torrino.sjmsdk.ad.SjmSize;

import java.util.ArrayList;
import java.util.List;

import adservice.AdService;

/**
 * A list of native express ads: each loadAd(count) hands the app count views, one an ad, at the
 * list's size. Ads fetched ahead (preload) wait for the app's next loadAd.
 */
public class NativeExpressListAdapter extends LoadingAdAdapter {
    public SjmNativeExpressAdListListener listener;
    protected SjmSize size;
    private boolean enabled = true;
    /** Ads that have arrived and not been handed over yet. */
    private final List<AdService.Ad> fetched = new ArrayList<AdService.Ad>();
    /** How many views the app's last loadAd waits for; 0 when it has them. */
    private int wanted;

    public NativeExpressListAdapter(Activity activity, String posId, SjmNativeExpressAdListListener listener) {
        super(activity, "NativeExpressListAD", "express", posId);
        this.listener = listener;
    }

    public void setSize(SjmSize size) {
        this.size = size;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * For example, wanting 5 with 2 already fetched requests 3 more. The 5 views are handed over
     * once 5 have been fetched.
     */
    public void loadAd(int count) {
        if (enabled) {
            wanted = count;
            // Only the shortfall is requested. A count of 0 or less means enough are already
            // fetched.
            this.count = count - fetched.size();
            if (this.count > 0) {
                // Allows a new request even though an earlier one was made.
                requested = false;
                load();
            }
            // Hands over at once when enough were already fetched.
            handOver();
        }
    }

    @Override
    protected void onLoaded() {
        fetched.addAll(ads);
        handOver();
    }

    private void handOver() {
        // Hands over nothing until the full count is fetched, and nothing when no loadAd is
        // waiting.
        if (wanted == 0 || fetched.size() < wanted) {
            return;
        }
        // The oldest ads go first. Clearing this sublist removes them from fetched and leaves any
        // extras for the next loadAd.
        List<AdService.Ad> handed = fetched.subList(0, wanted);
        List<View> views = new ArrayList<View>();
        for (AdService.Ad ad : handed) {
            View view = ad.getView(getActivity());
            if (size != null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(size.getWidth(), size.getHeight()));
            }
            views.add(view);
        }
        handed.clear();
        // Cleared before the app is told, so ads that arrive later only add to fetched.
        wanted = 0;
        listener.onSjmAdLoaded(views);
    }

    @Override
    protected void notifyError(SjmAdError adError) {
        if (listener != null) {
            listener.onSjmAdError(adError);
        }
    }
}
