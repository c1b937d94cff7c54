/*
 * Holds one airport entry as five public fields, two Int32 ids and three strings, each tagged with
 * @SerializeField giving its index, server type and length. The constructor sets the inherited
 * realServiceCode, and clone() returns a field-by-field copy.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class AirportInfoItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * Int32 fields here use length 10, the digit count of Integer.MAX_VALUE (2147483647). Indices
     * run 0 to 4 with no gaps.
     */
    @SerializeField(
            format = "",
            index = 0,
            length = 10,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int airportId = 0;

    /**
     * Dynamic strings declare length 0 and start as an empty string rather than null.
     */
    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String airportName = "";

    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String threeCode = "";

    @SerializeField(
            format = "",
            index = 3,
            length = 10,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int districtId = 0;

    @SerializeField(
            format = "",
            index = 4,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String districtName = "";

    /**
     * Same realServiceCode as DistrictSummaryItemModel and DistrictSummaryDetailItemModel.
     */
    public AirportInfoItemModel() {
        this.realServiceCode="21001101";
    }

    /**
     * super.clone copies each field as-is, and every field declared here is an int or an immutable
     * String. If it throws, the exception is logged and null is returned, so callers must check
     * for null.
     */
    public AirportInfoItemModel clone() {
        AirportInfoItemModel ret = null;
        try {
            ret = (AirportInfoItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }
}
