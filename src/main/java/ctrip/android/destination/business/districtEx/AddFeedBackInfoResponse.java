/*
 * Response bean bound to service code 22019501, the same code as AddFeedBackInfoRequest, whose one
 * Boolean field isSuccess is tagged at index 0.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class AddFeedBackInfoResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * Starts false and reads false until a value is assigned.
	 */
	@SerializeField(
			format = "",
			index = 0,
			length = 1,
			require = false,
			serverType = "Boolean",
			type = SerializeType.Default)
	public boolean isSuccess = false;

	public AddFeedBackInfoResponse() {
		super.realServiceCode = "22019501";
	}

	/**
	 * If super.clone throws, the stack trace is printed and null is returned.
	 */
	@Override
	public AddFeedBackInfoResponse clone() {
		AddFeedBackInfoResponse cloneObj = null;
		try {
			cloneObj = (AddFeedBackInfoResponse) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
