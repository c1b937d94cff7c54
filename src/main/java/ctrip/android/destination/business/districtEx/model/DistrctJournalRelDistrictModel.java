/*
 * Holds a district id and name as two annotated fields, with non-null defaults of 0 and an empty
 * string. It is built with the same service code as DistrctJournalRelHotelModel.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 游记涉及的region
 *
 */
public class DistrctJournalRelDistrictModel extends CtripBusinessBean implements Cloneable {
	
	@SerializeField(index = 0, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId 	=	 0;
	
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName 	=	 "";
	

    public DistrctJournalRelDistrictModel(){
    	super.realServiceCode = "22009801";
	} 
    
    /**
     * Returns null instead of throwing when super.clone fails, after logging the exception through
     * BusinessLogUtil.d.
     */
    public DistrctJournalRelDistrictModel clone() { 
    	DistrctJournalRelDistrictModel result = null;
		try {
			result = (DistrctJournalRelDistrictModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		} 
		return result;
	}
}
