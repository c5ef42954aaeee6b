/*
 * Full-screen video adapter that adds no behaviour of its own: its constructor hands the activity,
 * ad id and listener to FullScreenVideoAdapter.
 */
package ad.bd;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;

import ad.adapter.FullScreenVideoAdapter;

public class BdFullScreenVideoAdapter extends FullScreenVideoAdapter {
    public BdFullScreenVideoAdapter(Activity activity, String adId, SjmFullScreenVideoAdListener listener) {
        super(activity, adId, listener);
    }
}
