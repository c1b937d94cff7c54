/*
 * Response bean for service code "22014401", paired with DistrictInfoFetchRequest, describing one
 * district by districtId, districtName, districtEName and the booleans isInChina and
 * isNationTemplet. Unlike most beans in this package it has no flag or extension fields. Every
 * field is optional, with defaults of 0, empty strings and false. clone needs no extra copying
 * because the fields are primitives and strings.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictInfoFetchResponse extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtEName = "";

    @SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isInChina = false;

    @SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isNationTemplet = false;

    public DistrictInfoFetchResponse() {
        this.realServiceCode = "22014401";
    }

    /**
     * Logs the exception and returns null if super.clone() throws.
     */
    public DistrictInfoFetchResponse clone() {
        DistrictInfoFetchResponse cloneObject = null;
        try {
            cloneObject = (DistrictInfoFetchResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
