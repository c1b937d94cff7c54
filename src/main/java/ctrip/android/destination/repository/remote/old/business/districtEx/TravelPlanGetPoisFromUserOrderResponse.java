/*
 * Reply to the order-based POI request under code 22021501. It holds one list of
 * SearchPoiListItemModel entries, the same item type that SearchPoiListResponse and
 * TravelPlanSearchPoiResponse use.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.SearchPoiListItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class TravelPlanGetPoisFromUserOrderResponse extends CtripBusinessBean implements Cloneable {

	public TravelPlanGetPoisFromUserOrderResponse() {
		realServiceCode = "22021501";
	}

	// 不能为空
	@SerializeField(
			type  = SerializeType.List,
			require = false,
			serverType = "SearchPoiListItem",
			format = "",
			index = 0,
			length = 0)
	public ArrayList<SearchPoiListItemModel> poisList = new ArrayList<SearchPoiListItemModel>();
	@Override
	public TravelPlanGetPoisFromUserOrderResponse clone(){
		TravelPlanGetPoisFromUserOrderResponse cloneObj = null;

		try {
			cloneObj = (TravelPlanGetPoisFromUserOrderResponse)super.clone();
			// Replaces the reference that super.clone() copied, so the clone does not point at
			// this ArrayList. The copy holds whatever BusinessListUtil.cloneList returns.
			cloneObj.poisList = (ArrayList<SearchPoiListItemModel>) BusinessListUtil.cloneList(this.poisList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}

	
}
