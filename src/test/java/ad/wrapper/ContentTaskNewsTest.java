/*
 * Checks content, express content, novel content, task and news ads from the ad factory. It builds
 * its own FragmentActivity with an id-bearing container, since content ads are shown through
 * fragment transactions, and does not use the shared base. Each listener callback is added to one
 * list: "loaded" on load and the bare error code on error. The tests move the main-looper clock by
 * hand so ads can answer and pending transactions run.
 */
package ad.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torrino.sjmsdk.SjmAdHolder;
import com.torrino.sjmsdk.SjmSdk;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmContentAdListener;
import com.torrino.sjmsdk.ad.SjmDwTaskListener;
import com.torrino.sjmsdk.ad.SjmExpressContentAdListener;
import com.torrino.sjmsdk.ad.SjmNewsListener;
import com.torrino.sjmsdk.ad.SjmNovelContentAdListener;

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

import ad.api.AdFactoryApi;
import ad.api.ContentAd;
import ad.api.DwTaskAd;
import ad.api.ExpressContentAd;
import ad.api.NewsAd;
import ad.dw.DwAdapter;
import adservice.AdService;
import cn.sealh.wapsdk.WapManager;

@RunWith(RobolectricTestRunner.class)
public class ContentTaskNewsTest {
    private final List<String> heard = new ArrayList<String>();
    private final Heard listener = new Heard();
    private FragmentActivity activity;
    private FrameLayout container;

    /**
     * One listener object stands in for all five listener kinds, so the order of callbacks across
     * kinds can be checked in one list.
     */
    class Heard implements SjmContentAdListener, SjmExpressContentAdListener, SjmNovelContentAdListener,
            SjmDwTaskListener, SjmNewsListener {
        public void onSjmAdLoaded() {
            heard.add("loaded");
        }

        public void onSjmAdError(SjmAdError adError) {
            // Errors are kept as the bare code, so the expected list compares plain numbers.
            heard.add(String.valueOf(adError.getErrorCode()));
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        // The fragment transactions below need the container to have a view id.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        SjmSdk.init(activity, "sjm_demo_app");
        idle(0);
    }

    @After
    public void tearDown() {
        AdService.setNoFill();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static AdFactoryApi ads() {
        return SjmAdHolder.INSTANCE.getAdImpl();
    }

    private static String placeholder(View holder) {
        // Each ad's view holds a TextView with the ad's title as its first child.
        return ((TextView) ((ViewGroup) holder).getChildAt(0)).getText().toString();
    }

    @Test
    public void contentShowsInTheAppsContainer() {
        ContentAd ad = ads().createContentAd(activity, listener, "content_bmh");
        ad.loadAd();
        idle(AdService.LATENCY_MS);
        // The content ad can be shown only after loadAd has been answered.
        ad.showInContainer(container.getId(), activity.getSupportFragmentManager());
        // Runs what the show posted to the main looper, so the fragment's view exists before it is
        // checked.
        idle(0);
        assertSame(container, ad.getFragment().getView().getParent());
        assertEquals("BMH content", placeholder(ad.getFragment().getView()));
        assertEquals(List.of("loaded"), heard);
    }

    @Test
    public void expressContentFillsItsFragment() {
        ExpressContentAd ad = ads().createExpressContentAd(activity, listener, "content");
        ad.loadAd();
        // The test adds the express fragment itself with commitNow, before the ad has loaded; the
        // load answer then fills that fragment.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), ad.getFragment()).commitNow();
        idle(AdService.LATENCY_MS);
        assertEquals("ks express content", placeholder(ad.getFragment().getView()));
        assertEquals(List.of("loaded"), heard);
    }

    @Test
    public void novelContentStandsInTheContainer() {
        // setAdView alone starts the novel ad; the test makes no loadAd call.
        ads().createNovelContentAd(activity, listener, "novel").setAdView(container);
        idle(AdService.LATENCY_MS);
        assertEquals("bdnovel novel content", placeholder(container));
        List<AdService.Ad> shown = AdService.shown();
        // The config's sub-channel id is passed through in the options of the ad shown.
        assertEquals("sub_1", shown.get(shown.size() - 1).options.optString("subChannelId"));
        assertEquals(List.of("loaded"), heard);
    }

    @Test
    public void taskPagesOpenAndTasksAreKept() {
        DwTaskAd ad = ads().createDwTaskAd(activity, listener, "task");
        ad.setUserId("u1");
        ad.openTaskList(activity, "Tasks");
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(DwAdapter.ACTION_TASK_LIST, list.getAction());
        assertEquals("dw_task_1", list.getStringExtra("adId"));
        assertEquals("u1", list.getStringExtra("userId"));
        assertEquals("Tasks", list.getStringExtra("title"));
        ad.openTaskDetail(activity, "t1", "Read");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DwAdapter.ACTION_TASK_DETAIL, detail.getAction());
        assertEquals("t1", detail.getStringExtra("taskId"));
        ad.submitTask("t1", 1);
        ad.updateTask("t2", 2);
        // Submitted and updated tasks are kept under "adId/userId/taskId", so t1 with value 1 is
        // at "dw_task_1/u1/t1".
        assertEquals(Integer.valueOf(1), AdService.tasks().get("dw_task_1/u1/t1"));
        assertEquals(Integer.valueOf(2), AdService.tasks().get("dw_task_1/u1/t2"));
        // Opening pages and keeping tasks call no listener method.
        assertEquals(List.of(), heard);
    }

    @Test
    public void newsOpensForItsUnitAndAdId() {
        NewsAd ad = ads().createNewsAd(activity, "news", listener);
        // Creating the news ad logs a start event that names its position as both source and
        // placementId.
        JSONObject start = AdService.events().get(AdService.events().size() - 1);
        assertEquals("Event_Start", start.optString("name"));
        assertEquals("news", start.optString("source"));
        assertEquals("news", start.optString("placementId"));
        ad.setUnitId("unit_1");
        ad.showWebView();
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(WapManager.ACTION_NEWS, news.getAction());
        assertEquals("unit_1", news.getStringExtra("unitId"));
        assertEquals("news_1", news.getStringExtra("adId"));
    }

    @Test
    public void mistakesReachTheListener() {
        ContentAd content = ads().createContentAd(activity, listener, "nowhere");
        ExpressContentAd express = ads().createExpressContentAd(activity, listener, "nowhere");
        ads().createNovelContentAd(activity, listener, "nowhere");
        ads().createDwTaskAd(activity, listener, "nowhere");
        ads().createNewsAd(activity, "nowhere", listener);
        ads().createDwTaskAd(activity, listener, "task_other");
        AdService.setNoFill("ks_content_1");
        ads().createContentAd(activity, listener, "content").loadAd();
        idle(AdService.LATENCY_MS);
        // Five "nowhere" creations each give 999999 at once, "task_other" gives 999997, and the
        // no-fill content unit gives NO_FILL only after the answer window.
        assertEquals(List.of("999999", "999999", "999999", "999999", "999999", "999997",
                String.valueOf(AdService.NO_FILL)), heard);
        // An ad created for a position with no config has no fragment.
        assertNull(content.getFragment());
        assertNull(express.getFragment());
    }
}
