/*
 * Pairs a districtId with a districtName for its service code; the id defaults to 0 and the name
 * to an empty string.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictTicketHotCityModel extends CtripBusinessBean implements Cloneable {
    public DistrictTicketHotCityModel() {
        this.realServiceCode = "22007001";
    }

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    /**
     * Both fields are an int and an immutable string, so super.clone alone completes the copy; a
     * thrown exception is printed and null returned.
     */
    public DistrictTicketHotCityModel clone() {
        DistrictTicketHotCityModel ret = null;
        try {
            ret = (DistrictTicketHotCityModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
