/*
 * Response bean holding totalCount and a list of SearchDistrictItemModel entries at indexes 0 and
 * 1, with the same service code as SearchDistrictsRequest. totalCount is stored apart from the
 * list, so nothing here ties it to districtList.size(). clone copies the bean shallowly and then
 * replaces the list field.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.SearchDistrictItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class SearchDistrictsResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int totalCount = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "SearchDistrictItem", type = SerializeType.List)
	public ArrayList<SearchDistrictItemModel> districtList = new ArrayList<>();

	public SearchDistrictsResponse() {
		this.realServiceCode = "22018101";
	}

	@Override
	public SearchDistrictsResponse clone() {
		SearchDistrictsResponse cloneObject = null;
		try {
			cloneObject = (SearchDistrictsResponse) super.clone();
			// Reassigns the list from BusinessListUtil.cloneList so the copy does not keep the
			// list reference that super.clone copied.
			cloneObject.districtList = BusinessListUtil.cloneList(districtList);
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
