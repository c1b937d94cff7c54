/*
 * Bean for a district ranking entry, holding a title, a rank id, a rank image URL and a badge
 * image URL at indexes 0 to 3. The rank id is its only Int32 field and defaults to 0; the other
 * fields start as empty strings.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictTopRankModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 区域榜单Title
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String title = "";

	/**
	 * 榜单ID
	 */
	@SerializeField(format = "", index = 1, length = 10, require = false, type = SerializeType.Default, serverType= "Int32")
	public int rankId = 0;

	/**
	 * 榜单展示图
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String rankImgUrl = "";
	/** 入口上面悬浮的角标图地址 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String labelImageUrl = "";

	/**默认构造函数*/
	public DistrictTopRankModel() {
		// Shares this service code with DistrictSummaryInfoModel and the other district card
		// models.
		this.realServiceCode = "22013901";
	}

	@Override
	public DistrictTopRankModel clone() {
		DistrictTopRankModel cloneObject = null;
		try {
			cloneObject = (DistrictTopRankModel)super.clone();
		}
		catch (Exception e) {
			// If super.clone throws, clone returns null.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
