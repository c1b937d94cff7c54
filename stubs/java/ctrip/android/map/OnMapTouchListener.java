/* Host stand-in: a tap on the host map, with the tapped coordinate. */
package ctrip.android.map;

public interface OnMapTouchListener {
    void onMapTouch(CtripMapLatLng latLng);
}
