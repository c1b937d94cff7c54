/*
 * Opens the answer form through AnswerAction with a question id and title, types an answer, picks
 * photos and taps the title button to send. PathReplies queues replies per server path and hands
 * back the requests sent to each path. Every picked photo is uploaded first, then the answer is
 * posted with the returned picture ids, and the screen finishes on success. Setup signs a user in
 * and resets the tap guard before each test, and teardown signs out again.
 */
package ctrip.android.destination.view.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.RecordingBus;
import ctrip.android.destination.Screens;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.h5.action.AnswerAction;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Answering a question, from the toAnswer route's action as the H5 router calls it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AnswerTest {
    /**
     * The server paths the form uses: the answer post and the photo upload.
     */
    private static final String REPLY = "/sotp/22009501";
    private static final String UPLOAD = "/uploadphotosvc/photoupload.ashx";
    private static final String ANSWER = "晚上七点左右亮灯，十点熄灯。";

    @Rule
    public final MockWebServer server = new MockWebServer();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private PathReplies replies;

    @Before
    public void setUp() {
        replies = new PathReplies(server);
        System.setProperty("host.server", server.url("/").toString());
        // Resets Screens' tap guard so every test starts from the same tap state.
        Screens.resetTapGuard();
        CtripLoginManager.logIn("u1");
    }

    @After
    public void signOut() {
        CtripLoginManager.logIn(null);
    }

    private static FragmentActivity page() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * The query as the router passes it: askID 7 becomes the question's id and askTitle the
     * question shown on the form.
     */
    private static void route(FragmentActivity from) {
        Map<String, String> query = new HashMap<>();
        query.put("askID", "7");
        query.put("askTitle", "外滩晚上几点亮灯？");
        new AnswerAction().doAction(from, query);
    }

    /**
     * Opens the form from a new page and types the text, returning the form's root view for later
     * taps and reads.
     */
    private static View answer(String text) {
        FragmentActivity from = page();
        route(from);
        GSAskReplyFragment form = Screens.opened(from);
        View view = form.getView();
        ((EditText) view.findViewById(R.id.body_context)).setText(text);
        return view;
    }

    @Test
    public void anAnswerWithAPhotoIsSentAndThePageCloses() throws Exception {
        View view = answer(ANSWER);
        assertEquals("外滩晚上几点亮灯？", ((TextView) view.findViewById(R.id.txt_qustion)).getText().toString());
        // Layout checks: the title bar sits at the very top, and the question ends before the
        // answer box begins.
        assertEquals(0, view.findViewById(R.id.baseTitleView).getTop());
        assertTrue(view.findViewById(R.id.txt_qustion).getBottom() <= view.findViewById(R.id.body_context).getTop());
        assertEquals("添加照片", ((TextView) view.findViewById(R.id.takepoto)).getText().toString());
        Screens.tap(view.findViewById(R.id.takepoto));
        Screens.pickPhotos((FragmentActivity) view.getContext(), MultiAlbumImageChooser.class, folder.getRoot(), "a.jpg");
        // Replies are queued before the tap. The upload's data field gives picture id 55, which
        // the answer's pictrueList then carries.
        replies.reply(UPLOAD, "{\"data\":[{\"data\":\"55\",\"fullUrl\":\"http://img/a.jpg\",\"shootTime\":\"\",\"fileUrl\":\"a.jpg\","
                + "\"thumbUrl\":\"http://img/a_s.jpg\"}]}").reply(REPLY, "{\"result\":true}");
        Screens.tapTitleButton(view);

        // Waits for the upload; the answer post follows it.
        replies.sent(UPLOAD);
        JSONObject sent = JSON.parseObject(replies.sent(REPLY).getBody().readUtf8());
        assertEquals(7, sent.getIntValue("askId"));
        assertEquals(ANSWER, sent.getString("content"));
        assertEquals(55, sent.getJSONArray("pictrueList").getJSONObject(0).getIntValue("pictureId"));
        FragmentActivity screen = (FragmentActivity) view.getContext();
        // Success finishes the screen once the main looper runs, and the thanks toast is then the
        // latest one.
        MainLooper.idleUntil(screen::isFinishing);
        assertEquals("回答成功，感谢你帮助了大家！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRetryAfterAFailedSecondPhotoSendsEachPhotoOnce() throws Exception {
        View view = answer(ANSWER);
        Screens.tap(view.findViewById(R.id.takepoto));
        Screens.pickPhotos((FragmentActivity) view.getContext(), MultiAlbumImageChooser.class, folder.getRoot(), "a.jpg", "b.jpg");
        // The second upload answers data 0 with an empty fullUrl, so the attempt stops there and
        // no answer is posted.
        replies.reply(UPLOAD, upload(55)).reply(UPLOAD, "{\"data\":[{\"data\":\"0\",\"fullUrl\":\"\"}]}");
        Screens.tapTitleButton(view);
        replies.sent(UPLOAD);
        replies.sent(UPLOAD);
        // No third upload arrives within a second, so the failure does not retry on its own.
        assertNull(replies.next(UPLOAD, 1000));

        // On the second tap both photos upload again, and the answer lists 55 then 56, each once.
        replies.reply(UPLOAD, upload(55)).reply(UPLOAD, upload(56)).reply(REPLY, "{\"result\":true}");
        Screens.tapTitleButton(view);
        replies.sent(UPLOAD);
        replies.sent(UPLOAD);
        JSONObject sent = JSON.parseObject(replies.sent(REPLY).getBody().readUtf8());
        assertEquals(2, sent.getJSONArray("pictrueList").size());
        assertEquals(55, sent.getJSONArray("pictrueList").getJSONObject(0).getIntValue("pictureId"));
        assertEquals(56, sent.getJSONArray("pictrueList").getJSONObject(1).getIntValue("pictureId"));
    }

    /**
     * Builds an upload reply around id; for example, 56 gives data "56" and the file name 56.jpg.
     */
    private static String upload(int id) {
        return "{\"data\":[{\"data\":\"" + id + "\",\"fullUrl\":\"http://img/" + id + ".jpg\",\"shootTime\":\"\",\"fileUrl\":\""
                + id + ".jpg\",\"thumbUrl\":\"http://img/" + id + "_s.jpg\"}]}";
    }

    @Test
    public void aShortAnswerARefusalAndAFailedReplyKeepThePage() throws Exception {
        View view = answer("太短了");
        // The view with id 0x1003 is disabled while the text is this short. The full answer typed
        // next enables it.
        assertFalse(view.findViewById(0x1003).isEnabled());

        ((EditText) view.findViewById(R.id.body_context)).setText(ANSWER);
        assertTrue(view.findViewById(0x1003).isEnabled());
        // A false result shows the server's resultMessage as a toast and keeps the page open.
        replies.reply(REPLY, "{\"result\":false,\"resultMessage\":\"回答已关闭\"}");
        Screens.tapTitleButton(view);
        replies.sent(REPLY);
        MainLooper.idleUntil(() -> "回答已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("回答已关闭", ShadowToast.getTextOfLatestToast());

        // A 500 raises another toast; a count above one shows it reached the user, and the screen
        // still stays.
        replies.reply(REPLY, new MockResponse().setResponseCode(500));
        Screens.tapTitleButton(view);
        replies.sent(REPLY);
        MainLooper.idleUntil(() -> ShadowToast.shownToastCount() > 1);
        assertFalse(((FragmentActivity) view.getContext()).isFinishing());
    }

    /** A link with the question's id but no title still opens the form (it threw on the missing title). */
    @Test
    public void aLinkWithoutATitleOpensTheForm() {
        FragmentActivity from = page();
        // A query holding only askID; the form still opens, with an empty question line.
        new AnswerAction().doAction(from, java.util.Collections.singletonMap("askID", "7"));
        GSAskReplyFragment form = Screens.opened(from);
        assertEquals("", ((TextView) form.getView().findViewById(R.id.txt_qustion)).getText().toString());
    }

    @Test
    public void signedOutTheLoginIsAskedForFirst() {
        // Signed out, the route first calls the login bus's getLoginActivity action and starts no
        // activity of its own.
        CtripLoginManager.logIn(null);
        RecordingBus login = RecordingBus.register("login");
        FragmentActivity from = page();
        route(from);
        assertEquals("login/getLoginActivity", login.actions.get(0));
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
