/*
 * Carries a title, a subtitle, a cover image URL and a link URL, all as Strings that start empty,
 * with serialization indexes 0 to 3. The constructor fixes the service code, and clone copies the
 * object or returns null on failure.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class TolistItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * 标题
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 0,
            require = false,
            type = SerializeType.Dynamic)
    public String title = "";

    /**
     * 副标题
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 1,
            require = false,
            type = SerializeType.Dynamic)
    public String subTitle = "";

    /**
     * 封面
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 2,
            require = false,
            type = SerializeType.Dynamic)
    public String coverImgUrl = "";

    /**
     * 应用跳转
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 3,
            require = false,
            type = SerializeType.Dynamic)
    public String linkUrl = "";


    /**
     * Every instance built with new starts with this fixed code; no other constructor exists.
     */
    public TolistItemModel() {
        realServiceCode = "22003201";
    }

    /**
     * None of the fields are reassigned after super.clone, since immutable Strings can be shared
     * between copies. Any exception is logged and makes the method return null.
     */
    @Override
    public TolistItemModel clone() {
        TolistItemModel ret = null;
        try {
            ret = (TolistItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }

}
