/*
 * Drives the note search under Robolectric with a paused main looper. openSearch() runs
 * IteListAction to open the note list, waits for its first list request, and presses its search
 * button. next() then builds each started GSGenericFragmentActivity and idles until its fragment
 * is attached. The dispatcher answers the suggestion code with SUGGESTION (status from code) and
 * the list code with an empty list, recording each request body in suggestAsked or listAsked.
 * Because the opening list page makes the first list request, a search result shows up as
 * listAsked index 1.
 */
package ctrip.android.destination.view.travels.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.action.IteListAction;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The note search, opened from the note list's search button: typed names are suggested
 * (SOTP 22000201); a suggestion or the typed word opens the notes found.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ItinerarySearchFragmentTest {
    /**
     * One suggestion whose count 12 is shown as "12篇游记" and whose resourceId 77 and districtId 14
     * are sent when it is chosen.
     */
    private static final String SUGGESTION = "{\"totalCount\":1,\"itemList\":[{\"name\":\"西湖\",\"districtName\":\"杭州\","
            + "\"districtId\":14,\"resourceId\":77,\"resourceType\":2,\"resourceCount\":12}]}";

    @Rule
    public final MockWebServer server = new MockWebServer();

    private final List<JSONObject> suggestAsked = new ArrayList<>();
    private final List<JSONObject> listAsked = new ArrayList<>();
    /**
     * Applies only to suggestion replies; list replies always succeed.
     */
    private int code = 200;

    @Before
    public void serve() {
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/sotp/22000201")) {
                    suggestAsked.add(JSON.parseObject(request.getBody().readUtf8()));
                    return new MockResponse().setResponseCode(code).setBody(SUGGESTION);
                }
                if (request.getPath().equals("/sotp/22003701")) {
                    listAsked.add(JSON.parseObject(request.getBody().readUtf8()));
                    // The list is always empty, since only the request matters here.
                    return new MockResponse().setBody("{\"totalCount\":0,\"itemList\":[]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /**
     * Builds the activity that from started and idles so its fragment has a view before tests
     * search it.
     */
    private static FragmentActivity next(FragmentActivity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        FragmentActivity page = Robolectric.buildActivity(GSGenericFragmentActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static View fragmentView(FragmentActivity page) {
        return page.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /**
     * Waiting for the first list request means later list requests belong to search results; one
     * second then passes before the search button is clicked.
     */
    private FragmentActivity openSearch() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new IteListAction().doAction(caller, Collections.<String, String>emptyMap());
        FragmentActivity list = next(caller);
        MainLooper.idleUntil(() -> listAsked.size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewById(R.id.iv_search_ite).performClick();
        return next(list);
    }

    @Test
    public void aTypedNameIsSuggestedAndThePlaceOpensItsNotes() throws Exception {
        FragmentActivity search = openSearch();
        View view = fragmentView(search);
        ((EditText) view.findViewById(R.id.input)).setText("西湖");
        ListView suggestions = view.findViewById(R.id.suggest_list);
        // Typing alone triggers the suggestion request; the wait covers both the request and the
        // rows.
        MainLooper.idleUntil(() -> suggestAsked.size() == 1 && suggestions.getCount() > 0);
        assertEquals("西湖", suggestAsked.get(0).getString("keyword"));
        View row = suggestions.getAdapter().getView(0, null, suggestions);
        assertEquals("12篇游记", ((TextView) row.findViewById(R.id.count)).getText().toString());
        // The title starts with the name and district and may go on after them.
        assertTrue(((TextView) row.findViewById(R.id.title)).getText().toString().startsWith("西湖 , 杭州"));

        // Choosing the suggestion opens the notes found for that place, and the list request
        // carries its resource and district ids.
        suggestions.performItemClick(row, 0, 0);
        FragmentActivity notes = next(search);
        MainLooper.idleUntil(() -> listAsked.size() == 2);
        assertEquals(77, listAsked.get(1).getIntValue("poiId"));
        assertEquals(14, listAsked.get(1).getIntValue("districtId"));
        // The notes page titles itself with the chosen name in quotes.
        assertEquals("\"西湖\"", ((TextView) notes.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The search button looks the typed word up in the notes; a blank field asks nothing; a failed suggestion leaves no rows. */
    @Test
    public void theTypedWordABlankFieldAndAFailedSuggestion() throws Exception {
        // Suggestions will fail with status 500.
        code = 500;
        FragmentActivity search = openSearch();
        View view = fragmentView(search);
        EditText input = view.findViewById(R.id.input);
        input.setText("  ");
        view.findViewById(R.id.dest_gs_search_cancel).performClick();
        // A blank field makes no list request beyond the opening one.
        assertEquals(0, listAsked.size() - 1);

        input.setText("断桥");
        ListView suggestions = view.findViewById(R.id.suggest_list);
        MainLooper.idleUntil(() -> suggestAsked.size() == 1);
        MainLooper.idleUntil(() -> view.findViewById(R.id.suggest_list).getVisibility() == View.VISIBLE);
        // After the failed suggestion the list is shown but has no rows.
        assertEquals(0, suggestions.getCount());

        view.findViewById(R.id.dest_gs_search_cancel).performClick();
        next(search);
        MainLooper.idleUntil(() -> listAsked.size() == 2);
        // The typed word goes out under "keyWord", a different key from the suggestion's
        // "keyword".
        assertEquals("断桥", listAsked.get(1).getString("keyWord"));
    }
}
