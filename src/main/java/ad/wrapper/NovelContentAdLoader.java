package ad.wrapper;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNovelContentAdListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import ad.adapter.NovelContentAdAdapter;
import ad.api.NovelContentAd;
import ad.util.AdCache;
import ad.bd.BdNovelContentAdapter;

import org.json.JSONObject;

/**
 * Content ad loader that builds an adapter only for the "bdnovel" source. Any other source gives
 * no adapter and no error.
 */
public class NovelContentAdLoader extends NovelContentAdAdapter implements NovelContentAd{
	private static final String TAG = "k";

	private NovelContentAdAdapter adapter;

	public NovelContentAdLoader(Activity activity, SjmNovelContentAdListener listener, String posId) {
		super(activity, listener, posId);
		AdCache.getInstance().record(posId);
		SjmSdkConfig.b_2 config = SjmSdkConfig.instance().getAdConfig(posId, "ContentAD");


		if (config != null && config.a()) {
			Log.i(TAG, config.d);
			Log.i(TAG, config.c);
			if (config.d.equals("bdnovel")) {
				Log.d("test", "SjmNovelContentAd.bdnovel");

				String subChannelId = "";
				try {
					JSONObject jsonObject = config.e;
					if (jsonObject != null) {
						// getString throws when subChannelId is absent. The catch keeps "".
						subChannelId = jsonObject.getString("subChannelId");
					}
				} catch (Throwable e) {

				}

				adapter = new BdNovelContentAdapter(activity, listener, config.c, subChannelId);
				return;
			}

		} else {
			notifyAdError(new SjmAdError(999999, "未找到广告位"));
		}
	}

	@Override
	public void setAdView(ViewGroup adContainer) {
		// Without an adapter the container is ignored.
		if (this.adapter != null) {
			this.adapter.setAdView(adContainer);
			return;
		}
	}
}
