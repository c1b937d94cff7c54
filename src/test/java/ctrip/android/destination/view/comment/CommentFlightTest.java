/*
 * Robolectric tests open the flight list of an order through CommentFlightAction and check both
 * what it shows and where a row leads. The single enqueued server reply answers the list request.
 * Rows are drawn through CommentScreens.texts, and clicks are observed by RouteRecorder, which
 * collects the URLs handed back for routing instead of opening them.
 */
package ctrip.android.destination.view.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;
import java.util.List;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.view.h5.action.CommentFlightAction;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** An order's flights to comment, from the route toCommentAirLinerList. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommentFlightTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * These are the URLs routed since setUp, shared with the RouteRecorder registered there.
     */
    private List<Object> routed;

    @Before
    public void setUp() {
        System.setProperty("host.server", server.url("/").toString());
        routed = RouteRecorder.register().urls;
    }

    private GSFightCmtListFragment open(String orderId) {
        FragmentActivity from = CommentScreens.caller();
        // The order id goes in under the lower-case key "orderid", and the request must carry it
        // as "orderId".
        new CommentFlightAction().doAction(from, Collections.singletonMap("orderid", orderId));
        return CommentScreens.opened(from);
    }

    @Test
    public void theOrdersFlightsAreListedAndOneYetToCommentOpensItsCommentPage() throws Exception {
        // Two flights are sent: MU5101 still to comment (commentStatus 0), and CA1502 already
        // commented (commentStatus 1).
        server.enqueue(new MockResponse().setBody("{\"flightInfoList\":["
                + "{\"airlineCode\":\"MU\",\"airlineName\":\"Eastern\",\"flightNo\":\"MU5101\",\"globalPoiId\":77,"
                + "\"takeOffTime\":\"20240501083000\",\"landingTime\":\"20240501103000\","
                + "\"takeOffDistrictName\":\"Shanghai\",\"landingDistrictName\":\"Beijing\",\"commentStatus\":0},"
                + "{\"airlineCode\":\"CA\",\"airlineName\":\"Air China\",\"flightNo\":\"CA1502\",\"globalPoiId\":78,"
                + "\"takeOffTime\":\"20240503090000\",\"landingTime\":\"20240503110000\","
                + "\"takeOffDistrictName\":\"Beijing\",\"landingDistrictName\":\"Shanghai\",\"commentStatus\":1}]}"));

        GSFightCmtListFragment screen = open("ORD1");

        assertEquals("ORD1", CommentScreens.sent(server, "/sotp/22016501").getString("orderId"));
        MainLooper.idleUntil(() -> screen.listView.getAdapter() != null);
        String shown = CommentScreens.texts(screen.listView);
        // Each row shows the route, then take-off and landing as month-day hour:minute and
        // hour:minute joined by 至, then the airline and flight. Only the status-1 row adds the
        // extra 已点评 text.
        assertEquals("Shanghai - Beijing  05-01 08:30 至 10:30|Eastern MU5101|"
                + "Beijing - Shanghai  05-03 09:00 至 11:00|Air China CA1502|已点评|", shown);

        ListView list = screen.listView;
        list.getAdapter().getView(0, null, list).performClick();
        // The flight's globalPoiId fills both poiId and globlePoiId, poiType is fixed at 10, and
        // source stays empty.
        assertEquals(Collections.singletonList("ctrip://wireless/destination/toAddPoiCommet?poiId=77&poiType=10&globlePoiId=77"
                + "&orderId=ORD1&source=&airlineCode=MU&flightNo=MU5101"), routed);
        list.getAdapter().getView(1, null, list).performClick();
        // The size is still 1, so a row that has already been commented routes nothing.
        assertEquals(1, routed.size());
    }

    @Test
    public void noFlightsOrAFailedRequestShowTheirNotesInsteadOfAList() throws Exception {
        // Enqueued replies are used in order, so the first open gets the empty list and the second
        // gets the 500.
        server.enqueue(new MockResponse().setBody("{\"flightInfoList\":[]}"));
        GSFightCmtListFragment empty = open("ORD2");
        MainLooper.idleUntil(() -> CommentScreens.texts(empty.loadingView).contains("暂无"));
        assertTrue(CommentScreens.texts(empty.loadingView).contains("|您当前暂无需要点评的航班|"));
        // Neither an empty list nor a failure may set an adapter; only its note shows in
        // loadingView.
        assertNull(empty.listView.getAdapter());

        server.enqueue(new MockResponse().setResponseCode(500));
        GSFightCmtListFragment failed = open("ORD3");
        MainLooper.idleUntil(() -> CommentScreens.texts(failed.loadingView).contains("重试"));
        assertEquals("网络不给力，请稍后重试|重试|", CommentScreens.texts(failed.loadingView));
        assertNull(failed.listView.getAdapter());
    }
}
