/*
 * Describes one plan day: an Int32 node id, a memo, a list of ScheduleDistrictSummaryModel
 * entries, a list of SchedulePoiDetailModel entries, a tip text and a departure date held as a
 * plain string. clone() copies the bean and then replaces both lists, the district list first and
 * the poi list second.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class TravelPlanDayDetailModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(length = 10, type = SerializeType.Default, index = 0, require = false, serverType = "Int32") 
	public int travelPlanNodeId = 0; 
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String") 
	public String memo = ""; 
	@SerializeField(type = SerializeType.List, index = 2, require = false, serverType = "ScheduleDistrictSummary") 
	public ArrayList<ScheduleDistrictSummaryModel> districtIdInfosList = new ArrayList<ScheduleDistrictSummaryModel>(); 
	@SerializeField(type = SerializeType.List, index = 3, require = false, serverType = "SchedulePoiDetail") 
	public ArrayList<SchedulePoiDetailModel> poiInfosList = new ArrayList<SchedulePoiDetailModel>(); 
	@SerializeField(type = SerializeType.Dynamic, index = 4, require = false, serverType = "String") 
	public String addTravelPlanTip = ""; 
	/**
	 * Unlike the DateTime field in TravelInfoV64Model, this date is a Dynamic String with no
	 * format or length attribute.
	 */
	@SerializeField(type = SerializeType.Dynamic, index = 5, require = false, serverType = "String") 
	public String departDate = ""; 

	{
		// This value differs from the one in TravelPlanDayUpdateInfoModel, although both models
		// carry travelPlanNodeId, memo and departDate.
		realServiceCode = "22018601";
	}

	@Override
	public TravelPlanDayDetailModel clone() {
		TravelPlanDayDetailModel copy = null;
		try {
			copy = (TravelPlanDayDetailModel) super.clone();
            // If this call throws, the next line never runs and both lists keep the values from
            // super.clone(). If only the next call throws, just districtIdInfosList has been
            // replaced on the returned copy.
            copy.districtIdInfosList = BusinessListUtil.cloneList(this.districtIdInfosList); 
            copy.poiInfosList = BusinessListUtil.cloneList(this.poiInfosList); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
