/*
 * Holds one local group entry: an Int32 id and type; name, level, introduction and cover image
 * strings; and four Decimal values held as Strings, at indexes 0 to 9. The constructor stores the
 * service code on the inherited realServiceCode, and clone() returns the superclass copy, or null
 * after logging.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class LocalGroupItemModel extends CtripBusinessBean implements Cloneable{

	public LocalGroupItemModel() {
		super.realServiceCode = "22008901";
	}
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int groupId = 0;
	/**
	 * groupType declares length 4 against 10 for groupId; both default to 0.
	 */
	@SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int groupType = 0;
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String groupName = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String levelName = "";
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String introduce = "";
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImageUrl = "";
	/**
	 * marketPrice, price and distance share the pattern '0.##', which keeps up to two fraction
	 * digits, so 128.80 reads 128.8.
	 */
	@SerializeField(format = "0.##", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String marketPrice = "";
	@SerializeField(format = "0.##", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String price = "";
	@SerializeField(format = "0.##", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String distance = "";
	/**
	 * score alone uses '0.#', at most one fraction digit, so 4.50 reads 4.5 and 4.00 reads 4.
	 * Under DecimalFormat's default half-even rounding, 4.56 becomes 4.6.
	 */
	@SerializeField(format = "0.#", index = 9, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String score = "";

	@Override
	public LocalGroupItemModel clone() {
		LocalGroupItemModel mClone = null;
		try {
			mClone = (LocalGroupItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return mClone;
	}
}
