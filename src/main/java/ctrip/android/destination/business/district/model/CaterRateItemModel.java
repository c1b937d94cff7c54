/*
 * Holds five rating values, one per field, each declared to the server as a Decimal with pattern
 * #0.0 and length 8, yet kept in Java as Strings. The constructor sets the inherited
 * realServiceCode, and clone() copies the fields.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CaterRateItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * In DecimalFormat pattern syntax, #0.0 keeps at least one integer digit and one fractional
     * digit, so 3 appears as 3.0. The empty-string default is not the same as "0.0".
     */
    @SerializeField(
            format = "#0.0",
            index = 0,
            length = 8,
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal
    )
    public String excellent = "";

    @SerializeField(
            format = "#0.0",
            index = 1,
            length = 8,
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal
    )
    public String veryGood = "";

    @SerializeField(
            format = "#0.0",
            index = 2,
            length = 8,
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal
    )
    public String average = "";

    @SerializeField(
            format = "#0.0",
            index = 3,
            length = 8,
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal
    )
    public String poor = "";

    /**
     * All five fields share format and length and differ only in index, 0 through 4.
     */
    @SerializeField(
            format = "#0.0",
            index = 4,
            length = 8,
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal
    )
    public String terrible = "";

    /**
     * Same realServiceCode as CaterContentItemModel and CommentItemModel.
     */
    public CaterRateItemModel() {
        this.realServiceCode="21010201";
    }

    /**
     * All fields are Strings, so the shallow super.clone copy shares nothing mutable declared
     * here. It returns null if cloning throws.
     */
    public CaterRateItemModel clone() {
        CaterRateItemModel ret = null;
        try {
            ret = (CaterRateItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }
}
