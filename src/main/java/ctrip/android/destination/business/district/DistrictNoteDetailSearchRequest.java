/*
 * Carries the request for one note's detail: a service version and districtNoteId, the one field
 * here marked require = true. Its realServiceCode is the same code string that
 * DistrictNoteDetailSearchResponse sets.
 */
package ctrip.android.destination.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 游记详情
 */
public class DistrictNoteDetailSearchRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	 */
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;
	/**
	 * 游记的itemID
	 */
	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int districtNoteId = 0;
	
	public DistrictNoteDetailSearchRequest() {
		super();
		super.realServiceCode = "21010701";
	}

	/**
	 * No field here holds a reference, so nothing is reassigned after super.clone(), and on an
	 * exception it logs and returns null.
	 */
	@Override
	public DistrictNoteDetailSearchRequest clone() {
		DistrictNoteDetailSearchRequest copy = null;
		try {
			copy = (DistrictNoteDetailSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}
}
