package ad.adapter;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import ad.event.AdEvent;
import ad.event.AdEventBuilder;
import adservice.AdService;

/**
 * The work every ad a network serves shares: its request, the network's answer and its events.
 */
public abstract class NetworkAdAdapter extends AdBaseAdapter implements AdService.Callback {
    public String adType;
    /** The network's ad id. */
    protected String adId;
    protected String platform;
    public String posId;
    /**
     * One event object is used for every report, and report overwrites its fields each time.
     */
    protected final AdEvent event;
    /** What the request tells the network beside the ad id: the unit's params and the adapter's own values. */
    protected final JSONObject options = new JSONObject();
    /**
     * Held weakly so the adapter does not keep a finished activity alive; getActivity then returns
     * null.
     */
    private final WeakReference<Activity> activityRef;

    protected NetworkAdAdapter(Activity activity, String adType, String adId) {
        this.activityRef = new WeakReference<Activity>(activity);
        this.adType = adType;
        this.adId = adId;
        // posId starts as the given id. setAdInfo changes posId and platform, and useUnit changes
        // adId and platform.
        this.posId = adId;
        this.event = new AdEventBuilder(null, adId);
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public void setAdInfo(String platform, String posId) {
        this.platform = platform;
        this.posId = posId;
    }

    /**
     * Takes the position's first usable unit as this ad's platform and ad id; without one, reports
     * 999999 and answers false.
     */
    protected boolean useUnit() {
        // Looked up by the current posId and adType.
        SjmSdkConfig.AdUnitConfig config = SjmSdkConfig.instance().getAdConfig(posId, adType);
        if (config == null) {
            // Goes through the adapter's own error path, which may hand the error to a loader
            // instead of the app.
            onSjmAdError(new SjmAdError(999999, "\u672a\u627e\u5230\u5e7f\u544a\u4f4d"));
            return false;
        }
        adId = config.adId;
        platform = config.platform;
        return true;
    }

    /** Asks the network for count ads of a kind; with timeout above 0 a later answer fails. */
    protected void request(String kind, int count, int timeout) {
        // The start event is reported before the request, so it is reported even when the request
        // fails.
        report("Event_Start", "onSjmAdStart");
        AdService.request(platform, adId, kind, count, timeout, options, this);
    }

    /** The unit's params, for the adapters that implement ConfigurableAdapter. */
    public void setExtra(JSONObject params) {
        // A null params adds nothing. A key already set as an option has its value replaced.
        for (Iterator<String> keys = params == null ? null : params.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            setOption(key, params.opt(key));
        }
    }

    protected void setOption(String name, Object value) {
        try {
            // JSONObject.put throws for a null name or a non-finite number; that value is printed
            // and skipped.
            options.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void report(String name, String detail) {
        event.adType = adType;
        event.platform = platform;
        event.posId = posId;
        event.adId = adId;
        event.setEvent(name, detail);
        // getActivity may be null here.
        reportEvent(getActivity(), event);
    }

    public abstract void onSjmAdError(SjmAdError adError);

    @Override
    public void onShow(AdService.Ad ad) {
        report("Event_Show", "onSjmAdShow");
    }

    @Override
    public void onClick(AdService.Ad ad) {
        report("Event_Click", "onSjmAdClick");
    }

    @Override
    public void onError(int code, String message) {
        SjmAdError error = new SjmAdError(code, message);
        // Every network error is reported as an event before the adapter routes it.
        report("Event_Error", error.toString());
        onSjmAdError(error);
    }
}
