/*
 * Checks SDK init: a known app id reaches onSuccess, records the app id and fills the ad config,
 * and an unknown one reaches onFailure. The callback writes each outcome to a list so the test can
 * see that only one of the two arrives.
 */
package com.torrino.sjmsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {
    private final List<String> heard = new ArrayList<>();
    private final SjmSdk.InitCallback callback = new SjmSdk.InitCallback() {
        public void onSuccess() { heard.add("success"); }

        public void onFailure() { heard.add("failure"); }
    };

    @Test
    public void knownAppIdFillsTheConfigAndReachesOnSuccess() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SjmSdk.init(activity, "sjm_demo_app", callback);
        // Runs every task init posted, so the callback has been heard before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("success"), heard);
        assertEquals("sjm_demo_app", SjmSdkManager.instance().appID);
        // The config now holds a BannerAD unit for position "banner".
        assertNotNull(SjmSdkConfig.instance().getAdConfig("banner", "BannerAD"));
    }

    @Test
    public void unknownAppIdReachesOnFailure() {
        // The activity is built but never set up; init is given it as it stands.
        SjmSdk.init(Robolectric.buildActivity(Activity.class).get(), "no_such_app", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failure"), heard);
    }
}
