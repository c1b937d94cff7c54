/* Host stand-in: the outcome of a geo conversion; geoPoint is null when the input could not be converted. */
package ctrip.geo.convert;

public class ConvertResult {
    public GeoPoint geoPoint;

    public static class GeoPoint {
        public double latitude;
        public double longitude;
        public GeoType geoType;

        public GeoPoint(double latitude, double longitude, GeoType geoType) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.geoType = geoType;
        }
    }
}
