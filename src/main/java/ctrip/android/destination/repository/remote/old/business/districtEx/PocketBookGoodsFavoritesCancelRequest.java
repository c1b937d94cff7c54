/*
 * Request for service code 22020601, paired with PocketBookGoodsFavoritesCancelResponse. It has
 * the same business id and business type fields as the add request but a different service code.
 * Both are Int32 primitives at indices 0 and 1, so clone() needs only super.clone(), and it
 * returns null if that throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PocketBookGoodsFavoritesCancelRequest extends CtripBusinessBean implements Cloneable{

    /**
     * Both ids default to 0 until the caller sets them.
     */
    @SerializeField(
            index = 0,
            type = SerializeType.Default,
            serverType = "Int32",
            format = "",
            length = 10,
            require = false
    )
    public int businessId = 0;
    @SerializeField(
            index = 1,
            type = SerializeType.Default,
            serverType = "Int32",
            format = "",
            length = 10,
            require = false
    )
    public int businessType = 0;

    public PocketBookGoodsFavoritesCancelRequest() {
        super();
        super.realServiceCode = "22020601";
    }

    public PocketBookGoodsFavoritesCancelRequest clone() {
        PocketBookGoodsFavoritesCancelRequest _model = null;
        try {
            _model = (PocketBookGoodsFavoritesCancelRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
