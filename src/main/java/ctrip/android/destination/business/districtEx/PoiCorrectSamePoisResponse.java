/*
 * Response bean holding one message string at wire index 0, paired with PoiCorrectSamePoisRequest
 * by their shared service code. clone is a shallow copy, which fully separates the copy because
 * String is immutable. If cloning fails, it prints the trace and returns null.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PoiCorrectSamePoisResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String message = "";

	public PoiCorrectSamePoisResponse() {
		this.realServiceCode = "22017901";
	}

	@Override
	public PoiCorrectSamePoisResponse clone() {
		PoiCorrectSamePoisResponse cloneObject = null;
		try {
			cloneObject = (PoiCorrectSamePoisResponse) super.clone();
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
