/*
 * List-style native express adapter that forwards the activity, ad id and list listener to
 * NativeExpressListAdapter unchanged.
 */
package ad.tt;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListListener;

import ad.adapter.NativeExpressListAdapter;

public class TtNativeExpressListAdapter extends NativeExpressListAdapter {
    public TtNativeExpressListAdapter(Activity activity, String adId, SjmNativeExpressAdListListener listener) {
        super(activity, adId, listener);
    }
}
