/*
 * Gets H5GSPlugin from the bus for an H5Fragment attached to a plain activity, as a destination
 * page's JS would, then calls its bridge methods with JSON strings. Locating combines a location
 * from the host.location property, an enabled network provider and the city lookup service
 * (22007501). The answer goes back as JavaScript evaluated in the fragment's web view under the
 * caller's callback tag. gotoInfo and shareCommon are checked through the URLs CtripH5Manager
 * records as opened and the models CTShare records. toPoiDetail is checked through the intent it
 * starts.
 */
package ctrip.android.destination.view.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import ctrip.android.bus.Bus;
import ctrip.android.destination.MainLooper;
import ctrip.android.destination.SotpService;
import ctrip.android.destination.view.comment.GSPoiCommentListFragment;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.business.share.CTShare;
import okhttp3.mockwebserver.MockWebServer;

/** The JS bridge the H5 container asks the bus for, as a destination page calls it. */
@RunWith(RobolectricTestRunner.class)
public class H5GSPluginTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * host.location is a JVM-wide property, so it is cleared so that no later test sees this
     * test's position.
     */
    @After
    public void tearDown() {
        System.clearProperty("host.location");
    }

    @Test
    public void thePageLocatesOpensAPoiAndShares() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        H5Fragment h5 = new H5Fragment();
        // commitNow attaches the fragment synchronously, so its mWebView exists before the plugin
        // is requested.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, h5).commitNow();
        // The bus path returns the plugin bound to this web view and fragment, and all answers go
        // to that web view.
        H5GSPlugin plugin = (H5GSPlugin) Bus.callData(page, "destination/H5GSPlugin", h5.mWebView, h5);

        // The service is not kept in a variable. Building it is enough for the server to answer
        // the city lookup with Shanghai, district 2.
        new SotpService(server, "22007501", "{\"citysList\":[{\"districtId\":2,\"districtName\":\"上海\",\"isInChina\":true}]}");
        // The value is latitude, longitude and city name separated by commas.
        System.setProperty("host.location", "31.2304,121.4737,上海");
        android.location.LocationManager system = (android.location.LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
        // The network provider has to be enabled for locate to obtain a position.
        shadowOf(system).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        plugin.locate("{\"callback_tagname\":\"where\"}");
        // The callback tag "where" appearing in the evaluated script marks the locate answer.
        MainLooper.idleUntil(() -> String.valueOf(shadowOf(h5.mWebView).getLastEvaluatedJavascript()).contains("where"));
        String answer = shadowOf(h5.mWebView).getLastEvaluatedJavascript();
        // cityId comes from the lookup reply. lat comes from host.location and is sent as a
        // string.
        assertTrue(answer, answer.contains("\"cityId\":2") && answer.contains("\"lat\":\"31.2304\""));

        // districtid 42 with type 1 has to open the sight page for 42. The name plays no part in
        // the URL.
        plugin.gotoInfo("{\"districtid\":42,\"type\":1,\"name\":\"%E5%A4%96%E6%BB%A9\"}");
        List<String> opened = CtripH5Manager.getOpenedUrls();
        assertTrue(opened.get(opened.size() - 1).endsWith("destination/ttd/index.html#sight/0/42.html"));

        // Runs main-looper tasks due within the next second before sharing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        plugin.shareCommon("{\"title\":\"%E5%A4%96%E6%BB%A9\",\"shareUrl\":\"https://m.example.com/bund\"}");
        List<?> shared = CTShare.getSharedModels();
        // The title arrives percent-encoded and has to reach the share model decoded.
        assertEquals("外滩", ((ctrip.business.share.CTShareModel) shared.get(shared.size() - 1)).title);
    }

    /** toPoiDetail opens the restaurant's comment list (it threw NumberFormatException on the keys). */
    @Test
    public void toPoiDetailOpensThePoisComments() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        H5Fragment h5 = new H5Fragment();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, h5).commitNow();
        H5GSPlugin plugin = (H5GSPlugin) Bus.callData(page, "destination/H5GSPlugin", h5.mWebView, h5);
        // The keys are capitalised, and PoiType 2 maps to PoiType.RESTAURANT.
        plugin.toPoiDetail("{\"PoiId\":42,\"PoiName\":\"x\",\"PoiType\":2}");
        Intent started = shadowOf(page).getNextStartedActivity();
        // The comment list opens inside a fragment-hosting activity, named by KEY_FRAGMENT_CLASS,
        // with its arguments in KEY_FRAGMENT_ARGS.
        assertEquals(GSPoiCommentListFragment.class.getName(), started.getStringExtra("KEY_FRAGMENT_CLASS"));
        Bundle args = started.getBundleExtra("KEY_FRAGMENT_ARGS");
        assertEquals(42, args.getInt("KEY_RESID"));
        assertEquals(PoiType.RESTAURANT, args.getSerializable("KEY_RESTYPE"));
    }
}
