/*
 * Carries the same node id, memo and departure date as TravelPlanDayDetailModel, but with a single
 * list of SchedulePoiSummaryModel entries at index 2 in place of the district and poi detail
 * lists. clone() copies the bean and then sets poisList to the result of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class TravelPlanDayUpdateInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(length = 10, type = SerializeType.Default, index = 0, require = false, serverType = "Int32") 
	public int travelPlanNodeId = 0; 
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String") 
	public String memo = ""; 
	/**
	 * The element type is SchedulePoiSummaryModel, not the SchedulePoiDetailModel used by the day
	 * detail model.
	 */
	@SerializeField(type = SerializeType.List, index = 2, require = false, serverType = "SchedulePoiSummary") 
	public ArrayList<SchedulePoiSummaryModel> poisList = new ArrayList<SchedulePoiSummaryModel>(); 
	@SerializeField(type = SerializeType.Dynamic, index = 3, require = false, serverType = "String") 
	public String departDate = ""; 

	{
		realServiceCode = "22018801";
	}

	@Override
	public TravelPlanDayUpdateInfoModel clone() {
		TravelPlanDayUpdateInfoModel copy = null;
		try {
			copy = (TravelPlanDayUpdateInfoModel) super.clone();
            // If cloneList throws, the catch still returns the copy already made, with poisList as
            // super.clone() left it.
            copy.poisList = BusinessListUtil.cloneList(this.poisList); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
