/*
 * Pairs an Int32 item type with a display name. clone() is a plain super.clone() with no fields
 * replaced, and it returns null if that call throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class WriteCommentPageChoiceFillItemModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(length = 10, type = SerializeType.Default, index = 0, require = false, serverType = "Int32") 
	public int choiceFillItemType = 0; 
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String") 
	public String name = ""; 

	{
		// This value is shared with WriteCommentPageConfigScoreItemModel.
		realServiceCode = "22022601";
	}

	@Override
	public WriteCommentPageChoiceFillItemModel clone() {
		WriteCommentPageChoiceFillItemModel copy = null;
		try {
			copy = (WriteCommentPageChoiceFillItemModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
