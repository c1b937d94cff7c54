/* Host stand-in: a marker the host map activity placed, over the map SDK's marker. */
package ctrip.base.logical.util.map;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;

public class CtripMarker {
    private final Marker marker;

    public CtripMarker(Marker marker) {
        this.marker = marker;
    }

    public Marker getMarker() {
        return marker;
    }

    public Bundle getExtraInfo() {
        return marker == null ? null : marker.getExtraInfo();
    }

    public void removeMarker() {
        if (marker != null) {
            marker.remove();
        }
    }

    public void setIcon(View view) {
        if (marker != null) {
            marker.setIcon(BitmapDescriptorFactory.fromView(view));
        }
    }

    public void setIcon(int iconResId) {
        if (marker != null) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(iconResId));
        }
    }

    public void setToTop() {
        if (marker != null) {
            marker.setToTop();
        }
    }
}
