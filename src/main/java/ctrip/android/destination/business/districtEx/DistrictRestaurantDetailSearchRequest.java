/*
 * Holds the request for one restaurant's details: the restaurant id, an extension flag and string,
 * screen size, device name and coordinates. The constructor sets the service code, and clone() is
 * a plain super.clone() that returns null if it fails.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 餐厅搜索
 * 
 */
public class DistrictRestaurantDetailSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * Uses the same realServiceCode string as DistrictRestaurantDetailSearchResponse, which pairs
	 * this request with that reply.
	 */
	public DistrictRestaurantDetailSearchRequest() {
		super.realServiceCode = "22006701"; //$NON-NLS-1$
	}

	/**
	 * This is the only field here marked require = true, and it keeps its default 0 until a caller
	 * sets it.
	 */
	@SerializeField(format="", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int restaurantId = 0; // 餐厅Id

	@SerializeField(format="", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int flag = 0; // 扩展标志位

	@SerializeField(format="", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String extension = ""; // 扩展信息

	/**
	 * The screen size fields use length 4 instead of the 10 used by the other Int32 fields in this
	 * class.
	 */
	@SerializeField(format="", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int screenHeight = 0; // 手机屏幕长

	@SerializeField(format="", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int screenWidth = 0; // 手机屏幕宽

	@SerializeField(format="", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String deviceName = ""; // 手机型号

	@SerializeField(format="#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) //$NON-NLS-1$ //$NON-NLS-2$
	public String latitude = ""; // 纬度

	@SerializeField(format="#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) //$NON-NLS-1$ //$NON-NLS-2$
	public String longitude = ""; // 经度

	/**
	 * Every field is a primitive or a String, so no field is reassigned after super.clone(). On an
	 * exception the catch logs it and null is returned.
	 */
	@Override
	public DistrictRestaurantDetailSearchRequest clone() {
		DistrictRestaurantDetailSearchRequest o = null;
		try {
			o = (DistrictRestaurantDetailSearchRequest) super.clone();
		} catch (Exception e) {
			// clone 失败
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
