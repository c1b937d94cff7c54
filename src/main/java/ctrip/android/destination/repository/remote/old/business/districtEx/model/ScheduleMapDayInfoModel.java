/*
 * Serializable bean for one day on a schedule map, holding a plan node id, a day index, that day's
 * SchedulePoiDetailModel entries and a departure date string. clone() reassigns poisList from
 * BusinessListUtil.cloneList after the shallow super.clone().
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class ScheduleMapDayInfoModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int travelPlanNodeId = 0;

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int dayIndex = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "SchedulePoiDetail", type = SerializeType.List)
	public ArrayList<SchedulePoiDetailModel> poisList = new ArrayList<SchedulePoiDetailModel>();

	/**
	 * The date is a plain String whose annotation sets no format, so any date parsing is left to
	 * whoever reads it.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String departDate = "";

	public ScheduleMapDayInfoModel() {
		super.realServiceCode = "22019101";
	}

	@Override
	public ScheduleMapDayInfoModel clone() {

		ScheduleMapDayInfoModel result = null;

		try {
			result = (ScheduleMapDayInfoModel) super.clone();

			// Without this reassignment the clone and the original would share one poisList.
			result.poisList = BusinessListUtil.cloneList(this.poisList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
