/*
 * Request bean with a single keyword string, empty by default and annotated as a Dynamic String at
 * index 0, under its own service code.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class CyWikiSearchRequest extends CtripBusinessBean implements Cloneable {


	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String keyword = "";

	public CyWikiSearchRequest() {
		realServiceCode = "22016801";
	}

	@Override
	public CyWikiSearchRequest clone() {
		// Null is returned when super.clone throws.
		CyWikiSearchRequest o = null;
		try {
			o = (CyWikiSearchRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
