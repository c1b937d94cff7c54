/*
 * Groups DistrictSelectorBasicDistrictInfoModel entries under a categoryName, for the same service
 * code those entries set. clone gives the copy the list BusinessListUtil.cloneList returns for
 * districts. An exception is printed and yields null if it comes from super.clone, or the partly
 * copied category if it comes later.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class DistrictSelectorDistrictCategoryModel extends CtripBusinessBean implements Cloneable {
    public DistrictSelectorDistrictCategoryModel() {
        this.realServiceCode = "22022301";
    }

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String categoryName = "";

    /**
     * Starts as an empty list, not null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictSelectorBasicDistrictInfo", type = SerializeType.List)
    public ArrayList<DistrictSelectorBasicDistrictInfoModel> districts = new ArrayList<>();

    public DistrictSelectorDistrictCategoryModel clone() {
        DistrictSelectorDistrictCategoryModel ret = null;
        try {
            ret = (DistrictSelectorDistrictCategoryModel) super.clone();
            ret.districts = BusinessListUtil.cloneList(this.districts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
