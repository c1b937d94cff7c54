/*
 * Carries one airport terminal entry: two Int32 ids and a name, each tagged with its server type
 * and a position from 0 to 2. The constructor stamps a service code, and clone returns a copy or
 * null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAirportTerminalDtoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiId = 0;

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int terminalId = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String terminalName = "";

    public DistrictAirportTerminalDtoModel() {
        // DistrictAirportTicketDtoModel sets this same code, so both models report one service
        // code.
        realServiceCode = "22011801";
    }
    @Override
    public DistrictAirportTerminalDtoModel clone() {
        DistrictAirportTerminalDtoModel cModel = null;
        try {
            cModel = (DistrictAirportTerminalDtoModel) super.clone();
        } catch (Exception ex) {
            // Any failure is only logged, so the method then returns null and callers must check
            // for it.
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
