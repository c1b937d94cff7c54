/*
 * Drives the comment page of note 11 under Robolectric with a paused main looper. open() runs
 * IteCommentAction with an id and showKeyboard, then builds the TrNoteCommentListActivity that the
 * action started. The dispatcher records each parsed request body under its SOTP code and answers
 * the list code with list and every other code with written. A null body becomes a 500 reply, and
 * tests change these fields before acting to steer the replies. A successful write makes the page
 * reload its comments, so the count of list requests is used as the signal that a send has
 * finished.
 */
package ctrip.android.destination.view.travels.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.h5.action.IteCommentAction;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A note's comments from the H5 route toIteComment, as the router calls the action; the
 * server stand-in lists the comments (SOTP 22004101) and takes a comment (22004201) or a reply
 * (22004301).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrNoteCommentListActivityTest {
    /**
     * Comment 5 has an author reply and comment 6 has none; the reply row is expected to read
     * "作者：谢谢".
     */
    private static final String TWO = "{\"totalCount\":2,\"itemList\":["
            + "{\"commentId\":5,\"commentUserName\":\"阿明\",\"commentContent\":\"写得真好\",\"answerUserName\":\"作者\",\"answerContent\":\"谢谢\"},"
            + "{\"commentId\":6,\"commentUserName\":\"小林\",\"commentContent\":\"几月去的？\"}]}";

    @Rule
    public final MockWebServer server = new MockWebServer();

    private final Map<String, List<JSONObject>> asked = new HashMap<>();
    /**
     * Per-test reply bodies: list answers 22004101, written answers the other codes.
     */
    private String list = TWO;
    private String written = "{\"result\":true}";

    @Before
    public void serve() {
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String code = request.getPath().substring("/sotp/".length());
                asked.computeIfAbsent(code, k -> new ArrayList<>()).add(JSON.parseObject(request.getBody().readUtf8()));
                String body = code.equals("22004101") ? list : written;
                // A null body is answered with status 500 instead of a body.
                return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
            }
        });
    }

    @After
    public void logOut() {
        // Signs out so that the next test starts signed out.
        CtripLoginManager.logIn(null);
    }

    private List<JSONObject> asked(String code) {
        return asked.getOrDefault(code, new ArrayList<>());
    }

    private static TrNoteCommentListActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> query = new HashMap<>();
        query.put("id", "11");
        query.put("showKeyboard", "true");
        new IteCommentAction().doAction(caller, query);
        return Robolectric.buildActivity(TrNoteCommentListActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /**
     * One second of main-looper time runs between typing and clicking, so work posted by setText
     * runs before the submit.
     */
    private static void send(TrNoteCommentListActivity page, String text) {
        ((EditText) page.findViewById(R.id.dest_comm_edit)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.dest_comm_submit).performClick();
    }

    /**
     * Inflates a fresh row view at the given position and reads one text view from it.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void theCommentsShowAndACommentAndAReplyAreSent() throws Exception {
        TrNoteCommentListActivity page = open();
        ListView comments = page.findViewById(R.id.comment_listview);
        MainLooper.idleUntil(() -> comments.getAdapter().getCount() == 2);
        // The list request carries the note id from the query and asks for page 1.
        assertEquals(11, asked("22004101").get(0).getIntValue("journalId"));
        assertEquals(1, asked("22004101").get(0).getIntValue("pageIndex"));
        assertEquals("阿明", row(comments, 0, R.id.comment_user));
        assertEquals("作者：谢谢", row(comments, 0, R.id.comment_answer));
        assertEquals("几月去的？", row(comments, 1, R.id.comment_content));
        // The title bar is on top; the comments have the height between it and the input.
        assertEquals(0, page.findViewById(R.id.titleView).getTop());
        // The list must take more than half of the content height.
        assertTrue(comments.getHeight() > page.findViewById(android.R.id.content).getHeight() / 2);

        CtripLoginManager.logIn("u1");
        // The surrounding spaces are trimmed, so the comment request carries "收藏了".
        send(page, " 收藏了 ");
        MainLooper.idleUntil(() -> asked("22004101").size() == 2);
        assertEquals(11, asked("22004201").get(0).getIntValue("journalId"));
        assertEquals("收藏了", asked("22004201").get(0).getString("comment"));
        assertEquals("", ((EditText) page.findViewById(R.id.dest_comm_edit)).getText().toString());
        // The result reports the new count: the two listed comments plus the one just sent gives
        // 3.
        assertEquals(3, shadowOf(page).getResultIntent().getIntExtra("NEW_COMMENT_COUNT", 0));

        // "Reply" on the second comment answers that comment.
        comments.getAdapter().getView(1, null, comments).findViewById(R.id.comment_reply).performClick();
        send(page, "五月");
        MainLooper.idleUntil(() -> asked("22004101").size() == 3);
        JSONObject reply = asked("22004301").get(0);
        assertEquals(11, reply.getIntValue("journalId"));
        assertEquals(6, reply.getIntValue("commentId"));
        assertEquals("五月", reply.getString("content"));
        // The reply goes only through 22004301; the comment code still has just its one earlier
        // request.
        assertTrue(asked("22004201").size() == 1);
    }

    /**
     * Nothing is sent while signed out or for a blank or over-long text; no comments shows the
     * empty view; a refused comment keeps the text.
     */
    @Test
    public void whatIsNotSentAndNoComments() throws Exception {
        // An empty list, so the page shows its no-content view.
        list = "{\"totalCount\":0,\"itemList\":[]}";
        TrNoteCommentListActivity page = open();
        MainLooper.idleUntil(() -> page.findViewById(R.id.comment_listview).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_content_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.comment_listview).getVisibility());

        ((EditText) page.findViewById(R.id.dest_comm_edit)).setText("  ");
        // Text of blanks alone leaves submit disabled.
        assertFalse(page.findViewById(R.id.dest_comm_submit).isEnabled());

        // Still signed out, so this send makes no request.
        send(page, "好");
        StringBuilder tooLong = new StringBuilder();
        // 1000 characters are sent while signed in and must still be refused before any request.
        for (int i = 0; i < 1000; i++) {
            tooLong.append('字');
        }
        CtripLoginManager.logIn("u1");
        send(page, tooLong.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a further second, no comment request has been made.
        assertTrue(asked("22004201").isEmpty());

        // The server now refuses the comment.
        written = "{\"result\":false}";
        send(page, "好");
        MainLooper.idleUntil(() -> !asked("22004201").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("好", ((EditText) page.findViewById(R.id.dest_comm_edit)).getText().toString());
        // A refusal does not reload the list and sets no result intent.
        assertEquals(1, asked("22004101").size());
        assertEquals(null, shadowOf(page).getResultIntent());
    }
}
