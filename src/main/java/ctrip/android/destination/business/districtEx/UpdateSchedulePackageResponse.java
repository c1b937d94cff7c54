/*
 * Response bean with one serialized flag, isSuccess. The flag starts false, so a response that
 * never sets it reads as not successful.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class UpdateSchedulePackageResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * 是否成功
	 */
	@SerializeField(format = "", index = 0, length = 1, require = false, serverType= "Boolean", type = SerializeType.Default)
	public boolean isSuccess = false;


	/**默认构造函数*/
	public UpdateSchedulePackageResponse() {
		// Same service code as ScheduleCategoryInfoModel and ScheduleCityInfoModel.
		this.realServiceCode = "22017601";
	}

	@Override
	public UpdateSchedulePackageResponse clone() {
		UpdateSchedulePackageResponse cloneObject = null;
		try {
			cloneObject = (UpdateSchedulePackageResponse)super.clone();
		}
		catch (Exception e) {
			// If super.clone throws, the trace is printed and clone returns null, so callers must
			// check for null.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
