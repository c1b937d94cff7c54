/*
 * Holds one recommended restaurant card: name, dish line, logo, cover image and link, all as
 * Strings that start empty. The constructor sets the shared service code and clone returns a field
 * copy, which is enough since no field is a list or other mutable object.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class LocalRecommendFoodInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * 餐厅名称
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * 餐厅推荐菜品
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String subTitle = "";

    /**
     * 餐厅logo
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String iconUrl = "";

    /**
     * 餐厅封面图片
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImageUrl = "";

    /**
     * 餐厅跳转url
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    public LocalRecommendFoodInfoModel() {
        super();
        // Same code as LocalRecommendFoodModel, the bean that lists these cards.
        this.realServiceCode = "22014101";
    }

    @Override
    public LocalRecommendFoodInfoModel clone() {
        LocalRecommendFoodInfoModel object = null;
        try {
            object = (LocalRecommendFoodInfoModel) super.clone();
        } catch (Exception e) {
            // Swallows the exception after printing it; the return below then yields null.
            e.printStackTrace();
        }
        return object;
    }

}
