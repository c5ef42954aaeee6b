/*
 * Checks native express ads: a single ad placed in the app's container at a set size, and a list
 * ad that hands over views. It also checks that a no-fill fallback keeps the size and count the
 * app asked for.
 */
package ad.wrapper;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.torrino.sjmsdk.SjmAdHolder;
import com.torrino.sjmsdk.ad.SjmSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ad.api.NativeExpressAd;
import ad.api.NativeExpressListAd;
import adservice.AdService;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressTest extends AdTestBase {

    @Test
    public void expressAdStandsInTheContainerAtItsSize() {
        NativeExpressAd ad = SjmAdHolder.INSTANCE.getAdImpl().createNativeExpressAd(activity, "express", app, container);
        ad.setSize(new SjmSize(300, 200));
        // The size is set before prepare, which starts the load.
        ad.prepare();
        answer();

        TextView placeholder = (TextView) container.getChildAt(0);
        assertEquals("gdt express", placeholder.getText().toString());
        // The placeholder's width equals the SjmSize width of 300.
        assertEquals(300, placeholder.getLayoutParams().width);
        placeholder.performClick();
        assertEquals(Arrays.asList("loaded", "show", "click"), app.heard);
    }

    @Test
    public void listHandsOverAsManyViewsAsEachLoadAdAsks() {
        NativeExpressListAd ad = SjmAdHolder.INSTANCE.getAdImpl().createNativeExpressListAd(activity, "express_list", app);
        answer();
        // Creating the list ad loads nothing until loadAd gives a count.
        assertEquals(Arrays.asList(), app.heard);
        ad.loadAd(3);
        answer();
        ad.loadAd(2);
        answer();
        // Each loadAd(n) yields one callback with n views: 3, then 2.
        assertEquals(Arrays.asList("loaded 3", "loaded 2"), app.heard);
    }

    @Test
    public void fallbackGetsTheSameSizeAndCount() {
        AdService.setNoFill("gdt_express_1", "gdt_express_list_1");
        NativeExpressAd ad = SjmAdHolder.INSTANCE.getAdImpl().createNativeExpressAd(activity, "express", app, container);
        ad.setSize(new SjmSize(320, 100));
        ad.prepare();
        Recorder list = new Recorder();
        SjmAdHolder.INSTANCE.getAdImpl().createNativeExpressListAd(activity, "express_list", list).loadAd(2);
        answer();
        // Two windows: the failing gdt units answer, then the fallbacks do.
        answer();

        View placeholder = container.getChildAt(0);
        assertEquals("ks express", ((TextView) placeholder).getText().toString());
        // The fallback's placeholder height is the 100 from SjmSize(320, 100).
        assertEquals(100, placeholder.getLayoutParams().height);
        assertEquals("TT express", ((TextView) list.views.get(0)).getText().toString());
        // The TT fallback still hands over the 2 views asked for.
        assertEquals(Arrays.asList("loaded 2"), list.heard);
    }
}
