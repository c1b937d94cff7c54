/*
 * Exercises the photo upload for a POI. UploadPoiImage is given poiId and poiType and starts the
 * album chooser for a result. When a list of ImageInfo comes back, it starts the upload page,
 * which is built here as a GSGenericFragmentActivity. Submitting uploads each photo to the upload
 * path, files the returned ids with the POI through the sotp path, and answers with a dialog or a
 * toast. Replies are queued by path before each submit and read back in order, and with the looper
 * paused any network result is awaited with MainLooper.idleUntil.
 */
package ctrip.android.destination.view.poi.detail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.h5.action.UploadPoiImage;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Photos for a POI, from the "toUploadPoiImage" route through the album chooser to the upload. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PoiUploadPicTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private PathReplies replies;
    private GSBaseActivity caller;
    /**
     * Set by pickPhotosForPoi42; submit and the offline check need it.
     */
    private GSGenericFragmentActivity page;

    @Before
    public void setUp() {
        // Set before the caller is built, so every request reaches the mock server.
        System.setProperty("host.server", server.url("/").toString());
        replies = new PathReplies(server);
        caller = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
    }

    /** The route's action opens the chooser; the chooser hands back one picked photo; the upload page opens with it. */
    private void pickOnePhotoForPoi42() throws Exception {
        pickPhotosForPoi42("p.jpg");
    }

    private void pickPhotosForPoi42(String... names) throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("poiId", "42");
        // The string "1" sent here comes back as poiType 1 in the filing.
        query.put("poiType", "1");
        new UploadPoiImage().doAction(caller, query);

        ShadowActivity.IntentForResult chooser = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull(chooser);
        ArrayList<ImageInfo> pictures = new ArrayList<>();
        for (String name : names) {
            // Each name becomes a real 40 by 30 JPEG, so the upload has bytes to send. Names must
            // be unique within a test, because TemporaryFolder.newFile fails when the file already
            // exists.
            File photo = folder.newFile(name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ImageInfo picked = new ImageInfo();
            picked.allPath = photo.getPath();
            pictures.add(picked);
        }
        // The picked list goes back to the caller under extra_image_infos, and idling lets the
        // caller start the upload page.
        shadowOf(caller).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("extra_image_infos", pictures));
        shadowOf(getMainLooper()).idle();

        Intent upload = shadowOf(caller).getNextStartedActivity();
        page = Robolectric.buildActivity(GSGenericFragmentActivity.class, upload).setup().get();
        shadowOf(getMainLooper()).idle();
        // The grid shows exactly as many photos as were picked.
        assertEquals(names.length, ((AdapterView<?>) page.findViewById(R.id.photos_gv)).getAdapter().getCount());
    }

    private void submit() {
        page.findViewById(R.id.btn_submit_comment).performClick();
        // Idles so the click's immediate work has run before the test checks anything.
        shadowOf(getMainLooper()).idle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView content = dialog.findViewById(R.id.content_text);
        // A dialog without content_text reads as "", so the idleUntil loops below keep waiting for
        // one that has it.
        return content == null ? "" : content.getText().toString();
    }

    /**
     * The upload's id "77" becomes pictureId 77 in the filing. fullUrl becomes pictrueUrl and
     * thumbUrl becomes tinyPictrueUrl.
     */
    private static final String UPLOADED = "{\"data\":[{\"data\":\"77\",\"fullUrl\":\"http://img.example/77.jpg\","
            + "\"shootTime\":\"2020-01-01\",\"fileUrl\":\"a/77.jpg\",\"thumbUrl\":\"http://img.example/77_t.jpg\"}]}";

    @Test
    public void pickedPhotosAreUploadedThenFiledUnderThePoi() throws Exception {
        pickOnePhotoForPoi42();
        replies.reply("/uploadphotosvc/photoupload.ashx", UPLOADED).reply("/sotp/22009201", "{\"result\":true}");

        submit();

        RecordedRequest file = replies.sent("/uploadphotosvc/photoupload.ashx");
        // A non-empty body shows that the photo's bytes were sent.
        assertTrue(file.getBodySize() > 0);
        JSONObject bean = JSON.parseObject(replies.sent("/sotp/22009201").getBody().readUtf8());
        assertEquals(42, bean.getIntValue("poiId"));
        assertEquals(1, bean.getIntValue("poiType"));
        JSONObject item = bean.getJSONArray("pictrueList").getJSONObject(0);
        assertEquals(77, item.getIntValue("pictureId"));
        assertEquals("http://img.example/77.jpg", item.getString("pictrueUrl"));
        assertEquals("http://img.example/77_t.jpg", item.getString("tinyPictrueUrl"));
        // Waits for a dialog that carries content text, not just any dialog.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.content_text) != null);
        assertEquals("上传成功，审核通过后，你的照片可能变成这里的封面图哦！", dialogText());
    }

    /** When the second of two photos fails to upload, submitting again uploads and files both. */
    @Test
    public void submittingAgainAfterAFailedSecondPhotoFilesBoth() throws Exception {
        pickPhotosForPoi42("p.jpg", "q.jpg");
        String upload = "/uploadphotosvc/photoupload.ashx";
        // The first photo's upload succeeds and the second gets a 500.
        replies.reply(upload, UPLOADED).reply(upload, new MockResponse().setResponseCode(500));
        submit();
        // Both uploads have to arrive before the failure toast is awaited.
        replies.sent(upload);
        replies.sent(upload);
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // The second reply's id is changed from 77 to 78. Since position 1 of the filing holds 78,
        // both photos must have been uploaded again and filed in order.
        replies.reply(upload, UPLOADED).reply(upload, UPLOADED.replace("77", "78"))
                .reply("/sotp/22009201", "{\"result\":true}");
        submit();
        JSONObject bean = JSON.parseObject(replies.sent("/sotp/22009201").getBody().readUtf8());
        assertEquals(2, bean.getJSONArray("pictrueList").size());
        assertEquals(78, bean.getJSONArray("pictrueList").getJSONObject(1).getIntValue("pictureId"));
    }

    /** Offline nothing is sent; a failed upload stops with a toast; a refused filing shows the server's reason. */
    @Test
    public void offlineFailedUploadAndRefusedFiling() throws Exception {
        pickOnePhotoForPoi42();
        ConnectivityManager network = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        // With no active network the submit stops before any upload.
        shadowOf(network).setActiveNetworkInfo(null);
        submit();
        assertEquals("未连接到互联网，请检查网络配置", dialogText());
        // The dialog's button is found by a fixed numeric id.
        assertEquals("我知道了", ((TextView) ShadowDialog.getLatestDialog().findViewById(2131624625)).getText().toString());
        // next gives null when no upload arrives within its wait.
        assertNull(replies.next("/uploadphotosvc/photoupload.ashx", 300));
        // Restores the network so the later submits can go out.
        shadowOf(network).setActiveNetworkInfo(connected);

        // A 500 on the upload ends with a toast, and no filing is sent.
        replies.reply("/uploadphotosvc/photoupload.ashx", new MockResponse().setResponseCode(500));
        submit();
        replies.sent("/uploadphotosvc/photoupload.ashx");
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(replies.next("/sotp/22009201", 300));

        replies.reply("/uploadphotosvc/photoupload.ashx", UPLOADED)
                .reply("/sotp/22009201", "{\"result\":false,\"resultMessage\":\"图片重复\"}");
        submit();
        replies.sent("/uploadphotosvc/photoupload.ashx");
        replies.sent("/sotp/22009201");
        MainLooper.idleUntil(() -> "图片重复".equals(dialogText()));
        assertEquals("图片重复", dialogText());
    }
}
