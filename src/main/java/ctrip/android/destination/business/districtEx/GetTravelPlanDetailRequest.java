/*
 * Request bean carrying a single integer package id at wire index 0, with the same service code as
 * GetTravelPlanDetailResponse. clone returns a shallow copy, which is a full copy here because the
 * only field is an int.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetTravelPlanDetailRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int packageId = 0;

	public GetTravelPlanDetailRequest() {
		this.realServiceCode = "22018601";
	}

	@Override
	public GetTravelPlanDetailRequest clone() {
		GetTravelPlanDetailRequest cloneObject = null;
		try {
			cloneObject = (GetTravelPlanDetailRequest) super.clone();
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
