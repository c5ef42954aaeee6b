/*
 * Base for adapters that fetch a batch of native ads. A subclass implements loadAds, calls
 * notifyStart when a request begins, and then calls either onAdLoaded with the list or
 * handleError. These three methods share one AdEvent record: each fills in its fields and event
 * name before sending it through the inherited reportEvent, so every report carries the request ID
 * set last. The isLoading flag decides who hears about a failure: while it is set, errors go to
 * errorCallback, and otherwise they go to the publisher's listener. The Activity is held weakly,
 * so getActivity can return null.
 */
package com.torrino.sjmsdk.adcore.natives;

import android.app.Activity;

import ad.adapter.AdBaseAdapter;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdData;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdListListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;
import ad.event.AdEvent;
import ad.event.AdEventBuilder;
import ad.reward.RewardVideoAdAdapter.AdErrorListener;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

public abstract class NativeAdListBase extends AdBaseAdapter{
    /**
     * 拉取广告
     */
    public abstract void loadAds(int count);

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
    protected SjmNativeAdListListener listener;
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
     * Only the activity, ad ID and listener are kept, with the activity held weakly. The shared
     * event record is built here and tagged "Native". Its request ID stays unset until notifyStart
     * runs.
     */
    public NativeAdListBase(Activity activity, String adId, SjmNativeAdListListener listener) {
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
     * Shared by every instance of this class and filled once, on first use, by getLimitErrorCodes.
     */
    static HashSet<Integer> limitErrorCodes;
    /**
     * Returns the codes that, when they occur during a load, make SjmSdkConfig record a limit on
     * this ad ID with sub-code 0.
     */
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

    protected Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }
    /**
     * 发生错误
     * @param error
     */
    protected void handleError(SjmAdError error)
    {
        // While a load is in flight, the failure is recorded against the ad ID and passed to
        // errorCallback instead of the listener. For example, code 5004 during loading adds the
        // limit (adId, 5004, 0), reports the event, and then calls errorCallback.onError.
        if(isLoading)
        {
            if (getLimitErrorCodes().contains(error.getErrorCode())) {
                   SjmSdkConfig.instance().addAdIdLimit(adId,error.getErrorCode(),0);
            }
            // For code 6000 the detail lives in the message text. The first of four markers found
            // becomes the limit sub-code, so a message holding both 100133 and 100126 records only
            // 100133.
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
            // Outside a load, the listener gets the error and no limit is recorded.
            if (listener != null) {
                listener.onSjmAdError(error);
            }
            // The detail joins code and message with a colon, so code 5004 with message "x"
            // becomes "5004:x".
            eventInfo.setEvent("Event_Error",Integer.toString(error.getErrorCode())+":"+error.getErrorMsg());
            super.reportEvent(getActivity(),eventInfo);
        }
    }

    /**
     * 通知广告开始
     */
    public void notifyStart(String requestId,String adId){
        // Stored so that later errorCallback calls can name the failing request. Both IDs are
        // written into the shared event before the start is reported.
        this.requestId=requestId;
        eventInfo.requestId=requestId;
        eventInfo.adId=adId;
        eventInfo.setEvent("Event_Start","onSjmAdStart");
        super.reportEvent(getActivity(),eventInfo);
    }

    /**
     * 通知广告加载成功
     * @param data
     */
    protected void onAdLoaded(List<SjmNativeAdData> data) {
        // Clearing isLoading first means any later handleError goes to the listener rather than to
        // errorCallback.
        isLoading = false;
        if (listener != null) {
            listener.onSjmNativeAdLoaded(data);
        }

        // A successful load is reported as the show event; this class sends no separate show
        // report.
        eventInfo.setEvent("Event_Show","onSjmAdShow");
        super.reportEvent(getActivity(),eventInfo);
    }
}
