/*
 * Covers asking a question from the toAsk H5 link, where the router opens the ask form filled with
 * the link's title. Tapping the title button runs the tag lookup, the photo uploads and the add
 * call, in that order. The tag reply decides the district: the tag here, with relationType 6,
 * gives its relationId, and an empty tag list opens the city picker for a result. PathReplies
 * serves each path and returns what was sent, and each test signs in first and out after.
 */
package ctrip.android.destination.view.ask;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.view.citylist.CithListFragment4Ask;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.h5.H5GSRouter;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.MockWebServer;

/** Asking a question with a photo, from the H5 route toAsk, and what the form refuses. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AskTest {
    /**
     * The paths for the tag lookup, the add call and the photo upload.
     */
    private static final String TAGS = "/sotp/22009601";
    private static final String ADD = "/sotp/22009701";
    private static final String UPLOAD = "/uploadphotosvc/photoupload.ashx";
    private static final String TITLE = "外滩晚上几点亮灯，几点熄灯？";

    @Rule
    public final MockWebServer server = new MockWebServer();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        System.setProperty("host.server", server.url("/").toString());
        Screens.resetTapGuard();
        CtripLoginManager.logIn("u1");
    }

    @After
    public void signOut() {
        CtripLoginManager.logIn(null);
    }

    /**
     * Goes through the H5 router, with the title encoded so the text survives the query string.
     */
    private static View open(String title) {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        H5GSRouter.gotoUrl(from, "ctrip://wireless/destination/toAsk?title=" + Uri.encode(title));
        return ((GSAskaddFragment) Screens.opened(from)).getView();
    }

    @Test
    public void aQuestionWithAPhotoIsSentUnderItsDistrict() throws Exception {
        // Replies are queued before opening the form, one per path in the order the calls are
        // made.
        PathReplies replies = new PathReplies(server)
                .reply(TAGS, "{\"tagList\":[{\"tagName\":\"上海\",\"relationType\":6,\"relationId\":2}]}")
                .reply(UPLOAD, "{\"data\":[{\"data\":\"55\",\"fullUrl\":\"http://img/a.jpg\",\"shootTime\":\"\",\"fileUrl\":\"a.jpg\",\"thumbUrl\":\"http://img/a_s.jpg\"}]}")
                .reply(ADD, "{\"result\":true}");
        View form = open(TITLE);
        assertEquals(TITLE, ((EditText) form.findViewById(R.id.et_asktitle)).getText().toString());
        // Layout checks: the title bar is at the top, and the title field ends before the body
        // field begins.
        assertEquals(0, form.findViewById(R.id.titleview2).getTop());
        assertTrue(form.findViewById(R.id.et_asktitle).getBottom() <= form.findViewById(R.id.body_context).getTop());
        assertEquals("添加照片", ((TextView) form.findViewById(R.id.takepoto)).getText().toString());
        ((EditText) form.findViewById(R.id.body_context)).setText("想拍夜景");
        Screens.tap(form.findViewById(R.id.takepoto));
        Screens.pickPhotos((FragmentActivity) form.getContext(), MultiAlbumImageChooser.class, folder.getRoot(), "a.jpg");

        Screens.tapTitleButton(form);

        // The tag lookup comes first and receives the title as its content.
        assertEquals(TITLE, JSON.parseObject(replies.sent(TAGS).getBody().readUtf8()).getString("content"));
        replies.sent(UPLOAD);
        JSONObject ask = JSON.parseObject(replies.sent(ADD).getBody().readUtf8());
        assertEquals(TITLE, ask.getString("title"));
        assertEquals("想拍夜景", ask.getString("content"));
        // The tag's relationId 2 becomes the question's districtId.
        assertEquals(2, ask.getIntValue("districtId"));
        assertEquals(55, ask.getJSONArray("pictrueList").getJSONObject(0).getIntValue("pictureId"));
        MainLooper.idleUntil(() -> "提问成功，等待大家为你解答！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提问成功，等待大家为你解答！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRetryAfterAFailedSecondPhotoSendsEachPhotoOnce() throws Exception {
        // Two tag replies are queued, because each tap of send runs the lookup again.
        PathReplies replies = new PathReplies(server)
                .reply(TAGS, "{\"tagList\":[{\"tagName\":\"上海\",\"relationType\":6,\"relationId\":2}]}")
                .reply(TAGS, "{\"tagList\":[{\"tagName\":\"上海\",\"relationType\":6,\"relationId\":2}]}")
                .reply(UPLOAD, upload(55)).reply(UPLOAD, "{\"data\":[{\"data\":\"0\",\"fullUrl\":\"\"}]}");
        View form = open(TITLE);
        Screens.tap(form.findViewById(R.id.takepoto));
        Screens.pickPhotos((FragmentActivity) form.getContext(), MultiAlbumImageChooser.class, folder.getRoot(), "a.jpg", "b.jpg");
        Screens.tapTitleButton(form);
        replies.sent(UPLOAD);
        replies.sent(UPLOAD);
        // The failed second upload ends the attempt, with no add sent and no further upload.
        assertNull(replies.next(UPLOAD, 1000));

        replies.reply(UPLOAD, upload(55)).reply(UPLOAD, upload(56)).reply(ADD, "{\"result\":true}");
        Screens.tapTitleButton(form);
        replies.sent(UPLOAD);
        replies.sent(UPLOAD);
        JSONObject ask = JSON.parseObject(replies.sent(ADD).getBody().readUtf8());
        assertEquals(2, ask.getJSONArray("pictrueList").size());
        assertEquals(55, ask.getJSONArray("pictrueList").getJSONObject(0).getIntValue("pictureId"));
        assertEquals(56, ask.getJSONArray("pictrueList").getJSONObject(1).getIntValue("pictureId"));
    }

    private static String upload(int id) {
        return "{\"data\":[{\"data\":\"" + id + "\",\"fullUrl\":\"http://img/" + id + ".jpg\",\"shootTime\":\"\",\"fileUrl\":\""
                + id + ".jpg\",\"thumbUrl\":\"http://img/" + id + "_s.jpg\"}]}";
    }

    /** A short title is refused; with no district among the tags the asker picks the city; a refused ask keeps the page. */
    @Test
    public void aShortTitleIsRefusedAndWithoutADistrictTheAskerPicksIt() throws Exception {
        PathReplies replies = new PathReplies(server).reply(TAGS, "{\"tagList\":[]}")
                .reply(ADD, "{\"result\":false,\"resultMessage\":\"问题重复\"}");
        View form = open("外滩几点亮灯");
        // A six-character title is refused with a toast; the full title typed next is fourteen
        // characters.
        Screens.tapTitleButton(form);
        assertEquals("标题至少要输入10个字哦", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_asktitle)).setText(TITLE);
        Screens.tapTitleButton(form);
        replies.sent(TAGS);
        FragmentActivity screen = (FragmentActivity) form.getContext();
        // With no tags, the form starts the city picker for a result, and districtID 9 is handed
        // back as if chosen.
        ShadowActivity.IntentForResult picker = Screens.startedForResult(screen, CithListFragment4Ask.class);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("districtID", 9));
        // Idling delivers the result so the add call can go out.
        shadowOf(getMainLooper()).idle();

        // The picked 9, not any tag, fills districtId.
        assertEquals(9, JSON.parseObject(replies.sent(ADD).getBody().readUtf8()).getIntValue("districtId"));
        MainLooper.idleUntil(() -> "问题重复".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("问题重复", ShadowToast.getTextOfLatestToast());
        // The refusal's message is shown, and the form stays open for another try.
        assertFalse(screen.isFinishing());
    }
}
