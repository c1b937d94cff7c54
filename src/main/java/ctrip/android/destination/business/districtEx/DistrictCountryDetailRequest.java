/*
 * Holds a request for service code 22007901 with one required districtId and optional flag and
 * extension. DistrictCountryDetailResponse sets the same code.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictCountryDetailRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32",
                    type = SerializeType.Default)
    public int districtId = 0;        // districtId

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictCountryDetailRequest() {
        super.realServiceCode = "22007901";
    }

    @Override
    public DistrictCountryDetailRequest clone() {
        // Only primitives and Strings are present, so super.clone is the full copy. A failure is
        // logged and null is returned.
        DistrictCountryDetailRequest cloneModel = null;
        try {
            cloneModel = (DistrictCountryDetailRequest)super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
