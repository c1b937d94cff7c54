/* Host stand-in: a route to draw on the host map, from start to end by a travel mode. */
package ctrip.android.map;

public class CtripMapRouterModel {
    public enum RouterType {DRIVING, WALKING}

    public CtripMapLatLng mStartLatLng;
    public CtripMapLatLng mEndLatLng;
    public RouterType mRouterType = RouterType.WALKING;
    public boolean clearPreRoute;
    public int color;
}
