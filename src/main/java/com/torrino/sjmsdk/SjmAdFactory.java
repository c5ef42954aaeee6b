/*
 * Serves as the concrete ad factory behind the SDK: each create method builds a new wrapper object
 * for one ad format and returns it under the matching ad.api interface, so callers work only with
 * the interfaces. Nothing is cached or shared between calls, so two calls with the same codeId
 * yield two independent ad objects. SjmAdHolder creates one instance of this factory and routes
 * SDK initialization through initAdSdk.
 */
package com.torrino.sjmsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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

import ad.wrapper.AdInitializer;
import ad.wrapper.BannerAdApi;
import ad.wrapper.ContentAdApi;
import ad.wrapper.DuoWanAdApi;
import ad.wrapper.ExpressContentAdApi;
import ad.wrapper.FullScreenVideoAdApi;
import ad.wrapper.H5ContentAdApi;
import ad.wrapper.InterstitialAdLoader;
import ad.wrapper.NativeExpressListAdLoader;
import ad.wrapper.NativeExpressAdLoader;
import ad.wrapper.NewsAdLoader;
import ad.wrapper.NovelContentAdLoader;
import ad.wrapper.RewardVideoAdImpl;
import ad.wrapper.SplashAdImpl;
import ad.wrapper.VoliceAdImpl;

import express.ExpressFeedFullVideoAdImpl;

import ad.api.AdFactoryApi;
import ad.api.BannerAd;
import ad.api.ContentAd;
import ad.api.DwTaskAd;
import ad.api.ExpressContentAd;
import ad.api.ExpressFeedFullVideoAd;
import ad.api.FullScreenVideoAd;
import ad.api.H5ContentAd;
import ad.api.InterstitialAd;
import ad.api.NativeAd;
import ad.api.NativeListAd;
import ad.api.NativeExpressAd;
import ad.api.NativeExpressListAd;
import ad.api.NativeMovieAd;
import ad.api.NewsAd;
import ad.api.NovelContentAd;
import ad.api.RewardVideoAd;
import ad.api.SplashAd;
import ad.api.VoliceAd;

import natives.NativeAdImpl;
import natives.NativeListAdImpl;
import natives.NativeMovieAdImpl;

/**
 * Holds no fields, so calls made on one instance do not affect each other inside this class.
 */
public class SjmAdFactory implements AdFactoryApi {
    @Override
    public void initAdSdk(Context context,String appId,SjmSdk.InitCallback callback) {
        // Context, appId and callback go straight to AdInitializer; whether and when the callback
        // fires is decided there, not here.
        AdInitializer.init(context,appId,callback);
    }


    /**
     * The constructor takes a different order from this signature: the listener goes before
     * codeId, and the timeout is passed through unchanged with no range check here.
     */
    @Override
    public SplashAd createSplashAd(Activity activity, String codeId, int fetchSplashAdTimeOut, SjmSplashAdListener splashAdListener) {
        return new SplashAdImpl(activity,splashAdListener,codeId,fetchSplashAdTimeOut);
    }

    /**
     * Arguments reach the constructor in signature order, as they do in the native creators that
     * follow.
     */
    @Override
    public NativeExpressListAd createNativeExpressListAd(Activity activity, String codeId, SjmNativeExpressAdListListener nativeAdExepressListListener) {
        return new NativeExpressListAdLoader(activity,codeId,nativeAdExepressListListener);
    }

    @Override
    public NativeListAd createNativeListAd(Activity activity, String codeId, SjmNativeAdListListener nativeAdListListener) {
        return new NativeListAdImpl(activity,codeId,nativeAdListListener);
    }

    /**
     * videoHostLayout stays second, ahead of codeId, matching the signature; this is the only
     * creator here that takes a layout before the id, while banner and native express take theirs
     * last.
     */
    @Override
    public NativeMovieAd createNativeMovieAd(Activity activity, ViewGroup videoHostLayout, String codeId, SjmNativeMoiveAdListener movieAdListener) {
        return new NativeMovieAdImpl(activity,videoHostLayout,codeId,movieAdListener);
    }

