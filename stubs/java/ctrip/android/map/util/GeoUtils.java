/* Host stand-in: the host map's coordinate checks. */
package ctrip.android.map.util;

public class GeoUtils {
    /** A latitude within ±90 and a longitude within ±180, not both 0. */
    public static boolean isValidLatLng(double latitude, double longitude) {
        return Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180 && !(latitude == 0 && longitude == 0);
    }
}
