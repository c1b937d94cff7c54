/*
 * Request bean carrying an integer business id and an integer business type, both defaulting to
 * zero, under a fixed service code that PocketBookGoodsFavoritesAddResponse also uses; clone
 * returns a copy of the bean.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PocketBookGoodsFavoritesAddRequest extends CtripBusinessBean implements Cloneable {
    public PocketBookGoodsFavoritesAddRequest() {
        super.realServiceCode = "22020501";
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
    public PocketBookGoodsFavoritesAddRequest clone() {
        // Both fields are ints, so nothing nested has to be cloned after super.clone(); newObj
        // stays null only when that call throws.
        PocketBookGoodsFavoritesAddRequest newObj = null;
        try {
            newObj = (PocketBookGoodsFavoritesAddRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }
}
