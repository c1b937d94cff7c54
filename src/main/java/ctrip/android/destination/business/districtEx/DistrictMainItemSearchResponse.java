/*
 * Holds the item-search reply: a MainSuggestItemModel plus the same flag and extension fields the
 * request carries. Here they sit at indexes 1 and 2, where the request has them at 2 and 3. clone
 * copies the fields, then gives the copy its own model.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.MainSuggestItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMainItemSearchResponse extends CtripBusinessBean implements Cloneable{
    
    public DistrictMainItemSearchResponse() {
        this.realServiceCode = "22003301";
        
    }
    //mainItemModel
    @SerializeField(format = "", index = 0, length = 0, 
            require = false, serverType = "MainSuggestItem", type = SerializeType.NullableClass)
    public MainSuggestItemModel mainItemModel = new MainSuggestItemModel();
    
    //flag
    @SerializeField(format = "", index = 1, length = 10, 
            require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    
    //extension
    @SerializeField(format = "", index = 2, length = 0, 
            require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    
    
    @Override
    public DistrictMainItemSearchResponse clone() {
        DistrictMainItemSearchResponse cloneModel = null;
        try {
            cloneModel = (DistrictMainItemSearchResponse)super.clone();
            // mainItemModel is the only mutable field. flag and extension are already independent
            // after super.clone, and a null model stays null.
            if(mainItemModel != null){
               cloneModel.mainItemModel = mainItemModel.clone(); 
            }
            
        } catch (Exception e) {
            // Logged, not rethrown; null comes back if super.clone failed.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
