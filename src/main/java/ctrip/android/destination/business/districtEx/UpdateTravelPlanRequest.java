/*
 * Request bean holding a package id, a title, a list of per-day update entries and a guid,
 * annotated with indexes 0 to 3. Its constructor sets the same service code as
 * UpdateTravelPlanResponse. clone resets the day list through BusinessListUtil.cloneList and
 * leaves the other fields as super.clone gives them.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.TravelPlanDayUpdateInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class UpdateTravelPlanRequest extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType= "Int32", type = SerializeType.Default)
	public int packageId = 0;

	/**
	 * Strings here start empty rather than null.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String title = "";

	/**
	 * 天数列表
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.List, serverType= "TravelPlanDayUpdateInfo")
	public ArrayList<TravelPlanDayUpdateInfoModel> dayInfosList = new ArrayList<>();

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String guid = "";


	/**默认构造函数*/
	public UpdateTravelPlanRequest() {
		// Shared with UpdateTravelPlanResponse.
		this.realServiceCode = "22018801";
	}

	@Override
	public UpdateTravelPlanRequest clone() {
		UpdateTravelPlanRequest cloneObject = null;
		try {
			cloneObject = (UpdateTravelPlanRequest)super.clone();
			// Without this line the copy's dayInfosList would be whatever super.clone produced. It
			// is replaced with BusinessListUtil.cloneList of the original's list, while packageId,
			// title and guid keep their super.clone values.
			cloneObject.dayInfosList = BusinessListUtil.cloneList(dayInfosList);
		}
		catch (Exception e) {
			// On any exception clone returns null, and the partly built copy is dropped.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
