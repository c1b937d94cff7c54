/*
 * Holds one page entry of a pocket book: a title, a numeric id and a label image link. Its fields
 * are a String, an int and a String, so clone is a plain super.clone() copy.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class NewPocketBookPageDtoModel extends CtripBusinessBean implements Cloneable {
    /**
     * 标题
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * 主键
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int id = 0;

    /**
     * Label image link, serialized third at index 2; starts empty.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String labelImageUrl = "";

    public NewPocketBookPageDtoModel() {
        super();
        // Shared with NewPocketBookTagInfoModel, which holds a list of these pages.
        this.realServiceCode = "22020301";
    }

    @Override
    public NewPocketBookPageDtoModel clone() {
        NewPocketBookPageDtoModel object = null;
        try {
            object = (NewPocketBookPageDtoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

}
