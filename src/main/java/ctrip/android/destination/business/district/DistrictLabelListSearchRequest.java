/*
 * Carries a label-list query for one district at indexes 0 to 2: serviceVersion, a required
 * districtId and flag. It uses the realServiceCode also set by DistrictLabelListSearchResponse.
 */
package ctrip.android.destination.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictLabelListSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField (format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int serviceVersion = 0;
    /**
     * districtId is marked require = true yet defaults to 0, and nothing in this class rejects
     * that default.
     */
    @SerializeField (format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default) public int districtId = 0;
    @SerializeField (format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int flag = 0;

    public DistrictLabelListSearchRequest()
    {
        realServiceCode = "21010801";
    }

    public DistrictLabelListSearchRequest clone()
    {
        DistrictLabelListSearchRequest result = null;
        try {
            // A shallow copy suffices since all three fields are ints. Failures are logged and
            // null is returned.
            result = (DistrictLabelListSearchRequest) super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
