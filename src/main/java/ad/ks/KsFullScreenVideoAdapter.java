/*
 * Full-screen video adapter with no code of its own; it forwards the activity, ad id and listener
 * to FullScreenVideoAdapter.
 */
package ad.ks;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;

import ad.adapter.FullScreenVideoAdapter;

public class KsFullScreenVideoAdapter extends FullScreenVideoAdapter {
    public KsFullScreenVideoAdapter(Activity activity, String adId, SjmFullScreenVideoAdListener listener) {
        super(activity, adId, listener);
    }
}
