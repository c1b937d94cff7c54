/* Vendor stand-in (Baidu map SDK): the map object of a map view. It keeps the overlays, the info window,
   the status (centre, zoom) and the settings the code gives it, tells its listeners of status changes, and
   reports "loaded" once its view is on screen. Nothing is fetched or rendered beyond what MapView draws. */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        default void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<InfoWindow> infoWindows = new ArrayList<>();
    private final UiSettings uiSettings;
    private MapStatus status;
    private final int[] padding = new int[4];
    private OnMapClickListener mapClickListener;
    private OnMapLoadedCallback loadedCallback;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapTouchListener touchListener;
    private boolean loaded;
    private int mapType;
    private boolean trafficEnabled;
    private boolean heatMapEnabled;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private float maxZoom = MapStatusUpdateFactory.MAX_ZOOM;
    private float minZoom = MapStatusUpdateFactory.MIN_ZOOM;
    private boolean mapPoiShown = true;

    BaiduMap(MapView view, BaiduMapOptions options) {
        this.view = view;
        this.uiSettings = options.uiSettings;
        this.mapType = options.mapType;
        // With no status given the map opens on Beijing at zoom 12, as the SDK does.
        this.status = options.mapStatus != null && options.mapStatus.target != null ? options.mapStatus
                : new MapStatus(new LatLng(39.914935, 116.403119), 12f, 0, 0);
        if (Float.isNaN(status.zoom)) {
            status = new MapStatus(status.target, 12f, status.rotate, status.overlook);
        }
    }

    int width() {
        int w = view.getWidth() - padding[0] - padding[2];
        return w > 0 ? w : view.getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        int h = view.getHeight() - padding[1] - padding[3];
        return h > 0 ? h : view.getResources().getDisplayMetrics().heightPixels;
    }

    /** Called by the view once it is attached: the map counts as loaded from then on. */
    void onViewAttached() {
        if (!loaded) {
            loaded = true;
            postLoaded();
        }
    }

    private void postLoaded() {
        final OnMapLoadedCallback callback = loadedCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    void toTop(Marker marker) {
        if (overlays.remove(marker)) {
            overlays.add(marker);
            view.invalidate();
        }
    }

    /** The overlays on the map, bottom first. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds.contains(((Marker) overlay).position)) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        infoWindows.clear();
        view.showInfoView(null);
    }

    MapStatus status() {
        return status;
    }

    public MapStatus getMapStatus() {
        Projection projection = getProjection();
        LatLng northeast = projection.fromScreenLocation(new android.graphics.Point(width(), 0));
        LatLng southwest = projection.fromScreenLocation(new android.graphics.Point(0, height()));
        status.bound = new LatLngBounds.Builder().include(northeast).include(southwest).build();
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update, OnMapStatusChangeListener.REASON_API_ANIMATION);
    }

    /**
     * durationMs is ignored and neither overload animates: the status jumps at once and the
     * listener gets a single start, change and finish, unlike the Baidu SDK, which moves the map
     * over time and reports each step.
     */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        changeStatus(update, OnMapStatusChangeListener.REASON_API_ANIMATION);
    }

    void changeStatus(MapStatusUpdate update, int reason) {
        if (update == null) {
            return;
        }
        MapStatus next = update.change.apply(status, width(), height());
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        OnMapStatusChangeListener listener = statusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChangeStart(status, reason);
        }
        status = new MapStatus(next.target, zoom, next.rotate, next.overlook);
        view.requestLayout();
        view.invalidate();
        if (listener != null) {
            listener.onMapStatusChange(getMapStatus());
            listener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        infoWindows.clear();
        if (infoWindow != null) {
            infoWindows.add(infoWindow);
        }
        view.showInfoView(infoWindow);
    }

    public void hideInfoWindow() {
        infoWindows.clear();
        view.showInfoView(null);
    }

    public List<InfoWindow> getAllInfoWindows() {
        return new ArrayList<>(infoWindows);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) {
            postLoaded();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    /** A tap at a point of the view: the topmost visible marker whose icon holds the point, else the map. */
    void onTap(int x, int y) {
        Projection projection = getProjection();
        for (InfoWindow window : infoWindows) {
            if (window.bitmap != null && window.position != null) {
                android.graphics.Point p = projection.toScreenLocation(window.position);
                int w = window.bitmap.getBitmap().getWidth(), h = window.bitmap.getBitmap().getHeight();
                int left = p.x + padding[0] - w / 2, top = p.y + padding[1] + window.yOffset - h;
                if (x >= left && x < left + w && y >= top && y < top + h) {
                    window.performClick();
                    return;
                }
            }
        }
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker && overlay.visible && ((Marker) overlay).icon != null) {
                Marker marker = (Marker) overlay;
                android.graphics.Point p = projection.toScreenLocation(marker.position);
                int w = marker.icon.getBitmap().getWidth(), h = marker.icon.getBitmap().getHeight();
                int left = p.x + padding[0] - (int) (w * marker.anchorX), top = p.y + padding[1] - (int) (h * marker.anchorY);
                if (x >= left && x < left + w && y >= top && y < top + h) {
                    if (markerClickListener != null) {
                        markerClickListener.onMarkerClick(marker);
                    }
                    return;
                }
            }
        }
        // Taps on base-map places are never detected, so onMapPoiClick is never called here,
        // unlike the Baidu SDK.
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new android.graphics.Point(x - padding[0], y - padding[1])));
        }
    }

    void onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    int[] padding() {
        return padding;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isBaiduHeatMapEnabled() {
        return heatMapEnabled;
    }

    public void setBaiduHeatMapEnabled(boolean enabled) {
        heatMapEnabled = enabled;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    public float getMinZoomLevel() {
        return minZoom;
    }

    public void showMapPoi(boolean show) {
        mapPoiShown = show;
    }

    public boolean isMapPoiShown() {
        return mapPoiShown;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.invalidate();
    }

    /**
     * Does nothing here; in the Baidu SDK it puts the location layer above or below the overlays.
     */
    public void changeLocationLayerOrder(boolean onTop) {
    }
}
