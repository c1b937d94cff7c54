/*
 * Request for service code 22013701. Its four fields carry the same indexes, lengths and formats
 * as DistrictMainBeforeTravelingWithGpsRequest: a district id, latitude and longitude strings
 * formatted "#0.000000" with length 12, and client screen data. Its clone logic is the same; only
 * the service code differs.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.ClientScreenDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMainResidenceRequest extends CtripBusinessBean implements Cloneable {
    
    public DistrictMainResidenceRequest() {
        // Unlike the two GPS classes, no other class in this package sets this code.
        this.realServiceCode = "22013701";
        
    }
    //districtId
    @SerializeField(format = "", index = 0, length = 10, 
            require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    
    //latitude
    @SerializeField(format = "#0.000000", index = 1, length = 12, 
            require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";
    
    //longitude
    @SerializeField(format = "#0.000000", index = 2, length = 12, 
            require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";
    
    //screenDataModel
    @SerializeField(format = "", index = 3, length = 0, 
            require = false, serverType = "ClientScreenData", type = SerializeType.NullableClass)
    public ClientScreenDataModel screenDataModel = new ClientScreenDataModel();
    
    
    @Override
    public DistrictMainResidenceRequest clone() {
        DistrictMainResidenceRequest cloneModel = null;
        try {
            cloneModel = (DistrictMainResidenceRequest)super.clone();
            // Only the screen data model is cloned. The int and the two immutable coordinate
            // Strings are already copied by super.clone.
            if(screenDataModel != null){
               cloneModel.screenDataModel = screenDataModel.clone(); 
            }
            
        } catch (Exception e) {
            // Logged, not rethrown, so callers must handle a null result.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
