/*
 * Runs the album choosers over photos inserted into Robolectric's media store, with real files and
 * native graphics so JPEGs really encode and decode. Each test inserts photos and starts a chooser
 * through its public entry point. It then builds the GSGenericFragmentActivity that was asked for,
 * opens an album, picks grid cells and confirms through the title bar. After waiting for the
 * chooser to finish, it hands the chooser's result back to the caller so the caller's callback
 * runs. The fields are shared by the helpers, so openChooser must run before albumList, openAlbum
 * or returnResult.
 */
package ctrip.android.destination.view.common.pic.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;

/** The album chooser of comments, asks, merchants, error checks and notes, over the device's photos. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumImageChooserTest {

    /**
     * The id under which the test finds the confirm button inside a choice page's title view.
     */
    private static final int TITLE_BUTTON = 0x1003;

    /**
     * Counts inserted photos so each gets a distinct display name, p1.jpg, p2.jpg and so on.
     */
    private int photos;
    private FragmentActivity caller;
    private GSGenericFragmentActivity chooser;
    private ShadowActivity.IntentForResult started;

    @Before
    public void grantPhotos() {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage are granted up front so the chooser's permission checks pass and it
        // goes straight to the albums.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The caller is a GSBaseActivity because the choosers start for a result from it and
        // deliver their callbacks through its result handling.
        caller = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
    }

    /** A photo put into the media store (in DCIM/album), its file a real JPEG unless broken. */
    private String photo(String album, boolean broken) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + (++photos) + ".jpg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/" + album + "/");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting only makes the store row; the DATA column then gives the file path the store
        // assigned, and the file itself is written below.
        Uri uri = caller.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor row = caller.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            path = row.getString(0);
        }
        File file = new File(path);
        // The DCIM album folder does not exist yet, so it is created before writing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (broken) {
                // Three bytes that are not an image, so the file exists but fails to decode when
                // picked.
                out.write(new byte[]{1, 2, 3});
            } else {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return path;
    }

    /** Opens the chooser as its callers do and shows the device's albums. */
    private void openChooser(Runnable start) {
        start.run();
        started = shadowOf(caller).getNextStartedActivityForResult();
        chooser = Robolectric.buildActivity(GSGenericFragmentActivity.class, started.intent).setup().get();
        // Idling lets the chooser's media query finish and fill the album list before the test
        // reads it.
        shadowOf(chooser.getMainLooper()).idle();
    }

    private ListView albumList() {
        return chooser.findViewById(R.id.album_lv);
    }

    private static void click(AdapterView<?> list, int position) {
        // performItemClick needs a row view, so the adapter builds a fresh one; the position
        // doubles as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Opens the album at position and returns the choice page on top. */
    private Fragment openAlbum(int position) {
        click(albumList(), position);
        shadowOf(chooser.getMainLooper()).idle();
        List<Fragment> fragments = chooser.getSupportFragmentManager().getFragments();
        // The choice page is pushed over the album list, so it is the last fragment in the
        // manager.
        return fragments.get(fragments.size() - 1);
    }

    private static void confirm(Fragment choicePage) {
        choicePage.getView().findViewById(R.id.titleView).findViewById(TITLE_BUTTON).performClick();
    }

    /** Hands the chooser's result back to the caller, as the system does when it closes. */
    private void returnResult() {
        // receiveResult routes the code and intent into the caller's result handling, which is
        // where the chooser's callback runs; without it the picked list stays empty.
        shadowOf(caller).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void picksImagesFromAnAlbumAndHandsTheCallerScaledCopies() throws Exception {
        // The Screenshots photo is inserted before both Camera photos, so Camera holds the newest
        // photo and is expected as row 0.
        photo("Screenshots", false);
        String first = photo("Camera", false);
        photo("Camera", false);
        final List<ImageInfo> picked = new ArrayList<>();

        openChooser(() -> MultiAlbumImageChooser.launchWithCallback(caller, picked::addAll, 5));

        // One row an album, in the order of their newest photo, with the count of its photos.
        View camera = albumList().getAdapter().getView(0, null, albumList());
        assertEquals(2, albumList().getAdapter().getCount());
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.album_name)).getText().toString());
        assertEquals("(2)", ((TextView) camera.findViewById(R.id.album_pic_count)).getText().toString());

        Fragment page = openAlbum(0);
        GridView grid = page.getView().findViewById(R.id.gsitinerary_album_pic_gv);
        assertEquals(2, grid.getAdapter().getCount());
        click(grid, 1);
        TextView count = page.getView().findViewById(R.id.itinerary_album_pic_select_count);
        // The count reads picked over cap: one cell picked against the cap of 5 given to
        // launchWithCallback.
        assertEquals("1/5", count.getText().toString());

        confirm(page);
        // Copying the picks happens after confirm, so the test waits until the chooser is
        // finishing before taking its result.
        MainLooper.idleUntil(chooser::isFinishing);
        returnResult();

        assertEquals(1, picked.size());
        File copy = new File(picked.get(0).allPath);
        // The caller gets a copy under the cache's images dir, not the store's file.
        assertTrue(copy.getPath().startsWith(new File(chooser.getCacheDir(), "images").getPath()));
        // The copy decodes at width 40, the same as the 40×30 source.
        assertEquals(40, BitmapFactory.decodeFile(copy.getPath()).getWidth());
        // The original Camera photo is still on disk after the copy was made.
        assertTrue(new File(first).exists());
    }

    @Test
    public void theCapRefusesAPickBeyondItAndTheSingleChooserPassesOnItsOnePicture() throws Exception {
        photo("Camera", false);
        photo("Camera", false);
        final ImageInfo[] chosen = new ImageInfo[1];

        // The single chooser has a cap of one, and its callback takes one ImageInfo, not a list.
        openChooser(() -> SingleAlbumImageChooser.choose(caller, info -> chosen[0] = info));
        Fragment page = openAlbum(0);
        GridView grid = page.getView().findViewById(R.id.gsitinerary_album_pic_gv);
        click(grid, 0);
        click(grid, 1);
        // The second pick goes past the cap of 1, so it is refused with a toast and the count
        // stays at 1/1.
        assertEquals("一次最多导入1张图", ShadowToast.getTextOfLatestToast());
        assertEquals("1/1", ((TextView) page.getView().findViewById(R.id.itinerary_album_pic_select_count)).getText().toString());

        confirm(page);
        MainLooper.idleUntil(chooser::isFinishing);
        returnResult();
        assertNotNull(chosen[0]);
        assertTrue(new File(chosen[0].allPath).exists());
    }

    @Test
    public void nothingReachesTheCallerWhenNothingIsPickedOrThePictureCannotBeRead() throws Exception {
        // One photo is broken and another's file is deleted right after insertion, so the Gone
        // album has no readable photo.
        photo("Camera", true);
        new File(photo("Gone", false)).delete();
        final List<ImageInfo> picked = new ArrayList<>();

        openChooser(() -> MultiAlbumImageChooser.chooseImages(caller, picked::addAll, 5));
        // A photo whose file is gone is left out, and with it its album.
        assertEquals(1, albumList().getAdapter().getCount());

        Fragment page = openAlbum(0);
        GridView grid = page.getView().findViewById(R.id.gsitinerary_album_pic_gv);
        // Confirming with nothing picked leaves the chooser open.
        confirm(page);
        assertFalse(chooser.isFinishing());

        click(grid, 0);
        confirm(page);
        // The picked file cannot be decoded, so confirm ends in a failure toast and the chooser
        // stays open instead of returning.
        MainLooper.idleUntil(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());

        // Back from the album list closes the chooser with no pictures for the caller.
        chooser.getSupportFragmentManager().popBackStackImmediate();
        chooser.findViewById(R.id.album_titleView).findViewById(0x1001).performClick();
        assertTrue(chooser.isFinishing());
        // Back still sets RESULT_OK, but the result intent carries no image list, so the caller's
        // callback receives nothing.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        returnResult();
        assertTrue(picked.isEmpty());
        assertNull(shadowOf(chooser).getResultIntent().getSerializableExtra(ImageLoadController.EXTRA_IMAGE_INFOS));
    }
}
