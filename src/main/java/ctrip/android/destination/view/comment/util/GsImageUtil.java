/*
 * Copies a fixed set of EXIF tags, covering GPS position, altitude and timestamps, capture date
 * and time with subseconds, exposure time and orientation, from one image file to another. Each
 * tag is written only when the source has it, and saveAttributes then rewrites the destination
 * once.
 */
package ctrip.android.destination.view.comment.util;

import android.media.ExifInterface;

public class GsImageUtil {
    /**
     * 保存图片的Exif信息
     * 部分exif信息（具体可参考exif结构）
     *
     * @param srcFilePath
     * @param destFilePath
     */
    public static void saveExif(String srcFilePath, String destFilePath) {
        // Any failure, such as an unreadable file or a format ExifInterface cannot write, is
        // caught and printed, so callers get no signal that the copy did not happen.
        try {
            ExifInterface oldExif = new ExifInterface(srcFilePath);
            ExifInterface newExif = new ExifInterface(destFilePath);
            // These five inline checks do the same as setExifAttribute; a tag missing in the
            // source leaves the destination's existing value in place rather than clearing it.
            if (oldExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE) != null) {
                newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, oldExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
            }
            if (oldExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE) != null) {
                newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, oldExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
            }
            if (oldExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF) != null) {
                newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, oldExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
            }
            if (oldExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF) != null) {
                newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, oldExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
            }
            if (oldExif.getAttribute(ExifInterface.TAG_DATETIME) != null) {
                newExif.setAttribute(ExifInterface.TAG_DATETIME, oldExif.getAttribute(ExifInterface.TAG_DATETIME));
            }
            setExifAttribute(oldExif, newExif, ExifInterface.TAG_GPS_TIMESTAMP);
            setExifAttribute(oldExif, newExif, ExifInterface.TAG_GPS_DATESTAMP);
            setExifAttribute(oldExif, newExif, ExifInterface.TAG_GPS_AREA_INFORMATION);
            setExifAttribute(oldExif, newExif, ExifInterface.TAG_GPS_ALTITUDE);
            setExifAttribute(oldExif, newExif, ExifInterface.TAG_GPS_ALTITUDE_REF);
            setExifAttribute(oldExif, newExif, ExifInterface.TAG_EXPOSURE_TIME);
            setExifAttribute(oldExif, newExif, ExifInterface.TAG_SUBSEC_TIME);
            setExifAttribute(oldExif, newExif, ExifInterface.TAG_SUBSEC_TIME_DIGITIZED);
            setExifAttribute(oldExif, newExif, ExifInterface.TAG_SUBSEC_TIME_ORIGINAL);
            setExifAttribute(oldExif, newExif, ExifInterface.TAG_DATETIME_ORIGINAL);
            setExifAttribute(oldExif, newExif, ExifInterface.TAG_DATETIME_DIGITIZED);
            setExifAttribute(oldExif, newExif, ExifInterface.TAG_ORIENTATION);
            // setAttribute only changes the in-memory copy, and nothing reaches destFilePath until
            // this call, so it must stay after every tag is set.
            newExif.saveAttributes();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Skipping a null value keeps whatever the destination already holds for that tag.
     */
    public static void setExifAttribute(ExifInterface oldExif, ExifInterface newExif, String key) {
        String attributeValue = oldExif.getAttribute(key);
        if (attributeValue != null) {
            newExif.setAttribute(key, attributeValue);
        }
    }
}
