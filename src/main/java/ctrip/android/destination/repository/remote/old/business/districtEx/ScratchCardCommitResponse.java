/*
 * Reply paired with ScratchCardCommitRequest through the shared code 22018901. It carries only a
 * boolean success flag, which stays false unless the reply sets it.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 专题评论刮刮乐Response
 */
@Deprecated
public class ScratchCardCommitResponse extends CtripBusinessBean implements Cloneable {

	public ScratchCardCommitResponse() {
		realServiceCode = "22018901";
	}

	// 是否成功
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Boolean",
			format = "",
			index = 0,
			length = 1)
	public boolean success = false;
	/**
	 * A lone boolean needs nothing beyond super.clone(). Failure yields null.
	 */
	@Override
	public ScratchCardCommitResponse clone(){
		ScratchCardCommitResponse cloneObj = null;

		try {
			cloneObj = (ScratchCardCommitResponse)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}

	
}
