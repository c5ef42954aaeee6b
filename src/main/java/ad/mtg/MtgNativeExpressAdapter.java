/*
 * Configurable native express adapter. It forwards the activity, ad id, listener and container to
 * the base, then stores the unit id under the "unitID" option.
 */
package ad.mtg;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;

import ad.adapter.ConfigurableAdapter;
import ad.adapter.NativeExpressAdAdapter;

public class MtgNativeExpressAdapter extends NativeExpressAdAdapter implements ConfigurableAdapter {
    public MtgNativeExpressAdapter(Activity activity, String adId, String unitID, SjmNativeExpressAdListener listener, ViewGroup container) {
        super(activity, adId, listener, container);
        setOption("unitID", unitID);
    }
}
