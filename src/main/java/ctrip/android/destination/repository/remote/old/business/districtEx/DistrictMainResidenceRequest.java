/*
 * Request bean sending a districtId, a latitude and longitude held as strings, a
 * ClientScreenDataModel, and a districtIdsHistory string. clone() takes super.clone() and then
 * replaces screenDataModel with its own clone() when it is not null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.ClientScreenDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictMainResidenceRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int districtId = 0;

    /**
     * Coordinates are Strings serialized as Decimal with pattern #0.000000, six places after the
     * point, so 31.2 would read 31.200000 under that pattern.
     */
    @SerializeField(index = 1, format = "#0.000000", length = 12, require = false, type = SerializeType.Decimal, serverType = "Decimal")
    public String latitude = "";

    @SerializeField(index = 2, format = "#0.000000", length = 12, require = false, type = SerializeType.Decimal, serverType = "Decimal")
    public String longitude = "";

    /**
     * NullableClass object that starts as an empty ClientScreenDataModel; the null check in
     * clone() covers a caller setting it to null.
     */
    @SerializeField(index = 3, format = "", length = 0, require = false, type = SerializeType.NullableClass, serverType = "ClientScreenData")
    public ClientScreenDataModel screenDataModel = new ClientScreenDataModel();

    /**
     * districtIdsHistory is one Dynamic string, not a list; nothing here parses or checks its
     * contents.
     */
    @SerializeField(index = 4, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String districtIdsHistory = "";

    public DistrictMainResidenceRequest() {
        super.realServiceCode = "22013701";
    }

    public DistrictMainResidenceRequest clone() {
        DistrictMainResidenceRequest result = null;
        try {
            result = (DistrictMainResidenceRequest)super.clone();
            // Only screenDataModel is reassigned; the int and String fields need no step beyond
            // super.clone().
            if(this.screenDataModel != null)
                result.screenDataModel = this.screenDataModel.clone();
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }
}
