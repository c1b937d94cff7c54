/*
 * Carries the parameters of a district detail query, laid out by @SerializeField index 0 to 6.
 * These are a service version and district id, both marked require = true, plus optional screen
 * size, device name, flag and extension. The constructor sets the same realServiceCode that
 * DistrictDetailSearchResponse sets.
 */
package ctrip.android.destination.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictDetailSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * One of the two fields here marked require = true. Like districtId, it starts at 0 and keeps
     * that value unless a caller assigns it.
     */
    @SerializeField (format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default) public int serviceVersion = 0;
    @SerializeField (format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default) public int districtId = 0;
    @SerializeField (format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int screenHeight = 0;
    @SerializeField (format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int screenWidth = 0;
    @SerializeField (format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) public String deviceName = "";
    @SerializeField (format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int flag = 0;
    @SerializeField (format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) public String extension = "";

    public DistrictDetailSearchRequest()
    {
        realServiceCode = "21000101";
    }

    public DistrictDetailSearchRequest clone()
    {
        DistrictDetailSearchRequest result = null;
        try {
            // All fields are primitives or Strings, so the shallow copy from super.clone is the
            // whole copy. On failure the exception is logged and null is returned.
            result = (DistrictDetailSearchRequest) super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
