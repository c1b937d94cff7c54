/*
 * Bean for a district id, a district name and a cyWikiName, with each field's wire position given
 * by its SerializeField index. clone makes a shallow copy through Object.clone and returns null,
 * after logging, if that throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class SimpleCyWikiModelModel extends CtripBusinessBean implements  Cloneable{

    /**
     * The ints default to 0 and the strings to "", so fields the response leaves out keep these
     * values rather than null.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public  int districtId  = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public  String districtName  = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public  String cyWikiName  = "";



	@Override
	public SimpleCyWikiModelModel clone()  {
		SimpleCyWikiModelModel obj = null;  
        try{  
            obj = (SimpleCyWikiModelModel) super.clone();  
        }catch(Exception e){  
           BusinessLogUtil.d("Exception",e);
        }  
        return obj;
	}

	
	public SimpleCyWikiModelModel(){
		// Ties the bean to the service code it is read for. The value is set here, so every
		// instance, clones included, carries it.
		super.realServiceCode = "22016801";
	}
	
}
