/*
 * Bean for a tag type and a JSON string of tag details, with fields ordered by their
 * SerializeField index. clone makes a shallow copy through Object.clone and returns null, after
 * logging, if that throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class TagInfoModelModel extends CtripBusinessBean implements  Cloneable{

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public  int tagType  = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public  String tagInfoJson  = "";



	@Override
	public TagInfoModelModel clone()  {
		TagInfoModelModel obj = null;  
        try{  
            obj = (TagInfoModelModel) super.clone();  
        }catch(Exception e){  
           BusinessLogUtil.d("Exception",e);
        }  
        return obj;
	}

	
	public TagInfoModelModel(){
		// Set in the constructor so each instance, and each clone, carries the service code.
		super.realServiceCode = "22016601";
	}
	
}
