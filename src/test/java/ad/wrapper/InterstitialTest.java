/*
 * Checks interstitial ads: which kind is shown for a unit, how a preloaded unit waits for show,
 * and how no-fill moves to the next unit until one error is heard. Each ad reports to the Recorder
 * from the base class. The latest shown ad is taken from the service so the test can click it and
 * see where its view was attached.
 */
package ad.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.torrino.sjmsdk.SjmAdHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ad.api.InterstitialAd;
import adservice.AdService;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest extends AdTestBase {

    private AdService.Ad lastShown() {
        // The last entry in the service's shown list is the ad most recently put on screen.
        return AdService.shown().get(AdService.shown().size() - 1);
    }

    @Test
    public void ttUnitWithIsChapinShowsAVideoInterstitialOverTheActivity() {
        InterstitialAd ad = SjmAdHolder.INSTANCE.getAdImpl().createInterstitialAd(activity, "interstitial", app);
        // Calling show before the answer makes the ad load and then show when the answer arrives.
        ad.show(activity);
        answer();
        assertEquals("TT video interstitial", lastShown().title);
        lastShown().getView(activity).performClick();
        // Destroying the shown ad is what gives "close".
        ad.destroy();

        assertEquals(Arrays.asList("loaded", "show", "click", "close"), app.heard);
    }

    @Test
    public void preloadedBdUnitWaitsForShowAndIsTheKindItsIsChapinNames() {
        InterstitialAd ad = SjmAdHolder.INSTANCE.getAdImpl().createInterstitialAd(activity, "interstitial_bd", app);
        answer();
        // Two windows pass and only "loaded" is heard: this unit loads on creation but shows
        // nothing until show is called.
        answer();
        assertEquals(Arrays.asList("loaded"), app.heard);
        ad.show(activity);
        assertEquals("BD template interstitial", lastShown().title);
    }

    @Test
    public void noFillRotatesToTheNextUnitThenEndsInOneError() {
        AdService.setNoFill("tt_interstitial_1");
        SjmAdHolder.INSTANCE.getAdImpl().createInterstitialAd(activity, "interstitial", app).show(activity);
        answer();
        answer();
        assertEquals("gdt interstitial", lastShown().title);

        Recorder other = new Recorder();
        AdService.setNoFill("tt_interstitial_1", "gdt_interstitial_1");
        SjmAdHolder.INSTANCE.getAdImpl().createInterstitialAd(activity, "interstitial", other).show(activity);
        // Three windows cover the two no-fill units, after which a single error 5004 is heard.
        idle(AdService.LATENCY_MS * 3);
        assertEquals(Arrays.asList("error 5004"), other.heard);

        Recorder preloaded = new Recorder();
        AdService.setNoFill("bd_interstitial_1");
        InterstitialAd ad = SjmAdHolder.INSTANCE.getAdImpl().createInterstitialAd(activity, "interstitial_bd", preloaded);
        answer();
        answer();
        assertEquals(Arrays.asList("loaded"), preloaded.heard);
        Activity showIn = Robolectric.buildActivity(Activity.class).setup().get();
        // The preloaded ad is shown in a different activity than the one it was created in.
        ad.show(showIn);
        assertEquals("ks interstitial", lastShown().title);
        // The view is attached to the content view of the activity passed to show.
        assertSame(showIn.findViewById(android.R.id.content), lastShown().getView(showIn).getParent());

        Recorder none = new Recorder();
        SjmAdHolder.INSTANCE.getAdImpl().createInterstitialAd(activity, "nowhere", none);
        assertEquals(Arrays.asList("error 999999"), none.heard);
    }
}
