/*
 * Holds the reply to the goods-detail call, service code 22013001, which the request class sets as
 * well. The fields are content, coverImg, imgCount, totalCount, then shoppingList of
 * ItemShoppingModel (serverType ItemShopping) at index 4, then flag and extension, and none of
 * them is required. The request sends pageIndex, and totalCount sits next to shoppingList in this
 * reply. clone copies the bean through the superclass clone and then replaces shoppingList with
 * the list from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.ItemShoppingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 目的地商品详情响应
 * service code : 22013001
 */
public class DistrictGoodsDetailSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 响应属性定义
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String content = ""; //当前商品内容
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg = ""; //封面
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int imgCount = 0; //图片数量
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0; //总记录数目
    /**
     * Initialized to an empty list, never null, so reading code can loop over shoppingList at
     * once.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "ItemShopping", type = SerializeType.List)
    public ArrayList<ItemShoppingModel> shoppingList = new ArrayList<ItemShoppingModel>(); //商品列表
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0; //标志位
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = ""; //扩展字段

    /**
     * 构造函数
     */
    public DistrictGoodsDetailSearchResponse() {
        // Matches the request class's 22013001, so both ends name one service.
        this.realServiceCode = "22013001";
    }

    /**
     * 深度克隆方法
     */
    @Override
    public DistrictGoodsDetailSearchResponse clone() {
        DistrictGoodsDetailSearchResponse o = null;
        try {
            o = (DistrictGoodsDetailSearchResponse) super.clone();
            // Runs only after super.clone returned a copy. If cloneList throws here, o is still
            // non-null and is returned with shoppingList as the superclass clone left it.
            o.shoppingList = BusinessListUtil.<ItemShoppingModel>cloneList(this.shoppingList);
        } catch (Exception e) {
            // If the superclass clone throws, o is still null, the exception is logged, and the
            // method returns null.
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
