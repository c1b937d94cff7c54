/*
 * Response bean for a point-of-interest comment lookup. Nine annotated public fields, indexed 0 to
 * 8, hold the reply, and each starts at an empty string, zero, false or a new PoiCommentItemModel.
 * The constructor stamps the service code. clone copies the bean, then gives the copy its own
 * commentModel when one is present.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.PoiCommentItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictPoiCommentSearchResponse extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "",index = 0,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String address ="";
	@SerializeField(format = "",index = 1,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentCount =0;
	@SerializeField(format = "",index = 2,length = 1,require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isCanComment =false;
	/**
	 * The score is held as a String under the "#0.0" pattern, which calls for one decimal place.
	 * For example, 4 is written "4.0" and 4.5 stays "4.5".
	 */
	@SerializeField(format = "#0.0",index = 3,length = 8,require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String star ="";
	@SerializeField(format = "",index = 4,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiId =0;
	@SerializeField(format = "",index = 5,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String poiName ="";
	/**
	 * commentModel is the one nested model here, and its type is NullableClass, which is why clone
	 * tests it for null before copying it.
	 */
	@SerializeField(format = "",index = 6,length = 0,require = false, serverType = "PoiCommentItem", type = SerializeType.NullableClass)
	public PoiCommentItemModel commentModel =new PoiCommentItemModel();
	@SerializeField(format = "",index = 7,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag =0;
	@SerializeField(format = "",index = 8,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension ="";
	
	
	
	public DistrictPoiCommentSearchResponse(){
		
		super.realServiceCode = "22007201";

	}
	
	public DistrictPoiCommentSearchResponse clone(){
		
		DistrictPoiCommentSearchResponse result = null;				
		try 
		{
			result = (DistrictPoiCommentSearchResponse)super.clone();
			
			// With this guard, a null commentModel stays null in the copy instead of throwing from
			// inside the try.
			if(commentModel != null)
			{
				result.commentModel = commentModel.clone();
			}

		} 
		catch (Exception e) 
		{
			// Any failure, including CloneNotSupportedException from super.clone, is only logged.
			// If super.clone itself failed, null is returned.
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
