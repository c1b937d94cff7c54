/*
 * Reads the cached device position as text with a caller fallback, checks a latitude/longitude
 * pair, and measures distances in kilometres, either along the sphere or by a flat degree
 * approximation.
 */
package ctrip.android.destination.view.util;

import ctrip.android.destination.library.utils.location.LocationManager;
import ctrip.android.destination.library.utils.location.latlng.LatLng;

public class DistanceHelper {

    private static double EARTH_RADIUS = 6378.137;

    public static final String getLatitude(String defaultVal) {
        String result = defaultVal;
        double d = LocationManager.getCachedLatitude();
        // When the cached latitude equals -360, defaultVal is returned unchanged; any other value
        // is returned as Double.toString text.
        if (d != -360) {
            result = Double.toString(d);
        }
        return result;
    }


    public static final String getLongitude(String defaultVal) {
        String result = defaultVal;
        double d = LocationManager.getCachedLongitude();
        if (d != -360) {
            result = Double.toString(d);
        }
        return result;
    }

    public static boolean isValidLocation(Double lat, Double lng) {
        boolean result = false;
        if (lat != null && lng != null) {
            try {
                // LatLng.isValid takes longitude first, so the pair is passed in the reverse of
                // this method's order; a null lat or lng yields false without calling it.
                result = LatLng.isValid(lng, lat);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 计算地球上任意两点(经纬度)距离（单位KM）
     *
     * @param lat1 lat1
     * @param lng1 lng1
     * @param lat2 lat2
     * @param lng2 lng2
     * @return 距离（单位KM）
     */
    public static double getDistanceByEarth(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Haversine step: with lat1=1, lat2=0 and equal longitudes, a is 0.017453 rad and s
        // becomes 0.017453, which times the radius gives about 111.32 km.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2)
                                                   * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        return s;
    }


    /**
     * getDistance
     *
     * @param lat1 lat1
     * @param lng1 lng1
     * @param lat2 lat2
     * @param lng2 lng2
     * @return distance
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Treats degrees as flat coordinates at 110 km each, e.g. (0,0) to (3,4) gives sqrt(25)=5,
        // so 550 km.
        double distance = Math.sqrt(Math.pow(lat1 - lat2, 2) + Math.pow(lng1 - lng2, 2));
        distance *= 110;
        return distance;
    }
}
