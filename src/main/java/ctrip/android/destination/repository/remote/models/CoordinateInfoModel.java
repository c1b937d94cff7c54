/*
 * Holds a latitude, longitude and coordinate type; clone returns a shallow copy, or null after
 * printing the trace if copying throws.
 */
package ctrip.android.destination.repository.remote.models;

public class CoordinateInfoModel extends GSBeanModel implements Cloneable{
	public double latitude  = 0;
	public double longitude = 0;
	public String coordinateType = "";

	@Override
	public CoordinateInfoModel clone() {
		CoordinateInfoModel o = null;
		try {
			o = (CoordinateInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
