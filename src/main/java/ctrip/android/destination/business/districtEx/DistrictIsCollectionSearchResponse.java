/*
 * Response bean for service code "22001401", matching DistrictIsCollectionSearchRequest, carrying
 * the boolean isCollection with optional flag and extension fields. isCollection starts false, so
 * a fresh instance reports false until the field is set.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictIsCollectionSearchResponse extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isCollection = false;

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictIsCollectionSearchResponse() {
        this.realServiceCode = "22001401";
    }

    /**
     * Logs and returns null when super.clone() throws; the fields need no separate copy.
     */
    public DistrictIsCollectionSearchResponse clone() {
        DistrictIsCollectionSearchResponse cloneObject = null;
        try {
            cloneObject = (DistrictIsCollectionSearchResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
