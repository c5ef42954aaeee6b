/*
 * Drives the native, native-list and native-movie ad paths end to end against the stubbed ad
 * service, under Robolectric's paused main looper. Each test creates an ad through the SDK holder,
 * loads it, then advances the looper so the service's delayed answer arrives. One Rec instance
 * collects every listener callback for assertions. Probe reaches into NativeAdImpl to feed errors
 * straight into its error handling, with a chosen ad id and loading state.
 */
package natives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.torrino.sjmsdk.SjmAdHolder;
import com.torrino.sjmsdk.SjmSdk;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdData;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdListListener;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdListener;
import com.torrino.sjmsdk.ad.natives.SjmNativeMoiveAdListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adservice.AdService;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private Activity activity;
    private final Rec rec = new Rec();

    @Before
    public void setUp() {
        // An empty call clears every no-fill id, so each test starts with all networks filling.
        AdService.setNoFill();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK needs the config of a known app id; an unknown one makes the config server
        // throw.
        SjmSdk.init(activity, "sjm_demo_app");
        // Idling zero runs only tasks already due, such as any posted during init.
        idle(0);
    }

    @After
    public void tearDown() {
        AdService.setNoFill();
    }

    @Test
    public void nativeAdDataArrivesAndReportsItsClick() {
        SjmAdHolder.INSTANCE.getAdImpl().createNativeAd(activity, "native", rec).loadAd();
        // The service answers after LATENCY_MS, so advancing exactly that long delivers the load.
        idle(AdService.LATENCY_MS);
        // A stub ad's title is platform, a space, then kind, so this checks the kind requested was
        // native.
        assertTrue(rec.data.getTitle().endsWith(" native"));
        rec.data.onClicked();
        // The click is reported synchronously, so it must be the newest stats event.
        assertEquals("Event_Click", AdService.events().get(AdService.events().size() - 1).optString("name"));
    }

    @Test
    public void nativeListOfThreeArrives() {
        SjmAdHolder.INSTANCE.getAdImpl().createNativeListAd(activity, "native", rec).loadAds(3);
        idle(AdService.LATENCY_MS);
        // The service builds max(count, 1) ads, here three.
        assertEquals(3, rec.list.size());
    }

    @Test
    public void movieAdPlaysToCompletionInItsContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ad.api.NativeMovieAd movie = SjmAdHolder.INSTANCE.getAdImpl().createNativeMovieAd(activity, container, "native", rec);
        movie.loadAd();
        idle(AdService.LATENCY_MS);
        // Playing twice must not add a second view or repeat callbacks, as the child count and
        // call list below check.
        movie.play();
        movie.play();
        container.getChildAt(0).performClick();
        // Advancing PLAY_MS fires the completion the stub schedules when an ad is shown.
        idle(AdService.PLAY_MS);
        assertEquals(1, container.getChildCount());
        assertEquals("[load, shown, clicked, completed]", rec.calls.toString());
    }

    @Test
    public void noFillReachesListenerAndItsAdIdIsPassedOver() {
        AdService.setNoFill("gdt_native_1");
        SjmAdHolder.INSTANCE.getAdImpl().createNativeAd(activity, "native", rec).loadAd();
        idle(AdService.LATENCY_MS);
        assertEquals(AdService.NO_FILL, rec.error.getErrorCode());
        // After no fill on the gdt id, the position's current config has moved on to the tt id.
        assertEquals("tt_native_1", SjmSdkConfig.instance().getAdConfig("native", "NativeAD").adId);
    }

    @Test
    public void handleErrorGoesToErrorCallbackWhileLoadingThenToListener() {
        Probe probe = new Probe(activity, rec);
        List<SjmAdError> callback = new ArrayList<SjmAdError>();
        probe.errorCallback = (adId, requestId, error) -> callback.add(error);
        // While loading, errors go to errorCallback and the listener must stay untouched.
        probe.isLoading = true;
        probe.error("x", 1, "loading");
        assertNull(rec.error);
        probe.isLoading = false;
        probe.error("x", 2, "loaded");
        assertEquals(1, callback.size());
        assertEquals(2, rec.error.getErrorCode());
    }

    @Test
    public void error6000LimitsOnlyWithAKnownSubCode() throws Exception {
        // Three gdt entries give the position somewhere to move to when an ad id is limited.
        SjmSdkConfig.instance().setPositions(new JSONObject("{p:{NativeAD:["
                + "{platform:gdt,adId:a6000},{platform:gdt,adId:b6000},{platform:gdt,adId:c6000}]}}"));
        Probe probe = new Probe(activity, rec);
        probe.isLoading = true;
        probe.error("a6000", 6000, "code 106001");
        probe.error("b6000", 6000, "code 100134");
        // Only b6000 is accepted here, so the two sub-codes must not both leave the position on
        // the same ad id.
        assertEquals("b6000", SjmSdkConfig.instance().getAdConfig("p", "NativeAD").adId);
        // Puts back the demo app's positions so later tests see the normal config.
        SjmSdkConfig.instance().setPositions(AdService.config("sjm_demo_app"));
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms, running every delayed post due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static class Probe extends NativeAdImpl {
        Probe(Activity activity, SjmNativeAdListener listener) {
            super(activity, "native", listener);
        }

        void error(String adId, int code, String message) {
            // handleError reads the current adId, so it is set first.
            this.adId = adId;
            handleError(new SjmAdError(code, message));
        }
    }

    /**
     * Implements all three listener interfaces so one recorder serves every test; calls keeps the
     * order of the lifecycle callbacks.
     */
    static class Rec implements SjmNativeAdListener, SjmNativeAdListListener, SjmNativeMoiveAdListener {
        final List<String> calls = new ArrayList<String>();
        SjmNativeAdData data;
        List<SjmNativeAdData> list;
        SjmAdError error;

        public void onSjmNativeAdLoaded(SjmNativeAdData adData) { data = adData; }
        public void onSjmNativeAdLoaded(List<SjmNativeAdData> adDatas) { list = adDatas; }
        public void onSjmAdError(SjmAdError adError) { error = adError; }
        public void onSjmAdLoad() { calls.add("load"); }
        public void onSjmAdShown() { calls.add("shown"); }
        public void onSjmAdClicked() { calls.add("clicked"); }
        public void onSjmVideoCompleted() { calls.add("completed"); }
        public void onSjmVideoSkip() { calls.add("skip"); }
    }
}
