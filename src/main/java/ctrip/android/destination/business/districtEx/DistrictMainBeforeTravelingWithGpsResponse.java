/*
 * Holds the reply that shares its service code with DistrictMainBeforeTravelingWithGpsRequest. It
 * has a DistrictPoiCountV64Model at index 0 and a list of LocalHotResourceV64Model at index 1,
 * both non-null at construction. clone follows the same steps as the larger district reply: a
 * field copy, a null-guarded clone of the model, then a BusinessListUtil.cloneList copy of the
 * list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictPoiCountV64Model;
import ctrip.android.destination.business.districtEx.model.LocalHotResourceV64Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictMainBeforeTravelingWithGpsResponse extends CtripBusinessBean implements Cloneable {
    
    public DistrictMainBeforeTravelingWithGpsResponse() {
        // Matches the request class's code, not the 22013901 used by the reply without GPS.
        this.realServiceCode = "22014001";
        
    }
    //districtPoiCountModel
    @SerializeField(format = "", index = 0, length = 0, 
            require = false, serverType = "DistrictPoiCountV64", type = SerializeType.NullableClass)
    public DistrictPoiCountV64Model districtPoiCountModel = new DistrictPoiCountV64Model();
    
    //aroundHotResourceList
    @SerializeField(format = "", index = 1, length = 0, 
            require = false, serverType = "LocalHotResourceV64", type = SerializeType.List)
    public ArrayList<LocalHotResourceV64Model> aroundHotResourceList = new ArrayList<LocalHotResourceV64Model>();
    
    
    @Override
    public DistrictMainBeforeTravelingWithGpsResponse clone() {
        DistrictMainBeforeTravelingWithGpsResponse cloneModel = null;
        try {
            cloneModel = (DistrictMainBeforeTravelingWithGpsResponse)super.clone();
            // The model is checked for null before cloning. The list is handed straight to
            // BusinessListUtil.cloneList.
            if(districtPoiCountModel != null){
               cloneModel.districtPoiCountModel = districtPoiCountModel.clone(); 
            }
            cloneModel.aroundHotResourceList = BusinessListUtil.cloneList(aroundHotResourceList);
            
        } catch (Exception e) {
            // Logged, not rethrown; the caller may receive null.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
