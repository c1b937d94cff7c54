/*
 * Request for service code 22020501, paired with PocketBookGoodsFavoritesAddResponse, naming an
 * item by business id and business type, both Int32 at indices 0 and 1. Both fields are
 * primitives, so clone() needs only super.clone(), and it returns null if that throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PocketBookGoodsFavoritesAddRequest extends CtripBusinessBean implements Cloneable{

    /**
     * Both ids default to 0, so a request sent without setting them carries zeros.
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

    public PocketBookGoodsFavoritesAddRequest() {
        super();
        super.realServiceCode = "22020501";
    }

    public PocketBookGoodsFavoritesAddRequest clone() {
        PocketBookGoodsFavoritesAddRequest _model = null;
        try {
            _model = (PocketBookGoodsFavoritesAddRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
