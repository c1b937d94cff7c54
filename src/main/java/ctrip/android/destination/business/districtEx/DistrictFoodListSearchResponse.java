/*
 * Holds the reply for service code 22000701, the code also set by the matching food-list request
 * that takes districtId, pageIndex, sortType and isDesc. The reply has totalCount, foodList of
 * FoodItemModel (serverType FoodItem) at index 1, flag and extension, and none of them is marked
 * required. clone produces a copy through the superclass clone and then swaps in the list returned
 * by BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.FoodItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 目的地美食列表响应
 * service code : 22000701
 */
public class DistrictFoodListSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 响应属性定义
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0; // 美食总记录数目
    /**
     * The list starts empty rather than null, so a page with no items can be iterated without a
     * check.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FoodItem", type = SerializeType.List)
    public ArrayList<FoodItemModel> foodList = new ArrayList<FoodItemModel>(); // 美食数组
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0; //标志位
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = ""; //扩展字段

    /**
     * 构造函数
     */
    public DistrictFoodListSearchResponse() {
        this.realServiceCode = "22000701";
    }

    /**
     * 深度克隆方法
     */
    @Override
    public DistrictFoodListSearchResponse clone() {
        DistrictFoodListSearchResponse o = null;
        try {
            o = (DistrictFoodListSearchResponse) super.clone();
            // Executes only if the cast copy was created. If cloneList throws, the partly copied o
            // is still returned.
            o.foodList = BusinessListUtil.<FoodItemModel>cloneList(this.foodList);
        } catch (Exception e) {
            // When super.clone fails, o remains null, the exception is logged, and null is
            // returned.
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
