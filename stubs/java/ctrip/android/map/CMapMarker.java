/* Host stand-in: a marker placed on the host map view. */
package ctrip.android.map;

public class CMapMarker {
}
