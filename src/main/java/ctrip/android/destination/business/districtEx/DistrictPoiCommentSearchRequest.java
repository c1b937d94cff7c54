/*
 * Asks for the comments on one poi, given by poiId and poiType (both required), with optional flag
 * and extension at indexes 2 and 3. Every field is an int or a String, so clone needs only the
 * shallow copy from super.clone.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictPoiCommentSearchRequest extends CtripBusinessBean implements Cloneable{

	public DistrictPoiCommentSearchRequest()
	{			 
		 // This code string differs from the one DistrictPoiCommentAddRequest sets.
		 super.realServiceCode = "22007201";

	}
	/**
	 * Poi id
	 */
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int poiId = 0;

	
	/**
	 * 点评Poi类型
	 */
	@SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int poiType = 0;

	
	/**
	 * 保留，标记
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	
	/**
	 * 保留 扩展串
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

    @Override
    public DistrictPoiCommentSearchRequest clone()
    {
       DistrictPoiCommentSearchRequest ret = null;
       try
       {
        ret = (DistrictPoiCommentSearchRequest) super.clone();
       }catch(Exception ex)
       {
           // A clone failure is logged and null is returned.
           ctrip.business.privateClass.BusinessLogUtil.d("Exception",ex);
       }
       return ret;
    }

}
