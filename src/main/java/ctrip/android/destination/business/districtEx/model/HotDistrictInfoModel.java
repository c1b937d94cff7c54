/*
 * Describes one hot destination: id, name, English name, whether it is domestic, a cover image URL
 * and a second flag at index 5. Its six fields are serialized in declaration order, and it is the
 * element type of HotDistrictCategoryModel's list.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotDistrictInfoModel extends CtripBusinessBean implements Cloneable
{
    public HotDistrictInfoModel() {
        // Uses the same service code as HotDistrictCategoryModel, which holds these items in a
        // list.
        super.realServiceCode = "22016401";
    }
    //目的地ID;10;
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    //目的地名称;0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    //目的地英文名;0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtEName = "";

    //是否国内目的地（1:国内，0:海外）;1;
    @SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isInChina = false;

    //封面URL;0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String covImgUrl = "";
    /**
     * Boolean at index 5 with length 1, the same shape as isInChina, initialised to false.
     */
    @SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isNationTemplet = false;
    @Override
    public HotDistrictInfoModel clone()
    {
        HotDistrictInfoModel newModel = null;
        try
        {
            newModel = (HotDistrictInfoModel) super.clone();
        }
        catch (Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
        // Null after logging when super.clone fails; the fields are primitives and strings, so a
        // shallow copy is complete.
        return newModel;
    }
}
