/*
 * Holds one point-of-interest review. It has scores, text, a timestamp, a spend amount with its
 * currency, and a list of DistrictPictrueItemModel items at positions 0 to 9. The score fields use
 * #0.0, which gives one decimal (4 shows as 4.0). commentTime is a server DateTime in
 * yyyyMMddHHmmss form, whose 14 characters match its declared length of 14. clone copies the
 * scalar fields and then replaces the list so that the copy gets its own list object.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class PoiCommentItemModel extends CtripBusinessBean implements Cloneable {
	public PoiCommentItemModel() {
		// Sets the fixed service code on the inherited field for every new instance.
		super.realServiceCode = "22007201";
	}
	
	// POI点评 - 点评星级
	@SerializeField(type = SerializeType.Decimal, index = 0, require = false, serverType = "Decimal", length = 8, format = "#0.0")
	public String star = "";
	
	// POI点评 - 点评内容
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String", length = 0, format = "")
	public String content = "";
	
	// POI点评 - 点评时间
	@SerializeField(type = SerializeType.Default, index = 2, require = false, serverType = "DateTime", length = 14, format = "yyyyMMddHHmmss")
	public String commentTime = "";
	
	// POI点评 - 就餐花费
	@SerializeField(type = SerializeType.Decimal, index = 3, require = false, serverType = "Decimal", length = 12, format = "0.##")
	public String price = "";
	
	// POI点评 - 就餐花费的币种
	@SerializeField(type = SerializeType.Dynamic, index = 4, require = false, serverType = "String", length = 0, format = "")
	public String currency = "";
	
	// POI点评 - 味道评分
	@SerializeField(type = SerializeType.Decimal, index = 5, require = false, serverType = "Decimal", length = 8, format = "#0.0")
	public String taste = "";
	
	// POI点评 - 服务评分
	@SerializeField(type = SerializeType.Decimal, index = 6, require = false, serverType = "Decimal", length = 8, format = "#0.0")
	public String service = "";
	
	// POI点评 - 环境评分
	@SerializeField(type = SerializeType.Decimal, index = 7, require = false, serverType = "Decimal", length = 8, format = "#0.0")
	public String environment = "";
	
	// POI点评 - 去过的时间
	@SerializeField(type = SerializeType.Dynamic, index = 8, require = false, serverType = "String", length = 0, format = "")
	public String playTime = "";
	
	// POI点评 - 点评的图片
	@SerializeField(type = SerializeType.List, index = 9, require = false, serverType = "DistrictPictrueItem", length = 0, format = "")
	public ArrayList<DistrictPictrueItemModel> commentPictruesList = new ArrayList<>();

	@Override
	public PoiCommentItemModel clone() {
		try {
			// super.clone copies the list reference, so at this point the copy and the original
			// still share one ArrayList.
			PoiCommentItemModel model = (PoiCommentItemModel) super.clone();
			// Replacing the reference keeps the copy from sharing the original's list object.
			// Without this step, adding to or removing from one list would change both models.
			model.commentPictruesList = BusinessListUtil.cloneList(commentPictruesList);
			return model;
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// Null is returned when either the copy or the list clone throws.
		return null;
	}
}
