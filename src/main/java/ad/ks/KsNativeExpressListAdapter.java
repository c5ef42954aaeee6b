/*
 * List-style native express adapter that forwards the activity, ad id and list listener to
 * NativeExpressListAdapter unchanged.
 */
package ad.ks;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListListener;

import ad.adapter.NativeExpressListAdapter;

public class KsNativeExpressListAdapter extends NativeExpressListAdapter {
    public KsNativeExpressListAdapter(Activity activity, String adId, SjmNativeExpressAdListListener listener) {
        super(activity, adId, listener);
    }
}
