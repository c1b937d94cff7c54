/*
 * Holds a map point and checks whether two typed texts form a usable coordinate.
 */
package ctrip.android.destination.view.errorcheck;

/**
 * A point on the correction map, in degrees.
 */
public class GSLatLng {
	public double latitude;
	public double longitude;

	public GSLatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * True when both texts are numbers within the earth's range (latitude -90 to 90, longitude
	 * -180 to 180); empty, missing or other text is not.
	 */
	public static boolean isValid(String latitude, String longitude) {
		// Null makes parseDouble throw, and the catch below handles it. "NaN" parses but fails the
		// comparison, so ("91", "0") and ("NaN", "0") both give false.
		try {
			double lat = Double.parseDouble(latitude);
			double lng = Double.parseDouble(longitude);
			return Math.abs(lat) <= 90 && Math.abs(lng) <= 180;
		} catch (Exception e) {
			return false;
		}
	}
}
