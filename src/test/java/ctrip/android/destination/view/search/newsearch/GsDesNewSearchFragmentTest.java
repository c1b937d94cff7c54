/*
 * Drives the unified search page against a MockWebServer that answers one path with a reply the
 * test can change and keeps the last request sent there. Each test clears the stored history,
 * opens the page through its launcher, and builds the activity from the intent that the launcher
 * started. The first test checks that one stored entry is listed, then that typing sends the
 * keyword with the launch arguments. The second checks that an empty result shows the bottom hint.
 */
package ctrip.android.destination.view.search.newsearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The unified search; nothing in this version opens it but its own launcher. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GsDesNewSearchFragmentTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Read at dispatch time, so a test may replace it before opening the page.
     */
    private String reply = "{\"resultList\":[{\"name\":\"西湖\",\"type\":\"sight\",\"url\":\"https://m.example/7\"}]}";
    /**
     * The latest request to the search path, or null until one arrives. Waits use it to tell that
     * the reply has come.
     */
    private RecordedRequest sent;

    @Before
    public void serve() {
        System.setProperty("host.server", server.url("/").toString());
        // Leaves history empty, so only entries a test adds are listed. With none, an empty result
        // leaves zero items.
        DestinationDBUtils.cleanNewSearchHistory();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().equals("/sotp/22022401")) {
                    return new MockResponse().setResponseCode(404);
                }
                sent = request;
                return new MockResponse().setBody(reply);
            }
        });
    }

    private FragmentActivity open() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The 2 and "search" passed here come back as districtId and pageCode in the request body.
        GsDesNewSearchFragment.goWithActivity(caller, 2, "search");
        return Robolectric.buildActivity(GSGenericFragmentActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void historyThenSuggestionsForTheTypedText() throws Exception {
        DestinationDBUtils.addNewSearchHistory("{\"name\":\"杭州\",\"districtName\":\"浙江\",\"url\":\"\",\"content\":\"杭\"}");
        FragmentActivity page = open();
        RecyclerView list = page.findViewById(R.id.recycler_gs_new_search);
        // Checked with no idling, so the stored entry is already listed once setup returns. One
        // entry gives two items.
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) page.findViewById(R.id.et_input_gs_new_search)).setText("西");
        // The item count is 2 both before and after the reply, so the wait also needs a request
        // sent and the progress gone to know the results are shown.
        MainLooper.idleUntil(() -> sent != null && list.getAdapter().getItemCount() == 2
                && page.findViewById(R.id.progress).getVisibility() == View.GONE);
        JSONObject request = JSON.parseObject(sent.getBody().readUtf8());
        assertEquals("西", request.getString("keyword"));
        assertEquals(2, request.getIntValue("districtId"));
        assertEquals("search", request.getString("pageCode"));
        // With results listed, the bottom hint stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tv_bottom_gs_new_search).getVisibility());
    }

    @Test
    public void noResultShowsTheHint() throws Exception {
        // An empty result list, which must show the hint and no items.
        reply = "{\"resultList\":[]}";
        FragmentActivity page = open();
        ((EditText) page.findViewById(R.id.et_input_gs_new_search)).setText("zz");
        MainLooper.idleUntil(() -> page.findViewById(R.id.tv_bottom_gs_new_search).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recycler_gs_new_search)).getAdapter().getItemCount());
    }
}
