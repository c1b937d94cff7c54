/*
 * Response bean sharing service code "22013101" with DistrictHomeDistrictSearchRequest; it carries
 * a BaseDistrictInfoModel home district plus the flag and extension fields. The model field is
 * annotated NullableClass and starts as a fresh instance, so it is non-null unless something
 * assigns null to it. After super.clone(), clone gives the copy its own model object from the
 * model's clone.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BaseDistrictInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictHomeDistrictSearchResponse extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "BaseDistrictInfo", type = SerializeType.NullableClass)
    public BaseDistrictInfoModel homeDistrictModel = new BaseDistrictInfoModel();

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictHomeDistrictSearchResponse() {
        this.realServiceCode = "22013101";
    }

    /**
     * If super.clone() succeeds but the model's clone throws, cloneObject is already set, so the
     * returned copy keeps the model reference that super.clone() left in it; only a failure in
     * super.clone() itself returns null.
     */
    public DistrictHomeDistrictSearchResponse clone() {
        DistrictHomeDistrictSearchResponse cloneObject = null;
        try {
            cloneObject = (DistrictHomeDistrictSearchResponse) super.clone();
            // Skipped when the model is null, leaving the copy's field as super.clone() set it.
            if (this.homeDistrictModel != null) {
                cloneObject.homeDistrictModel = this.homeDistrictModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
