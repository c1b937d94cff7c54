/*
 * Holds one sight entry of ten annotated fields with indices 0 to 9. It mixes Int32 values,
 * Dynamic strings, a server Double held as a String and two Decimal coordinates with six
 * fractional digits. The constructor sets realServiceCode, and clone() returns a shallow copy or
 * null.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class LineSightItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(
            format = "",
            index = 0,
            length = 10,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int itemId = 0;

    /**
     * itemType and itemIndex declare length 4, while itemId and flag use 10.
     */
    @SerializeField(
            format = "",
            index = 1,
            length = 4,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int itemType = 0;

    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String itemName = "";

    @SerializeField(
            format = "",
            index = 3,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String itemRemark = "";

    /**
     * itemTinyImage is a Dynamic string and starts empty.
     */
    @SerializeField(
            format = "",
            index = 4,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String itemTinyImage = "";

    @SerializeField(
            format = "",
            index = 5,
            length = 4,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int itemIndex = 0;

    /**
     * itemRecommend is a server Double with length 12 and no pattern, stored as a String.
     */
    @SerializeField(
            format = "",
            index = 6,
            length = 12,
            require = false,
            serverType = "Double",
            type = SerializeType.Default
    )
    public String itemRecommend = "";

    /**
     * #0.000000 keeps six fractional digits. A value such as -179.123456 takes 1+3+1+6 = 11
     * characters, within length 12.
     */
    @SerializeField(
            format = "#0.000000",
            index = 7,
            length = 12,
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal
    )
    public String latitude = "";

    /**
     * lontitude shares the latitude declaration and differs only in index.
     */
    @SerializeField(
            format = "#0.000000",
            index = 8,
            length = 12,
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal
    )
    public String lontitude = "";

    /**
     * flag is the last field at index 9.
     */
    @SerializeField(
            format = "",
            index = 9,
            length = 10,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int flag = 0;

    /**
     * No other model here uses this realServiceCode.
     */
    public LineSightItemModel() {
        this.realServiceCode="21010501";
    }

    /**
     * Every field is an int or a String, so a shallow copy is enough for the fields declared here.
     * On exception it logs and returns null.
     */
    public LineSightItemModel clone() {
        LineSightItemModel ret = null;
        try {
            ret = (LineSightItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }
}
