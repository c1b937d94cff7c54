/*
 * Request bean holding a district id plus a flag and an extension, with the service code that
 * DistrictNearSightSearchResponse also sets. clone returns a copy, or null if copying fails.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictNearSightSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * districtId is the one field marked require = true and defaults to 0, so callers set it
     * before sending.
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictNearSightSearchRequest() {
        super.realServiceCode = "22000301";
    }

    @Override // ctrip.business.CtripBusinessBean
    public DistrictNearSightSearchRequest clone() {
        // Ints and a String only, so the superclass copy is returned directly, or null after a
        // logged exception.
        try {
            return (DistrictNearSightSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return null;
        }
    }
}
