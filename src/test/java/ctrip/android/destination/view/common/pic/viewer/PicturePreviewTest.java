/*
 * Opens the picture viewers the way their callers do and checks what each picture shows and how a
 * like works. openBigPicturePreview opens the viewer at the index asked for. ImageListSaveAction,
 * given an index and a URI-encoded gallery JSON as a link carries them, starts
 * CommonFragmentActivity naming TrNoteBigPicShowFragment. The like tests sign a user in, point
 * "host.server" at a MockWebServer, answer /sotp/22019901 through PathReplies, and sign out in
 * finally so no later test starts signed in.
 */
package ctrip.android.destination.view.common.pic.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.library.schema.GSSchemaManager;
import ctrip.android.destination.view.common.CommonFragmentActivity;
import ctrip.android.destination.view.common.bigpicture.TrNoteBigPicShowFragment;
import ctrip.android.destination.view.h5.action.ImageListSaveAction;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.MockWebServer;

/**
 * N5: pictures open full screen at the picture asked for, with where each comes from; a note's
 * gallery names the photographer, the model and the note, and takes a like.
 */
@RunWith(RobolectricTestRunner.class)
public class PicturePreviewTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    private static String texts(Fragment page, int id) {
        View view = page.getView().findViewById(id);
        // A hidden or gone view reads as an empty string, so an assertion on a field that is not
        // shown fails instead of reading stale text.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    @Test
    public void picturesOpenAtTheOneAskedForWithTheirSource() {
        Activity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JSONArray pictures = new JSONArray();
        pictures.add(new JSONObject().fluentPut("url", "http://p.example/1.jpg").fluentPut("displayName", "西湖"));
        pictures.add(new JSONObject().fluentPut("url", "http://p.example/2.jpg").fluentPut("displayName", "灵隐寺")
                .fluentPut("desc", "古寺").fluentPut("fromType", 2).fluentPut("nickName", "小王"));

        // Index 1 opens on the second picture, so its displayName, desc and a source line built
        // from its nickName appear, not the first picture's.
        GSSchemaManager.openBigPicturePreview(page, 1, pictures);
        ImageListFragmentImpl viewer = Screens.opened(page);
        assertEquals("灵隐寺", texts(viewer, R.id.from_name));
        assertEquals("来自小王的点评", texts(viewer, R.id.from_where));
        assertEquals("古寺", texts(viewer, R.id.img_desc));

        Fragment note = openNoteGallery(page);
        assertEquals("摄影师: 阿明", texts(note, R.id.photographer));
        assertEquals("模特: 小美", texts(note, R.id.modelName));
        assertEquals("取自游记《杭州三日》", texts(note, R.id.fromNote));
    }

    /** The note gallery the save link opens: one picture by a photographer and a model, from a note. */
    private static Fragment openNoteGallery(Activity page) {
        JSONArray gallery = new JSONArray();
        gallery.add(new JSONObject().fluentPut("url", "http://p.example/3.jpg").fluentPut("displayName", "断桥")
                .fluentPut("photographerName", "阿明").fluentPut("modelName", "小美").fluentPut("journalTitle", "杭州三日")
                .fluentPut("photoId", 31));
        return openNoteGallery(page, gallery);
    }

    private static Fragment openNoteGallery(Activity page, JSONArray gallery) {
        Map<String, String> link = new HashMap<>();
        link.put("index", "0");
        // The gallery is URI-encoded because it travels in a link's query, and the index is a
        // string for the same reason.
        link.put("galleryList", Uri.encode(gallery.toJSONString()));
        new ImageListSaveAction().doAction(page, link);
        Intent started = shadowOf(page).getNextStartedActivity();
        // The started intent names the fragment by canonical class name under
        // "KEY_FRAGMENT_CLASS", and CommonFragmentActivity hosts whatever it names.
        assertEquals(TrNoteBigPicShowFragment.class.getCanonicalName(), started.getStringExtra("KEY_FRAGMENT_CLASS"));
        FragmentActivity screen = Robolectric.buildActivity(CommonFragmentActivity.class, started).setup().get();
        // Idling commits the fragment and builds its view before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** A like of a signed-in user is sent once for the picture; after it went through a tap only says so. */
    @Test
    public void aLikeIsSentOnceThenOnlyAcknowledged() throws InterruptedException {
        System.setProperty("host.server", server.url("/").toString());
        // The like path always answers isSuccess true, and the request it received can be read
        // back through replies.
        PathReplies replies = new PathReplies(server).reply("/sotp/22019901", "{\"isSuccess\":true}");
        // A like is sent only for a signed-in user, so a user is signed in for the whole test.
        CtripLoginManager.logIn("u1");
        try {
            Fragment note = openNoteGallery(Robolectric.buildActivity(FragmentActivity.class).setup().get());
            // The like button is title_right_btn2 inside the gallery's detail header.
            View like = note.getView().findViewById(R.id.detail_header_view).findViewById(R.id.title_right_btn2);
            like.performClick();
            JSONObject sent = JSONObject.parseObject(replies.sent("/sotp/22019901").getBody().readUtf8());
            assertEquals(31, sent.getIntValue("businessId"));
            // The like names the picture by its photoId as businessId, with businessType 1.
            assertEquals(1, sent.getIntValue("businessType"));
            MainLooper.idleUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
            like.performClick();
            // The second tap shows the already-liked toast at once and sends nothing: no further
            // request reaches the path within 300 ms.
            assertEquals("已点赞", ShadowToast.getTextOfLatestToast());
            assertNull(replies.next("/sotp/22019901", 300));
        } finally {
            // Signing out with null keeps the login state from leaking into other tests.
            CtripLoginManager.logIn(null);
        }
    }

    /** Paging from a picture liked before to one not yet liked gives the like button back. */
    @Test
    public void aPictureNotYetLikedCanBeLikedAfterALikedOne() throws InterruptedException {
        System.setProperty("host.server", server.url("/").toString());
        PathReplies replies = new PathReplies(server).reply("/sotp/22019901", "{\"isSuccess\":true}");
        CtripLoginManager.logIn("u1");
        try {
            JSONArray gallery = new JSONArray();
            gallery.add(new JSONObject().fluentPut("url", "http://p.example/3.jpg").fluentPut("journalTitle", "杭州三日")
                    .fluentPut("photoId", 31).fluentPut("isLiked", true));
            gallery.add(new JSONObject().fluentPut("url", "http://p.example/4.jpg").fluentPut("journalTitle", "杭州三日")
                    .fluentPut("photoId", 32));
            Fragment note = openNoteGallery(Robolectric.buildActivity(FragmentActivity.class).setup().get(), gallery);
            ((ViewPager) note.getView().findViewById(R.id.imagepager)).setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            note.getView().findViewById(R.id.detail_header_view).findViewById(R.id.title_right_btn2).performClick();
            JSONObject sent = JSONObject.parseObject(replies.sent("/sotp/22019901").getBody().readUtf8());
            // The like goes out for the second picture's photoId 32, so the liked state of the
            // first picture did not block it.
            assertEquals(32, sent.getIntValue("businessId"));
            MainLooper.idleUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            CtripLoginManager.logIn(null);
        }
    }
}
