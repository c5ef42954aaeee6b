/*
 * Loads a native express placement that renders into a container and switches to another network
 * adapter when one fails. The constructor fetches the first config, and loadAdapter builds an
 * adapter for its platform with the listener and container and makes this loader its
 * errorCallback. setSize and prepare are forwarded to the current adapter, and the size is also
 * kept in adSize. When onError records a failed tag, loadNextAdapter builds the replacement,
 * reapplies the kept size and calls prepare on it unless the chain has ended. A tag that fails a
 * second time ends the chain with onSjmAdError.
 */
package ad.wrapper;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONObject;

import ad.adapter.ConfigurableAdapter;
import ad.adapter.NativeExpressAdAdapter;
import ad.api.NativeExpressAd;
import ad.reward.RewardVideoAdAdapter.AdErrorListener;
import ad.stats.UserGameInfo;
import ad.gdt.GdtInitializer;
import ad.gdt.GdtNativeExpressAdapter;
import ad.ks.KsNativeExpressAdapter;
import ad.tt.TtInitializer;
import ad.tt.TtNativeExpressAdapter;
import ad.sjm.SjmNativeExpressAdapter;
import ad.bd.BdNativeExpressAdapter;
import ad.ww.WwNativeExpressAdapter;
import ad.yx.YxNativeExpressAdapter;
import ad.mtg.MtgNativeExpressAdapter;
import ad.yky.YkyNativeExpressAdapter;

public class NativeExpressAdLoader extends NativeExpressAdAdapter implements AdErrorListener, NativeExpressAd {


	/**
	 * The adapter that size, enable and prepare calls go to; it is null when the chosen config
	 * builds no adapter.
	 */
	private NativeExpressAdAdapter currentAdapter;
	/**
	 * Last size passed to setSize; it is null until then, and in that case a fallback adapter
	 * receives no size call.
	 */
	SjmSize adSize;
	/**
	 * Set to true at the start of each fallback and cleared only when loadAdapter ends the chain
	 * with an error; loadNextAdapter reads it to decide whether to call prepare.
	 */
	boolean pendingLoad = true;
	/**
	 * Tags that have failed on this placement; each tag gets one fallback and is excluded from
	 * later lookups.
	 */
	HashSet<String> requestedUnitIds;

	public NativeExpressAdLoader(Activity activity, String unitId, SjmNativeExpressAdListener listener, ViewGroup container) {
		super(activity, unitId, listener, container);
		if (requestedUnitIds == null) {
			requestedUnitIds = new HashSet<String>();
		}
		UserGameInfo.getInstance().addPosition(unitId);
		SjmSdkConfig.AdUnitConfig config = SjmSdkConfig.instance().getAdConfig(unitId, adType);
		loadAdapter(config, null);
	}


