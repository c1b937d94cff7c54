/*
 * Carries one image check result at positions 0 to 2, all Strings: clientUniqueId, imageId and
 * url. The constructor sets the same service code as DistrictImageCheckItemModel, and clone
 * returns a copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictImageCheckResultItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String clientUniqueId = "";

    /**
     * imageId is a String, not an Int32 like the ids in the other models, so its value is kept as
     * text.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageId = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    public DistrictImageCheckResultItemModel() {
        realServiceCode = "22004901";
    }

    @Override
    public DistrictImageCheckResultItemModel clone() {
        DistrictImageCheckResultItemModel cModel = null;
        try {
            cModel = (DistrictImageCheckResultItemModel) super.clone();
        } catch (Exception ex) {
            // The exception is logged, then null is returned.
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
