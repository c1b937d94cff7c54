/*
 * Builds the query for service "22002601": a query type and a page index, both marked require =
 * true, then optional flag, extension and clientAuth at indexes 2 to 4.
 * DistrictMyActivitySearchResponse carries the same code. clone() relies on super.clone() alone.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyActivitySearchRequest extends CtripBusinessBean implements Cloneable{
	public DistrictMyActivitySearchRequest(){super.realServiceCode  = "22002601";}

	/**
	 * queryType and pageIndex both start at 0, and nothing in this class sets them to any other
	 * value.
	 */
	@SerializeField(format = "",index = 0,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int queryType = 0/*INT32*/;
	@SerializeField(format = "",index = 1,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int pageIndex = 0/*INT32*/;
	@SerializeField(format = "",index = 2,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0/*INT32*/;
	@SerializeField(format = "",index = 3,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = ""/*String*/;
	/**
	 * clientAuth comes last at index 4, after the extension field that ends most other beans in
	 * this package.
	 */
	@SerializeField(format = "",index = 4,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String clientAuth = ""/*String*/;

	
	
	@Override 
	public DistrictMyActivitySearchRequest clone(){
		DistrictMyActivitySearchRequest request = null;
		try{
			request = (DistrictMyActivitySearchRequest)super.clone();
		}catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return request;
	}
}
