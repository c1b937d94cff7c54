/*
 * Bean for a district summary card, holding the district id, its name, an image URL and a distance
 * already kept as text. Because distance is a String, this class does no unit conversion or number
 * formatting.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictSummaryInfoModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 距离卡片的目的地ID
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	/**
	 * 要展示的目的地的中文名称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String name = "";

	/**
	 * 要展示的目的地的图片URL
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imgUrl = "";

	/**
	 * 在列表页要展示的距离信息
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String distance = "";


	/**默认构造函数*/
	public DistrictSummaryInfoModel() {
		// Same service code as BusinessEntryModel, CyWikiEntryModel and the photo gallery models.
		this.realServiceCode = "22013901";
	}

	@Override
	public DistrictSummaryInfoModel clone() {
		DistrictSummaryInfoModel cloneObject = null;
		try {
			cloneObject = (DistrictSummaryInfoModel)super.clone();
		}
		catch (Exception e) {
			// Failure yields null instead of an exception.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
