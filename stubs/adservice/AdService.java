// Stand-in for the outside services the SDK talks to: the ad networks, the SDK's config server and
// its stats server. Not a real network: ads are plain placeholder views, answered on the main looper.
package adservice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdService {
    public static final int NO_FILL = 5004;
    public static final int TIMEOUT = 5012;
    /** How long a network takes to answer a request. */
    public static final long LATENCY_MS = 200;
    /** How long a video plays, and how long a splash stays. */
    public static final long PLAY_MS = 5000;

    private static final Set<String> STARTED = Collections.synchronizedSet(new HashSet<String>());
    private static final Set<String> NO_FILL_IDS = Collections.synchronizedSet(new HashSet<String>());
    private static final List<JSONObject> EVENTS = Collections.synchronizedList(new ArrayList<JSONObject>());
    private static final List<Ad> SHOWN = Collections.synchronizedList(new ArrayList<Ad>());
    private static final Map<String, Integer> TASKS = Collections.synchronizedMap(new HashMap<String, Integer>());

    private AdService() {
    }

    /** The config server: the app's placement config, or an IOException for an app id it doesn't know. */
    public static JSONObject config(String appId) throws Exception {
        JSONObject apps = new JSONObject(read("apps.json"));
        if (appId == null || !apps.has(appId)) {
            throw new IOException("unknown app id: " + appId);
        }
        return apps.getJSONObject(appId);
    }

    /** A platform SDK starts with the app's id on its network. */
    public static void start(String platform, String appId) {
        STARTED.add(platform);
    }

    /** The networks have no fill for these ad ids from now on (a test's or the example's own call). */
    public static void setNoFill(String... adIds) {
        NO_FILL_IDS.clear();
        Collections.addAll(NO_FILL_IDS, adIds);
    }

    /** The stats server keeps each event it receives. */
    public static void report(JSONObject event) {
        EVENTS.add(event);
    }

    public static List<JSONObject> events() {
        return EVENTS;
    }

    /** The ads showing now, oldest first. */
    public static List<Ad> shown() {
        return SHOWN;
    }

    /** Tasks that were submitted or updated, by "adId/userId/taskId", with their last status. */
    public static Map<String, Integer> tasks() {
        return TASKS;
    }

    public static void saveTask(String adId, String userId, String taskId, int status) {
        TASKS.put(adId + "/" + userId + "/" + taskId, status);
    }

    /**
     * Asks a network for count ads of a kind, with the request's options. The answer comes later on
     * the main looper: the ads, or NO_FILL, or TIMEOUT when timeoutMs is above 0 and shorter than
     * the network takes.
     */
    public static void request(final String platform, final String adId, final String kind, final int count,
                               long timeoutMs, final JSONObject options, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final boolean[] answered = {false};
        if (timeoutMs > 0) {
            main.postDelayed(new Runnable() {
                public void run() {
                    if (!answered[0]) {
                        answered[0] = true;
                        callback.onError(TIMEOUT, "timeout: " + platform + " " + adId);
                    }
                }
            }, timeoutMs);
        }
        main.postDelayed(new Runnable() {
            public void run() {
                if (answered[0]) {
                    return;
                }
                answered[0] = true;
                if (NO_FILL_IDS.contains(adId)) {
                    callback.onError(NO_FILL, "no fill: " + platform + " " + adId);
                    return;
                }
                List<Ad> ads = new ArrayList<Ad>();
                for (int i = 0; i < Math.max(count, 1); i++) {
                    ads.add(new Ad(platform, adId, kind, options, callback));
                }
                callback.onLoad(ads);
            }
        }, LATENCY_MS);
    }

    /** What a network tells the SDK about a request and then about each of its ads. */
    public interface Callback {
        void onLoad(List<Ad> ads);

        void onError(int code, String message);

        default void onShow(Ad ad) {
        }

        default void onClick(Ad ad) {
        }

        default void onComplete(Ad ad) {
        }

        default void onClose(Ad ad) {
        }
    }

    /** One ad: a solid placeholder with its title, in its kind's colour. */
    public static final class Ad {
        public final String platform;
        public final String adId;
        public final String kind;
        public final String title;
        /** The options the request carried. */
        public final JSONObject options;
        private final Callback callback;
        private View view;

        Ad(String platform, String adId, String kind, JSONObject options, Callback callback) {
            this.platform = platform;
            this.adId = adId;
            this.kind = kind;
            this.title = platform + " " + kind;
            this.options = options;
            this.callback = callback;
        }

        public View getView(Context context) {
            if (view == null) {
                TextView text = new TextView(context);
                text.setText(title);
                text.setTextColor(Color.WHITE);
                text.setBackgroundColor(color(kind));
                text.setGravity(Gravity.CENTER);
                text.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        callback.onClick(Ad.this);
                    }
                });
                view = text;
            }
            return view;
        }

        /** Shows the ad filling parent. */
        public void show(ViewGroup parent) {
            parent.addView(getView(parent.getContext()), new ViewGroup.LayoutParams(-1, -1));
            shown();
        }

        /** Shows the ad over the whole activity. */
        public void showOver(Activity activity) {
            show((ViewGroup) activity.findViewById(android.R.id.content));
        }

        /** The ad's view has been put on screen: a video starts playing, a splash counts down. */
        public void shown() {
            SHOWN.add(this);
            callback.onShow(this);
            boolean plays = kind.contains("video") || kind.equals("voice");
            if (plays || kind.equals("splash")) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        if (!SHOWN.contains(Ad.this)) {
                            return;
                        }
                        if (kind.equals("splash")) {
                            close();
                        } else {
                            callback.onComplete(Ad.this);
                        }
                    }
                }, PLAY_MS);
            }
        }

        /** The person closes the ad. */
        public void close() {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            SHOWN.remove(this);
            callback.onClose(this);
        }
    }

    static int color(String kind) {
        if (kind.contains("video") || kind.equals("voice")) {
            return 0xFF2E7D32;
        } else if (kind.contains("interstitial")) {
            return 0xFF6A1B9A;
        } else if (kind.contains("express")) {
            return 0xFFEF6C00;
        } else if (kind.contains("native")) {
            return 0xFF00838F;
        } else if (kind.equals("splash")) {
            return 0xFFC62828;
        } else if (kind.contains("content")) {
            return 0xFF37474F;
        }
        return 0xFF1565C0;
    }

    private static String read(String name) throws IOException {
        InputStream in = AdService.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("missing " + name);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
