/*
 * Request bean for service code "22012401", also set by DistrictImpressListSearchResponse, naming
 * a resource by resouceId and resourceType and a page by pageIndex. Those three ints are marked
 * require = true, while flag and extension are optional. resouceId declares length 10, while
 * resourceType and pageIndex declare 4.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictImpressListSearchRequest extends CtripBusinessBean implements Cloneable {
    
    /**
     * The field is spelled resouceId; renaming it would break every caller that assigns it by that
     * name.
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int resouceId = 0;

    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int resourceType = 0;

    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictImpressListSearchRequest() {
        this.realServiceCode = "22012401";
    }

    /**
     * Logs and returns null if super.clone() throws.
     */
    public DistrictImpressListSearchRequest clone() {
        DistrictImpressListSearchRequest cloneObject = null;
        try {
            cloneObject = (DistrictImpressListSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
