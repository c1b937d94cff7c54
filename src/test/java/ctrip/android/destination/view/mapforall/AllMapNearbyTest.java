/*
 * Tests the nearby mode of the all-in-one map under Robolectric, with the main looper paused so
 * the tests decide when queued work runs. MockWebServer stands in for the backend: the dispatcher
 * records each posted JSON body in sent and answers from replies by its serviceName. openNearby
 * runs DestinationAllMapAction on a host activity, then builds GSAllMapActivity from the intent
 * that the action started. Each test must put its reply before it calls openNearby, because the
 * list request is sent while the screen opens. The tests then poll the main looper with
 * MainLooper.idleUntil and check the layout, the markers and the requests that were sent.
 */
package ctrip.android.destination.view.mapforall;

import ctrip.android.destination.R;

import android.view.View;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.library.widget.GSRecyclerPagerView;
import ctrip.android.destination.library.utils.GSViewUtil;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.h5.action.DestinationAllMapAction;
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType;
import ctrip.android.map.CMapMarker;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The nearby places of the all-in-one map (mode=nearby): the places the server lists around a
 * POI are listed and marked, and a tap on one opens its single-POI layer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AllMapNearbyTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    /**
     * Maps a gateway serviceName to the data string returned for it. The same string is served for
     * every request to that service.
     */
    private final Map<String, String> replies = new HashMap<>();
    /**
     * MockWebServer calls the dispatcher on its own thread while the test thread reads this list,
     * so a copy-on-write list is used.
     */
    private final List<JSONObject> sent = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request body is expected to be JSON with a serviceName field; that field
                // picks the reply.
                JSONObject body = JSON.parseObject(request.getBody().readUtf8());
                sent.add(body);
                String data = replies.get(body.getString("serviceName"));
                // A service with no scripted reply gets a 404, so an unplanned call fails instead
                // of hanging. A scripted reply is wrapped as {"data": "<reply string>"}, so the
                // data field holds the reply as a string.
                return data == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(new JSONObject().fluentPut("data", data).toJSONString());
            }
        });
        // Points the host.server system property at this server's root URL, so requests built from
        // that property reach the dispatcher.
        System.setProperty("host.server", server.url("/").toString());
    }

    /**
     * Builds one list entry with district 2, type SIGHT and GCJ02 coordinates. For example,
     * poi(11, "Bund", 31.24, 121.49) gives poiId 11 at latitude 31.24, longitude 121.49.
     */
    private static String poi(long id, String name, double lat, double lng) {
        return "{\"poiId\":" + id + ",\"districtId\":2,\"poiType\":\"SIGHT\",\"poiName\":\"" + name
                + "\",\"coordinate\":{\"type\":\"GCJ02\",\"latitude\":" + lat + ",\"longitude\":" + lng + "}}";
    }

    /**
     * Returns the first marker whose title matches, or null. Because it returns null while the
     * marker is missing, it can serve as an idleUntil condition.
     */
    private static CMapMarker marker(GSAllMapActivity map, String title) {
        for (CMapMarker marker : map.getMapView().getMarkers()) {
            if (marker.mParamsModel != null && title.equals(marker.mParamsModel.mTitle)) return marker;
        }
        return null;
    }

    /** The nearby map around POI 10, opened by its action the way the router runs it. */
    private static GSAllMapActivity openNearby() throws Exception {
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // The static lastClickTime of GSViewUtil's double-tap guard is set back to 0 by
        // reflection, so the action is not dropped as a repeat of an earlier tap.
        java.lang.reflect.Field last = GSViewUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        Map<String, String> query = new HashMap<>();
        query.put("mode", "nearby");
        query.put("districtId", "2");
        query.put("poiId", "10");
        new DestinationAllMapAction().doAction(host, query);
        // Runs the work the action posted, so the activity start is recorded before the intent is
        // read.
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        // Building the activity from the captured intent passes the nearby mode, district 2 and
        // POI 10 to the screen as extras.
        return Robolectric.buildActivity(GSAllMapActivity.class, started).setup().get();
    }

    /** On a phone's screen the list, sized to the resting sheet, lays out all three places the reply lists
     * (a row it has no room for is not laid out). */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theListShowsAllThreeNearbyPlaces() throws Exception {
        replies.put("poimapcoreservice.getPoiMapList", "{\"result\":0,\"tabList\":[{\"type\":\"SIGHT\",\"name\":\"Sights\"}],\"poiInfoList\":["
                + poi(11, "Bund", 31.24, 121.49) + "," + poi(12, "Yuyuan", 31.23, 121.49) + "," + poi(13, "Jade Temple", 31.25, 121.45) + "]}");
        GSAllMapActivity map = openNearby();
        GSRecyclerPagerView<?> pager = map.findViewById(R.id.gs_allmap_poi_pagerRecyclerView);
        // Waits until page 0 of the pager exists and has at least three rows attached.
        MainLooper.idleUntil(() -> pager.getPagerView(0) != null && pager.getPagerView(0).getRecyclerView().getChildCount() >= 3);
        RecyclerView list = pager.getPagerView(0).getRecyclerView();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The third row's bottom must lie within the list's height, so all three rows fit inside
        // the list.
        assertTrue(list.getChildCount() + " rows", list.getChildCount() >= 3 && list.getChildAt(2).getBottom() <= list.getHeight());
        // The list's bottom edge in the window must not pass the bottom of the decor view.
        assertTrue(at[1] + list.getHeight() <= map.getWindow().getDecorView().getHeight());
    }

    /** The list snaps its rows to its top: a short scroll down settles back on the row at the top. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aShortScrollSettlesOnTheTopRow() throws Exception {
        StringBuilder places = new StringBuilder();
        // Eight places give the list more rows than fit. For example, i = 0 gives id 11 at
        // latitude 31.24, and i = 7 gives id 18 at latitude 31.17.
        for (int i = 0; i < 8; i++) places.append(i == 0 ? "" : ",").append(poi(11 + i, "Place " + i, 31.24 - i * 0.01, 121.49));
        replies.put("poimapcoreservice.getPoiMapList", "{\"result\":0,\"tabList\":[{\"type\":\"SIGHT\",\"name\":\"Sights\"}],\"poiInfoList\":[" + places + "]}");
        GSAllMapActivity map = openNearby();
        GSRecyclerPagerView<?> pager = map.findViewById(R.id.gs_allmap_poi_pagerRecyclerView);
        MainLooper.idleUntil(() -> pager.getPagerView(0) != null && pager.getPagerView(0).getRecyclerView().getChildCount() >= 3);
        RecyclerView list = pager.getPagerView(0).getRecyclerView();

        // A 10 px scroll is too short to reach the next row, so snapping should bring the list
        // back to row 0.
        list.smoothScrollBy(0, 10);
        // Frames come one task at a time, a bounded number of them: a list that never comes to rest is still moving after.
        for (int i = 0; i < 500; i++) shadowOf(getMainLooper()).runOneTask();
        // Row 0 must be fully visible at the top, and the snap helper must report that position 0
        // was the last one snapped to.
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals(0, pager.getRecyclerViewSnapGravityHelper(0).lastSnappedPosition());
    }

    @Test
    public void theNearbyPlacesAreMarkedAndATapOpensThePlace() throws Exception {
        replies.put("poimapcoreservice.getPoiMapList", "{\"result\":0,\"tabList\":[{\"type\":\"SIGHT\",\"name\":\"Sights\"}],"
                + "\"poiInfoList\":[" + poi(11, "Bund", 31.24, 121.49) + "," + poi(12, "Yuyuan", 31.23, 121.49) + "]}");
        GSAllMapActivity map = openNearby();
        java.lang.reflect.Field last = GSViewUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);

        // Both list places must have markers before the layer and the request are checked.
        MainLooper.idleUntil(() -> marker(map, "Bund") != null && marker(map, "Yuyuan") != null);
        assertEquals(GSMapLayerType.NEARBY_MULTI_V2, map.getLayerManager().getTopLayerType());
        // The first body sent is the list request. Its data string, parsed, carries the poiId 10
        // from the query as centerPoiId.
        assertEquals(10L, (long) JSON.parseObject(sent.get(0).getString("data")).getLong("centerPoiId"));
        // The map's buttons stand above the nearby sheet.
        View locate = map.findViewById(R.id.ll_dest_tab_map_control_location);
        // Positions are only meaningful once the locate button has been laid out with a height.
        MainLooper.idleUntil(() -> locate.getHeight() > 0);
        int[] locateAt = new int[2];
        int[] sheetAt = new int[2];
        locate.getLocationInWindow(locateAt);
        map.findViewById(R.id.gs_allmap_poi_ll_bottom_container).getLocationInWindow(sheetAt);
        // The bottom of the locate button must sit at or above the top of the bottom container.
        assertTrue(locate.getHeight() > 0 && locateAt[1] + locate.getHeight() <= sheetAt[1]);

        // The host map reports a marker tap through the marker's callback.
        Method click = CMapMarker.class.getDeclaredMethod("click");
        // click is not public, so it is made accessible and called by reflection on the marker.
        click.setAccessible(true);
        // The guard is reset just before the tap, because the earlier openNearby call set the
        // click time again.
        last.setLong(null, 0L);
        click.invoke(marker(map, "Bund"));
        // Opening the tapped place replaces the nearby layer with the single-POI layer.
        MainLooper.idleUntil(() -> map.getLayerManager().getTopLayerType() == GSMapLayerType.SINGLE);
        List<Long> detailsAsked = new ArrayList<>();
        // Collects the poiId of every detail request sent, so the assertion can print them all if
        // 11 is missing.
        for (JSONObject body : sent) {
            if ("poimapcoreservice.getPoiMapDetail".equals(body.getString("serviceName"))) {
                detailsAsked.add(JSON.parseObject(body.getString("data")).getLong("poiId"));
            }
        }
        assertTrue(detailsAsked.toString(), detailsAsked.contains(11L));
    }
}
