/*
 * Drives the travel-mates map activity end to end against a mock web server whose dispatcher
 * answers the status and nearby-users endpoints. `open` installs that dispatcher, points the app
 * at the server through the host.server property, launches the map from a bare host activity and
 * builds the started map activity from the recorded intent. `mates` then reads the marked users
 * back from the map's overlays. The fields lbsStatus, failing and statusAsked are shared between
 * each test and the dispatcher, so tests set them before the requests they affect.
 */
package ctrip.android.destination.view.vacation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.poi.list.globalmap.GlobalMapView;
import ctrip.android.destination.view.poi.list.globalmap.GlobalPoiEntity;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** The nearby travel-mates map, from its launcher VacationGSMapEntrance.launch (nothing in the tree calls it). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TravelMatesMapTest {
    /**
     * Both paths are matched exactly, and any other path gets an empty JSON object.
     */
    private static final String NEARBY = "/restapi/soa2/11372/VtmImGetNearbyUserList.json";
    private static final String STATUS = "/restapi/soa2/11372/VtmImHomeGetLbsStatus.json";
    /**
     * Passed to `launch`, and the URL the mates' list button is expected to open.
     */
    private static final String LIST_URL = "https://m.example/tourpal/list";

    @Rule
    public final MockWebServer server = new MockWebServer();
    /**
     * Sent back as LbsStatus in the status reply; 0 unless a test sets it, as JUnit makes a new
     * instance per test.
     */
    private int lbsStatus;
    private boolean failing;
    /**
     * Volatile because the dispatcher writes it on the server's thread while idleUntil reads it on
     * the test thread.
     */
    private volatile boolean statusAsked;

    private VacationGSGlobalMapActivity open() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Recorded before the failing check, so the failure test still sees that the
                // status request arrived.
                if (request.getPath().equals(STATUS)) statusAsked = true;
                // A failed reply is a connection dropped once the request is read.
                if (failing) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                // For example, lbsStatus 1 gives the body {"LbsStatus":1}.
                if (request.getPath().equals(STATUS)) return new MockResponse().setBody("{\"LbsStatus\":" + lbsStatus + "}");
                if (!request.getPath().equals(NEARBY)) return new MockResponse().setBody("{}");
                // Three users, one with Uid "me", which matches the login in the first test, so
                // only u1 and u2 should become markers.
                return new MockResponse().setBody("{\"UserCoordinatesList\":["
                        + "{\"Uid\":\"u1\",\"Latitude\":\"31.24\",\"Longitude\":\"121.50\",\"Sex\":1},"
                        + "{\"Uid\":\"u2\",\"Latitude\":\"31.25\",\"Longitude\":\"121.51\",\"Sex\":2},"
                        + "{\"Uid\":\"me\",\"Latitude\":\"31.26\",\"Longitude\":\"121.52\",\"Sex\":1}]}");
            }
        });
        System.setProperty("host.server", server.url("/").toString());
        // Under Robolectric, `launch` only records the intent on the host, so the map activity is
        // built by hand from the next started intent.
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // The 2 comes back as DestCityId in the nearby request.
        VacationGSMapEntrance.launch(host, 2, LIST_URL);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(VacationGSGlobalMapActivity.class, intent).setup().get();
    }

    private static List<GlobalPoiEntity> mates(VacationGSGlobalMapActivity map) {
        BaiduMap baiduMap = ((GlobalMapView) map.findViewById(R.id.mGlobalMapView)).getBaiDuMapView().getMap();
        List<GlobalPoiEntity> mates = new ArrayList<>();
        for (Overlay overlay : baiduMap.getOverlays()) {
            // Overlays other than markers, and markers with no extra info, are skipped; the rest
            // carry their entity under the key "model".
            if (overlay instanceof Marker && overlay.getExtraInfo() != null) {
                mates.add(overlay.getExtraInfo().getParcelable("model"));
            }
        }
        return mates;
    }

    @After
    public void signOut() {
        // Signs out so that no test inherits the first test's login.
        CtripLoginManager.logIn(null);
        System.clearProperty("host.location");
    }

    @Test
    public void theMatesAroundTheCityAreMarkedButNotTheSignedInUser() throws Exception {
        CtripLoginManager.logIn("me");
        VacationGSGlobalMapActivity map = open();
        // Exactly two markers means the "me" entry was left out.
        MainLooper.idleUntil(() -> mates(map).size() == 2);

        // The first load and the load after the map settles go out on their own threads and may
        // reach the server in either order; the first load is the one with the fixed radius.
        JSONObject body = null;
        // Takes requests in arrival order, skipping other paths and nearby loads whose Radius is
        // not 5667.
        do {
            RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
            body = sent.getPath().equals(NEARBY) ? JSON.parseObject(sent.getBody().readUtf8()) : null;
        } while (body == null || body.getFloatValue("Radius") != 5667f);
        assertEquals(2, body.getIntValue("DestCityId"));
        List<Integer> genders = new ArrayList<>();
        for (GlobalPoiEntity mate : mates(map)) {
            // The comment count carries each user's Sex value, so u1 gives 1 and u2 gives 2.
            genders.add(mate.getCommentCount());
        }
        // Checks membership rather than order, since marker order is not fixed.
        assertTrue(genders.toString(), genders.contains(1) && genders.contains(2));
    }

    /** With the device located (host.location), the map asks for the mates around that place. */
    @Test
    public void theFirstLoadAsksAroundTheLocatedPlace() throws Exception {
        // The value is latitude, longitude and city name, separated by commas.
        System.setProperty("host.location", "31.2304,121.4737,上海");
        open();
        JSONObject body = null;
        do {
            RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
            body = sent.getPath().equals(NEARBY) ? JSON.parseObject(sent.getBody().readUtf8()) : null;
        } while (body == null || body.getFloatValue("Radius") != 5667f);
        assertEquals(31.2304, body.getDoubleValue("Latitude"), 0.01);
        assertEquals(121.4737, body.getDoubleValue("Longitude"), 0.01);
    }

    /** The mates' list opens at once where the user keeps a shared location (status 1), else after a notice. */
    @Test
    public void theMatesListAsksFirstUnlessTheLocationIsShared() throws Exception {
        VacationGSGlobalMapActivity map = open();
        // The last child of this layout is the mates' button.
        ViewGroup right = map.findViewById(R.id.mLayoutPluginRight);
        // A baseline, so that later checks index only the URLs opened during this test.
        int before = CtripH5Manager.getOpenedUrls().size();

        // Status 0 means no shared location, so the click should show the notice first.
        lbsStatus = 0;
        right.getChildAt(right.getChildCount() - 1).performClick();
        MainLooper.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals(before, CtripH5Manager.getOpenedUrls().size());
        // The negative button dismisses the notice, and the list opens once the main looper runs
        // the queued work.
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(LIST_URL, CtripH5Manager.getOpenedUrls().get(before));

        // With status 1 the list opens directly, so it becomes the second URL after the baseline.
        lbsStatus = 1;
        right.getChildAt(right.getChildCount() - 1).performClick();
        MainLooper.idleUntil(() -> CtripH5Manager.getOpenedUrls().size() == before + 2);
        assertEquals(LIST_URL, CtripH5Manager.getOpenedUrls().get(before + 1));
    }

    /** A failed reply marks no mates, and the mates' button then opens neither the notice nor the list. */
    @Test
    public void failedRepliesShowNothing() throws Exception {
        failing = true;
        VacationGSGlobalMapActivity map = open();
        ViewGroup right = map.findViewById(R.id.mLayoutPluginRight);
        int before = CtripH5Manager.getOpenedUrls().size();
        right.getChildAt(right.getChildCount() - 1).performClick();
        // Waits until both the status request and at least one other request have reached the
        // server.
        MainLooper.idleUntil(() -> statusAsked && server.getRequestCount() >= 2);
        // The sleep gives the dropped replies time to be handled off the main thread before idling
        // runs anything they posted.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();

        assertTrue(mates(map).isEmpty());
        // No notice was shown at any point.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(before, CtripH5Manager.getOpenedUrls().size());
    }
}
