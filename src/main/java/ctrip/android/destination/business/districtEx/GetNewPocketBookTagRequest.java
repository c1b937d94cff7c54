/*
 * Request bean for service code 22020301, shared with GetNewPocketBookTagResponse, whose one value
 * is districtId, an Int32 at index 0 that starts at 0.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetNewPocketBookTagRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int districtId = 0;

	public GetNewPocketBookTagRequest() {
		super.realServiceCode = "22020301";
	}

	/**
	 * Returns null, after printing the stack trace, if super.clone throws.
	 */
	@Override
	public GetNewPocketBookTagRequest clone() {
		GetNewPocketBookTagRequest cloneObj = null;
		try {
			cloneObj = (GetNewPocketBookTagRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
