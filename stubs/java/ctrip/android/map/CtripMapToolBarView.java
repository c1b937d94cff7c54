/* Host stand-in: the host map page's tool bar; it holds the "my location" component the page gives it. */
package ctrip.android.map;

import android.content.Context;
import android.widget.LinearLayout;

public class CtripMapToolBarView extends LinearLayout {
    private CMapLocation locationButton;

    public CtripMapToolBarView(Context context) {
        super(context);
    }

    public void setLocationButton(CMapLocation location) {
        this.locationButton = location;
    }

    public CMapLocation getLocationButton() {
        return locationButton;
    }
}
