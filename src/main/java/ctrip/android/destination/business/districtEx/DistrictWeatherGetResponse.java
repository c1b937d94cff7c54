/*
 * Response bean holding a list of WeatherItemModel entries with flag and extension values. Its
 * constructor sets the service code string shared with DistrictWeatherGetRequest. clone first
 * shallow-copies the bean and then gives the copy a list produced by BusinessListUtil.cloneList
 * from this bean's list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.WeatherItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictWeatherGetResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "WeatherItem",format = "",length = 0,require = false, type = SerializeType.List) 
	public ArrayList<WeatherItemModel> weatherItemList = new ArrayList<WeatherItemModel>();
	
	@SerializeField(index = 1, serverType = "Int32",format = "",length = 10,require = false, type = SerializeType.Default) 
	public int flag = 0;
	
	@SerializeField(index = 2, serverType = "String",format = "",length = 0,require = false, type = SerializeType.Dynamic) 
	public String extension = "";
	
	public DistrictWeatherGetResponse() {
		super.realServiceCode = "22000101";
	}
	
	public DistrictWeatherGetResponse clone() {
		DistrictWeatherGetResponse object = null;
		try {
			object = (DistrictWeatherGetResponse) super.clone();
			// Without this step the copy would keep the ArrayList reference that super.clone()
			// gave it, so adding to or removing from either response's list would show in the
			// other.
			object.weatherItemList = BusinessListUtil.cloneList(this.weatherItemList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
