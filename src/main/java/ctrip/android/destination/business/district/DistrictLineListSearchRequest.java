/*
 * Carries a paged line-list query for a district, laid out by @SerializeField index 0 to 9.
 * districtId and pageNumber are marked require = true; the ordering, screen, device, flag and
 * extension fields are optional. The constructor sets the realServiceCode also set by
 * DistrictLineListSearchResponse, and clone is a shallow copy.
 */
package ctrip.android.destination.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictLineListSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField (format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int serviceVersion = 0;
    @SerializeField (format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default) public int districtId = 0;
    /**
     * pageNumber is required here, unlike in the image-list and keyword requests where it is
     * optional. It still defaults to 0, which nothing in this class rejects.
     */
    @SerializeField (format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default) public int pageNumber = 0;
    /**
     * orderName and orderType are ints, so sort choices are held as numeric codes; both default to
     * 0.
     */
    @SerializeField (format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int orderName = 0;
    @SerializeField (format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int orderType = 0;
    @SerializeField (format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int screenHeight = 0;
    @SerializeField (format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int screenWidth = 0;
    @SerializeField (format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) public String deviceName = "";
    @SerializeField (format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int flag = 0;
    @SerializeField (format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) public String extension = "";

    public DistrictLineListSearchRequest()
    {
        realServiceCode = "21000701";
    }

    public DistrictLineListSearchRequest clone()
    {
        DistrictLineListSearchRequest result = null;
        try {
            // Fields are primitives and Strings only, so no list needs its own copy. On failure
            // the exception is logged and null is returned.
            result = (DistrictLineListSearchRequest) super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
