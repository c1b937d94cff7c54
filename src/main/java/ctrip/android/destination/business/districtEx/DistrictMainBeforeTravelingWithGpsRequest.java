/*
 * Carries a district id, a latitude and longitude pair and client screen data as the request for
 * the service code set in the constructor. The coordinates are held as strings with format
 * "#0.000000" and length 12. clone copies the fields, then replaces the screen data model with its
 * own clone.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.ClientScreenDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMainBeforeTravelingWithGpsRequest extends CtripBusinessBean implements Cloneable {
    
    public DistrictMainBeforeTravelingWithGpsRequest() {
        // DistrictMainBeforeTravelingWithGpsResponse in this package sets this same code.
        this.realServiceCode = "22014001";
        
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
    public DistrictMainBeforeTravelingWithGpsRequest clone() {
        DistrictMainBeforeTravelingWithGpsRequest cloneModel = null;
        try {
            cloneModel = (DistrictMainBeforeTravelingWithGpsRequest)super.clone();
            // screenDataModel is the only field that needs its own copy. The coordinates are
            // Strings, which cannot change, so sharing them after super.clone is harmless. A null
            // model stays null.
            if(screenDataModel != null){
               cloneModel.screenDataModel = screenDataModel.clone(); 
            }
            
        } catch (Exception e) {
            // Logged, not rethrown; the result is null if super.clone failed.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
