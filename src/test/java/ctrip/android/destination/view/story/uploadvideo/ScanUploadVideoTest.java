/*
 * Exercises the scan-to-upload path without a device. A content provider registered under the
 * media authority answers every video query with one file from a temporary folder. The login
 * manager is signed in or out directly, and PathReplies serves queued replies per path and hands
 * back the requests it received. The first test follows the intents by hand: scan action, upload
 * screen, picker result, then init and chunk requests. The second checks the toast for an
 * incomplete code and the sign-in detour, answering the sign-in route through RecordingBus.
 */
package ctrip.android.destination.view.story.uploadvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.RecordingBus;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.h5.action.DestinationScanAndUploadVideoAction;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * N3: a scanned upload code opens the upload screen for a signed-in user; the video picked there
 * is sent in 1 MiB chunks after the server's init, each from the offset the server names, the
 * last one marked complete, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanUploadVideoTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** The device's video library: one video, at the path set here. */
    public static class Videos extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself. It must be set before the upload
         * screen queries for the picked video.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void logOut() {
        CtripLoginManager.logIn(null);
        // The sign-in screen answered here is not left to other tests.
        RecordingBus.register("login");
    }

    @Test
    public void aScannedCodeUploadsThePickedVideoInChunks() throws Exception {
        System.setProperty("host.server", server.url("/").toString());
        // Both paths live under the same service prefix. The chunk path is given two replies,
        // served in the order they are queued.
        String init = "/restapi/soa2/13180/json/inituploadvideo";
        String chunk = "/restapi/soa2/13180/json/fragmentUploadVideo";
        PathReplies replies = new PathReplies(server)
                .reply(init, "{\"result\":{\"videoID\":0,\"object\":\"\"}}")
                .reply(chunk, "{\"code\":200,\"result\":{\"uploadContext\":\"c1\",\"nextStartOffset\":1048576}}")
                .reply(chunk, "{\"code\":200,\"result\":{}}");
        File video = folder.newFile("trip.mp4");
        try (RandomAccessFile out = new RandomAccessFile(video, "rw")) {
            // 1048576 + 1000 = 1049576 bytes. That makes a full first chunk at offset 0, then a
            // 1000-byte last chunk at offset 1048576, marked complete.
            out.setLength(1048576 + 1000);
        }
        Videos.path = video.getPath();
        // Registered under the media authority, so the content URI returned by the picker below
        // resolves through Videos to the file.
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        // Signed in, so the scan action goes straight to the upload screen, not to sign-in as in
        // the second test.
        CtripLoginManager.logIn("u1");
        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();

        Map<String, String> code = new HashMap<>();
        code.put("videoid", "8801");
        code.put("clientAuth", "auth-1");
        // A code needs both videoid and clientAuth. The second test shows that videoid alone opens
        // nothing.
        new DestinationScanAndUploadVideoAction().doAction(scanner, code);
        Intent started = shadowOf(scanner).getNextStartedActivity();
        GsTsUploadVideoActivity screen = Robolectric.buildActivity(GsTsUploadVideoActivity.class, started).setup().get();
        // Creating the upload screen starts a pick for a result. The test answers that pick with a
        // media URI, as a gallery would.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/5")));
        MainLooper.idleUntil(() -> screen.findViewById(R.id.video_upload_ok) != null);
        screen.findViewById(R.id.video_upload_ok).performClick();

        // The init body carries the scanned clientAuth, and the original file name taken from the
        // picked path.
        JSONObject initSent = JSONObject.parseObject(replies.sent(init).getBody().readUtf8());
        assertEquals("auth-1", initSent.getString("clientAuth"));
        assertEquals("trip.mp4", initSent.getString("originFileName"));
        // Each call to sent for the chunk path yields the next chunk request, so the first chunk
        // is read before the last.
        JSONObject first = JSONObject.parseObject(replies.sent(chunk).getBody().readUtf8());
        RecordedRequest lastRequest = replies.sent(chunk);
        JSONObject last = JSONObject.parseObject(lastRequest.getBody().readUtf8());
        assertEquals("8801", first.getJSONObject("initParam").getString("videoID"));
        assertEquals(0, first.getLongValue("currentStartOffset"));
        assertFalse(first.getBooleanValue("complete"));
        // The second chunk starts where the server said, 1048576, not where the client counted.
        assertEquals(1048576, last.getLongValue("currentStartOffset"));
        assertEquals("c1", last.getString("uploadContext"));
        assertTrue(last.getBooleanValue("complete"));
        // The screen finishes only after the last chunk's reply.
        MainLooper.idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
    /** An incomplete code opens nothing; a signed-out user signs in first and then gets the upload screen. */
    @Test
    public void anIncompleteCodeOpensNothingAndASignedOutUserSignsInFirst() {
        // Answers the sign-in route with a plain Activity, so a sign-in screen can be started and
        // given a result by hand.
        RecordingBus.register("login", (action, params) -> Activity.class);
        // A GSBaseActivity here, since the sign-in detour has to come back through this activity's
        // result.
        Activity scanner = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // The code lacks clientAuth, so the only effect is the invalid-code toast.
        new DestinationScanAndUploadVideoAction().doAction(scanner, Collections.singletonMap("videoid", "8801"));
        assertEquals("二维码无效", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());

        Map<String, String> code = new HashMap<>();
        code.put("videoid", "8801");
        code.put("clientAuth", "auth-1");
        new DestinationScanAndUploadVideoAction().doAction(scanner, code);
        // Signed out, the action first starts sign-in for a result.
        ShadowActivity.IntentForResult signIn = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Activity.class.getName(), signIn.intent.getComponent().getClassName());
        // The sign-in start also sits in the plain started-activity queue. Draining it here makes
        // the next read return the upload screen.
        shadowOf(scanner).getNextStartedActivity();
        // Signed in before the result arrives, as a real sign-in screen would leave things.
        CtripLoginManager.logIn("u1");
        shadowOf(scanner).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        Intent upload = shadowOf(scanner).getNextStartedActivity();
        assertEquals(GsTsUploadVideoActivity.class.getName(), upload.getComponent().getClassName());
        // Both parts of the code reach the upload screen as extras.
        assertEquals("8801", upload.getStringExtra("videoid"));
        assertEquals("auth-1", upload.getStringExtra("clientAuth"));
    }
}
