/*
 * Carries the parameters of an image-list query, laid out by @SerializeField index 0 to 9: search
 * fields, flag, paging and ordering ints, screen size and device name. Every field is marked
 * require = false. The constructor sets the realServiceCode that DistrictImageListSearchResponse
 * also uses, and clone is a plain shallow copy.
 */
package ctrip.android.destination.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictImageListSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField (format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int serviceVersion = 0;
    @SerializeField (format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int searchType = 0;
    @SerializeField (format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int searchValue = 0;
    @SerializeField (format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int flag = 0;
    /**
     * pageNumber, orderName and orderType are all ints defaulting to 0. Because orderName is an
     * int, the sort choice travels as a numeric code rather than text.
     */
    @SerializeField (format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int pageNumber = 0;
    @SerializeField (format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int orderName = 0;
    @SerializeField (format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int orderType = 0;
    /**
     * Screen height, width and deviceName form the same trio as in the detail request, but here
     * they sit at indexes 7 to 9 instead of 2 to 4.
     */
    @SerializeField (format = "", index = 7, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int screenHeight = 0;
    @SerializeField (format = "", index = 8, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int screenWidth = 0;
    @SerializeField (format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) public String deviceName = "";

    public DistrictImageListSearchRequest()
    {
        realServiceCode = "21000301";
    }

    public DistrictImageListSearchRequest clone()
    {
        DistrictImageListSearchRequest result = null;
        try {
            // Every field is a primitive or String, so the shallow copy is complete. If it fails,
            // the exception is logged and null is returned.
            result = (DistrictImageListSearchRequest) super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
