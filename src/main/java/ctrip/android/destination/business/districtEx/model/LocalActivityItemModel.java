/*
 * Holds one local activity entry with an id, a name, a cover image and three Decimal values
 * (market price, price and distance) carried as Strings, serialized at indexes 0 to 5. The
 * constructor sets realServiceCode, and clone() returns a copy, or null on failure.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class LocalActivityItemModel extends CtripBusinessBean implements Cloneable{

	public LocalActivityItemModel() {
		super.realServiceCode = "22008901";
	}
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int activityId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String activityName = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImg = "";
	/**
	 * All three Decimal fields use the pattern '0.##' with length 12, so in DecimalFormat notation
	 * 0.50 reads 0.5 and 8.00 reads 8. An unset value stays the empty string, not 0.
	 */
	@SerializeField(format = "0.##", index = 3, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String marketPrice = "";
	@SerializeField(format = "0.##", index = 4, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String price = "";
	@SerializeField(format = "0.##", index = 5, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String distance = "";

	@Override
	public LocalActivityItemModel clone() {
		LocalActivityItemModel mClone = null;
		try {
			mClone = (LocalActivityItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return mClone;
	}
}
