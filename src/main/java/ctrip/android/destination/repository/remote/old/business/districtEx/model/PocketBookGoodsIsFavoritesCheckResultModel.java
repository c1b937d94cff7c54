/*
 * Serializable bean that carries a businessId and a businessType together with a boolean result.
 * It uses the same service code and the same first two annotation indexes as
 * PocketBookGoodsIsFavoritesCheckModelModel.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PocketBookGoodsIsFavoritesCheckResultModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int businessId = 0;

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int businessType = 0;

    /**
     * Defaults to false, so a bean that was never filled in reads the same as one holding a false
     * result.
     */
    @SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;

    public PocketBookGoodsIsFavoritesCheckResultModel() {
        super.realServiceCode = "22020701";
    }

    @Override
    public PocketBookGoodsIsFavoritesCheckResultModel clone() {

        // Inside clone() this local variable named result hides the boolean result field, so every
        // use of result below refers to the copy.
        PocketBookGoodsIsFavoritesCheckResultModel result = null;

        try {
            // All three fields are primitives, so the shallow copy is complete.
            result = (PocketBookGoodsIsFavoritesCheckResultModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
