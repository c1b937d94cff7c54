/*
 * Request bean for service code 22019701, shared with GetGsFeedBackInfoResponse, holding
 * districtId at index 0 and businessType at index 1, both Int32 and both starting at 0.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetGsFeedBackInfoRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int districtId = 0;
	@SerializeField(
			format = "",
			index = 1,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int businessType = 0;

	public GetGsFeedBackInfoRequest() {
		super.realServiceCode = "22019701";
	}

	/**
	 * If super.clone throws, its stack trace is printed and null is returned.
	 */
	@Override
	public GetGsFeedBackInfoRequest clone() {
		GetGsFeedBackInfoRequest cloneObj = null;
		try {
			cloneObj = (GetGsFeedBackInfoRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
