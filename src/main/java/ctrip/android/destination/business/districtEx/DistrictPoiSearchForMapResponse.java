/*
 * Response bean for the map search, carrying a single list of DistrictPoiSearchForMapResultModel
 * entries. clone copies the bean and rebuilds that list through BusinessListUtil.cloneList so the
 * copy holds its own list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictPoiSearchForMapResultModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictPoiSearchForMapResponse extends CtripBusinessBean implements Cloneable{
	
	/**
	 * resultList is the only field, at index 0, and it starts as an empty list rather than null.
	 */
	@SerializeField(format = "",index = 0,length = 0,require = false, serverType = "DistrictPoiSearchForMapResult", type = SerializeType.List)
	public ArrayList<DistrictPoiSearchForMapResultModel> resultList =new ArrayList<DistrictPoiSearchForMapResultModel>();
	
	
	
	public DistrictPoiSearchForMapResponse(){
		
		super.realServiceCode = "22013601";

	}
	
	public DistrictPoiSearchForMapResponse clone(){
		
		DistrictPoiSearchForMapResponse result = null;				
		try 
		{
			result = (DistrictPoiSearchForMapResponse)super.clone();
			// Without this line, the copy would keep the same list object that a field-by-field
			// copy carries over from the original.
			result.resultList = BusinessListUtil.cloneList(resultList);

		} 
		catch (Exception e) 
		{
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
