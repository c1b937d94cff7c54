/*
 * Profiles one local guide: numeric id, name, tag list, sex code, picture, link and service
 * description. Fields are indexed 0 to 6; the tag list holds GuideTagModel entries and is the only
 * field clone treats separately, by swapping in the result of BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class LocalGuideV64Model extends CtripBusinessBean implements Cloneable {
    /**
     * The guide's numeric id, serialized first at index 0; it starts at 0 until a value is
     * assigned.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int guideId = 0;

    /**
     * 名称
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String guideName = "";

    /**
     * 标签列表
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "GuideTag", type = SerializeType.List)
    public ArrayList<GuideTagModel> tagList = new ArrayList<GuideTagModel>();

    /**
     * 性别(0:女, 1:男)
     */
    @SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int sex = 0;

    /**
     * 默认图标url
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imgUrl = "";

    /**
     * 页面跳转url
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    /**
     * 提供服务介绍
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String desc = "";

    public LocalGuideV64Model() {
        super();
        this.realServiceCode = "22014101";
    }

    @Override
    public LocalGuideV64Model clone() {
        LocalGuideV64Model object = null;
        try {
            object = (LocalGuideV64Model) super.clone();
            // Gives the copy its own list value, so tag edits on one guide are not made through
            // the other's reference, provided cloneList returns a fresh list.
            object.tagList = BusinessListUtil.cloneList(tagList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when super.clone() failed.
        return object;
    }

}
