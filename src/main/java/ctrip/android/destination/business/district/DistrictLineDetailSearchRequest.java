/*
 * Carries a line-detail query, laid out by @SerializeField index 0 to 8. It holds a required
 * districtLineId plus serviceVersion, screen size, device name, flag, extension and a from and to
 * district id. The constructor sets the realServiceCode also used by
 * DistrictLineDetailSearchResponse, and clone returns a shallow copy.
 */
package ctrip.android.destination.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictLineDetailSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField (format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int serviceVersion = 0;
    /**
     * districtLineId is the only field marked require = true; like every int here it starts at 0.
     */
    @SerializeField (format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default) public int districtLineId = 0;
    @SerializeField (format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int screenHeight = 0;
    @SerializeField (format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int screenWidth = 0;
    @SerializeField (format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) public String deviceName = "";
    @SerializeField (format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int flag = 0;
    @SerializeField (format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) public String extension = "";
    /**
     * fromDistrictId and toDistrictId are optional and default to 0, so an instance that never
     * sets them holds 0 for both.
     */
    @SerializeField (format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int fromDistrictId = 0;
    @SerializeField (format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int toDistrictId = 0;

    public DistrictLineDetailSearchRequest()
    {
        realServiceCode = "21010501";
    }

    public DistrictLineDetailSearchRequest clone()
    {
        DistrictLineDetailSearchRequest result = null;
        try {
            // All nine fields are primitives or Strings, so the shallow copy is complete. A
            // failure is logged and null is returned.
            result = (DistrictLineDetailSearchRequest) super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
