/*
 * Response bean bound to service code 22020401, holding a single String named result at index 0
 * that starts empty rather than null.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetNewPocketBookPageResponse extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	public String result = "";

	public GetNewPocketBookPageResponse() {
		super.realServiceCode = "22020401";
	}

	/**
	 * When super.clone throws, the stack trace is printed and null is returned in place of a copy.
	 */
	@Override
	public GetNewPocketBookPageResponse clone() {
		GetNewPocketBookPageResponse cloneObj = null;
		try {
			cloneObj = (GetNewPocketBookPageResponse) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
