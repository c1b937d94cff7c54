/*
 * Groups experience products under one category: a title, a category id and a list of
 * LocalExperienceItemModel entries, forming the middle level between LocalExperienceModel and the
 * items. clone copies the bean and replaces itemList with the result of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class LocalExperienceListModel extends CtripBusinessBean implements Cloneable {
    /**
     * 标题
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * 分类id
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Dynamic)
    public String categoryId = "";

    /**
     * serverType LocalExperienceItem pairs with the LocalExperienceItemModel element type; the
     * list starts empty, so a new bean iterates as zero items.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "LocalExperienceItem", type = SerializeType.List)
    public ArrayList<LocalExperienceItemModel> itemList = new ArrayList<LocalExperienceItemModel>();

    public LocalExperienceListModel() {
        super();
        this.realServiceCode = "22014101";
    }

    @Override
    public LocalExperienceListModel clone() {
        LocalExperienceListModel object = null;
        try {
            object = (LocalExperienceListModel) super.clone();
            object.itemList = BusinessListUtil.cloneList(itemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

}
