/* Host stand-in: the host's map view, whichever SDK draws it. */
package ctrip.android.map;

public interface CTMapView {
}
