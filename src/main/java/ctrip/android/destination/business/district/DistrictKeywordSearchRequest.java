/*
 * Carries a keyword query at @SerializeField indexes 0 to 3: serviceVersion, keyword, pageNumber
 * and flag. keyword is the only field marked require = true. The realServiceCode is shared with
 * DistrictKeywordSearchResponse.
 */
package ctrip.android.destination.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictKeywordSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField (format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int serviceVersion = 0;
    /**
     * keyword is a Dynamic String with length 0, unlike the Int32 fields with fixed lengths. It
     * starts as an empty string until a caller sets it.
     */
    @SerializeField (format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic) public String keyword = "";
    @SerializeField (format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int pageNumber = 0;
    @SerializeField (format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int flag = 0;

    public DistrictKeywordSearchRequest()
    {
        realServiceCode = "21011501";
    }

    public DistrictKeywordSearchRequest clone()
    {
        DistrictKeywordSearchRequest result = null;
        try {
            // Only primitives and a String are copied, so the shallow copy is the full copy. An
            // exception is logged and null is returned.
            result = (DistrictKeywordSearchRequest) super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
