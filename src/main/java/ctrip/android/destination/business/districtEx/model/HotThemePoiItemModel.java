/*
 * Describes one POI inside a hot-theme destination: id, name, numeric type, cover picture,
 * introduction and whether it has tickets. The six fields are serialized at indexes 0 to 5, clone
 * gives a shallow copy, and HotThemeDistrictItemModel keeps these items in its poiList.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * poiType is an Int32 declared with length 4, while poiId keeps the length 10 used by the other
 * Int32 fields.
 */
public class HotThemePoiItemModel extends CtripBusinessBean implements Cloneable {

    public HotThemePoiItemModel() {
        // Same service code as HotThemeDistrictItemModel, whose list holds these items.
        super.realServiceCode = "22009301";
    }

    //所在目的地的POI的ID;10;
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiId = 0;

    //所在目的地的POI的名称;0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String poiName = "";

    //Poi类型;4;
    @SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiType = 0;

    //封面图片;0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String picUrl = "";

    //介绍;0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String intro = "";

    //有无门票;1;
    @SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasTicket = false;

    @Override
    public HotThemePoiItemModel clone() {
        HotThemePoiItemModel newModel = null;
        try {
            // If this throws, the catch logs it and null is returned; a successful copy shares
            // only strings with the source.
            newModel = (HotThemePoiItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
