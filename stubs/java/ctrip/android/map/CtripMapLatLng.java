/* Host stand-in: the host map's coordinate, a latitude and longitude in a given coordinate system (an unknown
   system is read as GCJ-02 when converted). */
package ctrip.android.map;

import com.baidu.mapapi.model.LatLng;

import ctrip.geo.convert.ConvertResult;
import ctrip.geo.convert.GeoConvert;
import ctrip.geo.convert.GeoType;

public class CtripMapLatLng {
    private GeoType coordinateType = GeoType.UNKNOWN;
    private double latitude;
    private double longitude;

    public CtripMapLatLng() {
    }

    public CtripMapLatLng(double latitude, double longitude) {
        this(GeoType.UNKNOWN, latitude, longitude);
    }

    public CtripMapLatLng(GeoType coordinateType, double latitude, double longitude) {
        this.coordinateType = coordinateType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setCoordinateType(GeoType coordinateType) {
        this.coordinateType = coordinateType;
    }

    public void setLatLng(double latitude, double longitude) {
        setLatitude(latitude);
        setLongitude(longitude);
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** This point as a Baidu (BD-09) point, converted from its own system. */
    public LatLng convertBD02LatLng() {
        if (coordinateType == GeoType.BD09) {
            return new LatLng(latitude, longitude);
        }
        ConvertResult result = GeoConvert.convertByGeoPoint(latitude, longitude,
                coordinateType == GeoType.UNKNOWN ? GeoType.GCJ02 : coordinateType, GeoType.BD09);
        return result.geoPoint == null ? new LatLng(latitude, longitude)
                : new LatLng(result.geoPoint.latitude, result.geoPoint.longitude);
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

    @Override
    public String toString() {
        return latitude + "," + longitude + "," + coordinateType;
    }
}
