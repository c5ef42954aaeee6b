/*
 * Initializes the SDK. The full init loads the position config for an app id and reports success
 * or failure to an optional callback. The other entry points each start AdService for a single
 * platform, keyed by the app's package name.
 */
package ad.wrapper;

import android.content.Context;

import com.torrino.sjmsdk.SjmSdk;
import com.torrino.sjmsdk.SjmSdkManager;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;
import com.torrino.sjmsdk.utils.DeviceHelper;

import adservice.AdService;

public class AdInitializer {

    /**
     * Fetches the app's placement config from the config server; an app id it doesn't know, or a
     * config it can't read, fails.
     */
    public static void init(Context context, String appId, SjmSdk.InitCallback callback) {
        // Runs first, so the device helper is initialized even when the config fetch below fails.
        DeviceHelper.getInstance().init(context);
        try {
            // Any exception from fetching or storing the config ends init here: the callback, if
            // any, gets onFailure and appID is left as it was.
            SjmSdkConfig.instance().setPositions(AdService.config(appId));
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        // The app id is recorded only once a config has been stored, and onSuccess comes after
        // that.
        SjmSdkManager.instance().appID = appId;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void init(Context context) {
        // The one-argument init starts only the "ks" platform; sig and yky need their own calls.
        initKs(context);
    }

    public static void initKs(Context context) {
        AdService.start("ks", context.getPackageName());
    }

    public static void initSig(Context context) {
        AdService.start("sig", context.getPackageName());
    }

    public static void initYky(Context context) {
        AdService.start("yky", context.getPackageName());
    }
}
