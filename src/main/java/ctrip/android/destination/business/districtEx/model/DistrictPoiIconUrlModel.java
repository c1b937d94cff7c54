/*
 * Holds per-district icon and badge image URLs for five kinds of place: sights, restaurants,
 * shopping, entertainment and hotels. Each kind keeps its icon URL at an even index and its badge
 * URL at the next odd index, running from 0 and 1 for sights to 8 and 9 for hotels. Every field is
 * a String that starts empty, and clone is a plain super.clone.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Implementing Cloneable lets Object.clone, if reached through super.clone, copy the object
 * instead of throwing CloneNotSupportedException.
 */
public class DistrictPoiIconUrlModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 为此目的地展示的景点图标Url
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String sightIconUrl = "";

	/**
	 * 为此目的地展示的景点标签 标签地址
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String sightLabelImageUrl = "";

	/**
	 * 为此目的地展示的美食图标Url
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String restaurantIconUrl = "";

	/**
	 * 为此目的地展示的美食标签 标签地址
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String restaurantLabelImageUrl = "";

	/**
	 * 为此目的地展示的购物图标Url
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String shopIconUrl = "";

	/**
	 * 为此目的地展示的购物标签 标签地址
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String shopLabelImageUrl = "";

	/**
	 * 为此目的地展示的娱乐图标Url
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String entertainmentIconUrl = "";

	/**
	 * 为此目的地展示的娱乐标签 标签地址
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String entertainmentLabelImageUrl = "";

	/**
	 * 为此目的地展示的酒店图标Url
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String hotelIconUrl = "";

	/**
	 * 为此目的地展示的酒店标签 标签地址
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String hotelLabelImageUrl = "";


	/**默认构造函数*/
	public DistrictPoiIconUrlModel() {
		// This service code appears on no other model shown here.
		this.realServiceCode = "22014101";
	}

	@Override
	public DistrictPoiIconUrlModel clone() {
		// Stays null if super.clone or the cast throws, and that null is then returned.
		DistrictPoiIconUrlModel cloneObject = null;
		try {
			cloneObject = (DistrictPoiIconUrlModel)super.clone();
		}
		catch (Exception e) {
			// The exception is only printed, so a failed clone shows up to callers as a null
			// result.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
