/*
 * Holds the reply fields for service code "22012801": a boolean hasCar, a linkUrl string, an int
 * flag and an extension string. Each field carries a SerializeField annotation giving its index,
 * length and server type, and all four are optional. The constructor stamps the service code onto
 * the inherited realServiceCode, and clone copies the bean through super.clone().
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictHasCarSearchResponse extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasCar = false;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String linkUrl = "";

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictHasCarSearchResponse() {
        this.realServiceCode = "22012801";
    }

    /**
     * Returns null when super.clone() throws, after logging the exception through BusinessLogUtil,
     * so callers must check the result before using it.
     */
    public DistrictHasCarSearchResponse clone() {
        DistrictHasCarSearchResponse cloneObject = null;
        try {
            cloneObject = (DistrictHasCarSearchResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
