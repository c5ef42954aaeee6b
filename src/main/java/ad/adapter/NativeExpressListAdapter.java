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
 * A list of native express ads: hands the app one view an ad, at the list's size.
 */
public class NativeExpressListAdapter extends LoadingAdAdapter {
    public SjmNativeExpressAdListListener listener;
    protected SjmSize size;
    private boolean enabled = true;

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

    public void loadAd(int count) {
        if (enabled) {
            this.count = count;
            load();
        }
    }

    @Override
    protected void onLoaded() {
        List<View> views = new ArrayList<View>();
        for (AdService.Ad ad : ads) {
            View view = ad.getView(getActivity());
            if (size != null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(size.getWidth(), size.getHeight()));
            }
            views.add(view);
        }
        listener.onSjmAdLoaded(views);
    }

    @Override
    protected void notifyError(SjmAdError adError) {
        if (listener != null) {
            listener.onSjmAdError(adError);
        }
    }
}
