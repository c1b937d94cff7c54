/*
 * Carries the result of adding a schedule item: a success flag, a message, and an extension flag
 * and string. The constructor sets the service code, and clone() is a plain super.clone() that
 * returns null if it fails.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 行程添加
 * 
 */
public class DistrictScheduleAddResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * Sets the same realServiceCode string as DistrictScheduleAddRequest.
	 */
	public DistrictScheduleAddResponse() {
		super.realServiceCode = "22011501"; //$NON-NLS-1$
	}

	/**
	 * result starts as false, so a new or unfilled response reports no addition. resultMessage
	 * holds the matching text.
	 */
	@SerializeField(format="", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public boolean result = false; // 行程添加

	@SerializeField(format="", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String resultMessage = ""; // 行程添加结果消息

	@SerializeField(format="", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int flag = 0; // 扩展标志属性

	@SerializeField(format="", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String extension = ""; // 扩展串

	/**
	 * Only primitive and String fields, so no field is reassigned after super.clone(). A failure
	 * is passed to BusinessLogUtil.d, and null is returned.
	 */
	@Override
	public DistrictScheduleAddResponse clone() {
		DistrictScheduleAddResponse o = null;
		try {
			o = (DistrictScheduleAddResponse) super.clone();
		} catch (Exception e) {
			// clone 失败
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
