/*
 * Groups product items under one cascade type number, with a link for more; its item list holds
 * BusinessItemInfoModel beans and starts empty. clone() copies the bean and then puts the result
 * of BusinessListUtil.cloneList into the copy's list field.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class CascadeInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cascadeType = 0;  //级联类型
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "BusinessItemInfo", type = SerializeType.List)
    public ArrayList<BusinessItemInfoModel> businessItemInfosList = new ArrayList<>();  //品类列表
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String moreUrl = "";  //更多链接

    public CascadeInfoModel() {
        super.realServiceCode = "22022801";
    }

    @Override
    public CascadeInfoModel clone() {
        CascadeInfoModel target = null;
        try {
            target = (CascadeInfoModel) super.clone();
            // Runs after super.clone() because it overwrites the list reference that target got
            // from it; if it throws, target is still returned with that reference.
            target.businessItemInfosList = BusinessListUtil.cloneList(businessItemInfosList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }
}
