/*
 * Request bean for service code "22001301", shared with DistrictIsFavoriteSearchResponse. It has
 * the same required resourceId, resourceType and userId fields as
 * DistrictIsCollectionSearchRequest, plus an optional uniqueId. The required fields sit at indices
 * 0 to 2, and the optional flag, extension and uniqueId follow at 3 to 5.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictIsFavoriteSearchRequest extends CtripBusinessBean implements Cloneable {
    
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

    /**
     * Optional string defaulting to empty, placed after extension at the highest index in this
     * bean.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String uniqueId = "";

    public DistrictIsFavoriteSearchRequest() {
        this.realServiceCode = "22001301";
    }

    /**
     * Logs the exception and returns null if super.clone() throws.
     */
    public DistrictIsFavoriteSearchRequest clone() {
        DistrictIsFavoriteSearchRequest cloneObject = null;
        try {
            cloneObject = (DistrictIsFavoriteSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
