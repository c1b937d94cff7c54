/*
 * Checks the scenic map screen reached through the "toRouteMap" schema, using a mock HTTP server
 * to serve the sight's map data. The open helper routes the link from a bare host activity, takes
 * the intent it starts and builds the map activity from it. The first test then reads the request
 * the screen sent and the names carried by the markers on the map. Because the looper is paused,
 * main-thread work runs only when the test idles it. The second test checks that list lookup works
 * on two play-stop models that have only an id and a name set.
 */
package ctrip.android.destination.view.mapforscenicroute;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.library.schema.GSSchema;
import ctrip.android.destination.repository.remote.models.http.PoiDetail;
import ctrip.android.destination.view.base.GSBaseActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The scenic-area map, opened by the schema "toRouteMap" as the host hands the link over. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScenicRouteMapTest {
    /**
     * The same sightId and mapType are repeated in the params map inside open, and the first test
     * expects the sightId 12 in the request body.
     */
    private static final String URL = "ctrip://wireless/destination/toRouteMap?sightId=12&mapType=0";

    /**
     * As a rule, the server starts before each test and stops after it, and it serves queued
     * responses in the order they were enqueued.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * The server address has to be in the system property before the map activity is set up, or
     * its request would not reach the mock. The class-name check fails fast if the schema starts
     * some other screen.
     */
    private GSScenicMapActivity open() {
        System.setProperty("host.server", server.url("/").toString());
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("sightId", "12");
        params.put("mapType", "0");
        GSSchema.onSchemaCalled(host, URL, params);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GSScenicMapActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GSScenicMapActivity.class, intent).setup().get();
    }

    /**
     * Only markers with an extra-info bundle are read, so other overlays and bare markers are
     * skipped; each read marker must hold a PoiDetail under "model".
     */
    private static List<String> markedPlaces(BaiduMap map) {
        List<String> names = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && overlay.getExtraInfo() != null) {
                names.add(((PoiDetail) overlay.getExtraInfo().getParcelable("model")).getPoiName());
            }
        }
        return names;
    }

    @Test
    public void theSpotsOfTheSightAreMarkedOnTheMap() throws Exception {
        // One spot group with two spots and an empty route list, so exactly two named markers are
        // expected.
        server.enqueue(new MockResponse().setBody("{\"sightPlayRouteList\":[],\"sightPlaySpotList\":[{\"playType\":0,\"sightPlaySpotItemList\":["
                + "{\"poiId\":1,\"poiName\":\"North Gate\",\"playType\":0,\"coordInfo\":{\"bLat\":31.23,\"bLon\":121.47}},"
                + "{\"poiId\":2,\"poiName\":\"Lotus Pond\",\"playType\":0,\"coordInfo\":{\"bLat\":31.24,\"bLon\":121.48}}]}]}"));
        GSScenicMapActivity map = open();
        BaiduMap baiduMap = map.getBaiduMap();
        // The markers appear only after the response is handled on the main thread, so the test
        // waits on the condition rather than idling once.
        MainLooper.idleUntil(() -> markedPlaces(baiduMap).size() == 2);

        // Only one response was queued, so the first recorded request is the map-info call.
        RecordedRequest sent = server.takeRequest();
        assertEquals("/restapi/soa2/13342/getSightPlayMapInfo", sent.getPath());
        assertEquals(12, JSON.parseObject(sent.getBody().readUtf8()).getIntValue("sightId"));
        List<String> names = markedPlaces(baiduMap);
        assertTrue(names.toString(), names.contains("North Gate") && names.contains("Lotus Pond"));
    }

    /** A stop sent without its business id or play type is still found in its own route, in both copies of the model. */
    @Test
    public void aStopWithoutPlayTypeIsFoundInItsRoute() {
        PoiDetail stop = new PoiDetail();
        stop.setPoiId(1);
        stop.setPoiName("North Gate");
        // The list lookup calls equals on the stop itself; fields never set, such as the play
        // type, must not stop it from matching.
        assertTrue(Collections.singletonList(stop).contains(stop));
        // The class of the same name in the content package gets the same check, so both models
        // behave alike.
        ctrip.android.destination.content.repository.remote.models.http.PoiDetail copy =
                new ctrip.android.destination.content.repository.remote.models.http.PoiDetail();
        copy.setPoiId(1);
        copy.setPoiName("North Gate");
        assertTrue(Collections.singletonList(copy).contains(copy));
    }
}
