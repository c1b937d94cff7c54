/*
 * Models a first-level tag with an id, a name and a nested list of second-level tags. clone copies
 * the scalar fields through super.clone and then gives the copy its own list from
 * BusinessListUtil.cloneList, so the list is the one field that needs separate handling.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FirstTagItemModel extends CtripBusinessBean implements Cloneable {

    public FirstTagItemModel() {
        // Sets the fixed service code on the inherited realServiceCode field.
        super.realServiceCode = "22011201";
    }

    /**
     * Tag identifier, an Int32 of length 10 at index 0, defaulting to 0.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int tagId = 0;

    //一级Tag名称；0；
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String tagName = "";

    //二级Tag列表；0；
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "SecondTagItem", type = SerializeType.List)
    public ArrayList<SecondTagItemModel> secondTagList = new ArrayList<SecondTagItemModel>();

    @Override
    public FirstTagItemModel clone() {
        FirstTagItemModel newModel = null;
        try {
            newModel = (FirstTagItemModel) super.clone();
            // super.clone copied only the reference to secondTagList, so the field is reassigned
            // from BusinessListUtil.cloneList before the copy is handed out.
            newModel.secondTagList = BusinessListUtil.cloneList(secondTagList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        // Null if super.clone fails; if only cloneList throws, newModel is already set, and the
        // shallow copy, still pointing at the original list, is returned.
        return newModel;
    }
}
