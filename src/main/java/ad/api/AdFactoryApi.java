/*
 * Declares the SDK's entry points: one call to start the ad SDK with an app id and a callback, and
 * one factory method for each ad format. Each factory takes the activity, the position id as
 * codeId and that format's listener. It returns the interface the app drives the ad through. Some
 * also take a container, size, timeout or orientation flag. In the example app, createBannerAd is
 * called only after init reports success.
 */
package ad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.torrino.sjmsdk.SjmH5ContentListener;
import com.torrino.sjmsdk.SjmSdk;
import com.torrino.sjmsdk.SjmUser;
import com.torrino.sjmsdk.ad.SjmBannerAdListener;
import com.torrino.sjmsdk.ad.SjmContentAdListener;
import com.torrino.sjmsdk.ad.SjmDwTaskListener;
import com.torrino.sjmsdk.ad.SjmExpressContentAdListener;
import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListListener;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.ad.SjmNewsListener;
import com.torrino.sjmsdk.ad.SjmNovelContentAdListener;
import com.torrino.sjmsdk.ad.SjmRewardVideoAdListener;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.ad.SjmVoliceAdListener;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoListener;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdListListener;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdListener;
import com.torrino.sjmsdk.ad.natives.SjmNativeMoiveAdListener;

public interface AdFactoryApi {
    /**
     * callback receives onSuccess or onFailure; the example waits for onSuccess before creating
     * any ad.
     */
    void initAdSdk(Context context, String appId, SjmSdk.InitCallback callback);

    /**
     * fetchSplashAdTimeOut limits how long the splash fetch may take.
     */
    SplashAd createSplashAd(Activity activity, String codeId, int fetchSplashAdTimeOut, SjmSplashAdListener splashAdListener);

    NativeExpressListAd createNativeExpressListAd(Activity activity, String codeId, SjmNativeExpressAdListListener listener);

    NativeListAd createNativeListAd(Activity activity, String codeId, SjmNativeAdListListener listener);

    NativeMovieAd createNativeMovieAd(Activity activity, ViewGroup videoHostLayout, String codeId, SjmNativeMoiveAdListener listener);

    NativeAd createNativeAd(Activity activity, String codeId, SjmNativeAdListener listener);

    /**
     * viewGroup is the container passed along for the express ad.
     */
    NativeExpressAd createNativeExpressAd(Activity activity, String codeId, SjmNativeExpressAdListener listener, ViewGroup viewGroup);

    RewardVideoAd createRewardVideoAd(Activity activity, String codeId, SjmRewardVideoAdListener listener, boolean isPortrait);

    /**
     * Argument order differs here: the listener comes before codeId, unlike createSplashAd.
     */
    VoliceAd createVoliceAd(Activity activity, SjmVoliceAdListener listener, String codeId);

    InterstitialAd createInterstitialAd(Activity activity, String codeId, SjmInterstitialAdListener listener);

    /**
     * Here too the listener and user come before codeId.
     */
    H5ContentAd createH5ContentAd(Activity activity, SjmUser user, SjmH5ContentListener listener, String codeId);

    /**
     * The listener comes before codeId, as in createExpressContentAd, createDwTaskAd and
     * createNovelContentAd.
     */
    ContentAd createContentAd(Activity activity, SjmContentAdListener listener, String codeId);

    ExpressContentAd createExpressContentAd(Activity activity, SjmExpressContentAdListener listener, String codeId);

    FullScreenVideoAd createFullScreenVideoAd(Activity activity, String codeId, SjmFullScreenVideoAdListener listener);

    /**
     * viewGroup is the banner's container; the example passes its own frame here.
     */
    BannerAd createBannerAd(Activity activity, String codeId, SjmBannerAdListener listener, ViewGroup viewGroup);

    DwTaskAd createDwTaskAd(Activity activity, SjmDwTaskListener listener, String codeId);

    NovelContentAd createNovelContentAd(Activity activity, SjmNovelContentAdListener listener, String codeId);

    NewsAd createNewsAd(Activity activity, String codeId, SjmNewsListener listener);

    /**
     * size sets the dimensions of the ad.
     */
    ExpressFeedFullVideoAd createExpressFeedFullVideoAd(Activity activity, String codeId, SjmSize size, SjmExpressFeedFullVideoListener listener);
}
