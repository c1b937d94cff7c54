/*
 * Runs the POI comment flow from the H5 add-comment action against a mock server. The action posts
 * a validity check, a passing check starts the comment page, and the page's submit posts the
 * comment. setUp signs a user in and the @After method signs out, because the login is static
 * state that would otherwise carry into other tests. CommentScreens.replies queues answers per
 * path in call order, and sent and paths read back what the server received, so each test states
 * exactly which requests were made.
 */
package ctrip.android.destination.view.comment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.view.h5.action.AddPoiCommentAction;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * A POI comment from the route toAddPoiCommet: the validity check, then the comment page
 * (ratings and text) and what it sends.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddPoiCommentTest {
    /**
     * A passing check names the POI, and its name and address are what the comment page shows.
     */
    private static final String VALID = "{\"result\":true,\"resourceId\":42,\"resourceName\":\"West Lake\",\"address\":\"Hangzhou\"}";
    private static final String VALID_PATH = "/sotp/22008801";
    private static final String ADD_PATH = "/sotp/22008701";
    /**
     * Longer than twenty characters. Its spaces are stripped before it is sent, as the ADD
     * assertion shows.
     */
    private static final String TEXT = "The lake was calm and the willows along the causeway were green.";

    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * The calling activity, shared by route and page so that started activities are read from the
     * same place.
     */
    private FragmentActivity from;

    @Before
    public void setUp() {
        System.setProperty("host.server", server.url("/").toString());
        CtripLoginManager.logIn("u1");
        from = CommentScreens.caller();
    }

    @After
    public void signOut() {
        CtripLoginManager.logIn(null);
    }

    /**
     * Calls the action with the query an H5 link would carry: POI 42 of type 0.
     */
    private void route() {
        Map<String, String> query = new HashMap<>();
        query.put("poiId", "42");
        query.put("poiType", "0");
        new AddPoiCommentAction().doAction(from, query);
    }

    /** The comment page the validity check opened. */
    private GSCommentDetail page() throws Exception {
        // Waits until the check's reply has started the page, then builds the page from that
        // intent.
        MainLooper.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return CommentScreens.opened(from);
    }

    private static void submit(GSCommentDetail page) {
        // The child of the title bar with id 0x1003 is clicked to submit. Idling lets the work
        // posted by the click run.
        page.mTitleView.findViewById(0x1003).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aSignedInUserRatesWritesAndSendsAComment() throws Exception {
        CommentScreens.replies(server).to(VALID_PATH, VALID)
                .to(ADD_PATH, "{\"result\":true,\"resultMessage\":\"点评成功\",\"publishState\":0,\"commentId\":9}");

        route();
        JSONObject check = CommentScreens.sent(server, VALID_PATH);
        assertEquals(42, check.getIntValue("resourceId"));
        // The poiType of 0 is sent as resourceType.
        assertEquals(0, check.getIntValue("resourceType"));
        GSCommentDetail page = page();
        assertEquals("West Lake", page.poi_name.getText().toString());
        assertEquals("Hangzhou", page.poi_where.getText().toString());

        page.ratingBar_master.setRating(4);
        page.commentContext.setText(TEXT);
        submit(page);

        JSONObject comment = CommentScreens.sent(server, ADD_PATH);
        assertEquals(42, comment.getIntValue("poiId"));
        assertEquals(0, comment.getIntValue("poiType"));
        // The single master rating of 4 is sent both as star and as subStar1.
        assertEquals(4, comment.getIntValue("star"));
        assertEquals(4, comment.getIntValue("subStar1"));
        assertEquals(TEXT.replace(" ", ""), comment.getString("commentContent"));
        // On success, the form body is hidden and the done view shows the server's message.
        MainLooper.idleUntil(() -> page.comment_done.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.detail_body.getVisibility());
        assertTrue(CommentScreens.texts(page.comment_done).contains("点评成功|"));
    }

    @Test
    public void aMissingRatingOrTooShortTextIsNotSent() throws Exception {
        CommentScreens.replies(server).to(VALID_PATH, VALID);
        route();
        GSCommentDetail page = page();

        // Text without a rating is refused with the required-fields toast.
        page.commentContext.setText(TEXT);
        submit(page);
        assertEquals("请填写所有必填信息以完成点评", ShadowToast.getTextOfLatestToast());

        // A rating with text under twenty characters is refused by length.
        page.ratingBar_master.setRating(3);
        page.commentContext.setText("Too short");
        submit(page);
        assertEquals("点评内容至少要写20个字", ShadowToast.getTextOfLatestToast());
        // Only the check reached the server, so neither refusal sent anything.
        assertEquals(VALID_PATH, CommentScreens.paths(server));
    }

    @Test
    public void aRefusalAFailedSubmitAndASignedOutUserOpenOrSendNothing() throws Exception {
        // Replies are used in order: the first check refuses, the second passes, and the submit
        // gets a 500.
        CommentScreens.replies(server)
                .to(VALID_PATH, "{\"result\":false,\"resultMessage\":\"You have commented here\"}")
                .to(VALID_PATH, VALID)
                .to(ADD_PATH, new MockResponse().setResponseCode(500));
        route();
        CommentScreens.sent(server, VALID_PATH);
        // The refusal message is shown in a dialog, and no page is started.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(CommentScreens.texts(refusal.getWindow().getDecorView()).contains("You have commented here"));
        assertNull(shadowOf(from).peekNextStartedActivity());

        route();
        GSCommentDetail page = page();
        page.ratingBar_master.setRating(5);
        page.commentContext.setText(TEXT);
        submit(page);
        CommentScreens.sent(server, VALID_PATH);
        CommentScreens.sent(server, ADD_PATH);
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // A 500 on submit shows a generic error toast and keeps the form visible for another try.
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.detail_body.getVisibility());

        CtripLoginManager.logIn(null);
        // This call empties the requests recorded so far, so the later empty result shows that the
        // signed-out route sent nothing.
        CommentScreens.paths(server);
        route();
        shadowOf(getMainLooper()).idle();
        assertEquals("", CommentScreens.paths(server));
        assertNull(shadowOf(from).peekNextStartedActivity());
    }
}
