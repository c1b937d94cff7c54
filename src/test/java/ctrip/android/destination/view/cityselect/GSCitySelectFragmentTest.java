/*
 * Opens the city picker the way its callers do and drives it against a MockWebServer. The
 * dispatcher answers the district selector path with SELECTOR, records every other request in
 * searches, and answers those with searchCode and searchReply. Tests change those two fields
 * between steps to steer later searches. The checks cover the listed rows and index bar, the
 * search body, the pick sent through the CTCrh event and the history, the empty state, and that
 * residence and street picks are kept apart.
 */
package ctrip.android.destination.view.cityselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.repository.remote.old.business.database.CityHistoryStore;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.action.CitySelectAction;
import ctrip.android.destination.view.util.GSCitySelectSaveManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The city picker, opened as the travel home and the H5 router open it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GSCitySelectFragmentTest {
    /**
     * One hot district and one category of two districts, expected to show as five rows and two
     * index entries.
     */
    private static final String SELECTOR = "{\"inChinaHotDistricts\":[{\"districtId\":2,\"districtName\":\"上海\"}],"
            + "\"inChinaDistrictCategorys\":[{\"categoryName\":\"华东\",\"districts\":["
            + "{\"districtId\":2,\"districtName\":\"上海\",\"parentName\":\"中国\"},"
            + "{\"districtId\":14,\"districtName\":\"杭州\",\"parentName\":\"浙江\"}]}]}";

    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Defaults for each test; a test may change them before a search to change how the dispatcher
     * answers.
     */
    private String searchReply = "{\"districtList\":[{\"districtId\":14,\"name\":\"杭州\",\"parentName\":\"浙江\"}]}";
    private int searchCode = 200;
    private final List<RecordedRequest> searches = new ArrayList<>();

    @Before
    public void serve() {
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the selector list is matched by path; any other request counts as a search.
                if (request.getPath().endsWith("/14266/districtSelector")) {
                    return new MockResponse().setBody(SELECTOR);
                }
                searches.add(request);
                return new MockResponse().setResponseCode(searchCode).setBody(searchReply);
            }
        });
    }

    private FragmentActivity openCrhPicker() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // This records the start on the caller's shadow instead of launching;
        // getNextStartedActivity takes that intent, and the picker is built from it.
        GSCitySelectFragment.goWithActivity(caller, GSCitySelectFragment.FROM_PAGE_STREET, 0, "crh");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(GSGenericFragmentActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheDistrictsSearchesAndHandsThePickToTheCaller() throws Exception {
        final org.json.JSONObject[] picked = new org.json.JSONObject[1];
        // Keeps the data of the CTCrh event that the pick is expected to send.
        CtripEventCenter.getInstance().register("test", "CTCrh", (name, data) -> picked[0] = data);
        FragmentActivity page = openCrhPicker();

        // The list is filled after the selector reply, so the test waits until the view exists and
        // has an adapter.
        MainLooper.idleUntil(() -> page.findViewById(R.id.gs_list_view) != null
                && ((ListView) page.findViewById(R.id.gs_list_view)).getAdapter() != null);
        ListView districts = page.findViewById(R.id.gs_list_view);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < districts.getAdapter().getCount(); i++) {
            CitySelectModel row = (CitySelectModel) districts.getAdapter().getItem(i);
            // Type 1 rows show their name, type 2 rows their first child's districtName, and all
            // others their title.
            shown.add(row.type == 1 ? row.name : row.type == 2 ? row.childList.get(0).districtName : row.title);
        }
        assertEquals("[热门出发地, 上海, 华东, 上海, 杭州]", shown.toString());
        LinearLayout index = page.findViewById(R.id.index_bar_layout);
        assertEquals("热门", ((TextView) index.getChildAt(0)).getText().toString());
        assertEquals("华东", ((TextView) index.getChildAt(1)).getText().toString());

        EditText input = page.findViewById(R.id.gsdest_searchlayout_searchinput);
        // Typing starts a search, and the wait ends once suggestions appear.
        input.setText("杭");
        ListView suggestions = page.findViewById(R.id.self_traval_list_view);
        MainLooper.idleUntil(() -> suggestions.getAdapter().getCount() > 0);
        JSONObject sent = JSON.parseObject(searches.get(0).getBody().readUtf8());
        assertEquals("杭", sent.getString("keyword"));
        // The first recorded search carries the typed keyword and pageType 3.
        assertEquals(3, sent.getIntValue("pageType"));
        assertEquals("杭州", ((CitySelectModel) suggestions.getAdapter().getItem(0)).name);

        // A click with no view on row 0 is expected to send city 14, finish the picker and put
        // that city first in the history.
        suggestions.performItemClick(null, 0, 0);
        assertEquals(14, picked[0].optInt("city_id"));
        assertEquals("杭州", picked[0].optString("city_name"));
        assertTrue(page.isFinishing());
        assertEquals("杭州", CityHistoryStore.getCrhHistory().get(0).name);
    }

    /** An error reply, no server, no match and an emptied field all leave the empty state. */
    @Test
    public void failedOrEmptySearchesShowTheEmptyState() throws Exception {
        FragmentActivity page = openCrhPicker();
        EditText input = page.findViewById(R.id.gsdest_searchlayout_searchinput);
        View empty = page.findViewById(R.id.city_select_empty_layout);
        ListView suggestions = page.findViewById(R.id.self_traval_list_view);

        // An error status is expected to show the empty layout and hide the suggestions.
        searchCode = 500;
        input.setText("a");
        MainLooper.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, suggestions.getVisibility());

        searchCode = 200;
        searchReply = "{\"districtList\":[]}";
        // Hidden again before each step, so the next wait needs this search's result and cannot
        // pass on the earlier state.
        empty.setVisibility(View.GONE);
        input.setText("ab");
        MainLooper.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, suggestions.getVisibility());

        // With the server gone, the search cannot connect and is expected to end in the empty
        // state too.
        server.shutdown();
        empty.setVisibility(View.GONE);
        input.setText("abc");
        MainLooper.idleUntil(() -> empty.getVisibility() == View.VISIBLE);

        int sentBefore = searches.size();
        // Emptying the field should hide the suggestions without sending a search, so the recorded
        // count must stay the same.
        input.setText("");
        // One idle runs whatever the text change posted before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals(sentBefore, searches.size());
    }

    /** The H5 street entry with no district and no street city kept yet still lists the districts. */
    @Test
    public void theStreetEntryListsWithoutAKeptCity() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The H5 action gets only entry street, with no district given.
        new CitySelectAction().doAction(caller, java.util.Collections.singletonMap("entry", "street"));
        FragmentActivity page = Robolectric.buildActivity(GSGenericFragmentActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        MainLooper.idleUntil(() -> page.findViewById(R.id.gs_list_view) != null
                && ((ListView) page.findViewById(R.id.gs_list_view)).getAdapter() != null);
        ListView districts = page.findViewById(R.id.gs_list_view);
        // Building the fifth row is expected to succeed even though no street city is kept.
        assertTrue(districts.getAdapter().getView(4, null, districts) != null);
    }

    /** Picks the first suggestion for the key on a picker opened for the page. */
    private void pick(int fromPage, String key) throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The two-argument launcher, unlike the crh opener above.
        GSCitySelectFragment.goWithActivity(caller, fromPage);
        FragmentActivity page = Robolectric.buildActivity(GSGenericFragmentActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ((EditText) page.findViewById(R.id.gsdest_searchlayout_searchinput)).setText(key);
        ListView suggestions = page.findViewById(R.id.self_traval_list_view);
        MainLooper.idleUntil(() -> suggestions.getAdapter().getCount() > 0);
        suggestions.performItemClick(null, 0, 0);
    }

    /** A residence pick and a later street pick are each kept: neither replaces the other. */
    @Test
    public void aStreetPickKeepsTheResidenceCity() throws Exception {
        pick(GSCitySelectFragment.FROM_PAGE_RESIDENCE, "杭");
        // Swapped before the second pick so that its search offers a different city.
        searchReply = "{\"districtList\":[{\"districtId\":2,\"name\":\"上海\",\"parentName\":\"中国\"}]}";
        pick(GSCitySelectFragment.FROM_PAGE_STREET, "上");

        // Each page's pick is read back separately.
        assertEquals("杭州", GSCitySelectSaveManager.getResidenceCity().cityName);
        assertEquals("上海", GSCitySelectSaveManager.getStreetCity().cityName);
    }
}
