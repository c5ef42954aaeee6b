/*
 * Enum singleton that lazily creates one SjmAdFactory and routes SDK initialization through it,
 * turning any thrown error into a failure callback.
 */
package com.torrino.sjmsdk;

import android.content.Context;

import ad.api.AdFactoryApi;

public enum SjmAdHolder {
    INSTANCE;
    private AdFactoryApi adImpl;
    //第二次调用直接返回adImpl
    public AdFactoryApi getAdImpl() {
        if (null == adImpl) {
            synchronized (this) {
                try {
                    adImpl = new SjmAdFactory();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        // This is null if construction threw; initAd then fails inside its try block and reports
        // onFailure.
        return adImpl;
    }

    public void initAd(Context context, String appId, SjmSdk.InitCallback callback) {
        try {
            getAdImpl().initAdSdk(context, appId, callback);
        } catch (Throwable e) {
            e.printStackTrace();
            if (null != callback) {
                callback.onFailure();
            }
        }
    }
}
