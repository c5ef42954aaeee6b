/*
 * Native express adapter whose constructor forwards the activity, ad id, listener and host
 * container to NativeExpressAdAdapter and adds nothing else.
 */
package ad.tt;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;

import ad.adapter.NativeExpressAdAdapter;

public class TtNativeExpressAdapter extends NativeExpressAdAdapter {
    public TtNativeExpressAdapter(Activity activity, String adId, SjmNativeExpressAdListener listener, ViewGroup container) {
        super(activity, adId, listener, container);
    }
}
