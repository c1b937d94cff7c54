/*
 * Sends a list of DistrictLngLatItemModel entries plus flag and extension under the service code
 * the constructor sets; the list is the only field marked require = true. The list starts empty,
 * not null, so a fresh request already has a list to add entries to. clone reassigns the list
 * after the shallow copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictLngLatItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class DistrictPictruePoiListSearchRequest extends CtripBusinessBean implements Cloneable{

	public DistrictPictruePoiListSearchRequest()
	{			 
		 super.realServiceCode = "22005401";

	}
	/**
	 * lnglatItem列表
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "DistrictLngLatItem", type = SerializeType.List)
	public ArrayList<DistrictLngLatItemModel> itemList = new ArrayList<DistrictLngLatItemModel>();

	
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
    public DistrictPictruePoiListSearchRequest clone()
    {
       DistrictPictruePoiListSearchRequest ret = null;
       try
       {
        ret = (DistrictPictruePoiListSearchRequest) super.clone();
         // Gives the copy the list returned by cloneList instead of the reference it took over
         // through super.clone.
         ret.itemList = ctrip.business.privateClass.BusinessListUtil.cloneList(itemList);
         
        
       }catch(Exception ex)
       {
           // null is returned if super.clone fails. If cloneList fails, the copy is returned with
           // the original's list.
           ctrip.business.privateClass.BusinessLogUtil.d("Exception",ex);
       }
       return ret;
    }

}
