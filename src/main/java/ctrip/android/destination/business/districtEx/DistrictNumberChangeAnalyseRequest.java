/*
 * A request with only three optional fields (a type code, flag and extension), each defaulting to
 * 0 or an empty string, so a fresh instance has only its service code set. clone is a plain
 * shallow copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictNumberChangeAnalyseRequest extends CtripBusinessBean implements Cloneable{

	public DistrictNumberChangeAnalyseRequest()
	{			 
		 // DistrictNumberChangeAnalyseResponse sets the same code.
		 super.realServiceCode = "22008001";

	}
	/**
	 * 1为基因码显示处分析
	 */
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int type = 0;

	
	/**
	 * 标记
	 */
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	
	/**
	 * 扩展
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

    @Override
    public DistrictNumberChangeAnalyseRequest clone()
    {
       DistrictNumberChangeAnalyseRequest ret = null;
       try
       {
        ret = (DistrictNumberChangeAnalyseRequest) super.clone();
       }catch(Exception ex)
       {
           // Any clone failure is logged and null is returned.
           ctrip.business.privateClass.BusinessLogUtil.d("Exception",ex);
       }
       return ret;
    }

}
