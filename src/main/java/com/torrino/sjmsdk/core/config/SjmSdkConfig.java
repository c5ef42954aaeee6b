package com.torrino.sjmsdk.core.config;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The app's placement config: for each position id and ad type, the position's ad units in order.
 */
public class SjmSdkConfig {
    private static final SjmSdkConfig INSTANCE = new SjmSdkConfig();
    /**
     * Starts empty, so every lookup returns null until setPositions is called.
     */
    private JSONObject positions = new JSONObject();
    /** Ad ids the networks have limited, with the code and sub-code that limited them. */
    private final Map<String, String> adIdLimits = new HashMap<String, String>();

    public static SjmSdkConfig instance() {
        return INSTANCE;
    }

    /**
     * Takes the config server's answer: {posId: {adType: [unit, ...]}}.
     */
    public synchronized void setPositions(JSONObject positions) {
        // Replaces the whole map. Must not be null, because lookups dereference it without a
        // check.
        this.positions = positions;
    }

    /**
     * The position's first usable unit, or null.
     */
    public AdUnitConfig getAdConfig(String posId, String adType) {
        // Passes no tried set, so only units that are invalid or limited are skipped.
        return getAdConfigLunXun(posId, adType, null, null);
    }

    /**
     * The position's next usable unit whose ad id is not in triedAdIds, or null when all were tried.
     */
    public synchronized AdUnitConfig getAdConfigLunXun(String posId, String adType, HashSet<String> triedAdIds, String oldPlatform) {
        // An unknown posId or adType gives null rather than an exception.
        JSONObject position = positions.optJSONObject(posId);
        JSONArray units = position == null ? null : position.optJSONArray(adType);
        for (int i = 0; units != null && i < units.length(); i++) {
            // An entry that is not an object becomes an empty unit, which isValid rejects.
            AdUnitConfig unit = new AdUnitConfig(units.optJSONObject(i));
            // Array order is priority: the first unit that is valid, not limited and not yet tried
            // wins. oldPlatform is not looked at.
            if (unit.isValid() && !adIdLimits.containsKey(unit.adId)
                    && (triedAdIds == null || !triedAdIds.contains(unit.adId))) {
                return unit;
            }
        }
        return null;
    }

    public synchronized void addAdIdLimit(String adId, int code, int subCode) {
        // Stored as "code:subCode", e.g. 5 and 2 give "5:2". A repeat overwrites the earlier
        // entry, and the id stays excluded for this instance's lifetime.
        adIdLimits.put(adId, code + ":" + subCode);
    }

    public static class AdUnitConfig {
        public String adId;
        public String platform;
        public JSONObject params;
        public int initFlag;
        public int enableFlag;
        public int loadOption;
        /** The platform's interface type; gdt native express builds nothing when it is 2. */
        public int interfaceType;
        /** 1 loads the ad before it is asked to show. */
        public int preload;
        /** Milliseconds the network has to answer; 0 waits as long as it takes. */
        public int timeout;

        AdUnitConfig(JSONObject unit) {
            if (unit == null) {
                unit = new JSONObject();
            }
            adId = unit.optString("adId");
            platform = unit.optString("platform");
            // Null when the unit has no params object.
            params = unit.optJSONObject("params");
            initFlag = unit.optInt("initFlag");
            // Defaults to 1 when absent; the other ints default to 0.
            enableFlag = unit.optInt("enableFlag", 1);
            loadOption = unit.optInt("loadOption");
            interfaceType = unit.optInt("interfaceType");
            preload = unit.optInt("preload");
            timeout = unit.optInt("timeout");
        }

        public boolean isValid() {
            // optString gives "" for a missing key, so a unit without adId or platform is
            // rejected.
            return !TextUtils.isEmpty(adId) && !TextUtils.isEmpty(platform);
        }
    }
}
