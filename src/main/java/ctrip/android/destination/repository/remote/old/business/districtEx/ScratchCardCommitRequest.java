/*
 * Request bean that sends two ints, a comment id at index 0 and a win id at index 1, under service
 * code 22018901. ScratchCardCommitResponse sets the same code.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 专题评论刮刮乐请求
 */
@Deprecated
public class ScratchCardCommitRequest extends CtripBusinessBean implements Cloneable {

	public ScratchCardCommitRequest() {
		realServiceCode = "22018901";
	}

	// 不能为空,评论编号
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 0,
			length = 10)
	public int commentId = 0;
	// 不能为空,最终参加营销活动的winid
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 1,
			length = 10)
	public int winId = 0;
	/**
	 * A shallow copy is enough because both fields are ints. On any exception, the stack trace is
	 * printed and null is returned.
	 */
	@Override
	public ScratchCardCommitRequest clone(){
		ScratchCardCommitRequest cloneObj = null;

		try {
			cloneObj = (ScratchCardCommitRequest)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}

	
}
