/*
 * Holds one label entry: an id, a type, a name, a color string and a flag, annotated with index,
 * server type and length. The constructor sets realServiceCode, and clone() returns a shallow copy
 * or null.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictLabelItemModel extends CtripBusinessBean implements Cloneable {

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
     * itemType uses length 4, while itemId and flag use 10.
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

    /**
     * itemColor is a Default String with fixed length 16, the same declaration as itemColor in
     * NoteKeywordItemModel.
     */
    @SerializeField(
            format = "",
            index = 3,
            length = 16,
            require = false,
            serverType = "String",
            type = SerializeType.Default
    )
    public String itemColor = "";

    /**
     * flag is the last field at index 4.
     */
    @SerializeField(
            format = "",
            index = 4,
            length = 10,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int flag = 0;

    public DistrictLabelItemModel() {
        this.realServiceCode="21010801";
    }

    /**
     * Shallow copy through super.clone. Logs and returns null on failure.
     */
    public DistrictLabelItemModel clone() {
        DistrictLabelItemModel ret = null;
        try {
            ret = (DistrictLabelItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }
}
