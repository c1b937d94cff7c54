/*
 * Request bean carrying the same districtId, string coordinates and ClientScreenDataModel as
 * DistrictMainResidenceRequest, plus residenceDestId, messageId, currentDistrictId and an
 * isBeforeTraveling flag, but no districtIdsHistory. Unlike most requests here it has no flag or
 * extension field. clone() replaces only screenDataModel, through its own clone(), when it is not
 * null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.ClientScreenDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictMainTravelingRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int districtId = 0;

    /**
     * residenceDestId takes index 1, so the coordinates sit at index 2 and 3 here instead of 1 and
     * 2 as in DistrictMainResidenceRequest.
     */
    @SerializeField(index = 1, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int residenceDestId = 0;

    /**
     * Same six-decimal Decimal pattern as the residence request, so 121.5 would read 121.500000.
     */
    @SerializeField(index = 2, format = "#0.000000", length = 12, require = false, type = SerializeType.Decimal, serverType = "Decimal")
    public String latitude = "";

    @SerializeField(index = 3, format = "#0.000000", length = 12, require = false, type = SerializeType.Decimal, serverType = "Decimal")
    public String longitude = "";

    /**
     * NullableClass field starting as an empty ClientScreenDataModel; it can be set to null, which
     * clone() allows for.
     */
    @SerializeField(index = 4, format = "", length = 0, require = false, type = SerializeType.NullableClass, serverType = "ClientScreenData")
    public ClientScreenDataModel screenDataModel = new ClientScreenDataModel();

    @SerializeField(index = 5, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int messageId = 0;

    /**
     * districtId and currentDistrictId are separate Int32 fields; both default to 0 and nothing
     * here requires them to match.
     */
    @SerializeField(index = 6, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int currentDistrictId = 0;

    /**
     * Boolean with length 1, defaulting to false, the last serialized field at index 7.
     */
    @SerializeField(index = 7, format = "", length = 1, require = false, type = SerializeType.Default, serverType = "Boolean")
    public boolean isBeforeTraveling = false;

    public DistrictMainTravelingRequest() {
        // Uses a code distinct from DistrictMainResidenceRequest despite the shared fields.
        super.realServiceCode = "22014101";
    }

    public DistrictMainTravelingRequest clone() {
        DistrictMainTravelingRequest result = null;
        try {
            result = (DistrictMainTravelingRequest)super.clone();
            // The Int32, Boolean and String coordinate fields need nothing beyond super.clone();
            // only the screen data object is replaced.
            if(this.screenDataModel != null)
                result.screenDataModel = this.screenDataModel.clone();
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }
}
