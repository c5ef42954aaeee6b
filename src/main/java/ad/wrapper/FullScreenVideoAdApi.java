/*
 * Wraps one full-screen video placement. It builds the network adapter its config names and moves
 * to another config when that adapter reports a failure. The constructor records the position and
 * builds the first adapter through loadAdapter. Each adapter gets this object as errorListener, so
 * failures arrive in onError, which records the failed ad id and calls reloadWithRotation to build
 * and load a replacement. loadAd and showAd act on whichever adapter is current, so after a
 * rotation showAd plays the replacement's video.
 */
package ad.wrapper;

import android.app.Activity;
import android.util.Log;

import ad.adapter.ConfigurableAdapter;
import ad.adapter.FullScreenVideoAdapter;
import ad.api.FullScreenVideoAd;
import ad.bd.BdFullScreenVideoAdapter;
import ad.gdt.GdtFullScreenVideoAdapter;
import ad.gdt.GdtInitializer;
import ad.house.HouseFullScreenVideoAdapter;
import ad.ks.KsFullScreenVideoAdapter;
import ad.mtg.MtgFullScreenVideoAdapter;
import ad.reward.RewardVideoAdAdapter;
import ad.stats.UserGameInfo;
import ad.tt.TtFullScreenVideoAdapter;
import ad.tt.TtInitializer;
import ad.yx.YxFullScreenVideoAdapter;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.HashSet;

public class FullScreenVideoAdApi extends FullScreenVideoAdapter implements RewardVideoAdAdapter.AdErrorListener, FullScreenVideoAd {

    /**
     * The network adapter in use now. Each rotation that finds a valid config replaces it.
     */
    private FullScreenVideoAdapter adapter;
    /**
     * Set when a rotation runs out of configs and adListener has been told. It stops
     * reloadWithRotation from loading.
     */
    boolean adErrorReported;
    /**
     * Ad ids that have failed. An id already in the set makes onError report the error instead of
     * rotating.
     */
    HashSet<String> triedAdIds;


    public FullScreenVideoAdApi(Activity activity, String posId, SjmFullScreenVideoAdListener sjmFullScreenVideoAdListener) {
        super(activity, posId, sjmFullScreenVideoAdListener);
        adErrorReported = false;
        // Created here so that onError has a set to record failed ids in.
        if (triedAdIds == null)
            triedAdIds = new HashSet<String>();
        UserGameInfo.getInstance().addPosition(posId);
        SjmSdkConfig.AdUnitConfig adConfig = SjmSdkConfig.instance().getAdConfig(posId, adType);
        loadAdapter(adConfig, null);
    }

