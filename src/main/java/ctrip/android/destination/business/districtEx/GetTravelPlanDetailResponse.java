/*
 * Response bean for a travel plan: package id, title, day and POI counts, a list of per-day detail
 * models and a share image URL, in wire order 0 to 5. It shares its service code with
 * GetTravelPlanDetailRequest. clone takes a shallow copy, then reassigns the day-detail list from
 * BusinessListUtil.cloneList instead of keeping the reference super.clone copied.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.TravelPlanDayDetailModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetTravelPlanDetailResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int packageId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String title = "";

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int days = 0;

	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiCount = 0;

	/**
	 * Declared with SerializeType.List and server type TravelPlanDayDetail, so each element maps
	 * to one TravelPlanDayDetailModel. days and poiCount are separate fields that nothing here
	 * ties to this list's size.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "TravelPlanDayDetail", type = SerializeType.List)
	public ArrayList<TravelPlanDayDetailModel> travelPlanDayDetailsList = new ArrayList<>();

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String shareImageUrl = "";

	public GetTravelPlanDetailResponse() {
		this.realServiceCode = "22018601";
	}

	@Override
	public GetTravelPlanDetailResponse clone() {
		GetTravelPlanDetailResponse cloneObject = null;
		try {
			cloneObject = (GetTravelPlanDetailResponse) super.clone();
			// Without this line the copy and the original would hold one list object, so adding or
			// removing a day on either would show in both.
			cloneObject.travelPlanDayDetailsList = BusinessListUtil.cloneList(travelPlanDayDetailsList);
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
