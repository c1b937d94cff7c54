/*
 * Request bean holding a districtId, a pageNumber, flag and extension, sent under the code it
 * shares with DistrictHotCityListSearchResponse. All fields are primitives or Strings, so clone()
 * is super.clone() alone.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictHotCityListSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int districtId = 0;

    /**
     * pageNumber is the only field in this request with require = true, and it declares length 4,
     * not 10 like the other Int32 fields; it defaults to 0.
     */
    @SerializeField(index = 1, format = "", length = 4, require = true, type = SerializeType.Default, serverType = "Int32")
    public int pageNumber = 0;

    @SerializeField(index = 2, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    @SerializeField(index = 3, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    public DistrictHotCityListSearchRequest() {
        super.realServiceCode = "22007601";
    }

    /**
     * On an exception the trace is printed and null is returned.
     */
    public DistrictHotCityListSearchRequest clone() {
        DistrictHotCityListSearchRequest result = null;
        try {
            result = (DistrictHotCityListSearchRequest)super.clone();
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }
}
