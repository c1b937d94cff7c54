/*
 * Holds one line entry of seven fields: an Int32 id and six strings, one of which has a fixed
 * length. Each field carries @SerializeField metadata with a contiguous index from 0 to 6. The
 * constructor sets realServiceCode, and clone() returns a shallow copy or null.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictLineItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(
            format = "",
            index = 0,
            length = 10,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int itemId = 0;

    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String itemName = "";

    /**
     * imageUrls is a single String despite the plural name. Nothing in this class splits it.
     */
    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String imageUrls = "";

    /**
     * itemTime is a Default String with fixed length 12. Its unit is kept apart in itemTimeUnit at
     * index 6.
     */
    @SerializeField(
            format = "",
            index = 3,
            length = 12,
            require = false,
            serverType = "String",
            type = SerializeType.Default
    )
    public String itemTime = "";

    @SerializeField(
            format = "",
            index = 4,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String itemRemark = "";

    /**
     * sourceName is a Dynamic string and starts empty.
     */
    @SerializeField(
            format = "",
            index = 5,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String sourceName = "";

    /**
     * itemTimeUnit sits last at index 6, after sourceName, even though it pairs with itemTime at
     * index 3.
     */
    @SerializeField(
            format = "",
            index = 6,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String itemTimeUnit = "";

    /**
     * This realServiceCode appears in no other model here.
     */
    public DistrictLineItemModel() {
        this.realServiceCode="21000701";
    }

    /**
     * Every field is an int or a String, so the shallow copy shares nothing mutable declared here.
     * It returns null if cloning throws.
     */
    public DistrictLineItemModel clone() {
        DistrictLineItemModel ret = null;
        try {
            ret = (DistrictLineItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }
}
