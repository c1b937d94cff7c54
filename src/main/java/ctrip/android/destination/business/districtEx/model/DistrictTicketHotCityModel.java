/*
 * Carries one hot ticket city as a serialized district id and district name, and clone returns a
 * shallow copy of it.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictTicketHotCityModel extends CtripBusinessBean implements Cloneable {

    public DistrictTicketHotCityModel() {
        // Fixed service code placed in the inherited realServiceCode field of each new instance.
        super.realServiceCode = "22007001";
    }

    /**
     * District identifier, an Int32 of length 10 at index 0; it is 0 until assigned.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    //目的地名称；0；
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    @Override
    public DistrictTicketHotCityModel clone() {
        DistrictTicketHotCityModel newModel = null;
        try {
            newModel = (DistrictTicketHotCityModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        // Null if super.clone threw, since the exception is only logged; otherwise a shallow copy,
        // which is enough because both fields are immutable values.
        return newModel;
    }
}
