/*
 * Holds the reply to the food-detail call, service code 22006301, which is also the code set by
 * the matching request class. Fields run from foodId at index 0 to extension at index 7, and only
 * foodId is marked required. restaurantList is the one List-typed field, declared with serverType
 * RestaurantItem and holding RestaurantItemModel elements. clone first copies the bean through the
 * superclass clone and then gives the copy the list built by BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.RestaurantItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 目的地美食详情响应
 * service code : 22006301
 */
public class DistrictFineFoodDetailSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 响应属性定义
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int foodId = 0; //美食ID
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String foodName = ""; // 美食名称
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int imageTotal = 0; // 图片总数量
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageCoverUrl = ""; // 美食封面
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String foodSummary = ""; // 美食摘要简介
    /**
     * The list starts empty rather than null, so callers can iterate restaurantList before
     * anything is added to it.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "RestaurantItem", type = SerializeType.List)
    public ArrayList<RestaurantItemModel> restaurantList = new ArrayList<RestaurantItemModel>(); // 餐厅列表
    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0; //标志位
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = ""; //扩展字段

    /**
     * 构造函数
     */
    public DistrictFineFoodDetailSearchResponse() {
        // The code matches the request class, 22006301, so the request and its response name the
        // same service.
        this.realServiceCode = "22006301";
    }

    /**
     * 深度克隆方法
     */
    @Override
    public DistrictFineFoodDetailSearchResponse clone() {
        DistrictFineFoodDetailSearchResponse o = null;
        try {
            o = (DistrictFineFoodDetailSearchResponse) super.clone();
            // Runs only when super.clone succeeded. If cloneList throws, o is already set and is
            // still returned, with restaurantList left as the superclass clone set it.
            o.restaurantList = BusinessListUtil.<RestaurantItemModel>cloneList(this.restaurantList);
        } catch (Exception e) {
            // If super.clone throws, o is still null, so the method logs the exception and returns
            // null.
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
