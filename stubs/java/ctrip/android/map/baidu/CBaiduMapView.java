/* Host stand-in: the host's Baidu map view: a frame holding the SDK's map view, and for the screens that use
   it as a whole map page, its nav bar, tool bar and sliding card panel (a SlidingUpPanelLayout holding the
   content view set). The markers added through CBaiduMarker are overlays on the SDK map, read back from
   getBaiduMap().getOverlays() or getMarkers(). */
package ctrip.android.map.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.map.CTMapView;
import ctrip.android.map.CtripMapNavBarView;
import ctrip.android.map.CtripMapToolBarView;
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout;

public class CBaiduMapView extends FrameLayout implements CTMapView {
    private final MapView mapView;
    public String mBizType;
    private SlidingUpPanelLayout panel;
    private TextView panelHead;
    private CtripMapNavBarView navBarView;
    private CtripMapToolBarView toolBarView;
    final List<CBaiduMarker> markers = new ArrayList<>();

    public CBaiduMapView(Context context) {
        super(context);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mapView.getMap().setOnMarkerClickListener(marker -> {
            for (CBaiduMarker m : new ArrayList<>(markers)) {
                if (m.overlay == marker) {
                    m.click();
                    return true;
                }
            }
            return false;
        });
    }

    public BaiduMap getBaiduMap() {
        return mapView.getMap();
    }

    public MapView getSDKMapView() {
        return mapView;
    }

    /** The markers added and not removed, oldest first. */
    public List<CBaiduMarker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clearMarker() {
        for (CBaiduMarker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
    }

    private SlidingUpPanelLayout panel() {
        if (panel == null) {
            panel = new SlidingUpPanelLayout(getContext());
            panelHead = new TextView(getContext());
            panel.addView(panelHead);
            addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        }
        return panel;
    }

    public void setPanelHeadText(String text) {
        panel();
        panelHead.setText(text);
    }

    public void setPanelContentView(View view) {
        SlidingUpPanelLayout p = panel();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        while (p.getChildCount() > 1) {
            p.removeViewAt(1);
        }
        p.addView(view);
    }

    public void setPanelScrollableView(View view) {
    }

    public void setPanelHeight(int height) {
        panel().setPanelHeight(height);
    }

    public void setPanelAnchorPoint(float anchorPoint) {
        panel().setAnchorPoint(anchorPoint);
    }

    public void setPanelState(SlidingUpPanelLayout.PanelState state) {
        panel().setPanelState(state);
    }

    public SlidingUpPanelLayout.PanelState getPanelState() {
        return panel().getPanelState();
    }

    public void addCardSlidingListener(SlidingUpPanelLayout.PanelSlideListener listener) {
        panel().addPanelSlideListener(listener);
    }

    public CtripMapNavBarView getMapNavBarView() {
        if (navBarView == null) {
            navBarView = new CtripMapNavBarView(getContext());
            addView(navBarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return navBarView;
    }

    public CtripMapToolBarView getMapToolBarView() {
        if (toolBarView == null) {
            toolBarView = new CtripMapToolBarView(getContext());
            addView(toolBarView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
        }
        return toolBarView;
    }

    /** The SDK stand-in reports its map loaded once it is laid out; the callback runs then. */
    public void setMapLoadedCallbackListener(BaiduMap.OnMapLoadedCallback callback) {
        getBaiduMap().setOnMapLoadedCallback(callback);
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onDestroy() {
        mapView.onDestroy();
    }
}
