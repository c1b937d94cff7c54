package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.LatLngCoordModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Получить в основном данные, относящиеся к фильтру контежа.
 * Tag Параметры запроса Тип данных 
 * 0 cityId 请求cityId Int32 
 * 1 cascadeType 类型 Int32 
 * 2 userLatLngModel request ctrip.android.destination.business.districtEx.model.LatLngCoordModel 
 * 3 pageIndex pageIndex Int32 
 * 4 pageSize pageSize Int32 
 * 5 usrGeoId usrGeoId,request cityId or districtId or mddId Int32 
 * 6 usrGeoType usrGeoType 1:city 3:mdd Int32 
 * 7 clientABtVersion clientABtVersion String 
 */
public class GetCascadeListRequest extends CtripBusinessBean implements
		Cloneable {
	/**
	 * Int32 fields are written with length 10, matching the ten decimal digits an int can need.
	 */
	@SerializeField(index = 0, type = SerializeType.Default, format = "", length = 10,
			require = false, serverType = "Int32")
	public int cityId = 0; //请求cityId

	@SerializeField(index = 1, type = SerializeType.Default, format = "", length = 10,
			require = false, serverType = "Int32")
	public int cascadeType = 0; //类型

	/**
	 * NullableClass lets this field be sent as absent, and the clone below guards for null to
	 * match.
	 */
	@SerializeField(index = 2, type = SerializeType.NullableClass, format = "", length = 0,
			require = false, serverType = "LatLngCoord")
	public LatLngCoordModel userLatLngModel = new LatLngCoordModel();

	@SerializeField(index = 3, type = SerializeType.Default, format = "", length = 10,
			require = false, serverType = "Int32")
	public int pageIndex = 0;

	@SerializeField(index = 4, type = SerializeType.Default, format = "", length = 10,
			require = false, serverType = "Int32")
	public int pageSize = 0;

	@SerializeField(index = 5, type = SerializeType.Default, format = "", length = 10,
			require = false, serverType = "Int32")
	public int usrGeoId = 0; //usrGeoId,request cityId or districtId or mddId

	/**
	 * Per the field note, 1 means city and 3 means mdd; usrGeoId must be read with this type.
	 */
	@SerializeField(index = 6, type = SerializeType.Default, format = "", length = 10,
			require = false, serverType = "Int32")
	public int usrGeoType = 0; //usrGeoType 1:city 3:mdd

	@SerializeField(index = 7, type = SerializeType.Dynamic, format = "", length = 0,
			require = false, serverType = "String")
	public String clientABtVersion = "";

	public GetCascadeListRequest() {
		// Same service code as GetCascadeListResponse, which pairs this request with its response.
		super.realServiceCode = "22022801";
	}

	@Override
	public GetCascadeListRequest clone() {
		// Returns null if cloning fails, since the exception is only printed.
		GetCascadeListRequest bean = null;
		try {
			bean = (GetCascadeListRequest) super.clone();
			// The null check is needed because NullableClass allows the server or caller to leave
			// this field null.
			if (this.userLatLngModel != null) {
				// Deep copies the coordinate model so edits to the clone do not change this
				// request.
				bean.userLatLngModel = this.userLatLngModel.clone();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}
}
