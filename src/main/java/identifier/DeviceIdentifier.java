package identifier;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdentifier {

    /** The device's android id; null when the platform has none. */
    public static String getId(Context context) {
        // Reads the same setting as DeviceHelper.getAndroidId, but works without
        // DeviceHelper.init.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
