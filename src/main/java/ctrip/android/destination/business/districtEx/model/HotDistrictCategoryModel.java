/*
 * Groups hot destinations under a category name, holding them as a serialized list of
 * HotDistrictInfoModel. clone shallow-copies the name and replaces the list with one from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotDistrictCategoryModel extends CtripBusinessBean implements Cloneable
{
    public HotDistrictCategoryModel() {
        // Same service code as HotDistrictInfoModel, the element type of the list.
        super.realServiceCode = "22016401";
    }
    /**
     * Category label at index 0, a dynamic string initialised to "".
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String categoryName = "";
    //HotDistrictInfo;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "HotDistrictInfo", type = SerializeType.List)
    public ArrayList<HotDistrictInfoModel> hotDistrictInfoList = new ArrayList<HotDistrictInfoModel>();
    @Override
    public HotDistrictCategoryModel clone()
    {
        HotDistrictCategoryModel newModel = null;
        try
        {
            newModel = (HotDistrictCategoryModel) super.clone();
            // Without this step the copy would hold the same list object as the source, because
            // super.clone copies references only.
            newModel.hotDistrictInfoList = BusinessListUtil.cloneList(hotDistrictInfoList);
        }
        catch (Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
        // Null only if super.clone threw; a failure inside cloneList still returns the shallow
        // copy.
        return newModel;
    }
}
