/* Host stand-in: the host's Baidu map view: a frame holding the SDK's map view. */
package ctrip.android.map.baidu;

import android.content.Context;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import ctrip.android.map.CTMapView;

public class CBaiduMapView extends FrameLayout implements CTMapView {
    private final MapView mapView;

    public CBaiduMapView(Context context) {
        super(context);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaiduMap getBaiduMap() {
        return mapView.getMap();
    }

    public MapView getSDKMapView() {
        return mapView;
    }
}
