/*
 * Tops the local-experience section: a title, a more link and a list of LocalExperienceListModel
 * groups, each of which holds its own item list. clone copies this bean and gives it the result of
 * cloneList for the group list; how deeply the groups themselves are copied is up to that helper.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class LocalExperienceModel extends CtripBusinessBean implements Cloneable {
    /**
     * 标题
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * 点击更多跳转url
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String moreUrl = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "LocalExperienceList", type = SerializeType.List)
    public ArrayList<LocalExperienceListModel> itemList = new ArrayList<LocalExperienceListModel>();

    public LocalExperienceModel() {
        super();
        this.realServiceCode = "22014101";
    }

    @Override
    public LocalExperienceModel clone() {
        LocalExperienceModel object = null;
        try {
            object = (LocalExperienceModel) super.clone();
            // Runs only after super.clone() succeeds; if it throws, the partly built copy is still
            // returned.
            object.itemList = BusinessListUtil.cloneList(itemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

}
