/*
 * Represents a hot theme with a title, a cover image URL, a theme id and a serialized list of
 * suggested POIs as HotThemeSuggestPoiModel. clone shallow-copies the scalars and rebuilds the
 * suggestion list through BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotThemeItemModel extends CtripBusinessBean implements Cloneable {

    public HotThemeItemModel() {
        // Same service code as HotThemeSuggestPoiModel, the element type of suggestPoiList.
        super.realServiceCode = "22003201";
    }

    //主题名称;0;
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    //主题封面图片;0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImgUrl = "";

    //主题ID;10;
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int themeId = 0;

    //相关推荐的poi名称;0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "HotThemeSuggestPoi", type = SerializeType.List)
    public ArrayList<HotThemeSuggestPoiModel> suggestPoiList = new ArrayList<HotThemeSuggestPoiModel>();

    @Override
    public HotThemeItemModel clone() {
        HotThemeItemModel newModel = null;
        try {
            newModel = (HotThemeItemModel) super.clone();
            // Needed because super.clone copies only the suggestPoiList reference; if this throws,
            // the catch returns the shallow copy that still shares the list.
            newModel.suggestPoiList = BusinessListUtil.cloneList(suggestPoiList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
