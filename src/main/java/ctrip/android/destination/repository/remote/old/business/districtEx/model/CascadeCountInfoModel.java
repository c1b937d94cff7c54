/*
 * Counts content per category for a district: one-day tours, restaurants, shopping, sights and a
 * mixed total, each an optional Int32 of length 10 at indexes 0 to 4, starting at 0.
 * CascadeInfoModel carries item lists, while this bean has only these five counts; clone() returns
 * a copy or null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 行政区-多商品标签和内容数量
 */
public class CascadeCountInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int oneDayTourCount = 0;// 当地一日游数量
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int restaurantCount = 0;// 餐厅数量
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int shoppingCount = 0;// 购物数量
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int sightCount = 0;// 玩乐数量
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int mixCount = 0;// 综合数量

    public CascadeCountInfoModel() {
        // Shares this service code with CascadeInfoModel and BusinessItemInfoModel.
        super.realServiceCode = "22022801";
    }

    @Override
    public CascadeCountInfoModel clone() {
        // Null if super.clone() throws.
        CascadeCountInfoModel target = null;
        try {
            target = (CascadeCountInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }
}
