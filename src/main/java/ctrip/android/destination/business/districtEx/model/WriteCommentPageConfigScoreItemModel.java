/*
 * Describes one score-configuration entry for the comment-writing page: a business name, a logic
 * name and its integer logic value. It uses the same service code as
 * WriteCommentPageChoiceFillItemModel.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class WriteCommentPageConfigScoreItemModel extends CtripBusinessBean implements Cloneable{


	/*业务名称*/
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String businessName = "";

	/*逻辑名称*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String logicName = "";

	/*逻辑值*/
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int logicValue = 0;




	@Override
	public WriteCommentPageConfigScoreItemModel clone(){

		WriteCommentPageConfigScoreItemModel o = null;
		try {
			// The fields are two strings and an int, so no field is reassigned after
			// super.clone().
			o = (WriteCommentPageConfigScoreItemModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is null when super.clone() threw.
		return o;
	}


	public WriteCommentPageConfigScoreItemModel(){

		super();
		super.realServiceCode = "22022601";

	}

}
