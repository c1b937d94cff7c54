/*
 * Holds an image link, a target link, a title and an unread-message flag for the CtripBusinessBean
 * serializer at wire indexes 0 to 3, with a shallow clone.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * haveNoReadMessage is declared with SerializeType.Boolean and length 0, whereas the isOverseas
 * fields in the POI models use SerializeType.Default with length 1.
 */
public class WeChatInfoModel extends CtripBusinessBean implements Cloneable {

    // 图片链接
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageUrl = "";

    // 跳转链接
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    // 标题
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    // 是否有未读消息
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    public boolean haveNoReadMessage = false;

    public WeChatInfoModel() {
        super();
        // Set after super(), overriding any service code the parent constructor gave.
        this.realServiceCode = "22013901";
    }

    @Override
    public WeChatInfoModel clone() {
        WeChatInfoModel obj = null;
        try {
            // All four fields are Strings or a boolean, so the field copy from super.clone is
            // complete.
            obj = (WeChatInfoModel) super.clone();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null if super.clone threw; the stack trace is printed and nothing is rethrown.
        return obj;
    }
}
