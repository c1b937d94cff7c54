/*
 * Holds the result of a theme search: domestic and overseas lists of HotThemeDistrictItemModel, an
 * int flag, an extension string, a cover image string and an introduction text. The fields are
 * tagged with SerializeField indices 0 to 5, in declaration order. The constructor sets empty
 * lists, 0 and empty strings, plus realServiceCode. clone() copies through super.clone() and then
 * reassigns the two lists from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.HotThemeDistrictItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotThemeListSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 国内地区列表
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "HotThemeDistrictItem", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<HotThemeDistrictItemModel> districtList;

    /**
     * 海外目的地列表
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "HotThemeDistrictItem", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<HotThemeDistrictItemModel> overseaDistrictList;

    /**
     * An undocumented Int32 at index 2 with a field length of 10, defaulting to 0; it matches the
     * flag field of HotThemeListSearchRequest by name and type.
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension;

    /**
     * 封面图
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String coverImg;

    /**
     * 推荐语
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String introduction;

    /**
     * Both lists start empty and the three strings start as empty strings, so a fresh instance has
     * no null fields.
     */
    public HotThemeListSearchResponse() {
        this.districtList = new ArrayList();
        this.overseaDistrictList = new ArrayList();
        this.flag = 0;
        this.extension = "";
        this.coverImg = "";
        this.introduction = "";
        // Same code as HotThemeListSearchRequest.
        this.realServiceCode = "22009301";
    }

    @Override
    public HotThemeListSearchResponse clone() {
        // Stays null if super.clone() throws, so the caller then receives null after the exception
        // is logged.
        HotThemeListSearchResponse hotThemeListSearchResponse = null;
        try {
            hotThemeListSearchResponse = (HotThemeListSearchResponse) super.clone();
            // Both lists are taken from BusinessListUtil.cloneList; the int and the three Strings
            // stay as super.clone() set them, which needs no further step because String is
            // immutable.
            hotThemeListSearchResponse.districtList = BusinessListUtil.cloneList(this.districtList);
            hotThemeListSearchResponse.overseaDistrictList = BusinessListUtil.cloneList(this.overseaDistrictList);
        } catch (Exception e) {
            // If cloneList throws, the copy already made by super.clone() is still returned, with
            // any list not yet reassigned still as super.clone() left it.
            BusinessLogUtil.d("Exception", e);
        }
        return hotThemeListSearchResponse;
    }
}
