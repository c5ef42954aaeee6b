/*
 * Gives each test an activity whose content is an empty FrameLayout and an SDK started with the
 * example's app id. Before each test the SDK is initialised and the main looper is run once; after
 * each test setNoFill is called again. Tests drive time by hand through idle and answer, because
 * Robolectric holds main-looper tasks until its clock is moved.
 */
package ad.wrapper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.torrino.sjmsdk.SjmSdk;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;

import adservice.AdService;

/** An app that has started the SDK with the example's app id. */
abstract class AdTestBase {
    Activity activity;
    FrameLayout container;
    /**
     * One Recorder per test object, so each test hears only its own callbacks.
     */
    final Recorder app = new Recorder();

    @Before
    public void startSdk() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        SjmSdk.init(activity, "sjm_demo_app");
        // Runs whatever init posted to the main looper before any test creates an ad.
        idle(0);
    }

    @After
    public void fillAll() {
        // Runs after every test, passing no ids, so a later test does not start from the no-fill
        // list an earlier one set.
        AdService.setNoFill();
    }

    static void idle(long ms) {
        // Moves the paused main-looper clock forward by ms and runs each task that falls due; with
        // 0 it runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the networks answer. */
    static void answer() {
        idle(AdService.LATENCY_MS);
    }
}
