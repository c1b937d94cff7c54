/*
 * Holds three Int32 values (weatherNo, lowTemp, highTemp) and an image url string. clone() relies
 * on super.clone() alone, because the fields are ints and an immutable String.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class WeatherDataModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(length = 10, type = SerializeType.Default, index = 0, require = false, serverType = "Int32") 
	public int weatherNo = 0; 
	/**
	 * lowTemp and highTemp are independent ints, both 0 by default. Nothing here checks that
	 * lowTemp is not greater than highTemp.
	 */
	@SerializeField(length = 10, type = SerializeType.Default, index = 1, require = false, serverType = "Int32") 
	public int lowTemp = 0; 
	@SerializeField(length = 10, type = SerializeType.Default, index = 2, require = false, serverType = "Int32") 
	public int highTemp = 0; 
	@SerializeField(type = SerializeType.Dynamic, index = 3, require = false, serverType = "String") 
	public String imageUrl = ""; 

	{
		realServiceCode = "22014101";
	}

	@Override
	public WeatherDataModel clone() {
		WeatherDataModel copy = null;
		try {
			// A failure here prints the trace and returns null.
			copy = (WeatherDataModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
