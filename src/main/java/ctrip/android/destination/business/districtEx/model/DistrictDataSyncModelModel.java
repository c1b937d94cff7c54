/*
 * Carries one data sync entry at positions 0 to 5: a district id and name, a map city id, a
 * version, a type and a dataFor value. Apart from the name, every field is an Int32 starting at 0.
 * The constructor sets the service code, and clone returns a copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictDataSyncModelModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int mapCityId = 0;

    /**
     * version is only stored; no comparison against it happens in this class.
     */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int version = 0;

    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int type = 0;

    /**
     * dataFor, like type, is a bare Int32 that defaults to 0, so a value of 0 cannot be told apart
     * from one never set.
     */
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int dataFor = 0;

    public DistrictDataSyncModelModel() {
        realServiceCode = "22009901";
    }
    @Override
    public DistrictDataSyncModelModel clone() {
        DistrictDataSyncModelModel cModel = null;
        try {
            cModel = (DistrictDataSyncModelModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
