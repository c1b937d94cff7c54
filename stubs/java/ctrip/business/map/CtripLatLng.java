/* Host stand-in: the host map's coordinate with its system, as the older map package names it. */
package ctrip.business.map;

public class CtripLatLng {
    public enum CTLatLngType {COMMON, BAIDU, GPS}

    public double latitude;
    public double longitude;
    public CTLatLngType mCTLatLngType = CTLatLngType.COMMON;

    public CtripLatLng(double latitude, double longitude, CTLatLngType type) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.mCTLatLngType = type;
    }
}
