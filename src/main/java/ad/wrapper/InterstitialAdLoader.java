/*
 * Loads one interstitial placement and moves through a chain of ad network adapters until one
 * works or the config store has no more to offer. The constructor records the placement and
 * fetches its first config. It then calls loadAdapter, which builds an adapter for the config's
 * platform string, gives it extras, timeout and preload, and registers this loader as its error
 * callback. A failure comes back through onError, which records the failing tag in
 * requestedUnitIds; loadNextAdapter then asks for a config that skips those tags. show stores its
 * activity so a replacement adapter can be shown without a second show call.
 */
package ad.wrapper;

import android.app.Activity;
import android.util.Log;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.HashSet;

import org.json.JSONObject;

import ad.adapter.ConfigurableAdapter;
import ad.adapter.InterstitialAdAdapter;
import ad.api.InterstitialAd;
import ad.reward.RewardVideoAdAdapter.AdErrorListener;
import ad.stats.UserGameInfo;
import ad.gdt.GdtInitializer;
import ad.gdt.GdtInterstitialAdapter;
import ad.tt.TtInitializer;
import ad.tt.TtInterstitialAdapter;
import ad.tt.TtVideoInterstitialAdapter;
import ad.sjm.SjmInterstitialAdapter;
import ad.bd.BdInterstitialAdapter;
import ad.bd.BdNativeInterstitialAdapter;
import ad.bd.BdVideoInterstitialAdapter;
import ad.bd.BdTemplateInterstitialAdapter;
import ad.yx.YxInterstitialAdapter;
import ad.ks.KsInterstitialAdapter;
import ad.ww.WwVideoInterstitialAdapter;
import ad.ww.WwInterstitialAdapter;
import ad.sig.SigInterstitialAdapter;
import ad.mtg.MtgInterstitialAdapter;
import ad.yky.YkyInterstitialAdapter;

public class InterstitialAdLoader extends InterstitialAdAdapter implements AdErrorListener, InterstitialAd {


	/**
	 * Receives the show, pause, mute and destroy calls; it is replaced on each fallback and is
	 * null when the chosen config builds no adapter.
	 */
	private InterstitialAdAdapter currentAdapter;
	/**
	 * Set when loadAdapter ends the chain with the error passed in, so loadNextAdapter does not go
	 * on to show.
	 */
	boolean errorReported;
	/**
	 * Tags that have already failed on this placement: onError checks it so each tag falls back
	 * only once, and the fallback lookup receives it to exclude them.
	 */
	HashSet<String> requestedUnitIds;

	public InterstitialAdLoader(Activity activity, String unitId, SjmInterstitialAdListener listener) {
		super(activity, unitId, listener);
		if (requestedUnitIds == null) {
			requestedUnitIds = new HashSet<String>();
		}

		// The unit id is recorded with the user stats singleton before the first lookup; adType
		// comes from the base class.
		UserGameInfo.getInstance().addPosition(unitId);
		SjmSdkConfig.AdUnitConfig config = SjmSdkConfig.instance().getAdConfig(unitId, adType);
		loadAdapter(config, null);
	}


