/*
 * Response bean holding one Boolean, result, which is false until filled in, under the same
 * service code as its request.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class CheckHasNewActionResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean result = false;

	public CheckHasNewActionResponse() {
		realServiceCode = "22021701";
	}

	@Override
	public CheckHasNewActionResponse clone() {
		// A failing super.clone leaves o null, and that null is what the method returns.
		CheckHasNewActionResponse o = null;
		try {
			o = (CheckHasNewActionResponse) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
