/*
 * Represents one user impression: a tag, text, nickname, title, a time string, a publish time, an
 * image count and a list of picture items, with serialization indexes 0 to 7. imageCount and
 * imageList are separate fields. Nothing here ties the count to the list's size, so the two can
 * disagree. clone replaces the list reference after the base copy, so the copy does not keep the
 * list reference that super.clone produced.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * realServiceCode is inherited from CtripBusinessBean, and Cloneable allows the super.clone call
 * in clone.
 */
public class UserImpressItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * 标签
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 0,
            require = false,
            type = SerializeType.Dynamic)
    public String tag = "";

    /**
     * 印象介绍
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 1,
            require = false,
            type = SerializeType.Dynamic)
    public String introduce = "";

    /**
     * 发布日期
     **/
    @SerializeField(serverType = "DateTime",
            format = "yyyyMMddHHmmss",
            length = 14,
            index = 2,
            require = false,
            type = SerializeType.Default)
    public String publishTime = "";

    /**
     * 用户昵称
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 3,
            require = false,
            type = SerializeType.Dynamic)
    public String nickName = "";

    /**
     * 关联图片数
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 4,
            require = false,
            type = SerializeType.Default)
    public int imageCount = 0;

    /**
     * 印象图片列表
     **/
    @SerializeField(serverType = "DistrictPictrueItem",
            format = "",
            length = 0,
            index = 5,
            require = false,
            type = SerializeType.List)
    public ArrayList<DistrictPictrueItemModel> imageList = new ArrayList<DistrictPictrueItemModel>();

    /**
     * 标题
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 6,
            require = false,
            type = SerializeType.Dynamic)
    public String title = "";

    /**
     * 时间
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 7,
            require = false,
            type = SerializeType.Dynamic)
    public String time = "";


    /**
     * Every instance made with new starts with this fixed service code.
     */
    public UserImpressItemModel() {
        realServiceCode = "22012401";
    }

    /**
     * The copy's imageList comes from BusinessListUtil.cloneList and not from the field copy. All
     * other fields are primitives or Strings.
     */
    @Override
    public UserImpressItemModel clone() {
        UserImpressItemModel ret = null;
        try {
            ret = (UserImpressItemModel) super.clone();
            // This must come after super.clone, because ret is only set there. If this line
            // throws, ret is already non-null, so the method returns a copy whose imageList is the
            // one super.clone gave.
            ret.imageList = BusinessListUtil.cloneList(this.imageList);
        } catch (Exception e) {
            // The exception is only logged. null is returned only when super.clone or the cast
            // failed.
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }

}
