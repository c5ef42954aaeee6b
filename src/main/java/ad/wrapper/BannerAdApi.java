/*
 * Wraps one banner ad placement and hands it to whichever network adapter the placement's config
 * names, switching to another config when that adapter fails. The constructor records the
 * position, fetches the config and builds the first adapter through loadAdapter, then gives it the
 * container. Each adapter it builds gets this object as its errorListener, so a failure arrives in
 * onError. onError marks the failed ad id in triedAdIds and asks reloadWithRotation for another
 * config. The public lifecycle methods forward to whichever adapter is current and do nothing
 * while there is none.
 */
package ad.wrapper;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import ad.adapter.BannerAdapter;
import ad.adapter.ConfigurableAdapter;
import ad.api.BannerAd;
import ad.bd.BdBannerAdapter;
import ad.gdt.GdtBannerAdapter;
import ad.gdt.GdtInitializer;
import ad.house.HouseBannerAdapter;
import ad.ks.KsBannerAdapter;
import ad.mtg.MtgBannerAdapter;
import ad.reward.RewardVideoAdAdapter;
import ad.stats.UserGameInfo;
import ad.tt.TtBannerAdapter;
import ad.tt.TtInitializer;
import ad.yx.YxBannerAdapter;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmBannerAdListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.HashSet;

public class BannerAdApi extends BannerAdapter implements RewardVideoAdAdapter.AdErrorListener, BannerAd {

    /**
     * The network adapter in use now. Each rotation that finds a valid config replaces it, and it
     * is null when a valid config names an unsupported platform.
     */
    private BannerAdapter adapter;
    /**
     * Set once a rotation finds no usable config and the caller's listener has been given the
     * failure. reloadWithRotation checks it to skip loading.
     */
    boolean adErrorReported = false;
    /**
     * Ad ids that have already reported an error. They are passed to the config lookup on
     * rotation, and onError checks them so that a repeated id is reported instead of rotated
     * again.
     */
    HashSet<String> triedAdIds;
    /**
     * The last view group given to setContainer. It is kept so that an adapter built on rotation
     * can be handed the same container.
     */
    ViewGroup container;

    public BannerAdApi(Activity activity, String posId, SjmBannerAdListener sjmBannerAdListener, ViewGroup viewGroup) {
        super(activity, posId, sjmBannerAdListener);
        // Created here so that onError has a set to record failed ids in.
        if (triedAdIds == null)
            triedAdIds = new HashSet<String>();
        UserGameInfo.getInstance().addPosition(posId);
        SjmSdkConfig.AdUnitConfig adConfig = SjmSdkConfig.instance().getAdConfig(posId, adType);
        loadAdapter(adConfig, null);
        // This runs after loadAdapter so that the new adapter, if one was built, receives the view
        // group. loadAdapter itself passes the adContainer field to the constructors, not this
        // argument.
        setContainer(viewGroup);
    }