	/**
	 * A valid config builds, configures and starts an adapter. A null or invalid config with an
	 * error passed in ends the chain by reporting that error. With neither, the loader reports
	 * code 999999 itself; the constructor passes a null error, so an unknown placement takes that
	 * last branch.
	 */
	private void loadAdapter(SjmSdkConfig.AdUnitConfig config, SjmAdError adError) {
		InterstitialAdAdapter adapter = null;
		if (config != null && config.isValid()) {
			if (config.platform.equals("gdt")) {
				Log.d("test", "sjmInterstitialAd.gdt");
				String appId = "YOUR_APP_ID";
				String key = "YOUR_APP_KEY";
				GdtInitializer.init(getActivity(), appId, key);
				adapter = new GdtInterstitialAdapter(getActivity(), config.adId, listener);
				currentAdapter = adapter;
			} else if (config.platform.equals("GDT2")) {
				Log.d("test", "sjmInterstitialAd.GDT2");
				String appId = "YOUR_APP_ID";
				String key = "YOUR_APP_KEY";
				GdtInitializer.init(getActivity(), appId, key);
				adapter = new GdtInterstitialAdapter(getActivity(), config.adId, listener);
				currentAdapter = adapter;
			} else if (config.platform.equals("TT")) {
				Log.d("test", "sjmInterstitialAd.TT");
				TtInitializer.init(getActivity(), "YOUR_APP_ID", "YOUR_APP_KEY");

				// For TT, the params key is_chapin picks the adapter: 0 gives the plain
				// interstitial, and any other value, for example 1, gives the video one. 0 is also
				// used when params is null or when getInt throws on a missing or non-int key.
				int interfaceType = 0;
				try {
					JSONObject jsonObject = config.params;
					if (jsonObject != null) {
						interfaceType = jsonObject.getInt("is_chapin");
					}
				} catch (Exception e) {
				}

				if (interfaceType == 0) {
					adapter = new TtInterstitialAdapter(getActivity(), config.adId, listener);
					currentAdapter = adapter;
				} else {
					adapter = new TtVideoInterstitialAdapter(getActivity(), config.adId, listener);
					currentAdapter = adapter;
				}
			} else if (config.platform.equals("Sjm")) {
				Log.d("test", "sjmInterstitialAd.sjm");
				adapter = new SjmInterstitialAdapter(getActivity(), config.adId, listener);
				currentAdapter = adapter;
				// Here the adapter itself is given adInfo as its adEvent before it is started.
				currentAdapter.adEvent = adInfo;
			} else if(config.platform.equals("BD")) {
				Log.d("test", "sjmInterstitialAd.BD");
				// For BD the default is 1, and values 1 to 4 each pick one adapter. Any other
				// value, such as 0 or 5, leaves adapter null, so no adapter is started.
				int interfaceType = 1;
				try {
					JSONObject jsonObject = config.params;
					if (jsonObject != null) {
						interfaceType = jsonObject.getInt("is_chapin");
					}
				} catch (Exception e) {
				}

				if (interfaceType == 1) {
					adapter = new BdInterstitialAdapter(getActivity(), config.adId, listener);
					currentAdapter = adapter;
				} else if (interfaceType == 2) {
					adapter = new BdNativeInterstitialAdapter(getActivity(), config.adId, listener);
					currentAdapter = adapter;
				} else if (interfaceType == 3) {
					adapter = new BdVideoInterstitialAdapter(getActivity(), config.adId, listener);
					currentAdapter = adapter;
				} else if (interfaceType == 4) {
					adapter = new BdTemplateInterstitialAdapter(getActivity(), config.adId, listener);
					currentAdapter = adapter;
				}

			} else if(config.platform.equals("yx")) {
				Log.d("test", "sjmInterstitialAd.yx");
				adapter = new YxInterstitialAdapter(getActivity(), config.adId, listener);
				currentAdapter = adapter;

			} else if(config.platform.equals("ks")) {
				Log.d("test", "sjmInterstitialAd.ks");
				// Only an initFlag of exactly 1 runs the ks setup with the application context
				// before the adapter is built.
				if(config.initFlag == 1){
					AdInitializer.initKs(getActivity().getApplicationContext());
				}
				adapter = new KsInterstitialAdapter(getActivity(), config.adId, listener);
				currentAdapter = adapter;
			}else if (config.platform.equals("ww")){
				Log.d("test", "sjmInterstitialAd.ww");
				// For ww, a videoimg value of 1 picks the video interstitial; any other value, or
				// a missing key, picks the plain one.
				int interfaceType = 0;
				try {
					JSONObject jsonObject = config.params;
					if (jsonObject != null) {
						interfaceType = jsonObject.getInt("videoimg");
					}
				} catch (Exception e) {
				}
				if (interfaceType == 1){
					adapter = new WwVideoInterstitialAdapter(getActivity(),config.adId,listener);
					currentAdapter = adapter;
				}else {
					adapter = new WwInterstitialAdapter(getActivity(),config.adId,listener);
					currentAdapter = adapter;
				}
			}else if (config.platform.equals("sig")){
				Log.d("test", "sjmInterstitialAd.sig");
				if(config.initFlag == 1){
					AdInitializer.initSig(getActivity().getApplicationContext());
				}
				adapter = new SigInterstitialAdapter(getActivity(),config.adId,listener);
				currentAdapter = adapter;
			}else if (config.platform.equals("yky")){
				Log.d("test", "sjmInterstitialAd.yky");
				if(config.initFlag == 1){
					AdInitializer.initYky(getActivity().getApplicationContext());
				}
				adapter = new YkyInterstitialAdapter(getActivity(),config.adId,listener);
				currentAdapter = adapter;

			}else if (config.platform.equals("MTG")){
				Log.d("test", "sjmInterstitialAd.MTG");
				// MTG takes a second id, unitID, from params and passes it along with adId;
				// optString does not throw on a missing key.
				String unitID ="";
				try {
					JSONObject jsonObject = config.params;
					if (jsonObject != null) {
						unitID = jsonObject.optString("unitID");
					}
				} catch (Exception e) {
				}
				adapter = new MtgInterstitialAdapter(getActivity(), config.adId, unitID, listener);
				currentAdapter = adapter;
			}
			// A config that builds no adapter leaves none, not the one that failed before it.
			currentAdapter = adapter;
			// Adapters that implement ConfigurableAdapter receive the raw params object so they
			// can read keys specific to their platform.
			if (null != currentAdapter && ConfigurableAdapter.class.isAssignableFrom(currentAdapter.getClass())) {
				ConfigurableAdapter configurableAdapter = (ConfigurableAdapter) currentAdapter;
				configurableAdapter.setExtra(config.params);
			}

			if (currentAdapter != null) {
				// startAd gets the platform and adInfo, and then the timeout is set. Making this
				// loader the errorCallback is what routes a later failure of this adapter back to
				// onError.
				currentAdapter.startAd(config.platform,adInfo);
				currentAdapter.setTimeout(config.timeout);
				currentAdapter.errorCallback = this;
				currentAdapter.isAdLoading = true;
				// Preload is on only when config.preload is exactly 1.
				currentAdapter.preload = config.preload == 1;
			} else {
				Log.d("test","sjmSplashAd.adapter == null");
			}
		} else if (adError != null) {
			// Reached after a failure when the lookup finds no usable config. The earlier error
			// goes to the listener of the adapter that failed, because currentAdapter is not
			// replaced on this branch.
			errorReported = true;
			currentAdapter.listener.onSjmAdError(adError);
		} else {
			// No config and no prior error, as on first construction for an unknown placement: the
			// loader reports code 999999 through its own onSjmAdError.
			onSjmAdError(new SjmAdError(999999, "未找到广告位"));
		}
	}

