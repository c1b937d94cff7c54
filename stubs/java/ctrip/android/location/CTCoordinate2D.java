/* Host stand-in: a coordinate of the host's location service. */
package ctrip.android.location;

import java.io.Serializable;

public class CTCoordinate2D implements Serializable, Cloneable {
    public double longitude;
    public double latitude;
    /** Radius of the fix in metres; 0 when exact. */
    public double accuracy;
    public CTCoordinateType coordinateType = CTCoordinateType.UNKNOWN;

    public CTCoordinate2D(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void setCoordinateType(CTCoordinateType coordinateType) {
        this.coordinateType = coordinateType;
    }

    @Override
    public String toString() {
        return "CTCoordinate2D{latitude=" + latitude + ", longitude=" + longitude + ", " + coordinateType + "}";
    }
}
