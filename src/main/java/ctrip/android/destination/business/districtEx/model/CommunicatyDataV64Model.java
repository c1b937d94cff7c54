/*
 * Holds two Int32 counters at @SerializeField indexes 0 and 1, with a fixed service code and a
 * shallow clone.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CommunicatyDataV64Model extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int askCount = 0;
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int localPartnerCount = 0;
      public CommunicatyDataV64Model(){
		// BookingInfoV64Model sets this same code, so realServiceCode alone does not distinguish
		// these two beans.
		super.realServiceCode = "22013901";
	}

/**
	* 浅克隆, 克隆失败时返回 null.
	*/
	@Override
	public CommunicatyDataV64Model clone() {
		CommunicatyDataV64Model setting = null;
		try {
			// Both counters are primitives, so the copy's values change independently of the
			// original's.
			setting = (CommunicatyDataV64Model) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return setting;
	}
}
