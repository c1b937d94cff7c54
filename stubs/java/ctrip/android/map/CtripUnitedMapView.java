/* Host stand-in: the host's map view that picks its SDK (Baidu here) and holds it. Markers are Baidu marker
   overlays, lines Baidu polylines; polygons (which the Baidu stand-in lacks) are kept in a list. Everything
   set can be read back (getMarkers, getPolygons, the Baidu map's overlays and status). */
package ctrip.android.map;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import ctrip.android.map.baidu.CBaiduMapView;
import ctrip.android.map.model.CMapProperty;
import ctrip.geo.convert.GeoType;

public class CtripUnitedMapView extends FrameLayout {
    /** A polygon drawn on the map: its id (or null), points and colours. */
    public static class Polygon {
        public final String id;
        public final List<CtripMapLatLng> points;
        public final int strokeColor;
        public final int strokeWidth;
        public final int fillColor;

        Polygon(String id, List<CtripMapLatLng> points, int strokeColor, int strokeWidth, int fillColor) {
            this.id = id;
            this.points = points;
            this.strokeColor = strokeColor;
            this.strokeWidth = strokeWidth;
            this.fillColor = fillColor;
        }
    }

    private final CBaiduMapView mapView;
    private final CMapLocation mapLocation = new CMapLocation(this);
    private final List<CMapMarker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<OnMapStatusChangeListener> statusListeners = new ArrayList<>();
    private OnMapTouchListener mapTouchListener;
    private boolean loaded;

    public CtripUnitedMapView(Context context) {
        this(context, null);
    }