    /**
     * 用AdUnitConfig配置广告
     *
     * @param adConfig 广告位配置
     */
    private void loadAdapter(SjmSdkConfig.AdUnitConfig adConfig, SjmAdError adError) {
        // There are three outcomes. A valid config builds an adapter. An invalid or missing config
        // during a rotation forwards the network's error once. An invalid or missing config at
        // construction reports error 999999 through onSjmAdError.
        if (adConfig != null && adConfig.isValid()) {
            // A config that builds no adapter leaves none, not the one that failed before it.
            adapter = null;
            // Platform strings are matched exactly and case-sensitively. Both "gdt" and "GDT2"
            // build a GDT adapter, while "Gdt", for example, builds nothing. Each branch uses the
            // constructor that takes a container only when adContainer is already set.
            if (adConfig.platform.equals("gdt")) {
                Log.d("test", "SjmBannerAdApi.gdt");
                GdtInitializer.init(getActivity(), "com.tt.sjm", "YOUR_APP_KEY");
                if (adContainer != null) {
                    adapter = new GdtBannerAdapter(getActivity(), adConfig.adId, adListener, adContainer);
                } else {
                    adapter = new GdtBannerAdapter(getActivity(), adConfig.adId, adListener);
                }
            } else if (adConfig.platform.equals("GDT2")) {
                Log.d("test", "SjmBannerAdApi.GDT2");
                GdtInitializer.init(getActivity(), "com.tt.sjm", "YOUR_APP_KEY");
                if (adContainer != null) {
                    adapter = new GdtBannerAdapter(getActivity(), adConfig.adId, adListener, adContainer);
                } else {
                    adapter = new GdtBannerAdapter(getActivity(), adConfig.adId, adListener);
                }
            } else if (adConfig.platform.equals("ks")) {
                Log.d("test", "SjmBannerAdApi.ks");
                // The ks SDK is initialised only when the config sets initFlag to 1, and it uses
                // the application context, not the activity.
                if (adConfig.initFlag == 1)
                    AdInitializer.init(getActivity().getApplicationContext());
                if (adContainer != null) {
                    adapter = new KsBannerAdapter(getActivity(), adConfig.adId, adListener, adContainer);
                } else {
                    adapter = new KsBannerAdapter(getActivity(), adConfig.adId, adListener);
                }
            } else if (adConfig.platform.equals("TT")) {
                Log.d("test", "SjmBannerAdApi.tt");
                TtInitializer.init(getActivity(), "com.tt.sjm", "YOUR_APP_KEY");
                if (adContainer != null) {
                    adapter = new TtBannerAdapter(getActivity(), adConfig.adId, adListener, adContainer);
                } else {
                    adapter = new TtBannerAdapter(getActivity(), adConfig.adId, adListener);
                }
            } else if (adConfig.platform.equals("yx")) {
                Log.d("test", "SjmBannerAdApi.yx");
                if (adContainer != null) {
                    adapter = new YxBannerAdapter(getActivity(), adConfig.adId, adListener, adContainer);
                } else {
                    adapter = new YxBannerAdapter(getActivity(), adConfig.adId, adListener);
                }
            } else if (adConfig.platform.equals("Sjm")) {
                Log.d("test", "SjmBannerAdApi.Sjm");
                int load_type = 0;
                // If params is null or reading load_type throws, the empty catch leaves load_type
                // at 0.
                try {
                    if (adConfig.params != null)
                        load_type = adConfig.params.getInt("load_type");
                } catch (Exception e) {
                }
                if (adContainer != null) {
                    adapter = new HouseBannerAdapter(getActivity(), adConfig.adId, adListener, adContainer, load_type);
                } else {
                    adapter = new HouseBannerAdapter(getActivity(), adConfig.adId, adListener, load_type);
                }
            } else if (adConfig.platform.equals("BD")) {
                Log.d("test", "SjmBannerAdApi.bd");
                if (adContainer != null) {
                    adapter = new BdBannerAdapter(getActivity(), adConfig.adId, adListener, adContainer);
                } else {
                    adapter = new BdBannerAdapter(getActivity(), adConfig.adId, adListener);
                }
            } else if (adConfig.platform.equals("MTG")) {
                Log.d("test", "SjmBannerAdApi.MTG");
                // unitID stays an empty string when params is null or the lookup throws.
                String unitID = "";
                try {
                    if (adConfig.params != null)
                        unitID = adConfig.params.optString("unitID");
                } catch (Exception e) {
                }
                if (adContainer != null) {
                    adapter = new MtgBannerAdapter(getActivity(), adConfig.adId, unitID, adListener, adContainer);
                } else {
                    adapter = new MtgBannerAdapter(getActivity(), adConfig.adId, unitID, adListener);
                }
            }
            // Only adapters that implement ConfigurableAdapter receive the raw params object,
            // which may be null.
            if (adapter != null && ConfigurableAdapter.class.isAssignableFrom(adapter.getClass())) {
                ((ConfigurableAdapter) adapter).setExtra(adConfig.params);
            }
            if (adapter != null) {
                // Every new adapter is wired the same way. errorListener = this routes its
                // failures back into onError, and enabled is true only when enableFlag is exactly
                // 1.
                adapter.setAdInfo(adConfig.platform, posId);
                adapter.setLoadOption(adConfig.loadOption);
                adapter.errorListener = this;
                adapter.wrapped = true;
                adapter.enabled = adConfig.enableFlag == 1;
            } else {
                Log.d("test", "SjmBannerAdApi.adapter == null");
            }
        } else if (adError != null) {
            // On this path the earlier, failed adapter is still in the adapter field. This flag is
            // what stops reloadWithRotation from loading it again.
            adErrorReported = true;
            Log.d("test", "SjmBannerAdApi.adapter == adError");
            adListener.onSjmAdError(adError);
        } else {
            // This is reached at construction, when no adError is passed. The 999999 error goes
            // through this object's own onSjmAdError, not straight to adListener.
            onSjmAdError(new SjmAdError(999999, "\u672a\u627e\u5230\u5e7f\u544a\u4f4d"));
        }
    }

    /**
     * Asks the config for another ad unit of this position, passing the ids already tried and the
     * platform that failed. It rebuilds the adapter from the result and reattaches the stored
     * container before loading, because a new adapter starts without one.
     */
    private void reloadWithRotation(String oldAdId, String oldAdPlatform, SjmAdError adError) {
        SjmSdkConfig.AdUnitConfig newAdConfig = SjmSdkConfig.instance().getAdConfigLunXun(posId, adType, triedAdIds,
                oldAdPlatform);
        loadAdapter(newAdConfig, adError);//使用下一个广告
        setContainer(container);
        if (!adErrorReported) {
            Log.d("test", "SjmBannerAdApi.adapter == adError=false");
            loadAd();
        }
    }

    /**
     * *****************************************************************
     * 以下是生命周期
     * ********************************************************************
     */
    @Override
    public void loadAd() {
        // Does nothing while no adapter exists, for example after a config names an unsupported
        // platform.
        if (adapter != null)
            adapter.loadAd();
    }

    @Override
    public void setVisibility(int visibility) {
        if (adapter != null)
            adapter.setVisibility(visibility);
    }

    @Override
    public void setContainer(ViewGroup viewGroup) {
        // The view group is stored even when no adapter exists yet, so that a later rotation can
        // pass it on.
        this.container = viewGroup;
        if (adapter != null)
            adapter.setContainer(viewGroup);
    }


    @Override
    public void onError(String badAdId, String badPlatform, SjmAdError adError) {
        // Example: ad id A fails, is added to the set and triggers a rotation. If A reports
        // another error later, it is already in the set, so the error goes to onSjmAdError with no
        // further rotation. An id that fails for the first time always triggers one rotation
        // attempt.
        if (!triedAdIds.contains(badAdId)) {
            triedAdIds.add(badAdId);
            reloadWithRotation(badAdId, badPlatform, adError);
        } else {
            onSjmAdError(adError);
        }
    }
}
