/*
 * Carries one coordinate pair, latitude and longitude, each declared as a Decimal but held as a
 * String. The constructor sets the service code, and clone returns a copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictLngLatItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * The pattern #0.000000 has six decimal places against a declared length of 12, so text such
     * as -121.473700 (11 characters) fits.
     */
    @SerializeField(format = "#0.000000", index = 0, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";

    @SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";

    public DistrictLngLatItemModel() {
        realServiceCode = "22005401";
    }
    @Override
    public DistrictLngLatItemModel clone() {
        DistrictLngLatItemModel cModel = null;
        try {
            cModel = (DistrictLngLatItemModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
