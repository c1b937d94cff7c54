/*
 * Carries one point of interest in a day's schedule: an id, a name, a type code, a picture link,
 * intro text, coordinates and an alternate flag. Latitude and longitude are Decimal on the server
 * but are stored as Strings with a #0.000000 pattern. Both default to "", so code that reads them
 * as numbers must handle the empty case. clone relies on the inherited clone alone.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 行程POI信息Model
 */
public class SchedulePoiItemModel extends CtripBusinessBean implements Cloneable {

	public SchedulePoiItemModel() {
		super.realServiceCode = "21010501";
	}

	/**
	 * Poi对象Id
	 */
	@SerializeField(index = 0, length = 10, serverType = "Int32", type = SerializeType.Default)
	public int poiId = 0;

	/**
	 * Poi对象名称
	 */
	@SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic)
	public String poiName = "";

	/**
	 * Poi对象类型
	 */
	@SerializeField(index = 2, length = 4, serverType = "Int32", type = SerializeType.Default)
	public int poiType = 0;

	/**
	 * 商业实体图片
	 */
	@SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic)
	public String picUrl = "";

	/**
	 * 商业实体简介
	 */
	@SerializeField(index = 4, serverType = "String", type = SerializeType.Dynamic)
	public String intro = "";

	/**
	 * 纬度(类型：#0.000000)
	 */
	@SerializeField(index = 5, length = 12, format = "#0.000000", serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

	/**
	 * 经度(类型：#0.000000)
	 */
	@SerializeField(index = 6, length = 12, format = "#0.000000", serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";

	/**
	 * 是否备选
	 */
	@SerializeField(index = 7, serverType = "Boolean", type = SerializeType.Boolean)
	public boolean isAlternate = false;

	@Override
	public SchedulePoiItemModel clone() {
		SchedulePoiItemModel schedulePoiItem = null;
		try {
			// No list needs rebuilding here. The fields are ints, a boolean and immutable Strings,
			// so the copy and the original can share them without one affecting the other.
			schedulePoiItem = (SchedulePoiItemModel) super.clone();

		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);

		}
		return schedulePoiItem;
	}
}
