/*
 * Request bean with two integers, a comment id and a win id, sent as Int32 at wire indexes 0 and
 * 1. ScratchCardCommitResponse shares its service code and answers with one boolean. clone is
 * shallow, which fully copies both int fields. If cloning fails, it prints the trace and returns
 * null.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class ScratchCardCommitRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentId = 0;

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int winId = 0;

	public ScratchCardCommitRequest() {
		this.realServiceCode = "22018901";
	}

	@Override
	public ScratchCardCommitRequest clone() {
		ScratchCardCommitRequest cloneObject = null;
		try {
			cloneObject = (ScratchCardCommitRequest) super.clone();
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
