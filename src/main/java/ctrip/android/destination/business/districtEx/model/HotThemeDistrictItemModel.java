/*
 * Groups the POIs of one destination for a hot theme: the district's name and id, its country's id
 * and name, and a serialized list of HotThemePoiItemModel. clone copies the scalars shallowly and
 * then gives the copy its own POI list.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotThemeDistrictItemModel extends CtripBusinessBean implements Cloneable {

    public HotThemeDistrictItemModel() {
        // Shares this service code with HotThemePoiItemModel, the element type of poiList.
        super.realServiceCode = "22009301";
    }

    //所在目的地名字;0;
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    //所在目的地的ID;10;
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    //所在目的地所属国家ID;10;
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int countryId = 0;

    //所在目的地所属国家名称;0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String countryName = "";

    //该目的地下的Poi列表;0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "HotThemePoiItem", type = SerializeType.List)
    public ArrayList<HotThemePoiItemModel> poiList = new ArrayList<HotThemePoiItemModel>();

    @Override
    public HotThemeDistrictItemModel clone() {
        HotThemeDistrictItemModel newModel = null;
        try {
            newModel = (HotThemeDistrictItemModel) super.clone();
            // super.clone left poiList pointing at the source's list, so it is reassigned from
            // BusinessListUtil.cloneList.
            newModel.poiList = BusinessListUtil.cloneList(poiList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        // Null if super.clone throws; if cloneList throws instead, the returned copy still shares
        // the original poiList.
        return newModel;
    }
}
