/*
 * Robolectric tests for the POI map opened by the map actions. Each test stubs the map-search
 * service on a MockWebServer, runs an action on a plain GSBaseActivity, checks which map activity
 * the recorded intent starts, then builds it and waits until the answer's names are on screen. The
 * assertions read what the search sent, the texts on screen and the markers held by the map view.
 * The cached located city is emptied before each test so that no user marker is added.
 */
package ctrip.android.destination.view.gsmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.library.utils.location.GSCity;
import ctrip.android.destination.library.utils.location.LocationManager;
import ctrip.android.destination.SotpService;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.map.baidu.CBaiduMapView;
import ctrip.android.map.baidu.CBaiduMarker;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The gsmap POI map from DestinationMapAction (unregistered; called as the router calls an
 * action), the map search (SOTP 22013601) answering. The gather form lists only the given places;
 * the list form (list and list-detail configurations) lists the places around the centre by kind.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GsMapTest {
    /**
     * As a JUnit rule the server starts before each test and shuts down after it, so every test
     * has its own recorded requests.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Two domestic sights with ids 75 and 76, matching the poiIds that open sends. Only the garden
     * carries a score.
     */
    private static final String GARDEN = "{\"poiType\":0,\"name\":\"Yu Garden\",\"globalPoiId\":75,\"commentScore\":\"4.6\",\"latitude\":\"31.2272\",\"longitude\":\"121.4921\",\"isInChina\":true}";
    private static final String TEMPLE = "{\"poiType\":0,\"name\":\"Jade Temple\",\"globalPoiId\":76,\"latitude\":\"31.2411\",\"longitude\":\"121.4453\",\"isInChina\":true}";

    /**
     * Opens the Baidu map as the router would, with a query for a sight list in district 2. The
     * query is domestic, centred on the given GCJ-02 point, and names places 75 and 76 of kind 0;
     * only the configuration differs per test. If the started intent does not target
     * GsBaiduMapAct, the test fails before any map is built.
     */
    private GsBaiduMapAct open(String config) {
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        Map<String, String> query = new HashMap<>();
        query.put("mapBizType", "sightList");
        query.put("mapConfigType", config);
        query.put("districtId", "2");
        query.put("isPOIOversea", "0");
        query.put("centerGCJ02CoordLat", "31.2304");
        query.put("centerGCJ02CoordLng", "121.4737");
        query.put("poiIds", "75,76");
        query.put("poiType", "0");
        new DestinationMapAction().doAction(host, query);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GsBaiduMapAct.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GsBaiduMapAct.class, intent).setup().get();
    }

    /** The texts the screen shows. */
    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        // Only views that are shown count, so a text in a hidden view cannot satisfy a wait or an
        // assertion.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static List<String> shown(GsMapActivity map) {
        return shown(map.getWindow().getDecorView());
    }

    private static CBaiduMapView mapView(GsMapActivity map) {
        ViewGroup content = map.findViewById(android.R.id.content);
        // The map view is taken as the first child of the content's first child; any change to the
        // layout's nesting breaks this cast.
        return (CBaiduMapView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** An earlier test may have located the user in the map's district, which would add their marker. */
    @Before
    public void forgetTheLocatedCity() throws Exception {
        // setCacheGSCity is private, so it is reached by reflection and called with null to forget
        // the city.
        java.lang.reflect.Method set = LocationManager.class.getDeclaredMethod("setCacheGSCity", GSCity.class);
        set.setAccessible(true);
        set.invoke(LocationManager.instance, (Object) null);
    }

    @Test
    public void theGatherFormListsAndMarksOnlyTheGivenPlaces() throws Exception {
        // The answer holds both places under kind 0 in poiForMapInfosList.
        SotpService search = new SotpService(server, "22013601", "{\"poiForMapInfosList\":[{\"poiType\":0,\"itemList\":[" + GARDEN + "," + TEMPLE + "]}]}");
        GsBaiduMapAct map = open("gatherConfig");
        MainLooper.idleUntil(() -> shown(map).contains("Jade Temple"));

        JSONObject sent = search.sent.get(0);
        // The gather form sends the ids as one comma-joined string and the district as a number.
        assertEquals("75,76", sent.getString("poiIdsStr"));
        assertEquals(2, sent.getIntValue("districtId"));
        assertTrue(shown(map).toString(), shown(map).contains("Yu Garden"));
        List<CBaiduMarker> markers = mapView(map).getMarkers();
        // Exactly two markers, one per place; a marker for the user would make three.
        assertEquals(2, markers.size());
        // The first marker must sit about 0.006 north of the given latitude, within 0.003. A
        // marker left at the raw 31.2272 is 0.006 off and fails; one at 31.2332 passes.
        assertEquals(31.2272 + 0.006, markers.get(0).getPosition().latitude, 0.003);
    }

    /** A listed price is drawn 14dp high and its currency sign 12dp, on a screen of any density (here mdpi). */
    @Test
    public void aListedPriceIsSizedInDensityIndependentPixels() throws Exception {
        // GARDEN ends in its only closing brace, so the replace appends a showPrice of ¥40 to that
        // object.
        new SotpService(server, "22013601", "{\"poiForMapInfosList\":[{\"poiType\":0,\"itemList\":["
                + GARDEN.replace("}", ",\"showPrice\":\"¥40\"}") + "]}]}");
        GsBaiduMapAct map = open("gatherConfig");
        MainLooper.idleUntil(() -> shown(map).contains("¥40"));

        // The price view's text is read as a Spanned so that its size spans can be inspected.
        Spanned price = (Spanned) textView(map.getWindow().getDecorView(), "¥40").getText();
        List<String> sizes = new ArrayList<>();
        for (AbsoluteSizeSpan size : price.getSpans(0, price.length(), AbsoluteSizeSpan.class)) {
            // Each span becomes the covered text, "=", its size, and then dp when getDip is true
            // or px otherwise; for example "¥40=14dp".
            sizes.add(price.subSequence(price.getSpanStart(size), price.getSpanEnd(size)) + "=" + size.getSize() + (size.getDip() ? "dp" : "px"));
        }
        // The whole price carries a 14dp span and the sign alone a 12dp span, both in dp, in the
        // order getSpans returns them.
        assertEquals("[¥40=14dp, ¥=12dp]", sizes.toString());
    }

    /** The TextView that shows this text. */
    private static TextView textView(View view, String text) {
        // contentEquals compares against the CharSequence, so a spanned text still matches its
        // plain string. The search is depth first and returns the first match, or null when there
        // is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theListFormMarksTheCentreWithItsCardAndListsThePlacesAroundByKind() throws Exception {
        // The centre, Yu Garden, comes in poiForMapInfosList. The places around come in resultList
        // grouped by kind: Jade Temple under kind 0 and Noodle House under kind 3.
        SotpService search = new SotpService(server, "22013601", "{\"poiForMapInfosList\":[{\"poiType\":0,\"itemList\":[" + GARDEN + "]}],"
                + "\"resultList\":[{\"poiType\":0,\"itemList\":[" + TEMPLE + "]},{\"poiType\":3,\"itemList\":["
                + "{\"poiType\":3,\"name\":\"Noodle House\",\"globalPoiId\":901,\"latitude\":\"31.2401\",\"longitude\":\"121.5003\",\"isInChina\":true}]}]}");
        GsBaiduMapAct map = open("listConfig");
        MainLooper.idleUntil(() -> shown(map).contains("Jade Temple"));

        // The list form sends searchType 1024.
        assertEquals(1024, search.sent.get(0).getIntValue("searchType"));
        // At first only the kind-0 group is listed, so Noodle House is absent until its tab is
        // picked.
        assertTrue(shown(map).toString(), !shown(map).contains("Noodle House"));
        // Clicks every touchable TextView labelled as the tab; the wait below then expects the
        // kind-3 group to be listed.
        for (View tab : map.getWindow().getDecorView().getTouchables()) {
            if (tab instanceof TextView && "美食".contentEquals(((TextView) tab).getText())) tab.performClick();
        }
        MainLooper.idleUntil(() -> shown(map).contains("Noodle House"));
        List<String> cards = new ArrayList<>();
        for (CBaiduMarker marker : mapView(map).getMarkers()) {
            // A marker counts as a card only if it has a title and is showing.
            if (marker.getParamsModel().mTitle != null && marker.isShowing()) cards.add(marker.getParamsModel().mTitle);
        }
        // Only the centre keeps a card; the places around are marked without one.
        assertEquals("[Yu Garden]", cards.toString());
    }

    /** GsMapAction (unregistered), abroad, list-detail configuration: the Google form, its centre card and list. */
    @Test
    public void abroadTheDetailFormOpensOnTheGoogleMap() throws Exception {
        SotpService search = new SotpService(server, "22013601", "{\"poiForMapInfosList\":[{\"poiType\":0,\"itemList\":["
                + "{\"poiType\":0,\"name\":\"Louvre\",\"globalPoiId\":80,\"latitude\":\"48.8606\",\"longitude\":\"2.3376\"}]}],"
                + "\"resultList\":[{\"poiType\":0,\"itemList\":[{\"poiType\":0,\"name\":\"Orsay\",\"globalPoiId\":81,"
                + "\"latitude\":\"48.8600\",\"longitude\":\"2.3266\"}]}]}");
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // dataJson is a single JSON string. With isOverSea and isPOIOversea true, the action
        // starts the Google map, centred on the Louvre, with id 80 in the list-detail
        // configuration.
        new GsMapAction().doAction(host, new HashMap<>(java.util.Collections.singletonMap("dataJson",
                "{\"from\":\"sightDetail\",\"googleLat\":48.8606,\"googleLon\":2.3376,\"isOverSea\":true,\"isPOIOversea\":true,"
                        + "\"mapTypeConfig\":\"listDetailConfig\",\"districtId\":308,\"currentPOIIds\":\"80\"}")));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GsGoogleMapAct.class.getName(), intent.getComponent().getClassName());
        GsGoogleMapAct map = Robolectric.buildActivity(GsGoogleMapAct.class, intent).setup().get();
        MainLooper.idleUntil(() -> shown(map).contains("Orsay"));

        // The centre latitude is sent as the string 48.8606.
        assertEquals("48.8606", search.sent.get(0).getString("latitude"));
        List<String> cards = new ArrayList<>();
        for (ctrip.android.map.google.CGoogleMarker marker : map.googleMapView.getMarkers()) {
            if (marker.getParamsModel().mTitle != null && marker.isShowing()) cards.add(marker.getParamsModel().mTitle);
        }
        assertEquals("[Louvre]", cards.toString());
    }

    /** Errors: a centre that is no coordinate opens nothing; a failed first search says so in the list and a toast. */
    @Test
    public void aCentreThatIsNoCoordinateOpensNothingAndAFailedSearchSaysSo() throws Exception {
        GSBaseActivity host = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // A centre of 0,0 is rejected: the action shows a toast and starts nothing.
        new GsMapAction().doAction(host, new HashMap<>(java.util.Collections.singletonMap("dataJson",
                "{\"from\":\"sightDetail\",\"googleLat\":0,\"googleLon\":0,\"mapTypeConfig\":\"gatherConfig\"}")));
        assertEquals("传入的经纬度信息无效", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        // With the stub's code set to 500, the list must show its failure text and a toast must
        // follow.
        SotpService search = new SotpService(server, "22013601", "{}");
        search.code = 500;
        GsBaiduMapAct map = open("listConfig");
        MainLooper.idleUntil(() -> shown(map).contains("加载失败"));
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
    }
}
