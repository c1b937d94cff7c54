/*
 * Drives the my-activities pages the way the MyActivity action opens them, with a MockWebServer
 * dispatcher answering the activity-list request. serve() points requests at the server and
 * records each JSON request body in sent. It replies with whatever code and reply hold at dispatch
 * time, so a test can change them between opens. openJoined() starts the index page, taps its join
 * bar and drains the main looper; the tests then poll until the list reflects the reply.
 */
package ctrip.android.destination.view.gshome.mygs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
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
import java.util.Collections;
import java.util.List;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.action.MyActivity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** My activities, from the toMyActivityList route's action. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GSMyActivityIndexFragmentTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Filled on the server's thread and read by the tests; each entry is one request body.
     */
    private final List<JSONObject> sent = new ArrayList<>();
    /**
     * Read on every request, so a change affects only requests dispatched after it.
     */
    private int code = 200;
    private String reply = "{\"totalCount\":1,\"itemList\":[{\"id\":9,\"title\":\"Hike the hills\",\"districtId\":2}]}";

    @Before
    public void serve() {
        // The base URL is set before any page opens, so requests built from host.server reach this
        // server.
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only this one path is answered; any other request gets 404 and is not recorded.
                if (!request.getPath().equals("/sotp/22002601")) {
                    return new MockResponse().setResponseCode(404);
                }
                sent.add(JSON.parseObject(request.getBody().readUtf8()));
                return new MockResponse().setResponseCode(code).setBody(reply);
            }
        });
    }

    /** Opens the index page as the route does, then the list behind its first bar. */
    private FragmentActivity openJoined() {
        GSBaseActivity from = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // The clientAuth "abc" is passed in the route parameters and is expected back in the
        // request body.
        new MyActivity().doAction(from, Collections.singletonMap("clientAuth", "abc"));
        FragmentActivity page = Robolectric.buildActivity(GSGenericFragmentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // Tapping the join bar opens the list and sends the request; the idle runs the fragment
        // work that follows.
        page.findViewById(R.id.activity_join).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theJoinedActivitiesOfTheUserAreListed() throws Exception {
        FragmentActivity page = openJoined();
        ListView list = page.findViewById(R.id.gs_activity_list);
        // The adapter may not be set yet, and getCount includes footers, so the poll waits for a
        // bound item row.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getFooterViewsCount());

        // The first request asks for page 1 with queryType 1 and carries the route's clientAuth.
        assertEquals(1, sent.get(0).getIntValue("queryType"));
        assertEquals(1, sent.get(0).getIntValue("pageIndex"));
        assertEquals("abc", sent.get(0).getString("clientAuth"));
        View row = list.getAdapter().getView(0, null, list);
        // The activity title is shown in the view with id hotel_collected_name.
        assertEquals("Hike the hills", ((TextView) row.findViewById(R.id.hotel_collected_name)).getText().toString());
    }

    /** No activities hide the list for the empty view; an error reply adds nothing to it. */
    @Test
    public void anEmptyOrFailedReplyListsNothing() throws Exception {
        reply = "{\"totalCount\":0,\"itemList\":[]}";
        FragmentActivity page = openJoined();
        ListView list = page.findViewById(R.id.gs_activity_list);
        // An empty itemList hides the list, and no_data_layout shows in its place.
        MainLooper.idleUntil(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_data_layout).getVisibility());

        code = 500;
        ListView failed = openJoined().findViewById(R.id.gs_activity_list);
        // sent already holds the first open's request, so a size of 2 means the failing request
        // has been served.
        MainLooper.idleUntil(() -> sent.size() == 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the 500 reply the adapter holds only footers, so there are no item rows.
        assertEquals(failed.getFooterViewsCount(), failed.getAdapter().getCount());
    }
}
