/*
 * Wraps the recommended-food section: a more link and a list of LocalRecommendFoodInfoModel
 * restaurant cards. Unlike the other section wrappers it has no title field. clone copies the bean
 * and replaces the card list with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class LocalRecommendFoodModel extends CtripBusinessBean implements Cloneable {
    /**
     * 点击更多跳转url
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    /**
     * 餐厅信息
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "LocalRecommendFoodInfo", type = SerializeType.List)
    public ArrayList<LocalRecommendFoodInfoModel> localRecommendFoodInfosList = new ArrayList<LocalRecommendFoodInfoModel>();

    public LocalRecommendFoodModel() {
        super();
        this.realServiceCode = "22014101";
    }

    @Override
    public LocalRecommendFoodModel clone() {
        LocalRecommendFoodModel object = null;
        try {
            object = (LocalRecommendFoodModel) super.clone();
            // Done inside the try, so a failure here is printed and the partly built copy is still
            // returned.
            object.localRecommendFoodInfosList = BusinessListUtil.cloneList(localRecommendFoodInfosList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

}
