/*
 * Carries the parameters for a paged, filtered query of a district's sights. It has 23 optional
 * fields at indexes 0 through 22: filter flags, sort and type codes, a price range, a keyword,
 * coordinates with a distance, and device screen details. The constructor sets the same service
 * code as the matching list response. Because every field is a primitive or a String, clone()
 * relies on super.clone() alone.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictSightTicketListSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    /**
     * This field is named index, the same as the annotation attribute. The field value and the
     * annotation's index = 1 are unrelated.
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int index = 0;
    /**
     * The three booleans at indexes 2 to 4 are separate filters, each defaulting to false and each
     * sent as a length-1 Boolean.
     */
    @SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean onlyOnSale = false;
    @SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean canOnlinePayment = false;
    @SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean canTodayEnter = false;
    /**
     * searchType, sortType, sightTypeId and sightLevel are Int32 codes declared with length 4.
     * Their meanings are not defined in this class.
     */
    @SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int searchType = 0;
    @SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int sortType = 0;
    @SerializeField(format = "", index = 7, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int sightTypeId = 0;
    @SerializeField(format = "", index = 8, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int sightLevel = 0;
    /**
     * The price bounds here are whole-number Int32 values. Response prices, such as minPrice on
     * the detail bean, are decimal Strings.
     */
    @SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int lowPrice = 0;
    @SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int maxPrice = 0;
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String keyword = "";
    /**
     * Coordinates use the six-decimal pattern and SerializeType.Decimal, while distance below uses
     * serverType Double with SerializeType.Default.
     */
    @SerializeField(format = "#0.000000", index = 12, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";
    @SerializeField(format = "#0.000000", index = 13, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";
    @SerializeField(format = "", index = 14, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourceCount = 0;
    /**
     * distance is a String even though its server type is Double, and it carries no format
     * pattern.
     */
    @SerializeField(format = "", index = 15, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
    public String distance = "";
    /**
     * exceptResourceId is an Int32 that defaults to 0.
     */
    @SerializeField(format = "", index = 16, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int exceptResourceId = 0;
    @SerializeField(format = "", index = 17, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 18, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    /**
     * screenHeight and screenWidth default to 0 and, like the other fields, are sent only as set
     * by the caller.
     */
    @SerializeField(format = "", index = 19, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenHeight = 0;
    @SerializeField(format = "", index = 20, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenWidth = 0;
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String deviceName = "";
    @SerializeField(format = "", index = 22, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean onlySightHotel = false;

    /**
     * The service code matches DistrictSightTicketListSearchResponse, which pairs the request with
     * that response.
     */
    public DistrictSightTicketListSearchRequest() {
        this.realServiceCode = "22006201";
    }

    /**
     * The fields are primitives and Strings, so the copy from super.clone() needs no further
     * steps. On failure the exception is logged and null is returned.
     */
    @Override
    public DistrictSightTicketListSearchRequest clone() {
        try {
            return (DistrictSightTicketListSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return null;
        }
    }
}
