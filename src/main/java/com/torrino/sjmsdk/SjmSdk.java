/*
 * Static entry points for SDK initialization: every overload funnels into the four-argument init,
 * which posts the work to the main looper and hands the application context to SjmAdHolder.
 */
package com.torrino.sjmsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SjmSdk {


    //sdk初始化接口
    public static void init(final Activity activity, String appID) {
        init(activity.getApplicationContext(), appID, null);
    }

    public static void init(final Activity activity, String appID, InitCallback initSjmCallBack) {
        init(activity.getApplicationContext(), appID, initSjmCallBack);
    }

    public static void init(final Context context, String appID) {
        init(context, appID, null);
    }

    public static void init(final Context context, String appID, InitCallback initSjmCallBack) {
        init(context, appID,null,initSjmCallBack);
    }

    public static void init(final Context context,String appID,String user_id,InitCallback initSjmCallBack){
        // Posting makes init return immediately; initialization then runs on the main thread even
        // when init was called from a worker thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 通过 SjmAdHolder 初始化广告SDK
                SjmAdHolder.INSTANCE.initAd(context.getApplicationContext(), appID, initSjmCallBack);
            }
        });
    }

    /**
     * onFailure is also invoked by SjmAdHolder when initialization throws.
     */
    public interface InitCallback{
        void onSuccess();
        void onFailure();
    }

}
