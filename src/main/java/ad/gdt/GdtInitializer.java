/*
 * Starts AdService for the "gdt" platform with the given app id.
 */
package ad.gdt;

import android.app.Activity;

import adservice.AdService;

public class GdtInitializer {
    public static void init(Activity activity, String appId, String appKey) {
        AdService.start("gdt", appId);
    }
}
