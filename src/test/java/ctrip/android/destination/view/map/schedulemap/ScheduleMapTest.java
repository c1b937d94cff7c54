/*
 * Robolectric tests for a package's schedule map. A MockWebServer dispatcher answers the plan,
 * recommend and save services by path, and the bus object is registered before each test. Each
 * test runs a map action on a plain host, builds the activity the action started, and reads the
 * Baidu overlays, the horizontal list or the web map's JavaScript bridge. Requests are checked
 * afterwards through sent, which consumes the server's queue in order, so the order of those calls
 * within a test matters. A test may replace plan before running the action, because the dispatcher
 * reads the field when each request arrives.
 */
package ctrip.android.destination.view.map.schedulemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapFragment;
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

import ctrip.android.bus.Bus;
import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.GetSchedulePoiInfoForScheduleMapResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.ScheduleMapDayInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.SchedulePoiDetailModel;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.h5.action.ToPackagesEditMapAction;
import ctrip.android.destination.view.h5.action.ToTravelPlanEditMapAction;
import ctrip.android.destination.view.map.googlemap.SchemeGlobalMapActivity;
import ctrip.android.destination.view.map.schedulemap.helper.ScheduleMapHelper;
import ctrip.android.destination.view.map.schedulemap.models.ScheduleMapItemModel;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.android.view.h5.view.H5WebView;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A package's schedule map, from the map action through the "destinationschedule" bus (registered
 * here as the host's bundle table would register it).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScheduleMapTest {
    /**
     * Request paths of the plan, recommend and save services, matched exactly by the dispatcher
     * and by sent.
     */
    private static final String PLAN = "/sotp/22019101";
    private static final String RECOMMEND = "/sotp/22019201";
    private static final String SAVE = "/sotp/22018801";

    @Rule
    public final MockWebServer server = new MockWebServer();
    private GSBaseActivity host;
    /**
     * The default plan has one day (node 11) with two placed places and a third, Nowhere, whose
     * coordinate models are empty, so it has no position.
     */
    private String plan = "{\"dayInfosList\":[{\"travelPlanNodeId\":11,\"dayIndex\":1,\"poisList\":["
            + poi(1, "West Lake", "30.2460", "120.1500") + "," + poi(2, "Leifeng Pagoda", "30.2310", "120.1490") + ","
            + "{\"globalPoiId\":3,\"name\":\"Nowhere\",\"gdCoordModel\":{},\"ggCoordModel\":{}}]}]}";

    /**
     * Builds one place as JSON with the same coordinates in both models and resourceId set to 100
     * plus id. For example, poi(1, ...) has resourceId 101, which is the id the web-map callbacks
     * below delete.
     */
    private static String poi(int id, String name, String lat, String lon) {
        return "{\"globalPoiId\":" + id + ",\"resourceId\":" + (100 + id) + ",\"name\":\"" + name + "\",\"poiType\":0,"
                + "\"gdCoordModel\":{\"latitude\":\"" + lat + "\",\"longitude\":\"" + lon + "\"},"
                + "\"ggCoordModel\":{\"latitude\":\"" + lat + "\",\"longitude\":\"" + lon + "\"}}";
    }

    @Before
    public void setUp() {
        // Any path other than the three known ones gets an empty JSON object.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals(PLAN)) {
                    return new MockResponse().setBody(plan);
                }
                if (request.getPath().equals(RECOMMEND)) {
                    return new MockResponse().setBody("{\"poisList\":[" + poi(9, "Lakeside Hotel", "30.2500", "120.1600") + "]}");
                }
                if (request.getPath().equals(SAVE)) return new MockResponse().setBody("{\"isSuccess\":true}");
                return new MockResponse().setBody("{}");
            }
        });
        // Points the host.server property at the mock server's root URL.
        System.setProperty("host.server", server.url("/").toString());
        // Registered in every setUp, before any action runs.
        Bus.register(new DestinationScheduleBusObject("destinationschedule"));
        host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
    }

    /**
     * Returns the names of markers that carry extra info, read from the ScheduleMapItemModel
     * parcelable stored under KEY_MARKER_PARAM. Overlays without extra info are skipped.
     */
    private static List<String> markedPlaces(BaiduMap map) {
        List<String> names = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && overlay.getExtraInfo() != null) {
                names.add(((ScheduleMapItemModel) overlay.getExtraInfo().getParcelable("KEY_MARKER_PARAM")).getName());
            }
        }
        return names;
    }

    /**
     * Takes requests in arrival order, waiting up to 5 seconds for each and failing on a timeout,
     * and skips those with another path. It returns the first matching body parsed as JSON.
     * Skipped requests are consumed and cannot be read again.
     */
    private JSONObject sent(String path) throws InterruptedException {
        RecordedRequest sent;
        do {
            sent = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull(sent);
        } while (!sent.getPath().equals(path));
        return JSON.parseObject(sent.getBody().readUtf8());
    }

    @Test
    public void thePlansPlacesAreListedAndMarkedWithTheRecommendedHotel() throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("packageId", "7");
        query.put("isOverseas", "0");
        // recommandType hotel makes the map also call the recommend service, whose answer adds
        // Lakeside Hotel.
        query.put("recommandType", "hotel");
        new ToPackagesEditMapAction().doAction(host, query);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ScheduleBaiduMapActivity.class.getName(), intent.getComponent().getClassName());

        ScheduleBaiduMapActivity map = Robolectric.buildActivity(ScheduleBaiduMapActivity.class, intent).setup().get();
        BaiduMap baiduMap = ((MapFragment) map.getFragmentManager().findFragmentById(R.id.baiduMapFragment)).getMapView().getMap();
        // Three markers: the two placed places plus the hotel. Nowhere is not marked.
        MainLooper.idleUntil(() -> markedPlaces(baiduMap).size() == 3);

        List<String> names = markedPlaces(baiduMap);
        assertTrue(names.toString(), names.contains("West Lake") && names.contains("Leifeng Pagoda") && names.contains("Lakeside Hotel"));
        // The day row and its two places with a position are listed; the place without one is left off.
        ScheduleEditMapHorizontalView list = map.findViewById(R.id.map_horizontal_view);
        assertEquals(3, list.mRecyclerView.getAdapter().getItemCount());

        // The packageId 7 reaches the plan service as planId.
        assertEquals(7, sent(PLAN).getIntValue("planId"));
    }

    /** Opened at a day the plan lacks, a tapped place turns the list back to the plan's first row. */
    @Test
    public void aPlaceTappedOnAMapOpenedAtAMissingDaySelectsTheFirstRow() throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("packageId", "7");
        query.put("isOverseas", "0");
        // Day 3 does not exist in the one-day plan.
        query.put("dayIndex", "3");
        new ToPackagesEditMapAction().doAction(host, query);
        ScheduleBaiduMapActivity map = Robolectric.buildActivity(ScheduleBaiduMapActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        BaiduMap baiduMap = ((MapFragment) map.getFragmentManager().findFragmentById(R.id.baiduMapFragment)).getMapView().getMap();
        // Two markers, since with no recommend type there is no hotel.
        MainLooper.idleUntil(() -> markedPlaces(baiduMap).size() == 2);
        // Lets delayed main-thread work for the list run before the tap.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        RecyclerView list = ((ScheduleEditMapHorizontalView) map.findViewById(R.id.map_horizontal_view)).mRecyclerView;
        // Passes the row-1 item's tag, the item model, to the click handler, as a tap would.
        map.onItemClick(null, list.findViewHolderForAdapterPosition(1).itemView.getTag());
        // Row 0 ends up selected.
        assertTrue(((ScheduleMapItemModel) list.findViewHolderForAdapterPosition(0).itemView.getTag()).isSelected());
    }

    /** A home place with its domestic position only (no overseas one) is still listed. */
    @Test
    public void aPlaceWithOnlyItsDomesticPositionIsListed() {
        SchedulePoiDetailModel place = new SchedulePoiDetailModel();
        place.name = "West Lake";
        place.gdCoordModel.latitude = "30.2460";
        place.gdCoordModel.longitude = "120.1500";
        place.ggCoordModel.latitude = "";
        place.ggCoordModel.longitude = "";
        ScheduleMapDayInfoModel day = new ScheduleMapDayInfoModel();
        day.poisList.add(place);
        GetSchedulePoiInfoForScheduleMapResponse plan = new GetSchedulePoiInfoForScheduleMapResponse();
        plan.dayInfosList.add(day);

        // The result is the day row followed by the place, so there are 2 items and West Lake is
        // at index 1.
        List<ScheduleMapItemModel> items = ScheduleMapHelper.createScheduleItems(plan, -1);
        assertEquals(2, items.size());
        assertEquals("West Lake", items.get(1).getName());
    }

    /** Without a recommend type the plan's places are marked and nothing is recommended. */
    @Test
    public void withoutARecommendTypeOnlyThePlansPlacesAreMarked() throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("packageId", "7");
        query.put("isOverseas", "0");
        new ToPackagesEditMapAction().doAction(host, query);
        ScheduleBaiduMapActivity map = Robolectric.buildActivity(ScheduleBaiduMapActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        BaiduMap baiduMap = ((MapFragment) map.getFragmentManager().findFragmentById(R.id.baiduMapFragment)).getMapView().getMap();
        MainLooper.idleUntil(() -> markedPlaces(baiduMap).size() == 2);

        assertEquals(7, sent(PLAN).getIntValue("planId"));
        // Drains the remaining requests without waiting; none of them may be a recommend request.
        for (RecordedRequest other; (other = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            assertTrue(other.getPath(), !other.getPath().equals(RECOMMEND));
        }
    }

    /** On the edit map a place dragged to another slot is saved, under its day and id, when the map closes. */
    @Test
    public void aReorderedPlanIsSavedWhenTheEditMapCloses() throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("packageId", "7");
        query.put("isOverseas", "0");
        // The travel-plan action opens the edit map, which calls the plan service with type 1.
        new ToTravelPlanEditMapAction().doAction(host, query);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ScheduleEditBaiduMapActivity.class.getName(), intent.getComponent().getClassName());

        ScheduleEditBaiduMapActivity map = Robolectric.buildActivity(ScheduleEditBaiduMapActivity.class, intent).setup().get();
        ScheduleMapPoiAdapter list = (ScheduleMapPoiAdapter)
                ((ScheduleEditMapHorizontalView) map.findViewById(R.id.map_edit_view)).mRecyclerView.getAdapter();
        MainLooper.idleUntil(() -> list.getItemCount() == 3);
        assertEquals(1, sent(PLAN).getIntValue("type"));

        // Moves West Lake from row 1 below Leifeng Pagoda at row 2. The saved day then lists
        // Leifeng Pagoda (id 2) first and West Lake second.
        list.onItemMove(1, 2);
        list.onItemDismiss(0);
        // Lets the list's delayed updates settle before the map is closed.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Closing the map is what sends the save.
        map.findViewById(R.id.back).performClick();
        MainLooper.idleUntil(map::isFinishing);

        // The save groups places under day node 11 and names each place under poiName.
        JSONObject day = sent(SAVE).getJSONArray("dayInfosList").getJSONObject(0);
        assertEquals(11, day.getIntValue("travelPlanNodeId"));
        assertEquals(2, day.getJSONArray("poisList").getJSONObject(0).getIntValue("globalPoiId"));
        assertEquals("West Lake", day.getJSONArray("poisList").getJSONObject(1).getString("poiName"));
        assertTrue(map.isFinishing());
    }

    /** Abroad the plan's places are fetched and handed to the web map, with the plan's id and its editable type. */
    @Test
    public void anOverseasPlanOpensTheWebMap() throws Exception {
        openOverseasPlan();
    }

    private SchemeGlobalMapActivity openOverseasPlan() throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("packageId", "7");
        query.put("isOverseas", "1");
        new ToTravelPlanEditMapAction().doAction(host, query);
        // The web map is started only after the plan answer arrives, so the test waits for the
        // start to be recorded.
        MainLooper.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SchemeGlobalMapActivity.class.getName(), intent.getComponent().getClassName());
        // KEY_ID carries the package id, and KEY_TYPE is 1.
        assertEquals(7, intent.getIntExtra("KEY_ID", 0));
        assertEquals(1, intent.getIntExtra("KEY_TYPE", -1));
        assertEquals(7, sent(PLAN).getIntValue("planId"));
        return Robolectric.buildActivity(SchemeGlobalMapActivity.class, intent).setup().get();
    }

    /** On the web map with one day shown, deleting that day's only place asks about the day, and the other day is saved. */
    @Test
    public void deletingTheOnlyPlaceOfTheShownDayKeepsTheOtherDays() throws Exception {
        // Two days of one place each: West Lake (resourceId 101) on day 1 and Leifeng Pagoda on
        // day 2.
        plan = "{\"dayInfosList\":[{\"travelPlanNodeId\":11,\"dayIndex\":1,\"poisList\":[" + poi(1, "West Lake", "30.2460", "120.1500")
                + "]},{\"travelPlanNodeId\":12,\"dayIndex\":2,\"poisList\":[" + poi(2, "Leifeng Pagoda", "30.2310", "120.1490") + "]}]}";
        SchemeGlobalMapActivity map = openOverseasPlan();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        RecyclerView list = ((ScheduleEditMapHorizontalView) map.findViewById(R.id.map_horizontal_view)).mRecyclerView;
        // After one second of settling, passes the row-1 item's tag to the click handler before
        // the delete.
        map.onItemClick(null, list.findViewHolderForAdapterPosition(1).itemView.getTag());
        shadowOf(getMainLooper()).idle();
        // The callback with id 101 deletes West Lake, day 1's only place, and must bring up the
        // day question.
        H5WebView web = ((H5Fragment) map.getSupportFragmentManager().findFragmentById(R.id.h5_fragment)).mWebView;
        ((SchemeGlobalMapActivity.GSMapPlugin) shadowOf(web).getJavascriptInterface("gs_map"))
                .callback(1, "{\"id\":101,\"lat\":30.246,\"lng\":120.15}");

        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("DAY1无行程啦,DAY1(含今日备忘)也要删掉吗?", ((android.widget.TextView) asked.findViewById(R.id.content_text)).getText().toString());
        // Cancelling keeps day 1, so closing then saves both days with Leifeng Pagoda still under
        // the second.
        asked.findViewById(R.id.cancel_btn).performClick();
        shadowOf(getMainLooper()).idle();
        map.findViewById(R.id.mBtnBack).performClick();
        MainLooper.idleUntil(map::isFinishing);
        JSONArray days = sent(SAVE).getJSONArray("dayInfosList");
        assertEquals(2, days.size());
        assertEquals("Leifeng Pagoda", days.getJSONObject(1).getJSONArray("poisList").getJSONObject(0).getString("poiName"));
    }

    /** A place deleted on the web map's card, as the page's bridge thread reports it, leaves the listed rows to the main thread. */
    @Test
    public void aPlaceDeletedFromTheBridgeThreadIsTakenOutOnTheMainThread() throws Exception {
        SchemeGlobalMapActivity map = openOverseasPlan();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        RecyclerView list = ((ScheduleEditMapHorizontalView) map.findViewById(R.id.map_horizontal_view)).mRecyclerView;
        H5WebView web = ((H5Fragment) map.getSupportFragmentManager().findFragmentById(R.id.h5_fragment)).mWebView;
        SchemeGlobalMapActivity.GSMapPlugin bridge = (SchemeGlobalMapActivity.GSMapPlugin) shadowOf(web).getJavascriptInterface("gs_map");
        bridge.addmarker();
        shadowOf(getMainLooper()).idle();
        int rows = list.getAdapter().getItemCount();
        // The callback runs on a thread named JavaBridge. After join, the shown row count must be
        // unchanged until the main looper runs the removal.
        Thread javaBridge = new Thread(() -> bridge.callback(1, "{\"id\":101,\"lat\":30.246,\"lng\":120.15}"), "JavaBridge");
        javaBridge.start();
        javaBridge.join();

        assertEquals("the rows changed under the shown list", rows, list.getAdapter().getItemCount());
        shadowOf(getMainLooper()).idle();
        // Once the looper has idled, exactly one row is gone.
        assertEquals(rows - 1, list.getAdapter().getItemCount());
    }

    /** On a map the system restored (its opener gone with the old process), deleting the plan's only place deletes the plan and closes the map. */
    @Test
    public void deletingTheLastPlaceOnARestoredMapClosesIt() throws Exception {
        // One day with one place, so deleting that place empties the plan.
        plan = "{\"dayInfosList\":[{\"travelPlanNodeId\":11,\"dayIndex\":1,\"poisList\":[" + poi(1, "West Lake", "30.2460", "120.1500") + "]}]}";
        SchemeGlobalMapActivity map = openOverseasPlan();
        // activityRef is a private static field (it is set with a null target). Clearing it leaves
        // the map in the state of one restored without its opener.
        java.lang.reflect.Field opener = SchemeGlobalMapActivity.class.getDeclaredField("activityRef");
        opener.setAccessible(true);
        opener.set(null, null);
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        H5WebView web = ((H5Fragment) map.getSupportFragmentManager().findFragmentById(R.id.h5_fragment)).mWebView;
        SchemeGlobalMapActivity.GSMapPlugin bridge = (SchemeGlobalMapActivity.GSMapPlugin) shadowOf(web).getJavascriptInterface("gs_map");
        bridge.addmarker();
        shadowOf(getMainLooper()).idle();
        // Deletes West Lake by its resourceId 101.
        bridge.callback(1, "{\"id\":101,\"lat\":30.246,\"lng\":120.15}");
        shadowOf(getMainLooper()).idle();

        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("确认要删除这个旅行计划单吗?", ((android.widget.TextView) asked.findViewById(R.id.content_text)).getText().toString());
        // The dialog's yes button, under the host id DialogUtil looks it up by.
        asked.findViewById(0x7f0e02b3).performClick();
        MainLooper.idleUntil(map::isFinishing);
        // Confirming saves an empty day list and finishes the map.
        assertEquals(0, sent(SAVE).getJSONArray("dayInfosList").size());
        assertTrue(map.isFinishing());
    }

    /** Once the web map is up and asks for its marks, the plan's route is drawn on the map object the page made. */
    @Test
    public void theWebMapDrawsThePlansRouteOnItsMapObject() throws Exception {
        SchemeGlobalMapActivity map = openOverseasPlan();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        // addmarker is the page asking for its marks; the script evaluated in response must begin
        // with a polyline call on gs_map_native_mark.
        H5WebView web = ((H5Fragment) map.getSupportFragmentManager().findFragmentById(R.id.h5_fragment)).mWebView;
        ((SchemeGlobalMapActivity.GSMapPlugin) shadowOf(web).getJavascriptInterface("gs_map")).addmarker();
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().startsWith("gs_map_native_mark.polyline({"));
    }
}
