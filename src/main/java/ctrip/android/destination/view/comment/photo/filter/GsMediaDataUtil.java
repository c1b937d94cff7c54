/*
 * Reads photo metadata from EXIF: orientation as degrees, upright pixel size, shooting time and
 * GPS position. On unreadable data each method falls back to a neutral value: 0, an empty string
 * or {0, 0}. getImageWidthAndHeight builds on getDegree to swap the stored sizes when the photo is
 * rotated a quarter turn.
 */
package ctrip.android.destination.view.comment.photo.filter;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.IOException;

/**
 * The image data utility
 */
public class GsMediaDataUtil {

    /**
     * 获取图片旋转角度
     *
     * @param filePath
     * @return
     */
    public static int getDegree(String filePath) {
        int degree = 0;
        ExifInterface exif = null;
        // An IOException is logged and leaves exif null, so the method returns 0.
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {


            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            // Only the three pure rotations map to degrees; every other orientation value,
            // including flips and UNDEFINED, gives 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }

        return degree;
    }

    /**
     * 根据图片的路径获取图片的长宽值，无论被拍摄的照片方向如何，由于直接获取的值是根据EXIF的方向的改变而改变
     *
     * @param filePath
     * @return result[0] 宽为真实宽度，result[1] 高为真实高度
     */
    public static int[] getImageWidthAndHeight(String filePath) {
        int[] result = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the header is read; outWidth and outHeight are the stored sizes before EXIF
        // rotation.
        BitmapFactory.decodeFile(filePath, options);
        int wrongWidth = options.outWidth;
        int wrongHeight = options.outHeight;
        int degree = getDegree(filePath);
        // A file stored as 4000x3000 and tagged ROTATE_90 returns {3000, 4000}.
        if (degree == 90 || degree == 270) {
            //宽高是反的-.-我们这里还原回来
            result[0] = wrongHeight;
            result[1] = wrongWidth;
        } else {
            result[0] = wrongWidth;
            result[1] = wrongHeight;
        }
        return result;
    }

    /**
     * 获取时间信息
     *
     * @param path
     * @return
     */
    public static String getImageShootTime(String path) {
        String dateTime = "";
        if (!TextUtils.isEmpty(path)) {
            ExifUtil exifUtil = new ExifUtil();
            try {
                // An IOException is only logged; the read below still runs, and an unset date
                // leaves the result empty.
                exifUtil.createInFile(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            exifUtil.readEifDateTime();
            if (exifUtil.getDateTime() != null) {
                dateTime = exifUtil.getDateTime();
            }
        }
        return dateTime;
    }

    /**
     * 获取经纬度
     *
     * @param path
     * @return latLong[0] 纬度，latLong[1] 经度
     */
    public static double[] getImageLatAndLong(String path) {
        // Each component stays 0 unless both its value and its hemisphere reference were read.
        double[] latLong = {0, 0};
        if (!TextUtils.isEmpty(path)) {
            ExifUtil exifUtil = new ExifUtil();
            try {
                exifUtil.createInFile(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            exifUtil.readExifLatLon();

            if (exifUtil.gpsLatitude != null && exifUtil.gpsLatitudeRef != null) {
                latLong[0] = exifUtil.convertRationalLatLonToFloat(exifUtil.gpsLatitude, exifUtil.gpsLatitudeRef);
            }
            if (exifUtil.gpsLongitude != null && exifUtil.gpsLongitudeRef != null) {
                latLong[1] = exifUtil.convertRationalLatLonToFloat(exifUtil.gpsLongitude, exifUtil.gpsLongitudeRef);
            }
        }
        return latLong;
    }
}
