/*
 * Asks the stay service about one district. districtId is sent along with an optional flag and
 * extension, under service code 22003501, which DistrictStaySearchResponse shares.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictStaySearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * This is the only field in the bean marked require = true. A default of 0 is still a value
     * the serializer will receive.
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictStaySearchRequest() {
        this.realServiceCode = "22003501";
    }

    /**
     * Every field is a primitive or a String, so super.clone() is the whole copy, and null is
     * returned if it fails.
     */
    @Override
    public DistrictStaySearchRequest clone() {
        try {
            return (DistrictStaySearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return null;
        }
    }
}
