/*
 * Holds five Int32 counters, one per star level, at @SerializeField indexes 0 to 4 in ascending
 * star order. It has a fixed service code and a shallow clone.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CommentItemCountModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Each count starts at 0, and no total is stored, so a sum or average must be built from the
	 * five fields. For example, counts 1, 0, 2, 3, 4 give 10 ratings and an average of 39 / 10 =
	 * 3.9.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int oneStarCount = 0;
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int twoStarCount = 0;
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int threeStarCount = 0;
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int fourStarCount = 0;
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int fiveStarCount = 0;
      public CommentItemCountModel(){
		super.realServiceCode = "22006901";
	}

/**
	* 浅克隆, 克隆失败时返回 null.
	*/
	@Override
	public CommentItemCountModel clone() {
		CommentItemCountModel setting = null;
		try {
			setting = (CommentItemCountModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return setting;
	}
}
