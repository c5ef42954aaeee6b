/*
 * Full-screen video adapter that only adds the ConfigurableAdapter marker; construction forwards
 * the activity, ad id and listener unchanged.
 */
package ad.house;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;

import ad.adapter.ConfigurableAdapter;
import ad.adapter.FullScreenVideoAdapter;

public class HouseFullScreenVideoAdapter extends FullScreenVideoAdapter implements ConfigurableAdapter {
    public HouseFullScreenVideoAdapter(Activity activity, String adId, SjmFullScreenVideoAdListener listener) {
        super(activity, adId, listener);
    }
}
