/*
 * Carries one hot city entry at positions 0 to 5: districtId, districtName, districtEName,
 * parentId, parentName and an isOversea flag. The constructor sets the service code, and clone
 * returns a copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictHotCityItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    /**
     * districtEName is its own String field, so it stays empty unless set; nothing here falls back
     * to districtName.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtEName = "";

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int parentId = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String parentName = "";

    /**
     * The Boolean field declares length 1 and defaults to false, so an instance counts as not
     * oversea until it is set.
     */
    @SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isOversea = false;

    public DistrictHotCityItemModel() {
        realServiceCode = "22007901";
    }
    @Override
    public DistrictHotCityItemModel clone() {
        DistrictHotCityItemModel cModel = null;
        try {
            cModel = (DistrictHotCityItemModel) super.clone();
        } catch (Exception ex) {
            // The exception is logged only, and null is returned.
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
