/*
 * Response bean with only the optional flag and extension fields. It shares its service code with
 * DistrictJumpAirportTicketAnalyseRequest, and clone gives a shallow copy, or null after logging a
 * failure.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJumpAirportTicketAnalyseResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Int32 at index 0, defaulting to 0.
     */
    @SerializeField(format = "", index = 0, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * Dynamic String at index 1; its empty default keeps it non-null.
     */
    @SerializeField(format = "", index = 1, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJumpAirportTicketAnalyseResponse() {
        // Same code as DistrictJumpAirportTicketAnalyseRequest.
        realServiceCode = "22008201";
    }

    @Override
    public DistrictJumpAirportTicketAnalyseResponse clone() {

        DistrictJumpAirportTicketAnalyseResponse classBack = null;
        try {

            // A shallow copy fully separates these two immutable-valued fields.
            classBack = (DistrictJumpAirportTicketAnalyseResponse) super.clone();

        } catch (Exception e) {

            // Failure is logged and null is returned.
            BusinessLogUtil.d("Exception", e);
        }

        return classBack;
    }
}
