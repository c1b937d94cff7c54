/*
 * Holds one experience product as shown in a local list: image, title, score, discounted and
 * original price, link and monthly-sales text. All seven fields are Strings, including the score
 * and both prices, so they arrive as display text rather than numbers, and each starts empty. The
 * constructor tags the bean with the shared service code and clone returns a field copy, or null
 * on failure.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * The score is declared Decimal with pattern #0.0 and length 8 yet stored as a String, so a reader
 * that needs arithmetic must parse it and handle the empty default.
 */
public class LocalExperienceItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * 商品图片
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageUrl = "";

    /**
     * 商品标题
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * 评分
     */
    @SerializeField(format = "#0.0", index = 2, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String commentScore = "";

    /**
     * 折扣价
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String showPrice = "";

    /**
     * 原价
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String originalPrice = "";

    /**
     * 商品跳转url
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    /**
     * 月销售数量描述
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String monthSaleDesc = "";

    public LocalExperienceItemModel() {
        super();
        this.realServiceCode = "22014101";
    }

    @Override
    public LocalExperienceItemModel clone() {
        LocalExperienceItemModel object = null;
        try {
            object = (LocalExperienceItemModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

}
