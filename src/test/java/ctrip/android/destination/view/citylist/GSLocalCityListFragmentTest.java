/*
 * Reaches the resident-city list through the H5 set-home-city action, builds the activity it
 * starts, and picks rows against a mock server. Only the home-set endpoint answers. The dispatcher
 * keeps the last request in homeSet and answers with homeSetCode, so a test decides the outcome of
 * the next save by assigning that field. A successful pick sends the district, finishes with it as
 * the result and keeps it in preferences. A failed save, or a tap on a section header, leaves the
 * page open.
 */
package ctrip.android.destination.view.citylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.action.SetHomeCityAction;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Setting the resident city, from the H5 route toSetHomeCity. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GSLocalCityListFragmentTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Status the home-set endpoint answers with. It is 200 by default and set to 500 to make a
     * save fail.
     */
    private int homeSetCode = 200;
    /**
     * Written on the mock server's dispatch thread and read only after the page has finished.
     */
    private RecordedRequest homeSet;

    @Before
    public void serve() {
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/sotp/22013201")) {
                    homeSet = request;
                    return new MockResponse().setResponseCode(homeSetCode).setBody("{}");
                }
                // Every other path answers 404.
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /**
     * Takes a one-slot array so that the lambdas can see the page built inside. Returns the first
     * list once it has rows.
     */
    private ListView openFromTheRoute(FragmentActivity[] page) throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The action is called with an empty query, as a route with no parameters would call it.
        new SetHomeCityAction().doAction(caller, new HashMap<String, String>());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        page[0] = Robolectric.buildActivity(GSGenericFragmentActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> CityLists.findList(page[0].getWindow().getDecorView()).getCount() > 0);
        return CityLists.findList(page[0].getWindow().getDecorView());
    }

    /**
     * Finds a row by its displayed name. Header rows carry their label as cityName, so they are
     * found the same way. An absent name fails the test.
     */
    private static int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((CityModelForCityList) list.getItemAtPosition(i)).cityModel.cityName)) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void aPickedCityIsSentAsTheHomeCityAndKept() throws Exception {
        FragmentActivity[] page = new FragmentActivity[1];
        ListView cities = openFromTheRoute(page);
        // The hot-city header comes before the cities, and each letter header comes before the
        // cities filed under it.
        assertTrue(rowOf(cities, "热门城市") < rowOf(cities, "上海"));
        assertTrue(rowOf(cities, "H") < rowOf(cities, "杭州"));

        int shanghai = rowOf(cities, "上海");
        // The pick sends the save request. The page finishes only after the reply, so the test
        // idles until it does.
        cities.performItemClick(null, shanghai, shanghai);
        MainLooper.idleUntil(() -> page[0].isFinishing());

        // The picked city's district id, 102 for this row, is nested under homeDistrictModel in
        // the request body.
        assertEquals(102, JSON.parseObject(homeSet.getBody().readUtf8())
                .getJSONObject("homeDistrictModel").getIntValue("districtId"));
        assertEquals(Activity.RESULT_OK, shadowOf(page[0]).getResultCode());
        assertEquals(102, shadowOf(page[0]).getResultIntent().getIntExtra("KEY_DISTRICT_ID", 0));
        // The same city is also kept in preferences under GS_HOME_RESIDENT_CITY as a CityModel.
        assertEquals(102, PreferencesHelper.getInstance(page[0])
                .getObject("GS_HOME_RESIDENT_CITY", CityModel.class).districtID);
    }

    /** A failed save keeps the page open for another pick; header rows pick nothing. */
    @Test
    public void aFailedSaveOrAHeaderLeavesThePageOpen() throws Exception {
        FragmentActivity[] page = new FragmentActivity[1];
        ListView cities = openFromTheRoute(page);

        // Tapping a letter header neither finishes the page nor shows a toast.
        int header = rowOf(cities, "B");
        cities.performItemClick(null, header, header);
        assertFalse(page[0].isFinishing());
        assertEquals(null, ShadowToast.getLatestToast());

        // From here on, the dispatcher answers 500, so the next save fails.
        homeSetCode = 500;
        int beijing = rowOf(cities, "北京");
        cities.performItemClick(null, beijing, beijing);
        // The failure toast is raised after the reply arrives, so the test idles until it is
        // shown.
        MainLooper.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("提交失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(page[0].isFinishing());
    }
}
