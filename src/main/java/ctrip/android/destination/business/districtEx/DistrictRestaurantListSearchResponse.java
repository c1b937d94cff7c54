/*
 * Carries one page of restaurant results: a total count, the list of RestaurantItemModel entries,
 * an extension flag and string, and a distance string. clone() reassigns the list on the copy
 * after super.clone().
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.RestaurantItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 餐厅列表
 * 
 */
public class DistrictRestaurantListSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * Sets the same realServiceCode string as DistrictRestaurantListSearchRequest.
	 */
	public DistrictRestaurantListSearchResponse() {
		super.realServiceCode = "22006801"; //$NON-NLS-1$
	}

	/**
	 * totalCount has no initializer, so Java starts it at 0. It is separate from foodList, whose
	 * size can differ from it.
	 */
	@SerializeField(format="", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int totalCount; // 总的景点数目

	@SerializeField(format="", index = 1, length = 0, require = false, serverType = "RestaurantItem", type = SerializeType.List) //$NON-NLS-1$ //$NON-NLS-2$
	public ArrayList<RestaurantItemModel> foodList = new ArrayList<RestaurantItemModel>();

	@SerializeField(format="", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int flag = 0;

	@SerializeField(format="", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String extension = "";

	/**
	 * Like the request's distance field, this is a String with a Double serverType at length 12,
	 * and it starts empty.
	 */
	@SerializeField(format="", index = 4, length = 12, require = false, serverType = "Double", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public String distance = "";

	/**
	 * After super.clone(), foodList is replaced on the copy through BusinessListUtil.cloneList. An
	 * exception from either step is logged, and whatever o holds at that point is returned, which
	 * is null if super.clone() failed.
	 */
	@Override
	public DistrictRestaurantListSearchResponse clone() {
		DistrictRestaurantListSearchResponse o = null;
		try {
			o = (DistrictRestaurantListSearchResponse) super.clone();
			o.foodList = BusinessListUtil.cloneList(this.foodList);
		} catch (Exception e) {
			// clone 失败
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
