/*
 * Checks banner and full-screen video ads made through the SDK's ad factory. Each ad reports to
 * the shared Recorder, and the test moves the looper clock so the networks can answer. It also
 * checks two failure paths: rotation to the next unit when a unit gets no fill, and a position
 * that has no config.
 */
package ad.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import com.torrino.sjmsdk.SjmAdHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ad.api.BannerAd;
import ad.api.FullScreenVideoAd;
import adservice.AdService;

@RunWith(RobolectricTestRunner.class)
public class BannerFullScreenTest extends AdTestBase {

    @Test
    public void bannerShowsInTheAppsContainer() {
        BannerAd banner = SjmAdHolder.INSTANCE.getAdImpl().createBannerAd(activity, "banner", app, container);
        banner.loadAd();
        answer();

        // The loaded banner puts a TextView carrying the ad's title into the app's container.
        TextView placeholder = (TextView) container.getChildAt(0);
        assertEquals("gdt banner", placeholder.getText().toString());
        placeholder.performClick();
        // Hiding the banner hides the container the app passed in.
        banner.setVisibility(View.GONE);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(Arrays.asList("loaded", "show", "click"), app.heard);
    }

    @Test
    public void fullScreenVideoShowsPlaysAndCloses() {
        FullScreenVideoAd ad = SjmAdHolder.INSTANCE.getAdImpl().createFullScreenVideoAd(activity, "fullscreen", app);
        ad.loadAd();
        answer();
        ad.showAd();
        // The most recently shown ad is the one just opened, so the test can close it by hand.
        AdService.Ad shown = AdService.shown().get(AdService.shown().size() - 1);
        assertEquals("ks full screen video", shown.title);
        // Letting PLAY_MS pass is what produces "complete" before the close.
        idle(AdService.PLAY_MS);
        shown.close();

        assertEquals(Arrays.asList("loaded", "show", "complete", "close"), app.heard);
    }

    @Test
    public void failingPlatformRotatesToTheNextUnitAndTheLastErrorIsHeardOnce() {
        AdService.setNoFill("gdt_banner_1");
        SjmAdHolder.INSTANCE.getAdImpl().createBannerAd(activity, "banner", app, container).loadAd();
        answer();
        // Two windows: the gdt unit's no-fill answer, then the tt unit that is tried next.
        answer();
        assertEquals("TT banner", ((TextView) container.getChildAt(0)).getText().toString());

        Recorder other = new Recorder();
        AdService.setNoFill("gdt_banner_1", "tt_banner_1", "mtg_banner_1");
        SjmAdHolder.INSTANCE.getAdImpl().createBannerAd(activity, "banner", other, container).loadAd();
        idle(AdService.LATENCY_MS * 4);
        // With all three units out, one error 5004 is heard and no other callback.
        assertEquals(Arrays.asList("error 5004"), other.heard);

        // A next unit that builds no adapter leaves none; the failed one is not asked again under its name.
        AdService.setNoFill("gdt_banner_1");
        SjmAdHolder.INSTANCE.getAdImpl().createBannerAd(activity, "banner_unknown", new Recorder(), container).loadAd();
        idle(AdService.LATENCY_MS * 4);
        for (JSONObject event : AdService.events()) {
            assertNotEquals("xx", event.optString("platform"));
        }
    }

    @Test
    public void positionWithoutConfigReports999999() {
        SjmAdHolder.INSTANCE.getAdImpl().createFullScreenVideoAd(activity, "nowhere", app);
        // The error arrives on creation, before any loadAd and with no looper time.
        assertEquals(Arrays.asList("error 999999"), app.heard);
    }
}
