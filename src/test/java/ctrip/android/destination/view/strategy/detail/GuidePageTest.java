/*
 * Drives the guide detail screen end to end on a paused main looper. setUp registers replies for
 * the two sotp paths and the guide JSON, readies the device and registers the bus object the route
 * action calls through. Each test fires ToCyWikiPageDetailAction from a bare FragmentActivity and
 * waits either for the started intent or for a toast. The first test then builds
 * GSStrategyDetailActivity from that intent and checks its pager, like button and related link.
 * tearDown destroys the detail screen only when a test built one.
 */
package ctrip.android.destination.view.strategy.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import ctrip.android.bus.Bus;
import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.h5.action.ToCyWikiPageDetailAction;
import ctrip.android.destination.view.strategy.DestinationStrategyBusObject;
import ctrip.android.destination.view.strategy.GuideLibraryTest;
import ctrip.android.destination.view.strategy.GuideServer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * A guide's pages, opened by the toCyWikiPageDetail route's action, which goes through the
 * "destinationstrategy" bus: the linked page shown, swiping to the next, a like sent, a related
 * link followed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuidePageTest {
    @Rule
    public final MockWebServer mock = new MockWebServer();
    private GuideServer server;
    private ActivityController<GSStrategyDetailActivity> screen;

    @Before
    public void setUp() {
        // The lookup reply gives a goodCount of 7, which the like later raises to 8, and a jsonUrl
        // that GuideServer rewrites to this server's guide path; /sotp/22015501 answers {} and is
        // the path the like's request is waited on.
        server = new GuideServer(mock)
                .reply("/sotp/22015801", "{\"cyWikiDatasList\":[{\"cyDestId\":2,\"name\":\"上海口袋攻略\",\"goodCount\":7,"
                        + "\"jsonUrl\":\"$SERVER/guides/2.json\"}]}")
                .reply("/sotp/22015501", "{}")
                .reply("/guides/2.json", GuideLibraryTest.GUIDE);
        GuideServer.readyDevice();
        // Must be registered before doAction, because the route action reaches the guide code
        // through the "destinationstrategy" bus.
        Bus.register(new DestinationStrategyBusObject("destinationstrategy"));
    }

    @After
    public void tearDown() {
        // The second test never builds the detail screen, so screen stays null there.
        if (screen != null) {
            screen.destroy();
        }
    }

    private static Map<String, String> route(String destId, String pageId) {
        Map<String, String> query = new HashMap<>();
        query.put("cyDestId", destId);
        query.put("pageId", pageId);
        return query;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Finds a page by its KEY_POSITION argument rather than by list index, and returns null when
     * no attached fragment has that position; every fragment is assumed to have arguments.
     */
    private GSStrategyOnePageFragment page(int position) {
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("KEY_POSITION") == position) {
                return (GSStrategyOnePageFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void opensTheLinkedPageSwipesLikesAndFollowsARelatedLink() throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ToCyWikiPageDetailAction().doAction(from, route("2", "12"));
        // The guide lookup is answered on the server's thread, so the looper is idled until the
        // activity start shows up instead of for a fixed time.
        MainLooper.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        screen = Robolectric.buildActivity(GSStrategyDetailActivity.class, started).setup();
        // A second of looper time lets the guide JSON download and the pages render before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        ViewPager pager = screen.get().findViewById(R.id.mViewPager);
        // Two pages with the current item at 1 show that pageId 12 opened the second page, not the
        // first.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("美食", text(screen.get().findViewById(android.R.id.content), R.id.mTitleTv));
        ExpandableListView sections = page(1).mExListView;
        assertEquals("小笼", text(sections.getExpandableListAdapter().getGroupView(0, true, null, sections), R.id.mTitleView));

        page(1).mBtnZan.performClick();
        // Waits for the like request to reach the server, then idles 400 ms so its reply updates
        // the button and the count from 7 to 8.
        MainLooper.idleUntil(() -> server.asked.contains("/sotp/22015501"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("已点赞", page(1).mBtnZan.getText().toString());
        assertEquals("这本攻略已经被赞了8次了。", page(1).mZanCountTV.getText().toString());

        // Swipes back to the first page; the title bar follows the current page.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("城市概况", text(screen.get().findViewById(android.R.id.content), R.id.mTitleTv));
        ExpandableListView firstPage = page(0).mExListView;
        // Builds the first section's first child row directly from the adapter, so nothing has to
        // be expanded or laid out.
        View section = firstPage.getExpandableListAdapter().getChildView(0, 0, true, null, firstPage);
        assertEquals("万国建筑", text(section, R.id.mChildTitleTV));
        ListView related = section.findViewById(R.id.mChildRelatedListView);
        // Tapping the first related row starts another detail activity flagged as coming from a
        // related link and titled with the linked section.
        related.getAdapter().getView(0, null, related).findViewById(R.id.relatedClickLayout).performClick();
        Intent link = shadowOf(screen.get()).getNextStartedActivity();
        assertTrue(link.getBooleanExtra(GSStrategyDetailActivity.KEY_IS_FROM_RELATED_LINK, false));
        assertEquals("小笼", link.getStringExtra("KEY_TITLE"));
    }

    @Test
    public void aBadIdOrAFailedLookupOpensNoPage() throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A non-numeric destId is rejected with a toast and no wait is needed, so the check runs
        // straight after doAction.
        new ToCyWikiPageDetailAction().doAction(from, route("x", "12"));
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());

        // The lookup now fails with a 500, and the action reports it with the load-failure toast.
        server.reply("/sotp/22015801", new MockResponse().setResponseCode(500));
        new ToCyWikiPageDetailAction().doAction(from, route("2", "12"));
        MainLooper.idleUntil(() -> "口袋攻略加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("口袋攻略加载失败", ShadowToast.getTextOfLatestToast());

        // The lookup succeeds but points at a guide path with no reply, so the download gets a 404
        // and the same toast appears.
        server.reply("/sotp/22015801", "{\"cyWikiDatasList\":[{\"cyDestId\":2,\"jsonUrl\":\"$SERVER/guides/missing.json\"}]}");
        // The toast is reset so the wait below cannot pass on the previous failure's toast.
        ShadowToast.reset();
        new ToCyWikiPageDetailAction().doAction(from, route("2", "12"));
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("口袋攻略加载失败", ShadowToast.getTextOfLatestToast());
        // None of the three attempts started an activity.
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
