/*
 * Serializable bean holding a link, an image link and a list of XTravelItemInfoModel entries, with
 * the wire order fixed by each SerializeField index. Its clone makes a shallow copy and then gives
 * that copy its own item list.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class XTravelInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "XTravelItemInfo", type = SerializeType.List)
    public ArrayList<XTravelItemInfoModel> itemsList = new ArrayList();
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageUrl = "";

    public XTravelInfoModel() {
        super.realServiceCode = "22013701";
    }

    @Override
    public XTravelInfoModel clone() {
        XTravelInfoModel bean = null;
        try {
            bean = (XTravelInfoModel) super.clone();
            // super.clone copies fields shallowly, so without this line the copy and the original
            // would hold the same itemsList object.
            bean.itemsList = (ArrayList<XTravelItemInfoModel>) BusinessListUtil.cloneList(itemsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
