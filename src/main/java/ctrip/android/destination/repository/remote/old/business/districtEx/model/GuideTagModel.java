/*
 * Holds one tag name as a single serialized String field. realServiceCode is set to the same code
 * that JourneyInfoV64Model uses, and clone() returns the plain super.clone() copy, or null if that
 * throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 接口22014101
 */
public class GuideTagModel extends CtripBusinessBean implements Cloneable{


	@SerializeField(format = "", index = 0, serverType = "String",type = SerializeType.Dynamic)
	public String name;


	public GuideTagModel() {
		realServiceCode = "22014101";

		name = "";

	}

	@Override
	public GuideTagModel clone() {
		GuideTagModel cln = null;
		try {
			cln = (GuideTagModel) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cln;
	}
}
