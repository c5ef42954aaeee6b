/*
 * Packs an ad event's fields into one JSON object and hands it to AdService.report. An exception
 * from building or sending is printed and not rethrown, so a reporting failure does not stop the
 * ad's own flow.
 */
package ad.adapter;

import android.app.Activity;

import org.json.JSONObject;

import ad.event.AdEvent;
import adservice.AdService;

/**
 * Base of every ad: sends the ad's events to the stats server.
 */
public class AdBaseAdapter {

    public AdBaseAdapter() {
    }

    public void reportEvent(Activity activity, AdEvent event) {
        try {
            // Each put copies one AdEvent field under a fixed key; JSONObject.put with a null
            // value removes the key, so null fields are left out.
            JSONObject json = new JSONObject();
            json.put("name", event.name);
            json.put("detail", event.detail);
            json.put("adType", event.adType);
            json.put("platform", event.platform);
            json.put("posId", event.posId);
            json.put("adId", event.adId);
            json.put("requestId", event.requestId);
            json.put("placementId", event.placementId);
            json.put("source", event.source);
            json.put("unitId", event.unitId);
            AdService.report(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
