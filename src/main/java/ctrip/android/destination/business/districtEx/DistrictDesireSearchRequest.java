/*
 * Holds a request for service code 22001501 with a required districtId and queryType, plus
 * optional flag and extension. DistrictDesireSearchResponse sets the same code.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictDesireSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32",
                    type = SerializeType.Default)
    public int districtId = 0;        // 落地页districId

    /**
     * queryType is not checked against 1 or 2 here; any int is kept, including the default 0.
     */
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32",
                    type = SerializeType.Default)
    public int queryType = 0;        // 1 判断去过，2 判断想去

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictDesireSearchRequest() {
        super.realServiceCode = "22001501";
    }

    @Override
    public DistrictDesireSearchRequest clone() {
        // All fields are primitives or Strings, so no extra copying follows super.clone. On an
        // exception the error is logged and null comes back.
        DistrictDesireSearchRequest cloneModel = null;
        try {
            cloneModel = (DistrictDesireSearchRequest)super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
