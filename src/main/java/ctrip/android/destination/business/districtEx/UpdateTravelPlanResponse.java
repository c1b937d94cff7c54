/*
 * Response bean holding one serialized success flag, isSuccess, which stays false unless the
 * response sets it.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class UpdateTravelPlanResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * 是否成功
	 */
	@SerializeField(format = "", index = 0, length = 1, require = false, serverType= "Boolean", type = SerializeType.Default)
	public boolean isSuccess = false;


	/**默认构造函数*/
	public UpdateTravelPlanResponse() {
		// Shares its service code with UpdateTravelPlanRequest.
		this.realServiceCode = "22018801";
	}

	@Override
	public UpdateTravelPlanResponse clone() {
		UpdateTravelPlanResponse cloneObject = null;
		try {
			cloneObject = (UpdateTravelPlanResponse)super.clone();
		}
		catch (Exception e) {
			// If super.clone throws, the trace is printed and clone returns null.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
