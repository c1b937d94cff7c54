/*
 * Request bean for service code "22014401", also used by DistrictInfoFetchResponse, sending a
 * single optional districtId that defaults to 0; clone logs and returns null if super.clone()
 * throws.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictInfoFetchRequest extends CtripBusinessBean implements Cloneable {
    
    /**
     * Declared require = false, so it stays 0 when the caller sets nothing.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    public DistrictInfoFetchRequest() {
        this.realServiceCode = "22014401";
    }

    public DistrictInfoFetchRequest clone() {
        DistrictInfoFetchRequest cloneObject = null;
        try {
            cloneObject = (DistrictInfoFetchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
