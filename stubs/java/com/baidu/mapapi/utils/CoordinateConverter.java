/* Vendor stand-in (Baidu map SDK): converts a GPS (WGS-84) or COMMON (GCJ-02) point to BD-09. */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import ctrip.geo.convert.GeoConvert;

public class CoordinateConverter {
    public enum CoordType {GPS, COMMON}

    private CoordType from = CoordType.GPS;
    private LatLng coord;

    public CoordinateConverter from(CoordType from) {
        this.from = from;
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    public LatLng convert() {
        if (coord == null) return null;
        double[] p = {coord.latitude, coord.longitude};
        if (from == CoordType.GPS) {
            p = GeoConvert.wgs84ToGcj02(p[0], p[1]);
        }
        p = GeoConvert.gcj02ToBd09(p[0], p[1]);
        return new LatLng(p[0], p[1]);
    }
}
