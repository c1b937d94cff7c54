/*
 * Shows a map inside a FrameLayout, either as a Baidu MapView or as a WebView, chosen by
 * setUesGoogleMap. That method clears the container and builds a new view for the chosen mode.
 * Centering, zooming and adding markers are passed to the bound GSGlobalMapActivity, so
 * bindCtripBaiDuMapActivity must run before them; in WebView mode those calls do nothing or return
 * null or 0. Coordinates come in as Baidu LatLng and are wrapped as BAIDU-typed CtripLatLng. The
 * host must pass on onResume, onPause and onDestroy, and after onDestroy the Baidu view field is
 * null.
 */
package ctrip.android.destination.view.poi.list.globalmap;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import ctrip.base.logical.util.map.CtripBaiduMapUtil;
import ctrip.base.logical.util.map.CtripLatLng;
import ctrip.base.logical.util.map.CtripMarker;

import java.util.ArrayList;

public class GlobalMapView extends FrameLayout {

    /**
     * Null until bindCtripBaiDuMapActivity runs; every forwarding method below reads it without a
     * check.
     */
    private GSGlobalMapActivity mapActivity;
    /**
     * 标记是否使用google map
     */
    private boolean useGoogleMap = false;

    /**
     * setUesGoogleMap creates only the view for the chosen mode and leaves the other field as it
     * was.
     */
    private WebView googleMapView;//google map
    private MapView baiduMapView;//baidu map

    public GlobalMapView(Context context) {
        this(context, null);
    }

