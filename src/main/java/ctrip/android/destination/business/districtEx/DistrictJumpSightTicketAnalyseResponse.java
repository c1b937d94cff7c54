/*
 * Response bean with only the optional flag and extension fields. It shares its service code with
 * DistrictJumpSightTicketAnalyseRequest, and clone yields a shallow copy, or null once a failure
 * is logged.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJumpSightTicketAnalyseResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Int32 at index 0, defaulting to 0.
     */
    @SerializeField(format = "", index = 0, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * Dynamic String at index 1; non-null unless assigned null.
     */
    @SerializeField(format = "", index = 1, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJumpSightTicketAnalyseResponse() {
        // Same code as DistrictJumpSightTicketAnalyseRequest.
        realServiceCode = "22008501";
    }

    @Override
    public DistrictJumpSightTicketAnalyseResponse clone() {

        DistrictJumpSightTicketAnalyseResponse classBack = null;
        try {

            // Nothing mutable is shared, so no further copying follows.
            classBack = (DistrictJumpSightTicketAnalyseResponse) super.clone();

        } catch (Exception e) {

            // The exception is logged, and classBack stays null for the caller.
            BusinessLogUtil.d("Exception", e);
        }

        return classBack;
    }
}
