/*
 * Mirrors the list-based native base for a single ad. A subclass implements loadAd, calls
 * notifyStart when the request starts, and then calls onAdLoaded with one SjmNativeAdData or
 * handleError. One AdEvent object is reused for all reports, so each setEvent overwrites the
 * previous event name and detail before reportEvent sends it. While isLoading is set, failures
 * record per-ad-ID limits in SjmSdkConfig and go to errorCallback. Once onAdLoaded clears the
 * flag, failures go to the listener instead.
 */
package com.torrino.sjmsdk.adcore.natives;

import android.app.Activity;

import ad.adapter.AdBaseAdapter;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdData;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;
import ad.event.AdEvent;
import ad.event.AdEventBuilder;
import ad.reward.RewardVideoAdAdapter.AdErrorListener;

import java.lang.ref.WeakReference;
import java.util.HashSet;

/**
 * 单个原生广告基类，用户获取单个原生广告时，均继承此类
 * 执行LoadAd后，返回一个 SjmNativeAdData对象
 *
 */
public abstract class SingleNativeAdBase extends AdBaseAdapter
{
    /**
     * 拉取广告
     */
    public abstract void loadAd();

    /**
     * 广告是否请求中
     */
    public boolean isLoading;

    /**
     * 广告ID
     */
    protected String adId;

    /**
     * 上下文环境
     */
    protected WeakReference<Activity> activityRef;

    public boolean isStarted=false;
    /**
     * 广告监听器
     */
    protected SjmNativeAdListener listener;
    /**
     * 应用ID
     */
    protected String appId;
    /**
     * 广告事件信息记录
     */
    AdEvent eventInfo;

    /**
     * 错误回调
     */
    public AdErrorListener errorCallback;
    /**
     * Only the activity is held weakly; the listener is kept through a strong reference for the
     * adapter's lifetime.
     */
    public SingleNativeAdBase(Activity activity, String adId, SjmNativeAdListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.adId = adId;
        this.listener = listener;
        eventInfo=new AdEventBuilder(appId,adId);
        eventInfo.adType="Native";
    }
    /**
     * 广告请求ID
     */
    public String requestId;

    /**
     * Static, so one set is shared by all instances of this class. It is built on the first
     * handleError call made during a load.
     */
    static HashSet<Integer> limitErrorCodes;
    private HashSet<Integer> getLimitErrorCodes()
    {
        if(limitErrorCodes==null)
        {
            limitErrorCodes=new HashSet<>();
            limitErrorCodes.add(5013);
            limitErrorCodes.add(5004);
            limitErrorCodes.add(5005);
            limitErrorCodes.add(5009);
            limitErrorCodes.add(5021);
            limitErrorCodes.add(40020);
        }
        return limitErrorCodes;
    }

    /**
     * Returns null when no activity was given or it has been collected, and that null is passed to
     * reportEvent unchanged.
     */
    protected Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    private int position = 0;
    /**
     * 设置广告位置
     * @param position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 发生错误
     * @param error
     */
    protected void handleError(SjmAdError error)
    {
        // For example, code 5009 while loading records the limit (adId, 5009, 0), reports
        // "5009:<message>", and then calls errorCallback with the stored requestId.
        if(isLoading)
        {
            if (getLimitErrorCodes().contains(error.getErrorCode())) {
                   SjmSdkConfig.instance().addAdIdLimit(adId,error.getErrorCode(),0);
            }
            // Code 6000 is matched on its message text, checked in the order 100133, 100135,
            // 100126, 106001; only the first hit is recorded.
            if (error.getErrorCode()==6000 ) {
                String amsg=error.getErrorMsg();
                if (amsg.contains("100133")){
                    SjmSdkConfig.instance().addAdIdLimit(adId,6000,100133);
                }else if (amsg.contains("100135")) {
                    SjmSdkConfig.instance().addAdIdLimit(adId,6000,100135);
                }else if (amsg.contains("100126")) {
                    SjmSdkConfig.instance().addAdIdLimit(adId,6000,100126);
                }else if (amsg.contains("106001")) {
                    SjmSdkConfig.instance().addAdIdLimit(adId,6000,106001);
                }
            }
            eventInfo.setEvent("Event_Error",Integer.toString(error.getErrorCode())+":"+error.getErrorMsg());
            super.reportEvent(getActivity(),eventInfo);
            if (errorCallback != null) {
                errorCallback.onError(adId, requestId, error);
            }
        }else {
            // Outside a load no limit is stored; the listener is told first, and then the event is
            // reported.
            if (listener != null) {
                listener.onSjmAdError(error);
            }
            eventInfo.setEvent("Event_Error",Integer.toString(error.getErrorCode())+":"+error.getErrorMsg());
            super.reportEvent(getActivity(),eventInfo);
        }
    }

    /**
     * 通知广告加载成功
     * @param data
     */
    protected void onAdLoaded(SjmNativeAdData data) {
        // Cleared before the callback, so an error raised afterwards, even from inside the
        // listener, takes the listener path.
        isLoading = false;
        if (listener != null) {
            listener.onSjmNativeAdLoaded(data);
        }

        // A successful load is reported as the show event.
        eventInfo.setEvent("Event_Show","onSjmAdShow");
        super.reportEvent(getActivity(),eventInfo);
    }

    /**
     * 通知广告开始
     */
    public void notifyStart(String requestId,String adId){
        // Must run before a load fails, so that errorCallback receives the right request ID.
        this.requestId=requestId;
        eventInfo.requestId=requestId;
        eventInfo.adId=adId;
        eventInfo.setEvent("Event_Start","onSjmAdStart");
        super.reportEvent(getActivity(),eventInfo);
    }
}