    public GlobalMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlobalMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every instance starts in Baidu mode, so baiduMapView already exists when
        // bindCtripBaiDuMapActivity reads it.
        setUesGoogleMap(false);
    }

    public void bindCtripBaiDuMapActivity(GSGlobalMapActivity mapActivity) {
        this.mapActivity = mapActivity;
        if (!useGoogleMap) {
            // The activity gets both the BaiduMap and its MapView only in Baidu mode; in WebView
            // mode it keeps just the activity reference.
            this.mapActivity.setBaiduMap(baiduMapView.getMap());
            mapActivity.setBaiduMapView(baiduMapView);
        }
    }

    /**
     * 是否使用google map（默认不使用）
     */
    public boolean isUesGoogleMap() {
        return useGoogleMap;
    }

    /**
     * 是否使用google map
     */
    public void setUesGoogleMap(boolean useGoogleMap) {
        // Clearing first keeps a single map view in the container; calling again with the same
        // mode replaces the view with a fresh one.
        removeAllViews();
        this.useGoogleMap = useGoogleMap;
        if (this.useGoogleMap) {
            googleMapView = new WebView(getContext());
            googleMapView.setClickable(true);
            addView(googleMapView);
        } else {
            baiduMapView = new MapView(getContext());
            baiduMapView.setClickable(true);
            baiduMapView.showScaleControl(false);
            baiduMapView.showZoomControls(false);
            // Plain map with the traffic and heat layers off and the scale and zoom controls
            // hidden.
            baiduMapView.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMapView.getMap().setTrafficEnabled(false);
            baiduMapView.getMap().setBaiduHeatMapEnabled(false);
            addView(baiduMapView);
        }
    }

    public LatLng getBaiduMapCenter() {
        CtripLatLng ctripLatLng = mapActivity.getMapCenter();
        // A COMMON center is rebuilt and converted to Baidu coordinates, a BAIDU center is
        // returned as it is, and any other type gives null.
        if (ctripLatLng.mCTLatLngType.equals(CtripLatLng.CTLatLngType.COMMON)) {
            return convertAmapToBaidu(new CtripLatLng(ctripLatLng.latitude, ctripLatLng.longitude, CtripLatLng.CTLatLngType.COMMON));
        } else if (ctripLatLng.mCTLatLngType.equals(CtripLatLng.CTLatLngType.BAIDU)) {
            return new LatLng(ctripLatLng.latitude, ctripLatLng.longitude);
        }
        return null;
    }

    public void setMapCenter(LatLng latLng) {
        // The given point is taken to be in Baidu coordinates already.
        mapActivity.setMapCenter(new CtripLatLng(latLng.latitude, latLng.longitude, CtripLatLng.CTLatLngType.BAIDU));
    }

    public void setMapCenter(LatLng latLng, float zoom) {
        mapActivity.setMapCenter(new CtripLatLng(latLng.latitude, latLng.longitude, CtripLatLng.CTLatLngType.BAIDU), zoom);
    }

    public MapView getBaiDuMapView() {
        return baiduMapView;
    }

    /**
     * 自动缩放到合适的地图级别，以包含给定的坐标
     */
    public void autoZoomToSpan(CtripLatLng lat1, CtripLatLng lat2) {
        if (!useGoogleMap) {
            // Wraps the two points in an array so the call matches the varargs overload.
            mapActivity.autoZoomToSpan(new CtripLatLng[]{lat1, lat2});
        }
    }

    /**
     * 自动缩放到合适的地图级别，以包含给定的所有坐标
     */
    public void autoZoomToSpan(CtripLatLng... ctLatLngs) {
        if (!useGoogleMap) {
            mapActivity.autoZoomToSpan(ctLatLngs);
        }
    }

    /**
     * 自动缩放到合适的地图级别，以包含给定的坐标
     */
    public void autoZoomToSpan(LatLngBounds bounds) {
        if (!useGoogleMap) {
            mapActivity.autoZoomToSpan(bounds, true);
        }
    }

    public void autoZoomByRadium(float mapRadium) {
        if (!useGoogleMap) {
            mapActivity.autoZoomByRadium(mapRadium);
        }
    }

    public float getMapZoomLevel() {
        // WebView mode reports zoom level 0.
        float startZoomLevel = 0;
        if (useGoogleMap) {
            startZoomLevel = 0;
        } else {
            startZoomLevel = mapActivity.getMapZoomLevel();
        }
        return startZoomLevel;
    }

    public void setMapZoom(float startZoomLevel) {
        if (!useGoogleMap) {
            mapActivity.setMapZoom(startZoomLevel);
        }
    }

    public CtripMarker addMarker(LatLng latLng, int iconResid, Bundle extraInfo) {
        // Default anchor (0.5, 0.9) places the point at the horizontal middle of the icon, near
        // its bottom edge.
        return addMarker(latLng, iconResid, 0.5f, 0.9f, extraInfo);
    }

    public CtripMarker addMarker(LatLng latLng, View icon, Bundle extraInfo) {
        return addMarker(latLng, icon, 0.5f, 0.9f, extraInfo);
    }

    public CtripMarker addMarker(LatLng latLng, int iconResid, float achorX, float achorY, Bundle extraInfo) {
        // Resource icons go to addNormalMarkerByAnchor and View icons go to
        // addSpecialMarkerByAnchor; both return null in WebView mode.
        return useGoogleMap ? null : mapActivity.addNormalMarkerByAnchor(new CtripLatLng(latLng.latitude, latLng.longitude, CtripLatLng.CTLatLngType.BAIDU), iconResid, achorX, achorY, extraInfo);
    }

    public CtripMarker addMarker(LatLng latLng, View icon, float achorX, float achorY, Bundle extraInfo) {
        return useGoogleMap ? null : mapActivity.addSpecialMarkerByAnchor(new CtripLatLng(latLng.latitude, latLng.longitude, CtripLatLng.CTLatLngType.BAIDU), icon, achorX, achorY, extraInfo);
    }

    /**
     * Radius is the distance from the map center to the screen point at half the display width on
     * the top edge. For example, a width of 1080 gives the point (540, 0). Both points are
     * converted to COMMON coordinates before getDistance. Any exception is printed and the result
     * stays 0, which is also the result in WebView mode.
     */
    public float getMapScreenRadius() {
        float radius = 0;
        if (!useGoogleMap) {
            try {
                CtripLatLng center = CtripBaiduMapUtil.convertBaiduToAmap(baiduMapView.getMap().getMapStatus().target);
                int width = getResources().getDisplayMetrics().widthPixels;
                Point left = new Point(width / 2, 0);
                LatLng latLng = baiduMapView.getMap().getProjection().fromScreenLocation(left);
                CtripLatLng leftLatLng = CtripBaiduMapUtil.convertBaiduToAmap(latLng);
                radius = (float) CtripBaiduMapUtil.getDistance(center, leftLatLng);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return radius;
    }

    /**
     * Changes the given list in place and returns it. Markers outside the visible bounds are
     * removed from the map and from the list. A null or empty list, or null bounds in WebView
     * mode, comes back unchanged.
     */
    public ArrayList<Marker> removeMarkersOutScreen(ArrayList<Marker> markers) {
        // 移除视野外的marker
        if (markers != null && markers.size() > 0) {
            LatLngBounds bounds = getVisibleBounds();
            if (bounds != null) {
                // Collecting the outside markers first and removing them after the loop avoids
                // changing the list while it is iterated.
                ArrayList<Marker> outMarkers = new ArrayList<>();
                for (Marker marker : markers) {
                    if (!bounds.contains(marker.getPosition())) {
                        marker.remove();
                        outMarkers.add(marker);
                    }
                }

                markers.removeAll(outMarkers);
            }
        }
        return markers;
    }

    public LatLngBounds getVisibleBounds() {
        // Bounds come from the map's current status, so they follow the latest pan and zoom.
        return useGoogleMap ? null : baiduMapView.getMap().getMapStatus().bound;
    }

    public static LatLng convertAmapToBaidu(CtripLatLng ctLatLng) {
        return CtripBaiduMapUtil.convertAmapToBaidu(ctLatLng);
    }

    public static CtripLatLng convertBaiduToAmap(LatLng baiduLatLng) {
        return CtripBaiduMapUtil.convertBaiduToAmap(baiduLatLng);
    }

    public final void onDestroy() {
        // Clears animation and overlays before destroying the MapView, then drops the reference;
        // no call that touches baiduMapView may follow.
        if (!isUesGoogleMap()) {
            baiduMapView.clearAnimation();
            baiduMapView.getMap().clear();
            baiduMapView.onDestroy();
            baiduMapView = null;
            Log.e("devlog", "mBaiDuMapView:onDestroy");
        }
    }

    /**
     * Passes the host's pause and resume to the MapView, which needs these lifecycle calls.
     */
    public final void onPause() {
        if (!isUesGoogleMap()) {
            baiduMapView.onPause();
            Log.e("devlog", "mBaiDuMapView:onPause");
        }
    }

    public final void onResume() {
        if (!isUesGoogleMap()) {
            baiduMapView.onResume();
            Log.e("devlog", "mBaiDuMapView:onResume");
        }
    }
}
