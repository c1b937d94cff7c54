/*
 * Tests the guide contents route: ToWikiAction looks the guide up on the server, starts
 * GSGenericFragmentActivity hosting GSStrategyContentsFragment, and the fragment fetches the guide
 * JSON and fills an expandable list. setUp gives every test a server that answers the lookup with
 * WIKI, allows downloading, and serves GuideLibraryTest.GUIDE; single tests override one path
 * before acting. The built screen is kept in a field so tearDown destroys it even after a failed
 * assertion.
 */
package ctrip.android.destination.view.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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

import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.action.ToWikiAction;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * A destination's guide contents, opened by the toWikiDetail route's action as the H5 router
 * calls it: the guide's address asked for, its JSON fetched, its categories and pages listed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuideContentsTest {
    /**
     * Shared with GuideBusTest; cyDestId 2 is the id the routes ask for, and the $SERVER
     * placeholders become the mock server's address.
     */
    public static final String WIKI = "{\"cyWikiDatasList\":[{\"cyDestId\":2,\"name\":\"上海口袋攻略\",\"eName\":\"Shanghai\",\"goodCount\":7,"
            + "\"wikiSize\":\"1.2M\",\"jsonUrl\":\"$SERVER/guides/2.json\",\"imgUrl\":\"$SERVER/img/cover.png\"}]}";

    @Rule
    public final MockWebServer mock = new MockWebServer();
    private GuideServer server;
    private ActivityController<GSGenericFragmentActivity> screen;

    @Before
    public void setUp() {
        // The three answers are the lookup, the download permission flag, and the guide JSON that
        // the contents screen fetches.
        server = new GuideServer(mock)
                .reply("/sotp/22015801", WIKI)
                .reply("/sotp/22015701", "{\"ifAllowWikiDownload\":true}")
                .reply("/guides/2.json", GuideLibraryTest.GUIDE);
        GuideServer.readyDevice();
    }

    @After
    public void tearDown() {
        // Null when a test builds no screen, as the failure test never does, or fails before
        // building one.
        if (screen != null) {
            screen.destroy();
        }
    }

    /**
     * The id is kept as a string so a non-number such as "x" can be passed the way the router
     * would.
     */
    private static Map<String, String> route(String destId) {
        Map<String, String> query = new HashMap<>();
        query.put("cyDestId", destId);
        return query;
    }

    /** Follows the route's action to the contents screen, once the page it opens has loaded. */
    private GSStrategyContentsFragment open(FragmentActivity from) throws InterruptedException {
        // Waits for the lookup reply to make the action start its page, replays that intent into a
        // real activity, and then waits for the adapter, which is set only after the guide JSON is
        // parsed.
        MainLooper.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        screen = Robolectric.buildActivity(GSGenericFragmentActivity.class, started).setup();
        // The hosting activity holds one fragment, the contents screen, at index 0.
        GSStrategyContentsFragment contents = (GSStrategyContentsFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        MainLooper.idleUntil(() -> contents.mListView.getExpandableListAdapter() != null);
        // Rows and texts exist only after a layout pass.
        GuideLibraryTest.laidOut();
        return contents;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheGuidesCategoriesAndPages() throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ToWikiAction().doAction(from, route("2"));
        GSStrategyContentsFragment contents = open(from);

        View page = contents.getView();
        assertEquals("上海口袋攻略", text(page, R.id.mTitleTv));
        // The size in the download label matches total_size 50 of GUIDE's only category.
        assertEquals("下载到本地(50K)", text(page, R.id.mBootomDownloadTV));
        ExpandableListView list = contents.mListView;
        // Group 0 is GUIDE's single category; child row 0 shows its pages side by side, the first
        // title in one slot and the second in btn2.
        View category = list.getExpandableListAdapter().getGroupView(0, true, null, list);
        assertEquals("概览", text(category, R.id.text1));
        View pages = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("城市概况", text(pages, 0x7f0e06b0));
        assertEquals("美食", text(pages, R.id.btn2));
        // Opening the contents records district 2 on the shared GSStrategyBus singleton, which the
        // search screen later reads.
        assertEquals(2, GSStrategyBus.getInstance().getDistrictId());
        assertTrue(server.asked.contains("/guides/2.json"));
    }

    /**
     * Three failures, none of which starts a page: a non-numeric id toasts before any request, a
     * 500 lookup toasts after its reply, and an entry without jsonUrl toasts a format error.
     */
    @Test
    public void aBadLinkOrAFailedLookupOpensNoContents() throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ToWikiAction().doAction(from, route("x"));
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());

        server.reply("/sotp/22015801", new MockResponse().setResponseCode(500));
        new ToWikiAction().doAction(from, route("2"));
        MainLooper.idleUntil(() -> "口袋攻略加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("口袋攻略加载失败", ShadowToast.getTextOfLatestToast());

        // This entry has a name but no jsonUrl, so the lookup succeeds yet cannot name a guide.
        server.reply("/sotp/22015801", "{\"cyWikiDatasList\":[{\"cyDestId\":2,\"name\":\"上海\"}]}");
        // Clears the earlier failure toast so the wait below only ends on the new one.
        ShadowToast.reset();
        new ToWikiAction().doAction(from, route("2"));
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("数据格式不对", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void aGuideThatDoesNotLoadShowsTheErrorState() throws Exception {
        // The lookup succeeds and the screen starts, but the guide itself fails: the view under
        // key 1 shows, no adapter is set, and guide 2 is not counted as downloaded.
        server.reply("/guides/2.json", new MockResponse().setResponseCode(404));
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ToWikiAction().doAction(from, route("2"));
        MainLooper.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        screen = Robolectric.buildActivity(GSGenericFragmentActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        GSStrategyContentsFragment contents = (GSStrategyContentsFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        MainLooper.idleUntil(() -> contents.mLoadingLayout.views.get(1) != null);

        assertEquals(View.VISIBLE, contents.mLoadingLayout.views.get(1).getVisibility());
        assertNull(contents.mListView.getExpandableListAdapter());
        assertFalse(GSStrategyHelper.isStrategyDownloaded(2));
    }
}
