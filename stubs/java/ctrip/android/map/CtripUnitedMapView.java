/* Host stand-in: the host's map view that picks its SDK (Baidu here) and holds it. */
package ctrip.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ctrip.android.map.baidu.CBaiduMapView;

public class CtripUnitedMapView extends FrameLayout {
    private final CBaiduMapView mapView;

    public CtripUnitedMapView(Context context) {
        this(context, null);
    }

    public CtripUnitedMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new CBaiduMapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CTMapView getMapView() {
        return mapView;
    }
}
