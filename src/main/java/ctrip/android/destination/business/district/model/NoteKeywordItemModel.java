/*
 * Holds one keyword entry: an id, a name, a type and a color string, annotated for serialization
 * with indices 0 to 3. The constructor sets realServiceCode, and clone() returns a shallow copy or
 * null.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class NoteKeywordItemModel extends CtripBusinessBean implements Cloneable {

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
     * itemType here uses length 10, unlike the length 4 itemType in DistrictLabelItemModel and
     * LineSightItemModel.
     */
    @SerializeField(
            format = "",
            index = 2,
            length = 10,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int itemType = 0;

    /**
     * itemColor is a fixed-length-16 Default String, the same as in DistrictLabelItemModel.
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

    public NoteKeywordItemModel() {
        this.realServiceCode="21010701";
    }

    /**
     * Logs and returns null if super.clone throws.
     */
    public NoteKeywordItemModel clone() {
        NoteKeywordItemModel ret = null;
        try {
            ret = (NoteKeywordItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }

}
