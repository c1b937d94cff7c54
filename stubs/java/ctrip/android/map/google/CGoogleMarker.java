/* Host stand-in: a marker of the host's Google map view, built from a marker model. Added markers are kept
   by their map view (CGoogleMapView.getMarkers()) with their model, so a test reads them back; a marker
   may carry another one as its bubble (a card). */
package ctrip.android.map.google;

import ctrip.android.map.CMapMarker;
import ctrip.android.map.CMapMarkerCallback;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapMarkerModel;

public class CGoogleMarker extends CMapMarker {
    public static class MarkerBuilder {
        private CGoogleMapView mapView;
        private CtripMapMarkerModel model;
        private CMapMarkerCallback<CGoogleMarker> callback;

        public MarkerBuilder setBindedMapView(CGoogleMapView mapView) {
            this.mapView = mapView;
            return this;
        }

        public MarkerBuilder setMapMarkerModel(CtripMapMarkerModel model) {
            this.model = model;
            return this;
        }

        public MarkerBuilder setMarkerCallback(CMapMarkerCallback<CGoogleMarker> callback) {
            this.callback = callback;
            return this;
        }

        public CGoogleMarker build() {
            return new CGoogleMarker(mapView, model, callback);
        }
    }

    private final CGoogleMapView mapView;
    private final CMapMarkerCallback<CGoogleMarker> markerCallback;
    private CGoogleMarker bubbleMarker;
    private boolean added;
    private boolean visible;

    CGoogleMarker(CGoogleMapView mapView, CtripMapMarkerModel model, CMapMarkerCallback<CGoogleMarker> callback) {
        super();
        this.mapView = mapView;
        this.mParamsModel = model;
        this.markerCallback = callback;
    }

    public void add() {
        if (!added) {
            added = true;
            mapView.markers.add(this);
        }
        visible = true;
    }

    @Override
    public void remove() {
        if (bubbleMarker != null) {
            bubbleMarker.remove();
        }
        added = false;
        visible = false;
        if (mapView != null) {
            mapView.markers.remove(this);
        }
    }

    /** The model's coordinate as given. */
    public CtripMapLatLng getPosition() {
        return mParamsModel == null || mParamsModel.mCoordinate == null ? new CtripMapLatLng() : mParamsModel.mCoordinate;
    }

    public void setBubble(CGoogleMarker bubble) {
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
        (bubbleMarker != null ? bubbleMarker : this).visible = false;
    }

    @Override
    public boolean isShowing() {
        return added && visible;
    }

    @Override
    public void updateSelectedStatus(boolean selected) {
        if (mParamsModel != null) {
            mParamsModel.isSelected = selected;
        }
    }

    /** A tap on the marker. */
    public void click() {
        if (markerCallback != null) {
            markerCallback.onMarkerClick(this);
        }
    }
}
