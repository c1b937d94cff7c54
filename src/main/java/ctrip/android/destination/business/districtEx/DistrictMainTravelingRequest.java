/*
 * Request for service code 22014101 that carries the district id where the traveler is located,
 * the residence district id, latitude and longitude strings, and a screen-data model. clone()
 * makes a shallow copy and clones the screen model when it is not null.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.ClientScreenDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Has the same fields as DistrictMainResidenceWithGpsRequest plus residenceDestId at index 1,
 * which moves latitude, longitude and screenDataModel to indexes 2, 3 and 4.
 */
public class DistrictMainTravelingRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 
	 * [basic] 
	 * 目的地Id
	 * 
	 * 必须: false
	 * 
	 * 其他： 
	 * 定位头条的所在目的地id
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
	 * 居住地目的地id
	 * 
	 * 必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 1,  
		length = 10, 
		require = false,  
		serverType = "Int32",  
		type = SerializeType.Default
	)
	public int residenceDestId = 0;
	
	/**
	 * 
	 * [basic] 
	 * 纬度
	 * 
	 * 必须: false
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
	public String latitude = "";
	
	/**
	 * 
	 * [basic] 
	 * 经度
	 * 
	 * 必须: false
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
	public String longitude = "";
	
	/**
	 * 
	 * [basic] 
	 * 屏幕相关的信息数据
	 * 
	 * 必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 4,  
		length = 0, 
		require = false,  
		serverType = "ClientScreenData",  
		type = SerializeType.NullableClass
	)
	public ClientScreenDataModel screenDataModel = new ClientScreenDataModel();

	public DistrictMainTravelingRequest() {
		// No class shown here sets 22014101, so this request has no matching response class in
		// this set.
		super.realServiceCode = "22014101";
	}
	
	@Override
	public DistrictMainTravelingRequest clone()
	{
		DistrictMainTravelingRequest _result = null;
		
		try
		{
			_result = (DistrictMainTravelingRequest)super.clone();
			// A null screenDataModel is left null in the copy, instead of throwing a
			// NullPointerException that the catch would only log.
			if(this.screenDataModel!=null)
				_result.screenDataModel = this.screenDataModel.clone();
		}
		catch(Exception e)
		{
			BusinessLogUtil.d("Exception", e);
		}
		
		// The result is null only when super.clone() itself threw.
		return _result;
	}
}
