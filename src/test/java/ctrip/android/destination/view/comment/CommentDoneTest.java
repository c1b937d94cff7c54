/*
 * Robolectric tests that open the comment form through GSCommentUtil.goWithActivity, fill it in
 * and send it against a MockWebServer. They then check the request bodies the server received and
 * what the next screen shows. The server's base URL is published through the "host.server" system
 * property, so the app's requests land where replies.sent can read them. PathReplies queues a
 * canned reply per path, and CommentScreens finds the opened fragment and joins its visible texts.
 * Under the paused looper each step idles the main looper or waits with MainLooper.idleUntil
 * before it checks anything.
 */
package ctrip.android.destination.view.comment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.repository.remote.old.business.districtEx.WriteCommentPageConfigResponse;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The comment-done page with the user's good-comment counts and recommendations, after a flight comment is sent from the
 * comment page the flight list opens (GSCommentUtil.goWithActivity).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommentDoneTest {
    /**
     * Path the comment itself is posted to: its body carries the poiId and poiType checked below,
     * and its reply carries the commentId.
     */
    private static final String ADD_PATH = "/sotp/22008701";
    /**
     * Path of the done page's recommendation request, whose body carries the flight number.
     */
    private static final String RECOMMEND_PATH = "/sotp/22017701";

    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        // Each test gets a fresh server on its own port, so the property is set again before every
        // test.
        System.setProperty("host.server", server.url("/").toString());
        // Each test runs signed in; signOut clears the login afterwards so later tests in the same
        // process start signed out.
        CtripLoginManager.logIn("u1");
    }

    @After
    public void signOut() {
        CtripLoginManager.logIn(null);
    }

    @Test
    public void aSentFlightCommentOpensTheDonePageWithItsRecommendations() throws Exception {
        // The add reply's commentId 9 must match the commentId=9 query of the good-info path, or
        // that request gets no reply. The tip "Thanks$Your comment is in" is shown as the two
        // texts "Thanks" and "Your comment is in". The counts 4 and 2 show as the 餐厅 and 景点 lines
        // asserted at the end.
        PathReplies replies = new PathReplies(server)
                .reply(ADD_PATH, "{\"result\":true,\"commentId\":9,\"globalPoiId\":77,\"addCommentSuccessTip\":\"Thanks$Your comment is in\"}")
                .reply("/restapi/soa2/13444/json/getCommentGoodInfo?commentId=9",
                        "{\"result\":[{\"type\":12,\"goodCount\":4},{\"type\":11,\"goodCount\":2}]}")
                .reply(RECOMMEND_PATH, "{\"poiList\":[{\"name\":\"Bund\",\"resourceId\":5,\"resourceType\":11}]}");
        FragmentActivity from = CommentScreens.caller();
        // The 77 and 10 passed here come back as poiId and poiType in the sent body, and "MU5101"
        // comes back as flightNo in the recommendation request.
        GSCommentUtil.goWithActivity(from, 2, 77, "MU5101", "", 10, "flight_order_list", "", "ORD1", 77,
                "", "", "MU", "MU5101", "N", new WriteCommentPageConfigResponse());
        Fragment form = CommentScreens.opened(from);

        ((RatingBar) form.getView().findViewById(R.id.ratingBar_master)).setRating(5);
        ((EditText) form.getView().findViewById(R.id.et_context)).setText("The crew were kind and the seats were wide.");
        ((CheckBox) form.getView().findViewById(R.id.poi_add_cb)).setChecked(true);
        // This click sends the form, as the request to ADD_PATH read next shows; idling lets the
        // click's queued work run.
        form.getView().findViewById(0x1003).performClick();
        shadowOf(getMainLooper()).idle();
        JSONObject comment = JSON.parseObject(replies.sent(ADD_PATH).getBody().readUtf8());
        assertEquals(77, comment.getIntValue("poiId"));
        assertEquals(10, comment.getIntValue("poiType"));
        FragmentActivity formScreen = form.getActivity();
        // The done page opens as a new activity from the form's screen, so the test waits for that
        // start before CommentScreens.opened looks for its fragment.
        MainLooper.idleUntil(() -> shadowOf(formScreen).peekNextStartedActivity() != null);
        GSCommentDoneFragment done = CommentScreens.opened(formScreen);

        JSONObject recommend = JSON.parseObject(replies.sent(RECOMMEND_PATH).getBody().readUtf8());
        assertEquals("MU5101", recommend.getString("flightNo"));
        // The recommendation and good-info replies render at different times, so the test waits
        // for both. Texts are joined with '|', so "|Bund|" matches a whole text and not part of
        // one.
        MainLooper.idleUntil(() -> CommentScreens.texts(done.getView()).contains("Bund|")
                && CommentScreens.texts(done.getView()).contains("已发表4条"));
        String shown = CommentScreens.texts(done.getView());
        assertTrue(shown, shown.contains("|Thanks|") && shown.contains("|Your comment is in|"));
        assertTrue(shown, shown.contains("返回|") && shown.contains("|Bund|"));
        assertTrue(shown, shown.contains("我的餐厅优质点评： 已发表4条|") && shown.contains("我的景点优质点评： 已发表2条|"));
    }

    @Test
    public void aCommentsPhotoIsUploadedBeforeTheCommentIsSent() throws Exception {
        // The upload reply's remoteFileName "r1.jpg" must turn up in the comment body, which shows
        // the photo was uploaded first and its result was used.
        PathReplies replies = new PathReplies(server)
                .reply("/upload/image", "{\"remoteFileName\":\"r1.jpg\",\"remoteFilePath\":\"http://img/r1.jpg\"}")
                .reply(ADD_PATH, "{\"result\":true,\"commentId\":9,\"globalPoiId\":77}");
        FragmentActivity from = CommentScreens.caller();
        GSCommentUtil.goWithActivity(from, 2, 77, "Bund", "Shanghai", 0, "poi_detail", "", "", 77,
                "", "", "", "", "", new WriteCommentPageConfigResponse());
        Fragment form = CommentScreens.opened(from);
        FragmentActivity screen = form.getActivity();
        ((RatingBar) form.getView().findViewById(R.id.ratingBar_master)).setRating(5);
        ((EditText) form.getView().findViewById(R.id.et_context)).setText("The river view at night was bright and the walk was pleasant.");
        ((CheckBox) form.getView().findViewById(R.id.poi_add_cb)).setChecked(true);
        // Tapping the photo button starts a picker for a result, and the test answers it itself
        // below.
        form.getView().findViewById(R.id.takepoto).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // A real 40x30 JPEG is written to the cache dir so that the Uri handed back points at a
        // decodable image.
        File photo = new File(screen.getCacheDir(), "a.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent chosen = new Intent();
        // The picked file comes back as ClipData, the form a multi-select picker result takes.
        chosen.setClipData(ClipData.newRawUri("a", Uri.fromFile(photo)));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
        // One second of clock lets any delayed work from handling the pick run before the form is
        // sent.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        form.getView().findViewById(0x1003).performClick();
        // Reading the upload request first, then the comment request, follows the order in which
        // they must be sent.
        replies.sent("/upload/image");
        String comment = replies.sent(ADD_PATH).getBody().readUtf8();
        assertTrue(comment, comment.contains("r1.jpg"));
        // The form's screen finishes once the comment has been accepted.
        MainLooper.idleUntil(screen::isFinishing);
    }
}
