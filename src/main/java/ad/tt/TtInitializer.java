/*
 * Starts AdService for the "TT" platform with the given app id.
 */
package ad.tt;

import android.app.Activity;

import adservice.AdService;

public class TtInitializer {
    public static void init(Activity activity, String appId, String appKey) {
        AdService.start("TT", appId);
    }
}
