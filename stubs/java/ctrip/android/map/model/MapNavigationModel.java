/* Host stand-in: a navigation request for the host map's chooser: start (or the user's own place) and end. */
package ctrip.android.map.model;

import ctrip.android.map.CtripMapLatLng;

public class MapNavigationModel {
    public final CtripMapLatLng from;
    public final String fromName;
    public final CtripMapLatLng to;
    public final String toName;
    public final String navigationType;
    public final boolean fromUserLocation;

    public MapNavigationModel(CtripMapLatLng from, String fromName, CtripMapLatLng to, String toName,
            String navigationType, boolean fromUserLocation) {
        this.from = from;
        this.fromName = fromName;
        this.to = to;
        this.toName = toName;
        this.navigationType = navigationType;
        this.fromUserLocation = fromUserLocation;
    }
}
