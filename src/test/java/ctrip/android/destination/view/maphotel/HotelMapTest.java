/*
 * Covers the hotel map launched through GSHotelMapProcessor.goToFromBus with a JSON payload. The
 * payload's main hotel is the isMainPoi item, and its autoRequestTypes [3] matches the poiType 3
 * of the restaurants in the search reply. A SotpService bound to the MockWebServer answers service
 * 22021201 and records each body sent. openWithTwoRestaurants builds the domestic case for two
 * tests, and markers() maps each marked place name to its Marker. The abroad test sets isOversea,
 * which routes to GSGoogleHotelMapActivity.
 */
package ctrip.android.destination.view.maphotel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.SotpService;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.maphotel.google.GSGoogleHotelMapActivity;
import ctrip.android.destination.view.maphotel.plugins.bottom.GSHotelBottomAdapter;
import okhttp3.mockwebserver.MockWebServer;

/** The hotel map from the hotel bus's JSON; the nearby kinds it opens come from the hotel map search (SOTP 22021201). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HotelMapTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void theRestaurantsAroundTheHotelAreListedAndMarked() throws Exception {
        GSHotelMapActivity map = openWithTwoRestaurants();

        // Exactly one search must go out; its body names the main hotel's itemID 77 and carries
        // flag 1 here, against 2048 in the abroad test.
        assertEquals(1, search.sent.size());
        assertEquals(77, search.sent.get(0).getIntValue("hotelId"));
        assertEquals(1, search.sent.get(0).getIntValue("flag"));
        // Row 0 is Noodle House, the first entry of the reply's itemList, so the list keeps the
        // reply's order.
        assertEquals("Noodle House", map.bottomView.rightMenuRestaurant.getAdapter().getItemEntity(0).getItemName());

        // The hotel from the payload is marked alongside the two restaurants, so all three names
        // must appear; containsAll tolerates any further markers.
        assertTrue(markers(map).keySet().toString(), markers(map).keySet().containsAll(Arrays.asList("Noodle House", "Dumpling Bar", "Bund Hotel")));
    }

    /** Tapping a restaurant's marker selects its row in the hotel map's own restaurant list (the map has no card pager). */
    @Test
    public void tappingARestaurantMarkerSelectsItsRowInTheList() throws Exception {
        GSHotelMapActivity map = openWithTwoRestaurants();

        // Calls the activity's marker-click handler directly with the marker of the second reply
        // item, instead of sending a touch.
        map.onMarkerClick(markers(map).get("Dumpling Bar"));
        // The paused looper holds whatever the click posts; idling lets the selection reach the
        // adapter before the rows are read.
        shadowOf(getMainLooper()).idle();

        GSHotelBottomAdapter restaurants = map.bottomView.rightMenuRestaurant.getAdapter();
        // Rows are rebuilt through getView so their backgrounds show the adapter's current
        // selection: row 1 (Dumpling Bar) takes this pressed colour, and row 0 stays white.
        int pressed = map.getResources().getColor(R.color.map_hotel_bottom_card_pressed_color);
        ListView list = map.bottomView.rightMenuRestaurant.getListView();
        assertEquals(pressed, ((ColorDrawable) restaurants.getView(1, null, list).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) restaurants.getView(0, null, list).getBackground()).getColor());
    }

    /**
     * Assigned by openWithTwoRestaurants so the tests can read the bodies sent to 22021201; it is
     * null until that helper runs.
     */
    private SotpService search;

    /** The hotel map opened from the hotel bus with two restaurants around the hotel listed. */
    private GSHotelMapActivity openWithTwoRestaurants() throws Exception {
        // Created before the map opens, so the reply is ready when the search goes out; the
        // restaurants carry string marsLat/marsLon, and only the first has a distance.
        search = new SotpService(server, "22021201", "{\"allTypeList\":[{\"poiType\":3,\"itemList\":["
                + "{\"itemID\":901,\"itemName\":\"Noodle House\",\"poiType\":3,\"marsLat\":\"31.2401\",\"marsLon\":\"121.5003\",\"distance\":\"300m\"},"
                + "{\"itemID\":902,\"itemName\":\"Dumpling Bar\",\"poiType\":3,\"marsLat\":\"31.2301\",\"marsLon\":\"121.4703\"}]}]}");
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // Without isOversea, this payload makes the host start GSHotelMapActivity, as checked
        // below.
        GSHotelMapProcessor.goToFromBus(host, "{\"mapType\":\"HOTEL\",\"autoRequestTypes\":[3],\"initialDataList\":["
                + "{\"itemID\":77,\"itemName\":\"Bund Hotel\",\"poiType\":8,\"cityId\":2,\"isMainPoi\":true,"
                + "\"marsLat\":31.2397,\"marsLon\":121.4998}]}");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GSHotelMapActivity.class.getName(), intent.getComponent().getClassName());

        GSHotelMapActivity map = Robolectric.buildActivity(GSHotelMapActivity.class, intent).setup().get();
        // Waits until the list holds both restaurants; the following idle then runs any tasks
        // still queued, so the markers are in place before the tests read them.
        MainLooper.idleUntil(() -> map.bottomView.rightMenuRestaurant.getAdapter().getCount() == 2);
        shadowOf(getMainLooper()).idle();
        return map;
    }

    /** The map's markers by the name of the place each stands for. */
    private static Map<String, Marker> markers(GSHotelMapActivity map) {
        // The map is reached through the MapFragment at R.id.baiduMapFragment in the activity's
        // framework FragmentManager.
        BaiduMap baiduMap = ((MapFragment) map.getFragmentManager().findFragmentById(R.id.baiduMapFragment)).getBaiduMap();
        Map<String, Marker> marked = new HashMap<>();
        for (Overlay overlay : baiduMap.getOverlays()) {
            if (overlay instanceof Marker && ((Marker) overlay).getExtraInfo() != null) {
                // Place markers carry a GSMapItemBIZEntity under KEY_MARKER_PARAM; markers without
                // one are left out, and if two markers share a name the later overlay wins.
                GSMapItemBIZEntity place = ((Marker) overlay).getExtraInfo().getParcelable("KEY_MARKER_PARAM");
                if (place != null) marked.put(place.getItemName(), (Marker) overlay);
            }
        }
        return marked;
    }

    /** Abroad the same search goes out with the hotel's WGS-84 point and the kinds list under the web map. */
    @Test
    public void abroadTheSearchUsesTheGooglePointAndTheWebMapListsTheReply() throws Exception {
        // A local SotpService that hides the field; its single restaurant carries only
        // googleLat/googleLon.
        SotpService search = new SotpService(server, "22021201", "{\"allTypeList\":[{\"poiType\":3,\"itemList\":["
                + "{\"itemID\":903,\"itemName\":\"Le Bistro\",\"poiType\":3,\"googleLat\":\"48.8590\",\"googleLon\":\"2.2950\"}]}]}");
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // isOversea true sends the host to the Google-backed activity; the hotel carries both mars
        // and google coordinates.
        GSHotelMapProcessor.goToFromBus(host, "{\"mapType\":\"HOTEL\",\"isOversea\":true,\"autoRequestTypes\":[3],\"initialDataList\":["
                + "{\"itemID\":78,\"itemName\":\"Hotel Eiffel\",\"poiType\":8,\"isMainPoi\":true,"
                + "\"marsLat\":48.8584,\"marsLon\":2.2945,\"googleLat\":48.8584,\"googleLon\":2.2945}]}");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GSGoogleHotelMapActivity.class.getName(), intent.getComponent().getClassName());

        GSGoogleHotelMapActivity map = Robolectric.buildActivity(GSGoogleHotelMapActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> map.bottomView.rightMenuRestaurant.getAdapter().getCount() == 1);

        // Abroad, the search nests the hotel point under latLngCoordModel, with latitude as the
        // string 48.8584, and sends flag 2048 instead of 1.
        assertEquals("48.8584", search.sent.get(0).getJSONObject("latLngCoordModel").getString("latitude"));
        assertEquals(2048, search.sent.get(0).getIntValue("flag"));
        assertEquals("Le Bistro", map.bottomView.rightMenuRestaurant.getAdapter().getItemEntity(0).getItemName());
    }
}
