/*
 * Singleton that relays game-page events to the host app's SjmH5ContentListener. playGame
 * registers a MessageBridge for a context and starts the game, and each MessageListener callback
 * then forwards to the current listener, dropping the event when none is set. The context, bridge,
 * listener and user are shared state. onPause undoes what onResume set up, and SjmGameActivity's
 * onDestroy calls onPause, which clears the listener.
 */
package com.torrino.sjmsdk;

import android.content.Context;
import android.util.Log;

import bridge.BridgeUtil;
import bridge.MessageBridge;

//SDK主要的对外接口管理类
public class SjmSdkManager implements MessageBridge.MessageListener {
    public String appID;
    private MessageBridge msgBridge;
    private Context context;
    private static final String TAG = SjmSdkManager.class.getSimpleName();
    private static SjmSdkManager instance;
    //存储UI的回调接口
    private SjmH5ContentListener sdkListener;
    private SjmUser user;

    /**
     * Created on the first call and shared by all callers afterwards.
     */
    public static SjmSdkManager instance() {
        if (null == instance) {
            instance = new SjmSdkManager();
        }
        return instance;
    }

    private SjmSdkManager() {}


    private void registerBridge(Context context) {
        this.msgBridge = BridgeUtil.register(context, this);
    }

    private void unregisterBridge(Context context) {
        BridgeUtil.unregister(context, this.msgBridge);
        this.msgBridge = null;
    }


    public void onPause(Context context) {
        // Unregisters using the context stored by the last onResume and nulls msgBridge but keeps
        // this.context, so a later onResume with that same context registers again because the
        // bridge is null.
        this.unregisterBridge(this.context);
        this.sdkListener = null;
    }


    public void onResume(Context context,SjmH5ContentListener listener) {
        this.sdkListener = listener;
        // Registration is skipped only when the same context already has a bridge; the listener is
        // replaced either way, so calling playGame twice from one activity keeps one bridge but
        // uses the newer listener.
        if (context == this.context && this.msgBridge != null) {
            return;
        }
        // A bridge held for a different context is unregistered first, so only one stays
        // registered.
        if (this.context != null && this.msgBridge != null) {
            this.unregisterBridge(this.context);
        }

        this.context = context;
        this.registerBridge(context);
    }

    //游戏初始化
    public void playGame(Context context,SjmH5ContentListener listener,SjmUser user,String url,String ext){
        this.onResume(context,listener);
        this.user = user;
        // appID is a public field that this class never assigns and passes on as is; user is
        // stored before starting so that later reward and exit callbacks can report it.
        BridgeUtil.startGame(context,user,url,ext,this.appID);
    }

    // 处理从jsbridge回调回来的数据
    @Override
    public void onSjmAdLoaded(String eventId) {
        if (this.sdkListener != null) {
            this.sdkListener.onSjmAdLoaded(eventId);
        }
        Log.i(TAG,"onSjmAdLoaded");
    }

    @Override
    public void onSjmAdClick() {
        if(this.sdkListener != null) {
            this.sdkListener.onSjmAdClick();
        }
        Log.i(TAG,"onSjmAdClick");
    }

    @Override
    public void onSjmAdReward(String eventId, int num) {
        if(this.sdkListener != null) {
            // eventId is dropped here; the listener gets the stored user and num instead, and the
            // user is null if playGame was never called.
            this.sdkListener.onSjmAdReward(this.user,num);
        }
        Log.i(TAG,"onSjmAdReward");
    }

    @Override
    public void onSjmAdReward(String eventId) {
        if(this.sdkListener != null) {
            this.sdkListener.onSjmAdReward(eventId);
        }

    }

    @Override
    public void onSjmAdTradeId(String eventId) {
        if(this.sdkListener != null) {
            this.sdkListener.onSjmAdTradeId(eventId);
        }
        Log.i(TAG,"onSjmAdTradeId");
    }

    @Override
    public void onSjmUserBehavior(String eventId) {
        if(this.sdkListener != null) {
            this.sdkListener.onSjmUserBehavior(eventId);
        }
        Log.i(TAG,"onSjmUserBehavior");
    }

    @Override
    public void onGameExit(String eventId) {
        if(this.sdkListener != null) {
            this.sdkListener.onGameExit(this.user);
        }
        Log.i(TAG,"onGameExit");
    }

    @Override
    public void onFinishTasks(String eventId, int taskNum) {
        if(this.sdkListener != null) {
            this.sdkListener.onFinishTasks(this.user,taskNum);
        }
        Log.i(TAG,"onFinishTasks");
    }

    @Override
    public void onIntegralNotEnough(String eventId, int ne) {
        if(this.sdkListener != null) {
            this.sdkListener.onIntegralNotEnough(this.user,ne);
        }
        Log.i(TAG,"onIntegralNotEnough");
    }

    @Override
    public void onIntegralExpend(String eventId, int expend) {
        if(this.sdkListener != null) {
            this.sdkListener.onIntegralExpend(this.user,expend);
        }
        Log.i(TAG,"onIntegralExpend");
    }


}
