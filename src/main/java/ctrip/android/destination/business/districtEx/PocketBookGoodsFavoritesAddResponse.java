/*
 * Response bean holding one boolean result, false until set, under the same service code as
 * PocketBookGoodsFavoritesAddRequest; clone returns a copy of the bean.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 目的地口袋书模块——添加收藏
 *
 */
public class PocketBookGoodsFavoritesAddResponse extends CtripBusinessBean implements Cloneable {
    public PocketBookGoodsFavoritesAddResponse() {
        super.realServiceCode = "22020501";
    }

    /**
     * 添加收藏状态
     */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;

    @Override
    public PocketBookGoodsFavoritesAddResponse clone() {
        // With no nested objects, super.clone() alone builds the copy; a thrown exception is
        // printed and null is returned.
        PocketBookGoodsFavoritesAddResponse newObj = null;
        try {
            newObj = (PocketBookGoodsFavoritesAddResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
