/*
 * Receives a list of LocationItemModel entries with flag and extension, under the same service
 * code as DistrictPictruePoiListSearchRequest. The list starts as an empty ArrayList, not null.
 * clone reassigns the list the same way the request class does.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class DistrictPictruePoiListSearchResponse extends CtripBusinessBean implements Cloneable{

	public DistrictPictruePoiListSearchResponse()
	{			 
		 super.realServiceCode = "22005401";

	}
	/**
	 * poi列表
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "LocationItem", type = SerializeType.List)
	public ArrayList<LocationItemModel> itemList = new ArrayList<LocationItemModel>();

	
	/**
	 * 标志位
	 */
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	
	/**
	 * 扩展串
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

    @Override
    public DistrictPictruePoiListSearchResponse clone()
    {
       DistrictPictruePoiListSearchResponse ret = null;
       try
       {
        ret = (DistrictPictruePoiListSearchResponse) super.clone();
        
         // Reassigning here keeps the copy from sharing the original's ArrayList object.
         ret.itemList = ctrip.business.privateClass.BusinessListUtil.cloneList(itemList);
         
        
       }catch(Exception ex)
       {
           // If cloneList throws, the copy already made by super.clone is returned with the
           // original list; if super.clone throws, null is returned.
           ctrip.business.privateClass.BusinessLogUtil.d("Exception",ex);
       }
       return ret;
    }

}
