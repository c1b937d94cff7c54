/*
 * Holds one theme entry as four serialized fields (theme id, title, cover image URL and the number
 * of destination guides under the theme), and clone returns a shallow copy of it.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictThemeItemModel extends CtripBusinessBean implements Cloneable {

    public DistrictThemeItemModel() {
        // Each new instance stores this fixed service code in the inherited realServiceCode field.
        super.realServiceCode = "22009001";
    }

    /**
     * Int32 with length 10, the same shape as travelCount at index 3; stays 0 unless set.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int themeId = 0;

    //指定主题的名字；0；
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String themeTitle = "";

    //封面图；0；
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImageUrl = "";

    //该主题下的目的地攻略数量；10；
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int travelCount = 0;

    @Override
    public DistrictThemeItemModel clone() {
        DistrictThemeItemModel newModel = null;
        try {
            newModel = (DistrictThemeItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        // Returns null when super.clone throws, because the catch only logs; with only ints and
        // strings, a successful copy shares no mutable state with the original.
        return newModel;
    }
}
