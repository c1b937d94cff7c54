/* Host stand-in: the host map's rectangle of coordinates, its south-west and north-east corners. */
package ctrip.android.map;

public class CtripMapLatLngBounds {
    private CtripMapLatLng southwest;
    private CtripMapLatLng northeast;

    public CtripMapLatLng getSouthwest() {
        return southwest;
    }

    public CtripMapLatLng getNortheast() {
        return northeast;
    }
}
