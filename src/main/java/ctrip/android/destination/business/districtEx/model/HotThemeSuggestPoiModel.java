/*
 * Pairs a destination name with a POI name, both serialized dynamic strings, as the suggestion
 * entries of HotThemeItemModel.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotThemeSuggestPoiModel extends CtripBusinessBean implements Cloneable {

    public HotThemeSuggestPoiModel() {
        // Shares this service code with HotThemeItemModel, whose suggestPoiList holds these
        // entries.
        super.realServiceCode = "22003201";
    }

    //所在目的地名称;0;
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    //此目的地的poi名称;0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String poiName = "";

    @Override
    public HotThemeSuggestPoiModel clone() {
        HotThemeSuggestPoiModel newModel = null;
        try {
            newModel = (HotThemeSuggestPoiModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        // Null when super.clone throws, since the catch only logs; otherwise a shallow copy of two
        // immutable strings.
        return newModel;
    }
}
