/*
 * Bean that carries four string fields for a poem-writing entry: an image URL, a link URL, a title
 * and a subtitle. The SerializeField annotations fix each field's serialized position (indices 0
 * to 3), and the constructor stamps every instance with a fixed service code.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class WritePoemEntryInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imageUrl = "";
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String url = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String title = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String subTitle = "";

	public WritePoemEntryInfoModel() {
		// Set on each construction, so every instance, including one built empty for decoding,
		// carries this service code.
		super.realServiceCode = "22013701";
	}

	@Override
	public WritePoemEntryInfoModel clone() {
		WritePoemEntryInfoModel model = null;
		try {
			// A shallow copy is enough here because all four fields are immutable Strings. If
			// Object.clone fails, the stack trace is printed and null is returned.
			model = (WritePoemEntryInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

}
