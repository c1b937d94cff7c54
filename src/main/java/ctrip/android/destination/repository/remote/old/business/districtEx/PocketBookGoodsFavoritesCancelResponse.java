/*
 * Reply to PocketBookGoodsFavoritesCancelRequest under the same service code 22020601, with one
 * boolean result at index 0. clone() is a plain super.clone() that returns null if it throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PocketBookGoodsFavoritesCancelResponse extends CtripBusinessBean implements Cloneable{

    /**
     * Defaults to false, so a response that is never filled reports false.
     */
    @SerializeField(
            index = 0,
            type = SerializeType.Default,
            serverType = "Boolean",
            format = "",
            length = 1,
            require = false
    )
    public boolean result = false;

    public PocketBookGoodsFavoritesCancelResponse() {
        super();
        super.realServiceCode = "22020601";
    }

    public PocketBookGoodsFavoritesCancelResponse clone() {
        PocketBookGoodsFavoritesCancelResponse _model = null;
        try {
            _model = (PocketBookGoodsFavoritesCancelResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