    @Override
    public NativeAd createNativeAd(Activity activity, String codeId, SjmNativeAdListener nativeAdListener) {
        return new NativeAdImpl(activity,codeId,nativeAdListener);
    }


    @Override
    public NativeExpressAd createNativeExpressAd(Activity activity, String codeId, SjmNativeExpressAdListener nativeAdExpressListener, ViewGroup viewGroup) {
        return new NativeExpressAdLoader(activity,codeId,nativeAdExpressListener,viewGroup);
    }


    /**
     * isPortrait is forwarded unchanged as the last constructor argument; no default is applied
     * here.
     */
    @Override
    public RewardVideoAd createRewardVideoAd(Activity activity, String codeId, SjmRewardVideoAdListener rewardVideoAdListener, boolean isPortrait) {
        return new RewardVideoAdImpl(activity,codeId,rewardVideoAdListener,isPortrait);
    }

    /**
     * Keeps the listener-then-codeId order of its signature, unlike the splash creator, which
     * reorders them.
     */
    @Override
    public VoliceAd createVoliceAd(Activity activity, SjmVoliceAdListener voiceAdListener, String codeId) {
        return new VoliceAdImpl(activity,voiceAdListener,codeId);
    }

    @Override
    public InterstitialAd createInterstitialAd(Activity activity, String codeId, SjmInterstitialAdListener interstitialAdListener) {
        return new InterstitialAdLoader(activity,codeId,interstitialAdListener);
    }

    /**
     * The caller's SjmUser reference is passed on as the second argument, followed by the listener
     * and then codeId.
     */
    @Override
    public H5ContentAd createH5ContentAd(Activity activity, SjmUser user, SjmH5ContentListener h5ContentListener, String codeId) {
        return new H5ContentAdApi(activity,user,h5ContentListener,codeId);
    }

    /**
     * The content creators take the listener before codeId, both in the signature and in the
     * constructor call.
     */
    @Override
    public ContentAd createContentAd(Activity activity, SjmContentAdListener contentAdListener, String codeId) {
        return new ContentAdApi(activity,contentAdListener,codeId);
    }

    @Override
    public ExpressContentAd createExpressContentAd(Activity activity, SjmExpressContentAdListener expressContentAdListener, String codeId) {
        return new ExpressContentAdApi(activity,expressContentAdListener,codeId);
    }

    @Override
    public FullScreenVideoAd createFullScreenVideoAd(Activity activity, String codeId, SjmFullScreenVideoAdListener fullScreenVideoAdListener) {
        return new FullScreenVideoAdApi(activity,codeId,fullScreenVideoAdListener);
    }

    @Override
    public BannerAd createBannerAd(Activity activity, String codeId, SjmBannerAdListener bannerAdListener, ViewGroup viewGroup) {
        return new BannerAdApi(activity,codeId,bannerAdListener,viewGroup);
    }

    /**
     * DuoWanAdApi is what callers receive as the DwTaskAd; its listener precedes codeId, as in the
     * signature.
     */
    @Override
    public DwTaskAd createDwTaskAd(Activity activity, SjmDwTaskListener sjmDwTaskListener, String codeId) {
        return new DuoWanAdApi(activity,sjmDwTaskListener,codeId);
    }

    @Override
    public NovelContentAd createNovelContentAd(Activity activity, SjmNovelContentAdListener novelContentAdListener, String codeId) {
        return new NovelContentAdLoader(activity,novelContentAdListener,codeId);
    }

    /**
     * codeId comes before the listener here, the reverse of createNovelContentAd just above, so
     * keep each order when editing either one.
     */
    @Override
    public NewsAd createNewsAd(Activity activity,String codeId , SjmNewsListener newsListener) {
        return new NewsAdLoader(activity,codeId,newsListener);
    }


    /**
     * SjmSize is passed through as given; this factory neither validates nor adjusts the
     * dimensions.
     */
    @Override
    public ExpressFeedFullVideoAd createExpressFeedFullVideoAd(Activity activity,String codeId,  SjmSize size, SjmExpressFeedFullVideoListener listener) {
        return new ExpressFeedFullVideoAdImpl(activity,codeId,size,listener);
    }


}
