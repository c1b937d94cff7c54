/*
 * Holds a latitude and a longitude as Strings declared with the Decimal server type, length 12 and
 * the pattern "#0.000000". In DecimalFormat syntax that pattern keeps six digits after the point,
 * so 121.5 becomes 121.500000. Both fields start as "", and clone() returns the super.clone()
 * copy, or null if it throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 坐标定位：经度、纬度
 */
public class LatLngCoordModel extends CtripBusinessBean implements Cloneable{


	@SerializeField(format = "#0.000000", index = 0,length = 12, serverType = "Decimal",type = SerializeType.Decimal)
	public String latitude;

	@SerializeField(format = "#0.000000", index = 1,length = 12, serverType = "Decimal",type = SerializeType.Decimal)
	public String longitude;


	public LatLngCoordModel() {
		realServiceCode = "22022801";

		latitude = "";
		longitude = "";


	}

	@Override
	public LatLngCoordModel clone() {
		LatLngCoordModel cln = null;
		try {
			cln = (LatLngCoordModel) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cln;
	}

}
