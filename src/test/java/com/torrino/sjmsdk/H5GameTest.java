/*
 * Checks the H5 game flow from the app's side. startGame starts the SDK, creates an H5 content ad
 * for a fixed user and a listener that writes each callback to a list, then builds the game
 * activity from the intent that creation started. The tests check what that intent carries, what
 * the game's web view loads and which JavaScript objects it exposes, and that calls made through
 * those objects, the back key and exit reach the listener and finish the game.
 */
package com.torrino.sjmsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.torrino.sjmdaly.R;
import com.torrino.sjmsdk.js.SjmJSAdSdk;
import com.torrino.sjmsdk.js.SjmJSAppSdk;
import com.torrino.sjmsdk.js.SjmJSSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adservice.AdService;

@RunWith(RobolectricTestRunner.class)
public class H5GameTest {
    /**
     * The url the game is expected to open with for position "game".
     */
    private static final String URL = "https://game.localhost/index.html";
    private final List<String> heard = new ArrayList<>();
    /**
     * Kept so tests can read the extras the game activity was started with.
     */
    private Intent started;

    /** The app starts the game of position "game"; the game's activity comes up with what it was given. */
    private ActivityController<SjmGameActivity> startGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SjmSdk.init(activity, "sjm_demo_app");
        idle(0);
        // The user's id "u1" and points 50 come back in the intent and in each listener callback
        // that carries the user.
        SjmUser user = new SjmUser("u1", "Ann", "a.png", 50, "dev1");
        SjmAdHolder.INSTANCE.getAdImpl().createH5ContentAd(activity, user, new SjmH5ContentListener() {
            public void onSjmAdLoaded(String eventId) { heard.add("loaded " + eventId); }
            public void onSjmAdClick() { heard.add("click"); }
            public void onSjmAdReward(SjmUser user, int num) { heard.add("reward " + user.id + " " + num); }
            public void onSjmAdReward(String eventId) { heard.add("reward " + eventId); }
            public void onSjmAdTradeId(String eventId) { heard.add("trade " + eventId); }
            public void onSjmUserBehavior(String eventId) { heard.add("behavior " + eventId); }
            public void onGameExit(SjmUser user) { heard.add("exit " + user.id); }
            public void onFinishTasks(SjmUser user, int taskNum) { heard.add("tasks " + user.id + " " + taskNum); }
            public void onIntegralNotEnough(SjmUser user, int need) { heard.add("short " + user.id + " " + need); }
            public void onIntegralExpend(SjmUser user, int expend) { heard.add("spent " + user.id + " " + expend); }
        }, "game");
        // Creating the H5 ad starts the game activity; the intent is taken from the shadow rather
        // than run by the framework.
        started = shadowOf(activity).getNextStartedActivity();
        // The game activity is built from that same intent, so it sees exactly what the app sent.
        return Robolectric.buildActivity(SjmGameActivity.class, started).setup();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void gameOpensOnTheUnitsUrlAndBackEndsIt() {
        ActivityController<SjmGameActivity> game = startGame();
        assertEquals(SjmGameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u1", started.getStringExtra("uId"));
        assertEquals(50, started.getIntExtra("uIntegral", 0));
        assertEquals(URL, started.getStringExtra("url"));
        assertEquals("game", started.getStringExtra("adId"));
        assertEquals("sjm_demo_app", started.getStringExtra("appId"));
        assertNotNull(started.getStringExtra("deviceid"));

        ShadowWebView web = shadowOf((WebView) game.get().findViewById(R.id.sjm_gm_webView));
        assertEquals(URL, web.getLastLoadedUrl());
        // The page gets three JavaScript objects, one per name.
        assertTrue(web.getJavascriptInterface("SjmJSSdk") instanceof SjmJSSdk);
        assertTrue(web.getJavascriptInterface("SjmJSAdSdk") instanceof SjmJSAdSdk);
        assertTrue(web.getJavascriptInterface("SjmJSAppSdk") instanceof SjmJSAppSdk);

        game.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A full back press, down then up, ends the game.
        game.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs what the back press posted, so the exit callback has been heard before the checks.
        idle(0);
        // Exit reports the user's id, and only once.
        assertEquals(Arrays.asList("exit u1"), heard);
        assertTrue(game.get().isFinishing());
        game.destroy();
    }

    @Test
    public void pageEventsReachTheApp() {
        ActivityController<SjmGameActivity> game = startGame();
        ShadowWebView web = shadowOf((WebView) game.get().findViewById(R.id.sjm_gm_webView));
        SjmJSSdk sdk = (SjmJSSdk) web.getJavascriptInterface("SjmJSSdk");
        SjmJSAppSdk app = (SjmJSAppSdk) web.getJavascriptInterface("SjmJSAppSdk");
        // Each JavaScript method called here gives the listener callback at the matching place in
        // the expected list.
        sdk.tradeId("t1");
        sdk.userBehavior("b1");
        sdk.reward("r1");
        // The task, point-shortage and point-spend calls report the game's user, "u1", with the
        // given number.
        app.finishTasks(3);
        app.integralNotEnough(4);
        app.integralExpend(5);
        ((SjmJSAdSdk) web.getJavascriptInterface("SjmJSAdSdk")).showRewardVideoAd("reward", 7);
        // Lets the reward ad answer, which gives "loaded reward".
        idle(AdService.LATENCY_MS);
        AdService.shown().get(AdService.shown().size() - 1).getView(game.get()).performClick();
        // After the click, letting PLAY_MS pass gives the reward as "reward u1 7", the user and
        // the number from the page.
        idle(AdService.PLAY_MS);
        // Exit called from the page ends the game, like the back key.
        app.gameExit();
        idle(0);
        assertEquals(Arrays.asList("trade t1", "behavior b1", "reward r1", "tasks u1 3", "short u1 4", "spent u1 5",
                "loaded reward", "click", "reward u1 7", "exit u1"), heard);
        assertTrue(game.get().isFinishing());
        game.destroy();
    }
}