    /**
     * 用AdUnitConfig配置广告
     *
     * @param adConfig 广告位配置
     */
    private void loadAdapter(SjmSdkConfig.AdUnitConfig adConfig, SjmAdError adError) {
        if (adConfig != null && adConfig.isValid()) {
            // A config that builds no adapter leaves none, not the one that failed before it.
            adapter = null;
            // Platforms are matched exactly and case-sensitively. "gdt" and "GDT2" share the GDT
            // adapter, and an unknown string builds nothing, which leaves adapter null.
            if (adConfig.platform.equals("gdt")) {
                Log.d("test", "SjmFullScreenVideoAdApi.gdt=" + adConfig.adId);
                GdtInitializer.init(getActivity(), "com.tt.sjm", "YOUR_APP_KEY");
                adapter = new GdtFullScreenVideoAdapter(getActivity(), adConfig.adId, adListener);
            } else if (adConfig.platform.equals("GDT2")) {
                Log.d("test", "SjmFullScreenVideoAdApi.gdt=" + adConfig.adId);
                GdtInitializer.init(getActivity(), "com.tt.sjm", "YOUR_APP_KEY");
                adapter = new GdtFullScreenVideoAdapter(getActivity(), adConfig.adId, adListener);
            } else if (adConfig.platform.equals("ks")) {
                Log.d("test", "SjmFullScreenVideoAdApi.ks=" + adConfig.adId);
                if (adConfig.initFlag == 1)
                    AdInitializer.init(getActivity().getApplicationContext());
                adapter = new KsFullScreenVideoAdapter(getActivity(), adConfig.adId, adListener);
            } else if (adConfig.platform.equals("TT")) {
                Log.d("test", "SjmFullScreenVideoAdApi.tt=" + adConfig.adId);
                TtInitializer.init(getActivity(), "com.tt.sjm", "YOUR_APP_KEY");
                adapter = new TtFullScreenVideoAdapter(getActivity(), adConfig.adId, adListener);
            } else if (adConfig.platform.equals("yx")) {
                Log.d("test", "SjmFullScreenVideoAdApi.yx=" + adConfig.adId);
                adapter = new YxFullScreenVideoAdapter(getActivity(), adConfig.adId, adListener);
            } else if (adConfig.platform.equals("Sjm")) {
                Log.d("test", "SjmFullScreenVideoAdApi.Sjm=" + adConfig.adId);
                adapter = new HouseFullScreenVideoAdapter(getActivity(), adConfig.adId, adListener);
            } else if (adConfig.platform.equals("BD")) {
                Log.d("test", "SjmFullScreenVideoAdApi.BD=" + adConfig.adId);
                adapter = new BdFullScreenVideoAdapter(getActivity(), adConfig.adId, adListener);
            } else if (adConfig.platform.equals("MTG")) {
                // unitID stays empty when params is null or reading it throws.
                String unitID = "";
                try {
                    if (adConfig.params != null)
                        unitID = adConfig.params.optString("unitID");
                } catch (Exception e) {
                }
                adapter = new MtgFullScreenVideoAdapter(getActivity(), adConfig.adId, unitID, adListener);
            }
            // Only ConfigurableAdapter implementations receive the params object, which may be
            // null.
            if (adapter != null && ConfigurableAdapter.class.isAssignableFrom(adapter.getClass())) {
                ((ConfigurableAdapter) adapter).setExtra(adConfig.params);
            }
            // Every adapter built here reports its errors back to this object. It is enabled only
            // when enableFlag equals 1.
            if (adapter != null) {
                adapter.setAdInfo(adConfig.platform, posId);
                adapter.errorListener = this;
                adapter.wrapped = true;
                adapter.enabled = adConfig.enableFlag == 1;
            } else {
                Log.d("test", "SjmSplashAdApi.adapter == null");
            }
        } else if (adError != null) {
            // On this path the earlier, failed adapter is still in the field. The flag is what
            // keeps reloadWithRotation from calling loadAd on it.
            adErrorReported = true;
            adListener.onSjmAdError(adError);
        } else {
            // This is the constructor path with no config. Error 999999 goes through this object's
            // own onSjmAdError.
            onSjmAdError(new SjmAdError(999999, "\u672a\u627e\u5230\u5e7f\u544a\u4f4d"));
        }
    }


    /**
     * Looks up another config for this position from the tried ids and the failed platform, and
     * rebuilds the adapter through loadAdapter. It then loads at once, unless that rebuild
     * reported the final error.
     */
    private void reloadWithRotation(String oldAdId, String oldAdPlatform, SjmAdError adError) {
        SjmSdkConfig.AdUnitConfig newAdConfig = SjmSdkConfig.instance().getAdConfigLunXun(posId, adType, triedAdIds,
                oldAdPlatform);
        loadAdapter(newAdConfig, adError);//使用下一个广告
        if (!adErrorReported) {
            if (adapter != null) loadAd();
        }
    }

    /**
     * *****************************************************************
     * 以下是生命周期
     * ********************************************************************
     */
    @Override
    public void loadAd() {
        if (adapter != null)
            adapter.loadAd();
    }

    @Override
    public void showAd() {
        // Shows through whichever adapter is current, which may be a replacement built by a
        // rotation.
        if (adapter != null)
            adapter.showAd();
    }


    @Override
    public void onError(String badAdId, String badPlatform, SjmAdError adError) {
        // Example: ad id A fails once, is recorded and a rotation runs. A second error from A
        // finds it in the set and goes to onSjmAdError without another rotation.
        if (!triedAdIds.contains(badAdId)) {
            triedAdIds.add(badAdId);
            reloadWithRotation(badAdId, badPlatform, adError);
        } else {
            onSjmAdError(adError);
        }
    }
}
