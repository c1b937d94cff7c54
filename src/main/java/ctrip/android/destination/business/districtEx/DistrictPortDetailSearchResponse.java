/*
 * Response bean for port details. Twenty-two annotated fields, indexed 0 to 21, hold district,
 * city, port and location data, text details, a NearPoiCountModel and a list of
 * DistrictTransportModelModel entries. The constructor sets the same service code as the request
 * bean. clone copies the bean, then rebuilds the two reference fields that need their own copies:
 * the nested model when it is not null, and the transport list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictTransportModelModel;
import ctrip.android.destination.business.districtEx.model.NearPoiCountModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 港口详情
 */
public class DistrictPortDetailSearchResponse extends CtripBusinessBean implements Cloneable{
	
	//地区id
	@SerializeField(format = "",index = 0,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId =0;
	@SerializeField(format = "",index = 1,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName ="";
	@SerializeField(format = "",index = 2,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int cityId =0;
	/**
	 * commentScore uses the one-decimal "#0.0" pattern, so a score of 4 is written "4.0".
	 */
	@SerializeField(format = "#0.0",index = 3,length = 8,require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String commentScore ="";
	@SerializeField(format = "",index = 4,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int imageTotal =0;
	@SerializeField(format = "",index = 5,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imageCoverUrl ="";
	/**
	 * portId and poiId are separate ints at indexes 6 and 7, both 0 by default.
	 */
	@SerializeField(format = "",index = 6,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int portId =0;
	@SerializeField(format = "",index = 7,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiId =0;
	@SerializeField(format = "",index = 8,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String portName ="";
	@SerializeField(format = "",index = 9,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String eName ="";
	/**
	 * latitude and longitude use the six-decimal pattern. For example, 22.3 is written
	 * "22.300000".
	 */
	@SerializeField(format = "#0.000000",index = 10,length = 12,require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude ="";
	@SerializeField(format = "#0.000000",index = 11,length = 12,require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude ="";
	@SerializeField(format = "",index = 12,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String introduction ="";
	@SerializeField(format = "",index = 13,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String address ="";
	@SerializeField(format = "",index = 14,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String officalWeb ="";
	@SerializeField(format = "",index = 15,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String phoneNumber ="";
	@SerializeField(format = "",index = 16,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentCount =0;
	/**
	 * nearCountModel is created up front, so it is non-null by default. Its NullableClass type is
	 * why clone still checks it for null.
	 */
	@SerializeField(format = "",index = 17,length = 0,require = false, serverType = "NearPoiCount", type = SerializeType.NullableClass)
	public NearPoiCountModel nearCountModel =new NearPoiCountModel();
	@SerializeField(format = "",index = 18,length = 1,require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina =false;
	/**
	 * refTransportList starts as an empty list, and clone rebuilds it after the nested model.
	 */
	@SerializeField(format = "",index = 19,length = 0,require = false, serverType = "DistrictTransportModel", type = SerializeType.List)
	public ArrayList<DistrictTransportModelModel> refTransportList =new ArrayList<DistrictTransportModelModel>();
	@SerializeField(format = "",index = 20,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag =0;
	@SerializeField(format = "",index = 21,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension ="";
	
	
	
	public DistrictPortDetailSearchResponse(){
		
		super.realServiceCode = "22013301";

	}
	
	public DistrictPortDetailSearchResponse clone(){
		
		DistrictPortDetailSearchResponse result = null;				
		try 
		{
			result = (DistrictPortDetailSearchResponse)super.clone();
			
			// A null nearCountModel is left null in the copy instead of throwing.
			if(nearCountModel != null)
			{
				result.nearCountModel = nearCountModel.clone();
			}
			
			// This step runs after the nested model is copied. If cloneList throws, the copy keeps
			// its own nearCountModel but whatever list reference super.clone gave it.
			result.refTransportList = BusinessListUtil.cloneList(refTransportList);

		} 
		catch (Exception e) 
		{
			// Errors are logged and not rethrown. null comes back only when super.clone itself
			// failed.
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
