/*
 * Request bean for service code "22013101", the same code DistrictHomeDistrictSearchResponse sets,
 * carrying only an int flag and an extension string. Both fields are optional (require = false)
 * and keep their defaults of 0 and the empty string unless a caller sets them.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictHomeDistrictSearchRequest extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictHomeDistrictSearchRequest() {
        this.realServiceCode = "22013101";
    }

    /**
     * On any exception from super.clone() the failure is logged and null is returned.
     */
    public DistrictHomeDistrictSearchRequest clone() {
        DistrictHomeDistrictSearchRequest cloneObject = null;
        try {
            cloneObject = (DistrictHomeDistrictSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
