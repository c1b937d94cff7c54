/*
 * Tests the all-in-one map screen across its modes: city, destination with tabs and sub tabs,
 * ranking, collection, nearby gates, single place, play route, favourites, failure and retry, the
 * login gate, and the equality of the place model. Each test queues server replies, opens the
 * screen through DestinationAllMapAction as the router does, waits on the paused main looper with
 * MainLooper.idleUntil, and checks the markers, the texts, the top layer type and the requests
 * that were sent. The dispatcher gives every request a key: the gateway path uses the body's
 * serviceName, and any other path uses the path itself. Each key has a queue of replies that
 * requests use up in order, and sentTo reads back the last body sent to a key. Replies for a
 * request sent during opening must be queued before openMap, and replies for later requests may be
 * queued after it.
 */
package ctrip.android.destination.view.mapforall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.RecordingBus;
import ctrip.android.destination.Screens;
import ctrip.android.destination.library.utils.GSViewUtil;
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail;
import ctrip.android.destination.repository.remote.models.http.AllMapZoneInfo;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.h5.action.DestinationAllMapAction;
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType;
import ctrip.android.map.CMapMarker;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The all-in-one map, opened by its H5 action the way the router runs it, with the map
 * service (18498 gateway, told apart by serviceName) and the favourites service answering.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AllMapTest {
    /**
     * Posts to this path are told apart by the serviceName in their body; all other paths are
     * keyed by the path itself.
     */
    private static final String GATEWAY = "/restapi/soa2/18498/invokeOnDemand";
    private static final String FAVOURITES = "/restapi/soa2/10108/json/MyFavorites";

    @Rule
    public final MockWebServer server = new MockWebServer();
    /** Replies by gateway service name or by path, in order. */
    private final Map<String, List<String>> replies = new HashMap<>();
    /** What was posted: the gateway's data under its service name, other bodies under their path. */
    private final List<JSONObject> sent = new CopyOnWriteArrayList<>();
    /**
     * A fresh host activity is built in every setUp; act uses it to launch the map screen.
     */
    private GSBaseActivity host;

    @Before
    public void setUp() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                JSONObject body = JSON.parseObject(request.getBody().readUtf8());
                // For example, a gateway post whose serviceName is poimapcoreservice.getPoiMapList
                // is keyed by that name, and a post to FAVOURITES + "Add" is keyed by its full
                // path.
                String key = GATEWAY.equals(request.getPath()) ? body.getString("serviceName") : request.getPath();
                sent.add(new JSONObject().fluentPut("to", key).fluentPut("body", body));
                // The dispatcher runs on the server's thread and reply() runs on the test thread,
                // so both lock replies, which is a plain HashMap.
                synchronized (replies) {
                    List<String> queue = replies.get(key);
                    // Replies are used up in order. A null queued entry, a missing queue and an
                    // empty queue all give a 404, which is how a test such as
                    // aFailedOrEmptyCityListOffersARetry scripts a failed first call.
                    String reply = queue == null || queue.isEmpty() ? null : queue.remove(0);
                    if (reply == null) return new MockResponse().setResponseCode(404);
                    // Gateway replies are wrapped as a string under data. Favourites replies are
                    // sent as they are.
                    return new MockResponse().setBody(GATEWAY.equals(request.getPath())
                            ? new JSONObject().fluentPut("data", reply).toJSONString() : reply);
                }
            }
        });
        System.setProperty("host.server", server.url("/").toString());
        // The host is built after host.server is set, so everything it starts uses the mock
        // server.
        host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // After every test, logIn is called with null, so the u1 login used by member tests does
        // not carry into the next test.
        CtripLoginManager.logIn(null);
    }

    /**
     * Service names without a leading slash get the poimapcoreservice. prefix, and paths are kept
     * as they are. Replying twice to the same key queues both replies, in that order.
     */
    private void reply(String service, String data) {
        synchronized (replies) {
            replies.computeIfAbsent(service.startsWith("/") ? service : "poimapcoreservice." + service,
                    s -> new ArrayList<>()).add(data);
        }
    }

    /** The last thing posted to this service (or path), waited for. */
    private JSONObject sentTo(String service) throws InterruptedException {
        // Uses the same key rule as reply(), so sentTo("getPoiMapList") matches a
        // reply("getPoiMapList", ...).
        String key = service.startsWith("/") ? service : "poimapcoreservice." + service;
        JSONObject[] found = new JSONObject[1];
        // Each poll scans the whole list and keeps the last match, so the body returned is the
        // latest one sent to the key, not the first.
        MainLooper.idleUntil(() -> {
            for (JSONObject s : sent) {
                if (key.equals(s.getString("to"))) found[0] = s.getJSONObject("body");
            }
            return found[0] != null;
        });
        assertNotNull("nothing sent to " + key, found[0]);
        JSONObject body = found[0];
        // Gateway bodies carry their payload as a JSON string under data, which is parsed a second
        // time. Favourites bodies have no data key and are returned whole.
        return body.containsKey("data") ? JSON.parseObject(body.getString("data")) : body;
    }

    /**
     * Builds a GCJ02 coordinate object, shared by cities, places and gates.
     */
    private static String at(double lat, double lng) {
        return "{\"type\":\"GCJ02\",\"latitude\":" + lat + ",\"longitude\":" + lng + "}";
    }

    private static String city(long id, String name, double lat, double lng) {
        return "{\"districtId\":" + id + ",\"districtName\":\"" + name + "\",\"coordinate\":" + at(lat, lng) + "}";
    }

    /**
     * Every place starts with collectionNum 3 and hasCollected false. The favourite tests rely on
     * this: after one add the count shows 4, and the DEST and DEST_SPOTPOI types are sent back.
     */
    private static String poi(long id, String name, double lat, double lng) {
        return "{\"poiId\":" + id + ",\"districtId\":2,\"poiName\":\"" + name + "\",\"poiType\":\"SIGHT\",\"tabType\":\"SIGHT\","
                + "\"typeName\":\"Sight\",\"coordinate\":" + at(lat, lng) + ",\"collectionInfo\":{\"bizType\":\"DEST\","
                + "\"productType\":\"DEST_SPOTPOI\",\"collectionNum\":3,\"hasCollected\":false}}";
    }

    /**
     * Two places, ids 11 and 12, used as the list in most modes.
     */
    private static final String TWO_POIS = "[" + poi(11, "The Bund", 31.24, 121.49) + "," + poi(12, "Yu Garden", 31.23, 121.49) + "]";

    private static Map<String, String> query(String... pairs) {
        Map<String, String> query = new HashMap<>();
        // Reads the arguments as alternating key and value. An odd count throws when it reaches
        // the missing last value.
        for (int i = 0; i < pairs.length; i += 2) query.put(pairs[i], pairs[i + 1]);
        return query;
    }

    /** Runs the action as the router does (its double-tap filter, on the wall clock, reset first). */
    private void act(Map<String, String> query) throws Exception {
        // Sets GSViewUtil's static lastClickTime back to 0 by reflection, so the action is not
        // dropped as a repeat.
        java.lang.reflect.Field last = GSViewUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        new DestinationAllMapAction().doAction(host, query);
    }

    /** Taps the view, past the double-tap guard (on the wall clock). */
    private static void tap(View view) throws Exception {
        java.lang.reflect.Field last = GSViewUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // The click time is reset first, then the tap is made, then the looper is idled, so the
        // click's handlers have run by the time tap returns.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The map screen the action started, opened. */
    private GSAllMapActivity openMap(Map<String, String> query) throws Exception {
        // The map's first request is sent while the activity is set up, so its replies must
        // already be queued.
        act(query);
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        // If the action started nothing, or started another screen (as for a logged-out
        // collection), the test fails here instead of on a null intent.
        assertNotNull("no screen started", started);
        assertEquals(GSAllMapActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(GSAllMapActivity.class, started).setup().get();
    }

    /** The titles of the markers and their bubbles on the map. */
    private static List<String> markerTitles(GSAllMapActivity map) {
        List<String> titles = new ArrayList<>();
        for (CMapMarker marker : map.getMapView().getMarkers()) {
            // Visits the marker and then its bubble. m starts as the marker; the step moves m to
            // getBubble() only while m is the marker, and to null once it is not. A marker with no
            // bubble is visited once, and one with a bubble is visited twice.
            for (CMapMarker m = marker; m != null; m = m == marker ? marker.getBubble() : null) {
                if (m.mParamsModel != null && m.mParamsModel.mTitle != null) titles.add(m.mParamsModel.mTitle);
            }
        }
        return titles;
    }

    /** The shown text view with this text. */
    private static View textView(View view, String text) {
        // Searches depth first, in child order, and returns the first TextView that is shown with
        // exactly this text. A hidden view with the same text is passed over.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = textView(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts the layers show over the map. */
    private static String shown(GSAllMapActivity map) {
        return Screens.texts(map.getMapContainer());
    }

    /**
     * The assertion prints the texts on screen, so a timeout shows what the layers showed instead.
     */
    private static void waitForText(GSAllMapActivity map, String text) throws InterruptedException {
        MainLooper.idleUntil(() -> shown(map).contains(text));
        assertTrue(shown(map), shown(map).contains(text));
    }

    @Test
    public void theCityMapMarksTheCitiesTheServerLists() throws Exception {
        reply("getDistrictList", "{\"result\":0,\"districtInfoList\":[" + city(2, "Shanghai", 31.23, 121.47) + ","
                + city(1, "Beijing", 39.90, 116.40) + "]}");
        GSAllMapActivity map = openMap(query("mode", "city", "source", "wish"));

        // Waits for exactly two titles, one for each city the reply lists.
        MainLooper.idleUntil(() -> markerTitles(map).size() == 2);
        assertTrue(markerTitles(map).toString(), markerTitles(map).contains("Shanghai") && markerTitles(map).contains("Beijing"));
        assertEquals(GSMapLayerType.CITY, map.getLayerManager().getTopLayerType());
        // The source given in the query reaches the district list request.
        assertEquals("wish", sentTo("getDistrictList").getString("source"));
    }

    private static final String SIGHTS_TAB = "[{\"type\":\"SIGHT\",\"name\":\"Sights\",\"isActive\":true}]";

    /** District 2's destination map, with these tabs and two places, open once The Bund is listed. */
    private GSAllMapActivity openDestination(String tabList) throws Exception {
        // Queued before opening, because the district map request is sent as the screen opens;
        // waiting for The Bund means the list has been drawn.
        reply("getDistrictMapList", "{\"result\":0,\"tabList\":" + tabList + ",\"mapData\":{\"poiInfoList\":" + TWO_POIS + "}}");
        GSAllMapActivity map = openMap(query("mode", "destination", "source", "destination", "districtId", "2"));
        waitForText(map, "The Bund");
        return map;
    }

    @Test
    public void theDestinationMapListsTheDistrictsPlaces() throws Exception {
        GSAllMapActivity map = openDestination(SIGHTS_TAB);
        assertEquals(GSMapLayerType.MULTI_DESTINATION, map.getLayerManager().getTopLayerType());
        // The districtId 2 from the query is sent in the request.
        assertEquals(2L, (long) sentTo("getDistrictMapList").getLong("districtId"));
    }

    /** The map's buttons stand above the destination's sheet, which rests low in a full-screen layer. */
    @Test
    public void theDestinationMapsButtonsStandAboveItsSheet() throws Exception {
        GSAllMapActivity map = openDestination(SIGHTS_TAB);

        View locate = map.findViewById(R.id.ll_dest_tab_map_control_location);
        View sheet = map.findViewById(R.id.gs_map_dest_bottom_container);
        int[] locateAt = new int[2];
        int[] sheetAt = new int[2];
        // The window positions are read only after the locate button has been laid out with a
        // height.
        MainLooper.idleUntil(() -> locate.getHeight() > 0);
        locate.getLocationInWindow(locateAt);
        sheet.getLocationInWindow(sheetAt);
        assertTrue("locate is " + locate.getHeight() + " high", locate.getHeight() > 0);
        // The bottom of the locate button must lie at or above the top of the destination sheet.
        assertTrue(locateAt[1] + locate.getHeight() + " > " + sheetAt[1], locateAt[1] + locate.getHeight() <= sheetAt[1]);
    }

    /** The destination's reply hands its tabs to the tab row over the map: the current tab's sub tabs show. */
    @Test
    public void theDestinationMapShowsTheCurrentTabsSubTabs() throws Exception {
        // These tabs use filterType and carry a subTabList. Only the active Sights tab's sub tabs
        // are expected in the tab row.
        GSAllMapActivity map = openDestination("[{\"filterType\":\"SIGHT\",\"name\":\"Sights\",\"isActive\":true,\"subTabList\":["
                + "{\"filterType\":\"5A\",\"name\":\"Top rated\"},{\"filterType\":\"night\",\"name\":\"Night views\"}]},"
                + "{\"filterType\":\"RESTAURANT\",\"name\":\"Food\"}]");

        View row = map.findViewById(R.id.filter_view);
        // The sub tabs show once the reply has reached the tab row.
        MainLooper.idleUntil(() -> textView(row, "Night views") != null);
        assertNotNull(Screens.texts(row), textView(row, "Top rated"));
        assertNotNull(Screens.texts(row), textView(row, "Night views"));
    }

    private static final String SIGHTS_AND_FOOD = "[{\"filterType\":\"SIGHT\",\"name\":\"Sights\",\"isActive\":true,\"subTabList\":["
            + "{\"filterType\":\"night\",\"name\":\"Night views\"}]},{\"filterType\":\"RESTAURANT\",\"name\":\"Food\"}]";

    /** A sub tab picked in the tab row asks again with the tab and the sub tab, and its places show. */
    @Test
    public void aPickedSubTabShowsItsPlaces() throws Exception {
        GSAllMapActivity map = openDestination(SIGHTS_AND_FOOD);
        // The first reply was used when the screen opened, so this second one answers the request
        // sent after the sub tab is tapped.
        reply("getDistrictMapList", "{\"result\":0,\"tabList\":" + SIGHTS_AND_FOOD + ",\"mapData\":{\"poiInfoList\":["
                + poi(13, "Oriental Pearl", 31.24, 121.5) + "]}}");
        View row = map.findViewById(R.id.filter_view);
        MainLooper.idleUntil(() -> textView(row, "Night views") != null);
        tap((View) textView(row, "Night views").getParent());
        waitForText(map, "Oriental Pearl");
        // The last request carries the tab then the sub tab in filterList: SIGHT at index 0 and
        // night at index 1.
        JSONArray filters = sentTo("getDistrictMapList").getJSONArray("filterList");
        assertEquals("SIGHT", filters.getJSONObject(0).getString("value"));
        assertEquals("night", filters.getJSONObject(1).getString("value"));
    }

    /** Another of the reply's tabs, picked over the list, is asked for and its places show. */
    @Test
    public void anotherTabShowsItsPlaces() throws Exception {
        GSAllMapActivity map = openDestination(SIGHTS_AND_FOOD);
        // This reply marks Food active and answers the request sent when the Food tab is tapped.
        reply("getDistrictMapList", "{\"result\":0,\"tabList\":[{\"filterType\":\"SIGHT\",\"name\":\"Sights\"},"
                + "{\"filterType\":\"RESTAURANT\",\"name\":\"Food\",\"isActive\":true}],\"mapData\":{\"poiInfoList\":["
                + poi(13, "Nanxiang Buns", 31.23, 121.48) + "]}}");
        // Food is looked for among the shown texts of the map container, where the tabs show over
        // the list.
        View food = textView(map.getMapContainer(), "Food");
        assertNotNull(shown(map), food);
        tap((View) food.getParent());
        waitForText(map, "Nanxiang Buns");
        // With Food picked, RESTAURANT is the first filter sent.
        assertEquals("RESTAURANT", sentTo("getDistrictMapList").getJSONArray("filterList").getJSONObject(0).getString("value"));
    }

    /** A failed request for another tab shows the list's failure item in that tab's page. */
    @Test
    public void aFailedTabRequestShowsTheFailure() throws Exception {
        GSAllMapActivity map = openDestination(SIGHTS_AND_FOOD);
        // No second reply is queued, so the Food request gets a 404 and the page shows the list's
        // failure item text.
        tap((View) textView(map.getMapContainer(), "Food").getParent());
        waitForText(map, "加载失败，点击重试");
    }

    @Test
    public void theRankingMapNumbersTheRankedPlaces() throws Exception {
        reply("getPoiMapList", "{\"result\":0,\"tabList\":[{\"type\":\"SIGHT\",\"name\":\"Sights\",\"isActive\":true,"
                + "\"rankList\":[{\"rankId\":5,\"rankName\":\"Top sights\",\"isActive\":true}]}],\"poiInfoList\":" + TWO_POIS + "}");
        // The city_rank source with rankId 5 opens the ranking; the rankId reaches the request as
        // currentRankId.
        GSAllMapActivity map = openMap(query("mode", "multi", "source", "city_rank", "districtId", "2", "rankId", "5"));

        // NO.1 is waited for because it shows that the ranked places are numbered.
        waitForText(map, "NO.1");
        assertTrue(shown(map), shown(map).contains("The Bund"));
        List<Integer> numbers = new ArrayList<>();
        // Each marker's mCount holds its rank, so the two places give 1 and 2.
        for (CMapMarker marker : map.getMapView().getMarkers()) numbers.add(marker.mParamsModel.mCount);
        assertTrue(numbers.toString(), numbers.contains(1) && numbers.contains(2));
        assertEquals(5L, (long) sentTo("getPoiMapList").getLong("currentRankId"));
    }

    /** The ranking's "more" popup: another tab's rank is asked for and shown. */
    @Test
    public void theRankingPopupSwitchesToAnotherTabsRank() throws Exception {
        // The first queued reply serves the opening request. It lists a second tab, Food, with
        // rank 7.
        reply("getPoiMapList", "{\"result\":0,\"tabList\":[{\"type\":\"SIGHT\",\"name\":\"Sights\",\"isActive\":true,"
                + "\"rankList\":[{\"rankId\":5,\"rankName\":\"Top sights\",\"isActive\":true}]},{\"type\":\"FOOD\",\"name\":\"Food\","
                + "\"rankList\":[{\"rankId\":7,\"rankName\":\"Top food\"}]}],\"poiInfoList\":" + TWO_POIS + "}");
        // The second queued reply answers the switch to Food's rank 7 with one place.
        reply("getPoiMapList", "{\"result\":0,\"tabList\":[{\"type\":\"FOOD\",\"name\":\"Food\",\"isActive\":true,"
                + "\"rankList\":[{\"rankId\":7,\"rankName\":\"Top food\",\"isActive\":true}]}],\"poiInfoList\":["
                + poi(13, "Nanxiang Buns", 31.23, 121.48) + "]}");
        GSAllMapActivity map = openMap(query("mode", "multi", "source", "city_rank", "districtId", "2", "rankId", "5"));
        waitForText(map, "NO.1");

        assertTrue(map.findViewById(R.id.box_item_tab_more).isShown());
        tap(map.findViewById(R.id.box_item_tab_more));
        // The popup is read from the latest popup window recorded for the application.
        View popup = shadowOf(map.getApplication()).getLatestPopupWindow().getContentView();
        // The tab is picked first, then its rank, in the popup.
        tap(laidOut(popup, "Food"));
        tap(laidOut(popup, "Top food"));
        waitForText(map, "Nanxiang Buns");
        JSONObject request = sentTo("getPoiMapList");
        assertEquals(7L, (long) request.getLong("currentRankId"));
        // The request after the switch carries rank 7 and the FOOD tab type as rankSeriesLabelId.
        assertEquals("FOOD", request.getString("rankSeriesLabelId"));
    }

    /** The popup laid out on a screen's size, and its shown text view with this text. */
    private static View laidOut(View popup, String text) {
        // Measures and lays out the popup at exactly 320 by 470 px before searching, so its rows
        // have sizes when the shown-text search runs.
        popup.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        popup.layout(0, 0, 320, 470);
        View found = textView(popup, text);
        assertNotNull(text + " not in " + Screens.texts(popup), found);
        return found;
    }

    @Test
    public void theCollectionListsTheMembersPlaces() throws Exception {
        // The collection needs a member. Logged out, the action opens the login screen instead, as
        // theCollectionAsksALoggedOutUserToLogIn shows.
        CtripLoginManager.logIn("u1");
        reply("getDistrictMapList", "{\"result\":0,\"tabList\":[{\"type\":\"SIGHT\",\"name\":\"Sights\",\"isActive\":true}],"
                + "\"mapData\":{\"poiInfoList\":" + TWO_POIS + "}}");
        GSAllMapActivity map = openMap(query("mode", "multi", "source", "collection"));

        MainLooper.idleUntil(() -> markerTitles(map).contains("Yu Garden"));
        assertTrue(markerTitles(map).toString(), markerTitles(map).contains("The Bund") && markerTitles(map).contains("Yu Garden"));
        // The collection's header joins a fixed collection label and the active tab's name.
        assertTrue(shown(map), shown(map).contains("我的收藏·Sights"));
        assertEquals(GSMapLayerType.COLLECTION, map.getLayerManager().getTopLayerType());
        // The collection is asked for through the district map service, with source set to
        // collection.
        assertEquals("collection", sentTo("getDistrictMapList").getString("source"));
    }

    /** Back from a place opened from the collection, the collection's places are marked again. */
    @Test
    public void backFromAPlaceTheCollectionIsMarkedAgain() throws Exception {
        CtripLoginManager.logIn("u1");
        reply("getDistrictMapList", "{\"result\":0,\"tabList\":[{\"type\":\"SIGHT\",\"name\":\"Sights\",\"isActive\":true}],"
                + "\"mapData\":{\"poiInfoList\":" + TWO_POIS + "}}");
        // Queued for the detail request that the marker tap sends.
        reply("getPoiMapDetail", "{\"result\":0,\"poiDetail\":" + poi(12, "Yu Garden", 31.23, 121.49) + "}");
        GSAllMapActivity map = openMap(query("mode", "multi", "source", "collection"));
        MainLooper.idleUntil(() -> markerTitles(map).contains("Yu Garden"));

        for (CMapMarker marker : map.getMapView().getMarkers()) {
            if (marker.mParamsModel != null && "Yu Garden".equals(marker.mParamsModel.mTitle)) {
                // click is private, so it is called by reflection, with the double-tap guard reset
                // just before the call.
                java.lang.reflect.Method click = CMapMarker.class.getDeclaredMethod("click");
                click.setAccessible(true);
                java.lang.reflect.Field last = GSViewUtil.class.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(null, 0L);
                click.invoke(marker);
            }
        }
        MainLooper.idleUntil(() -> map.getLayerManager().getTopLayerType() == GSMapLayerType.SINGLE);
        // Back from the single layer should bring back the collection layer and its markers.
        map.onBackPressed();
        MainLooper.idleUntil(() -> map.getLayerManager().getTopLayerType() == GSMapLayerType.COLLECTION
                && markerTitles(map).contains("The Bund"));
        assertTrue(markerTitles(map).toString(), markerTitles(map).contains("The Bund") && markerTitles(map).contains("Yu Garden"));
    }

    /**
     * Nearby reply: the current POI 11 has one gate, 21 North Gate, and the list holds place 12.
     */
    private static final String NEARBY = "{\"result\":0,\"mapStyle\":\"NEARBY_MULTI_POI\",\"tabList\":[{\"type\":\"SIGHT\",\"name\":\"Sights\",\"isActive\":true}],"
            + "\"currentPoi\":{\"poiId\":11,\"poiName\":\"The Bund\",\"coordinate\":" + at(31.24, 121.49) + ",\"gateList\":"
            + "[{\"poiId\":21,\"name\":\"North Gate\",\"coordinate\":" + at(31.241, 121.491) + "}]},"
            + "\"poiInfoList\":[" + poi(12, "Yu Garden", 31.23, 121.49) + "]}";

    /** A gate of the nearby POI opens the gate layer with the traffic the server gives. */
    @Test
    public void aGateShowsItsTraffic() throws Exception {
        reply("getPoiMapList", NEARBY);
        reply("getTrafficInfo", "{\"result\":0,\"trafficInfo\":\"Walk 5 min\"}");
        // The query asks for nearby places around POI 11; the centerlatlons string is passed to
        // the action as given.
        GSAllMapActivity map = openMap(query("mode", "nearby", "poiId", "11", "poiType", "SIGHT", "centerlatlons", "31.24-121.49-g-0"));
        waitForText(map, "North Gate");

        // The gate's name is tapped where it shows over the map.
        tap(textView(map.getMapContainer(), "North Gate"));
        waitForText(map, "Walk 5 min");
        assertEquals(GSMapLayerType.POI_GATE, map.getLayerManager().getTopLayerType());
        // The traffic request targets the gate's own poiId, 21, and not the POI the gate belongs
        // to.
        assertEquals(21L, (long) sentTo("getTrafficInfo").getLong("targetPoiId"));
    }

    @Test
    public void aSinglePoiShowsItsCard() throws Exception {
        reply("getPoiMapDetail", "{\"result\":0,\"poiDetail\":" + poi(11, "The Bund", 31.24, 121.49) + "}");
        GSAllMapActivity map = openMap(query("mode", "single", "source", "destination", "poiId", "11", "poiType", "SIGHT"));

        waitForText(map, "The Bund");
        assertEquals(GSMapLayerType.SINGLE, map.getLayerManager().getTopLayerType());
        assertEquals(11L, (long) sentTo("getPoiMapDetail").getLong("poiId"));
    }

    /** Favouriting from the POI's card sends the place, and tapping again takes it out. */
    @Test
    public void aPlaceIsFavouritedAndUnfavouritedFromItsCard() throws Exception {
        CtripLoginManager.logIn("u1");
        reply("getPoiMapDetail", "{\"result\":0,\"poiDetail\":" + poi(11, "The Bund", 31.24, 121.49) + "}");
        reply(FAVOURITES + "Add", "{\"ResultCode\":0,\"FavoriteIdList\":[77]}");
        reply(FAVOURITES + "Delete", "{\"ResultCode\":0,\"DeletedList\":[77]}");
        // With no source given, the single place still opens its card.
        GSAllMapActivity map = openMap(query("mode", "single", "poiId", "11"));
        waitForText(map, "The Bund");

        // The collect layout is the un-favourited state; tapping it sends the place to the Add
        // path.
        tap(map.findViewById(R.id.gs_vertical_multiplex_collect_layout));
        assertEquals("11", sentTo(FAVOURITES + "Add").getJSONArray("favoriteList").getJSONObject(0).getString("productID"));
        TextView count = map.findViewById(R.id.gs_vertical_multiplex_collected_tv_count);
        // The count goes from the reply's collectionNum of 3 to 4 after the add succeeds.
        MainLooper.idleUntil(() -> "4".equals(count.getText().toString()));
        assertEquals("4", count.getText().toString());
        // After the add, the collected layout shows, and it is the one tapped to remove the place.
        assertTrue(map.findViewById(R.id.gs_vertical_multiplex_collected_layout).isShown());

        tap(map.findViewById(R.id.gs_vertical_multiplex_collected_layout));
        // The delete sends favoriteId 77, the id that the Add reply returned in FavoriteIdList.
        assertEquals("77", sentTo(FAVOURITES + "Delete").getJSONArray("favoriteIdList").getString(0));
    }

    /** A place is favourited under the business and product types the map gave it. */
    @Test
    public void aFavouritedPlaceIsSentWithItsProductType() throws Exception {
        CtripLoginManager.logIn("u1");
        reply("getPoiMapDetail", "{\"result\":0,\"poiDetail\":" + poi(11, "The Bund", 31.24, 121.49) + "}");
        reply(FAVOURITES + "Add", "{\"ResultCode\":0,\"FavoriteIdList\":[77]}");
        GSAllMapActivity map = openMap(query("mode", "single", "poiId", "11"));
        waitForText(map, "The Bund");

        tap(map.findViewById(R.id.gs_vertical_multiplex_collect_layout));
        JSONObject item = sentTo(FAVOURITES + "Add").getJSONArray("favoriteList").getJSONObject(0);
        assertEquals("DEST", item.getString("bizType"));
        // The business and product types come from the place's collectionInfo in poi().
        assertEquals("DEST_SPOTPOI", item.getString("productType"));
    }

    /** Favouriting a place from the nearby list keeps the nearby places marked on the map. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void favouritingANearbyPlaceKeepsThePlacesMarked() throws Exception {
        CtripLoginManager.logIn("u1");
        reply("getPoiMapList", NEARBY);
        reply(FAVOURITES + "Add", "{\"ResultCode\":0,\"FavoriteIdList\":[77]}");
        GSAllMapActivity map = openMap(query("mode", "nearby", "poiId", "11", "poiType", "SIGHT", "centerlatlons", "31.24-121.49-g-0"));
        // Waits for both the marker and the list's collect button, since the button is tapped
        // next.
        MainLooper.idleUntil(() -> markerTitles(map).contains("Yu Garden") && map.findViewById(R.id.fl_collect) != null);

        tap(map.findViewById(R.id.fl_collect));
        // The collect button belongs to listed place 12, not to the current POI 11.
        assertEquals("12", sentTo(FAVOURITES + "Add").getJSONArray("favoriteList").getJSONObject(0).getString("productID"));
        // The success toast shows that the add reply was handled before the markers are checked.
        MainLooper.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(markerTitles(map).toString(), markerTitles(map).contains("Yu Garden"));
    }

    /** Favouriting a ranked place from its card keeps the ranking's places marked on the map. */
    @Test
    public void favouritingARankedPlaceKeepsThePlacesMarked() throws Exception {
        CtripLoginManager.logIn("u1");
        reply("getPoiMapList", "{\"result\":0,\"tabList\":[{\"type\":\"SIGHT\",\"name\":\"Sights\",\"isActive\":true,"
                + "\"rankList\":[{\"rankId\":5,\"rankName\":\"Top sights\",\"isActive\":true}]}],\"poiInfoList\":" + TWO_POIS + "}");
        reply(FAVOURITES + "Add", "{\"ResultCode\":0,\"FavoriteIdList\":[77]}");
        GSAllMapActivity map = openMap(query("mode", "multi", "source", "city_rank", "districtId", "2", "rankId", "5"));
        waitForText(map, "NO.1");

        // In the ranking, the card's collect layout favourites the place shown on the card.
        tap(map.findViewById(R.id.gs_vertical_multiplex_collect_layout));
        MainLooper.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(markerTitles(map).toString(), markerTitles(map).contains("The Bund") && markerTitles(map).contains("Yu Garden"));
    }

    /** Taking a place out of the collection from its card keeps the collection's other places marked. */
    @Test
    public void unfavouritingACollectedPlaceKeepsThePlacesMarked() throws Exception {
        CtripLoginManager.logIn("u1");
        reply("getDistrictMapList", "{\"result\":0,\"tabList\":[{\"type\":\"SIGHT\",\"name\":\"Sights\",\"isActive\":true}],"
                + "\"mapData\":{\"poiInfoList\":" + TWO_POIS.replace("\"hasCollected\":false", "\"hasCollected\":true,\"favoriteId\":77") + "}}");
        reply(FAVOURITES + "Delete", "{\"ResultCode\":0,\"DeletedList\":[77]}");
        GSAllMapActivity map = openMap(query("mode", "multi", "source", "collection"));
        MainLooper.idleUntil(() -> markerTitles(map).contains("Yu Garden") && map.findViewById(R.id.idClCollect) != null);

        tap(map.findViewById(R.id.idClCollect));
        // The removal sends the favoriteId that the list reply gave the place.
        assertEquals("77", sentTo(FAVOURITES + "Delete").getJSONArray("favoriteIdList").getString(0));
        MainLooper.idleUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(markerTitles(map).toString(), markerTitles(map).contains("Yu Garden"));
    }

    @Test
    public void thePlayRouteNumbersItsStops() throws Exception {
        reply("getPoiMapList", "{\"result\":0,\"tabList\":[{\"type\":\"SIGHT\",\"name\":\"Route\",\"isActive\":true}],"
                + "\"poiInfoList\":" + TWO_POIS + "}");
        // The sight_play source with a routeId opens the play route layer; the routeId is sent as
        // a string.
        GSAllMapActivity map = openMap(query("mode", "multi", "source", "sight_play", "districtId", "2", "poiId", "11", "routeId", "7"));

        waitForText(map, "Yu Garden");
        assertEquals(GSMapLayerType.MULTI_HORIZONTAL_PLAY_ROUTE, map.getLayerManager().getTopLayerType());
        assertEquals("7", sentTo("getPoiMapList").getString("routeId"));
    }

    /** A failed and then an empty city list: each time a tip offers to ask again. */
    @Test
    public void aFailedOrEmptyCityListOffersARetry() throws Exception {
        // Three replies are queued in order: null gives a 404, then an empty list, then two
        // cities. Each retry uses up the next one.
        reply("getDistrictList", null);
        reply("getDistrictList", "{\"result\":0,\"districtInfoList\":[]}");
        reply("getDistrictList", "{\"result\":0,\"districtInfoList\":[" + city(2, "Shanghai", 31.23, 121.47) + ","
                + city(1, "Beijing", 39.90, 116.40) + "]}");
        GSAllMapActivity map = openMap(query("mode", "city"));

        // The failure tip answers the 404 and the text tip answers the empty list. Confirming each
        // tip sends the list request again.
        for (int tip : new int[] {R.string.gs_allmap_tip_failure, R.string.gs_allmap_tip_text}) {
            MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The tip's message is read from the dialog and compared with the string resource for
            // that case.
            assertEquals(map.getString(tip), ((TextView) dialog.findViewById(R.id.n_41080237)).getText().toString());
            dialog.findViewById(R.id.gs_allmap_tip_confirm).performClick();
            shadowOf(getMainLooper()).idle();
        }
        MainLooper.idleUntil(() -> markerTitles(map).contains("Shanghai"));
        assertTrue(markerTitles(map).contains("Shanghai"));
        // Exactly three requests: the first load and two retries.
        assertEquals(3, sent.size());
    }

    /** A failed POI reply shows the failure in the card's place; its reload asks again. */
    @Test
    public void aFailedPoiReplyOffersAReload() throws Exception {
        // No detail reply is queued, so the first request gets a 404 and the failure text shows
        // where the card would be.
        GSAllMapActivity map = openMap(query("mode", "single", "poiId", "11"));
        String failure = map.getString(R.string.key_poi_list_load_failure);
        waitForText(map, failure);

        // Queued after the failure, so the reload is the request that uses this reply.
        reply("getPoiMapDetail", "{\"result\":0,\"poiDetail\":" + poi(11, "The Bund", 31.24, 121.49) + "}");
        tap(map.findViewById(R.id.gs_all_map_empty_loading_tv_reload));
        waitForText(map, "The Bund");
        assertTrue(shown(map), !shown(map).contains(failure));
    }

    /** The collection needs a member: logged out, the login screen opens instead of the map. */
    @Test
    public void theCollectionAsksALoggedOutUserToLogIn() throws Exception {
        // The bus answers the login service's activity lookup with GSBaseActivity, so the login
        // screen shows up in the test as a started GSBaseActivity.
        RecordingBus.register("login", (action, data) -> "login/getLoginActivity".equals(action) ? GSBaseActivity.class : null);
        Map<String, String> query = query("mode", "multi", "source", "collection");

        act(query);
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(GSBaseActivity.class.getName(), started.getComponent().getClassName());
        // Logged out, only the login screen starts; the map is not started too.
        assertNull(shadowOf(host).getNextStartedActivity());

        CtripLoginManager.logIn("u1");
        act(query);
        shadowOf(getMainLooper()).idle();
        started = shadowOf(host).getNextStartedActivity();
        assertEquals(GSAllMapActivity.class.getName(), started.getComponent().getClassName());
        // Once logged in, the same query starts the map with the collection source in its extras.
        assertEquals("collection", started.getStringExtra(GSAllMapActivity.EXTRA_SOURCE));
    }

    /** A place with neither id nor zone is found in its own list; a place in a zone and the zone's card compare alike both ways. */
    @Test
    public void aPlaceEqualsItselfAndComparesAlikeBothWays() {
        AllMapPoiDetail bare = new AllMapPoiDetail();
        // A place with no id and no zone must still be found in a list that holds it.
        assertTrue(Collections.singletonList(bare).contains(bare));
        AllMapZoneInfo zone = new AllMapZoneInfo();
        zone.setZoneId(9L);
        AllMapPoiDetail place = new AllMapPoiDetail();
        place.setPoiId(5L);
        place.setZoneArea(zone);
        // For a place with poiId 5 in zone 9, the zone's fake place detail and the place must give
        // the same equals result in both directions.
        assertEquals(zone.toFakePoiDetail().equals(place), place.equals(zone.toFakePoiDetail()));
    }
}
