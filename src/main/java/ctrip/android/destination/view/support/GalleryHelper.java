/*
 * Reads image rows from the external media store, newest first. Each row whose file exists becomes
 * an ImageInfo, filed under an AlbumInfo keyed by its folder path. Albums come back in the order
 * their first picture was met. The other two methods give a file or folder name from a path and a
 * picture's thumbnail by its id.
 */
package ctrip.android.destination.view.support;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import ctrip.android.destination.view.common.pic.chooser.AlbumInfo;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * The device's photos, read from the media store: grouped into albums (one a folder), and the
 * thumbnail of one picture.
 */
public class GalleryHelper {

    /**
     * Column order matters, because rows are read by index: 0 id, 1 path, 2 display name, 3 date
     * added, 4 orientation.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.ORIENTATION};

    /** The last segment of a path or URL, e.g. "a.jpg" for "/x/a.jpg". */
    public static String getFileName(String path) {
        // A path with no slash comes back whole; one ending in a slash gives an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The media store's small thumbnail of the picture with that id; null when it has none. */
    public static Bitmap getThumbImage(Context context, int id) {
        return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id,
                MediaStore.Images.Thumbnails.MINI_KIND, null);
    }

    /**
     * The device's albums, newest picture first: each album is the folder its pictures lie in, in
     * the order of its newest picture, named after the folder; pictures whose file is gone are
     * left out.
     */
    public static LinkedList<AlbumInfo> getThumbnailsPhotosInfo(Context context) {
        LinkedHashMap<String, AlbumInfo> albums = new LinkedHashMap<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC, " + MediaStore.Images.Media._ID + " DESC");
        // A null cursor gives an empty list.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String allPath = cursor.getString(1);
                    // Rows whose file is gone are skipped, so an album appears only if it holds at
                    // least one existing file.
                    if (allPath == null || !new File(allPath).exists()) {
                        continue;
                    }
                    ImageInfo image = new ImageInfo();
                    image.id = cursor.getInt(0);
                    image.allPath = allPath;
                    // The folder path, e.g. "/x" for "/x/a.jpg"; a path with no slash gives "".
                    image.path = allPath.substring(0, Math.max(allPath.lastIndexOf('/'), 0));
                    image.displayName = cursor.getString(2) == null ? getFileName(allPath) : cursor.getString(2);
                    // DATE_ADDED is in seconds, kept here as its decimal text.
                    image.createTime = String.valueOf(cursor.getLong(3));
                    image.rotate = cursor.getInt(4);
                    AlbumInfo album = albums.get(image.path);
                    if (album == null) {
                        album = new AlbumInfo();
                        // The album takes the id of its first picture, which is its newest.
                        album.id = image.id;
                        album.path = image.path;
                        // Named by the folder's last segment, e.g. "Camera" for
                        // "/sdcard/DCIM/Camera".
                        album.displayName = getFileName(image.path);
                        album.images = new ArrayList<>();
                        albums.put(image.path, album);
                    }
                    album.images.add(image);
                }
            } finally {
                // Closed even if reading a row throws.
                cursor.close();
            }
        }
        return new LinkedList<>(albums.values());
    }
}
