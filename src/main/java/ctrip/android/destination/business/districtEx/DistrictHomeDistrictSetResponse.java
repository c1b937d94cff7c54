/*
 * Response bean for service code "22013201", the same code DistrictHomeDistrictSetRequest sets,
 * holding a boolean result with a resultMessage string plus flag and extension. All four fields
 * are optional and start at false, the empty string, 0 and the empty string, so a fresh instance
 * reports false with an empty message until it is filled.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictHomeDistrictSetResponse extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictHomeDistrictSetResponse() {
        this.realServiceCode = "22013201";
    }

    /**
     * Logs and returns null if super.clone() throws; no field gets separate copying because all
     * are primitives or strings.
     */
    public DistrictHomeDistrictSetResponse clone() {
        DistrictHomeDistrictSetResponse cloneObject = null;
        try {
            cloneObject = (DistrictHomeDistrictSetResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
