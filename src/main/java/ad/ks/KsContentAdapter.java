/*
 * Content adapter whose only addition is setting platform to "ks" after the ContentAdapter
 * constructor has run.
 */
package ad.ks;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmContentAdListener;

import ad.adapter.ContentAdapter;

public class KsContentAdapter extends ContentAdapter {
    public KsContentAdapter(Activity activity, SjmContentAdListener listener, String adId) {
        super(activity, listener, adId);
        platform = "ks";
    }
}
