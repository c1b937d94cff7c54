/* Host stand-in: the coordinate systems of the host's geo conversion. */
package ctrip.geo.convert;

public enum GeoType {
    UNKNOWN, WGS84, GCJ02, BD09
}
