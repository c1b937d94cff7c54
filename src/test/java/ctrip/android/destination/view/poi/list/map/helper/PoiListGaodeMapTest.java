package ctrip.android.destination.view.poi.list.map.helper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.Marker;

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

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.List;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.map.PoiListGaodeMapActivity;
import ctrip.android.destination.view.poi.list.map.PoiListOverseaMapTest;
import ctrip.android.destination.view.support.map.bean.DestinationOverLay;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The AMap list map (AMap's 2D SDK, jetified), from the intent its callers start it with. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PoiListGaodeMapTest {
    private static final String MAP_SEARCH = "/sotp/22013601";

    @Rule
    public final MockWebServer server = new MockWebServer();
    private PathReplies replies;
    private ActivityController<PoiListGaodeMapActivity> screen;

    @Before
    public void setUp() {
        replies = new PathReplies(server);
        System.setProperty("host.server", server.url("/").toString());
        System.clearProperty("host.location");
        Screens.resetTapGuard();
    }

    /** The screen goes, with the search timer its map moves start, which would fire into the next test. */
    @After
    public void tearDown() {
        System.clearProperty("host.location");
        if (screen != null) screen.pause().stop().destroy();
    }

    /** A list map of the two sights, drawn once as the window would (AMap reports it loaded on its first draw). */
    private PoiListGaodeMapActivity openSights(boolean detail) {
        ArrayList<DestinationOverLay> sights = new ArrayList<>();
        sights.add(new DestinationOverLay(75, "Oriental Pearl Tower", "31.2397", "121.4998", 0, 0));
        sights.add(new DestinationOverLay(76, "The Bund", "31.2400", "121.4900", 0, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiListGaodeMapActivity.class)
                .putParcelableArrayListExtra("dataList", sights).putExtra("districtId", 2)
                .putExtra("poiType", PoiType.SIGHT.ordinal()).putExtra("isDetail", detail)
                .putExtra("address", "1 Century Avenue");
        screen = Robolectric.buildActivity(PoiListGaodeMapActivity.class, intent).setup();
        PoiListGaodeMapActivity map = screen.get();
        View root = map.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(getMainLooper()).idle();
        return map;
    }

    private static AMap amap(PoiListGaodeMapActivity map) {
        return ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.mapFragment)).getMap();
    }

    /** The names of the places of the list that stand on the map as visible markers. */
    private static List<String> marked(List<DestinationOverLay> places) {
        List<String> names = new ArrayList<>();
        for (DestinationOverLay place : places) {
            if (place.marker != null && place.marker.isVisible()) names.add(place.itemName);
        }
        return names;
    }

    /** The next map search with this category flag (the map also searches its own category once it settles). */
    private JSONObject search(int searchType) throws InterruptedException {
        while (true) {
            JSONObject bean = JSON.parseObject(replies.sent(MAP_SEARCH).getBody().readUtf8());
            if (bean.getIntValue("searchType") == searchType) return bean;
        }
    }

    @Test
    public void theSightsAreMarkedAndALitCategoryIsSearchedAroundTheMapCentre() throws Exception {
        AtomicReference<JSONObject> sent = PoiListOverseaMapTest.answerRestaurants(server, "{\"resultList\":[{\"poiType\":3,\"itemList\":[{\"resourceId\":901,\"name\":\"Noodle House\","
                + "\"poiType\":3,\"commentScore\":\"4.5\",\"latitude\":\"31.2399\",\"longitude\":\"121.4950\"}]}]}");
        PoiListGaodeMapActivity map = openSights(false);
        assertEquals(List.of("Oriental Pearl Tower", "The Bund"), marked(map.destinationOverLays));
        // The list's own category has no button; the camera frames both sights.
        assertEquals(View.GONE, map.findViewById(R.id.mBtnSight).getVisibility());
        assertEquals(31.2398, amap(map).getCameraPosition().target.latitude, 0.01);

        Screens.tap(map.findViewById(R.id.mBtnRestaurant));
        MainLooper.idleUntil(() -> sent.get() != null);
        JSONObject bean = sent.get();
        assertEquals(31.2398, bean.getDoubleValue("latitude"), 0.01);
        assertEquals(121.4949, bean.getDoubleValue("longitude"), 0.01);
        MainLooper.idleUntil(() -> !marked(map.mapHelper.restaurantOverLays).isEmpty());
        assertEquals(List.of("Noodle House"), marked(map.mapHelper.restaurantOverLays));
        assertEquals(View.GONE, map.titleView.getVisibility());
    }

    /** With the user located already, the map pins where they are as soon as it has loaded. */
    @Test
    public void aLocatedUserIsPinnedWhereTheyAreOnceTheMapHasLoaded() {
        System.setProperty("host.location", "31.2399,121.4950,上海");
        PoiListGaodeMapActivity map = openSights(false);
        List<String> pins = new ArrayList<>();
        for (Marker marker : amap(map).getMapScreenMarkers()) {
            pins.add(String.format("%.4f,%.4f", marker.getPosition().latitude, marker.getPosition().longitude));
        }
        assertTrue(pins.toString(), pins.contains("31.2399,121.4950"));
    }

    @Test
    public void aFailedSearchAndLocatingWithoutLocationOrNetworkAreReported() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        replies.reply(MAP_SEARCH, new MockResponse().setResponseCode(500));
        PoiListGaodeMapActivity map = openSights(true);
        View route = map.findViewById(R.id.mBtnBootomPluginMapRoute);

        // A category lit on the detail map whose search fails: the loading title goes, nothing is added.
        Screens.tap(map.findViewById(R.id.mBtnHotel));
        search(16);
        MainLooper.idleUntil(() -> map.titleView.getVisibility() == View.GONE);
        assertEquals(View.GONE, map.titleView.getVisibility());
        assertTrue(map.mapHelper.hotelOverLays.isEmpty());
        assertEquals(2, marked(map.destinationOverLays).size());

        // No fix to be had: locating starts and fails, and the retry dialog comes up.
        Screens.tap(route);
        MainLooper.idleUntil(() -> map.getSupportFragmentManager().findFragmentByTag("gps_failure_handle_dialog") != null);
        assertNotNull(map.getSupportFragmentManager().findFragmentByTag("gps_failure_handle_dialog"));

        // Neither location nor network: the "turn location on" dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Screens.tap(route);
        assertNotNull(map.getSupportFragmentManager().findFragmentByTag("enable_location_dialog"));

        // Location but no network: the network dialog.
        System.setProperty("host.location", "31.2304,121.4737");
        Screens.tap(route);
        assertNotNull(map.getSupportFragmentManager().findFragmentByTag("net_connected_dialog"));
    }
}
