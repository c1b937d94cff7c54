/*
 * Drives the global map screen under Robolectric through the H5 route actions and checks its
 * markers and map searches against a MockWebServer. setUp points the "host.server" property at the
 * mock server. Its dispatcher answers the map search path with one restaurant plus whatever JSON
 * extraPlaces holds, and every other path with an empty object. openPoiMap runs POIMapAction on a
 * bare host activity and returns the intent it started, and each test builds the map activity from
 * that intent. drag moves the map like a user, and markers reads the Marker overlays back. Because
 * the looper is paused, tests idle the main looper or wait with MainLooper.idleUntil before they
 * assert.
 */
package ctrip.android.destination.view.poi.list.globalmap;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.h5.action.ListMapAction;
import ctrip.android.destination.view.h5.action.POIMapAction;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** One POI on the global map ("toPOIMap"), as the H5 router calls the route's action. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PoiMapTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Path of the map search; both the dispatcher and mapSearch compare request paths to it
     * exactly, so a path carrying a query string would not count as a search.
     */
    private static final String MAP_SEARCH = "/sotp/22013601";
    private GSBaseActivity host;
    /**
     * JSON spliced in after the first item of itemList, so a non-empty value must start with a
     * comma. It is read at dispatch time, so a test must set it before the screen sends its
     * search; the empty default leaves a one-item list.
     */
    private String extraPlaces = "";

    /** The map search (SOTP 22013601) gets a restaurant near the tower; anything else an empty reply. */
    @Before
    public void setUp() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every other request gets "{}" with the default 200 status, so requests made
                // while the screens start get an empty reply instead of a failure.
                if (!request.getPath().equals(MAP_SEARCH)) return new MockResponse().setBody("{}");
                return new MockResponse().setBody("{\"resultList\":[{\"poiType\":3,\"itemList\":["
                        + "{\"resourceId\":901,\"name\":\"Noodle House\",\"poiType\":3,\"commentScore\":\"4.5\","
                        + "\"latitude\":\"31.2401\",\"longitude\":\"121.5003\",\"googleLat\":\"31.2401\",\"googleLon\":\"121.5003\"}"
                        + extraPlaces + "]}]}");
            }
        });
        // Set before the host activity is built, so any request made during setup already goes to
        // the mock server.
        System.setProperty("host.server", server.url("/").toString());
        host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
    }

    /**
     * Takes recorded requests in arrival order, dropping those for other paths and waiting up to 5
     * seconds for each. A null from the timeout ends the loop and fails the assertNotNull. Each
     * call consumes requests, so a second call returns the next search, not the same one.
     */
    private RecordedRequest mapSearch() throws InterruptedException {
        RecordedRequest sent;
        do {
            sent = server.takeRequest(5, TimeUnit.SECONDS);
        } while (sent != null && !sent.getPath().equals(MAP_SEARCH));
        assertNotNull(sent);
        return sent;
    }

    private Intent openPoiMap(String isChina) {
        Map<String, String> query = new HashMap<>();
        query.put("lat", "31.2397");
        query.put("lon", "121.4998");
        query.put("poiName", "Oriental Pearl Tower");
        query.put("poiType", "0");
        query.put("poiId", "75");
        query.put("isChina", isChina);
        query.put("districtId", "2");
        // Robolectric records activity starts instead of performing them, so the intent the action
        // started is read back from the host's shadow; it is null if the action started nothing.
        new POIMapAction().doAction(host, query);
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Sends a down, a move of 30 px right and 40 px down, and an up over 100 ms of event time
     * straight into the view; the tests rely on this gesture to make a lit category search.
     */
    private static void drag(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 130, 140, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 130, 140, 0));
    }

    /**
     * Keeps only the Marker overlays, in the order getOverlays returns them.
     */
    private static List<Marker> markers(BaiduMap map) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) markers.add((Marker) overlay);
        }
        return markers;
    }

    @Test
    public void thePoiIsMarkedAndTheRestaurantsAroundItComeFromTheServer() throws Exception {
        Intent intent = openPoiMap("1");
        assertEquals(GSGlobalMapActivity.class.getName(), intent.getComponent().getClassName());
        GSGlobalMapActivity map = Robolectric.buildActivity(GSGlobalMapActivity.class, intent).setup().get();
        // Runs the posted work, so the POI marker and the map status are in place before they are
        // read.
        shadowOf(getMainLooper()).idle();

        BaiduMap baiduMap = map.mGlobalMapView.getBaiDuMapView().getMap();
        List<Marker> pois = markers(baiduMap);
        // Before any search only the POI itself is marked, so there is exactly one marker.
        assertEquals(1, pois.size());
        // Each marker's extra bundle carries its GlobalPoiEntity under the key "model".
        GlobalPoiEntity poi = pois.get(0).getExtraInfo().getParcelable("model");
        assertEquals("Oriental Pearl Tower", poi.getItemName());
        // The map centres on the POI (BD-09 of the GCJ-02 point) at zoom 14.
        assertEquals(31.2457, baiduMap.getMapStatus().target.latitude, 0.001);
        assertEquals(14f, baiduMap.getMapStatus().zoom, 0f);

        // A category lit on a detail map is searched for once the user has moved the map.
        map.findViewById(R.id.mBtnRestaurant_spec).performClick();
        drag(map.mGlobalMapView.getBaiDuMapView());
        // Two markers means the POI plus the one restaurant from the reply.
        MainLooper.idleUntil(() -> markers(baiduMap).size() == 2);

        // The search was recorded before its reply was drawn, so mapSearch returns at once.
        // searchType 8 goes with the restaurant button, and districtId 2 comes from the query that
        // openPoiMap built.
        JSONObject bean = JSON.parseObject(mapSearch().getBody().readUtf8());
        assertEquals(8, bean.getIntValue("searchType"));
        assertEquals(2, bean.getIntValue("districtId"));
        List<String> names = new ArrayList<>();
        for (Marker marker : markers(baiduMap)) {
            names.add(((GlobalPoiEntity) marker.getExtraInfo().getParcelable("model")).getItemName());
        }
        assertTrue(names.toString(), names.contains("Noodle House"));
    }

    /** A place the server gives without a score is marked beside the others. */
    @Test
    public void aPlaceWithoutAScoreIsMarkedToo() throws Exception {
        // A second item without a commentScore key; the leading comma joins it to Noodle House in
        // itemList.
        extraPlaces = ",{\"resourceId\":902,\"name\":\"Tea Corner\",\"poiType\":3,"
                + "\"latitude\":\"31.2405\",\"longitude\":\"121.5008\",\"googleLat\":\"31.2405\",\"googleLon\":\"121.5008\"}";
        GSGlobalMapActivity map = Robolectric.buildActivity(GSGlobalMapActivity.class, openPoiMap("1")).setup().get();
        shadowOf(getMainLooper()).idle();
        BaiduMap baiduMap = map.mGlobalMapView.getBaiDuMapView().getMap();
        map.findViewById(R.id.mBtnRestaurant_spec).performClick();
        drag(map.mGlobalMapView.getBaiDuMapView());
        // Waits for the search to reach the server before idling for three markers: the POI plus
        // both places.
        mapSearch();
        MainLooper.idleUntil(() -> markers(baiduMap).size() == 3);
        List<String> names = new ArrayList<>();
        for (Marker marker : markers(baiduMap)) {
            names.add(((GlobalPoiEntity) marker.getExtraInfo().getParcelable("model")).getItemName());
        }
        assertTrue(names.toString(), names.contains("Tea Corner") && names.contains("Noodle House"));
    }

    /** "toListMap": each listed place with a position is marked; one without a position is left off. */
    @Test
    public void aListOfRestaurantsIsMarkedLeavingOffThoseWithoutAPosition() {
        // A toListMap query: type "3" and a list JSON whose coordinate keys are latitude and
        // longtitude, spelled as written. The third place has neither key.
        Map<String, String> query = new HashMap<>();
        query.put("type", "3");
        query.put("list", "{\"isChina\":1,\"districtId\":2,\"poiList\":["
                + "{\"poiId\":1,\"poiName\":\"Noodle House\",\"price\":40,\"latitude\":31.2401,\"longtitude\":121.5003},"
                + "{\"poiId\":2,\"poiName\":\"Dumpling Bar\",\"price\":30,\"latitude\":31.2301,\"longtitude\":121.4703},"
                + "{\"poiId\":3,\"poiName\":\"Nowhere\",\"price\":10}]}");
        new ListMapAction().doAction(host, query);
        Intent intent = shadowOf(host).getNextStartedActivity();
        GSGlobalMapActivity map = Robolectric.buildActivity(GSGlobalMapActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        List<String> names = new ArrayList<>();
        for (Marker marker : markers(map.mGlobalMapView.getBaiDuMapView().getMap())) {
            names.add(((GlobalPoiEntity) marker.getExtraInfo().getParcelable("model")).getItemName());
        }
        // Two markers, not three: the place with no position is left off.
        assertEquals(2, names.size());
        assertTrue(names.toString(), names.contains("Noodle House") && names.contains("Dumpling Bar"));
    }
}
