/*
 * Wraps a hot point-of-interest section: a title, a more link and a list of DistrictPoiListModel
 * entries. Its constructor sets the shared service code, and clone copies the bean and then
 * replaces itemList with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class LocalHotPoiModel extends CtripBusinessBean implements Cloneable {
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
     * 点评信息
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DistrictPoiList", type = SerializeType.List)
    public ArrayList<DistrictPoiListModel> itemList = new ArrayList<DistrictPoiListModel>();

    public LocalHotPoiModel() {
        super();
        this.realServiceCode = "22014101";
    }

    @Override
    public LocalHotPoiModel clone() {
        LocalHotPoiModel object = null;
        try {
            object = (LocalHotPoiModel) super.clone();
            object.itemList = BusinessListUtil.cloneList(itemList);
        } catch (Exception e) {
            // Printing is the only handling; the method still returns, giving null if
            // super.clone() failed or the half-finished copy if cloneList did.
            e.printStackTrace();
        }
        return object;
    }

}
