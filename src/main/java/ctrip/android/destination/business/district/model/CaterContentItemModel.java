/*
 * Holds one content entry: three Int32 values and three Dynamic strings, each annotated with its
 * serialization index, server type and length. The constructor sets the inherited realServiceCode,
 * and clone() returns a shallow copy, or null on failure.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CaterContentItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * itemType and itemIndex declare length 4, while flag uses 10. Indices run 0 to 5, each used
     * once.
     */
    @SerializeField(
            format = "",
            index = 0,
            length = 4,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int itemType = 0;

    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String itemName = "";

    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String summary = "";

    /**
     * itemContent and summary are separate Dynamic strings. Nothing here derives one from the
     * other.
     */
    @SerializeField(
            format = "",
            index = 3,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String itemContent = "";

    @SerializeField(
            format = "",
            index = 4,
            length = 4,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int itemIndex = 0;

    /**
     * flag takes the wider length 10, which fits any Int32 value.
     */
    @SerializeField(
            format = "",
            index = 5,
            length = 10,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int flag = 0;

    /**
     * Shares this realServiceCode with CaterRateItemModel and CommentItemModel.
     */
    public CaterContentItemModel() {
        this.realServiceCode="21010201";
    }

    /**
     * Shallow copy through super.clone. On any exception it logs and returns null instead of
     * throwing.
     */
    public CaterContentItemModel clone() {
        CaterContentItemModel ret = null;
        try {
            ret = (CaterContentItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }
}
