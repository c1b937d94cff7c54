/* Host stand-in: the host's Baidu map screen. Once the base's onCreate has run the screen's initObjects()
   and initView(), the map view the screen put in mMapView (or the one of mMapFragment) becomes mBaiduMap, and its load, marker
   taps, map taps and moves come back to the hooks below. Markers, lines and info windows go onto that map;
   a route is a straight line between its ends, reported back with its length and an estimate of its time. */
package ctrip.base.logical.util.map;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapFragment;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CtripBaiduMapBaseActivity extends CtripBaseMapActivity implements BaiduMap.OnMapLoadedCallback,
        BaiduMap.OnMarkerClickListener, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMapClickListener {
    /** Walking and driving speeds (metres a second) that a route's time is estimated with. */
    private static final double WALKING_SPEED = 1.2;
    private static final double DRIVING_SPEED = 8.0;

    protected MapFragment mMapFragment;
    protected MapView mMapView;
    protected BaiduMap mBaiduMap;
    protected CtripBaiduMapParamModel mMapProperties;
    private Overlay routeOverlay;
    private boolean infoWindowShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mMapView == null && mMapFragment != null) {
            mMapView = mMapFragment.getMapView();
        }
        if (mMapView != null) {
            mBaiduMap = mMapView.getMap();
            mBaiduMap.setOnMapLoadedCallback(this);
            mBaiduMap.setOnMarkerClickListener(this);
            mBaiduMap.setOnMapStatusChangeListener(this);
            mBaiduMap.setOnMapClickListener(this);
        }
    }

    @Override
    public void onMapLoaded() {
    }

    /** Puts mMapProperties (centre, zoom, gestures, controls) on the map. */
    public void setAllProperties() {
        if (mBaiduMap == null || mMapProperties == null) {
            return;
        }
        CtripBaiduMapParamModel p = mMapProperties;
        if (p.mTargetLatitude != 0 || p.mTargetLongitude != 0) {
            setMapCenter(new CtripLatLng(p.mTargetLatitude, p.mTargetLongitude, CtripLatLng.CTLatLngType.COMMON), p.mZoom);
        } else {
            setMapZoom(p.mZoom);
        }
        setZoomGestureEnable(p.mNeedZoomGestures);
        setScrollGesturesEnable(p.mNeedScrollGestures);
        setRotateGesturesEnable(p.mNeedRotateGestures);
        setOverlookGesturesEnable(p.mNeedOverlookGestures);
        setCompassEnable(p.mNeedCompass);
        setMapPoiEnable(p.mNeedMapPoi);
        showZoomControls(p.mShowZoomControls);
        showScaleControl(p.mShowScale);
    }

    public void setZoomGestureEnable(boolean enable) {
        if (mBaiduMap != null) mBaiduMap.getUiSettings().setZoomGesturesEnabled(enable);
    }

    public void setScrollGesturesEnable(boolean enable) {
        if (mBaiduMap != null) mBaiduMap.getUiSettings().setScrollGesturesEnabled(enable);
    }

    public void setRotateGesturesEnable(boolean enable) {
        if (mBaiduMap != null) mBaiduMap.getUiSettings().setRotateGesturesEnabled(enable);
    }

    public void setOverlookGesturesEnable(boolean enable) {
        if (mBaiduMap != null) mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(enable);
    }

    public void setCompassEnable(boolean enable) {
        if (mBaiduMap != null) mBaiduMap.getUiSettings().setCompassEnabled(enable);
    }

    public void setMapPoiEnable(boolean enable) {
        if (mBaiduMap != null) mBaiduMap.showMapPoi(enable);
    }

    public void showZoomControls(boolean show) {
        if (mMapView != null) mMapView.showZoomControls(show);
    }

    public void showScaleControl(boolean show) {
        if (mMapView != null) mMapView.showScaleControl(show);
    }

    public void setMapZoom(float level) {
        if (mBaiduMap != null) mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(level));
    }

    public float getMapZoomLevel() {
        return mBaiduMap == null ? 0 : mBaiduMap.getMapStatus().zoom;
    }

    public float getMapMinZoomLevel() {
        return mBaiduMap == null ? 4f : mBaiduMap.getMinZoomLevel();
    }

    public float getMapMaxZoomLevel() {
        return mBaiduMap == null ? 21f : mBaiduMap.getMaxZoomLevel();
    }

    public void setMapCenter(CtripLatLng center) {
        if (mBaiduMap != null && center != null) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(CtripBaiduMapUtil.convertCtripLatLngToBaidu(center)));
        }
    }

    public void setMapCenter(CtripLatLng center, float zoom) {
        if (mBaiduMap != null && center != null) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(CtripBaiduMapUtil.convertCtripLatLngToBaidu(center), zoom));
        }
    }

    /** The map's centre, in BD-09. */
    public CtripLatLng getMapCenter() {
        if (mBaiduMap == null) {
            return null;
        }
        LatLng target = mBaiduMap.getMapStatus().target;
        return new CtripLatLng(target.latitude, target.longitude, CtripLatLng.CTLatLngType.BAIDU);
    }

    /** Metres from the map's centre to the top left corner of the view. */
    public float getMapScreenRadius() {
        if (mBaiduMap == null) {
            return 0;
        }
        LatLng corner = mBaiduMap.getProjection().fromScreenLocation(new android.graphics.Point(0, 0));
        return (float) DistanceUtil.getDistance(mBaiduMap.getMapStatus().target, corner);
    }

    public void autoZoomToSpan(CtripLatLng[] points) {
        if (points == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (CtripLatLng point : points) {
            builder.include(CtripBaiduMapUtil.convertCtripLatLngToBaidu(point));
        }
        autoZoomToSpan(builder.build(), true);
    }

    public void autoZoomToSpan(LatLngBounds bounds, boolean animate) {
        if (mBaiduMap == null || bounds == null) {
            return;
        }
        if (animate) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        } else {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        }
    }

    /** Zooms so that a circle of the radius (metres) round the centre fills the view's shorter side. */
    public void autoZoomByRadium(float radius) {
        if (mBaiduMap == null || radius <= 0) {
            return;
        }
        LatLng center = mBaiduMap.getMapStatus().target;
        double dLat = radius / 111320.0;
        double dLon = radius / (111320.0 * Math.cos(Math.toRadians(center.latitude)));
        autoZoomToSpan(new LatLngBounds.Builder().include(new LatLng(center.latitude + dLat, center.longitude + dLon))
                .include(new LatLng(center.latitude - dLat, center.longitude - dLon)).build(), true);
    }

    public CtripMarker addNormalMarkerByAnchor(CtripLatLng position, int iconResId, float anchorX, float anchorY,
            Bundle extraInfo) {
        return addMarker(position, BitmapDescriptorFactory.fromResource(iconResId), anchorX, anchorY, extraInfo);
    }

    public CtripMarker addSpecialMarkerByAnchor(CtripLatLng position, View icon, float anchorX, float anchorY,
            Bundle extraInfo) {
        return addMarker(position, BitmapDescriptorFactory.fromView(icon), anchorX, anchorY, extraInfo);
    }

    private CtripMarker addMarker(CtripLatLng position, BitmapDescriptor icon, float anchorX, float anchorY,
            Bundle extraInfo) {
        if (mBaiduMap == null || position == null) {
            return null;
        }
        MarkerOptions options = new MarkerOptions().position(CtripBaiduMapUtil.convertCtripLatLngToBaidu(position))
                .icon(icon).anchor(anchorX, anchorY);
        if (extraInfo != null) {
            options.extraInfo(extraInfo);
        }
        return new CtripMarker((Marker) mBaiduMap.addOverlay(options));
    }

    public void addPolyLineOverlay(List<CtripLatLng> points, int color, boolean dotted, int width, Bundle extraInfo) {
        if (mBaiduMap == null || points == null || points.size() < 2) {
            return;
        }
        List<LatLng> line = new ArrayList<>();
        for (CtripLatLng point : points) {
            line.add(CtripBaiduMapUtil.convertCtripLatLngToBaidu(point));
        }
        mBaiduMap.addOverlay(new PolylineOptions().points(line).color(color).dottedLine(dotted).width(width)
                .extraInfo(extraInfo));
    }

    public void addInfoWindow(View view, CtripLatLng position, int yOffset, InfoWindow.OnInfoWindowClickListener listener) {
        if (mBaiduMap == null || view == null || position == null) {
            return;
        }
        mBaiduMap.showInfoWindow(new InfoWindow(view, CtripBaiduMapUtil.convertCtripLatLngToBaidu(position), yOffset, listener));
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void hideInfoWindow() {
        if (mBaiduMap != null) {
            mBaiduMap.hideInfoWindow();
        }
        infoWindowShown = false;
    }

    public void clearAllOverlaysAndInfoWindow() {
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        routeOverlay = null;
        infoWindowShown = false;
    }

    public void addDrivingRoute(CtripLatLng from, CtripLatLng to) {
        addRoute(from, to, false);
    }

    public void addWalkingRoute(CtripLatLng from, CtripLatLng to) {
        addRoute(from, to, true);
    }

    private void addRoute(CtripLatLng from, CtripLatLng to, boolean walking) {
        clearRouteOverlay();
        if (mBaiduMap == null || from == null || to == null) {
            return;
        }
        LatLng start = CtripBaiduMapUtil.convertCtripLatLngToBaidu(from);
        LatLng end = CtripBaiduMapUtil.convertCtripLatLngToBaidu(to);
        routeOverlay = mBaiduMap.addOverlay(new PolylineOptions().points(Arrays.asList(start, end))
                .color(walking ? 0xff2a9d5c : 0xff3385ff).width(8));
        int length = (int) Math.round(DistanceUtil.getDistance(start, end));
        int time = (int) Math.round(length / (walking ? WALKING_SPEED : DRIVING_SPEED));
        if (walking) {
            onGetWalkingRouteResult(true, time, length);
        } else {
            onGetDrivingRouteResult(false, time, length);
        }
    }

    /** A walking route was found: its time in seconds and length in metres. */
    public void onGetWalkingRouteResult(boolean isWalkingRoute, int totalTime, int totalLength) {
    }

    /** A driving route was found: its time in seconds and length in metres. */
    public void onGetDrivingRouteResult(boolean isWalkingRoute, int totalTime, int totalLength) {
    }

    public void clearRouteOverlay() {
        if (routeOverlay != null) {
            routeOverlay.remove();
            routeOverlay = null;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        onMarkerClick(new CtripMarker(marker));
        return true;
    }

    public void onMarkerClick(CtripMarker marker) {
    }

    @Override
    public void onMapClick(LatLng point) {
        onMapClick(new CtripLatLng(point.latitude, point.longitude, CtripLatLng.CTLatLngType.BAIDU));
    }

    @Override
    public void onMapPoiClick(MapPoi poi) {
    }

    public void onMapClick(CtripLatLng point) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
        onMapStatusChangeStart();
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        onMapStatusChangeFinish();
    }

    public void onMapStatusChangeStart() {
    }

    public void onMapStatusChangeFinish() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) mMapView.onResume();
    }

    @Override
    protected void onPause() {
        if (mMapView != null) mMapView.onPause();
        super.onPause();
    }
}
