/* Host stand-in: the host's Google map view (a web map in the host). Here it is the same kind of page as the
   Baidu stand-in: a frame keeping the markers (CGoogleMarker) added to it, the camera set, a nav bar, a tool
   bar and a sliding card panel; nothing is drawn. */
package ctrip.android.map.google;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.map.CTMapView;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapNavBarView;
import ctrip.android.map.CtripMapToolBarView;
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout;

public class CGoogleMapView extends FrameLayout implements CTMapView {
    public String mBizType;
    private final SlidingUpPanelLayout panel;
    private final TextView panelHead;
    private final CtripMapNavBarView navBarView;
    private final CtripMapToolBarView toolBarView;
    final List<CGoogleMarker> markers = new ArrayList<>();
    private CtripMapLatLng center;
    private float zoom = 14f;
    private List<CtripMapLatLng> region = new ArrayList<>();
    private Runnable loadedCallback;

    public CGoogleMapView(Context context) {
        super(context);
        panel = new SlidingUpPanelLayout(context);
        panelHead = new TextView(context);
        panel.addView(panelHead);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        navBarView = new CtripMapNavBarView(context);
        addView(navBarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toolBarView = new CtripMapToolBarView(context);
        addView(toolBarView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
    }

    /** The web map reports itself loaded once the view is attached; the callback runs then (on the main thread). */
    public void setMapLoadedCallbackListener(Runnable callback) {
        loadedCallback = callback;
        post(() -> {
            if (loadedCallback != null) loadedCallback.run();
        });
    }

    public List<CGoogleMarker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clearMarker() {
        for (CGoogleMarker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
    }

    public void setMapCenter(CtripMapLatLng center) {
        this.center = center;
    }

    public void setMapCenterWithZoomLevel(CtripMapLatLng center, double zoomLevel, boolean animate) {
        this.center = center;
        this.zoom = (float) zoomLevel;
    }

    public CtripMapLatLng getMapCenter() {
        return center;
    }

    public void setZoomLevel(double zoomLevel) {
        this.zoom = (float) zoomLevel;
    }

    public double getZoomLevel() {
        return zoom;
    }

    /** Fits the camera to the points; the last region asked for can be read back. */
    public void animateToRegion(List<CtripMapLatLng> points) {
        region = new ArrayList<>(points);
        if (!points.isEmpty()) center = points.get(points.size() - 1);
    }

    public List<CtripMapLatLng> getRegion() {
        return region;
    }

    /** The web map's properties: its visible rectangle (about 0.01 degrees around the centre). */
    public void getMapAttributes(OnGMapAttributesCallback callback) {
        try {
            double lat = center == null ? 0 : center.getLatitude();
            double lng = center == null ? 0 : center.getLongitude();
            org.json.JSONObject rect = new org.json.JSONObject().put("neLat", lat + 0.01).put("neLng", lng + 0.01)
                    .put("swLat", lat - 0.01).put("swLng", lng - 0.01);
            callback.onMapProperties(new org.json.JSONObject().put("visibleRect", rect).put("zoom", zoom));
        } catch (org.json.JSONException e) {
            callback.onMapProperties(null);
        }
    }

    public void setPanelHeadText(String text) {
        panelHead.setText(text);
    }

    public void setPanelContentView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        while (panel.getChildCount() > 1) {
            panel.removeViewAt(1);
        }
        panel.addView(view);
    }

    public void setPanelScrollableView(View view) {
    }

    public void setPanelHeight(int height) {
        panel.setPanelHeight(height);
    }

    public void setPanelAnchorPoint(float anchorPoint) {
        panel.setAnchorPoint(anchorPoint);
    }

    public void setPanelState(SlidingUpPanelLayout.PanelState state) {
        panel.setPanelState(state);
    }

    public void addCardSlidingListener(SlidingUpPanelLayout.PanelSlideListener listener) {
        panel.addPanelSlideListener(listener);
    }

    public CtripMapNavBarView getMapNavBarView() {
        return navBarView;
    }

    public CtripMapToolBarView getMapToolBarView() {
        return toolBarView;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
