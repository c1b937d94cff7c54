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

    /** The photo's tags after readExifData: GPS rationals and their N/S, E/W refs, and its size. */
    public String gpsLatitude;
    public String gpsLatitudeRef;
    public String gpsLongitude;
    public String gpsLongitudeRef;
    public String heigh;
    public String width;
    private ExifInterface exif;

    /** Opens the photo's tags; throws when the file cannot be read. */
    public void createInFile(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    public void readExifData() {
        gpsLatitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
        gpsLatitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
        gpsLongitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
        gpsLongitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
        heigh = exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
        width = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
    }

    /** Rationals "deg/1,min/1,sec/1000" as signed degrees (negative for S and W); 0 when unreadable. */
    public float convertRationalLatLonToFloat(String rational, String ref) {
        try {
            String[] parts = rational.split(",");
            double degrees = 0;
            for (int i = 0; i < parts.length && i < 3; i++) {
                String[] fraction = parts[i].trim().split("/");
                degrees += Double.parseDouble(fraction[0]) / Double.parseDouble(fraction[1]) / Math.pow(60, i);
            }
            return (float) ("S".equals(ref) || "W".equals(ref) ? -degrees : degrees);
        } catch (RuntimeException e) {
            return 0f;
        }
    }
}
