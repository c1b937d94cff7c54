/* Host stand-in: changes of the host map's state (loaded, moved, zoomed); every event is optional. */
package ctrip.android.map;

public interface OnMapStatusChangeListener {
    default void onMapLoaded() {
    }

    default void onMapLoadFailed() {
    }

    default void onMapCenterChange(CtripMapLatLng center) {
    }

    default void onZoomChange(double zoom) {
    }

    default void onMapStatusChangeStart(CAMapStatus mapStatus, CMapStatusChangeType changeType) {
    }

    default void onMapStatusChanged(CAMapStatus mapStatus, CMapStatusChangeType changeType) {
    }

    default void onMapStatusChangeFinish(CAMapStatus mapStatus) {
    }
}
