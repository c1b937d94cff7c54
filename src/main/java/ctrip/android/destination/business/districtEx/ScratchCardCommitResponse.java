/*
 * Response bean whose only field is a success flag at wire index 0, declared Boolean with length
 * 1. It defaults to false, so a new bean reports failure until a value is set. It shares its
 * service code with ScratchCardCommitRequest, and clone is shallow.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class ScratchCardCommitResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean success = false;

	public ScratchCardCommitResponse() {
		this.realServiceCode = "22018901";
	}

	@Override
	public ScratchCardCommitResponse clone() {
		ScratchCardCommitResponse cloneObject = null;
		try {
			cloneObject = (ScratchCardCommitResponse) super.clone();
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
