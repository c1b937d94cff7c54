/* Host stand-in: a navigation request for the host's chooser: start and end, their names, the business
   (domestic or abroad), the coordinate system of the points and the way to travel. */
package ctrip.business.map;

public class MapNavigationModel {
    public enum BusinessType {NORMAL_TYPE, OVERSEA_TYPE}

    public final double fromLatitude;
    public final double fromLongitude;
    public final String fromAddress;
    public final double toLatitude;
    public final double toLongitude;
    public final String toAddress;
    public final BusinessType businessType;
    public final CtripLatLng.CTLatLngType coordinateType;
    public final String navigationType;

    public MapNavigationModel(double fromLatitude, double fromLongitude, String fromAddress, double toLatitude,
            double toLongitude, String toAddress, BusinessType businessType, CtripLatLng.CTLatLngType coordinateType,
            String navigationType) {
        this.fromLatitude = fromLatitude;
        this.fromLongitude = fromLongitude;
        this.fromAddress = fromAddress;
        this.toLatitude = toLatitude;
        this.toLongitude = toLongitude;
        this.toAddress = toAddress;
        this.businessType = businessType;
        this.coordinateType = coordinateType;
        this.navigationType = navigationType;
    }
}
