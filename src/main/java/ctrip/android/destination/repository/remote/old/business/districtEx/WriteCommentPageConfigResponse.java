/*
 * Configuration for a comment-writing page, fetched under code 22022601 with
 * WriteCommentPageConfigRequest. It holds a list of score items, hint texts for the comment box
 * and the image upload, a list of choice-fill items for suggestion inputs, and a result code. Per
 * its comment, result code 0 is normal and 1 means empty data. The lists start empty and
 * resultCode starts at 0, so an unfilled instance reads as a normal reply with nothing in it, and
 * resultCode 0 alone does not show that the lists hold items.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.WriteCommentPageChoiceFillItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.WriteCommentPageConfigScoreItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class WriteCommentPageConfigResponse extends CtripBusinessBean implements Cloneable {

	public WriteCommentPageConfigResponse() {
		realServiceCode = "22022601";
	}

	// 评分项信息
	@SerializeField(
			type  = SerializeType.List,
			require = false,
			serverType = "WriteCommentPageConfigScoreItem",
			format = "",
			index = 0,
			length = 0)
	public ArrayList<WriteCommentPageConfigScoreItemModel> scoreItemsList = new ArrayList<WriteCommentPageConfigScoreItemModel>();
	// 评论文本输入框提示信息
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 1,
			length = 0)
	public String contentTip = "";
	// 上传图片提示信息
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 2,
			length = 0)
	public String uploadImageTip = "";
	// 联想输入框信息
	@SerializeField(
			type  = SerializeType.List,
			require = false,
			serverType = "WriteCommentPageChoiceFillItem",
			format = "",
			index = 3,
			length = 0)
	public ArrayList<WriteCommentPageChoiceFillItemModel> choiceFillItemsList = new ArrayList<WriteCommentPageChoiceFillItemModel>();
	// 结果代码（0：正常；1:返回数据为空）
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 4,
			length = 10)
	public int resultCode = 0;
	@Override
	public WriteCommentPageConfigResponse clone(){
		WriteCommentPageConfigResponse cloneObj = null;

		try {
			cloneObj = (WriteCommentPageConfigResponse)super.clone();
			// super.clone() copied only the references of the two list fields, so each is swapped
			// for its cloneList result. Leaving out either line keeps that list shared with the
			// original. The order of the two lines does not matter.
			cloneObj.scoreItemsList = (ArrayList<WriteCommentPageConfigScoreItemModel>) BusinessListUtil.cloneList(this.scoreItemsList);
			cloneObj.choiceFillItemsList = (ArrayList<WriteCommentPageChoiceFillItemModel>) BusinessListUtil.cloneList(this.choiceFillItemsList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}

	
}
