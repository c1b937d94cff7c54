/*
 * Gathers client data into eight @SerializeField-tagged fields at indexes 0 to 7: OS version,
 * screen height, width and density as text, a page code, an Int32 network type and a
 * latitude/longitude pair. It has a fixed service code and a shallow clone.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class ClientScreenDataModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String osVersion = "";
	/**
	 * The screen dimensions are Dynamic Strings, not integers, so whoever fills them must write
	 * the numbers as text.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String screenHeight = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String screenWidth = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String screenPxDensity = "";
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String pageCode = "";
	@SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int networkType = 0;
	/**
	 * gLat and gLon declare serverType Double with length 12 but are stored as Strings. Both stay
	 * empty until set, and an empty value is not a valid number.
	 */
	@SerializeField(format = "", index = 6, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String gLat = "";
	@SerializeField(format = "", index = 7, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String gLon = "";
      public ClientScreenDataModel(){
		super.realServiceCode = "22013701";
	}

/**
	* 浅克隆, 克隆失败时返回 null.
	*/
	@Override
	public ClientScreenDataModel clone() {
		ClientScreenDataModel setting = null;
		try {
			setting = (ClientScreenDataModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return setting;
	}
}
