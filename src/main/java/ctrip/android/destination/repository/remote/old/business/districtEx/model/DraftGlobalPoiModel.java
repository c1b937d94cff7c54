/*
 * Packs three int identifiers (globalPoiId, resourceId and resourceType) into a serializable bean.
 * Unlike the other models in this package, every field's annotation here sets require = true.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DraftGlobalPoiModel extends CtripBusinessBean implements Cloneable {
    /**
     * globalPoiId
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int globalPoiId = 0;

    /**
     * resourceId
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int resourceId = 0;

    /**
     * resourceType
     */
    @SerializeField(format = "", index = 2, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int resourceType = 0;

    public DraftGlobalPoiModel() {
        // This code string is shared with FlightModelModel, not with the district display models.
        super.realServiceCode = "22008701";
    }

    @Override
    public DraftGlobalPoiModel clone() {
        DraftGlobalPoiModel result = null;
        try {
            // Three ints copy by value, so super.clone() alone yields an independent object, and
            // any id never set stays 0. Null comes back only if super.clone() throws.
            result = (DraftGlobalPoiModel) super.clone();
        } catch (Exception E) {
            E.printStackTrace();
        }
        return result;
    }
}
