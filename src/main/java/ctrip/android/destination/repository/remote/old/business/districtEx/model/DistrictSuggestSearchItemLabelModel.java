/*
 * Holds one label's labelTitle and labelUrl under the suggest-search service code, which
 * DistrictSuggestSearchItemModel also sets and whose lableList holds these labels.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictSuggestSearchItemLabelModel extends CtripBusinessBean implements Cloneable {
    public DistrictSuggestSearchItemLabelModel() {
        this.realServiceCode = "22000201";
    }

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String labelTitle = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String labelUrl = "";

    /**
     * With only strings to copy, super.clone is the whole copy; a thrown exception is printed and
     * null returned.
     */
    public DistrictSuggestSearchItemLabelModel clone() {
        DistrictSuggestSearchItemLabelModel ret = null;
        try {
            ret = (DistrictSuggestSearchItemLabelModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
