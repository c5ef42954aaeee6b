/*
 * Novel content adapter: after the base constructor runs, it overwrites platform with "bdnovel"
 * and records the sub-channel id under the "subChannelId" option.
 */
package ad.bd;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmNovelContentAdListener;

import ad.adapter.NovelContentAdAdapter;

public class BdNovelContentAdapter extends NovelContentAdAdapter {
    public BdNovelContentAdapter(Activity activity, SjmNovelContentAdListener listener, String adId, String subChannelId) {
        super(activity, listener, adId);
        platform = "bdnovel";
        setOption("subChannelId", subChannelId);
    }
}
