/*
 * Reply for service code 22013801 that holds a single list, aroundHotResourceList of
 * LocalHotResourceV64Model items. The list starts empty and is passed through
 * BusinessListUtil.cloneList when the object is cloned.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.LocalHotResourceV64Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * uri: 22013801
 */
public class DistrictMainResidenceWithGpsResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 
	 * [basic]
	 * 附近热门地点列表
	 * 
	 * 必须： false
	 * 
	 * 其他：
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 0,  
		length = 0, 
		require = false,  
		serverType = "LocalHotResourceV64",  
		type = SerializeType.List
	)
	public ArrayList<LocalHotResourceV64Model> aroundHotResourceList = new ArrayList<LocalHotResourceV64Model>();

	public DistrictMainResidenceWithGpsResponse() {
		// Matches the code set by DistrictMainResidenceWithGpsRequest.
		super.realServiceCode = "22013801";
	}
	
	@Override
	public DistrictMainResidenceWithGpsResponse clone()
	{
		DistrictMainResidenceWithGpsResponse _result = null;
		
		try
		{
			_result = (DistrictMainResidenceWithGpsResponse)super.clone();
			// Sets the copy's list to the result of cloneList instead of this object's reference.
			// If this line throws, the copy is still returned, with the list it received from
			// super.clone().
			_result.aroundHotResourceList = BusinessListUtil.cloneList(this.aroundHotResourceList);
		}
		catch(Exception e)
		{
			BusinessLogUtil.d("Exception", e);
		}
		
		// Null only when super.clone() itself failed.
		return _result;
	}
}
