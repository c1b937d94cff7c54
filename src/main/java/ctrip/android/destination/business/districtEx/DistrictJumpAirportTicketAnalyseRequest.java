/*
 * Request bean with only the optional flag and extension fields, both annotated for serialization.
 * The constructor sets the service code used by DistrictJumpAirportTicketAnalyseResponse, and
 * clone returns a shallow copy or null.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJumpAirportTicketAnalyseRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Int32 at index 0; this class has no required field.
     */
    @SerializeField(format = "", index = 0, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * Dynamic String at index 1, defaulting to "".
     */
    @SerializeField(format = "", index = 1, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJumpAirportTicketAnalyseRequest() {
        // DistrictJumpAirportTicketAnalyseResponse sets the same code.
        realServiceCode = "22008201";
    }

    @Override
    public DistrictJumpAirportTicketAnalyseRequest clone() {

        DistrictJumpAirportTicketAnalyseRequest classBack = null;
        try {

            // An int and a String need no further copying.
            classBack = (DistrictJumpAirportTicketAnalyseRequest) super.clone();

        } catch (Exception e) {

            // Logs the failure and returns null.
            BusinessLogUtil.d("Exception", e);
        }

        return classBack;
    }
}
