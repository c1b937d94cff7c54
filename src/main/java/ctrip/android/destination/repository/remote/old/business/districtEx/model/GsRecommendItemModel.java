/*
 * Holds one recommended item for a destination home page as eleven serialized fields: ten Strings
 * and three Int32 values. The constructor sets realServiceCode and gives each String "" and each
 * int 0. clone() returns only the super.clone() copy, since the class has no mutable object fields
 * that would need their own copy.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 目的地首页推荐Item对象
 */
public class GsRecommendItemModel extends CtripBusinessBean implements Cloneable{


	@SerializeField(format = "", index = 0, serverType = "String",type = SerializeType.Dynamic)
	public String title;

	@SerializeField(format = "", index = 1, serverType = "String",type = SerializeType.Dynamic)
	public String coverImageUrl;

	@SerializeField(format = "", index = 2, serverType = "String",type = SerializeType.Dynamic)
	public String author;

	@SerializeField(format = "", index = 3, serverType = "String",type = SerializeType.Dynamic)
	public String authorIconImageUrl;

	@SerializeField(format = "", index = 4, serverType = "String",type = SerializeType.Dynamic)
	public String content;

	/**
	 * businessType, businessId and viewCount are the only Int32 fields. Each declares length 10,
	 * which is the digit count of 2147483647.
	 */
	@SerializeField(format = "", index = 5, serverType = "Int32", length = 10, type = SerializeType.Default)
	public int businessType;

	@SerializeField(format = "", index = 6, serverType = "Int32", length = 10, type = SerializeType.Default)
	public int businessId;

	/**
	 * createDate is a Dynamic String, so the date stays as text, and nothing in this class parses
	 * it.
	 */
	@SerializeField(format = "", index = 7, serverType = "String",type = SerializeType.Dynamic)
	public String createDate;

	@SerializeField(format = "", index = 8, serverType = "Int32", length = 10, type = SerializeType.Default)
	public int viewCount;

	@SerializeField(format = "", index = 9, serverType = "String",type = SerializeType.Dynamic)
	public String url;


	@SerializeField(format = "", index = 10, serverType = "String",type = SerializeType.Dynamic)
	public String businessName;



	/**
	 * A new object has "" and 0 in place of null, so a reader does not need a null check on any
	 * field.
	 */
	public GsRecommendItemModel() {
		realServiceCode = "22020201";

		title = "";
		coverImageUrl = "";
		author = "";
		authorIconImageUrl = "";
		content = "";
		businessType = 0;
		businessId = 0;
		createDate = "";
		viewCount = 0;
		url = "";
		businessName = "";

	}

	@Override
	public GsRecommendItemModel clone() {
		GsRecommendItemModel cln = null;
		try {
			// Every field is a String or a primitive, so the copy from super.clone() needs no
			// further step.
			cln = (GsRecommendItemModel) super.clone();

		} catch (Exception ex) {
			// If super.clone() throws, the stack trace is printed and null is returned.
			ex.printStackTrace();
		}
		return cln;
	}
}
