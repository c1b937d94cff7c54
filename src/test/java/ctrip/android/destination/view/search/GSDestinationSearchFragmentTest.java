/*
 * Drives the destination search page under Robolectric against a MockWebServer. Each test launches
 * the page from a bare caller, builds the activity from the intent that launch started, and waits
 * on the paused main looper for replies. The dispatcher answers the district-list and suggestion
 * paths with fixed JSON and the shared status code, and records every request so the tests can
 * read what the page sent. The first test follows a district list, a typed suggestion and a tapped
 * item through to the opened page and the stored history. The second makes both paths fail and
 * then empties the field.
 */
package ctrip.android.destination.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.Wrapper;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.view.h5.CtripH5Manager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The destination search with its domestic and overseas tabs, as the travel home opens it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GSDestinationSearchFragmentTest {
    /**
     * One hot district (id 2, 上海) and one category, 华东, holding one district (id 14, 杭州). The
     * first test expects these as four list rows.
     */
    private static final String DISTRICTS = "{\"responseHash\":\"h1\",\"inChinaHotDistrictsList\":[{\"districtId\":2,"
            + "\"districtName\":\"上海\",\"isInChina\":true}],\"inChinaCategoriesList\":[{\"categoryName\":\"华东\","
            + "\"hotDistrictInfoList\":[{\"districtId\":14,\"districtName\":\"杭州\",\"isInChina\":true}]}]}";
    /**
     * One suggestion whose name, district name and address come back in the opened page and in the
     * history entry the first test checks.
     */
    private static final String SUGGESTIONS = "{\"totalCount\":1,\"itemList\":[{\"name\":\"西湖\",\"districtName\":\"杭州\","
            + "\"resourceId\":7,\"extension\":\"sight\",\"address\":\"https://m.example/sight/7\"}]}";

    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Every district-list request, in arrival order, so a test can parse the body it carried.
     */
    private final List<RecordedRequest> districtLists = new ArrayList<>();
    /**
     * Status code for both known paths. It is read at dispatch time, so the second test sets it to
     * 500 before opening the page and both requests fail.
     */
    private int code = 200;
    private final List<RecordedRequest> suggestions = new ArrayList<>();

    @Before
    public void serve() {
        // Each test gets a fresh server on its own port, so the property is set again before every
        // test.
        System.setProperty("host.server", server.url("/").toString());
        // Clears the history under the same key the first test reads at the end, so entry 0 there
        // can only be the one this test writes.
        DestinationDBUtils.clearSearchHistory(7);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Paths are compared whole, so any other request gets a 404.
                if (request.getPath().equals("/sotp/22016401")) {
                    districtLists.add(request);
                    return new MockResponse().setResponseCode(code).setBody(DISTRICTS);
                }
                if (request.getPath().equals("/sotp/22000201")) {
                    suggestions.add(request);
                    return new MockResponse().setResponseCode(code).setBody(SUGGESTIONS);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /**
     * Returns the search page as a user would reach it. launch only starts an intent on the
     * caller, and Robolectric starts no activity from it, so the test builds that activity itself.
     */
    private static FragmentActivity open() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The 2 passed here is the district id that the first district-list request must carry.
        GSDestinationSearchFragment.launch(caller, GSDestinationSearchFragment.FROM_SEARCH, 2, "31.2", "121.4", false);
        return Robolectric.buildActivity(GSGenericFragmentActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsDistrictsThenSuggestsAndOpensThePick() throws Exception {
        FragmentActivity page = open();

        // The rows exist only after the district reply arrives, so the test waits for the list to
        // have an adapter.
        MainLooper.idleUntil(() -> page.findViewById(R.id.citylist) != null
                && ((ListView) page.findViewById(R.id.citylist)).getAdapter() != null);
        // Traces the launch argument: launch was given 2, so the request body's districtId is 2.
        assertEquals(2, JSON.parseObject(districtLists.get(0).getBody().readUtf8()).getIntValue("districtId"));
        ListView districts = page.findViewById(R.id.citylist);
        List<String> shown = new ArrayList<>();
        // Flattens the rows into text. A city row gives its name, a hot row gives its first
        // child's district name, and any other row gives its title. That yields title 热门, the hot
        // row 上海, title 华东, then city 杭州.
        for (int i = 0; i < districts.getAdapter().getCount(); i++) {
            DestinationCityModel row = (DestinationCityModel) districts.getAdapter().getItem(i);
            shown.add(row.type == DestinationCityModel.CITY_TYPE ? row.name
                    : row.type == DestinationCityModel.HOT_CITY_TYPE ? row.childlList.get(0).districtName : row.title);
        }
        assertEquals("[热门, 上海, 华东, 杭州]", shown.toString());

        ((EditText) page.findViewById(R.id.gsdest_searchlayout_searchinput)).setText("西");
        // Typing one character sends a suggestion request. The list fills only after that reply,
        // hence the wait below.
        ListView suggested = page.findViewById(R.id.self_traval_list_view);
        MainLooper.idleUntil(() -> suggested.getCount() > 0);
        // The request carries exactly the typed text as keyword.
        assertEquals("西", JSON.parseObject(suggestions.get(0).getBody().readUtf8()).getString("keyword"));
        // With suggestions shown, the suggestion layer is visible and the tabs area is gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.dest_suggest_lt).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.search_ft).getVisibility());
        // Each list item is a Wrapper, and the first one must hold a value rather than be empty.
        assertTrue(((Wrapper<?>) suggested.getItemAtPosition(0)).hasValue());

        // A null row view is enough here, because only the position picks the item.
        suggested.performItemClick(null, 0, 0);
        assertTrue(CtripH5Manager.getOpenedUrls().contains("https://m.example/sight/7"));
        // The history entry joins the suggestion's name and district name with " , ", so 西湖 and 杭州
        // become "西湖 , 杭州". Its action is the suggestion's address.
        assertEquals("{\"name\":\"西湖 , 杭州\",\"action\":\"https://m.example/sight/7\"}",
                DestinationDBUtils.getSearchHistory(7).get(0).keyword);
    }

    /** Failed replies leave empty lists without a spinner; an emptied field goes back to the tabs unasked. */
    @Test
    public void failedRepliesAndAnEmptiedFieldLeaveNoResults() throws Exception {
        // Both paths now answer 500 with the usual body.
        code = 500;
        FragmentActivity page = open();
        // Waits until the first view held by the loading frame exists and is gone, meaning the
        // failed district request ended without leaving a spinner.
        MainLooper.idleUntil(() -> page.findViewById(R.id.search_item_loading) != null
                && ((FrameLayout4Loading) page.findViewById(R.id.search_item_loading)).views.get(0) != null
                && ((FrameLayout4Loading) page.findViewById(R.id.search_item_loading)).views.get(0).getVisibility() == View.GONE);

        EditText input = page.findViewById(R.id.gsdest_searchlayout_searchinput);
        input.setText("西");
        ListView suggested = page.findViewById(R.id.self_traval_list_view);
        // The init progress going back to gone marks the end of the failed suggestion request.
        MainLooper.idleUntil(() -> page.findViewById(R.id.progress_init).getVisibility() == View.GONE);
        assertEquals(0, suggested.getCount());

        // Records the request count before the field is emptied, so any request sent by emptying
        // it would show up.
        int asked = suggestions.size();
        input.setText("");
        // Checked right after setText with no idling, so the switch back to the tabs happens
        // within the text change itself.
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_ft).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.dest_suggest_lt).getVisibility());
        assertEquals(asked, suggestions.size());
    }
}
