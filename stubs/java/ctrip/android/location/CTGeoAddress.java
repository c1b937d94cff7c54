/* Host stand-in: a reverse-geocoded address of the host's location service. */
package ctrip.android.location;

import java.io.Serializable;

public class CTGeoAddress implements Serializable {
    public CTCoordinate2D coordinate = new CTCoordinate2D(0, 0);
    public String formattedAddress = "";
    public String city = "";
    public String province = "";
    public String district = "";

    public double getLatitude() {
        return coordinate.latitude;
    }

    public double getLongitude() {
        return coordinate.longitude;
    }
}
