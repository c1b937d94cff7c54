/* Host stand-in: a marker of the host's Baidu map view, built from a marker model. Once added it is a Baidu
   marker overlay (title = the model's title, extra info "cbaidumarker" = its model's title) at the model's
   coordinate in BD-09; a marker may carry another one as its bubble (a card), shown and hidden with it. */
package ctrip.android.map.baidu;

import android.os.Bundle;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import ctrip.android.map.CMapMarker;
import ctrip.android.map.CMapMarkerCallback;
import ctrip.android.map.CtripMapMarkerModel;

public class CBaiduMarker extends CMapMarker {
    public static class MarkerBuilder {
        private CBaiduMapView mapView;
        private CtripMapMarkerModel model;
        private CMapMarkerCallback<CBaiduMarker> callback;

        public MarkerBuilder setBindedMapView(CBaiduMapView mapView) {
            this.mapView = mapView;
            return this;
        }

        public MarkerBuilder setMapMarkerModel(CtripMapMarkerModel model) {
            this.model = model;
            return this;
        }

        public MarkerBuilder setMarkerCallback(CMapMarkerCallback<CBaiduMarker> callback) {
            this.callback = callback;
            return this;
        }

        public CBaiduMarker build() {
            return new CBaiduMarker(mapView, model, callback);
        }
    }

    private final CBaiduMapView mapView;
    private final CMapMarkerCallback<CBaiduMarker> markerCallback;
    Marker overlay;
    private CBaiduMarker bubbleMarker;

    CBaiduMarker(CBaiduMapView mapView, CtripMapMarkerModel model, CMapMarkerCallback<CBaiduMarker> callback) {
        super();
        this.mapView = mapView;
        this.mParamsModel = model;
        this.markerCallback = callback;
    }

    /** Puts the marker on the map (again visible if it was hidden). */
    public void add() {
        if (overlay == null || overlay.isRemoved()) {
            Bundle info = new Bundle();
            info.putString("cbaidumarker", mParamsModel == null ? null : mParamsModel.mTitle);
            overlay = (Marker) mapView.getBaiduMap().addOverlay(new MarkerOptions().position(getPosition())
                    .title(mParamsModel == null ? null : mParamsModel.mTitle).extraInfo(info));
            mapView.markers.add(this);
        }
        overlay.setVisible(true);
    }

    @Override
    public void remove() {
        if (bubbleMarker != null) {
            bubbleMarker.remove();
        }
        if (overlay != null) {
            overlay.remove();
        }
        mapView.markers.remove(this);
    }

    /** The model's coordinate in the map's own system (BD-09). */
    public LatLng getPosition() {
        return mParamsModel == null || mParamsModel.mCoordinate == null ? new LatLng(0, 0)
                : mParamsModel.mCoordinate.convertBD02LatLng();
    }

    public void setBubble(CBaiduMarker bubble) {
        this.bubbleMarker = bubble;
    }

    public void showBubble() {
        if (bubbleMarker != null) {
            bubbleMarker.add();
        }
    }

    /** Hides this marker's bubble; a marker that is itself a bubble hides itself. */
    @Override
    public void hideBubble() {
        CBaiduMarker target = bubbleMarker != null ? bubbleMarker : this;
        if (target.overlay != null) {
            target.overlay.setVisible(false);
        }
    }

    @Override
    public boolean isShowing() {
        return overlay != null && !overlay.isRemoved() && overlay.isVisible();
    }

    @Override
    public void updateSelectedStatus(boolean selected) {
        if (mParamsModel != null) {
            mParamsModel.isSelected = selected;
        }
        if (overlay != null) {
            overlay.setZIndex(selected ? 1 : 0);
        }
    }

    void click() {
        if (markerCallback != null) {
            markerCallback.onMarkerClick(this);
        }
    }
}
