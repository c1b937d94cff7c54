/*
 * Bean for an entry that leads to a guide page, holding a district id, a title, a badge image URL
 * and three jump ids: category, page and sub-page. The three jump ids are separate Int32 fields
 * that each default to 0, so an entry that was never filled carries 0 in all three. clone is a
 * plain super.clone with no lists to reassign.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class CyWikiEntryModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 该入口对应的目的地ID
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	/**
	 * 入口标题
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String title = "";

	/**
	 * 跳转到攻略页对应的categoryID
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int categoryId = 0;

	/**
	 * 跳转到攻略页对应的pageID
	 */
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int pageId = 0;

	/**
	 * 跳转到攻略页对应的subPageID
	 */
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int subPageId = 0;

	/** 入口上面悬浮的角标图地址 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String labelImageUrl = "";


	/**默认构造函数*/
	public CyWikiEntryModel() {
		// Shares this service code with the other district card models here, such as
		// BusinessEntryModel and DistrictTopRankModel.
		this.realServiceCode = "22013901";
	}

	@Override
	public CyWikiEntryModel clone() {
		CyWikiEntryModel cloneObject = null;
		try {
			cloneObject = (CyWikiEntryModel)super.clone();
		}
		catch (Exception e) {
			// If super.clone throws, clone prints the trace and returns null rather than
			// rethrowing.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
