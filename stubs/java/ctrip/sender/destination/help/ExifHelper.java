/* Host stand-in: the host's EXIF helper, over android.media.ExifInterface. */
package ctrip.sender.destination.help;

import android.media.ExifInterface;

import java.io.IOException;

public class ExifHelper {

    /**
     * Writes the coordinate into the photo's GPS tags; a coordinate off the globe (the "unknown"
     * -360) writes nothing. Throws when the file cannot be read or written.
     */
    public static void saveLatLngIntoExif(String path, double latitude, double longitude) throws IOException {
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
            return;
        }
        ExifInterface exif = new ExifInterface(path);
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toRational(latitude));
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude >= 0 ? "N" : "S");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toRational(longitude));
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude >= 0 ? "E" : "W");
        exif.saveAttributes();
    }

    /** Degrees as EXIF rationals "deg/1,min/1,milliseconds/1000". */
    private static String toRational(double degrees) {
        long millis = Math.round(Math.abs(degrees) * 3600000);
        return millis / 3600000 + "/1," + millis / 60000 % 60 + "/1," + millis % 60000 + "/1000";
    }
}
