/*
 * Request for service code 22013801 that sends the located district id, latitude and longitude as
 * strings, and a screen-data model. In DecimalFormat notation the coordinates' format "#0.000000"
 * asks for six decimals, so 31.2 would read 31.200000, within the declared length of 12. clone()
 * makes a shallow copy and clones the nullable screen model separately.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.ClientScreenDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * uri: 22013801
 */
public class DistrictMainResidenceWithGpsRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 
	 * [basic]
	 * 目的地Id
	 * 
	 * 必须： false
	 * 
	 * 其他：
	 * 定位地点目的地id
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
	public int districtId = 0;

	/**
	 * 
	 * [basic]
	 * 纬度
	 * 
	 * 必须： false
	 * 
	 * 其他：
	 * 
	 */
	@SerializeField
	(
		format = "#0.000000",  
		index = 1,  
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
	 * 必须： false
	 * 
	 * 其他：
	 * 
	 */
	@SerializeField
	(
		format = "#0.000000",  
		index = 2,  
		length = 12, 
		require = false,  
		serverType = "Decimal",  
		type = SerializeType.Decimal
	)
	public String longitude = "";

	/**
	 * 
	 * [basic]
	 * 屏幕相关信息数据
	 * 
	 * 必须： false
	 * 
	 * 其他：
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 3,  
		length = 0, 
		require = false,  
		serverType = "ClientScreenData",  
		type = SerializeType.NullableClass
	)
	public ClientScreenDataModel screenDataModel = new ClientScreenDataModel();

	/**
	 * Sets realServiceCode to 22013801, the same value that DistrictMainResidenceWithGpsResponse
	 * sets.
	 */
	public DistrictMainResidenceWithGpsRequest() {
		super.realServiceCode = "22013801";
	}
	
	@Override
	public DistrictMainResidenceWithGpsRequest clone()
	{
		// Stays null if super.clone() throws, and that null is what the method then returns.
		DistrictMainResidenceWithGpsRequest _result = null;
		
		try
		{
			_result = (DistrictMainResidenceWithGpsRequest)super.clone();
			// screenDataModel is the only field that is not an int or a String, so it is the only
			// one that gets a separate clone step. When it is null it is skipped, and the copy's
			// field stays null.
			if(this.screenDataModel!=null)
				_result.screenDataModel = this.screenDataModel.clone();
		}
		catch(Exception e)
		{
			// The exception is logged and not rethrown.
			BusinessLogUtil.d("Exception", e);
		}
		
		return _result;
	}
}
