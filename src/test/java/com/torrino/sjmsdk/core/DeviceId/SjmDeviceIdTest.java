/*
 * Checks the device id lookups. Before each test the SDK is started on the application and the
 * shadow phone gets an imei and sim serial that it hands out only when READ_PHONE_STATE is
 * allowed. The tests then turn permission, sim serial, android id and the stored oaId on and off
 * to see which value each lookup returns.
 */
package com.torrino.sjmsdk.core.DeviceId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.torrino.sjmsdk.SjmSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import storage.LocalStorage;

@RunWith(RobolectricTestRunner.class)
public class SjmDeviceIdTest {
    private Application app;
    private ShadowTelephonyManager phone;

    /** An app that started the SDK, on a phone that gives its ids only with READ_PHONE_STATE. */
    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        SjmSdk.init(app, "sjm_demo_app");
        shadowOf(Looper.getMainLooper()).idle();
        phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        // The phone starts with its ids withheld; one test opens them later.
        phone.setReadPhoneStatePermission(false);
        phone.setDeviceId("imei1");
        phone.setSimSerialNumber("sim1");
    }

    @Test
    public void appGetsItsIds() {
        String uuid = SjmDeviceId.getDeviceUUID(app);
        // The uuid is 32 lowercase hex digits and stays the same on a second call.
        assertTrue(uuid, uuid.matches("[0-9a-f]{32}"));
        assertEquals(uuid, SjmDeviceId.getDeviceUUID(app));

        // The oaId is read from local storage, so putting it there is enough for both lookups
        // below.
        LocalStorage.getInstance(app).putString("oaId", "oa1");
        assertEquals("oa1", SjmDeviceId.getOaid(app));
        assertEquals("oa1", SjmDeviceId.getDeviceId(app));

        // Without permission the imei and sim serial come back as empty strings, not null.
        assertEquals("", SjmDeviceId.getImei(app));
        assertEquals("", SjmDeviceId.getSimSerialNumber(app));
        assertNotEquals("", SjmDeviceId.getMdId(app));
    }

    @Test
    public void mdIdFallsBackStepByStep() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Two switches are set: the app's permission grant and the telephony shadow's own gate.
        phone.setReadPhoneStatePermission(true);
        // With permission the sim serial is the first choice for the md id.
        assertEquals("sim1", SjmDeviceId.getMdId(app));
        phone.setSimSerialNumber("");
        // Build.SERIAL is "unknown" and the platform has no android id here, so the last step runs.
        LocalStorage.getInstance(app).putString("oaId", "oa0");
        assertEquals("oa0", SjmDeviceId.getMdId(app));
        // A looked-up imei is stored and then kept.
        assertEquals("imei1", SjmDeviceId.getImei(app));
        phone.setDeviceId("imei2");
        // Changing the phone's imei afterwards does not change what is returned.
        assertEquals("imei1", SjmDeviceId.getImei(app));

        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "aid1");
        // With permission denied, a set android id is what the md id returns.
        assertEquals("aid1", SjmDeviceId.getMdId(app));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        LocalStorage.getInstance(app).putString("oaId", "oa1");
        // When the android id is empty the md id falls back to the stored oaId.
        assertEquals("oa1", SjmDeviceId.getMdId(app));
    }
}
