/*
 * Base for native video ad adapters that render into a container. A subclass implements loadAd,
 * play and pause, and reports lifecycle steps through the notify methods. These forward to a
 * SjmNativeMoiveAdListener, and for start, show, click and error they also send the shared AdEvent
 * through the inherited reportEvent. notifyStart must run before a failure is passed on, so that
 * requestId is filled. As in the other native bases, isLoading routes failures: during a load they
 * set ad-ID limits in SjmSdkConfig and go to errorCallback, and otherwise they go to the listener.
 * setPosition feeds the check that decides whether onSjmAdShown fires.
 */
package com.torrino.sjmsdk.adcore.natives;

import android.app.Activity;
import android.view.ViewGroup;

import ad.adapter.AdBaseAdapter;
import adtype.AdTypeChecker;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.natives.SjmNativeMoiveAdListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;
import ad.event.AdEvent;
import ad.event.AdEventBuilder;
import ad.reward.RewardVideoAdAdapter.AdErrorListener;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public abstract class NativeMovieAdBase extends AdBaseAdapter
{
    public abstract void loadAd();
    /**
     * Does nothing here and leaves isMuted unchanged; muting has an effect only if a subclass
     * overrides this.
     */
    public void setMuted(boolean muted) {
    }
    /**
     * 广告是否静音
     */
    public boolean isMuted = false;
    protected WeakReference<Activity> activityRef;

    public abstract void play();
    public abstract void pause();
    /**
     * Empty hook; a subclass may override it to receive progress values.
     */
    public void onProgress(int progress){};
    protected String adId;
    protected SjmNativeMoiveAdListener listener;
    protected String appId;
    AdEvent eventInfo;
    /**
     * 错误回调
     */
    public AdErrorListener errorCallback;

    /**
     * The view group the ad is placed in, stored as given without checks.
     */
    public ViewGroup container;
    /**
     * 广告是否请求中
     */
    public boolean isLoading;
    public String requestId;
    /**
     * Unlike the activity, the container is held through a strong reference.
     */
    public NativeMovieAdBase(Activity activity, ViewGroup container, String adId, SjmNativeMoiveAdListener listener){
        this.activityRef = new WeakReference<>(activity);
        this.adId = adId;
        this.listener = listener;
        eventInfo=new AdEventBuilder(appId,adId);
        eventInfo.adType="Native";
        this.container=container;
    }

    protected Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }
    /**
     * Stays 0 until setPosition is called; only notifyShown reads it.
     */
    private int position = 0;
    protected void notifyLoaded() {
        // Load completion here only notifies the listener and sends no event report, unlike show
        // and click.
        isLoading = false;
        if (listener != null) {
            listener.onSjmAdLoad();
        }
    }
    /**
     * 通知广告展示
     */
    protected void notifyShown() {
        // AdTypeChecker uses the position to decide whether the listener hears about the show. The
        // show event is reported either way.
        if (AdTypeChecker.shouldNotifyShown(position)){
            if (listener != null) {
                listener.onSjmAdShown();
            }
        }
        eventInfo.setEvent("Event_Show","onSjmAdShow");
        super.reportEvent(getActivity(),eventInfo);
    }
    /**
     * 通知视频播放完成
     */
    protected void notifyVideoCompleted() {
        // Completion and skip reach only the listener and produce no report.
        if (listener != null) {
            listener.onSjmVideoCompleted();
        }
    }

    /**
     * 通知视频跳过
     */
    protected void notifyVideoSkip() {
        if (listener != null) {
            listener.onSjmVideoSkip();
        }
    }
    /**
     * 通知广告点击
     */
    protected void notifyClicked() {
        if (listener != null) {
            listener.onSjmAdClicked();
        }

        eventInfo.setEvent("Event_Click","onSjmAdClick");
        super.reportEvent(getActivity(),eventInfo);
    }
    /**
     * Holds the same six codes as the other native bases. The set is static to this class and
     * built once.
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

    protected void handleError(SjmAdError error)
    {
        // During loading, limits are recorded and errorCallback is told. Otherwise the listener
        // gets onSjmAdError. Both paths report an Event_Error whose detail is "code:message".
        if(isLoading)
        {
            if (getLimitErrorCodes().contains(error.getErrorCode())) {
                SjmSdkConfig.instance().addAdIdLimit(adId,error.getErrorCode(),0);
            }
            // For code 6000, the markers are checked in the order 100133, 100135, 100126, 106001,
            // and the first match becomes the sub-code. If none matches, nothing beyond the event
            // is recorded.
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
            if (listener != null) {
                listener.onSjmAdError(error);
            }
            eventInfo.setEvent("Event_Error",Integer.toString(error.getErrorCode())+":"+error.getErrorMsg());
            super.reportEvent(getActivity(),eventInfo);
        }
    }
    /**
     * 通知广告开始
     */
    public void notifyStart(String requestId,String adId){
        // Kept so that errorCallback can be given the request that failed.
        this.requestId=requestId;
        eventInfo.requestId=requestId;
        eventInfo.adId=adId;
        eventInfo.setEvent("Event_Start","onSjmAdStart");
        super.reportEvent(getActivity(),eventInfo);
    }

    /**
     * 设置广告位置
     * @param position
     */
    public void setPosition(int position) {
        // Takes effect on the next notifyShown call.
        this.position = position;
    }
}
