/*
 * Request bean for a POI search inside a travel plan: a keyword, a district id string, a per-type
 * count and a POI type string, at wire indexes 0 to 3. It shares its service code with
 * TravelPlanSearchPoiResponse. clone is shallow, which fully copies these String and int fields.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class TravelPlanSearchPoiRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String keywordStr = "";

	/**
	 * District ids and POI types travel as strings here, unlike the Int32 districtId and poiType
	 * in SearchPoiListRequest. The layout of each string is left to callers.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String travelPlanDistrictIdStr = "";

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int everyPoiTypeCount = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String poiTypeStr = "";

	public TravelPlanSearchPoiRequest() {
		this.realServiceCode = "22018701";
	}

	@Override
	public TravelPlanSearchPoiRequest clone() {
		TravelPlanSearchPoiRequest cloneObject = null;
		try {
			cloneObject = (TravelPlanSearchPoiRequest) super.clone();
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
