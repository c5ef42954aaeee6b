/*
 * Sets up a content ad for a ContentAD placement and forwards its container to the adapter. Only
 * the bdnovel platform builds an adapter, and it is given the subChannelId read from the config's
 * params. setAdView hands the view group to that adapter.
 */
package ad.wrapper;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNovelContentAdListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import ad.adapter.NovelContentAdAdapter;
import ad.api.NovelContentAd;
import ad.stats.UserGameInfo;
import ad.bd.BdNovelContentAdapter;

import org.json.JSONObject;

public class NovelContentAdLoader extends NovelContentAdAdapter implements NovelContentAd{
	private static final String TAG = NovelContentAdLoader.class.getSimpleName();

	/**
	 * Stays null unless a bdnovel config builds it; setAdView checks for that.
	 */
	private NovelContentAdAdapter adapter;

	public NovelContentAdLoader(Activity activity, SjmNovelContentAdListener listener, String posId) {
		super(activity, listener, posId);
		UserGameInfo.getInstance().addPosition(posId);
		SjmSdkConfig.AdUnitConfig config = SjmSdkConfig.instance().getAdConfig(posId, "ContentAD");


		// A valid config whose platform is not bdnovel builds nothing and reports no error, so a
		// later setAdView does nothing.
		if (config != null && config.isValid()) {
			Log.i(TAG, config.platform);
			Log.i(TAG, config.adId);
			if (config.platform.equals("bdnovel")) {
				Log.d("test", "SjmNovelContentAd.bdnovel");

				// Stays empty when params is null, or when getString throws on a missing key and
				// the Throwable is swallowed.
				String subChannelId = "";
				try {
					JSONObject jsonObject = config.params;
					if (jsonObject != null) {
						subChannelId = jsonObject.getString("subChannelId");
					}
				} catch (Throwable e) {

				}

				adapter = new BdNovelContentAdapter(activity, listener, config.adId, subChannelId);
				return;
			}

		} else {
			notifyAdError(new SjmAdError(999999, "未找到广告位"));
		}
	}

	@Override
	public void setAdView(ViewGroup adContainer) {
		if (this.adapter != null) {
			this.adapter.setAdView(adContainer);
			return;
		}
	}
}
