/*
 * Drives the guide library end to end under Robolectric with a paused main looper. A mock server
 * answers the area, permission-flag and guide-list calls, the guide file and its picture. Each
 * test opens the screen the way the toWikiList action does, then polls the looper until the state
 * it checks has appeared. The tests cover listing, download and delete, error and empty states,
 * storage and phone-state permission answers, the low-room and no-network cases, and the network
 * watcher's lifetime.
 */
package ctrip.android.destination.view.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.action.ToWikiListAction;
import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.strategy.util.GSNetworkChangedReceiver;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The guide library, opened by the toWikiList route's action as the H5 router calls it: the
 * areas and an area's guides from the server, a guide downloaded for offline reading and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuideLibraryTest {
    /**
     * One catalog holding two pages, ids 11 and 12. Page 11's only child has a section with one
     * picture and a link to page 12. This is why the downloaded copy read back later has a "pages"
     * array of length 2.
     */
    public static final String GUIDE = "[{\"category_type\":0,\"catalog_name\":\"概览\",\"total_size\":50,\"pages\":[{\"id\":11,\"title\":\"城市概况\","
            + "\"children\":[{\"id\":101,\"title\":\"外滩\",\"sections\":[{\"title\":\"万国建筑\",\"description\":\"黄浦江边\","
            + "\"photos\":[{\"image_url\":\"$SERVER/img/a.png\",\"image_width\":4,\"image_height\":3}],"
            + "\"pages\":[{\"id\":102,\"pageid\":12,\"gs_districtid\":2,\"title\":\"小笼\"}]}]}]},"
            + "{\"id\":12,\"title\":\"美食\",\"children\":[{\"id\":102,\"title\":\"小笼\",\"sections\":[]}]}]}]";
    /**
     * A single guide for destination 2. Its cyDestId is the id later passed to hasAllDownLoad and
     * hasDownLoad, and it is also the "2" folder name used for local paths. Its goodCount of 7
     * appears on screen as "7赞".
     */
    static final String BOOKS = "{\"categoryList\":[{\"cyDestId\":2,\"name\":\"上海\",\"eName\":\"Shanghai\",\"goodCount\":7,"
            + "\"wikiSize\":\"1.2M\",\"jsonUrl\":\"$SERVER/guides/2.json\",\"imgUrl\":\"$SERVER/img/cover.png\"}]}";

    /**
     * As a JUnit rule, the mock server is started before each test and shut down after it, so
     * replies never carry over between tests.
     */
    @Rule
    public final MockWebServer mock = new MockWebServer();
    private GuideServer server;
    private ActivityController<GSGenericFragmentActivity> screen;

    @Before
    public void setUp() {
        // Sets the default replies by request path. Tests that need another answer replace one
        // path later, either with reply again or by holding it behind a latch. The error test
        // depends on that replacement for its retry.
        server = new GuideServer(mock)
                .reply("/sotp/22015601", "{\"categoryList\":[{\"categoryId\":3,\"categoryName\":\"亚洲\",\"totalCount\":1}]}")
                .reply("/sotp/22015701", "{\"ifAllowWikiDownload\":true}")
                .reply("/sotp/22015401", BOOKS)
                .reply("/guides/2.json", GUIDE)
                .picture("/img/a.png");
        GuideServer.readyDevice();
    }

    @After
    public void tearDown() {
        // Stays null when a test never opened the screen, and is set back to null by a test that
        // has already destroyed it, so it is never destroyed twice.
        if (screen != null) {
            screen.destroy();
        }
    }

    /**
     * Returns even when the screen stops to ask for a permission and has shown nothing yet. The
     * permission tests need that, because they then deliver the permission result themselves.
     */
    private GS_StategyMainFragment open() throws InterruptedException {
        final GS_StategyMainFragment library = start();
        // Until the guides, or an error or empty state, have come, or storage was asked for.
        MainLooper.idleUntil(() -> library.bookadapter != null || status(library.booksLayout, 98) != null
                || status(library.booksLayout, 99) != null || shadowOf(screen.get()).getLastRequestedPermission() != null);
        return library;
    }

    /**
     * Runs the route's action from a plain host activity with no parameters and takes the intent
     * it started. It then builds the generic activity from that intent, whose first fragment is
     * the library. If the action starts nothing, the intent is null and the build fails.
     */
    private GS_StategyMainFragment start() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ToWikiListAction().doAction(from, new HashMap<String, String>());
        Intent started = shadowOf(from).getNextStartedActivity();
        screen = Robolectric.buildActivity(GSGenericFragmentActivity.class, started).setup();
        return (GS_StategyMainFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Assumes the view with that id exists and is a TextView; otherwise this throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns null both when the layout has never made that state's view and when the view is
     * hidden. Waiting loops can therefore poll this until a state shows.
     */
    static String status(FrameLayout4Loading layout, int state) {
        View view = layout.views.get(state);
        return view == null || view.getVisibility() != View.VISIBLE ? null : text(view, R.id.text);
    }

    /** The first guide on screen, once the reply has come and the list is drawn. */
    static View firstRow(ListView list) throws InterruptedException {
        // Lays out on every poll, because the list creates no child rows until it is laid out. The
        // first real row comes after any header views.
        MainLooper.idleUntil(() -> {
            laidOut();
            View row = list.getChildAt(list.getHeaderViewsCount());
            return row != null && row.findViewById(R.id.book_name) != null;
        });
        return list.getChildAt(list.getHeaderViewsCount());
    }

    /** Lets the screen draw its lists. */
    public static void laidOut() {
        // Advances the paused looper's clock by 100 ms, running every task that falls due in that
        // time, layout passes included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Clicks a button in the most recently shown dialog. This throws if no dialog has been shown
     * in the test.
     */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(0x7f0e02b3).performClick();
    }

    @Test
    public void listsTheAreasAndTheFirstAreasGuides() throws Exception {
        GS_StategyMainFragment library = open();

        ListView areas = library.arealistView;
        // The server sends one area, yet the list counts two. Position 0 is the downloaded-guides
        // entry that the delete test clicks, so the server's area sits at position 1.
        assertEquals(2, areas.getAdapter().getCount());
        assertEquals("亚洲", text(areas.getAdapter().getView(1, null, areas), R.id.area_item));
        ListView books = library.bookListView;
        View row = books.getAdapter().getView(0, null, books);
        assertEquals("上海", text(row, R.id.book_name));
        assertEquals("Shanghai", text(row, R.id.book_ename));
        assertEquals("7赞", text(row, R.id.book_goods));
        assertEquals("1.2M", text(row, R.id.book_size));
        // The guide list must have come from the server, not from a local copy.
        assertTrue(server.asked.contains("/sotp/22015401"));
    }

    @Test
    public void downloadsAGuideForOfflineReadingAndDeletesIt() throws Exception {
        GS_StategyMainFragment library = open();
        laidOut();

        firstRow(library.bookListView).findViewById(R.id.loading_circle).performClick();
        confirm(); // the download over mobile data is confirmed
        // Polls until every file of destination 2's guide is stored. The download runs off the
        // test thread, so asserting at once would race it.
        MainLooper.idleUntil(() -> GSStrategyUtil.hasAllDownLoad(2));

        assertTrue(GSStrategyUtil.hasAllDownLoad(2));
        // The picture's URL comes from the same mock server as the one inside GUIDE, so its local
        // path is the one the download wrote to.
        String picture = server.server.url("/img/a.png").toString();
        assertTrue(GuideServer.exists(GSStrategyUtil.getLocalGuidePath(picture, "2")));
        // The copy read back is the stored one, so its first catalog still has both pages, 11 and
        // 12.
        assertEquals(2, GSStrategyUtil.readJsonUrlToArray("2", server.server.url("/guides/2.json").toString()).getJSONObject(0)
                .getJSONArray("pages").length());

        library.arealistView.performItemClick(null, 0, 0); // 已下载
        laidOut();
        View row = firstRow(library.bookListView);
        assertEquals("上海", text(row, R.id.book_name));
        // A long press asks whether to delete. After confirming, 600 ms of looper time lets the
        // removal and the redraw of the empty list run.
        row.performLongClick();
        confirm();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertFalse(GSStrategyUtil.hasDownLoad(2));
        assertFalse(GuideServer.exists(GSStrategyUtil.getGuideRootPath() + "2"));
        assertEquals("您当前暂无已下载攻略", status(library.booksLayout, 99));
    }

    @Test
    public void anErrorReplyOffersARetryAndAnEmptyAreaSaysSo() throws Exception {
        // The areas come once the downloaded area has shown, so the first area's guides are asked last
        // and their error stays (had the downloaded area come last, it would have replaced the error).
        CountDownLatch areas = new CountDownLatch(1);
        // The area call is held until the latch opens, and the guide list fails with a 500. This
        // lets the failing list answer arrive after the downloaded area has shown.
        server.hold("/sotp/22015601", areas).reply("/sotp/22015401", new MockResponse().setResponseCode(500));
        GS_StategyMainFragment library = start();
        // The held area reply is released only once state 100 is visible.
        MainLooper.idleUntil(() -> status(library.booksLayout, 100) != null);
        areas.countDown();
        MainLooper.idleUntil(() -> status(library.booksLayout, 98) != null);
        assertEquals("网络不给力，请再试试吧", status(library.booksLayout, 98));
        assertEquals("重试", text(library.booksLayout.views.get(98), R.id.btn_error_retry));

        // Swaps the reply before the retry so the second request gets an empty list. The retry
        // should then show the area's empty message rather than the error again.
        server.reply("/sotp/22015401", "{\"categoryList\":[]}");
        library.booksLayout.views.get(98).findViewById(R.id.btn_error_retry).performClick();
        MainLooper.idleUntil(() -> status(library.booksLayout, 99) != null);
        assertEquals("您当前区域无攻略", status(library.booksLayout, 99));
    }

    @Test
    public void withoutStorageTheLibraryCloses() throws Exception {
        // With both storage permissions denied, open returns as soon as a permission has been
        // requested. The denied answer is then passed in by hand.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GS_StategyMainFragment library = open();
        library.onRequestPermissionsResult(0x29, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals("SD卡读写权限未开启!", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.get().isFinishing());
        // Nothing was fetched, so no server call is made before storage is granted.
        assertTrue(server.asked.isEmpty());
    }

    @Test
    public void withStorageHeldTheAnswerOnThePhoneStateKeepsTheLibraryOpen() throws Exception {
        // Only the phone state is denied, and storage stays granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        GS_StategyMainFragment library = open();
        library.onRequestPermissionsResult(0x29, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertFalse(screen.get().isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        MainLooper.idleUntil(() -> library.bookadapter != null);
        assertEquals("上海", text(firstRow(library.bookListView), R.id.book_name));
    }

    @Test
    public void noDownloadStartsWithoutRoomOrNetwork() throws Exception {
        GS_StategyMainFragment library = open();
        laidOut();
        View circle = firstRow(library.bookListView).findViewById(R.id.loading_circle);

        // Registers the storage directory with 100 available blocks, which is well under the 200M
        // the download demands. The click is therefore refused with the memory toast after
        // confirming.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100, 100);
        circle.performClick();
        confirm();
        assertEquals("内存不足200M，请清理手机内存后重新下载", ShadowToast.getTextOfLatestToast());

        GuideServer.offline();
        // The second click comes a full second of clock time after the first.
        SystemClock.sleep(1000);
        circle.performClick();
        assertEquals("网络异常，请稍后再尝试下载吧", ShadowToast.getTextOfLatestToast());
        // Neither refused click fetched the guide file.
        assertFalse(server.asked.contains("/guides/2.json"));
    }

    /**
     * Over Wi-Fi, on a platform that withholds the subscriber id, a guide downloads without the
     * mobile-data question.
     */
    @Test
    public void overWifiAGuideDownloadsWithoutAskingWhenTheSubscriberIdIsWithheld() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A telephony service whose subscriber id call throws SecurityException, together with an
        // active, connected Wi-Fi network. Under these conditions the download must neither crash
        // nor ask about mobile data.
        shadowOf(app).setSystemService(Context.TELEPHONY_SERVICE, new TelephonyManager(app) {
            @Override
            public String getSubscriberId() {
                throw new SecurityException("subscriber id withheld");
            }
        });
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        GS_StategyMainFragment library = open();
        laidOut();

        firstRow(library.bookListView).findViewById(R.id.loading_circle).performClick();
        // No dialog was shown at all in this test, so the mobile-data question was skipped.
        assertNull(ShadowDialog.getLatestDialog());
        MainLooper.idleUntil(() -> GSStrategyUtil.hasAllDownLoad(2));
        assertTrue(GSStrategyUtil.hasAllDownLoad(2));
    }

    /** Whether the library's watch on the network is registered with the application. */
    private static boolean watchingTheNetwork() {
        // Looks through every receiver registered on the application and matches on the receiver's
        // class alone.
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof GSNetworkChangedReceiver) {
                return true;
            }
        }
        return false;
    }

    /** With the phone state held when the library opens, its watch on the network ends when the library does. */
    @Test
    public void leavingTheLibraryEndsItsWatchOnTheNetwork() throws Exception {
        open();
        assertTrue(watchingTheNetwork());

        // Cleared after destroying, so tearDown does not destroy the screen a second time.
        screen.destroy();
        screen = null;
        assertFalse(watchingTheNetwork());
    }

    /** A download paused for a switch of network that left none does not hold the screen up while it looks again. */
    @Test
    public void aPauseForANetworkSwitchWithNoNetworkLeftDoesNotFreezeTheScreen() throws Exception {
        GS_StategyMainFragment library = open();
        firstRow(library.bookListView);
        GuideServer.offline();
        // Builds by hand the event the downloader posts when destination 2 pauses because the
        // network changed. With the device offline, no network is left.
        GSStrategyModel paused = new GSStrategyModel();
        paused.cyDestinationId = 2;
        paused.downLoadStatus = GSStrategyModel.GSStrategyDownLoadStatus.Pause;
        paused.netStatusChanged = true;

        // Measures wall time, not looper time. Converted from nanoseconds to milliseconds, the
        // handler has to return within one second.
        long start = System.nanoTime();
        library.onEventMainThread(paused);
        assertTrue((System.nanoTime() - start) / 1_000_000 < 1000);
        // Three seconds of looper time pass, and still no dialog has appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
