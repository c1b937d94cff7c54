/* Host stand-in: the host map's "my location" component: it centers the map on the place the host
   location stand-in reports (setting host.location); with no place it does nothing. */
package ctrip.android.map;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.geo.convert.GeoType;

public class CMapLocation {
    private final CtripUnitedMapView mapView;

    CMapLocation(CtripUnitedMapView mapView) {
        this.mapView = mapView;
    }

    public CtripMapLatLng getUserLocation() {
        CTCoordinate2D c = CTLocationUtil.getCachedCoordinate();
        return c == null ? null : new CtripMapLatLng(GeoType.GCJ02, c.latitude, c.longitude);
    }

    public void performMyLocation() {
        CtripMapLatLng location = getUserLocation();
        if (location != null) {
            mapView.setMapCenter(location);
        }
    }
}
