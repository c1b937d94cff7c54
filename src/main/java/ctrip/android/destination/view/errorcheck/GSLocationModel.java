/*
 * Mutable position that the map updates in place. toLatLng hands out a fresh point, so changing
 * that point leaves this model unchanged.
 */
package ctrip.android.destination.view.errorcheck;

/**
 * The position a location correction sends: where the map or the device put it, with the address
 * when the locating gave one.
 */
public class GSLocationModel {
	public double latitude;
	public double longitude;
	public String address = "";

	public GSLatLng toLatLng() {
		return new GSLatLng(latitude, longitude);
	}
}