    public CtripUnitedMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new CBaiduMapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        BaiduMap map = map();
        map.setOnMapLoadedCallback(() -> {
            loaded = true;
            for (OnMapStatusChangeListener l : new ArrayList<>(statusListeners)) {
                l.onMapLoaded();
            }
        });
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            private float zoomAtStart;

            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
                zoomAtStart = status.zoom;
                for (OnMapStatusChangeListener l : new ArrayList<>(statusListeners)) {
                    l.onMapStatusChangeStart(toStatus(status), reason == REASON_GESTURE
                            ? CMapStatusChangeType.CMAP_STATUS_CHANGE_USER_CONTROL : CMapStatusChangeType.CMAP_STATUS_CHANGE_API_CONTROL);
                }
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
                for (OnMapStatusChangeListener l : new ArrayList<>(statusListeners)) {
                    l.onMapStatusChanged(toStatus(status), CMapStatusChangeType.CMAP_STATUS_CHANGE_API_CONTROL);
                }
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                for (OnMapStatusChangeListener l : new ArrayList<>(statusListeners)) {
                    l.onMapStatusChangeFinish(toStatus(status));
                    l.onMapCenterChange(toLatLng(status.target));
                    if (status.zoom != zoomAtStart) {
                        l.onZoomChange(status.zoom);
                    }
                }
            }
        });
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                if (mapTouchListener != null) {
                    mapTouchListener.onMapTouch(toLatLng(point));
                }
            }

            @Override
            public void onMapPoiClick(com.baidu.mapapi.map.MapPoi poi) {
            }
        });
        map.setOnMarkerClickListener(marker -> {
            for (CMapMarker m : new ArrayList<>(markers)) {
                if (m.getOverlay() == marker) {
                    m.click();
                    return true;
                }
            }
            return false;
        });
    }

    private BaiduMap map() {
        return mapView.getBaiduMap();
    }

    private static CtripMapLatLng toLatLng(LatLng p) {
        return new CtripMapLatLng(GeoType.BD09, p.latitude, p.longitude);
    }

    private static CAMapStatus toStatus(MapStatus status) {
        return new CAMapStatus(toLatLng(status.target), (double) status.zoom);
    }

    public CTMapView getMapView() {
        return mapView;
    }

    public CMapLocation getMapLocation() {
        return mapLocation;
    }

    public boolean isMapLoaded() {
        return loaded;
    }

    public void addOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removeOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListeners.remove(listener);
    }

    public void setOnMapClickListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    // ---- markers ----

    private CMapMarker place(CtripMapMarkerModel model, CMapMarkerCallback<CMapMarker> callback) {
        CMapMarker marker = new CMapMarker(this, model, callback);
        if (model != null && model.mCoordinate != null) {
            Marker overlay = (Marker) map().addOverlay(new MarkerOptions()
                    .position(model.mCoordinate.convertBD02LatLng()).title(model.mTitle));
            marker.attach(overlay);
        }
        markers.add(marker);
        return marker;
    }

    public CMapMarker addMarker(CtripMapMarkerModel model, CMapMarkerCallback<CMapMarker> callback) {
        return place(model, callback);
    }

    public CMapMarker addMarkerWithBubble(CtripMapMarkerModel model, CtripMapMarkerModel bubbleModel,
                                          CMapMarkerCallback<CMapMarker> callback, CMapMarkerCallback<CMapMarker> bubbleCallback) {
        CMapMarker marker = place(model, callback);
        if (bubbleModel != null) {
            if (bubbleModel.mCoordinate == null && model != null) {
                bubbleModel.mCoordinate = model.mCoordinate;
            }
            CMapMarker bubble = place(bubbleModel, bubbleCallback);
            marker.setBubble(bubble);
            marker.hideBubbleV2();
        }
        return marker;
    }

    public List<CMapMarker> addMarkersWithBubblesSync(List<CMapMarkerBean> beans, boolean show) {
        List<CMapMarker> added = new ArrayList<>();
        if (beans == null) {
            return added;
        }
        for (CMapMarkerBean bean : beans) {
            CMapMarker marker = addMarkerWithBubble(bean.markerModel, bean.bubbleModel, bean.markerCallback, bean.bubbleCallback);
            if (show || bean.needShowBubbleImmediately) {
                marker.showBubbleV2(false);
            }
            added.add(marker);
        }
        return added;
    }

    void forget(CMapMarker marker) {
        markers.remove(marker);
    }

    /** The markers on the map (bubbles included), oldest first. */
    public List<CMapMarker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clearAllMarkers() {
        for (CMapMarker m : new ArrayList<>(markers)) {
            m.remove();
        }
    }

    // ---- camera ----

    public void setMapCenter(CtripMapLatLng center) {
        if (center != null) {
            map().animateMapStatus(MapStatusUpdateFactory.newLatLng(center.convertBD02LatLng()));
        }
    }

    public void setMapCenterWithZoomLevel(CtripMapLatLng center, double zoomLevel, boolean animate) {
        if (center != null) {
            map().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(center.convertBD02LatLng(), (float) zoomLevel));
        }
    }

    public void setZoomLevel(double zoomLevel) {
        map().animateMapStatus(MapStatusUpdateFactory.zoomTo((float) zoomLevel));
    }

    public double getZoomLevel() {
        return map().getMapStatus().zoom;
    }

    public CtripMapLatLng getMapCenter() {
        return toLatLng(map().getMapStatus().target);
    }

    public void animateToRegionWithPadding(List<CtripMapLatLng> points, Map<String, Integer> padding) {
        if (points == null || points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (CtripMapLatLng p : points) {
            if (p != null) {
                builder.include(p.convertBD02LatLng());
            }
        }
        int left = value(padding, "left"), top = value(padding, "top"), right = value(padding, "right"), bottom = value(padding, "bottom");
        map().animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), left, top, right, bottom));
    }

    private static int value(Map<String, Integer> map, String key) {
        Integer v = map == null ? null : map.get(key);
        return v == null ? 0 : v;
    }

    /** The geographic center of the screen region spanned by the given points. */
    public CtripMapLatLng getCenterFromRegion(List<Point> points) {
        if (points == null || points.isEmpty()) {
            return getMapCenter();
        }
        long x = 0, y = 0;
        for (Point p : points) {
            x += p.x;
            y += p.y;
        }
        LatLng center = map().getProjection().fromScreenLocation(new Point((int) (x / points.size()), (int) (y / points.size())));
        return toLatLng(center);
    }

    public void getMapProperties(OnMapPropertiesGetListener listener) {
        if (listener == null) {
            return;
        }
        CMapProperty property = new CMapProperty();
        property.centerLatLng = getMapCenter();
        property.zoomLevel = getZoomLevel();
        property.screenRadius = screenWidthMetres();
        new Handler(Looper.getMainLooper()).post(() -> listener.onMapPropertiesGet(property));
    }

    /** The ground distance (m) across the view's width at the current zoom. */
    private double screenWidthMetres() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        float pixelsPerMetre = map().getProjection().metersToEquatorPixels(1f);
        return pixelsPerMetre > 0 ? width / pixelsPerMetre : 0;
    }

    public void showCurrentLocation() {
        mapLocation.performMyLocation();
    }

    public void showCurrentLocationWithPadding(Map<String, Integer> padding) {
        CtripMapLatLng location = mapLocation.getUserLocation();
        if (location != null) {
            List<CtripMapLatLng> points = new ArrayList<>();
            points.add(location);
            animateToRegionWithPadding(points, padding);
        }
    }

    public void notifyLayerShown() {
        requestLayout();
    }

    // ---- lines and polygons ----

    public void drawPolyline(List<CtripMapLatLng> points, int color, int width, boolean dotted, boolean ignored) {
        if (points == null || points.size() < 2) {
            return;
        }
        List<LatLng> line = new ArrayList<>();
        for (CtripMapLatLng p : points) {
            line.add(p.convertBD02LatLng());
        }
        map().addOverlay(new PolylineOptions().points(line).color(color).width(width).dottedLine(dotted));
    }

    private void removeLines(boolean routes) {
        for (Overlay o : new ArrayList<>(map().getOverlays())) {
            if (o instanceof Polyline) {
                Bundle info = o.getExtraInfo();
                boolean route = info != null && info.getBoolean("route");
                if (route == routes) {
                    o.remove();
                }
            }
        }
    }

    public void clearAllPolyLineForProxyView() {
        removeLines(false);
    }

    public void clearRouter() {
        removeLines(true);
    }

    public void drawPolygon(List<CtripMapLatLng> points, int strokeColor, int strokeWidth, int fillColor, boolean ignored) {
        drawPolygonWithId(null, points, strokeColor, strokeWidth, fillColor, ignored);
    }

    public void drawPolygonWithId(String id, List<CtripMapLatLng> points, int strokeColor, int strokeWidth, int fillColor, boolean ignored) {
        if (id != null) {
            clearPolygonById(id);
        }
        polygons.add(new Polygon(id, points == null ? new ArrayList<>() : new ArrayList<>(points), strokeColor, strokeWidth, fillColor));
        invalidate();
    }

    public void clearPolygonById(String id) {
        for (Polygon p : new ArrayList<>(polygons)) {
            if (id != null && id.equals(p.id)) {
                polygons.remove(p);
            }
        }
    }

    public void clearPolygons() {
        polygons.clear();
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    public void setTrafficEnabled(boolean enabled) {
        map().setTrafficEnabled(enabled);
    }

    /** Removes every marker, line and polygon. */
    public void clearMapOverlays() {
        clearAllMarkers();
        map().clear();
        polygons.clear();
    }
}
