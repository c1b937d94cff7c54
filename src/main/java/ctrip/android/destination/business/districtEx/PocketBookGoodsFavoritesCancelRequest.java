/*
 * Request bean with the same integer id and type fields, indexes and defaults as
 * PocketBookGoodsFavoritesAddRequest but a different service code, which it shares with
 * PocketBookGoodsFavoritesCancelResponse; the code set in the constructor is what tells the two
 * apart.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PocketBookGoodsFavoritesCancelRequest extends CtripBusinessBean implements Cloneable {
    public PocketBookGoodsFavoritesCancelRequest() {
        super.realServiceCode = "22020601";
    }

    /**
     * 收藏对象id
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int businessId = 0;

    /**
     * 收藏对象类型
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int businessType = 0;

    @Override
    public PocketBookGoodsFavoritesCancelRequest clone() {
        // Only ints are held, so nothing needs cloning past super.clone(); the method returns null
        // when that call throws.
        PocketBookGoodsFavoritesCancelRequest newObj = null;
        try {
            newObj = (PocketBookGoodsFavoritesCancelRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }
}
