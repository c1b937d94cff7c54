/*
 * Response bean whose only field is a list of SearchPoiListItemModel, the same item type
 * SearchPoiListResponse returns. It has no total count, and it shares its service code with
 * TravelPlanSearchPoiRequest.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.SearchPoiListItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class TravelPlanSearchPoiResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "SearchPoiListItem", type = SerializeType.List)
	public ArrayList<SearchPoiListItemModel> poisList = new ArrayList<>();

	public TravelPlanSearchPoiResponse() {
		this.realServiceCode = "22018701";
	}

	@Override
	public TravelPlanSearchPoiResponse clone() {
		TravelPlanSearchPoiResponse cloneObject = null;
		try {
			cloneObject = (TravelPlanSearchPoiResponse) super.clone();
			// super.clone copied only the list reference, so the field is reassigned from
			// BusinessListUtil.cloneList.
			cloneObject.poisList = BusinessListUtil.cloneList(poisList);
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
