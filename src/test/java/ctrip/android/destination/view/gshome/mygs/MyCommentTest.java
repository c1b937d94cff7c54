/*
 * Opens the comment list through the MyComment action and the comment-main H5 page through
 * CommentMainAction, with a MockWebServer serving queued replies in order. Each test enqueues its
 * reply, opens the list with a clientAuth and reads the request with sent(), which also confirms
 * the path. It then polls until the fragment's listView, emptyView or loadingView reflects the
 * reply. A test that opens twice enqueues the second reply only after the first request was taken,
 * and it takes each request it causes, so later reads stay in step.
 */
package ctrip.android.destination.view.gshome.mygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

import java.util.Collections;
import java.util.List;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.action.CommentMainAction;
import ctrip.android.destination.view.h5.action.MyComment;
import ctrip.android.view.h5.CtripH5Manager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** My comments from the route toMyComment, and the comment-main H5 page from toCommetMain. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyCommentTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        // Set before any open so that the list's request goes to this server.
        System.setProperty("host.server", server.url("/").toString());
    }

    private MyCommetListFragment open(String clientAuth) {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The action only records an intent; the screen is built from it, and its first fragment
        // is the list, whose fields the tests read directly.
        new MyComment().doAction(from, Collections.singletonMap("clientAuth", clientAuth));
        Intent started = shadowOf(from).getNextStartedActivity();
        GSGenericFragmentActivity screen = Robolectric.buildActivity(GSGenericFragmentActivity.class, started).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (MyCommetListFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    private JSONObject sent() throws InterruptedException {
        // takeRequest blocks until the next request arrives, so it also waits out the network
        // thread.
        RecordedRequest request = server.takeRequest();
        assertEquals("/sotp/22006901", request.getPath());
        return JSON.parseObject(request.getBody().readUtf8());
    }

    private static String texts(View view) {
        // Only the view's own visibility is checked, and a non-visible view drops its whole
        // subtree. Each TextView yields its text followed by '|', so visible TextViews 'West Lake'
        // and 'Calm' give 'West Lake|Calm|'.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void myCommentsAreListedAndTheCommentMainPageOpens() throws Exception {
        // One comment: validCount 2 should show as 有用2, and the 14-digit commentTime as its first
        // eight digits in dashed year-month-day form.
        server.enqueue(new MockResponse().setBody("{\"totalCount\":1,\"itemList\":[{\"commentId\":5,\"poiId\":42,"
                + "\"poiName\":\"West Lake\",\"commentContent\":\"Calm water, green willows\",\"star\":4,"
                + "\"commentTime\":\"20240501100000\",\"resourceType\":0,\"validCount\":2}]}"));

        MyCommetListFragment screen = open("");
        // The clientAuth given to the action reaches the request unchanged; with this one the
        // title reads 我的点评, while the last test's other-user value gives TA的点评.
        assertEquals("", sent().getString("clientAuth"));
        // The list becomes visible only after the reply is handled, so the test polls for it.
        MainLooper.idleUntil(() -> screen.listView.getVisibility() == View.VISIBLE);
        View row = screen.adapter.getView(0, null, screen.listView);
        String shown = texts(row);
        assertTrue(shown, shown.contains("West Lake|") && shown.contains("Calm water, green willows|")
                && shown.contains("2024-05-01|") && shown.contains("有用2|"));
        assertEquals("我的点评", ((TextView) screen.getView().findViewById(R.id.title_tv)).getText().toString());

        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new CommentMainAction().doAction(from, Collections.emptyMap());
        // The H5 page is not built as a screen; instead, the last URL that CtripH5Manager recorded
        // is checked for the comment-main path.
        List<String> opened = CtripH5Manager.getOpenedUrls();
        assertTrue(opened.get(opened.size() - 1), opened.get(opened.size() - 1).contains("webapp/you/comment/main"));
    }

    /** Three comments fill the list; "暂无点评" stays hidden (it showed beside them, over a list 0 high). */
    @Test
    public void commentsHideTheEmptyNote() throws Exception {
        String item = "{\"commentId\":5,\"poiId\":42,\"poiName\":\"West Lake\",\"commentContent\":\"Calm\",\"star\":4,"
                + "\"commentTime\":\"20240501100000\",\"resourceType\":0,\"validCount\":2}";
        // The same item repeated three times gives a list with content to lay out and measure.
        server.enqueue(new MockResponse().setBody("{\"totalCount\":3,\"itemList\":[" + item + "," + item + "," + item + "]}"));

        MyCommetListFragment screen = open("");
        // The request is taken to keep the server's recorded queue in step; its body is not
        // checked.
        sent();
        // A height above 0 needs a layout pass, which the polled idling provides.
        MainLooper.idleUntil(() -> screen.listView.getVisibility() == View.VISIBLE && screen.listView.getHeight() > 0);
        assertTrue(screen.listView.getHeight() > 0);
        assertEquals(View.GONE, screen.emptyView.getVisibility());
    }

    @Test
    public void anotherUsersEmptyListAndAFailedLoadShowTheirNotes() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"totalCount\":0,\"itemList\":[]}"));
        MyCommetListFragment empty = open("other-user");
        assertEquals("other-user", sent().getString("clientAuth"));
        MainLooper.idleUntil(() -> empty.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(texts(empty.emptyView).contains("暂无点评|"));
        // With this clientAuth the title reads TA的点评 instead of 我的点评.
        assertEquals("TA的点评", ((TextView) empty.getView().findViewById(R.id.title_tv)).getText().toString());

        // Queued only now, because a response queued earlier would be served to whichever request
        // came first.
        server.enqueue(new MockResponse().setResponseCode(500));
        MyCommetListFragment failed = open("");
        sent();
        // On the 500 reply the loading view shows a note; any non-empty visible text counts, and
        // the list stays hidden.
        MainLooper.idleUntil(() -> !texts(failed.loadingView).isEmpty());
        assertEquals(View.GONE, failed.listView.getVisibility());
        assertTrue(texts(failed.loadingView), !texts(failed.loadingView).isEmpty());
    }
}
