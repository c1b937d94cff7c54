/*
 * Label search request under code 22021001, sending a keyword, a POI id and a place type at
 * indexes 0 to 2. Per the field comment, placeType values 1 to 5 select sight, shopping, dining,
 * hotel or a plan-defined place. Left at its default, placeType goes out as 0, which is outside
 * that listed range.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class XTravelSearchLabelRequest extends CtripBusinessBean implements Cloneable {

	public XTravelSearchLabelRequest() {
		realServiceCode = "22021001";
	}

	// 标签关键词，不能为空
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 0,
			length = 0)
	public String keyword = "";
	// 景点Id
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 1,
			length = 10)
	public int poiId = 0;
	// 景点的类型,  1:景点，2:购物，3:餐饮，4:酒店，5:行程自定义
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 2,
			length = 10)
	public int placeType = 0;
	/**
	 * The shallow copy covers one String and two ints. Null is returned on failure.
	 */
	@Override
	public XTravelSearchLabelRequest clone(){
		XTravelSearchLabelRequest cloneObj = null;

		try {
			cloneObj = (XTravelSearchLabelRequest)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}

	
}
