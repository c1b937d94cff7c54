/*
 * Response bean for the batch package update, holding one success flag under the same service code
 * as its request.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class BatchUpdateSchedulePackageResponse extends CtripBusinessBean implements Cloneable {


	/**
	 * The flag defaults to false, so a value that was never set reads as failure.
	 */
	@SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isSuccess = false;

	public BatchUpdateSchedulePackageResponse() {
		super.realServiceCode = "22018501";
	}

	@Override
	public BatchUpdateSchedulePackageResponse clone() {
		// If super.clone() throws, the trace is printed and null is returned.
		BatchUpdateSchedulePackageResponse o = null;
		try {
			o = (BatchUpdateSchedulePackageResponse) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
