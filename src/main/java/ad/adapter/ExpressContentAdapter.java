package ad.adapter;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmExpressContentAdListener;

/**
 * An express content feed: loads from its platform and shows in a Fragment the app places.
 */
public class ExpressContentAdapter extends ContentAdapter {
    public ExpressContentAdapter(Activity activity, SjmExpressContentAdListener adListener, String posId) {
        // Works the same as ContentAdapter; only the reported ad type and the request kind differ.
        super(activity, adListener, posId, "ExpressContentAD", "express content");
    }
}
