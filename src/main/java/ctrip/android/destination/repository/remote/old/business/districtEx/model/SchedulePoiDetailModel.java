/*
 * Serializable bean with the full detail of one schedule point: ids, names, image, introduction,
 * coordinates both as formatted decimal strings and as two nested LatLngCoordModel objects, price
 * and comment data, opening info, a phone list and flags, at annotation indexes 0 to 22. These
 * entries are what ScheduleMapDayInfoModel keeps in poisList. clone() starts from the shallow
 * super.clone(), then reassigns the two coordinate objects through their own clone() and telsList
 * through BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 行程点详情
 */
public class SchedulePoiDetailModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int globalPoiId = 0;

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int resourceId = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String name = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imgUrl = "";

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String introduction = "";

	/**
	 * Stored as a String. The pattern #0.000000 keeps at least one integer digit and six fraction
	 * digits, so 31.2 would appear as 31.200000; longitude below uses the same pattern.
	 */
	@SerializeField(format = "#0.000000", index = 5, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

	@SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";

	@SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiType = 0;

	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String priceDesc = "";

	/**
	 * Its serverType is Int32, but the Java field is a String with Dynamic serialization, so it
	 * defaults to an empty string rather than 0.
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "Int32", type = SerializeType.Dynamic)
	public String distritId = "";

	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";

	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String suggestPlayTime = "";

	/**
	 * Declared NullableClass, so this field and gdCoordModel may end up null even though both
	 * start as new objects; clone() checks for that before copying them.
	 */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
	public LatLngCoordModel ggCoordModel = new LatLngCoordModel();

	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
	public LatLngCoordModel gdCoordModel = new LatLngCoordModel();

	@SerializeField(format = "", index = 14, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isOverseas = false;

	@SerializeField(format = "", index = 15, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentCount = 0;

	/**
	 * Stored as a String with the pattern #0.0, which keeps one fraction digit, so a score of 4
	 * would read 4.0.
	 */
	@SerializeField(format = "#0.0", index = 16, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String commentScore = "";

	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String ename = "";

	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String businessTime = ""; // 营业时间

	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String poiOrderStatus = ""; // POI状态/opentype

	@SerializeField(format = "", index = 20, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String poiFromDesc = ""; // POI所属

	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "BaseString", type = SerializeType.List)
	public ArrayList<BaseStringModel> telsList = new ArrayList<BaseStringModel>();

	@SerializeField(format = "", index = 22, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean poiDistrictHaveOrder = false;

	public SchedulePoiDetailModel() {
		super.realServiceCode = "22017301";
	}

	@Override
	public SchedulePoiDetailModel clone() {

		SchedulePoiDetailModel result = null;

		try {
			result = (SchedulePoiDetailModel) super.clone();

			// The null checks matter because both coordinate fields are nullable. Calling clone()
			// on a null one would throw, the exception would be caught below, and a partly copied
			// result would be returned.
			if (this.ggCoordModel != null)
				result.ggCoordModel = this.ggCoordModel.clone();

			if (this.gdCoordModel != null)
				result.gdCoordModel = this.gdCoordModel.clone();

			// Reassigned last, so if an earlier step throws, the returned object still shares
			// telsList with the original.
			result.telsList = BusinessListUtil.cloneList(this.telsList);
		} catch (Exception e) {
			// Only an exception from super.clone() gives null; one thrown later returns the partly
			// copied result.
			e.printStackTrace();
		}

		return result;
	}

}
