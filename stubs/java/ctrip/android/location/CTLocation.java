/* Host stand-in: the host location service's outcomes. */
package ctrip.android.location;

public class CTLocation {
    public enum CTLocationFailType {
        CTLocationFailTypeNotEnabled, CTLocationFailTypeCoordinate, CTLocationFailTypeTimeout,
        CTLocationFailTypeGeoAddress, CTLocationFailTypeCtripCity
    }
}
