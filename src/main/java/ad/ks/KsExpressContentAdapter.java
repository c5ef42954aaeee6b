/*
 * Express content adapter that sets platform to "ks" after the ExpressContentAdapter constructor
 * has run, and does nothing else.
 */
package ad.ks;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmExpressContentAdListener;

import ad.adapter.ExpressContentAdapter;

public class KsExpressContentAdapter extends ExpressContentAdapter {
    public KsExpressContentAdapter(Activity activity, SjmExpressContentAdListener listener, String adId) {
        super(activity, listener, adId);
        platform = "ks";
    }
}
