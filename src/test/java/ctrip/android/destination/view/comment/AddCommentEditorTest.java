/*
 * Opens the comment editor through GSCommentUtil.goCommentActivity with schema data and a verify
 * result built by hand, then checks that the POI name from the verify result is shown.
 * CommentScreens supplies the calling activity, sets up the server replies and returns the opened
 * editor fragment.
 */
package ctrip.android.destination.view.comment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import ctrip.android.destination.repository.remote.old.business.districtEx.WriteCommentPageConfigResponse;
import ctrip.android.destination.view.comment.net.GSCommentCanAddResponse;
import ctrip.android.destination.view.h5.action.AddPoiCommentAction;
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
        // The editor's requests go to the mock server named by host.server.
        System.setProperty("host.server", server.url("/").toString());
        CommentScreens.replies(server);
    }

    @Test
    public void theEditorOpensForThePoiItIsGiven() {
        // Schema data for resource 42 of type 11, poiType 0, on the sight page.
        AddPoiCommentAction.SchemaInfo data = new AddPoiCommentAction.SchemaInfo();
        data.resourceId = 42;
        data.resourceType = 11;
        data.poiType = 0;
        data.pageCode = "sight";
        // The verify result must allow adding, and its poiInfo name is the text the assertion
        // looks for.
        GSCommentCanAddResponse.VerifyResult verify = new GSCommentCanAddResponse.VerifyResult();
        verify.canAddComment = true;
        verify.poiInfo.name = "West Lake";
        verify.poiInfo.address = "Hangzhou";

        FragmentActivity from = CommentScreens.caller();
        // A freshly constructed page config is passed.
        GSCommentUtil.goCommentActivity(from, data, verify, new WriteCommentPageConfigResponse());
        GSAddCommentFragment editor = CommentScreens.opened(from);

        String shown = CommentScreens.texts(editor.getView());
        // The joined screen texts serve as the assertion message, so a failure shows what was
        // actually rendered.
        assertTrue(shown, shown.contains("West Lake"));
    }
}
