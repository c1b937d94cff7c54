/*
 * Describes one fill-in item for the comment-writing page: a type number and a display name,
 * neither of which is required on the wire.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class WriteCommentPageChoiceFillItemModel extends CtripBusinessBean implements Cloneable{


	/*填写项类型*/
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int choiceFillItemType = 0;

	/*文案名称*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String name = "";




	@Override
	public WriteCommentPageChoiceFillItemModel clone(){

		WriteCommentPageChoiceFillItemModel o = null;
		try {
			// There are no list fields, so cloning is just super.clone(). On an exception the
			// stack trace is printed and null is returned.
			o = (WriteCommentPageChoiceFillItemModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}


	public WriteCommentPageChoiceFillItemModel(){

		super();
		// WriteCommentPageConfigScoreItemModel shares this service code.
		super.realServiceCode = "22022601";

	}

}
