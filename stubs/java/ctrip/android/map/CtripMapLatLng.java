/* Host stand-in: the host map's coordinate, a latitude and longitude in a given coordinate system. */
package ctrip.android.map;

import ctrip.geo.convert.GeoType;

public class CtripMapLatLng {
    private GeoType coordinateType = GeoType.UNKNOWN;
    private double latitude;
    private double longitude;

    public CtripMapLatLng() {
    }

    public CtripMapLatLng(GeoType coordinateType, double latitude, double longitude) {
        this.coordinateType = coordinateType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GeoType getCoordinateType() {
        return coordinateType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
