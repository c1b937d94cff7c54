/*
 * Opens the comment editor through GSCommentUtil.goCommentActivity from a caller activity and
 * checks what it does. CommentScreens supplies the canned server replies, the caller, the opened
 * fragment and its visible text. One test checks that the given place's name is shown. The other
 * signs in, writes text, ticks the protocol box, submits and waits for a new H5 page.
 */
package ctrip.android.destination.view.comment;

import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.repository.remote.old.business.districtEx.WriteCommentPageConfigResponse;
import ctrip.android.destination.view.comment.mvp.view.CommentContentLayout;
import ctrip.android.destination.view.comment.net.GSCommentCanAddResponse;
import ctrip.android.destination.view.h5.action.AddPoiCommentAction;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Not joined (nothing in this version opens it): the new comment editor from its own launcher,
 * GSCommentUtil.goCommentActivity.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddCommentEditorTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        System.setProperty("host.server", server.url("/").toString());
        // Default replies are set up before each test, and a test may chain further paths onto
        // them with to.
        CommentScreens.replies(server);
    }

    @After
    public void signOut() {
        // Signs out after each test so that the user logged in by one test does not carry into the
        // next.
        CtripLoginManager.logIn(null);
    }

    @Test
    public void theEditorOpensForThePoiItIsGiven() {
        AddPoiCommentAction.SchemaInfo data = new AddPoiCommentAction.SchemaInfo();
        data.resourceId = 42;
        data.resourceType = 11;
        data.poiType = 0;
        data.pageCode = "sight";
        GSCommentCanAddResponse.VerifyResult verify = new GSCommentCanAddResponse.VerifyResult();
        verify.canAddComment = true;
        // The name comes from the verify result, and the check below looks for it in the editor's
        // text.
        verify.poiInfo.name = "West Lake";
        verify.poiInfo.address = "Hangzhou";

        FragmentActivity from = CommentScreens.caller();
        GSCommentUtil.goCommentActivity(from, data, verify, new WriteCommentPageConfigResponse());
        GSAddCommentFragment editor = CommentScreens.opened(from);

        String shown = CommentScreens.texts(editor.getView());
        assertTrue(shown, shown.contains("West Lake"));
    }

    @Test
    public void aPublishedCommentOpensTheDonePageWithTheUsersId() throws Exception {
        // Replies for the text check and the submit call, which the publish flow is expected to
        // reach.
        CommentScreens.replies(server)
                .to("/restapi/soa2/13540/auditSubmitText", "{\"code\":0,\"result\":6}")
                .to("/restapi/soa2/13444/json/addCommentForH5", "{\"code\":200,\"result\":{\"result\":true,\"commentId\":9}}");
        CtripLoginManager.logIn("u1");
        AddPoiCommentAction.SchemaInfo data = new AddPoiCommentAction.SchemaInfo();
        data.resourceId = 42;
        data.resourceType = 11;
        data.fastScore = 5;
        GSCommentCanAddResponse.VerifyResult verify = new GSCommentCanAddResponse.VerifyResult();
        verify.canAddComment = true;
        verify.poiInfo.name = "West Lake";

        FragmentActivity from = CommentScreens.caller();
        GSCommentUtil.goCommentActivity(from, data, verify, new WriteCommentPageConfigResponse());
        GSAddCommentFragment editor = CommentScreens.opened(from);
        ((CommentContentLayout) editor.getView().findViewById(R.id.gs_comment_add_content)).editText
                .setText("The lake was calm and the willows were green all along the causeway.");
        ((CheckBox) editor.getView().findViewById(R.id.gs_comment_add_protocol_check)).setChecked(true);
        // The count before submitting, so the page opened by publishing is the first one after it.
        int opened = CtripH5Manager.getOpenedUrls().size();
        // Clicking submit starts the publish, and the wait below ends once a new URL is opened.
        editor.getView().findViewById(R.id.gs_comment_add_submit).performClick();

        MainLooper.idleUntil(() -> CtripH5Manager.getOpenedUrls().size() > opened);
        String done = CtripH5Manager.getOpenedUrls().get(opened);
        // The done page URL is expected to carry the resourceId as poiId and the signed-in user's
        // id.
        assertTrue(done, done.contains("&poiId=42&") && done.contains("&uid=u1"));
    }
}
