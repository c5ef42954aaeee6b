/*
 * List-style native express adapter that forwards the activity, ad id and list listener to
 * NativeExpressListAdapter unchanged.
 */
package ad.gdt;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListListener;

import ad.adapter.NativeExpressListAdapter;

public class GdtNativeExpressListAdapter extends NativeExpressListAdapter {
    public GdtNativeExpressListAdapter(Activity activity, String adId, SjmNativeExpressAdListListener listener) {
        super(activity, adId, listener);
    }
}
