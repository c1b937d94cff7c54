/* Vendor stand-in (Baidu map SDK): the status changes: move, zoom, and fit an area (Web Mercator, 256-pixel tiles). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    /**
     * These fixed bounds clamp every zoom in this stub, whatever the map, whereas in the Baidu SDK
     * each map keeps its own zoom range, which BaiduMap.setMaxAndMinZoomLevel can change.
     */
    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate((current, w, h) -> new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : clamp(status.zoom), status.rotate, status.overlook));
    }

    public static MapStatusUpdate newLatLng(final LatLng target) {
        return new MapStatusUpdate((current, w, h) -> new MapStatus(target, current.zoom, current.rotate, current.overlook));
    }

    public static MapStatusUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new MapStatusUpdate((current, w, h) -> new MapStatus(target, clamp(zoom), current.rotate, current.overlook));
    }

    public static MapStatusUpdate zoomTo(final float zoom) {
        return new MapStatusUpdate((current, w, h) -> new MapStatus(current.target, clamp(zoom), current.rotate, current.overlook));
    }

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate((current, w, h) -> new MapStatus(current.target, clamp(current.zoom + 1), current.rotate, current.overlook));
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate((current, w, h) -> new MapStatus(current.target, clamp(current.zoom - 1), current.rotate, current.overlook));
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return newLatLngBounds(bounds, 0, 0, 0, 0);
    }

    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height) {
        return new MapStatusUpdate((current, w, h) -> fit(current, bounds, width, height));
    }

    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds, final int left, final int top, final int right, final int bottom) {
        return new MapStatusUpdate((current, w, h) -> fit(current, bounds, w - left - right, h - top - bottom));
    }

    public static MapStatusUpdate newLatLngZoom(final LatLngBounds bounds, final int left, final int top, final int right, final int bottom) {
        return newLatLngBounds(bounds, left, top, right, bottom);
    }

    private static MapStatus fit(MapStatus current, LatLngBounds bounds, int width, int height) {
        if (bounds == null) {
            return current;
        }
        double spanX = Projection.mercatorX(bounds.northeast.longitude) - Projection.mercatorX(bounds.southwest.longitude);
        double spanY = Projection.mercatorY(bounds.southwest.latitude) - Projection.mercatorY(bounds.northeast.latitude);
        double zoomX = spanX > 0 && width > 0 ? Math.log(width / spanX) / Math.log(2) : MAX_ZOOM;
        double zoomY = spanY > 0 && height > 0 ? Math.log(height / spanY) / Math.log(2) : MAX_ZOOM;
        float zoom = clamp((float) Math.floor(Math.min(zoomX, zoomY)));
        return new MapStatus(bounds.getCenter(), zoom, current.rotate, current.overlook);
    }

    static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
