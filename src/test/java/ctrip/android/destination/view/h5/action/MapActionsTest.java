/*
 * Covers map actions that must look up their place over SOTP before they start a map, plus two
 * that open a map straight from their query. started() waits for the start that follows the
 * lookup. The resulting intent is launched as a real activity, and marked() reads place names from
 * the markers on its Baidu map. NewMapAction opens the gsmap hybrid page, which is checked through
 * the URLs CtripH5Manager records. The error test makes every request fail and then waits for the
 * failure toast, which arrives after a network round trip.
 */
package ctrip.android.destination.view.h5.action;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapFragment;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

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

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.SotpService;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.map.GSBaiduMapActivity;
import ctrip.android.destination.view.map.GSMapItemEntity;
import ctrip.android.destination.view.poi.list.globalmap.GSGlobalMapActivity;
import ctrip.android.destination.view.poi.list.globalmap.GlobalMapView;
import ctrip.android.destination.view.poi.list.globalmap.GlobalPoiEntity;
import ctrip.android.view.h5.CtripH5Manager;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The map actions that fetch their place first (both unregistered, run as the router runs an
 * action): MapDetailAction's finance page (POI info, SOTP 22016301) and ToTicketsForGroundMapAction
 * (ticket sight info, SOTP 22019001).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MapActionsTest {
    /**
     * The rule gives each test a fresh server, so each SotpService built in a test answers only in
     * that test.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * The start comes only after the lookup replies, so this polls until one is recorded. peek
     * leaves the intent in place, and get then consumes it.
     */
    private static Intent started(Activity from) throws InterruptedException {
        MainLooper.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Only markers with extra info are read. The Parcelable under `key` is named only if it is one
     * of the two entity types, so any other overlay or marker is skipped.
     */
    private static List<String> marked(BaiduMap map, String key) {
        List<String> names = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && ((Marker) overlay).getExtraInfo() != null) {
                Parcelable place = ((Marker) overlay).getExtraInfo().getParcelable(key);
                if (place instanceof GSMapItemEntity) names.add(((GSMapItemEntity) place).getItemName());
                if (place instanceof GlobalPoiEntity) names.add(((GlobalPoiEntity) place).getItemName());
            }
        }
        return names;
    }

    @Test
    public void theFinancePagesPoiIsFetchedAndMarked() throws Exception {
        // The reply gives the POI's name and its lat and lon as strings. The action turns them
        // into the map's one place.
        SotpService info = new SotpService(server, "22016301",
                "{\"globalPoiId\":88,\"cName\":\"Bank Tower\",\"lat\":\"31.2397\",\"lon\":\"121.4998\"}");
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        Map<String, String> query = new HashMap<>();
        query.put("from", "financeDepartment");
        query.put("poiId", "88");
        // from "financeDepartment" is what sends MapDetailAction to the POI info lookup for poiId.
        new MapDetailAction().doAction(host, query);

        Intent intent = started(host);
        // poiId "88" is sent as the integer globalPoiId.
        assertEquals(88, info.sent.get(0).getIntValue("globalPoiId"));
        GSGlobalMapActivity map = Robolectric.buildActivity(GSGlobalMapActivity.class, intent).setup().get();
        // One idle lets the map add its markers before they are read.
        shadowOf(getMainLooper()).idle();
        // The global map keeps each place under the extra-info key "model".
        assertEquals("[Bank Tower]", marked(((GlobalMapView) map.findViewById(R.id.mGlobalMapView)).getBaiDuMapView().getMap(), "model").toString());
    }

    @Test
    public void theTicketSightIsFetchedAndMarkedOnTheGuideMap() throws Exception {
        // The sight reply carries two coordinate sets, gdCoordModel and ggCoordModel, next to the
        // ids and the name.
        SotpService sight = new SotpService(server, "22019001", "{\"sightId\":5,\"poiId\":75,\"sightName\":\"Yu Garden\","
                + "\"districtId\":2,\"gdCoordModel\":{\"latitude\":\"31.2272\",\"longitude\":\"121.4921\"},"
                + "\"ggCoordModel\":{\"latitude\":\"31.2292\",\"longitude\":\"121.4877\"}}");
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        Map<String, String> query = new HashMap<>();
        query.put("sightId", "5");
        new ToTicketsForGroundMapAction().doAction(host, query);

        Intent intent = started(host);
        assertEquals(5, sight.sent.get(0).getIntValue("sightId"));
        // A ticket sight opens GSBaiduMapActivity rather than the global map.
        assertEquals(GSBaiduMapActivity.class.getName(), intent.getComponent().getClassName());
        GSBaiduMapActivity map = Robolectric.buildActivity(GSBaiduMapActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // The map fragment is found through getFragmentManager, not the support fragment manager.
        BaiduMap baiduMap = ((MapFragment) map.getFragmentManager().findFragmentById(R.id.baiduMapFragment)).getBaiduMap();
        assertEquals("[Yu Garden]", marked(baiduMap, "KEY_MARKER_PARAM").toString());
    }

    /** The old guide map's JSON opens the gsmap hybrid page in its gather configuration on the one place. */
    @Test
    public void theOldMapJsonOpensTheGsmapPageOnItsPlace() {
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // CtripH5Manager's list of opened URLs may already hold entries from earlier tests, so
        // only the URLs added after this count are checked.
        int before = CtripH5Manager.getOpenedUrls().size();
        new NewMapAction().doAction(host, java.util.Collections.singletonMap("allDataJson",
                "{\"from\":\"pocket\",\"districtId\":2,\"isOversea\":false,\"initialDataList\":[{\"itemID\":75,"
                        + "\"itemName\":\"Yu Garden\",\"poiType\":3,\"marsLat\":31.2272,\"marsLon\":121.4921,"
                        + "\"googleLat\":31.2292,\"googleLon\":121.4877}]}"));
        List<String> opened = CtripH5Manager.getOpenedUrls().subList(before, CtripH5Manager.getOpenedUrls().size());
        assertEquals(1, opened.size());
        // The expected URL shows that lat/lng and userLat/userLng both take the Google
        // coordinates, not the marsLat/marsLon ones. isOversea false becomes 0, poiIds keeps a
        // trailing comma, the config is the lowercase gatherconfig, and from is left empty.
        assertTrue(opened.get(0), opened.get(0).endsWith("gsmap/index.html?business=gsmap_pocketTipsHybrid&districtId=2"
                + "&isOversea=0&poiType=3&lat=31.2292&lng=121.4877&userLat=31.2292&userLng=121.4877&keyword=&poiIds=75,"
                + "&filter=&config=gatherconfig&from="));
    }

    /** A restaurant's place with an empty price still opens its map (the empty price dropped the whole action). */
    @Test
    public void aRestaurantWithAnEmptyPriceOpensItsMap() {
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        Map<String, String> query = new HashMap<>();
        query.put("type", "3");
        query.put("poiType", "3");
        query.put("poiName", "Noodle House");
        query.put("lat", "31.2401");
        query.put("lon", "121.5003");
        query.put("isOversea", "0");
        // An empty price must not keep the map from opening.
        query.put("price", "");
        new MapDetailAction().doAction(host, query);

        // This place comes with its coordinates, so the map starts at once without a lookup.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GSGlobalMapActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** Errors: a failed POI info or sight info opens no map; the finance page says the map failed. */
    @Test
    public void aFailedLookupOpensNoMap() {
        // Both lookups now go to this server, which answers every request with 500.
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new okhttp3.mockwebserver.MockResponse().setResponseCode(500);
            }
        });
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        Map<String, String> query = new HashMap<>();
        query.put("from", "financeDepartment");
        query.put("poiId", "88");
        new MapDetailAction().doAction(host, query);
        new ToTicketsForGroundMapAction().doAction(host, java.util.Collections.singletonMap("sightId", "5"));
        // Two seconds of looper time run the delayed tasks. The loop then keeps idling for up to
        // five real seconds, because the failure comes back from the network before its toast is
        // posted.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        long end = System.currentTimeMillis() + 5000;
        while (!"地图加载失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
        }
        // 地图加载失败 means the map failed to load.
        assertEquals("地图加载失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Neither failed lookup may start an activity.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
