/*
 * Holds the application context once init has run and answers device questions through DeviceInfo
 * objects. init must come first, because until then the context is null. IMEI lookups turn
 * refusals and errors into "" or an empty array, never null.
 */
package com.torrino.sjmsdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** What the platform lets the SDK know of the device; set up with the app's context by SjmSdk.init. */
public class DeviceHelper {
    private static final DeviceHelper instance = new DeviceHelper();
    private Context context;

    public static DeviceHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context is kept so that this static singleton does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    public DeviceInfo getDeviceInfo() {
        // A new DeviceInfo is created on each call, but all of them share the same context.
        return new DeviceInfo(context);
    }

    public static class DeviceInfo {
        private final Context context;

        DeviceInfo(Context context) {
            this.context = context;
        }

        public boolean canReadPhoneState() {
            // This only checks the permission; it never requests it.
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED;
        }

        public String getAndroidId() {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        /** The IMEI, or "" when the platform refuses it (without READ_PHONE_STATE it throws). */
        public String getImei() {
            try {
                String imei = telephony().getDeviceId();
                // A null IMEI becomes "", so callers never see null from here.
                return imei == null ? "" : imei;
            } catch (Exception e) {
                // Any exception also gives "", which looks the same as having no IMEI.
                return "";
            }
        }

        /** The IMEI of each SIM slot that gives one. */
        public String[] getImeis() {
            List<String> imeis = new ArrayList<String>();
            // getPhoneCount and getDeviceId(int) need API 23, so below that the array is empty.
            if (Build.VERSION.SDK_INT >= 23) {
                // An exception partway through keeps the IMEIs already collected.
                try {
                    TelephonyManager tm = telephony();
                    for (int i = 0; i < tm.getPhoneCount(); i++) {
                        String imei = tm.getDeviceId(i);
                        // Empty slots are skipped, so two slots with one empty give a one-element
                        // array.
                        if (!TextUtils.isEmpty(imei)) {
                            imeis.add(imei);
                        }
                    }
                } catch (Exception e) {
                }
            }
            // The result is empty rather than null when nothing was found.
            return imeis.toArray(new String[0]);
        }

        private TelephonyManager telephony() {
            return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
    }
}
