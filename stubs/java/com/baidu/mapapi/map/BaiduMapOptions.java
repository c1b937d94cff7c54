/* Vendor stand-in (Baidu map SDK): how a new map view starts. */
package com.baidu.mapapi.map;

public final class BaiduMapOptions {
    MapStatus mapStatus;
    int mapType = BaiduMap.MAP_TYPE_NORMAL;
    LogoPosition logoPosition = LogoPosition.logoPostionleftBottom;
    final UiSettings uiSettings = new UiSettings();
    boolean scaleControlEnabled = true;
    boolean zoomControlsEnabled = true;

    public BaiduMapOptions mapStatus(MapStatus status) {
        mapStatus = status;
        return this;
    }

    public BaiduMapOptions mapType(int type) {
        mapType = type;
        return this;
    }

    public BaiduMapOptions logoPosition(LogoPosition position) {
        logoPosition = position;
        return this;
    }

    public BaiduMapOptions compassEnabled(boolean enabled) {
        uiSettings.setCompassEnabled(enabled);
        return this;
    }

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
        uiSettings.setOverlookingGesturesEnabled(enabled);
        return this;
    }

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
        uiSettings.setRotateGesturesEnabled(enabled);
        return this;
    }

    public BaiduMapOptions scrollGesturesEnabled(boolean enabled) {
        uiSettings.setScrollGesturesEnabled(enabled);
        return this;
    }

    public BaiduMapOptions zoomGesturesEnabled(boolean enabled) {
        uiSettings.setZoomGesturesEnabled(enabled);
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        scaleControlEnabled = enabled;
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }
}
