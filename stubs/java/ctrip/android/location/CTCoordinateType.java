/* Host stand-in: the coordinate systems of the host's location service. */
package ctrip.android.location;

public enum CTCoordinateType {
    WGS84, GCJ02, UNKNOWN;

    public String getName() {
        return name().toLowerCase();
    }
}
