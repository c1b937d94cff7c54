/*
 * Carries one image check item holding only a clientUniqueId String at position 0.
 * DistrictImageCheckResultItemModel also carries clientUniqueId at position 0 and sets the same
 * service code.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictImageCheckItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String clientUniqueId = "";

    public DistrictImageCheckItemModel() {
        realServiceCode = "22004901";
    }
    @Override
    public DistrictImageCheckItemModel clone() {
        DistrictImageCheckItemModel cModel = null;
        try {
            cModel = (DistrictImageCheckItemModel) super.clone();
        } catch (Exception ex) {
            // On failure the exception is logged and null is returned.
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
