/*
 * Drives the note list through its H5 route actions under Robolectric with a paused main looper,
 * checking both the screen and the JSON that each list request sends. open() lets an action start
 * its intent from a blank caller, then builds the page that intent names. The server's dispatcher
 * records every list request body into asked and answers with the current code and body fields; a
 * test changes those fields before opening the next page. Because the looper is paused, each test
 * idles until a request count, list size or visibility is reached before it asserts.
 */
package ctrip.android.destination.view.travels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictJournalItemModel;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.action.IteListAction;
import ctrip.android.destination.view.h5.action.IteMainAction;
import ctrip.android.destination.view.h5.action.IteRefTravelListAction;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.travels.filter.ItineraryFilterFragment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The note list from its H5 routes (toIteList, toIteMain, toRefTravelList), as the router
 * calls their actions; the server stand-in answers the list request (SOTP 22003701).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrNoteListFragmentTest {
    /**
     * This is the default list reply: two items whose totalCount matches itemList. The first test
     * expects their titles in this order.
     */
    private static final String TWO_NOTES = "{\"totalCount\":2,\"itemList\":["
            + "{\"journalId\":11,\"journalTitle\":\"西湖三日\",\"journalType\":1,\"authorName\":\"阿明\"},"
            + "{\"journalId\":12,\"journalTitle\":\"灵隐寺半日\",\"journalType\":1,\"authorName\":\"小林\"}]}";

    /**
     * As a JUnit rule, the server is started before each test and shut down after it. Each test
     * therefore gets a fresh port and an empty request history.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Holds the parsed body of each list request in arrival order. Index 0 is a page's first load;
     * later indexes come from the next page opened, a re-sort or a filter.
     */
    private final List<JSONObject> asked = new ArrayList<>();
    /**
     * Sets the status of the next list reply. A test changes it, together with body, before
     * opening a page so that page gets an error reply.
     */
    private int code = 200;
    private String body = TWO_NOTES;

    @Before
    public void serve() {
        // Set anew in every test, because the rule gives the server a new port each time.
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only this path is recorded and answered from code and body. Any other path gets
                // 404 and never adds to asked.
                if (request.getPath().equals("/sotp/22003701")) {
                    // Reading the body consumes it, so it is parsed once here into a JSONObject
                    // for the assertions.
                    asked.add(JSON.parseObject(request.getBody().readUtf8()));
                    return new MockResponse().setResponseCode(code).setBody(body);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /**
     * The action only starts an intent. open() reads that intent off the caller's shadow and runs
     * the named page through setup (create, start, resume), so the page has made its first request
     * when it returns.
     */
    private static FragmentActivity open(ActionHolder action, Map<String, String> query) {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        action.doAction(caller, query);
        return Robolectric.buildActivity(GSGenericFragmentActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /** A tap, after the time that tells it from a double tap. */
    static void tap(View view) {
        // Moving the paused clock also runs any task posted within that second before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /**
     * Keeps only adapter items that are DistrictJournalItemModel and skips any other item type.
     * The default reply yields a two-element list.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof DistrictJournalItemModel) {
                titles.add(((DistrictJournalItemModel) item).journalTitle);
            }
        }
        return titles;
    }

    @Test
    public void aCitysNotesListAndResortByTime() throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("districtId", "2");
        query.put("districtName", "上海");
        FragmentActivity page = open(new IteMainAction(), query);

        ListView list = page.findViewById(android.R.id.list);
        // Two titles in the adapter mean the first request has been both sent and answered.
        MainLooper.idleUntil(() -> titles(list).size() == 2);
        assertEquals("[西湖三日, 灵隐寺半日]", titles(list).toString());
        // The query's string "2" reaches the request body as the integer 2.
        assertEquals(2, asked.get(0).getIntValue("districtId"));
        assertEquals(1, asked.get(0).getIntValue("pageIndex"));
        assertEquals(0, asked.get(0).getIntValue("sortType"));
        assertEquals("上海", ((TextView) page.findViewById(R.id.filter_csb)).getText().toString());
        // A row's picture fills the cover frame that the adapter sizes; the update button, which
        // no code binds, stays hidden.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(row.findViewById(R.id.ft_cover), row.findViewById(R.id.cover_iv).getParent());
        assertEquals(View.GONE, row.findViewById(R.id.update_btn_tv).getVisibility());

        // The sort pop-up, under the bar, shows its rows; a finger on the second, "by time", asks
        // the list again, newest first.
        tap(page.findViewById(R.id.lt_text_sort));
        // Runs what the tap posted, so the sort pop-up is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The pop-up lives in its own window, so its list is reached through the application
        // shadow's latest PopupWindow rather than through the page.
        ListView sorts = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.poplist);
        View byTime = sorts.getChildAt(1);
        // Gives window coordinates, which are the ones dispatchTouchEvent on the pop-up's root
        // view expects.
        int[] at = new int[2];
        byTime.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // The touch lands at the vertical centre of the second row and 10 px in from its left
        // edge.
        float y = at[1] + byTime.getHeight() / 2f;
        // A real down/up pair is sent through the pop-up window's root, so the row is chosen by
        // the window's own touch handling rather than by performItemClick.
        sorts.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 10, y, 0));
        // The up comes 50 ms after the down, short enough to count as a click and not a long
        // press.
        sorts.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 10, y, 0));
        // Moving the clock a second lets the delayed click and dismiss work from the touch run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The reload must both be sent (asked reaches 2) and answered (the list again holds two
        // titles) before the second body is checked.
        MainLooper.idleUntil(() -> asked.size() == 2 && titles(list).size() == 2);
        assertEquals(1, asked.get(1).getIntValue("sortType"));
        // A new sort restarts from page 1.
        assertEquals(1, asked.get(1).getIntValue("pageIndex"));
    }

    /** All notes ask for no city; the notes of a place ask by its id with no keyword. */
    @Test
    public void allNotesAndAPlacesNotesAskWhatTheirRouteSays() throws Exception {
        // An empty query sends districtId 0.
        open(new IteListAction(), Collections.<String, String>emptyMap());
        MainLooper.idleUntil(() -> asked.size() == 1);
        assertEquals(0, asked.get(0).getIntValue("districtId"));

        Map<String, String> query = new HashMap<>();
        query.put("poiId", "77");
        query.put("poiName", "西湖");
        FragmentActivity page = open(new IteRefTravelListAction(), query);
        // This page's request is the second in asked; the first came from the page opened above.
        MainLooper.idleUntil(() -> asked.size() == 2);
        assertEquals(77, asked.get(1).getIntValue("poiId"));
        // The keyword field is sent, but as an empty string.
        assertEquals("", asked.get(1).getString("keyWord"));
        assertEquals("相关游记", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The place route hides the filter bar and shows a fixed title instead of a city.
        assertEquals(View.GONE, page.findViewById(R.id.filterbar).getVisibility());
    }

    /** No notes shows the empty view; an error reply or no server leaves the list empty and asks again on retry. */
    @Test
    public void noNotesAnErrorReplyAndNoServer() throws Exception {
        // An empty item list should make the list use the page's no_content_view as its empty
        // view.
        body = "{\"totalCount\":0,\"itemList\":[]}";
        FragmentActivity page = open(new IteListAction(), Collections.<String, String>emptyMap());
        ListView list = page.findViewById(android.R.id.list);
        // Waits for some empty view to be set before comparing which view it is.
        MainLooper.idleUntil(() -> list.getEmptyView() != null);
        assertEquals(page.findViewById(R.id.no_content_view), list.getEmptyView());

        // Status 500 with an error body. This page's request is the second in asked, after the
        // empty-list page above.
        code = 500;
        body = "{\"errorCode\":90002}";
        page = open(new IteListAction(), Collections.<String, String>emptyMap());
        MainLooper.idleUntil(() -> asked.size() == 2);
        ListView failed = page.findViewById(android.R.id.list);
        // The list becomes visible once the failed reply has been handled, and by then it holds no
        // notes.
        MainLooper.idleUntil(() -> failed.getVisibility() == View.VISIBLE);
        assertTrue(titles(failed).isEmpty());

        // Shutting the server makes the next page's request fail to connect. asked is not checked
        // after this point, since nothing can reach the dispatcher.
        server.shutdown();
        page = open(new IteListAction(), Collections.<String, String>emptyMap());
        ListView offline = page.findViewById(android.R.id.list);
        MainLooper.idleUntil(() -> offline.getVisibility() == View.VISIBLE);
        assertTrue(titles(offline).isEmpty());
    }

    /** The filter screen hands back the chosen trip length; the list asks again with it and marks the filter. */
    @Test
    public void aFilterChoiceGoesIntoTheNextRequest() throws Exception {
        // Waits for the first load, so the request after the filter is index 1.
        FragmentActivity page = open(new IteListAction(), Collections.<String, String>emptyMap());
        MainLooper.idleUntil(() -> asked.size() == 1);

        tap(page.findViewById(R.id.lt_text_filter));
        // The filter button starts a separate screen. Its intent is kept, because receiveResult
        // later needs the same intent.
        Intent toFilter = shadowOf(page).getNextStartedActivity();
        FragmentActivity filter = Robolectric.buildActivity(GSGenericFragmentActivity.class, toFilter).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The filter fragment is found by the tag that equals its class name.
        View filterView = filter.getSupportFragmentManager().findFragmentByTag(ItineraryFilterFragment.class.getName()).getView();
        tap(filterView.findViewById(R.id.infobarDuration));
        shadowOf(Looper.getMainLooper()).idle();
        // The duration choices open as another fragment in the filter fragment's container, so
        // they are found by that container's id. That lookup returns the fragment most recently
        // added there.
        ListView choices = filter.getSupportFragmentManager().findFragmentById(((View) filterView.getParent()).getId()).getView()
                .findViewById(R.id.calendar_single_choice_list);
        // Picks position 1 with id 1; the next request then carries travelDayCount 1.
        choices.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        filterView.findViewById(R.id.btn_ok).performClick();

        // OK finishes the filter screen with a result. Robolectric does not pass that result back
        // by itself, so receiveResult hands it to the list page.
        assertTrue(filter.isFinishing());
        shadowOf(page).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        MainLooper.idleUntil(() -> asked.size() == 2);
        assertEquals(1, asked.get(1).getIntValue("travelDayCount"));
        // Only a day count was chosen, so the time filter is still sent as 0.
        assertEquals(0, asked.get(1).getIntValue("travelTime"));
        // Once a filter is set, the filter button's text takes this colour.
        assertEquals(0xFF1491C5, ((TextView) page.findViewById(R.id.mFilterButton)).getCurrentTextColor());
    }
}
