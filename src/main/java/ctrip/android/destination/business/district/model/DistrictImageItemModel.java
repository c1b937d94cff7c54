/*
 * Holds one image entry: two URL strings, a nickname and a creation date, each tagged with
 * @SerializeField. The constructor sets realServiceCode, and clone() returns a shallow copy or
 * null.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictImageItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(
            format = "",
            index = 0,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String imageUrl = "";

    /**
     * tinyImageUrl is independent of imageUrl, and nothing here derives one from the other.
     */
    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String tinyImageUrl = "";

    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String nickName = "";

    /**
     * The length of 14 equals the characters in yyyyMMddHHmmss, and the value stays a String.
     */
    @SerializeField(
            format = "yyyyMMddHHmmss",
            index = 3,
            length = 14,
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default
    )
    public String createDate = "";

    /**
     * This realServiceCode is used by no other model shown here.
     */
    public DistrictImageItemModel() {
        this.realServiceCode="21000301";
    }

    /**
     * All fields are Strings. On exception it logs and returns null.
     */
    public DistrictImageItemModel clone() {
        DistrictImageItemModel ret = null;
        try {
            ret = (DistrictImageItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }

}
