/*
 * Holds four Int32 counters and one Boolean flag, tagged by @SerializeField at indexes 0 to 4 in
 * declaration order. The constructor stamps a fixed service code, and clone returns a shallow
 * copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BookingInfoV64Model extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int hotelCount = 0;
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int tripCount = 0;
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int trafficServiceCount = 0;
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int travelServiceCount = 0;
	@SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasPickedHotels = false;
      public BookingInfoV64Model(){
		// CommunicatyDataV64Model sets this same string, so realServiceCode alone does not tell
		// the two beans apart.
		super.realServiceCode = "22013901";
	}

/**
	* 浅克隆, 克隆失败时返回 null.
	*/
	@Override
	public BookingInfoV64Model clone() {
		BookingInfoV64Model setting = null;
		try {
			// Every field here is a primitive, so the copy's counts and flag change independently
			// of the original's.
			setting = (BookingInfoV64Model) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return setting;
	}
}
