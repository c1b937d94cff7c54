/*
 * Holds the reply to the food-list call for service code 22006401, which is the code set by the
 * paired list request. Its fields are totalCount at index 0, foodList (serverType ItemFood) at
 * index 1, then flag and extension, and none of them is marked required. clone copies the bean
 * through the superclass clone and then replaces foodList with the list that
 * BusinessListUtil.cloneList makes from this instance's list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.ItemFoodModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 目的地美食列表响应
 * service code : 22006401
 */
public class DistrictFineFoodListSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 响应属性定义
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0; // 总记录数目
    /**
     * foodList starts as an empty list, not null, so totalCount may exceed foodList.size() when
     * the reply carries only one page.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "ItemFood", type = SerializeType.List)
    public ArrayList<ItemFoodModel> foodList = new ArrayList<ItemFoodModel>(); // 美食列表
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0; //标志位
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = ""; //扩展字段

    /**
     * 构造函数
     */
    public DistrictFineFoodListSearchResponse() {
        this.realServiceCode = "22006401";
    }

    /**
     * 深度克隆方法
     */
    @Override
    public DistrictFineFoodListSearchResponse clone() {
        DistrictFineFoodListSearchResponse o = null;
        try {
            o = (DistrictFineFoodListSearchResponse) super.clone();
            // Reached only after the superclass clone succeeds. A throw from cloneList still
            // returns o, with foodList left as the superclass clone set it.
            o.foodList = BusinessListUtil.<ItemFoodModel>cloneList(this.foodList);
        } catch (Exception e) {
            // A failed super.clone leaves o null, and null is what the caller receives.
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
