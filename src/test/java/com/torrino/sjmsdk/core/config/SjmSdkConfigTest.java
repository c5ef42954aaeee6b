/*
 * Checks how the SDK config picks an ad unit for a position. The position helper writes one
 * position "p" whose BannerAD list starts with a gdt entry without adId, followed by a gdt unit
 * for each id given. The tests then ask for the first unit, for the next unit while skipping ids
 * already tried, and for the result once an id has a limit set.
 */
package com.torrino.sjmsdk.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SjmSdkConfigTest {
    /**
     * The config is the SDK's single instance, so each test calls position before looking anything
     * up.
     */
    private final SjmSdkConfig config = SjmSdkConfig.instance();

    private void position(String... adIds) throws Exception {
        StringBuilder units = new StringBuilder();
        for (String adId : adIds) {
            units.append(units.length() == 0 ? "" : ",").append("{\"platform\":\"gdt\",\"adId\":\"").append(adId).append("\"}");
        }
        // For ("a1", "a2") this sets BannerAD to [{gdt}, {gdt, a1}, {gdt, a2}].
        config.setPositions(new JSONObject("{\"p\":{\"BannerAD\":[{\"platform\":\"gdt\"}," + units + "]}}"));
    }

    @Test
    public void firstUsableUnitThenRotationSkipsTriedIdsAndEndsInNull() throws Exception {
        position("a1", "a2");
        // The entry without adId is passed over, so a1 is returned.
        assertEquals("a1", config.getAdConfig("p", "BannerAD").adId);
        // A kind the position does not list gives null.
        assertNull(config.getAdConfig("p", "SplashAD"));

        HashSet<String> tried = new HashSet<>(List.of("a1"));
        // With a1 already tried, the lookup for gdt returns a2.
        assertEquals("a2", config.getAdConfigLunXun("p", "BannerAD", tried, "gdt").adId);
        tried.add("a2");
        // Once every id has been tried the lookup gives null.
        assertNull(config.getAdConfigLunXun("p", "BannerAD", tried, "gdt"));
    }

    @Test
    public void limitedAdIdIsPassedOverByBothLookups() throws Exception {
        position("limited1", "b2");
        config.addAdIdLimit("limited1", 5004, 0);
        // After the limit is set on limited1, both lookups return b2, even with nothing tried and
        // no platform given.
        assertEquals("b2", config.getAdConfig("p", "BannerAD").adId);
        assertEquals("b2", config.getAdConfigLunXun("p", "BannerAD", new HashSet<String>(), null).adId);
    }
}
