/*
 * Response bean for service code 22019201 holding one list of SchedulePoiDetailModel, tagged as
 * server type SchedulePoiDetail at index 0 and starting empty.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.SchedulePoiDetailModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetRecommendInfoForScheduleMapResponse extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = false,
			serverType = "SchedulePoiDetail",
			type = SerializeType.List)
	public ArrayList<SchedulePoiDetailModel> poisList = new ArrayList<SchedulePoiDetailModel>();

	public GetRecommendInfoForScheduleMapResponse() {
		super.realServiceCode = "22019201";
	}

	@Override
	public GetRecommendInfoForScheduleMapResponse clone() {
		GetRecommendInfoForScheduleMapResponse cloneObj = null;
		try {
			cloneObj = (GetRecommendInfoForScheduleMapResponse) super.clone();
			// The copy gets the list returned by BusinessListUtil.cloneList. If that throws, the
			// exception is printed and the copy keeps the list reference from super.clone, while a
			// failing super.clone returns null.
			cloneObj.poisList = BusinessListUtil.cloneList(this.poisList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
