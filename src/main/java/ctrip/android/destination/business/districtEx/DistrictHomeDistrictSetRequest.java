/*
 * Request bean for service code "22013201", shared with DistrictHomeDistrictSetResponse, sending a
 * BaseDistrictInfoModel as the home district together with optional flag and extension fields. The
 * model starts as a new instance rather than null. clone gives the copy its own model object from
 * the model's clone instead of keeping the one super.clone() produced.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BaseDistrictInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictHomeDistrictSetRequest extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "BaseDistrictInfo", type = SerializeType.NullableClass)
    public BaseDistrictInfoModel homeDistrictModel = new BaseDistrictInfoModel();

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictHomeDistrictSetRequest() {
        this.realServiceCode = "22013201";
    }

    /**
     * Returns null only when super.clone() throws; a failure in the model's clone is logged and
     * the partly built copy is returned instead.
     */
    public DistrictHomeDistrictSetRequest clone() {
        DistrictHomeDistrictSetRequest cloneObject = null;
        try {
            cloneObject = (DistrictHomeDistrictSetRequest) super.clone();
            // The null check lets a request whose model was set to null still clone without an
            // exception.
            if (this.homeDistrictModel != null) {
                cloneObject.homeDistrictModel = this.homeDistrictModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