	/**
	 * Looks up the next config, excluding the tags already tried, then loads it.
	 * It is shown only once the app has asked to show, in the activity the app gave.
	 */
	private void loadNextAdapter(String tag, String errorCode, SjmAdError adError) {
		// The failing tag is already in requestedUnitIds because onError adds it, so this lookup
		// receives it together with the errorCode.
		SjmSdkConfig.AdUnitConfig config = SjmSdkConfig.instance().getAdConfigLunXun(adInfo, adType, requestedUnitIds, errorCode);
		loadAdapter(config, adError);

		// showActivity is non-null only after the app has called show. In that case the
		// replacement adapter is shown at once, unless loadAdapter has just ended the chain.
		if (!errorReported && showActivity != null) {
			show(showActivity);
		}
	}


	@Override
	public void destroy() {
		if (currentAdapter != null) {
			currentAdapter.destroy();
		}
	}

	@Override
	public void show(Activity activity) {
		// The activity is kept before delegating so that a later fallback can repeat this call on
		// the new adapter.
		showActivity = activity;
		if (currentAdapter != null) {
			currentAdapter.show(activity);
		}
	}

	@Override
	public void setMuted(boolean mute) {
		// Unlike pause and destroy, this calls super as well as forwarding to the current adapter.
		super.setMuted(mute);
		if (currentAdapter != null) {
			currentAdapter.setMuted(mute);
		}
	}

	@Override
	public void pause() {
		if (currentAdapter != null) {
			currentAdapter.pause();
		}
	}

	@Override
	public void onError(String tag, String errorCode, SjmAdError adError) {
		// The first failure from a tag records it and tries another config. A second failure from
		// a tag already in the set goes straight to onSjmAdError with no further fallback.
		if (!requestedUnitIds.contains(tag)) {
			requestedUnitIds.add(tag);
			loadNextAdapter(tag, errorCode, adError);
		} else {
			onSjmAdError(adError);
		}
	}

}
