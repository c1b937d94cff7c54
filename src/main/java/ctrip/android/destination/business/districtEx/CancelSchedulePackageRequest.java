/*
 * Request bean that cancels one schedule package by its id, with a guid string sent as the second
 * field.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class CancelSchedulePackageRequest extends CtripBusinessBean implements Cloneable {


	/**
	 * packageId sits at index 0 and guid at index 1. Both are optional and default to 0 and the
	 * empty string.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int packageId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String guid = "";

	public CancelSchedulePackageRequest() {
		super.realServiceCode = "22017201";
	}

	@Override
	public CancelSchedulePackageRequest clone() {
		// If cloning throws, null is returned. Neither field is a list, so no further reassignment
		// follows.
		CancelSchedulePackageRequest o = null;
		try {
			o = (CancelSchedulePackageRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
