/*
 * Holds one hotel's cover URL, description, grade, id, price, name and city id as annotated
 * fields, each with a non-null default. The constructor sets the same service code that
 * DistrctJournalRelDistrictModel uses, and clone returns a copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 游记相关的酒店信息
 *
 */
public class DistrctJournalRelHotelModel extends CtripBusinessBean implements Cloneable {
	
	@SerializeField(index = 0, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String hotelCoverUrl 	=	 "";
	
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String hotelDesc 	=	 "";
	
	/**
	 * The server type is Double, yet the value is kept as a String with SerializeType.Default and
	 * no format pattern.
	 */
	@SerializeField(index = 2, format = "", length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String hotelGrade 	=	 "";
	
	@SerializeField(index = 3, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int hotelId 	=	 0;
	
	/**
	 * Decimal kept as a String; under DecimalFormat rules '0.##' shows at most two fractional
	 * digits, so 199.50 reads as 199.5.
	 */
	@SerializeField(index = 4, format = "0.##", length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String hotelPrice 	=	 "";
	
	@SerializeField(index = 5, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String hotelName 	=	 "";
	
	@SerializeField(index = 6, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cityId 	=	 0;
	

    public DistrctJournalRelHotelModel(){
    	super.realServiceCode = "22009801";
	} 
    
    /**
     * A failed super.clone is logged and null is returned, so the caller must check the result.
     */
    public DistrctJournalRelHotelModel clone() { 
    	DistrctJournalRelHotelModel result = null;
		try {
			result = (DistrctJournalRelHotelModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		} 
		return result;
	}
}
