/* Host stand-in: conversions between the host's coordinates and the Baidu map's (ctrip.geo.convert.GeoConvert). */
package ctrip.base.logical.util.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import ctrip.geo.convert.GeoConvert;

public class CtripBaiduMapUtil {

    /** A host coordinate of any system as a BD-09 point. */
    public static LatLng convertCtripLatLngToBaidu(CtripLatLng latLng) {
        if (latLng == null) {
            return null;
        }
        double[] p = {latLng.latitude, latLng.longitude};
        if (latLng.mCTLatLngType == CtripLatLng.CTLatLngType.BAIDU) {
            return new LatLng(p[0], p[1]);
        }
        if (latLng.mCTLatLngType == CtripLatLng.CTLatLngType.GPS) {
            p = GeoConvert.wgs84ToGcj02(p[0], p[1]);
        }
        p = GeoConvert.gcj02ToBd09(p[0], p[1]);
        return new LatLng(p[0], p[1]);
    }

    /** A GCJ-02 host coordinate as a BD-09 point. */
    public static LatLng convertAmapToBaidu(CtripLatLng latLng) {
        if (latLng == null) {
            return null;
        }
        double[] p = GeoConvert.gcj02ToBd09(latLng.latitude, latLng.longitude);
        return new LatLng(p[0], p[1]);
    }

    /** A GCJ-02 point as a BD-09 host coordinate. */
    public static CtripLatLng convertAmapDoubleLatLngToBaidu(double latitude, double longitude) {
        double[] p = GeoConvert.gcj02ToBd09(latitude, longitude);
        return new CtripLatLng(p[0], p[1], CtripLatLng.CTLatLngType.BAIDU);
    }

    /** A BD-09 point as a GCJ-02 host coordinate. */
    public static CtripLatLng convertBaiduToAmap(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        double[] p = GeoConvert.bd09ToGcj02(latLng.latitude, latLng.longitude);
        return new CtripLatLng(p[0], p[1], CtripLatLng.CTLatLngType.COMMON);
    }

    /** Metres between two host coordinates. */
    public static double getDistance(CtripLatLng a, CtripLatLng b) {
        return DistanceUtil.getDistance(convertCtripLatLngToBaidu(a), convertCtripLatLngToBaidu(b));
    }
}
