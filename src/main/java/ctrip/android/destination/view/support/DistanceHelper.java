/*
 * Reads the cached position through CityModelHelper, where -360 in either coordinate means none is
 * cached, and measures great-circle distances from it. The from-here methods check isLocated first
 * and return -1 when there is no fix or a target string is empty, while getCurrentLocation throws
 * instead. getDistance applies the haversine formula and returns kilometres truncated to whole
 * metres, which formatDistanceForPoi turns into display text.
 */
package ctrip.android.destination.view.support;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import ctrip.android.location.CTGeoAddress;

import java.text.DecimalFormat;

/**
 * 距离计算工具类
 */
public class DistanceHelper {

    public static final CharSequence getLocationText() {
        // With no cached address, the text is the cached longitude and then the latitude, joined
        // by a comma, for example "121.5,31.2".
        CTGeoAddress address = CityModelHelper.getCacheAddress();
        return address != null ?
                address.formattedAddress : TextUtils.concat("" + CityModelHelper.getCachedLongitude(), ",",
                "" + CityModelHelper.getCachedLatitude()).toString();
    }

    /**
     * @return 当前纬度，无缓存坐标（-360）时返回默认值
     */
    public static final String getLatitude(final String defaultLatitude) {
        final double lat = CityModelHelper.getCachedLatitude();
        if (lat != -360) {
            return Double.toString(lat);
        }

        return defaultLatitude;
    }

    /**
     * @return 当前经度，无缓存坐标（-360）时返回默认值
     */
    public static final String getLongitude(final String defaultLongitude) {
        final double lon = CityModelHelper.getCachedLongitude();
        if (lon != -360) {
            return Double.toString(lon);
        }
        return defaultLongitude;
    }

    public static boolean hasLonLat() {
        double lat = CityModelHelper.getCachedLatitude();
        double lon = CityModelHelper.getCachedLongitude();
        return (lat != -360) && (lon != -360);
    }

    /**
     * @return 当前经纬度
     */
    public static Pair<Double, Double> getCurrentLocation() {
        if (!isLocated()) {
            // Callers must check isLocated first, as getDistanceFromHere does.
            throw new RuntimeException("not located before get lon lat");
        }
        double lat = CityModelHelper.getCachedLatitude();
        double lon = CityModelHelper.getCachedLongitude();
        return Pair.create(lat, lon);
    }

    public static boolean isLocated() {
        return CityModelHelper.isLocationCacheAvailable();
    }

    /**
     * 计算当前位置到目标点的距离，未定位时返回 -1
     *
     * @param to 目标纬度,目标经度
     */
    public static double getDistanceFromHere(Pair<Double, Double> to) {
        if (!isLocated()) {
            return -1;
        }
        return getDistance(getCurrentLocation(), to);
    }

    /**
     * 计算当前位置到目标点的距离，参数为空时返回 -1
     *
     * @param stLatitude  目标纬度
     * @param stLongitude 目标经度
     */
    public static double getDistanceFromHere(String stLatitude, String stLongitude) {
        if (TextUtils.isEmpty(stLongitude) || TextUtils.isEmpty(stLatitude)) {
            return -1;
        }
        // Non-numeric text makes Double.valueOf throw NumberFormatException, which is not caught
        // here.
        return getDistanceFromHere(new Pair<>(Double.valueOf(stLatitude), Double.valueOf(stLongitude)));
    }

    public static double getDistance(Pair<Double, Double> from, Pair<Double, Double> to) {
        // 纬度,经度
        return DistanceHelper.getDistance(from.first, from.second, to.first, to.second);
    }

    /**
     * 球面距离，单位公里
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // This is the Earth radius in metres, so s * R is in metres.
        final double R = 6378137.0;

        lat1 = toRadians(lat1);
        lat2 = toRadians(lat2);
        lng2 = toRadians(lng2);
        lng1 = toRadians(lng1);

        double s = 0;

        double a = lat1 - lat2;
        double b = lng1 - lng2;

        s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(b / 2), 2)));
        // Scale, round and cast to long, then integer-divide by 10000, which keeps whole metres:
        // 1234.56789 m gives 12345679, then 1234, returned as 1.234 km.
        s = s * R * 10000;
        s = Math.round(s);
        s = (long) s / 10000;
        return s / 1000;
    }

    private static double toRadians(double i) {
        // Uses its own pi literal rather than Math.toRadians.
        final double pi = 3.141592653589793;
        return pi * i / 180;
    }

    @SuppressLint("DefaultLocale")
    public static String formatDistanceForPoi(double distance) {

        // A negative value means no distance, such as the -1 from getDistanceFromHere; otherwise
        // 12.34 km shows as "12.3公里".
        if (distance < 0) {
            return "";
        } else if (distance < 0.1) {
            return "<100米";
        } else if (distance > 300) {
            return ">300公里";
        }
        return String.format("%s公里", new DecimalFormat("#######0.0").format(distance));
    }

    public static boolean isValidLocation(Double lon, Double lat) {
        if (lon == null || lat == null) {
            return false;
        }
        try {
            // Null coordinates are rejected first, and a NumberFormatException from the check also
            // yields false.
            return CityModelHelper.isAvailableCoordinate(lon, lat);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }
}
