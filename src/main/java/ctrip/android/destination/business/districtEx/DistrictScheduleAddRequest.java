/*
 * Holds the request that adds one item to a schedule. It carries a poi id, a resource id and its
 * type code, an optional name, a schedule time string, and an extension flag and string. The
 * constructor sets the service code, and clone() is a plain super.clone() that returns null if it
 * fails.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地行程添加
 * 
 */
public class DistrictScheduleAddRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * Uses the same realServiceCode string as DistrictScheduleAddResponse, which pairs the add
	 * request with its result.
	 */
	public DistrictScheduleAddRequest() {
		super.realServiceCode = "22011501"; //$NON-NLS-1$
	}

	@SerializeField(format="", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int poiId = 0; // PoiId

	@SerializeField(format="", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int resourceId = 0; // 资源Id

	/**
	 * resourceType defaults to 0, which is not one of the codes listed in its comment, so a
	 * request built without setting it carries 0.
	 */
	@SerializeField(format="", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int resourceType = 0; // 资源类型（1 景点，2 餐厅，3 活动，4 路线，5 国内站，6 邮轮，9 自定义）

	@SerializeField(format="", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String resourceName = ""; // 资源名称（当ResourceType为交通、赛程、自定义时有效）

	/**
	 * scheduleTime is a String with serverType DateTime. Its pattern "yyyyMMddHHmmSS" has 14
	 * characters, the same as its length of 14.
	 */
	@SerializeField(format="yyyyMMddHHmmSS", index = 4, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public String scheduleTime = ""; // 当前行程时间戳

	@SerializeField(format="", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int flag = 0; // 扩展标志属性

	@SerializeField(format="", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String extension = ""; // 扩展串

	/**
	 * All fields are primitives or Strings, so super.clone() is the whole copy. If it throws, the
	 * exception is logged and null is returned.
	 */
	@Override
	public DistrictScheduleAddRequest clone() {
		DistrictScheduleAddRequest o = null;
		try {
			o = (DistrictScheduleAddRequest) super.clone();
		} catch (Exception e) {
			// clone 失败
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}
}
