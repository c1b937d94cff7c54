/*
 * Request bean that fetches one schedule package by its id.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetSchedulePackageRequest extends CtripBusinessBean implements Cloneable {


	/**
	 * Optional Int32 at index 0. It stays at the default 0 if no id is assigned.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int packageId = 0;

	public GetSchedulePackageRequest() {
		super.realServiceCode = "22017301";
	}

	@Override
	public GetSchedulePackageRequest clone() {
		// If cloning throws, null is returned.
		GetSchedulePackageRequest o = null;
		try {
			o = (GetSchedulePackageRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
