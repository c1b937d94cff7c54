/*
 * Receives one page of sight results: a list of NewSightItemModel entries plus the total count and
 * the flag and extension fields, at annotation indexes 0 to 3. clone reassigns the list so that
 * the copy is given the list cloneList returns.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.NewSightItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class DistrictNewSightListSearchResponse extends CtripBusinessBean implements Cloneable{

	public DistrictNewSightListSearchResponse()
	{			 
		 super.realServiceCode = "22003401";

	}
	/**
	 * 总记录数
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int totalCount = 0;

	
	/**
	 * 景点结果列表
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "NewSightItem", type = SerializeType.List)
	public ArrayList<NewSightItemModel> sightList = new ArrayList<NewSightItemModel>();

	
	/**
	 * 标识位
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	
	/**
	 * 扩展串
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

    @Override
    public DistrictNewSightListSearchResponse clone()
    {
       DistrictNewSightListSearchResponse ret = null;
       try
       {
        ret = (DistrictNewSightListSearchResponse) super.clone();
        
         // Without this line the copy would keep the same ArrayList object as the original.
         ret.sightList = ctrip.business.privateClass.BusinessListUtil.cloneList(sightList);
         
        
       }catch(Exception ex)
       {
           // If this catch runs after super.clone succeeded, the returned copy still holds the
           // original's list; otherwise null is returned.
           ctrip.business.privateClass.BusinessLogUtil.d("Exception",ex);
       }
       return ret;
    }

}
