/*
 * Drives the "my notes" page end to end under Robolectric with a paused main looper. open() runs
 * MyIteAction from a throwaway caller activity, then builds the activity that action started and
 * keeps its controller in pages so logOut() can destroy it. A MockWebServer dispatcher answers
 * every SOTP call and records each parsed request body under its service code in asked. Tests find
 * the published and drafts lists by searching the tab fragments, wait with MainLooper.idleUntil,
 * and then check both the requests sent and the rows shown. Drafts.clear() before each test and
 * logIn(null) after it keep drafts and the signed-in user from leaking between tests.
 */
package ctrip.android.destination.view.travels.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.action.MyIteAction;
import ctrip.android.destination.view.travels.Drafts;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * My notes from the H5 route toMyIte, as the router calls the action: the published ones from
 * the server stand-in (SOTP 22003601, deleted with 22005101), the drafts from the module's
 * temp-data database.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrNoteMyListTabFragmentTest {
    /**
     * Two published notes in the order the list must show them; the delete check relies on
     * position 1 being journal 12.
     */
    private static final String TWO = "{\"totalCount\":2,\"itemList\":["
            + "{\"journalId\":11,\"journalTitle\":\"西湖三日\",\"journalType\":1,\"lastUpdateTime\":\"20240502100000\"},"
            + "{\"journalId\":12,\"journalTitle\":\"灵隐寺半日\",\"journalType\":1,\"lastUpdateTime\":\"20240501100000\"}]}";
    /**
     * Used only in confirmLongPress, as the view id looked up in the latest dialog and clicked.
     */
    private static final int YES = 0x7f0e02b3;

    @Rule
    public final MockWebServer server = new MockWebServer();

    private final Map<String, List<JSONObject>> asked = new HashMap<>();

    @Before
    public void serve() throws Exception {
        // Cleared first so that a draft saved by an earlier test cannot add a row to the drafts
        // tab.
        Drafts.clear();
        // Points the app's host at the mock server; it must be set before any page sends a
        // request.
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The part of the path after "/sotp/" is the service code, so "/sotp/22003601"
                // gives "22003601", the key used in asked.
                String code = request.getPath().substring("/sotp/".length());
                // Bodies are appended in arrival order, so asked("22003601").get(1) is the second
                // list request.
                asked.computeIfAbsent(code, k -> new ArrayList<>()).add(JSON.parseObject(request.getBody().readUtf8()));
                // Only the list code gets note data; deletes and every other code receive a plain
                // success result.
                return new MockResponse().setBody(code.equals("22003601") ? TWO : "{\"result\":true}");
            }
        });
    }

    @After
    public void logOut() {
        // Pages are destroyed while the user is still signed in, and only then is the user signed
        // out.
        close();
        CtripLoginManager.logIn(null);
    }

    /**
     * A code that was never requested yields a new empty list, so callers can use size or isEmpty
     * without a null check; adding to that list does not change asked.
     */
    private List<JSONObject> asked(String code) {
        return asked.getOrDefault(code, new ArrayList<>());
    }

    /** Each test closes its pages. */
    private final List<ActivityController<GSGenericFragmentActivity>> pages = new ArrayList<>();

    /**
     * MyIteAction only starts an intent from the caller, so the test builds that intent into a
     * real activity and runs setup on it; the newest page is returned.
     */
    private FragmentActivity open(Map<String, String> query) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new MyIteAction().doAction(caller, query);
        pages.add(Robolectric.buildActivity(GSGenericFragmentActivity.class, shadowOf(caller).getNextStartedActivity()).setup());
        return pages.get(pages.size() - 1).get();
    }

    private void close() {
        for (ActivityController<GSGenericFragmentActivity> page : pages) {
            page.destroy();
        }
        pages.clear();
    }

    /**
     * Reads each row's title; a header-wrapped adapter is unwrapped so header rows are not
     * counted, and a list without an adapter gives an empty result.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        ListAdapter notes = list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        for (int i = 0; notes != null && i < notes.getCount(); i++) {
            titles.add(((TextView) notes.getView(i, null, list).findViewById(R.id.title_tv)).getText().toString());
        }
        return titles;
    }

    /**
     * The tab fragments sit in the child fragment manager of the activity's own fragments, so two
     * levels are searched; the result is null until a tab of that class is attached.
     */
    private static ListView tabList(FragmentActivity page, Class<? extends Fragment> tab) {
        for (Fragment outer : page.getSupportFragmentManager().getFragments()) {
            for (Fragment inner : outer.getChildFragmentManager().getFragments()) {
                if (tab.isInstance(inner)) {
                    return inner.getView().findViewById(R.id.my_travel_list);
                }
            }
        }
        return null;
    }

    /**
     * Calls the long-click listener directly, passing the position as both position and id, then
     * clicks YES in the dialog that the long press opened.
     */
    private static void confirmLongPress(ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(YES).performClick();
    }

    @Test
    public void myPublishedNotesAndDraftsAreListedAndDeleted() throws Exception {
        // Signed in, so the published tab sends its list request.
        CtripLoginManager.logIn("u1");
        DistrictJournalDetailSearchResponse draft = new DistrictJournalDetailSearchResponse();
        draft.title = "未完的游记";
        // Saves the draft that the drafts tab reads when it opens.
        DestinationSender.getItineraryAction().saveDistrictJournal(null, "draft1", draft);

        FragmentActivity page = open(Collections.<String, String>emptyMap());
        assertEquals("我的游记", ((TextView) page.findViewById(R.id.middle)).getText().toString());
        MainLooper.idleUntil(() -> titles(tabList(page, TrNoteMyRemoteListFragment.class)).size() == 2);
        ListView published = tabList(page, TrNoteMyRemoteListFragment.class);
        assertEquals("[西湖三日, 灵隐寺半日]", titles(published).toString());
        // The first request asks for page 1, and clientAuth is empty because these are the user's
        // own notes.
        assertEquals(1, asked("22003601").get(0).getIntValue("pageIndex"));
        assertEquals("", asked("22003601").get(0).getString("clientAuth"));

        // Deletes journal 12; a second list request shows that the list reloaded after the delete.
        confirmLongPress(published, 1);
        MainLooper.idleUntil(() -> asked("22003601").size() == 2);
        // The delete request carries the id of the pressed row, 12.
        assertEquals(12, asked("22005101").get(0).getIntValue("id"));

        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Idling lets the ViewPager attach the drafts fragment before tabList searches for it.
        shadowOf(Looper.getMainLooper()).idle();
        MainLooper.idleUntil(() -> titles(tabList(page, TrNoteMyLocalListFragment.class)).size() == 1);
        ListView drafts = tabList(page, TrNoteMyLocalListFragment.class);
        assertEquals("[未完的游记]", titles(drafts).toString());

        // Deleting a draft sends nothing, so the wait is on the list emptying.
        confirmLongPress(drafts, 0);
        MainLooper.idleUntil(() -> titles(drafts).isEmpty());
        assertTrue(titles(drafts).isEmpty());
    }

    /** Signed out, my notes ask for sign-in and send nothing; another user's notes need no sign-in and have no drafts tab. */
    @Test
    public void signedOutAndAnotherUsersNotes() throws Exception {
        FragmentActivity mine = open(Collections.<String, String>emptyMap());
        shadowOf(Looper.getMainLooper()).idle();
        // The empty view is a sibling of the published list under the same parent.
        assertEquals(View.VISIBLE, ((View) tabList(mine, TrNoteMyRemoteListFragment.class).getParent()).findViewById(R.id.ite_my_empty).getVisibility());
        // The pages take the height under the title bar and the tabs.
        assertTrue(mine.findViewById(R.id.viewPager).getHeight() > 0);
        // Signed out, the page sends no list request at all.
        assertTrue(asked("22003601").isEmpty());
        // Closed early so that the second page is the only open one.
        close();

        // A clientAuth in the query selects another user's notes and is sent as given.
        FragmentActivity theirs = open(Collections.singletonMap("clientAuth", "abc"));
        MainLooper.idleUntil(() -> !asked("22003601").isEmpty());
        assertEquals("abc", asked("22003601").get(0).getString("clientAuth"));
        assertEquals("TA的游记", ((TextView) theirs.findViewById(R.id.middle)).getText().toString());
        assertEquals(View.GONE, theirs.findViewById(R.id.tabPageIndicator).getVisibility());
        // Only the published tab exists, and the tab indicator is hidden.
        assertEquals(1, ((ViewPager) theirs.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    /** Another user's notes opened over my own list get a published tab of their own. */
    @Test
    public void anotherUsersNotesOverMine() throws Exception {
        CtripLoginManager.logIn("u1");
        FragmentActivity mine = open(Collections.<String, String>emptyMap());
        MainLooper.idleUntil(() -> titles(tabList(mine, TrNoteMyRemoteListFragment.class)).size() == 2);

        FragmentActivity theirs = open(Collections.singletonMap("clientAuth", "abc"));
        // The second list request belongs to the second page, so its body is at index 1.
        MainLooper.idleUntil(() -> asked("22003601").size() == 2);
        assertEquals("abc", asked("22003601").get(1).getString("clientAuth"));
        assertTrue(tabList(theirs, TrNoteMyRemoteListFragment.class) != null);
    }
}
