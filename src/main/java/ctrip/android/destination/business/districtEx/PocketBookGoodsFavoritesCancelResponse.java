/*
 * Response bean with a single boolean result defaulting to false, tied by service code to
 * PocketBookGoodsFavoritesCancelRequest; clone returns a copy of the bean.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PocketBookGoodsFavoritesCancelResponse extends CtripBusinessBean implements Cloneable {
    public PocketBookGoodsFavoritesCancelResponse() {
        super.realServiceCode = "22020601";
    }

    /**
     * 取消收藏状态
     */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;

    @Override
    public PocketBookGoodsFavoritesCancelResponse clone() {
        // No nested fields exist, so the super.clone() result is returned as is, or null after the
        // stack trace if that call throws.
        PocketBookGoodsFavoritesCancelResponse newObj = null;
        try {
            newObj = (PocketBookGoodsFavoritesCancelResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
