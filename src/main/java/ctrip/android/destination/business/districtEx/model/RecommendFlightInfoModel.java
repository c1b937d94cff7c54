/*
 * Bean for a recommended flight card, holding departure and arrival district names, a price, a
 * redirect URL, an image URL and a tax flag. The price is kept as a String, so this class does no
 * arithmetic on it. hasTax is the only non-String field and starts false.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class RecommendFlightInfoModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 起飞目的地名称，比如：北京
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String takeOffDistrictName = "";

	/**
	 * 着陆目的地名称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String landingDistrictName = "";

	/**
	 * 机票价格
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String flightPrice = "";

	/**
	 * 点击后跳转的H5URL
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String redirectUrl = "";

	/**
	 * 要展示的图片Url
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String imgUrl = "";

	/**
	 * 价格是否包含Tax
	 */
	@SerializeField(format = "", index = 5, length = 1, require = false, serverType= "Boolean", type = SerializeType.Default)
	public boolean hasTax = false;


	/**默认构造函数*/
	public RecommendFlightInfoModel() {
		// Same service code as the other district card models, such as DistrictSummaryInfoModel.
		this.realServiceCode = "22013901";
	}

	/**
	 * There are no list fields, so super.clone is the whole copy.
	 */
	@Override
	public RecommendFlightInfoModel clone() {
		RecommendFlightInfoModel cloneObject = null;
		try {
			cloneObject = (RecommendFlightInfoModel)super.clone();
		}
		catch (Exception e) {
			// The exception is only printed, and clone returns null.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
