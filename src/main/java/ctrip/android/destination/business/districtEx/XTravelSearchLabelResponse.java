/*
 * Response bean holding one list of label info models, taken from this package's own model
 * subpackage, under the service code shared with XTravelSearchLabelRequest. Its clone copies the
 * bean, then swaps in a list from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class XTravelSearchLabelResponse extends CtripBusinessBean implements Cloneable {
    public XTravelSearchLabelResponse() {
        super.realServiceCode = "22021001";
    }

    /**
     * 检索列表
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "XTravelSearchLabelInfo", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.business.districtEx.model.XTravelSearchLabelInfoModel> tagList = new ArrayList<ctrip.android.destination.business.districtEx.model.XTravelSearchLabelInfoModel>();

    @Override
    public XTravelSearchLabelResponse clone() {
        // Null is returned if super.clone() throws; a failure in cloneList returns the copy with
        // the list left as super.clone() set it.
        XTravelSearchLabelResponse newObj = null;
        try {
            newObj = (XTravelSearchLabelResponse) super.clone();
            newObj.tagList = ctrip.business.util.BusinessListUtil.<ctrip.android.destination.business.districtEx.model.XTravelSearchLabelInfoModel>cloneList(this.tagList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
