/*
 * Static helpers that produce device identifiers, each falling back through several sources, with
 * most methods swallowing exceptions and returning a string. getDeviceId picks the IMEI or a
 * stored OAID depending on the Android API level. getImei reads the IMEI and caches it in
 * LocalStorage, and getDeviceUUID generates a random ID and keeps it in SharedPreferences. getMdId
 * chains the SIM serial, Build.SERIAL, DeviceIdentifier, the Android ID and finally getDeviceId.
 * getDeviceId, getSimSerialNumber and getMdId are synchronized on the class, so calls to them do
 * not overlap.
 */
package com.torrino.sjmsdk.core.DeviceId;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.torrino.sjmsdk.utils.DeviceHelper;

import identifier.DeviceIdentifier;
import storage.LocalStorage;

import java.util.UUID;

public class SjmDeviceId {
    public static synchronized String getDeviceId(Context context) {

        String deviceIDString="";
        int android_sdk_version=android.os.Build.VERSION.SDK_INT;
        // Below API 29 the IMEI is tried first, and the stored OAID is used only when it comes
        // back empty. From API 29 on, only the OAID is used. For example, SDK_INT 28 with no IMEI
        // returns the OAID, or "" if none is stored.
        if (android_sdk_version<29)
        {
            deviceIDString = getImei( context);
            if (TextUtils.isEmpty(deviceIDString))
            {
                deviceIDString =getOaid(context);
            }
        }else {
            deviceIDString =getOaid(context);
        }
        return deviceIDString;
    }

    public static String getOaid(Context context){
        String oaIdString="";
        // This method only reads the value stored under "oaId"; anything empty there yields "".
        String tmpStr = LocalStorage.getInstance(context).getString("oaId");
        if (!TextUtils.isEmpty(tmpStr)) {
            oaIdString = tmpStr;
        }
        return oaIdString;
    }

    public static synchronized String getSimSerialNumber(Context context) {
        String simNumber = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            // Without READ_PHONE_STATE the result stays "". With it, the TelephonyManager value is
            // returned as is.
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                simNumber = tm.getSimSerialNumber();
            }
        } catch (Exception e) {
        }
        return simNumber;
    }

    private static String SJM_UUID_SP_NAME = "SJM_CONFIG_UUID";
    private static String SJM_UUID_KEY = "SJM_UUID_VALUE";

    public static String getDeviceUUID(Context context) {
        String uuidVal = "";
        SharedPreferences sp = null;
        try {
            sp = context.getSharedPreferences(SJM_UUID_SP_NAME, Context.MODE_PRIVATE);
            uuidVal = sp.getString(SJM_UUID_KEY, "");
        } catch (Exception e) {
        }
        // A stored non-empty value wins, so once an ID is saved, the same one comes back on every
        // call.
        if (uuidVal.length() > 0) {
            return uuidVal;
        }
        //重新生成并保存

        uuidVal = UUID.randomUUID().toString().replace("-", "").toLowerCase();
        // If the preferences could not be opened, the new ID is still returned but not saved, so
        // the next call produces a different one.
        if (sp != null) {
            try {
                sp.edit().putString(SJM_UUID_KEY, uuidVal).apply();
            } catch (Exception e) {
            }
        }
        // The result is 32 lowercase hex characters: a 36-character UUID with its four dashes
        // removed.
        return uuidVal;
    }

    public static synchronized String getMdId(Context context) {
        // Try using a few things
        String deviceID = "";
        DeviceHelper.DeviceInfo deviceInfo = DeviceHelper.getInstance().getDeviceInfo();
        try {
            // The SIM serial is read only if DeviceHelper allows phone-state reads and the process
            // holds READ_PHONE_STATE.
            if (deviceInfo.canReadPhoneState()) {
                TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null && context.checkPermission( "android.permission.READ_PHONE_STATE",Process.myPid(),Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                        deviceID = tm.getSimSerialNumber();

                }
            }
        } catch (Throwable e) {
        }

        try {
            // Each later source is tried only while the value is null, empty or the literal
            // "unknown". The chain runs SIM serial, Build.SERIAL, DeviceIdentifier, Android ID,
            // then getDeviceId.
            if (deviceID == null || deviceID.equals("") || deviceID.equals("unknown")) {
                deviceID = Build.SERIAL;
                if(deviceInfo.canReadPhoneState()){

                }
            }
            if (deviceID == null || deviceID.equals("") || deviceID.equals("unknown")) {
                deviceID=DeviceIdentifier.getId(context);
            }
            if (deviceID == null || deviceID.equals("") || deviceID.equals("unknown")) {
                if(deviceInfo.canReadPhoneState()){
                    deviceID=deviceInfo.getAndroidId();

                }
                else {
                    deviceID=deviceInfo.getAndroidId();
                }
            }
            if (deviceID == null || deviceID.equals("") || deviceID.equals("unknown")) {
                deviceID=getDeviceId(context);
            }
        } catch (Throwable e2) {
            // Any throwable in the fallback chain yields "".
            deviceID = "";
        }
        return deviceID;
    }

    public static String getImei(Context context){
        String imeinString="";
        try {
            // A cached non-empty IMEI is returned without querying the device again.
            String tmpStr = LocalStorage.getInstance(context).getString("imei");
            if (!TextUtils.isEmpty(tmpStr)) {
                imeinString = tmpStr;
            } else {
                DeviceHelper.DeviceInfo deviceInfo = DeviceHelper.getInstance().getDeviceInfo();
                if (deviceInfo.canReadPhoneState()) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    //检测是否有权限
                    int permission=ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
                    // Without it, "" is returned and nothing is stored.
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        return "";
                    }
                    String deviceId = telephonyManager.getDeviceId();
                    imeinString = deviceId;
                } else {
                    // When DeviceHelper does not allow phone-state reads, its own IMEI is used,
                    // falling back to the first entry of its IMEI list.
                    imeinString =  deviceInfo.getImei();
                    if (TextUtils.isEmpty(imeinString)) {
                        String[] deviceIds = deviceInfo.getImeis();
                        if (deviceIds != null && deviceIds.length > 0) {
                            imeinString = deviceIds[0];
                        }
                    }
                }
                // Whatever was found is stored. Only a non-empty cached value short-circuits, so
                // an empty result is looked up again on the next call.
                LocalStorage.getInstance(context).putString("imei", imeinString);
            }
        }
        catch (Exception e){
            // Any exception, including one from a missing TelephonyManager, makes the result ""
            // and skips the cache write.
            imeinString = "";
        }
        return imeinString;
    }
}
