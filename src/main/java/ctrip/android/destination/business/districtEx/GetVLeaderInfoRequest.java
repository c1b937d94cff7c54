/*
 * Request bean for service code 22020101 with one Int32 field, districtId, at index 0 and
 * defaulting to 0.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetVLeaderInfoRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int districtId = 0;

	public GetVLeaderInfoRequest() {
		super.realServiceCode = "22020101";
	}

	/**
	 * When super.clone throws, its stack trace is printed and null is returned.
	 */
	@Override
	public GetVLeaderInfoRequest clone() {
		GetVLeaderInfoRequest cloneObj = null;
		try {
			cloneObj = (GetVLeaderInfoRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
