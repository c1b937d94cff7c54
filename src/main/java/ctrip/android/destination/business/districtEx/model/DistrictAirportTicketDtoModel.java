/*
 * Carries one airport ticket entry as three String fields at positions 0 to 2: a title, a price
 * and a link. Price is kept as text, so no numeric conversion happens here.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAirportTicketDtoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String price = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String linkUrl = "";

    public DistrictAirportTicketDtoModel() {
        // DistrictAirportTerminalDtoModel sets this same service code.
        realServiceCode = "22011801";
    }
    @Override
    public DistrictAirportTicketDtoModel clone() {
        DistrictAirportTicketDtoModel cModel = null;
        try {
            cModel = (DistrictAirportTicketDtoModel) super.clone();
        } catch (Exception ex) {
            // On failure the exception is logged and null is returned instead of a copy.
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
