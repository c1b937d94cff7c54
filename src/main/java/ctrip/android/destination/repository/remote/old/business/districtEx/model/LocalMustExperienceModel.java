/*
 * Wraps the must-try section: a title, a more link and itemsList of LocalMustExperienceItemModel
 * cards. clone copies the bean and then swaps in the result of BusinessListUtil.cloneList for
 * itemsList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class LocalMustExperienceModel extends CtripBusinessBean implements Cloneable {
    /**
     * 标题
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * 点击更多url
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String moreUrl = "";

    /**
     * Named itemsList, unlike itemList in the other section models, so code that handles several
     * sections must use the right name; it starts as an empty list.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "LocalMustExperienceItem", type = SerializeType.List)
    public ArrayList<LocalMustExperienceItemModel> itemsList = new ArrayList<LocalMustExperienceItemModel>();

    public LocalMustExperienceModel() {
        super();
        this.realServiceCode = "22014101";
    }

    @Override
    public LocalMustExperienceModel clone() {
        LocalMustExperienceModel object = null;
        try {
            object = (LocalMustExperienceModel) super.clone();
            object.itemsList = BusinessListUtil.cloneList(itemsList);
        } catch (Exception e) {
            // Null comes back when super.clone() failed.
            e.printStackTrace();
        }
        return object;
    }

}
