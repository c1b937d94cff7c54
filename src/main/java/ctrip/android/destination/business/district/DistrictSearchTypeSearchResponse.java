/*
 * Wraps the type list returned for a destination as typeItemList, a list of TypeItemModel at
 * SerializeField index 0. It shares its realServiceCode with DistrictSearchTypeSearchRequest.
 */
package ctrip.android.destination.business.district;

import ctrip.android.destination.business.district.model.TypeItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 目的地类型列表
 */
public class DistrictSearchTypeSearchResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 类型结果
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "TypeItem", type = SerializeType.List)
	public ArrayList<TypeItemModel> typeItemList = new ArrayList<TypeItemModel>();
	
	public DistrictSearchTypeSearchResponse() {
		super();
		super.realServiceCode = "21011301";
	}

	/**
	 * The copy gets its typeItemList from BusinessListUtil.cloneList. On an exception the error is
	 * logged and the result may be null.
	 */
	@Override
	public DistrictSearchTypeSearchResponse clone() {
		DistrictSearchTypeSearchResponse copy = null;
		try {
			copy = (DistrictSearchTypeSearchResponse) super.clone();
			copy.typeItemList = BusinessListUtil.cloneList(this.typeItemList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}
}
