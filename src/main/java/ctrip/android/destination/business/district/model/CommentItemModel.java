/*
 * Holds one comment entry as six annotated fields: an Int32 id, a Decimal rating and a DateTime
 * date, both held as Strings, plus three Dynamic strings. The constructor sets realServiceCode,
 * and clone() returns a shallow copy or null.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CommentItemModel extends CtripBusinessBean implements Cloneable {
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
    public String title = "";

    /**
     * rating uses the #0.0 pattern with length 8, like the fields of CaterRateItemModel, but stays
     * a String here.
     */
    @SerializeField(
            format = "#0.0",
            index = 2,
            length = 8,
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal
    )
    public String rating = "";

    /**
     * The pattern yyyyMMddHHmmss has 4+2+2+2+2+2 = 14 characters, which matches length 14. The
     * date is stored as that String, not as a Date object.
     */
    @SerializeField(
            format = "yyyyMMddHHmmss",
            index = 3,
            length = 14,
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default
    )
    public String commentDate = "";

    @SerializeField(
            format = "",
            index = 4,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String nickName = "";

    /**
     * comment is the last field at index 5. A new field would take index 6.
     */
    @SerializeField(
            format = "",
            index = 5,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String comment = "";

    /**
     * Shares its realServiceCode with CaterContentItemModel and CaterRateItemModel.
     */
    public CommentItemModel() {
        this.realServiceCode="21010201";
    }

    /**
     * Logs and returns null if super.clone throws.
     */
    public CommentItemModel clone() {
        CommentItemModel ret = null;
        try {
            ret = (CommentItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }
}
