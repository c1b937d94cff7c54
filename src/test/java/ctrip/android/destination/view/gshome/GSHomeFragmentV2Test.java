/*
 * Robolectric tests that open the travel home through GSHomeAction's route (via
 * SotpService.openRoute) or through HomePageAction. They check what the home shows, what it logs
 * and which activity or link it starts. Each SotpService serves one service number on the
 * MockWebServer, holding a reply text and the requests sent to it; the residence field serves
 * "22013701" in every test and can be edited before the page opens. serve empties the stored
 * preference strings and CacheStore entries the home reads. shown collects the visible texts under
 * a view for the assertions.
 */
package ctrip.android.destination.view.gshome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.SotpService;
import ctrip.android.destination.sender.destination.cache.CacheStore;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.GSHomeActivity;
import ctrip.android.destination.view.gshome.mvp.GSHomeModel;
import ctrip.android.destination.view.h5.action.GSHomeAction;
import ctrip.android.destination.view.h5.action.HomePageAction;
import ctrip.business.viewmodel.CityModel;
import okhttp3.mockwebserver.MockWebServer;

/** The travel home, from the toHome route's action (and the older HomePageAction); with no located city it shows the residence home. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GSHomeFragmentV2Test {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * One in-China district (Hangzhou) with inChinaDistrictsCount 1 is shown as "1个城市", and the
     * headline "Spring by the lake" should appear on the page.
     */
    private final SotpService residence = new SotpService(server, "22013701", "{\"districtId\":2,\"districtName\":\"Shanghai\",\"isInChina\":true,"
            + "\"inChinaDistrictsCount\":1,\"inChinaDistrictsList\":[{\"districtId\":14,\"districtName\":\"Hangzhou\"}],"
            + "\"travelingHeadlineList\":[{\"title\":\"Spring by the lake\"}]}");

    /** The home keeps its last page and city in process-wide caches: each test starts without them. */
    @Before
    public void serve() {
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).putString(PreferencesHelper.CACHE_KEY, "");
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).putString("LOCATED_CITY", "");
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).putString("RESIDENCE_CITY", "");
        CacheStore.put(PreferencesHelper.CACHE_KEY, PreferencesHelper.CACHE_KEY, null);
        CacheStore.put("cacheCityModel", "cacheCityModel", null);
        CacheStore.put("cacheCityModel", "cacheAddress", null);
    }

    /**
     * Opens the route with no parameters, waits until the residence request has been sent, then
     * idles once more so the work queued by the reply runs.
     */
    private FragmentActivity open() throws InterruptedException {
        FragmentActivity page = SotpService.openRoute(new GSHomeAction(), Collections.emptyMap());
        MainLooper.idleUntil(() -> !residence.sent.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Walks the tree depth-first and keeps the text of each TextView that isShown, meaning it and
     * all its ancestors are visible; it returns the same list so calls can be chained.
     */
    private static List<String> shown(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            shown(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void theResidenceHomeShowsTheDestinationsOfTheReply() throws Exception {
        FragmentActivity page = open();
        MainLooper.idleUntil(() -> shown(page.findViewById(R.id.gs_home_domestic), new ArrayList<>()).contains("Hangzhou"));

        assertEquals("攻略•身边", ((TextView) page.findViewById(R.id.mTitlebarText)).getText().toString());
        List<String> domestic = shown(page.findViewById(R.id.gs_home_domestic), new ArrayList<>());
        // "1个城市" comes from inChinaDistrictsCount 1 in the reply.
        assertTrue(domestic.toString(), domestic.containsAll(Arrays.asList("国内目的地", "1个城市", "Hangzhou")));
        assertTrue(shown(page.getWindow().getDecorView(), new ArrayList<>()).contains("Spring by the lake"));
    }

    /** The prompt to review the district the user came back from logs that district when its review entry is tapped. */
    @Test
    public void theComeBackReviewEntryLogsTheDistrictCameBackFrom() throws Exception {
        // Splices recentDistrictList into the reply text before open(), so the request that open()
        // waits for gets the edited reply.
        residence.reply = residence.reply.replace("\"travelingHeadlineList\"",
                "\"recentDistrictList\":[{\"districtId\":14,\"districtName\":\"Hangzhou\"}],\"travelingHeadlineList\"");
        FragmentActivity page = open();
        ViewGroup grid = page.findViewById(R.id.gs_home_comment_entry).findViewById(R.id.grid);
        // The comment-entry grid is filled after the reply arrives; its first tile is the "写点评"
        // entry for the recent district.
        MainLooper.idleUntil(() -> grid.getChildCount() > 0 && grid.isShown());
        assertTrue(shown(grid.getChildAt(0), new ArrayList<>()).contains("写点评"));

        grid.getChildAt(0).performClick();
        // The last c_order_comment event wins, and its value must be 14, Hangzhou's districtId
        // from recentDistrictList, not Shanghai's 2.
        Object logged = null;
        for (UBTMobileAgent.Event event : UBTMobileAgent.getInstance().getEvents()) {
            if ("c_order_comment".equals(event.name)) {
                logged = event.data.get("value");
            }
        }
        assertEquals(14, logged);
    }

    /** The older home entry (HomePageAction, which no route names) opens the home screen. */
    @Test
    public void theOlderHomeEntryOpensTheHomeScreen() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With an empty parameter map, doAction starts GSHomeActivity, checked through the started
        // intent's component class.
        new HomePageAction().doAction(from, Collections.emptyMap());
        assertEquals(GSHomeActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills only the fields the home reads here; the English name is set to the same text as the
     * name.
     */
    private static CityModel city(int districtId, String name) {
        CityModel city = new CityModel();
        city.districtID = districtId;
        city.cityName = name;
        city.cityNameEn = name;
        return city;
    }

    /** Away from home, the head's map link opens the tour assistant of the city shown, not of its weather number. */
    @Test
    public void theTravelHeadsMapLinkOpensTheTourAssistantOfTheCity() throws Exception {
        // The reply's weatherNo is 3 while the districtId is 14, so the link must be built from 14
        // and the name: "Hangzhou14".
        new SotpService(server, "22014101", "{\"districtId\":14,\"districtName\":\"Hangzhou\","
                + "\"districtEName\":\"Hangzhou\",\"weatherDataModel\":{\"weatherNo\":3,\"lowTemp\":12,\"highTemp\":25}}");
        PreferencesHelper preferences = PreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        // A located Hangzhou (14) that differs from the residence Shanghai (2) puts the home in
        // its away state; a stored cache key and an empty GSHomeModel sit in the caches.
        preferences.putObject("LOCATED_CITY", city(14, "Hangzhou"));
        preferences.putObject("RESIDENCE_CITY", city(2, "Shanghai"));
        preferences.putString(PreferencesHelper.CACHE_KEY, "cached");
        CacheStore.put(PreferencesHelper.CACHE_KEY, PreferencesHelper.CACHE_KEY, new GSHomeModel());
        FragmentActivity page = SotpService.openRoute(new GSHomeAction(), Collections.emptyMap());
        TextView cityName = page.findViewById(R.id.gs_home_city_name);
        MainLooper.idleUntil(() -> cityName.getText().toString().equals("Hangzhou"));

        page.findViewById(R.id.map_link).performClick();
        // The map link starts an activity whose "load url" extra must end with the summary path
        // for Hangzhou14.
        String url = shadowOf(page).getNextStartedActivity().getStringExtra("load url");
        assertTrue(url, url.endsWith("#summary/Hangzhou14/0.html"));
    }
}
