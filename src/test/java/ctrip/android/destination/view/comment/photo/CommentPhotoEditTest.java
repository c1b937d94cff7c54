/*
 * Robolectric tests of picture picking and editing, with no server.
 * GSMediaSelector.openImageSelect starts the system picker for a result and hands the chosen
 * ImageInfo items to a callback. GsCommentPhotoEditActivity is started from a host fragment with
 * that list, built here from the captured intent, and it returns the pictures it kept under
 * "piclist". The picture helper writes small real JPEGs into the cache dir, so every path decodes.
 * The second test recreates the editor while its tag dialog is open and checks that the dialog
 * does not come back.
 */
package ctrip.android.destination.view.comment.photo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.android.destination.view.support.mediaselector.GSMediaSelector;

/**
 * Not joined (reached only from the new editor): pictures picked through the media selector,
 * then the photo editor's pages, a delete, and the list handed back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommentPhotoEditTest {

    /**
     * Writes a 40x30 ARGB bitmap as a JPEG at quality 90 under the given name in the cache dir,
     * replacing any earlier file of that name, and returns its absolute path.
     */
    private static String picture(FragmentActivity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void pickedPicturesAreEditedAndHandedBack() throws Exception {
        // commitNow adds the headless fragment synchronously, so it is already attached when
        // goWithActivity starts the editor from it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();

        ArrayList<ImageInfo> picked = new ArrayList<>();
        // Allows up to 3 pictures; picked::addAll collects whatever the selector hands back.
        GSMediaSelector.openImageSelect(host, 3, picked::addAll);
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        // The selector asks the system for content with ACTION_GET_CONTENT rather than opening its
        // own screen.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Intent chosen = new Intent();
        // a.jpg and then b.jpg are returned in that order, and the order is kept: picked.get(1) is
        // b.jpg.
        chosen.setClipData(android.content.ClipData.newRawUri("a", Uri.fromFile(new File(picture(host, "a.jpg")))));
        chosen.getClipData().addItem(new android.content.ClipData.Item(Uri.fromFile(new File(picture(host, "b.jpg")))));
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, picked.size());
        assertEquals(new File(host.getCacheDir(), "b.jpg").getAbsolutePath(), picked.get(1).allPath);

        // Starting index 1 opens the editor on the second of the two pictures, so the index text
        // reads "2/2".
        GsCommentPhotoEditActivity.goWithActivity(page, 42, false, 1, picked, null);
        ShadowActivity.IntentForResult edit = shadowOf(host).getNextStartedActivityForResult();
        // The request code of a start made from a fragment carries fragment data above its low 16
        // bits, so only those low bits are compared.
        assertEquals(GsCommentPhotoEditActivity.REQUEST_CODE, edit.requestCode & 0xffff);
        // Building the editor from the captured intent gives it the same extras the host sent.
        GsCommentPhotoEditActivity editor = Robolectric.buildActivity(GsCommentPhotoEditActivity.class, edit.intent).setup().get();
        TextView index = editor.findViewById(R.id.gs_photo_edit_index);
        // The index text is set after setup, so the test waits for it before reading it.
        MainLooper.idleUntil(() -> index.getText().length() > 0);
        assertEquals("2/2", index.getText().toString());

        // Deleting the shown second picture leaves one picture, so the index becomes "1/1" and the
        // returned list holds only a.jpg.
        editor.findViewById(R.id.gs_photo_edit_delete).performClick();
        assertEquals("1/1", index.getText().toString());
        editor.findViewById(R.id.gs_photo_edit_done).performClick();
        ShadowActivity result = shadowOf(editor);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // The kept pictures come back as a serializable ArrayList under "piclist".
        ArrayList<?> back = (ArrayList<?>) result.getResultIntent().getSerializableExtra("piclist");
        assertEquals(1, back.size());
        assertEquals(picked.get(0).allPath, ((ImageInfo) back.get(0)).allPath);
    }

    /** The tag dialog open when the editor is recreated (turned, say) is closed, not brought back without its categories and listener. */
    @Test
    public void anOpenTagDialogIsClosedWhenTheEditorIsRecreated() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        // A single photo and a single category (id 2, "Scenery") are enough for the tag button to
        // open its dialog.
        ImageInfo photo = new ImageInfo();
        photo.allPath = picture(host, "a.jpg");
        CommentExtraCatagroyInfoModel scenery = new CommentExtraCatagroyInfoModel();
        scenery.catagroyId = 2;
        scenery.catagroyName = "Scenery";
        GsCommentPhotoEditActivity.goWithActivity(page, 42, false, 0, new ArrayList<>(Collections.singletonList(photo)),
                new ArrayList<>(Collections.singletonList(scenery)));
        ActivityController<GsCommentPhotoEditActivity> editor = Robolectric.buildActivity(GsCommentPhotoEditActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup();
        TextView index = editor.get().findViewById(R.id.gs_photo_edit_index);
        MainLooper.idleUntil(() -> index.getText().length() > 0);
        // The tag button shows a dialog fragment under the tag "GsPhotoTagDialogFragment".
        editor.get().findViewById(R.id.gs_photo_edit_tag).performClick();
        shadowOf(getMainLooper()).idle();
        assertNotNull(editor.get().getSupportFragmentManager().findFragmentByTag("GsPhotoTagDialogFragment"));

        // recreate destroys and rebuilds the activity, as a rotation does, and the fragment
        // manager restores the fragments it still holds.
        editor.recreate();
        shadowOf(getMainLooper()).idle();
        assertNull(editor.get().getSupportFragmentManager().findFragmentByTag("GsPhotoTagDialogFragment"));
    }
}
