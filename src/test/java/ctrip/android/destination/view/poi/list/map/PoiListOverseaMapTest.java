/*
 * Tests the overseas list map activity, which shows a bundled HTML page in a WebView.
 * Robolectric's WebView runs no script, so the tests read the page source from assets to check the
 * functions the screen calls, and call the registered gsMapNative interface directly as the page
 * would. They read the screen's calls into the page from ShadowWebView's last loaded URL. Replies
 * come either from answerRestaurants, a dispatcher the AMap test shares, or from PathReplies. The
 * "host.server" and "host.location" system properties point the app at the mock server and set or
 * clear a location fix.
 */
package ctrip.android.destination.view.poi.list.map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.map.bean.DestinationOverLay;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The overseas list map, a local page in a WebView, from the intent its callers start it with.
 * WebView runs no script here: the page's calls into gsMapNative are made directly, and what the
 * screen calls in the page is read from the javascript: URLs it loads.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PoiListOverseaMapTest {
    /**
     * Same map search path as the other map tests; answerRestaurants compares request paths to it
     * exactly.
     */
    private static final String MAP_SEARCH = "/sotp/22013601";

    @Rule
    public final MockWebServer server = new MockWebServer();
    private PathReplies replies;

    @Before
    public void setUp() {
        replies = new PathReplies(server);
        System.setProperty("host.server", server.url("/").toString());
        // Each test starts with no location fix; the failure test needs this to reach the location
        // failure dialog, and tearDown clears it again so a fix set in one test never reaches the
        // next.
        System.clearProperty("host.location");
        Screens.resetTapGuard();
    }

    @After
    public void tearDown() {
        System.clearProperty("host.location");
    }

    /**
     * Two sights with poiType SIGHT's ordinal and districtId 308; setup runs the activity through
     * create, start and resume, so the WebView has loaded its page by the time this returns.
     */
    private PoiListOverseaMapActivity openSights() {
        ArrayList<DestinationOverLay> sights = new ArrayList<>();
        sights.add(new DestinationOverLay(75, "Eiffel Tower", "48.8584", "2.2945", 0, 0));
        sights.add(new DestinationOverLay(76, "Louvre", "48.8606", "2.3376", 0, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiListOverseaMapActivity.class)
                .putParcelableArrayListExtra("dataList", sights).putExtra("districtId", 308)
                .putExtra("poiType", PoiType.SIGHT.ordinal());
        return Robolectric.buildActivity(PoiListOverseaMapActivity.class, intent).setup().get();
    }

    /**
     * Reads the whole asset as UTF-8; try-with-resources closes the stream even when the read
     * throws.
     */
    private static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The map search answers a restaurant search (searchType 8) with these and keeps what it sent;
     * any other search gets nothing (a search another test's screen left running may come in first).
     */
    public static AtomicReference<JSONObject> answerRestaurants(MockWebServer server, String restaurants) {
        // Holds the body of the latest restaurant search; it stays null until one arrives, so
        // tests poll it with idleUntil.
        AtomicReference<JSONObject> sent = new AtomicReference<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only a request on the search path has its body parsed; any other path leaves
                // bean null and falls through to the 404.
                JSONObject bean = request.getPath().equals(MAP_SEARCH) ? JSON.parseObject(request.getBody().readUtf8()) : null;
                // Searches of any other type, for example 1 or 16, get a 404 and are not kept, so
                // only a restaurant search sets the reference.
                if (bean == null || bean.getIntValue("searchType") != 8) return new MockResponse().setResponseCode(404);
                sent.set(bean);
                return new MockResponse().setBody(restaurants);
            }
        });
        return sent;
    }

    @Test
    public void thePageGetsThePlacesAndALitCategoryIsSearchedWhereThePageLooks() throws Exception {
        AtomicReference<JSONObject> sent = answerRestaurants(server, "{\"resultList\":[{\"poiType\":3,\"itemList\":[{\"resourceId\":901,\"name\":\"Le Bistro\","
                + "\"poiType\":3,\"commentScore\":\"4.5\",\"latitude\":\"48.8590\",\"longitude\":\"2.3100\"}]}]}");
        PoiListOverseaMapActivity map = openSights();
        ShadowWebView web = shadowOf(map.mapWebView);
        // Right after setup the WebView has loaded only the bundled asset page.
        assertEquals("file:///android_asset/third_res_destination/GSGoogleMap.html", web.getLastLoadedUrl());
        // The page (and the error report's position page) define what their screens call.
        String page = asset("third_res_destination/GSGoogleMap.html");
        // Each name is matched with "function " before it and "(" after it, so a mere call or a
        // longer name such as doRequestX does not pass.
        for (String function : new String[] {"rightMenuClick(", "doRequest(", "onSearchMapSuccess(", "setMyLocation("}) {
            assertTrue(function, page.contains("function " + function));
        }
        String location = asset("third_res_destination/GSGoogleMapLocation.html");
        assertTrue(location.contains("function showLatLngAtMapCenter(") && location.contains("function showMyLocationAtMapCenter("));

        PoiListOverseaMapActivity$GSGoogleMapJsInterface js =
                (PoiListOverseaMapActivity$GSGoogleMapJsInterface) web.getJavascriptInterface("gsMapNative");
        // The places from the intent are handed to the page as JSON whose itemName is each
        // DestinationOverLay's name.
        assertTrue(js.getPoiList(), js.getPoiList().contains("\"itemName\":\"Louvre\""));
        // The intent carries no map type or detail flag, so these read as 0 and false.
        assertEquals(0, js.getCurrentMapType());
        assertFalse(js.isDetail());

        Screens.tap(map.findViewById(R.id.mBtnRestaurant));
        // The tap is only forwarded to the page as a javascript: URL; nothing is searched until
        // the page calls doRequest back.
        assertEquals("javascript:rightMenuClick(1,true)", web.getLastLoadedUrl());
        // The page asks for restaurants around where it looks: centre and radius in km.
        js.doRequest(8, 48.8595, 2.3160, 3.4);
        MainLooper.idleUntil(() -> sent.get() != null);
        JSONObject bean = sent.get();
        assertEquals(8, bean.getIntValue("searchType"));
        assertEquals("48.8595", bean.getString("latitude"));
        // The double 2.3160 comes back as "2.316", the string form of the double, which drops the
        // trailing zero.
        assertEquals("2.316", bean.getString("longitude"));
        assertEquals("3.4", bean.getString("distance"));
        // The reply goes back to the page as a javascript:onSearchMapSuccess(...) URL that carries
        // the items' JSON.
        MainLooper.idleUntil(() -> web.getLastLoadedUrl().startsWith("javascript:onSearchMapSuccess("));
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().contains("\"itemName\":\"Le Bistro\""));
        assertEquals(View.GONE, map.topTextView.getVisibility());
    }

    @Test
    public void aFailedSearchNoNetworkAndNoLocationAreReported() throws Exception {
        // Every map search in this test is answered with a 500.
        replies.reply(MAP_SEARCH, new MockResponse().setResponseCode(500));
        PoiListOverseaMapActivity map = openSights();
        PoiListOverseaMapActivity$GSGoogleMapJsInterface js = (PoiListOverseaMapActivity$GSGoogleMapJsInterface)
                shadowOf(map.mapWebView).getJavascriptInterface("gsMapNative");

        js.doRequest(1, 48.8595, 2.3160, 3.4);
        // The search reaches the server before the test waits for the failure toast, so the toast
        // follows a real failed reply.
        replies.sent(MAP_SEARCH);
        MainLooper.idleUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, map.topTextView.getVisibility());

        // No fix to be had: locating fails and the settings dialog comes up.
        Screens.tap(map.findViewById(R.id.mBtnLocation));
        MainLooper.idleUntil(() -> map.getSupportFragmentManager().findFragmentByTag("location_fail_dialog") != null);
        assertNotNull(map.getSupportFragmentManager().findFragmentByTag("location_fail_dialog"));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Clears the earlier toast so the assertion below can only see one from this request.
        ShadowToast.reset();
        js.doRequest(1, 48.8595, 2.3160, 3.4);
        shadowOf(getMainLooper()).idle();
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast()); // at once: nothing was sent to wait for

        // Neither location nor network: "turn location on"; location but no network: the network dialog.
        Screens.tap(map.findViewById(R.id.mBtnLocation));
        String shown = Screens.texts(map.getSupportFragmentManager().findFragmentByTag("").getView());
        assertTrue(shown, shown.contains("请在系统设置中开启定位服务"));
        // A fix is set while the network stays off, so the route button reaches the "nonetwork"
        // dialog instead of the location prompt.
        System.setProperty("host.location", "48.8566,2.3522");
        Screens.tap(map.findViewById(R.id.mBtnBootomPluginMapRoute));
        assertNotNull(map.getSupportFragmentManager().findFragmentByTag("nonetwork"));
    }
}
