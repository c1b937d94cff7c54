/*
 * Robolectric tests open a POI's comment list through PoiCommentAction and check what it shows and
 * sends. Replies come from a CommentScreens dispatcher keyed by path, and the first test also
 * marks a comment useful with a logged-in user. Requests are read back with CommentScreens.sent,
 * and the rows are read through texts() and through the row's ViewHolder tag. The tests cover a
 * filled list, an empty one, a failed first load, and the user's own comments shown when no other
 * comment came back.
 */
package ctrip.android.destination.view.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.view.h5.action.PoiCommentAction;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A POI's comments from the route toPoiCommet, and marking one useful. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PoiCommentListTest {
    private static final String LIST = "/sotp/22006901";
    private static final String USEFUL = "/sotp/22012501";

    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        System.setProperty("host.server", server.url("/").toString());
        CtripLoginManager.logIn("u1");
    }

    @After
    public void signOut() {
        CtripLoginManager.logIn(null);
    }

    /**
     * Builds one comment's JSON with a fixed time and an empty source. Here validCount is the
     * useful count, shown as "有用 n".
     */
    private static String comment(int id, String user, String text, int star, int useful) {
        return "{\"commentId\":" + id + ",\"commentUserName\":\"" + user + "\",\"commentContent\":\"" + text
                + "\",\"star\":" + star + ",\"validCount\":" + useful + ",\"time\":\"2024-05-01 10:00:00\",\"source\":\"\"}";
    }

    private GSPoiCommentListFragment open() {
        FragmentActivity from = CommentScreens.caller();
        Map<String, String> query = new HashMap<>();
        // The POI id and type go in as text; the list request must carry the id as a number.
        query.put("poiId", "42");
        query.put("poiType", "0");
        new PoiCommentAction().doAction(from, query);
        return CommentScreens.opened(from);
    }

    @Test
    public void thePoisCommentsAreListedAndOneIsMarkedUseful() throws Exception {
        CommentScreens.replies(server).to(LIST, "{\"totalCount\":2,\"resourceName\":\"West Lake\",\"commentScore\":\"4.6\",\"itemList\":["
                + comment(11, "Ann", "Lovely lake at dawn", 5, 3) + "," + comment(12, "Bo", "Too crowded", 3, 0) + "]}")
                .to(USEFUL, "{\"result\":true}");

        GSPoiCommentListFragment screen = open();
        JSONObject asked = CommentScreens.sent(server, LIST);
        // The field name "resouceId" is spelled as the request sends it.
        assertEquals(42, asked.getIntValue("resouceId"));
        assertEquals(1, asked.getIntValue("pageIndex"));
        // The test takes a non-null mHeadView as its sign that the first page has been loaded and
        // drawn.
        MainLooper.idleUntil(() -> screen.mHeadView != null);

        String shown = CommentScreens.texts(screen.mRefreshListView);
        assertTrue(shown, shown.contains("共2条游友点评|"));
        assertTrue(shown, shown.contains("Ann|") && shown.contains("Lovely lake at dawn|") && shown.contains("有用 3|"));
        assertTrue(shown, shown.contains("Bo|") && shown.contains("Too crowded|"));

        ListView list = screen.mRefreshListView;
        ListAdapter rows = list.getAdapter();
        // Adapter positions include the list's header rows, so the first comment is at
        // getHeaderViewsCount() and not at 0.
        View first = rows.getView(list.getHeaderViewsCount(), null, list);
        ((GSPoiCommentListFragment.ViewHolder) first.getTag()).useful.performClick();
        // Comment 11 is Ann's, the first row's, so this check proves the click sent that row's id.
        assertEquals(11, CommentScreens.sent(server, USEFUL).getIntValue("commentId"));
    }

    @Test
    public void noCommentsOrAFailedFirstLoadShowTheirNotes() throws Exception {
        // The second LIST reply, the 500, is kept for every later request, so only the first open
        // sees the empty list.
        CommentScreens.replies(server).to(LIST, "{\"totalCount\":0,\"resourceName\":\"Quiet Hill\",\"itemList\":[]}")
                .to(LIST, new MockResponse().setResponseCode(500));

        GSPoiCommentListFragment empty = open();
        MainLooper.idleUntil(() -> empty.mEmptyView.getVisibility() == View.VISIBLE);
        assertTrue(empty.mEmptyView.getText().toString().startsWith("还没有游友评论过这个地方"));
        // Even with no comments, the subtitle shows the resourceName from the reply.
        assertEquals("Quiet Hill", empty.subtitle.getText().toString());

        GSPoiCommentListFragment failed = open();
        MainLooper.idleUntil(() -> CommentScreens.texts(failed.mProcessLayout).contains("失败"));
        // A failed load shows only its note in mProcessLayout and must not also show the
        // no-comments text.
        assertEquals(View.GONE, failed.mEmptyView.getVisibility());
    }

    @Test
    public void theUsersOwnCommentsShowWhenNoOtherCommentCame() throws Exception {
        // The itemList is null, so the only comment that can appear is the one in myCommentList.
        CommentScreens.replies(server).to(LIST, "{\"totalCount\":0,\"resourceName\":\"Quiet Hill\",\"itemList\":null,\"myCommentList\":["
                + comment(7, "Me", "My own note on the hill", 4, 0) + "]}");

        GSPoiCommentListFragment screen = open();
        MainLooper.idleUntil(() -> screen.mHeadView != null);
        String shown = CommentScreens.texts(screen.mRefreshListView);
        assertTrue(shown, shown.contains("My own note on the hill|"));
    }
}
