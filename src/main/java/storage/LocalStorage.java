package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** Strings the SDK keeps for the app across calls and runs. */
public class LocalStorage {
    private final SharedPreferences preferences;

    private LocalStorage(Context context) {
        // MODE_PRIVATE keeps the file to this app.
        preferences = context.getSharedPreferences("sjm_local_storage", Context.MODE_PRIVATE);
    }

    public static LocalStorage getInstance(Context context) {
        // Each call builds a new wrapper over the same preferences file, so all instances see the
        // same data.
        return new LocalStorage(context);
    }

    /** The stored value, or null. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; a read right after still sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
