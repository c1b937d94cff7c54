/*
 * Describes a whole route plan sent over the wire: a route name, the total distance, a
 * recommendation, a nickname, collected and in-China flags, and a list of ScheduleDayItemModel
 * days that each hold their own POI list. The distance has server type Double but is kept as a
 * String with a 0.## pattern and defaults to "", so it must be parsed before any arithmetic. clone
 * copies the bean and then takes the day list from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 行程方案详情Model
 */
public class ScheduleDetailModel extends CtripBusinessBean implements Cloneable {

	public ScheduleDetailModel() {
		super.realServiceCode = "21010501";
	}

	/**
	 * 路线名称
	 */
	@SerializeField(index = 0, serverType = "String", type = SerializeType.Dynamic)
	public String lineName = "";

	/**
	 * 总长度和单位(类型：0.##)
	 */
	@SerializeField(index = 1, length = 12, format = "0.##", serverType = "Double", type = SerializeType.Default)
	public String distance = "";

	/**
	 * 推荐理由
	 */
	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic)
	public String remark = "";

	/**
	 * 用户昵称
	 */
	@SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic)
	public String nickName = "";

	/**
	 * 每一天的相关POI信息列表
	 */
	@SerializeField(index = 4, serverType = "ScheduleDayItem", type = SerializeType.List)
	public ArrayList<ScheduleDayItemModel> scheduleDayList = new ArrayList<ScheduleDayItemModel>();;

	/**
	 * 是否收藏
	 */
	@SerializeField(index = 5, serverType = "Boolean", type = SerializeType.Boolean)
	public boolean isCollected = false;

	/**
	 * 是否国内
	 */
	@SerializeField(index = 6, serverType = "Boolean", type = SerializeType.Boolean)
	public boolean isInChina = false;

	@Override
	public ScheduleDetailModel clone() {
		ScheduleDetailModel scheduleDetailModel = null;
		try {
			scheduleDetailModel = (ScheduleDetailModel) super.clone();

			// Without this reassignment the copy would keep the list reference carried over by
			// super.clone, so adding or removing days on one object would change the other.
			scheduleDetailModel.scheduleDayList = BusinessListUtil.cloneList(scheduleDayList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// Returns null if super.clone throws; the exception only goes to BusinessLogUtil.d.
		return scheduleDetailModel;
	}
}
