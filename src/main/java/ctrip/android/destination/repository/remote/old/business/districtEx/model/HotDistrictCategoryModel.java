/*
 * Groups hot-destination entries under a category name. The list is declared with serverType
 * "HotDistrictInfo", which maps to HotDistrictInfoModel elements. The constructor sets the same
 * realServiceCode as HotDistrictInfoModel and an empty list. clone() gives the copy its list
 * through BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 目的地热词Category
 */
public class HotDistrictCategoryModel extends CtripBusinessBean implements Cloneable{


	@SerializeField(format = "", index = 0, serverType = "String",type = SerializeType.Dynamic)
	public String categoryName;

	@SerializeField(format = "", index = 1, serverType = "HotDistrictInfo",type = SerializeType.List)
	public ArrayList<HotDistrictInfoModel> hotDistrictInfoList;


	public HotDistrictCategoryModel() {
		realServiceCode = "22016401";

		categoryName = "";
		// The list starts empty rather than null, so a loop over it on a fresh object runs zero
		// times.
		hotDistrictInfoList = new ArrayList<HotDistrictInfoModel>();
	}

	@Override
	public HotDistrictCategoryModel clone() {
		HotDistrictCategoryModel cln = null;
		try {
			cln = (HotDistrictCategoryModel) super.clone();
			// If this call throws, the copy is still returned, but it keeps this object's list
			// reference from super.clone().
			cln.hotDistrictInfoList = BusinessListUtil.cloneList(hotDistrictInfoList);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cln;
	}
}
