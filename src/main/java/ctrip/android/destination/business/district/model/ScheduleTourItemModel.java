/*
 * Carries one group tour product shown in a schedule: a product id, a type, a name, a suggestion
 * type, an intro, a cover image, a price and a city id. The price is a Decimal on the server but
 * is kept here as a String with a 0.## pattern, defaulting to "", so it cannot be summed or
 * compared without parsing. clone uses the inherited clone only, because there is no nested list
 * to copy.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 行程跟团游信息Model
 */
public class ScheduleTourItemModel extends CtripBusinessBean implements Cloneable {

	public ScheduleTourItemModel() {
		// This shares its service code with the other Schedule models rather than with the search
		// or sight models.
		super.realServiceCode = "21010501";
	}

	/**
	 * 旅游产品Id
	 */
	@SerializeField(index = 0, length = 10, serverType = "Int32", type = SerializeType.Default)
	public int tourId = 0;

	/**
	 * 旅游产品类型
	 */
	@SerializeField(index = 1, length = 4, serverType = "Int32", type = SerializeType.Default)
	public int tourType = 0;

	/**
	 * 旅游产品名称
	 */
	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic)
	public String tourName = "";

	/**
	 * 旅游产品推荐类型
	 */
	@SerializeField(index = 3, length = 4, serverType = "Int32", type = SerializeType.Default)
	public int tourSuggestType = 0;

	/**
	 * 旅游产品介绍
	 */
	@SerializeField(index = 4, serverType = "String", type = SerializeType.Dynamic)
	public String introduce = "";

	/**
	 * 旅游产品封面图
	 */
	@SerializeField(index = 5, serverType = "String", type = SerializeType.Dynamic)
	public String coverImageUrl = "";

	/**
	 * 价格(类型：0.##)
	 */
	@SerializeField(index = 6, length = 12, format = "0.##", serverType = "Decimal", type = SerializeType.Decimal)
	public String price = "";

	/**
	 * 城市ID
	 */
	@SerializeField(index = 7, length = 10, serverType = "Int32", type = SerializeType.Default)
	public int cityId = 0;

	@Override
	public ScheduleTourItemModel clone() {
		ScheduleTourItemModel scheduleTourItem = null;
		try {
			scheduleTourItem = (ScheduleTourItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);

		}
		// Null comes back only when super.clone fails, after the exception is logged.
		return scheduleTourItem;
	}
}
