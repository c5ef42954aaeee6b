package ad.adapter;

import org.json.JSONObject;

/**
 * A platform adapter that takes its unit's params from the config.
 */
public interface ConfigurableAdapter {
    /**
     * Each key in params becomes an option sent with the unit's requests.
     */
    void setExtra(JSONObject params);
}
