/*
 * Helpers for the photo filter screen: they build unique output paths for filtered and cropped
 * JPEGs in a shared comment folder, check an image's pixel count, and decode a file into a bitmap.
 * COMMENT_PATH is fixed when the class loads. Both path methods create the folder on demand and
 * return null when it can't be created.
 */
package ctrip.android.destination.view.comment.photo.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.business.filedownloader.FileDownloader;
import ctrip.foundation.util.FileUtil;

import java.io.File;
import java.util.UUID;

public class GsFilterUtils {

    public static final String COMMENT_PATH = FileUtil.getExternalDirPath() + File.separator
            + FileDownloader.getContext().getPackageName() + File.separator + "comment";

    public static String getFilterSavePath() {
        File path = new File(COMMENT_PATH);
        if (!path.exists() && !path.mkdirs()) {
            GSLogUtil.e("FileUtil", "failed to create directory");
            return null;
        }
        // A random UUID per call keeps the paths unique, so repeated saves don't overwrite each
        // other.
        return path.getPath() + File.separator + "FILTER_" + UUID.randomUUID() + ".jpg";
    }

    public static String getFilterCropSavePath() {
        File path = new File(COMMENT_PATH);
        if (!path.exists() && !path.mkdirs()) {
            GSLogUtil.e("FileUtil", "failed to create directory");
            return null;
        }
        return path.getPath() + File.separator + "FILTER_CROP_" + UUID.randomUUID() + ".jpg";
    }

    /**
     * Reads only the header to get the dimensions; the threshold is 1,440,000 pixels, so a
     * 1200x1200 image returns false and a 1201x1200 image returns true.
     */
    public static boolean isBigEnough(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int len = options.outWidth * options.outHeight;
        return len > 1440000;
    }

    public static Bitmap getBitmapByFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // Full decode at 4 bytes per pixel; an empty or null path returns null before any
        // decoding.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }
}
