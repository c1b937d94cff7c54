/*
 * Response for the same service code as DistrictNumberChangeAnalyseRequest, holding just a flag
 * and an extension string at indexes 0 and 1. With no list fields, its clone needs only the
 * shallow copy from super.clone.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictNumberChangeAnalyseResponse extends CtripBusinessBean implements Cloneable{

	public DistrictNumberChangeAnalyseResponse()
	{			 
		 super.realServiceCode = "22008001";

	}
	/**
	 * 标记
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	
	/**
	 * 扩展
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

    @Override
    public DistrictNumberChangeAnalyseResponse clone()
    {
       DistrictNumberChangeAnalyseResponse ret = null;
       try
       {
        ret = (DistrictNumberChangeAnalyseResponse) super.clone();
       }catch(Exception ex)
       {
           // On failure the exception is logged and null comes back to the caller.
           ctrip.business.privateClass.BusinessLogUtil.d("Exception",ex);
       }
       return ret;
    }

}
