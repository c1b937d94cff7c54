/*
 * Coordinate bean that keeps latitude and longitude as decimal strings. Both use server type
 * Decimal, length 12, and a format pattern with at least one digit before the point and six after
 * it.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class LatLngCoordModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 纬度，火星坐标系
	 */
	@SerializeField(format = "#0.000000", index = 0, length = 12, require = false, serverType= "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

	/**
	 * 经度，火星坐标系
	 */
	@SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType= "Decimal", type = SerializeType.Decimal)
	public String longitude = "";


	/**默认构造函数*/
	public LatLngCoordModel() {
		// This service code is used by no other model shown here.
		this.realServiceCode = "22019001";
	}

	@Override
	public LatLngCoordModel clone() {
		LatLngCoordModel cloneObject = null;
		try {
			cloneObject = (LatLngCoordModel)super.clone();
		}
		catch (Exception e) {
			// If super.clone throws, clone returns null.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
