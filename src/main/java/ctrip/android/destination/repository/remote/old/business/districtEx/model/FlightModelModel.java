/*
 * Describes one flight in serialization slots 0 to 9. It holds the airline, flight number,
 * take-off and landing times and places, a comment status, a global POI id and an order id. The
 * times are kept as Strings, and each one's expected text pattern is recorded in its annotation.
 * clone() returns a shallow copy.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * takeOffTime and landingTime declare format yyyyMMddHHmmss with length 14. The pattern has
 * 4+2+2+2+2+2 = 14 characters and no separators, so a value in that pattern is exactly 14
 * characters long. The Int32 fields use length 10, which is the digit count of 2147483647, the
 * largest int.
 */
public class FlightModelModel extends CtripBusinessBean implements Cloneable {
    /**
     * airlineCode
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String airlineCode = "";

    /**
     * airlineName
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String airlineName = "";

    /**
     * flightNo
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String flightNo = "";

    /**
     * takeOffTime 起飞时间
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 3, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String takeOffTime = "";

    /**
     * landingTime 降落时间
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 4, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String landingTime = "";

    /**
     * takeOffDistrictName 起飞地点
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String takeOffDistrictName = "";

    /**
     * landingDistrictName 降落地点
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String landingDistrictName = "";

    /**
     * commentStatus 评论状态
     */
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentStatus = 0;

    /**
     * globalPoiId
     */
    @SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int globalPoiId = 0;

    /**
     * orderId
     */
    @SerializeField(format = "", index = 9, length = 10, require = false, serverType = "String", type = SerializeType.Default)
    public String orderId = "";

    public FlightModelModel() {
        // Shares its realServiceCode string with DraftGlobalPoiModel.
        super.realServiceCode = "22008701";
    }

    @Override
    public FlightModelModel clone() {
        FlightModelModel result = null;
        try {
            // The fields are only Strings and ints, so the shallow copy is complete. Null comes
            // back only when super.clone() throws.
            result = (FlightModelModel) super.clone();
        } catch (Exception E) {
            E.printStackTrace();
        }
        return result;
    }
}
