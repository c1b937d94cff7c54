/*
 * Request bean carrying a BaseDistrictInfoModel with flag and extension, under the code it shares
 * with DistrictHomeDistrictSetResponse. Its fields have the same types as
 * DistrictHomeDistrictSearchResponse, so a model read from that reply fits here. clone() replaces
 * the model with its own clone() only when it is not null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.BaseDistrictInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictHomeDistrictSetRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Starts as an empty BaseDistrictInfoModel; the NullableClass type allows it to be null.
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, type = SerializeType.NullableClass, serverType = "BaseDistrictInfo")
    public BaseDistrictInfoModel homeDistrictModel = new BaseDistrictInfoModel();

    @SerializeField(index = 1, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    @SerializeField(index = 2, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    public DistrictHomeDistrictSetRequest() {
        super.realServiceCode = "22013201";
    }

    public DistrictHomeDistrictSetRequest clone() {
        DistrictHomeDistrictSetRequest result = null;
        try {
            result = (DistrictHomeDistrictSetRequest)super.clone();
            // Skipping clone() on null avoids a NullPointerException when homeDistrictModel has
            // been cleared.
            if(this.homeDistrictModel != null)
                result.homeDistrictModel = this.homeDistrictModel.clone();
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }
}
