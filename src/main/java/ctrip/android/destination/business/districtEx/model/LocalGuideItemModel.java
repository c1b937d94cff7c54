/*
 * Holds one local guide entry: an id, guide and shop names, a Decimal price as a String with a
 * separate priceUnit string, a tag name, an Int32 sex code and a cover image, at indexes 0 to 7.
 * The constructor sets realServiceCode, and clone() returns a copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class LocalGuideItemModel extends CtripBusinessBean implements Cloneable{

	public LocalGuideItemModel() {
		super.realServiceCode = "22008901";
	}
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int guideId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String guideName = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String shopName = "";
	/**
	 * price uses '0.##', so 200.00 reads 200; the unit text lives apart in priceUnit.
	 */
	@SerializeField(format = "0.##", index = 3, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String price = "";
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String priceUnit = "";
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tagName = "";
	/**
	 * sex is an Int32 code of declared length 4 that defaults to 0, and this class attaches no
	 * meaning to its values.
	 */
	@SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sex = 0;
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImg = "";

	@Override
	public LocalGuideItemModel clone() {
		LocalGuideItemModel mClone = null;
		try {
			mClone = (LocalGuideItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return mClone;
	}
}
