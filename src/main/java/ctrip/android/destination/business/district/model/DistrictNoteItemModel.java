/*
 * Holds one note entry: an id, a title, a date, an author, an image string, a boolean and an int
 * label, each annotated for serialization with indices 0 to 6. The constructor sets
 * realServiceCode, and clone() returns a shallow copy or null.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictNoteItemModel extends CtripBusinessBean implements Cloneable {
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
    public String itemTitle = "";

    /**
     * itemDate uses the 14-character pattern yyyyMMddHHmmss and is held as a String.
     */
    @SerializeField(
            format = "yyyyMMddHHmmss",
            index = 2,
            length = 14,
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default
    )
    public String itemDate = "";

    @SerializeField(
            format = "",
            index = 3,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String itemAuthor = "";

    /**
     * itemImages is one Dynamic String. No splitting happens here.
     */
    @SerializeField(
            format = "",
            index = 4,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String itemImages = "";

    /**
     * Boolean fields declare length 1. hasCollection is the only boolean among these models and
     * defaults to false.
     */
    @SerializeField(
            format = "",
            index = 5,
            length = 1,
            require = false,
            serverType = "Boolean",
            type = SerializeType.Default
    )
    public boolean hasCollection = false;

    /**
     * label is an Int32 with length 4 and defaults to 0.
     */
    @SerializeField(
            format = "",
            index = 6,
            length = 4,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int label = 0;

    /**
     * This realServiceCode is unique among the models shown.
     */
    public DistrictNoteItemModel() {
        this.realServiceCode="21000901";
    }

    /**
     * Logs and returns null if super.clone throws.
     */
    public DistrictNoteItemModel clone() {
        DistrictNoteItemModel ret = null;
        try {
            ret = (DistrictNoteItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }

}
