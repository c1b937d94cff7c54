/* Vendor stand-in (Baidu map SDK): conversion between GCJ-02 and BD-09 points (ctrip.geo.convert.GeoConvert). */
package com.baidu.mapsdkplatform.comapi.util;

import com.baidu.mapapi.model.LatLng;

import ctrip.geo.convert.GeoConvert;

public class CoordTrans {
    public static LatLng gcjToBaidu(LatLng gcj) {
        if (gcj == null) return null;
        double[] p = GeoConvert.gcj02ToBd09(gcj.latitude, gcj.longitude);
        return new LatLng(p[0], p[1]);
    }

    public static LatLng baiduToGcj(LatLng bd) {
        if (bd == null) return null;
        double[] p = GeoConvert.bd09ToGcj02(bd.latitude, bd.longitude);
        return new LatLng(p[0], p[1]);
    }
}
