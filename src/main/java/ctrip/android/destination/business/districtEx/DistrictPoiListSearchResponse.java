/*
 * Response bean for the paged point-of-interest list: totalCount plus a poiList of
 * DistrictPoiItemModel entries, then flag and extension. clone copies the bean, then swaps in a
 * list built by BusinessListUtil.cloneList so the copy does not work on the original's list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictPoiItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictPoiListSearchResponse extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "",index = 0,length = 4,require = false, serverType = "Int32", type = SerializeType.Default)
	public int totalCount =0;
	/**
	 * poiList starts as an empty list, not null, so code can iterate it before any entries are
	 * filled in.
	 */
	@SerializeField(format = "",index = 1,length = 0,require = false, serverType = "DistrictPoiItem", type = SerializeType.List)
	public ArrayList<DistrictPoiItemModel> poiList =new ArrayList<DistrictPoiItemModel>();
	@SerializeField(format = "",index = 2,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag =0;
	@SerializeField(format = "",index = 3,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension ="";
	
	
	
	public DistrictPoiListSearchResponse(){
		
		super.realServiceCode = "22009101";

	}
	
	public DistrictPoiListSearchResponse clone(){
		
		DistrictPoiListSearchResponse result = null;				
		try 
		{
			result = (DistrictPoiListSearchResponse)super.clone();
			// poiList is reassigned so the copy does not keep the list reference that a
			// field-by-field copy carries over. If this call throws, the catch still returns the
			// copy made on the line above.
			result.poiList = BusinessListUtil.cloneList(poiList);

		} 
		catch (Exception e) 
		{
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
