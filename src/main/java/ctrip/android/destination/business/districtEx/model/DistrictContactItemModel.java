/*
 * Carries one contact item as three Strings at positions 0 to 2: a type, a name and a value.
 * contactType is free text rather than an enum, so it accepts any string.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictContactItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String contactType = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String contactName = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String contactValue = "";

    public DistrictContactItemModel() {
        // Sets the inherited realServiceCode at construction, so every instance carries it before
        // any field is filled.
        realServiceCode = "22002401";
    }
    @Override
    public DistrictContactItemModel clone() {
        DistrictContactItemModel cModel = null;
        try {
            cModel = (DistrictContactItemModel) super.clone();
        } catch (Exception ex) {
            // Exceptions are logged, not rethrown; the caller then gets null.
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