	private void loadAdapter(SjmSdkConfig.AdUnitConfig config, SjmAdError adError) {
		NativeExpressAdAdapter adapter = null;
		if (config != null && config.isValid()) {
			if (config.platform.equals("gdt")) {
				Log.d("test", "SjmNativeExpressAdApi.gdt=" + config.adId + ",interfaceType = " + config.interfaceType);
				String appId = "YOUR_APP_ID";
				String key = "YOUR_APP_KEY";
				GdtInitializer.init(getActivity(), appId, key);
				// With config.interfaceType == 2 no adapter is created for gdt.
				if (config.interfaceType != 2) {
					adapter = new GdtNativeExpressAdapter(getActivity(), config.adId, listener, container);
					currentAdapter = adapter;
				}
			} else if (config.platform.equals("GDT2")) {
				Log.d("test", "SjmNativeExpressAdApi.GDT2=" + config.adId + ",interfaceType = " + config.interfaceType);
				String appId = "YOUR_APP_ID";
				String key = "YOUR_APP_KEY";
				GdtInitializer.init(getActivity(), appId, key);
				if (config.interfaceType != 2) {
					adapter = new GdtNativeExpressAdapter(getActivity(), config.adId, listener, container);
					currentAdapter = adapter;
				}
			} else if (config.platform.equals("ks")) {
				Log.d("test", "SjmNativeExpressAdApi.ks=" + config.adId);
				if(config.initFlag == 1){
					AdInitializer.initKs(getActivity().getApplicationContext());
				}
				adapter = new KsNativeExpressAdapter(getActivity(), config.adId, listener, container);
				currentAdapter = adapter;
			} else if (config.platform.equals("TT")) {
				Log.d("test", "SjmNativeExpressAdApi.tt=" + config.adId);
				String appId = "YOUR_APP_ID";
				String key = "YOUR_APP_KEY";
				TtInitializer.init(getActivity(), appId, key);
				adapter = new TtNativeExpressAdapter(getActivity(), config.adId, listener, container);
				currentAdapter = adapter;
			} else if (config.platform.equals("Sjm")) {
				Log.d("test", "SjmNativeExpressAdApi.Sjm=" + config.adId);
				// Sjm reads load_type from params and passes it to the adapter. It is 0 when
				// params is null or when getInt throws on a missing or non-int key.
				int interfaceType = 0;
				try {
					JSONObject jsonObject = config.params;
					if (jsonObject != null) {
						interfaceType = jsonObject.getInt("load_type");
					}
				} catch (Exception e) {
				}
				adapter = new SjmNativeExpressAdapter(getActivity(), config.adId, listener, container, interfaceType);
				currentAdapter = adapter;
				// In this loader, adInfo is stored in the loader's own adEvent field rather than
				// in the adapter's.
				adEvent = adInfo;
			} else if (config.platform.equals("BD")) {
				Log.d("test", "SjmNativeExpressAdApi.bd=" + config.adId);
				adapter = new BdNativeExpressAdapter(getActivity(), config.adId, listener, container);
				currentAdapter = adapter;
			} else if (config.platform.equals("ww")) {
				Log.d("test", "SjmNativeExpressAdApi.ww=" + config.adId);
				adapter = new WwNativeExpressAdapter(getActivity(), config.adId, listener, container);
				currentAdapter = adapter;
			} else if (config.platform.equals("yx")) {
				Log.d("test", "SjmNativeExpressAdApi.yx=" + config.adId);
				adapter = new YxNativeExpressAdapter(getActivity(), config.adId, listener, container);
				currentAdapter = adapter;
			} else if (config.platform.equals("MTG")) {
				// MTG passes a second id, unitID, read from params with optString, along with
				// adId.
				String unitID = "";
				try {
					JSONObject jsonObject = config.params;
					if (jsonObject != null) {
						unitID = jsonObject.optString("unitID");
					}
				} catch (Exception e) {
				}
				adapter = new MtgNativeExpressAdapter(getActivity(), config.adId, unitID, listener, container);
				currentAdapter = adapter;
			} else if (config.platform.equals("yky")) {
				Log.d("test", "SjmNativeExpressAdApi.yky=" + config.adId);
				if(config.initFlag == 1){
					AdInitializer.initYky(getActivity().getApplicationContext());
				}
				adapter = new YkyNativeExpressAdapter(getActivity(), config.adId, listener, container);
				currentAdapter = adapter;
			}
			// A config that builds no adapter leaves none, not the one that failed before it.
			currentAdapter = adapter;
			// Adapters that implement ConfigurableAdapter receive the raw params object.
			if (null != currentAdapter && ConfigurableAdapter.class.isAssignableFrom(currentAdapter.getClass())) {
				ConfigurableAdapter configurableAdapter = (ConfigurableAdapter) currentAdapter;
				configurableAdapter.setExtra(config.params);
			}

			if (currentAdapter != null) {
				// After starting, the adapter gets its timeout and this loader as errorCallback,
				// which routes a later failure of this adapter back to onError.
				currentAdapter.startAd(config.platform, adInfo);
				currentAdapter.setTimeout(config.timeout);
				currentAdapter.errorCallback = this;
				currentAdapter.isAdLoading = true;
				// Preload is on only for a config.preload of exactly 1; 0, 2 or any other value
				// turns it off.
				currentAdapter.preload = config.preload == 1 ? true : false;
			} else {
				Log.d("test", "SjmNativeExpressAdApi.adapter == null");
			}
		} else if (adError != null) {
			Log.d("test", "SjmNativeExpressAdApi.adError != null");
			// Clearing pendingLoad stops loadNextAdapter from calling prepare once the chain has
			// ended; the earlier error goes to the failed adapter's listener.
			pendingLoad = false;
			currentAdapter.listener.onSjmAdError(adError);
		} else {
			// No config and no prior error: the loader reports code 999999 through its own
			// onSjmAdError.
			onSjmAdError(new SjmAdError(999999, "未找到广告位"));
		}
	}

	private void loadNextAdapter(String tag, String errorCode, SjmAdError adError) {
		pendingLoad = true;
		ArrayList<String> locSourceList = new ArrayList<String>();
		locSourceList.addAll(requestedUnitIds);
		// requestedUnitIds already holds the failing tag, so the lookup skips it and every tag
		// that failed before.
		SjmSdkConfig.AdUnitConfig config = SjmSdkConfig.instance().getAdConfigLunXun(adInfo, adType, requestedUnitIds, errorCode);
		loadAdapter(config, adError);

		// The new adapter has not seen the app's earlier setSize call, so the size is reapplied
		// before prepare.
		if (adSize != null)
			setSize(adSize);

		// prepare runs on the replacement even if the app never called prepare, because
		// pendingLoad is set true above.
		if (pendingLoad)
			prepare();
	}

	@Override
	public void prepare() {
		if (currentAdapter != null) {
			currentAdapter.prepare();
		}
	}


	@Override
	public void setSize(SjmSize adSize) {
		// The size is kept even when there is no adapter yet, so a later fallback can apply it.
		this.adSize = adSize;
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
	public void onError(String tag, String errorCode, SjmAdError adError) {
		// The first failure from a tag records it and loads a replacement; a second failure from
		// the same tag reports the error and stops.
		if (!requestedUnitIds.contains(tag)) {
			Log.d("test", "test1111");
			requestedUnitIds.add(tag);
			loadNextAdapter(tag, errorCode, adError);
		} else {
			Log.d("test", "test2222");
			onSjmAdError(adError);
		}
	}

}
