/*
 * Reply bean for the same service code as DistrictHomeDistrictSearchRequest, holding one
 * BaseDistrictInfoModel plus flag and extension. clone() builds on super.clone() and gives the
 * copy the model's own clone() result when a model is present.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.BaseDistrictInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictHomeDistrictSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Declared as SerializeType.NullableClass; it starts as a new BaseDistrictInfoModel, but as a
     * public field it can be set to null.
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, type = SerializeType.NullableClass, serverType = "BaseDistrictInfo")
    public BaseDistrictInfoModel homeDistrictModel = new BaseDistrictInfoModel();

    @SerializeField(index = 1, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    @SerializeField(index = 2, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    public DistrictHomeDistrictSearchResponse() {
        super.realServiceCode = "22013101";
    }

    public DistrictHomeDistrictSearchResponse clone() {
        DistrictHomeDistrictSearchResponse result = null;
        try {
            result = (DistrictHomeDistrictSearchResponse)super.clone();
            // The null check lets a response with no homeDistrictModel be cloned; the copy then
            // keeps the value super.clone() gave it.
            if(this.homeDistrictModel != null)
                result.homeDistrictModel = this.homeDistrictModel.clone();
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }
}
