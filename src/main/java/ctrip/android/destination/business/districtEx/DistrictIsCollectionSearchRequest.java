/*
 * Request bean for service code "22001401", shared with DistrictIsCollectionSearchResponse,
 * identifying a resource by resourceId and resourceType together with a userId. Those three fields
 * are marked require = true and default to 0, 0 and the empty string, so callers should set them
 * before sending. flag and extension are optional.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictIsCollectionSearchRequest extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int resourceId = 0;

    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int resourceType = 0;

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String userId = "";

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictIsCollectionSearchRequest() {
        this.realServiceCode = "22001401";
    }

    /**
     * Logs and returns null if super.clone() throws; the fields are primitives and strings, so
     * nothing else is copied.
     */
    public DistrictIsCollectionSearchRequest clone() {
        DistrictIsCollectionSearchRequest cloneObject = null;
        try {
            cloneObject = (DistrictIsCollectionSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
