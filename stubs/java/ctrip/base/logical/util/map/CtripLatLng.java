/* Host stand-in: the host map's coordinate with its system: COMMON (GCJ-02), BAIDU (BD-09) or GPS (WGS-84). */
package ctrip.base.logical.util.map;

public class CtripLatLng {
    public enum CTLatLngType {COMMON, BAIDU, GPS}

    public double latitude;
    public double longitude;
    public CTLatLngType mCTLatLngType = CTLatLngType.COMMON;

    public CtripLatLng() {
    }

    public CtripLatLng(double latitude, double longitude, CTLatLngType type) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.mCTLatLngType = type;
    }

    @Override
    public String toString() {
        return mCTLatLngType + "(" + latitude + "," + longitude + ")";
    }
}
