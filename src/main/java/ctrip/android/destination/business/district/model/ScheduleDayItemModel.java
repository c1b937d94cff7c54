/*
 * Holds one day of a route plan for serialization: a day index, a district name, a summary text
 * and that day's list of SchedulePoiItemModel entries. The SerializeField annotations tag each
 * public field with a position from 0 to 3 and a server type. clone makes a copy and then takes
 * the POI list from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 行程天Model
 */
public class ScheduleDayItemModel extends CtripBusinessBean implements Cloneable {

	public ScheduleDayItemModel() {
		// ScheduleDetailModel, SchedulePoiItemModel and ScheduleTourItemModel set this same
		// literal.
		super.realServiceCode = "21010501";
	}

	/**
	 * 天序号
	 */
	@SerializeField(index = 0, length = 4, serverType = "Int32", type = SerializeType.Default)
	public int dayIndex = 0;

	/**
	 * 片区名称
	 */
	@SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";

	/**
	 * 一天行程描述总结
	 */
	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic)
	public String content = "";

	/**
	 * 一天的POI列表数据
	 */
	@SerializeField(index = 3, serverType = "SchedulePoiItem", type = SerializeType.List)
	public ArrayList<SchedulePoiItemModel> schedulePoiList = new ArrayList<SchedulePoiItemModel>();;

	@Override
	public ScheduleDayItemModel clone() {
		ScheduleDayItemModel scheduleDayItem = null;
		try {
			scheduleDayItem = (ScheduleDayItemModel) super.clone();

			// The list is reassigned so the copy does not keep the list reference that super.clone
			// carried over. If cloneList throws, the copy is already assigned and is still
			// returned with that shared reference.
			scheduleDayItem.schedulePoiList = BusinessListUtil.cloneList(schedulePoiList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);

		}
		// This is null only when super.clone itself fails, and the exception is only logged.
		return scheduleDayItem;
	}
}
