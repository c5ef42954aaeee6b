/*
 * Configurable full-screen video adapter. After FullScreenVideoAdapter's constructor runs, it
 * stores the separate unit id under the "unitID" option.
 */
package ad.mtg;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;

import ad.adapter.ConfigurableAdapter;
import ad.adapter.FullScreenVideoAdapter;

public class MtgFullScreenVideoAdapter extends FullScreenVideoAdapter implements ConfigurableAdapter {
    public MtgFullScreenVideoAdapter(Activity activity, String adId, String unitID, SjmFullScreenVideoAdListener listener) {
        super(activity, adId, listener);
        setOption("unitID", unitID);
    }
}
