/* Host stand-in: the host map's current properties (center and zoom level). */
package ctrip.android.map.model;

import ctrip.android.map.CtripMapLatLng;

public class CMapProperty {
    public CtripMapLatLng centerLatLng;
    public double zoomLevel;
    /** Metres across the map's width on screen. */
    public double screenRadius;

    public CtripMapLatLng getCenterLatLng() {
        return centerLatLng;
    }

    public double getZoomLevel() {
        return zoomLevel;
    }
}
