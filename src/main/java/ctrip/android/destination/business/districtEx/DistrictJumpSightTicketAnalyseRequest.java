/*
 * Request bean with only the optional flag and extension fields, each annotated for serialization.
 * The constructor sets the service code shared with DistrictJumpSightTicketAnalyseResponse, and
 * clone returns a shallow copy or null.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJumpSightTicketAnalyseRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Int32 at index 0; nothing here is marked required.
     */
    @SerializeField(format = "", index = 0, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * Dynamic String at index 1, defaulting to "".
     */
    @SerializeField(format = "", index = 1, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJumpSightTicketAnalyseRequest() {
        // DistrictJumpSightTicketAnalyseResponse sets the identical value.
        realServiceCode = "22008501";
    }

    @Override
    public DistrictJumpSightTicketAnalyseRequest clone() {

        DistrictJumpSightTicketAnalyseRequest classBack = null;
        try {

            // The fields are an int and a String, so a shallow copy is complete.
            classBack = (DistrictJumpSightTicketAnalyseRequest) super.clone();

        } catch (Exception e) {

            // Logs the failure, then null is returned.
            BusinessLogUtil.d("Exception", e);
        }

        return classBack;
    }
}
