/*
 * Follows toPOIMap for a point outside China into the web-based map screen, then plays the page's
 * script side by calling the screen's gs_map JavaScript interface directly. The mock server
 * answers only the map search path with one restaurant. After the restaurant button is tapped, the
 * test waits on the main looper until the bottom cards hold the POI and that restaurant. It then
 * finds the search request among everything sent and checks its JSON body.
 */
package ctrip.android.destination.view.map.googlemap;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.h5.action.POIMapAction;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.view.h5.view.H5Fragment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The guide map with its plugins in its web (Google) form, reached from "toPOIMap" for a POI
 * outside China; the page's script side is played by calling the screen's JS interface.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GoogleGuideMapTest {
    /**
     * The request path the dispatcher answers with places; the test also looks for this path among
     * all requests sent.
     */
    private static final String MAP_SEARCH = "/sotp/22013601";

    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void theMapPageGetsThePoiAndATappedCategoryBringsItsPlacesAsCards() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other request gets an empty object so the screen's other calls finish
                // without data.
                if (!request.getPath().equals(MAP_SEARCH)) return new MockResponse().setBody("{}");
                return new MockResponse().setBody("{\"resultList\":[{\"poiType\":3,\"itemList\":["
                        + "{\"resourceId\":901,\"name\":\"Le Bistro\",\"poiType\":3,\"commentScore\":\"4.5\","
                        + "\"latitude\":\"48.8590\",\"longitude\":\"2.2950\",\"googleLat\":\"48.8590\",\"googleLon\":\"2.2950\"}]}]}");
            }
        });
        // Set before the map screen is built, so its search goes to the mock server.
        System.setProperty("host.server", server.url("/").toString());
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        Map<String, String> query = new HashMap<>();
        query.put("lat", "48.8584");
        query.put("lon", "2.2945");
        query.put("poiName", "Eiffel Tower");
        query.put("poiType", "0");
        query.put("poiId", "88");
        // isChina 0 makes the action start GSGoogleMapActivity instead of a native map.
        query.put("isChina", "0");
        new POIMapAction().doAction(host, query);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GSGoogleMapActivity.class.getName(), intent.getComponent().getClassName());

        GSGoogleMapActivity map = Robolectric.buildActivity(GSGoogleMapActivity.class, intent).setup().get();
        // Gives the H5Fragment time to be added and to load its map page.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        H5Fragment page = (H5Fragment) map.getSupportFragmentManager().findFragmentById(R.id.fragments);
        ShadowWebView web = shadowOf(page.mWebView);
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().endsWith("destination/map/index.html#map/native/gmap.html"));

        // The page, once up, asks for the markers and reports where it looks.
        GSGoogleMapActivity.GSMapPlugin js = (GSGoogleMapActivity.GSMapPlugin) web.getJavascriptInterface("gs_map");
        // initgooglemap answers by evaluating script that carries the POI's latitude, 48.8584.
        js.initgooglemap();
        assertTrue(web.getLastEvaluatedJavascript().contains("lat:48.8584"));
        js.addmarker();
        // setCenter takes a JSON position; the script it evaluates calls moveMap.
        js.setCenter("{\"lat\":48.8584,\"lng\":2.2945}");
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().contains("moveMap"));

        map.findViewById(R.id.mBtnRestaurant).performClick();
        // Two cards: the POI that opened the map, then the single restaurant from the search.
        MainLooper.idleUntil(() -> map.getBootomDataList().size() == 2);
        RecordedRequest sent;
        // Skips requests to other paths until the search is found. A 5-second wait that gets
        // nothing returns null, which ends the loop and fails the check below.
        do {
            sent = server.takeRequest(5, TimeUnit.SECONDS);
        } while (sent != null && !sent.getPath().equals(MAP_SEARCH));
        assertNotNull(sent);
        JSONObject bean = JSON.parseObject(sent.getBody().readUtf8());
        // The restaurant button sends searchType 8 and the POI's latitude as a string, taken from
        // the query.
        assertEquals(8, bean.getIntValue("searchType"));
        assertEquals("48.8584", bean.getString("latitude"));
        List<String> cards = new ArrayList<>();
        for (GSMapItemBIZEntity card : map.getBootomDataList()) {
            cards.add(card.getItemName());
        }
        // Card order shows the POI first and the results after it.
        assertEquals("[Eiffel Tower, Le Bistro]", cards.toString());
    }
}
