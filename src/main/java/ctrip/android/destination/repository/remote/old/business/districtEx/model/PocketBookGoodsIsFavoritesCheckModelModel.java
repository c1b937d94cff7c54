/*
 * Serializable bean naming one business item by businessId and then businessType in annotation
 * order. PocketBookGoodsIsFavoritesCheckResultModel has the same two fields at the same indexes,
 * adds a boolean result, and uses the same service code.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PocketBookGoodsIsFavoritesCheckModelModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int businessId = 0;

    /**
     * Both fields are Int32 with a default of 0, so a bean that was never filled holds id 0 and
     * type 0.
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int businessType = 0;

    public PocketBookGoodsIsFavoritesCheckModelModel() {
        super.realServiceCode = "22020701";
    }

    @Override
    public PocketBookGoodsIsFavoritesCheckModelModel clone() {

        PocketBookGoodsIsFavoritesCheckModelModel result = null;

        try {
            // Only primitive fields exist, so the shallow copy is a full copy; null is returned if
            // it throws.
            result = (PocketBookGoodsIsFavoritesCheckModelModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
