/*
 * Request bean that uploads pictures for a point of interest. poiId and poiType identify the
 * target, and pictrueList holds DistrictPictrueItemModel entries. clone gives the copy its own
 * list through BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictPoiPictureUploadRequest extends CtripBusinessBean implements Cloneable{
	
	/**
	 * poiId and poiType are both marked required yet default to 0, so each must be set before the
	 * request goes out.
	 */
	@SerializeField(format = "",index = 0,length = 10,require = true, serverType = "Int32", type = SerializeType.Default)
	public int poiId =0;
	@SerializeField(format = "",index = 1,length = 4,require = true, serverType = "Int32", type = SerializeType.Default)
	public int poiType =0;
	@SerializeField(format = "",index = 2,length = 0,require = false, serverType = "DistrictPictrueItem", type = SerializeType.List)
	public ArrayList<DistrictPictrueItemModel> pictrueList =new ArrayList<DistrictPictrueItemModel>();
	
	
	public DistrictPoiPictureUploadRequest(){
		
		super.realServiceCode = "22009201";

	}
	
	public DistrictPoiPictureUploadRequest clone(){
		
		DistrictPoiPictureUploadRequest result = null;				
		try 
		{
			result = (DistrictPoiPictureUploadRequest)super.clone();
			// The list is replaced here so the copy and the original do not share one list. A
			// failure is logged, and the copy is returned with whatever list it holds at that
			// point.
			result.pictrueList = BusinessListUtil.cloneList(pictrueList);

		} 
		catch (Exception e) 
		{
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
