/*
 * Serializable bean for one entry point, annotated at indexes 0 to 5. It holds a numeric entry
 * type, a New badge flag, a schema address, a title, an icon URL and a badge image URL. Every
 * field starts at 0, false or an empty string. There is no list field, so clone is a plain
 * super.clone.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class BusinessEntryModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 入口展示的类型
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int entryType = 0;

	/**
	 * 是否展示一个New的小角标
	 */
	@SerializeField(format = "", index = 1, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isNew = false;

	/**
	 * 点击后走Schema的 地址
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String schema = "";

	/** 入口的标题 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String title = "";

	/**
	 * 入口的icon图标url
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String iconUrl = "";

	/** 角标的图标地址 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String labelImageUrl = "";


	/**默认构造函数*/
	public BusinessEntryModel() {
		// Same service code as CyWikiEntryModel, DistrictSummaryInfoModel, DistrictTopRankModel
		// and several other models in this package.
		this.realServiceCode = "22013901";
	}

	@Override
	public BusinessEntryModel clone() {
		BusinessEntryModel cloneObject = null;
		try {
			cloneObject = (BusinessEntryModel)super.clone();
		}
		catch (Exception e) {
			// If super.clone throws, clone returns null after printing the trace.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
