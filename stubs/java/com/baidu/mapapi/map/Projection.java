/* Vendor stand-in (Baidu map SDK): between map points and screen pixels of the map view, in Web Mercator
   at the map's zoom (world width 256 * 2^zoom pixels). */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    /** Pixels at zoom 0, where the world is 256 pixels wide. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360 * 256;
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256;
    }

    public Point toScreenLocation(LatLng point) {
        MapStatus status = map.status();
        double scale = Math.pow(2, status.zoom);
        LatLng center = status.target != null ? status.target : new LatLng(0, 0);
        double x = (mercatorX(point.longitude) - mercatorX(center.longitude)) * scale + map.width() / 2.0;
        double y = (mercatorY(point.latitude) - mercatorY(center.latitude)) * scale + map.height() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.status();
        double scale = Math.pow(2, status.zoom);
        LatLng center = status.target != null ? status.target : new LatLng(0, 0);
        double mx = mercatorX(center.longitude) + (point.x - map.width() / 2.0) / scale;
        double my = mercatorY(center.latitude) + (point.y - map.height() / 2.0) / scale;
        double longitude = mx / 256 * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my / 256))));
        return new LatLng(latitude, longitude);
    }

    /** Metres that one screen pixel covers at the map's centre. */
    public float metersToEquatorPixels(float meters) {
        MapStatus status = map.status();
        double metersPerPixel = 40075016.686 / (256 * Math.pow(2, status.zoom));
        return (float) (meters / metersPerPixel);
    }
}
