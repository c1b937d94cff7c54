/*
 * Response bean for service code 22019101 whose one field is a list of ScheduleMapDayInfoModel,
 * tagged as server type ScheduleMapDayInfo at index 0 and starting empty.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.ScheduleMapDayInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetSchedulePoiInfoForScheduleMapResponse extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = false,
			serverType = "ScheduleMapDayInfo",
			type = SerializeType.List)
	public ArrayList<ScheduleMapDayInfoModel> dayInfosList = new ArrayList<ScheduleMapDayInfoModel>();

	public GetSchedulePoiInfoForScheduleMapResponse() {
		super.realServiceCode = "22019101";
	}

	@Override
	public GetSchedulePoiInfoForScheduleMapResponse clone() {
		GetSchedulePoiInfoForScheduleMapResponse cloneObj = null;
		try {
			cloneObj = (GetSchedulePoiInfoForScheduleMapResponse) super.clone();
			// dayInfosList is replaced by the result of BusinessListUtil.cloneList. A throw from
			// that call is printed and the copy comes back holding the list reference from
			// super.clone, whereas a throw from super.clone returns null.
			cloneObj.dayInfosList = BusinessListUtil.cloneList(this.dayInfosList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
