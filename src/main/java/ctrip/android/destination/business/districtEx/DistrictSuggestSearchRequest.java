/*
 * Builds a keyword suggestion query within one district, with a suggestion type and a start and
 * count window, plus optional coordinates, flag and extension. The first five fields are marked
 * require = true and the rest are optional. It shares service code 22000201 with
 * DistrictSuggestSearchResponse.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictSuggestSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    /**
     * keyword is required but defaults to the empty string, so an unset request still sends a
     * value.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String keyword = "";
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int searchSuggestType = 0;
    /**
     * start and count are declared with length 4, and both default to 0.
     */
    @SerializeField(format = "", index = 3, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int start = 0;
    @SerializeField(format = "", index = 4, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int count = 0;
    /**
     * The coordinates are optional, unlike the five fields before them, and use the same
     * six-decimal pattern as the other requests.
     */
    @SerializeField(format = "#0.000000", index = 5, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";
    @SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictSuggestSearchRequest() {
        this.realServiceCode = "22000201";
    }

    /**
     * Only primitives and Strings are present, so super.clone() is enough. Null is returned if it
     * throws.
     */
    @Override
    public DistrictSuggestSearchRequest clone() {
        try {
            return (DistrictSuggestSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return null;
        }
    }
}
