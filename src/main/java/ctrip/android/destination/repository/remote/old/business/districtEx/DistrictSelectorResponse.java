/*
 * Holds the server reply for the district selector: three lists of basic district info, two lists
 * of district categories and a hash string. Each field is tagged with a serialization index,
 * running from 0 to 5 without gaps, and none is required. The constructor fixes the service code.
 * clone() builds a copy and reassigns each of the five list fields from BusinessListUtil.cloneList
 * of the original's list.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorBasicDistrictInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorDistrictCategoryModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * GC 获取城市选择器数据
 */

public class DistrictSelectorResponse extends CtripBusinessBean implements Cloneable {


    /**
     * All five lists start as empty ArrayLists rather than null, so reading one before it is
     * filled sees size zero instead of throwing.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictSelectorBasicDistrictInfo", type = SerializeType.List)
    public ArrayList<DistrictSelectorBasicDistrictInfoModel> guessUserWantGoDistricts = new ArrayList<>();
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictSelectorBasicDistrictInfo", type = SerializeType.List)
    public ArrayList<DistrictSelectorBasicDistrictInfoModel> inChinaHotDistricts = new ArrayList<>();
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DistrictSelectorBasicDistrictInfo", type = SerializeType.List)
    public ArrayList<DistrictSelectorBasicDistrictInfoModel> overseaHotDistricts = new ArrayList<>();
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DistrictSelectorDistrictCategory", type = SerializeType.List)
    public ArrayList<DistrictSelectorDistrictCategoryModel> inChinaDistrictCategorys = new ArrayList<>();
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "DistrictSelectorDistrictCategory", type = SerializeType.List)
    public ArrayList<DistrictSelectorDistrictCategoryModel> overseaDistrictCategorys = new ArrayList<>();
    /**
     * responseHash is not reassigned in clone(), so the copy keeps whatever value super.clone()
     * produced; since String is immutable, the two beans cannot change it for each other.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String responseHash = "";

    public DistrictSelectorResponse() {
        this.realServiceCode = "22022301";
    }

    @Override
    public DistrictSelectorResponse clone() {
        DistrictSelectorResponse newBean = null;
        try {
            // If super.clone() throws, newBean is still null and null is returned.
            newBean = (DistrictSelectorResponse) super.clone();
            newBean.guessUserWantGoDistricts = BusinessListUtil.cloneList(this.guessUserWantGoDistricts);
            newBean.inChinaHotDistricts = BusinessListUtil.cloneList(this.inChinaHotDistricts);
            newBean.overseaHotDistricts = BusinessListUtil.cloneList(this.overseaHotDistricts);
            newBean.inChinaDistrictCategorys = BusinessListUtil.cloneList(this.inChinaDistrictCategorys);
            newBean.overseaDistrictCategorys = BusinessListUtil.cloneList(this.overseaDistrictCategorys);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
