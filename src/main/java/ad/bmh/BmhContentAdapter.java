/*
 * Content adapter whose only addition is setting platform to "BMH" after the ContentAdapter
 * constructor has run.
 */
package ad.bmh;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmContentAdListener;

import ad.adapter.ContentAdapter;

public class BmhContentAdapter extends ContentAdapter {
    public BmhContentAdapter(Activity activity, SjmContentAdListener listener, String adId) {
        super(activity, listener, adId);
        platform = "BMH";
    }
}
