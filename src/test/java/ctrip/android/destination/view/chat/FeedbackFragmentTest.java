/*
 * Runs the editor-feedback fragment inside a bare activity against a local mock server that
 * answers per endpoint path. setUp registers the header and earlier-feedback replies before the
 * fragment is added, so they are ready whenever it asks. It then passes the subject and waits for
 * the header title before any test types. The first test checks what the fragment asked for and
 * rendered, then sends feedback. The second checks the local refusals and a server failure.
 * Requests are read back through replies.sent and their JSON bodies parsed with fastjson.
 */
package ctrip.android.destination.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Feedback to the editors. Nothing in this version opens the page; it is shown here in a
 * screen as a page that embeds it would, and given its subject by setBusinessIdAndBusinessType.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedbackFragmentTest {
    /**
     * Endpoint paths the fragment posts to: ADD sends new feedback, CONTENTS lists earlier
     * feedback, and HEADER gives the title, tip and editors.
     */
    private static final String ADD = "/sotp/22019501";
    private static final String CONTENTS = "/sotp/22019601";
    private static final String HEADER = "/sotp/22019701";

    @Rule
    public final MockWebServer server = new MockWebServer();

    private PathReplies replies;
    private View page;

    @Before
    public void setUp() throws Exception {
        // The fragment's requests go to whatever host.server names, so this must be set before the
        // fragment is created.
        System.setProperty("host.server", server.url("/").toString());
        replies = new PathReplies(server);
        // Cleared for each test so that taps from an earlier test do not affect this test's sends.
        Screens.resetTapGuard();
        // Only the two replies the page needs on opening are registered here; each test registers
        // its own ADD reply.
        replies.reply(HEADER, "{\"feedBackTitle\":\"阿力为您服务\",\"feedBackTip\":\"说说看\","
                + "\"feedBackMaintainEditorsList\":[{\"nickName\":\"阿力\",\"signature\":\"锦囊编辑\"}]}");
        replies.reply(CONTENTS, "{\"contentsList\":[{\"feedBackContent\":\"地图不准\",\"feedBackTime\":\"1月1日\","
                + "\"feedBackEditorModel\":{\"nickName\":\"游客\"},\"replyContent\":\"已修正\",\"replyTime\":\"1月2日\","
                + "\"feedBackReplyModel\":{\"nickName\":\"阿力\"}}]}");
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedbackFragment feedback = new FeedbackFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feedback).commitNow();
        // Called after commitNow, once the view exists. The 3, the 2 and the name come back in the
        // ADD body as businessId, districtId and businessName. POCKET shows up in the contents
        // query as businessType 102.
        feedback.setBusinessIdAndBusinessType(3, FeedbackFragment.POCKET, 2, "上海");
        page = feedback.getView();
        // The header's reply fills the address field (the signed-in user's address): typing waits for it.
        MainLooper.idleUntil(() -> "阿力为您服务".contentEquals(((TextView) page.findViewById(R.id.feed_back_title)).getText().toString()));
    }

    /**
     * Fills both fields and taps send. The looper is paused, so any reply-driven outcome is seen
     * only after the caller idles it.
     */
    private void send(String text, String email) {
        ((EditText) page.findViewById(R.id.feed_back_edit_text)).setText(text);
        ((EditText) page.findViewById(R.id.email_address)).setText(email);
        Screens.tap(page.findViewById(R.id.send));
    }

    @Test
    public void editorsAndEarlierFeedbackShownThenFeedbackSent() throws Exception {
        // The contents request was already made during setUp, and pageIndex 1 shows that the first
        // page is asked for.
        JSONObject asked = JSON.parseObject(replies.sent(CONTENTS).getBody().readUtf8());
        assertEquals(1, asked.getIntValue("pageIndex"));
        assertEquals(102, asked.getIntValue("businessType"));
        View comments = page.findViewById(R.id.comments_container);
        MainLooper.idleUntil(() -> Screens.texts(comments).contains("已修正"));
        // Screens.texts joins the container's texts with a bar after each one. One earlier comment
        // with its reply yields six parts, and the reply is prefixed with the name of the author
        // it answers.
        assertEquals("地图不准|游客|1月1日|回复@游客：已修正|阿力|1月2日|", Screens.texts(comments));
        // The tip from the header reply becomes the hint of the input field.
        MainLooper.idleUntil(() -> "说说看".contentEquals(((EditText) page.findViewById(R.id.feed_back_edit_text)).getHint()));
        assertEquals("阿力为您服务", ((TextView) page.findViewById(R.id.feed_back_title)).getText().toString());
        // The single maintaining editor in the header reply yields a single entry in
        // logo_container.
        assertEquals("阿力|", Screens.texts(page.findViewById(R.id.logo_container)));

        // The ADD reply is registered only now, after the earlier requests have been checked.
        replies.reply(ADD, "{}");
        send("路线图过期了", "me@example.com");
        JSONObject sent = JSON.parseObject(replies.sent(ADD).getBody().readUtf8());
        assertEquals("路线图过期了", sent.getString("content"));
        assertEquals("me@example.com", sent.getString("email"));
        assertEquals("上海", sent.getString("businessName"));
        assertEquals(3, sent.getIntValue("businessId"));
        assertEquals(2, sent.getIntValue("districtId"));
        // The success toast appears only once the reply has been handled on the main looper. The
        // emptied field checked next shows that a successful send clears the input.
        MainLooper.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) page.findViewById(R.id.feed_back_edit_text)).getText().toString());
    }

    /** No text, no or a malformed address are refused before sending; a failed send frees the button. */
    @Test
    public void missingTextOrAddressRefusedAndAFailedSend() throws Exception {
        // Each refusal is read right after the tap without idling, so these toasts are raised
        // during the tap itself. An address with no dot after the domain is refused as malformed.
        send("", "me@example.com");
        assertEquals("输入您的反馈或建议", ShadowToast.getTextOfLatestToast());
        send("好", "");
        assertEquals("请输入您的邮箱", ShadowToast.getTextOfLatestToast());
        send("好", "me@example");
        assertEquals("请输入合法邮箱", ShadowToast.getTextOfLatestToast());

        // A 500 reply makes this send fail.
        replies.reply(ADD, new MockResponse().setResponseCode(500));
        send("好", "me@example.com");
        // Confirms that the send actually reached the server before the test waits for the failure
        // toast.
        replies.sent(ADD);
        MainLooper.idleUntil(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the send button is enabled again and the text is kept, so the user can
        // retry.
        assertTrue(page.findViewById(R.id.send).isEnabled());
        assertEquals("好", ((EditText) page.findViewById(R.id.feed_back_edit_text)).getText().toString());
    }
}
