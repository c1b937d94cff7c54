/*
 * Request that sends one int poiType under code 22022601 to fetch the comment-page configuration
 * returned by WriteCommentPageConfigResponse.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class WriteCommentPageConfigRequest extends CtripBusinessBean implements Cloneable {

	public WriteCommentPageConfigRequest() {
		realServiceCode = "22022601";
	}

	// 只支持dest/sight/shop
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 0,
			length = 10)
	public int poiType = 0;
	/**
	 * The single int needs only the shallow copy. Null is returned on failure.
	 */
	@Override
	public WriteCommentPageConfigRequest clone(){
		WriteCommentPageConfigRequest cloneObj = null;

		try {
			cloneObj = (WriteCommentPageConfigRequest)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}

	
}
