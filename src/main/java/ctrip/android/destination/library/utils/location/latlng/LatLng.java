/*
 * A longitude/latitude pair that cannot change after construction, with an address and
 * coordinate-system tag that stay settable, and is Serializable so it can be passed whole. The
 * three isValid overloads share one range check: raw numbers, a null-tolerant object form, and an
 * instance form.
 */
package ctrip.android.destination.library.utils.location.latlng;

import java.io.Serializable;

/**
 * 经纬度（经度在前），带坐标系类型和地址。
 * The ordinal of Type is what requests send as coordType (1 = raw GPS, 2 = GCJ-02; 0 = not known).
 */
public class LatLng implements Serializable {

    public enum Type {
        UNKNOWN, WGS84, GCJ02
    }

    private final double longitude;
    private final double latitude;
    private String address;
    /**
     * No constructor sets the type, so every point starts UNKNOWN until setType is called.
     */
    private Type type = Type.UNKNOWN;

    public LatLng(double longitude, double latitude) {
        this(longitude, latitude, null);
    }

    public LatLng(double longitude, double latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    /**
     * Valid means inside the ranges of longitude and latitude and not the 0,0 that a failed fix
     * reports.
     */
    public static boolean isValid(double longitude, double latitude) {
        // Bounds are inclusive, so 180 and -90 pass. Only the exact pair 0,0 is rejected, so
        // 0,51.5 on the prime meridian stays valid. NaN fails every comparison and is invalid.
        return longitude >= -180 && longitude <= 180 && latitude >= -90 && latitude <= 90
                && !(longitude == 0 && latitude == 0);
    }

    public static boolean isValid(LatLng latLng) {
        return latLng != null && latLng.isValid();
    }

    public boolean isValid() {
        return isValid(longitude, latitude);
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // The address prints as "null" when none was given.
        return "LatLng[longitude=" + longitude + ", latitude=" + latitude + ", type=" + type + ", address=" + address + "]";
    }
}
