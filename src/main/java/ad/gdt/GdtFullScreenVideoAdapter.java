/*
 * Full-screen video adapter with no code of its own; it forwards the activity, ad id and listener
 * to FullScreenVideoAdapter.
 */
package ad.gdt;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;

import ad.adapter.FullScreenVideoAdapter;

public class GdtFullScreenVideoAdapter extends FullScreenVideoAdapter {
    public GdtFullScreenVideoAdapter(Activity activity, String adId, SjmFullScreenVideoAdListener listener) {
        super(activity, adId, listener);
    }
}
