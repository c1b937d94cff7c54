/*
 * Response bean holding totalCount and a list of SearchPoiListItemModel entries at indexes 0 and
 * 1, with the same service code as SearchPoiListRequest. TravelPlanSearchPoiResponse uses the same
 * item model. totalCount is a separate field from poiList, so the two are not kept in step here.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.SearchPoiListItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class SearchPoiListResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int totalCount = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "SearchPoiListItem", type = SerializeType.List)
	public ArrayList<SearchPoiListItemModel> poiList = new ArrayList<>();

	public SearchPoiListResponse() {
		this.realServiceCode = "22017501";
	}

	@Override
	public SearchPoiListResponse clone() {
		SearchPoiListResponse cloneObject = null;
		try {
			cloneObject = (SearchPoiListResponse) super.clone();
			// The list is reassigned from BusinessListUtil.cloneList so the copy does not keep the
			// reference super.clone copied.
			cloneObject.poiList = BusinessListUtil.cloneList(poiList);
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
