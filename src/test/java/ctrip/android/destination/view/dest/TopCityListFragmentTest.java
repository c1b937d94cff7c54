/*
 * Drives the hot-city list through HotCityListAction against a MockWebServer, where a SotpService
 * fake answers service 22007601 with one city and records each request body in its sent list.
 * open() builds the route query, waits for the request, then drains the paused main looper so the
 * reply's UI work has run before any check. One case follows the data from the request fields to
 * the rendered row and to the page a row click starts. The other sets an error status, so only the
 * list's footers remain.
 */
package ctrip.android.destination.view.dest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.SotpService;
import ctrip.android.destination.view.gshome.travelbefore.GSDestFragment;
import ctrip.android.destination.view.h5.action.HotCityListAction;
import okhttp3.mockwebserver.MockWebServer;

/** A region's hot cities, from the toHotCityList route's action. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TopCityListFragmentTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Every request gets this one-city body; hot.code, when a test sets it before open(), chooses
     * the status the reply is sent with.
     */
    private final SotpService hot = new SotpService(server, "22007601",
            "{\"totalCount\":1,\"hotCityList\":[{\"districtId\":14,\"districtName\":\"Hangzhou\",\"districtEName\":\"HZ\"}]}");

    private ListView open() throws InterruptedException {
        Map<String, String> query = new HashMap<>();
        query.put("districtId", "100003");
        query.put("districtName", "Zhejiang");
        ListView list = SotpService.openRoute(new HotCityListAction(), query).findViewById(R.id.lv_content);
        // With LooperMode PAUSED nothing posted runs on its own. Waiting on sent first means the
        // request exists before the looper is drained.
        MainLooper.idleUntil(() -> !hot.sent.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void theRegionsCitiesAreListedAndOpenTheirPage() throws Exception {
        ListView list = open();
        // The adapter's count includes footer views, so a count above the footer count means at
        // least one city row has arrived.
        MainLooper.idleUntil(() -> list.getAdapter().getCount() > list.getFooterViewsCount());

        assertEquals(100003, hot.sent.get(0).getIntValue("districtId"));
        assertEquals(1, hot.sent.get(0).getIntValue("pageNumber"));
        TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1);
        // The row joins districtName and districtEName with a space, so "Hangzhou" and "HZ" give
        // "Hangzhou HZ".
        assertEquals("Hangzhou HZ", row.getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf((FragmentActivity) list.getContext()).getNextStartedActivity();
        assertEquals(GSDestFragment.class.getCanonicalName(), next.getStringExtra("KEY_FRAGMENT_CLASS"));
        // The district page receives the reply's districtId 14, not the query's 100003.
        assertEquals(14, next.getBundleExtra("KEY_FRAGMENT_ARGS").getInt("key_district_id"));
    }

    @Test
    public void anErrorReplyListsNothing() throws Exception {
        hot.code = 500;
        ListView list = open();
        // A count equal to the footer count means no city rows were added after the error reply.
        assertEquals(list.getFooterViewsCount(), list.getAdapter().getCount());
    }
}
