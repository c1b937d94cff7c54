/*
 * Request bean for service code "22007601", shared with DistrictHotCityListSearchResponse,
 * carrying a districtId, a pageNumber, a flag and an extension string. pageNumber is the one field
 * marked require = true, and it declares a length of 4 against 10 for the other ints.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictHotCityListSearchRequest extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    /**
     * Holds 0 unless the caller sets it, since the default is not changed anywhere in this bean.
     */
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageNumber = 0;

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictHotCityListSearchRequest() {
        this.realServiceCode = "22007601";
    }

    /**
     * Logs the exception and returns null if super.clone() throws.
     */
    public DistrictHotCityListSearchRequest clone() {
        DistrictHotCityListSearchRequest cloneObject = null;
        try {
            cloneObject = (DistrictHotCityListSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
