/*
 * Response bean for cancelling a package, carrying one success flag under the cancel request's
 * service code.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class CancelSchedulePackageResponse extends CtripBusinessBean implements Cloneable {


	/**
	 * The flag defaults to false until a value is assigned.
	 */
	@SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isSuccess = false;

	public CancelSchedulePackageResponse() {
		super.realServiceCode = "22017201";
	}

	@Override
	public CancelSchedulePackageResponse clone() {
		// If super.clone() throws, the trace is printed and null is returned.
		CancelSchedulePackageResponse o = null;
		try {
			o = (CancelSchedulePackageResponse) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
