/*
 * Carries a query type, a query value, a flag and an extension string as the request for the
 * service code set in the constructor, which DistrictMainItemSearchResponse also sets. queryType
 * and queryValue are the only fields marked require = true, with declared lengths 4 and 10.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMainItemSearchRequest extends CtripBusinessBean implements Cloneable{

    
    public DistrictMainItemSearchRequest() {
        this.realServiceCode = "22003301";
        
    }
    //queryType
    @SerializeField(format = "", index = 0, length = 4, 
            require = true, serverType = "Int32", type = SerializeType.Default)
    public int queryType = 0;
    
    //queryValue
    @SerializeField(format = "", index = 1, length = 10, 
            require = true, serverType = "Int32", type = SerializeType.Default)
    public int queryValue = 0;
    
    //flag
    @SerializeField(format = "", index = 2, length = 10, 
            require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    
    //extension
    @SerializeField(format = "", index = 3, length = 0, 
            require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    
    
    @Override
    public DistrictMainItemSearchRequest clone() {
        DistrictMainItemSearchRequest cloneModel = null;
        try {
            // A plain field copy is already complete here. Every field is an int or a String, so
            // the clone shares nothing that can change.
            cloneModel = (DistrictMainItemSearchRequest)super.clone();
        } catch (Exception e) {
            // On failure the exception is logged and null is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
    
}
