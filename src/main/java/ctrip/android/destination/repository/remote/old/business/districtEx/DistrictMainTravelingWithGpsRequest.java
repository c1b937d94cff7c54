/*
 * Request bean tagged with SerializeField indexes 0 to 5. It holds a district id, a latitude and
 * longitude stored as strings under the format pattern "#0.000000" (six fixed fraction digits), a
 * nested screen-data model, a second district id and an int coordType code. The constructor sets
 * the inherited service code, and clone replaces the only nested model.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.ClientScreenDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictMainTravelingWithGpsRequest extends CtripBusinessBean implements Cloneable{
	/***
	 * 目的地ID
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	/***
	 * 目的地的纬度
	 */
	@SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";
	/***
	 * 目的地的经度
	 */
	@SerializeField(format = "#0.000000", index = 2, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";
	/***
	 * 用于控制前端的页面
	 * ClientScreenData
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "ClientScreenData", type = SerializeType.NullableClass)
	public ClientScreenDataModel screenDataModel = new ClientScreenDataModel();
	/***
	 * 纠偏返回的目的地ID
	 */
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int alterDistrictId = 0;
	/***
	 * 0=gpgga 1=原始gps坐标系 2=火星坐标系 3=MapABCGeoPoint有待确认
	 */
	@SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int coordType = 0;

	/**
	 * Sets a fixed realServiceCode that clone never reassigns.
	 */
	public DistrictMainTravelingWithGpsRequest(){
		super.realServiceCode = "22014201";
	}

	/**
	 * Returns null if super.clone throws. Otherwise it replaces only screenDataModel, and only
	 * when it is non-null, because the other five fields are ints and strings.
	 */
	@Override
	public DistrictMainTravelingWithGpsRequest clone() {
		DistrictMainTravelingWithGpsRequest cloneobj = null;
		try {
			cloneobj = (DistrictMainTravelingWithGpsRequest) super.clone();
			if (screenDataModel != null) {
				cloneobj.screenDataModel = screenDataModel.clone();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneobj;
	}
}
