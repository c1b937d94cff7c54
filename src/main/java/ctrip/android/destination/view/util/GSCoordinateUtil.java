/*
 * Converts a BD-09 point to GCJ-02 for the map screens, taking and returning longitude first.
 */
package ctrip.android.destination.view.util;

import ctrip.geo.convert.GeoConvert;

/** Coordinate conversions the map screens need, longitude first as their callers pass and read them. */
public class GSCoordinateUtil {
    /** A BD-09 point as GCJ-02: {longitude, latitude}. */
    public static double[] BD09ToGCJ02(double lon, double lat) {
        // The converter is called latitude first, and its two values are swapped so the result
        // puts longitude first.
        double[] gcj = GeoConvert.bd09ToGcj02(lat, lon);
        return new double[]{gcj[1], gcj[0]};
    }
}
