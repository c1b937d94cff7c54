/* Host stand-in: the host map's "my location" component: it centers the map on the place the host
   location stand-in reports (setting host.location); with no place it does nothing. */
package ctrip.android.map;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.geo.convert.GeoType;

public class CMapLocation {
    private final CtripUnitedMapView mapView;

    private ctrip.android.map.baidu.CBaiduMapView baiduMapView;

    /** The "my location" button of a host Baidu map page. */
    public CMapLocation(ctrip.android.map.baidu.CBaiduMapView baiduMapView) {
        this((CtripUnitedMapView) null);
        this.baiduMapView = baiduMapView;
    }

    /** The "my location" button of a host Google map page. */
    public CMapLocation(ctrip.android.map.google.CGoogleMapView googleMapView) {
        this((CtripUnitedMapView) null);
    }

    /** A tap on the button: the map moves to the user's place. */
    public void onClick(android.view.View view) {
        performMyLocation();
    }

    public void remove() {
    }

    CMapLocation(CtripUnitedMapView mapView) {
        this.mapView = mapView;
    }

    public CtripMapLatLng getUserLocation() {
        CTCoordinate2D c = CTLocationUtil.getCachedCoordinate();
        return c == null ? null : new CtripMapLatLng(GeoType.GCJ02, c.latitude, c.longitude);
    }

    public void performMyLocation() {
        CtripMapLatLng location = getUserLocation();
        if (location != null && mapView != null) {
            mapView.setMapCenter(location);
        } else if (location != null && baiduMapView != null) {
            baiduMapView.getBaiduMap().animateMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLng(location.convertBD02LatLng()));
        }
    }
}
