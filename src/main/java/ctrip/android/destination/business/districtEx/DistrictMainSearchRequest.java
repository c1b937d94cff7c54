/*
 * Request for service code 22003201 that sends a flag, an extension string, a district id,
 * latitude and longitude strings, an in-China boolean, the OS version, screen height, width and
 * pixel density as strings, and a page code. Unlike the GPS and traveling requests, it holds
 * screen data in three String fields rather than a nested model. Its clone() is a plain shallow
 * copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * The indexes run from 0 to 10 in declaration order. inChina is annotated with
 * SerializeType.Boolean and length 0, whereas the boolean fields of DistrictMainResidenceResponse
 * use SerializeType.Default with length 1.
 */
public class DistrictMainSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 
	 * [basic] 
	 * flag值
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 0,  
		length = 10, 
		require = false,  
		serverType = "Int32",  
		type = SerializeType.Default
	)
	public int flag = 0;
	
	/**
	 * 
	 * [basic] 
	 * 预留字段
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 1,  
		length = 0, 
		require = false,  
		serverType = "String",  
		type = SerializeType.Dynamic
	)
	public String extension = "";
	
	/**
	 * 
	 * [basic] 
	 * 所在城市id
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 2,  
		length = 10, 
		require = false,  
		serverType = "Int32",  
		type = SerializeType.Default
	)
	public int districtId = 0;
	
	/**
	 * 
	 * [basic] 
	 * 纬度
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "#0.000000",  
		index = 3,  
		length = 12, 
		require = false,  
		serverType = "Decimal",  
		type = SerializeType.Decimal
	)
	public String latitude = "";
	
	/**
	 * 
	 * [basic] 
	 * 经度
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "#0.000000",  
		index = 4,  
		length = 12, 
		require = false,  
		serverType = "Decimal",  
		type = SerializeType.Decimal
	)
	public String longitude = "";
	
	/**
	 * 
	 * [basic] 
	 * 当前是否在国内
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 5,  
		length = 0, 
		require = false,  
		serverType = "Boolean",  
		type = SerializeType.Boolean
	)
	public boolean inChina = false;
	
	/**
	 * 
	 * [basic] 
	 * 操作系统版本
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 6,  
		length = 0, 
		require = false,  
		serverType = "String",  
		type = SerializeType.Dynamic
	)
	public String osVersion = "";
	
	/**
	 * 
	 * [basic] 
	 * 高
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 7,  
		length = 0, 
		require = false,  
		serverType = "String",  
		type = SerializeType.Dynamic
	)
	public String screenHeight = "";
	
	/**
	 * 
	 * [basic] 
	 * 宽
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 8,  
		length = 0, 
		require = false,  
		serverType = "String",  
		type = SerializeType.Dynamic
	)
	public String screenWidth = "";
	
	/**
	 * 
	 * [basic] 
	 * px密度
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 9,  
		length = 0, 
		require = false,  
		serverType = "String",  
		type = SerializeType.Dynamic
	)
	public String screenPxDensity = "";
	
	/**
	 * 
	 * [basic] 
	 * 页面Id
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 10,  
		length = 0, 
		require = false,  
		serverType = "String",  
		type = SerializeType.Dynamic
	)
	public String pageCode = "";

	/**
	 * Sets realServiceCode to 22003201, the value that DistrictMainSearchResponse also sets.
	 */
	public DistrictMainSearchRequest() {
		super.realServiceCode = "22003201";
	}
	
	@Override
	public DistrictMainSearchRequest clone()
	{
		DistrictMainSearchRequest _result = null;
		
		try
		{
			// No field replacement follows, because every field is an int, a boolean or a String.
			// Strings cannot be changed in place, so sharing them between the original and the
			// copy lets neither affect the other.
			_result = (DistrictMainSearchRequest)super.clone();
		}
		catch(Exception e)
		{
			BusinessLogUtil.d("Exception", e);
		}
		
		// Null only if super.clone() threw; the exception is logged, not rethrown.
		return _result;
	}
}
