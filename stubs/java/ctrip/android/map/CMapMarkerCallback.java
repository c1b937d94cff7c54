/* Host stand-in: taps and drags on a host map marker. */
package ctrip.android.map;

public interface CMapMarkerCallback<T> {
    void onMarkerClick(T marker);

    void onMarkerDrag(T marker);

    void onMarkerDragEnd(T marker);

    void onMarkerDragStart(T marker);
}
