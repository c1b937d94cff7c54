/*
 * Holds a business name, a logic name and an Int32 logic value. clone() relies on super.clone()
 * alone, and it returns null if that call throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class WriteCommentPageConfigScoreItemModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(type = SerializeType.Dynamic, index = 0, require = false, serverType = "String") 
	public String businessName = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String") 
	public String logicName = ""; 
	/**
	 * logicValue defaults to 0, and nothing here ties it to logicName.
	 */
	@SerializeField(length = 10, type = SerializeType.Default, index = 2, require = false, serverType = "Int32") 
	public int logicValue = 0; 

	{
		// This value is shared with WriteCommentPageChoiceFillItemModel.
		realServiceCode = "22022601";
	}

	@Override
	public WriteCommentPageConfigScoreItemModel clone() {
		WriteCommentPageConfigScoreItemModel copy = null;
		try {
			copy = (WriteCommentPageConfigScoreItemModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
