/*
 * Opens a news web view for a placement whose config platform is news, with no adapter fallback.
 * The constructor builds an AdEvent from channel and posId and looks up the news config. When the
 * platform matches, it reports a start event and keeps the config's adId; when no config is found,
 * the listener gets code 999999. showWebView passes the activity, the event's unitId and that adId
 * to WapManager.
 */
package ad.wrapper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.sealh.wapsdk.WapManager;
import cn.sealh.wapsdk.listener.WapRewardListener;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNewsListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.lang.ref.WeakReference;

import ad.adapter.AdBaseAdapter;
import ad.api.NewsAd;
import ad.event.AdEvent;
import ad.event.AdEventBuilder;

public class NewsAdLoader extends AdBaseAdapter implements NewsAd {

	/**
	 * Held weakly, so getActivity returns null once the activity has been collected.
	 */
	protected WeakReference<Activity> activityRef;
	private int retryCount = 0;
	private static final String TAG = NewsAdLoader.class.getSimpleName();
	protected String channel;
	private String newsAdId;

	AdEvent adInfo;
	SjmSdkConfig.AdUnitConfig adConfig;
	private final SjmNewsListener listener;

	public NewsAdLoader(final Activity activity, String posId, SjmNewsListener listener) {
		super();
		activityRef = new WeakReference<Activity>(activity);

		this.adInfo = new AdEventBuilder(channel, posId);
		adInfo.source = "news";

		SjmSdkConfig.AdUnitConfig config = SjmSdkConfig.instance().getAdConfig(posId, "news");
		adConfig = config;
		this.listener = listener;
		if (config != null) {
			Log.i(TAG, config.platform);
			Log.i(TAG, adConfig.adId);

			// Any other platform leaves newsAdId unset, so showWebView returns without opening a
			// view.
			if (adConfig.platform.equals("news")) {
				startNewsAd(adConfig.platform, posId);
				try {
					newsAdId = adConfig.adId;
				} catch (Exception e) {
				}
			}
		} else {
			if (listener != null) {
				listener.onSjmAdError(new SjmAdError(999999, "未找到广告位"));
			}

		}
	}

	@Override
	public void setUnitId(String unitId) {
		// A null or empty id is ignored, and the event keeps its current unitId.
		if (!TextUtils.isEmpty(unitId)) {
			adInfo.unitId = unitId;
		}
	}

	@Override
	public void showWebView() {
		Log.d("main", "SjmNewsSdkInitAdapter.onSuccess.news_adId=" + newsAdId);
		// Without an adId from a news config there is nothing to open.
		if (TextUtils.isEmpty(newsAdId)) {
			return;
		}

		WapManager.getInstance().openWebView(getActivity(), adInfo.unitId, newsAdId, new WapRewardListener() {

		});
	}

	protected Activity getActivity() {
		Activity activity = null;
		if (activityRef != null) {
			activity = activityRef.get();
		}
		return activity;
	}

	public void startNewsAd(String sourceType, String posId) {
		adInfo.adType = sourceType;
		adInfo.placementId = posId;
		adInfo.setEvent("Event_Start", "onSjmAdStart");
		// The start event is reported with the current activity, which may be null if it has been
		// collected.
		super.reportEvent(getActivity(), adInfo);
	}

}
