/*
 * Configurable native express adapter. It forwards the activity, ad id, listener and container to
 * the base, then records the integer load type under the "load_type" option.
 */
package ad.sjm;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;

import ad.adapter.ConfigurableAdapter;
import ad.adapter.NativeExpressAdAdapter;

public class SjmNativeExpressAdapter extends NativeExpressAdAdapter implements ConfigurableAdapter {
    public SjmNativeExpressAdapter(Activity activity, String adId, SjmNativeExpressAdListener listener, ViewGroup container, int load_type) {
        super(activity, adId, listener, container);
        setOption("load_type", load_type);
    }
}
