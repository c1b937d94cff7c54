/*
 * Exercises GridImageListFragment against a MockWebServer set as "host.server". Opening by count
 * adds the fragment tagged "DestinationImageListFragment", which posts a list request to
 * /sotp/21000301. The grid is filled from imageList, and the title bar shows a count of pictures.
 * Tests cover the request fields, the server's total against the count passed in, the retry of a
 * failed later page and the no-network dialog. Each test enqueues its reply before the call,
 * because the server hands out queued replies in order.
 */
package ctrip.android.destination.view.common.pic.viewer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A place's photos in a grid, as a hub's detail opens them by their count. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GridImageListFragmentTest {
    /**
     * As a rule the server starts before each test and shuts down after it, so queued replies
     * never leak between tests.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    private GSBaseActivity activity;

    @Before
    public void setUp() {
        // Set before the activity is built so every request the fragment makes goes to this test's
        // server.
        System.setProperty("host.server", server.url("/").toString());
        activity = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
    }

    /**
     * Builds a list reply with imageTotal and count entries, each with an image URL, a tiny image
     * URL and a nickname; for example images(9, 3) gives a total of 9 with three entries.
     */
    private static String images(int total, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            list.append(i > 1 ? "," : "").append("{\"imageUrl\":\"http://img.example/").append(i)
                    .append(".jpg\",\"tinyImageUrl\":\"http://img.example/").append(i).append("_t.jpg\",\"nickName\":\"u").append(i).append("\"}");
        }
        return "{\"imageTotal\":" + total + ",\"imageList\":[" + list + "]}";
    }

    private GridImageListFragment open(int count) {
        // 42 is the id the request carries as searchValue; the count given here is what the title
        // shows until the server reports a larger total.
        GridImageListFragment.showImageList(activity.getSupportFragmentManager(), 42, count, GridImageListFragment.ImageType.Airport);
        shadowOf(getMainLooper()).idle();
        GridImageListFragment grid = (GridImageListFragment) activity.getSupportFragmentManager().findFragmentByTag("DestinationImageListFragment");
        assertNotNull(grid);
        return grid;
    }

    private JSONObject sent() throws InterruptedException {
        // Waits up to five seconds; null means no request arrived, which fails the assertion.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/sotp/21000301", request.getPath());
        return JSON.parseObject(request.getBody().readUtf8());
    }

    /** The texts the title bar shows. */
    private static String title(GridImageListFragment grid) {
        android.view.ViewGroup bar = grid.getView().findViewById(R.id.spots_detail_image_titlebar);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView) {
                texts.append(((TextView) bar.getChildAt(i)).getText());
            }
        }
        return texts.toString();
    }

    private static int cells(GridImageListFragment grid) {
        GridView cells = grid.getView().findViewById(R.id.spots_gallery_gridview);
        // Before the first reply the grid has no adapter, which counts as 0 so idleUntil can poll
        // without a null check failing.
        return cells.getAdapter() == null ? 0 : cells.getAdapter().getCount();
    }

    @Test
    public void anAirportsPhotosFillTheGridAndACellOpensTheViewer() throws Exception {
        server.enqueue(new MockResponse().setBody(images(4, 4)));

        GridImageListFragment grid = open(4);

        JSONObject request = sent();
        // The Airport type is sent as searchType 7, and the first request asks for page 1.
        assertEquals(7, request.getIntValue("searchType"));
        assertEquals(42, request.getIntValue("searchValue"));
        assertEquals(1, request.getIntValue("pageNumber"));
        // The reply is handled asynchronously, so the test waits until all four cells are there.
        MainLooper.idleUntil(() -> cells(grid) == 4);
        assertEquals(4, cells(grid));
        assertTrue(title(grid), title(grid).endsWith("4张图片"));

        GridView cellsView = grid.getView().findViewById(R.id.spots_gallery_gridview);
        // Clicking the third cell opens the ImageListFragment viewer over the grid.
        cellsView.performItemClick(null, 2, 2);
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ImageListFragment));
    }

    /** The server's larger total grows the title; an odd part of a longer list shows one fewer, to keep rows even. */
    @Test
    public void theServersTotalWinsAndAPartListStaysEven() throws Exception {
        // The server reports 9 in total but sends only 3 entries, while the fragment was opened
        // with a count of 2.
        server.enqueue(new MockResponse().setBody(images(9, 3)));

        GridImageListFragment grid = open(2);

        sent();
        MainLooper.idleUntil(() -> cells(grid) > 0);
        assertTrue(title(grid), title(grid).endsWith("9张图片"));
        // Three entries out of nine is odd and not the end of the list, so one is dropped: 3 − 1 =
        // 2 cells.
        assertEquals(2, cells(grid));
    }

    /** A later page that failed is asked for again on retry, so the grid gets no repeats. */
    @Test
    public void aRetryAfterAFailedPageAsksForThatPage() throws Exception {
        // The first page brings 2 of 4, so more pages are expected.
        server.enqueue(new MockResponse().setBody(images(4, 2)));
        GridImageListFragment grid = open(4);
        sent();
        MainLooper.idleUntil(() -> cells(grid) == 2);

        server.enqueue(new MockResponse().setResponseCode(500));
        // The next page is page 2, and the 500 reply makes it fail, which shows the retry button.
        grid.loadNextPage();
        assertEquals(2, pageAskedFor());
        MainLooper.idleUntil(() -> grid.getView().findViewById(R.id.btn_error_retry) != null);

        server.enqueue(new MockResponse().setBody(images(4, 2)));
        grid.getView().findViewById(R.id.btn_error_retry).performClick();
        // Retry asks for page 2 again, not page 3, so the failed page is not skipped and the first
        // page is not repeated.
        assertEquals(2, pageAskedFor());
    }

    /** The page number of the next list request, past the cells' image requests. */
    private int pageAskedFor() throws InterruptedException {
        // Skips any request to another path, waiting up to five seconds for each; the assertion
        // error is thrown when no list request arrives.
        for (RecordedRequest request; (request = server.takeRequest(5, TimeUnit.SECONDS)) != null; ) {
            if ("/sotp/21000301".equals(request.getPath())) {
                return JSON.parseObject(request.getBody().readUtf8()).getIntValue("pageNumber");
            }
        }
        throw new AssertionError("no page asked for");
    }

    /** Offline a dialog says so. */
    @Test
    public void offlineTheGridSaysThereIsNoNetwork() {
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the fragment opens.
        shadowOf(network).setActiveNetworkInfo(null);

        open(4);

        // Offline, the fragment shows a dialog instead of making a list request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("未连接到互联网，请检查网络配置", ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
    }
}
