/* Host stand-in: draws a route on the host's Baidu map. No route service can be had here, so the route is
   the straight line from start to end, drawn as a polyline. */
package ctrip.android.map.baidu;

import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;

import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import ctrip.android.map.CMapRouterCallback;
import ctrip.android.map.CtripMapRouterModel;

public class CBaiduRouter {
    private final CBaiduMapView mapView;
    private final CtripMapRouterModel model;
    private final CMapRouterCallback<CBaiduRouter> callback;

    private CBaiduRouter(RouterBuilder builder) {
        mapView = builder.mapView;
        model = builder.model;
        callback = builder.callback;
    }

    public void drawAndCaculateBoth() {
        boolean ok = mapView != null && model != null && model.mStartLatLng != null && model.mEndLatLng != null;
        if (ok) {
            List<LatLng> points = new ArrayList<>();
            points.add(model.mStartLatLng.convertBD02LatLng());
            points.add(model.mEndLatLng.convertBD02LatLng());
            Bundle info = new Bundle();
            info.putBoolean("route", true);
            mapView.getBaiduMap().addOverlay(new PolylineOptions().points(points).color(model.color).width(6).extraInfo(info));
        }
        if (callback != null) {
            callback.onMapRouterCallback(ok, this);
        }
    }

    public static class RouterBuilder {
        private CBaiduMapView mapView;
        private CtripMapRouterModel model;
        private CMapRouterCallback<CBaiduRouter> callback;

        public RouterBuilder setBindedView(CBaiduMapView mapView) {
            this.mapView = mapView;
            return this;
        }

        public RouterBuilder setRouterModel(CtripMapRouterModel model) {
            this.model = model;
            return this;
        }

        public RouterBuilder setMapRouterCallback(CMapRouterCallback<CBaiduRouter> callback) {
            this.callback = callback;
            return this;
        }

        public CBaiduRouter build() {
            return new CBaiduRouter(this);
        }
    }
}
