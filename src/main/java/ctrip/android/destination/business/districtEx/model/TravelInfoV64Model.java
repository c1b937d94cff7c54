/*
 * Describes one travel entry: a subject id, type and title, an image URL, author and publish time,
 * a label, comment and view counts, a level, and a nested user-info object. Fields carry
 * serialization indexes 0 to 10. The publish time is a String with a 14-character yyyyMMddHHmmss
 * format. The nested userInfoModel is declared as a NullableClass and starts as a new
 * BaseUserInfoModel rather than null. It is the only field that clone copies separately, so the
 * copy gets its own user-info object whenever the original has one.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Must implement Cloneable for the super.clone call below to succeed; realServiceCode comes from
 * CtripBusinessBean.
 */
public class TravelInfoV64Model extends CtripBusinessBean implements Cloneable {
    /**
     * 子类型Id
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 0,
            require = false,
            type = SerializeType.Default)
    public int subjectId = 0;

    /**
     * 子类型标题
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 1,
            require = false,
            type = SerializeType.Dynamic)
    public String subjectTitle = "";

    /**
     * 图片地址
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 2,
            require = false,
            type = SerializeType.Dynamic)
    public String imageUrl = "";

    /**
     * 子类型
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 3,
            require = false,
            type = SerializeType.Default)
    public int subjectType = 0;

    /**
     * 作者名称
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 4,
            require = false,
            type = SerializeType.Dynamic)
    public String authorName = "";

    /**
     * 发布时间
     **/
    @SerializeField(serverType = "DateTime",
            format = "yyyyMMddHHmmss",
            length = 14,
            index = 5,
            require = false,
            type = SerializeType.Default)
    public String publishTime = "";

    /**
     * 标签
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 6,
            require = false,
            type = SerializeType.Default)
    public int label = 0;

    /**
     * 评论数
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 7,
            require = false,
            type = SerializeType.Default)
    public int commentCount = 0;

    /**
     * 看过数
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 8,
            require = false,
            type = SerializeType.Default)
    public int lookCount = 0;

    /**
     * 等级
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 9,
            require = false,
            type = SerializeType.Default)
    public int travelerLevel = 0;

    /**
     * 旅行家信息
     **/
    @SerializeField(serverType = "BaseUserInfo",
            format = "",
            length = 0,
            index = 10,
            require = false,
            type = SerializeType.NullableClass)
    public BaseUserInfoModel userInfoModel = new BaseUserInfoModel();


    /**
     * Sets the same fixed service code as TravelingHeadlineInfoModel uses; every instance made
     * with new starts with it.
     */
    public TravelInfoV64Model() {
        realServiceCode = "22013701";
    }

    /**
     * Builds the copy in two steps: first super.clone, then a separate clone of the nested
     * user-info object. ret is assigned before the second step. So if the nested clone throws, the
     * method returns the partly built copy rather than null, with userInfoModel still holding
     * whatever super.clone gave it.
     */
    @Override
    public TravelInfoV64Model clone() {
        TravelInfoV64Model ret = null;
        try {
            ret = (TravelInfoV64Model) super.clone();
            // The null check matters because a NullableClass field may hold null after
            // deserialization or a direct assignment. When it is null, the copy's field is left as
            // super.clone produced it.
            if(this.userInfoModel != null)
                ret.userInfoModel = this.userInfoModel.clone();
        } catch (Exception e) {
            // The exception is only logged. The result is null only when super.clone or the cast
            // failed.
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }

}
