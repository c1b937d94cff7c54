/*
 * Holds one must-try product card: image, title, price text, link and product-count text. All five
 * fields are Strings that start empty, so price and count come as ready-made display text; clone
 * is a direct super.clone() copy, which suffices because Strings cannot be changed in place.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class LocalMustExperienceItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * 图片
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageUrl = "";

    /**
     * 商品标题
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * 商品价格
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String priceDesc = "";

    /**
     * 点击跳转url
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    /**
     * 产品数量
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String expCountDesc = "";

    /**
     * Calls super() first so the parent is set up before realServiceCode is written.
     */
    public LocalMustExperienceItemModel() {
        super();
        this.realServiceCode = "22014101";
    }

    @Override
    public LocalMustExperienceItemModel clone() {
        LocalMustExperienceItemModel object = null;
        try {
            // A failure here is caught below and turns into a null return, so callers of clone
            // must check for null.
            object = (LocalMustExperienceItemModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

}
