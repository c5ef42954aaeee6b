/*
 * Loads a batch of native express ads for one placement and falls back between network adapters on
 * failure. loadAdapter builds a gdt, GDT2, ks, yky or TT list adapter from the config, configures
 * it and registers this loader as its errorCallback. loadAd stores the requested count in adCount
 * and forwards it. When an adapter fails, onError records its tag and loadNextAdapter fetches a
 * config that excludes the recorded tags. Unless the chain has ended, it then calls loadAd again
 * with the last count.
 */
package ad.wrapper;

import android.app.Activity;
import android.util.Log;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListListener;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.HashSet;

import ad.adapter.ConfigurableAdapter;
import ad.adapter.NativeExpressListAdapter;
import ad.api.NativeExpressListAd;
import ad.reward.RewardVideoAdAdapter.AdErrorListener;
import ad.stats.UserGameInfo;
import ad.gdt.GdtNativeExpressListAdapter;
import ad.ks.KsNativeExpressListAdapter;
import ad.yky.YkyNativeExpressListAdapter;
import ad.tt.TtInitializer;
import ad.tt.TtNativeExpressListAdapter;

public class NativeExpressListAdLoader extends NativeExpressListAdapter implements AdErrorListener, NativeExpressListAd {

	private NativeExpressListAdapter currentAdapter;

	/**
	 * Starts true and is cleared only when loadAdapter ends the chain with an error. Nothing in
	 * this class sets it back, and it keeps loadNextAdapter from calling loadAd.
	 */
	boolean pendingLoad = true;
	HashSet<String> requestedUnitIds;
	/**
	 * Last count passed to loadAd, starting at 1; a fallback adapter is loaded with this count.
	 */
	private int adCount = 1;

	public NativeExpressListAdLoader(Activity activity, String posId, SjmNativeExpressAdListListener listener) {
		super(activity, posId, listener);
		adCount = 1;
		if (requestedUnitIds == null) {
			requestedUnitIds = new HashSet<String>();
		}

		UserGameInfo.getInstance().addPosition(posId);
		SjmSdkConfig.AdUnitConfig config = SjmSdkConfig.instance().getAdConfig(posId, adType);
		loadAdapter(config, null);
	}

	private void loadAdapter(SjmSdkConfig.AdUnitConfig config, SjmAdError adError) {
		NativeExpressListAdapter adapter = null;
		if (config != null && config.isValid()) {

			Log.d("test", "SjmNativeExpressAdApi.gdt=" + config.adId + ",interfaceType = " + config.interfaceType);

			if (config.platform.equals("gdt")) {
				Log.d("test", "SjmNativeExpressAdApi.gdt=" + config.adId);
				// With config.interfaceType == 2 no gdt adapter is created.
				if (config.interfaceType != 2) {
					adapter = new GdtNativeExpressListAdapter(getActivity(), config.adId, listener);
					currentAdapter = adapter;
				}
			}


			// This chain starts with a new if, so a gdt config matches none of its branches and
			// keeps the adapter built above.
			if (config.platform.equals("GDT2")) {
				Log.d("test", "SjmNativeExpressAdApi.GDT2=" + config.adId);
				if (config.interfaceType != 2) {
					adapter = new GdtNativeExpressListAdapter(getActivity(), config.adId, listener);
					currentAdapter = adapter;
				}
			} else if (config.platform.equals("ks")) {
				Log.d("test", "SjmNativeExpressAdApi.ks=" + config.adId);
				if(config.initFlag == 1){
					AdInitializer.initKs(getActivity().getApplicationContext());
				}

				adapter = new KsNativeExpressListAdapter(getActivity(), config.adId, listener);
				currentAdapter = adapter;
			} else if (config.platform.equals("yky")) {
				Log.d("test", "SjmNativeExpressAdApi.yky=" + config.adId);
				if(config.initFlag == 1){
					AdInitializer.initKs(getActivity().getApplicationContext());
				}
				adapter = new YkyNativeExpressListAdapter(getActivity(), config.adId, listener);
				currentAdapter = adapter;
			} else if (config.platform.equals("TT")) {
				Log.d("test", "SjmNativeExpressAdApi.TT=" + config.adId);
				String appId = "YOUR_APP_ID";
				String key = "YOUR_APP_KEY";
				TtInitializer.init(getActivity(), appId, key);
				adapter = new TtNativeExpressListAdapter(getActivity(), config.adId, listener);
				currentAdapter = adapter;
			}
			// A config that builds no adapter leaves none, not the one that failed before it.
			currentAdapter = adapter;

			// Adapters that implement ConfigurableAdapter receive the raw params object.
			if (null != currentAdapter && currentAdapter instanceof ConfigurableAdapter) {
				ConfigurableAdapter configurableAdapter = (ConfigurableAdapter) currentAdapter;
				configurableAdapter.setExtra(config.params);
			}
			if (currentAdapter != null) {
				// After starting, the adapter gets its timeout and this loader as errorCallback,
				// so its failures come back to onError.
				currentAdapter.startAd(config.platform, adInfo);
				currentAdapter.setTimeout(config.timeout);
				currentAdapter.errorCallback = this;
				currentAdapter.isAdLoading = true;
				// Preload is on only for a config.preload of exactly 1.
				currentAdapter.preload = config.preload == 1 ? true : false;
			} else {
				Log.d("test", "SjmNativeExpressAdApi.adapter == null");
			}
		} else if (adError != null) {
			// Ends the chain: loadAd is not repeated, and the earlier error goes to the failed
			// adapter's listener.
			pendingLoad = false;
			currentAdapter.listener.onSjmAdError(adError);
		} else {
			// No config and no prior error: the loader reports code 999999 itself.
			onSjmAdError(new SjmAdError(999999, "未找到广告位"));
		}
	}

	private void loadNextAdapter(String tag, String errorCode, SjmAdError adError) {
		SjmSdkConfig.AdUnitConfig config = SjmSdkConfig.instance().getAdConfigLunXun(adInfo, adType, requestedUnitIds, errorCode);
		loadAdapter(config, adError);

		// If the app never called loadAd, adCount is still 1, so the replacement adapter is asked
		// for one ad.
		if (pendingLoad)
			loadAd(adCount);
	}

	@Override
	public void setSize(SjmSize adSize) {
		if (currentAdapter != null) {
			currentAdapter.setSize(adSize);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (currentAdapter != null) {
			currentAdapter.setEnabled(enabled);
		}
	}

	@Override
	public void loadAd(int count) {
		// The count is stored before forwarding so that a fallback adapter can be loaded with the
		// same number.
		adCount = count;
		if (currentAdapter != null) {
			currentAdapter.loadAd(count);
		}
	}

	@Override
	public void onError(String tag, String errorCode, SjmAdError adError) {
		// Each tag falls back once; a repeat failure from the same tag reports the error without
		// another lookup.
		if (!requestedUnitIds.contains(tag)) {
			requestedUnitIds.add(tag);
			loadNextAdapter(tag, errorCode, adError);
		} else {
			onSjmAdError(adError);
		}
	}

}
