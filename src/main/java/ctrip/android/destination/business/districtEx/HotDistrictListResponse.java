/*
 * Response bean holding one list of HotDistrictCategoryModel entries, tagged in its constructor
 * with the same service code string as HotDistrictListRequest. clone shallow-copies the bean, then
 * replaces the list with BusinessListUtil.cloneList applied to this bean's list. If that call
 * throws, the logged copy is returned still sharing the original list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.HotDistrictCategoryModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotDistrictListResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "HotDistrictCategory",format = "",length = 0,require = false, type = SerializeType.List) 
	public ArrayList<HotDistrictCategoryModel> hotDistrictCategoryList = new ArrayList<HotDistrictCategoryModel>();

	public HotDistrictListResponse() {
		super.realServiceCode = "22014301";
	}
	
	public HotDistrictListResponse clone() {
		HotDistrictListResponse object = null;
		try {
			object = (HotDistrictListResponse) super.clone();
			object.hotDistrictCategoryList = BusinessListUtil.cloneList(this.hotDistrictCategoryList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
