/*
 * Full-screen video adapter with no code of its own; it forwards the activity, ad id and listener
 * to FullScreenVideoAdapter.
 */
package ad.tt;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;

import ad.adapter.FullScreenVideoAdapter;

public class TtFullScreenVideoAdapter extends FullScreenVideoAdapter {
    public TtFullScreenVideoAdapter(Activity activity, String adId, SjmFullScreenVideoAdListener listener) {
        super(activity, adId, listener);
    }
}
