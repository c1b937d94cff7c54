/*
 * Request that sends a single district id under code 22021501.
 * TravelPlanGetPoisFromUserOrderResponse shares that code and carries the resulting POI list.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class TravelPlanGetPoisFromUserOrderRequest extends CtripBusinessBean implements Cloneable {

	public TravelPlanGetPoisFromUserOrderRequest() {
		realServiceCode = "22021501";
	}

	// 不能为空,区域Id(目的地id)
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 0,
			length = 10)
	public int districtId = 0;
	/**
	 * super.clone() already copies the lone int. Failure returns null.
	 */
	@Override
	public TravelPlanGetPoisFromUserOrderRequest clone(){
		TravelPlanGetPoisFromUserOrderRequest cloneObj = null;

		try {
			cloneObj = (TravelPlanGetPoisFromUserOrderRequest)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}

	
}
