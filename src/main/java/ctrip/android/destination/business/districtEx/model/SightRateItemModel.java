/*
 * Holds five rating values for a sight, from excellent down to terrible, each a server Decimal
 * kept as a String with SerializeField indices 0 to 4. clone returns the superclass copy, or null
 * after logging a failure.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class SightRateItemModel extends CtripBusinessBean implements Cloneable{

    /**
     * All five fields share the #0.0 pattern and declared length 8, so each reads with one
     * fraction digit, such as 32.5. An unset value stays empty text.
     */
    @SerializeField(format = "#0.0", index = 0, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String excellent = "";

    @SerializeField(format = "#0.0", index = 1, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String veryGood = "";

    @SerializeField(format = "#0.0", index = 2, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String average = "";

    @SerializeField(format = "#0.0", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String poor = "";

    @SerializeField(format = "#0.0", index = 4, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String terrible = "";

	public SightRateItemModel(){
		realServiceCode = "22006901";
	}

	public SightRateItemModel clone() {
		SightRateItemModel _result = null;
		try {
			_result = (SightRateItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _result;
	}

}
