/*
 * Holds one restaurant entry from a destination feed with 21 annotated fields at positions 0 to
 * 20. These cover the destination, the restaurant's identity, location, spending, flags, a comment
 * count and a list of SightCommentItemModel comments. Ratings use #0.0, coordinates use #0.000000
 * and price uses 0.##, all held as Strings. distance is a server Double held as a String without a
 * pattern. The comment list is last, at position 20, and it is the only member that clone replaces
 * beyond the shallow copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class RestaurantItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Stamps the fixed service code on the inherited field when the instance is built.
	 */
	public RestaurantItemModel() {
		super.realServiceCode = "22006801";
	}
	
	// 最新餐厅动态列表 - 目的地的Id
	@SerializeField(type = SerializeType.Default, index = 0, require = false, serverType = "Int32", length = 10, format = "")
	public int districtId = 0;
	
	// 最新餐厅动态列表 - 目的地的名称
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String", length = 0, format = "")
	public String districtName = "";
	
	// 最新餐厅动态列表 - 餐厅评分
	@SerializeField(type = SerializeType.Decimal, index = 2, require = false, serverType = "Decimal", length = 8, format = "#0.0")
	public String star = "";
	
	// 最新餐厅动态列表 - 是否置顶
	@SerializeField(type = SerializeType.Default, index = 3, require = false, serverType = "Boolean", length = 1, format = "")
	public boolean isTop = false;
	
	// 最新餐厅动态列表 - 餐厅Img封面
	@SerializeField(type = SerializeType.Dynamic, index = 4, require = false, serverType = "String", length = 0, format = "")
	public String imageCoverUrl = "";
	
	// 最新餐厅动态列表 - 餐厅Id
	@SerializeField(type = SerializeType.Default, index = 5, require = false, serverType = "Int32", length = 10, format = "")
	public int restaurantId = 0;
	
	// 最新餐厅动态列表 - 餐厅名称
	@SerializeField(type = SerializeType.Dynamic, index = 6, require = false, serverType = "String", length = 0, format = "")
	public String restaurantName = "";
	
	// 最新餐厅动态列表 - 餐厅菜系
	@SerializeField(type = SerializeType.Dynamic, index = 7, require = false, serverType = "String", length = 0, format = "")
	public String cookingStyles = "";
	
	// 最新餐厅动态列表 - 餐厅的纬度
	@SerializeField(type = SerializeType.Decimal, index = 8, require = false, serverType = "Decimal", length = 12, format = "#0.000000")
	public String latitude = "";
	
	// 最新餐厅动态列表 - 餐厅的经度
	@SerializeField(type = SerializeType.Decimal, index = 9, require = false, serverType = "Decimal", length = 12, format = "#0.000000")
	public String longitude = "";
	
	// 最新餐厅动态列表 - 就餐花费币种符号
	@SerializeField(type = SerializeType.Dynamic, index = 10, require = false, serverType = "String", length = 0, format = "")
	public String currency = "";
	
	// 最新餐厅动态列表 - 就餐花费
	@SerializeField(type = SerializeType.Decimal, index = 11, require = false, serverType = "Decimal", length = 12, format = "0.##")
	public String price = "";
	
	// 最新餐厅动态列表 - 距离
	@SerializeField(type = SerializeType.Default, index = 12, require = false, serverType = "Double", length = 12, format = "")
	public String distance = "";
	
	// 最新餐厅动态列表 - 是否中国区
	@SerializeField(type = SerializeType.Default, index = 13, require = false, serverType = "Boolean", length = 1, format = "")
	public boolean isInChina = false;
	
	// 最新餐厅动态列表 - 是否美味餐厅
	@SerializeField(type = SerializeType.Default, index = 14, require = false, serverType = "Boolean", length = 1, format = "")
	public boolean isGoodRestaurant = false;
	
	// 最新餐厅动态列表 - 是否有打包
	@SerializeField(type = SerializeType.Default, index = 15, require = false, serverType = "Boolean", length = 1, format = "")
	public boolean hasPackage = false;
	
	// 最新餐厅动态列表 - 现金回赠
	@SerializeField(type = SerializeType.Dynamic, index = 16, require = false, serverType = "String", length = 0, format = "")
	public String returnCash = "";
	
	// 最新餐厅动态列表 - 是否有团购
	@SerializeField(type = SerializeType.Default, index = 17, require = false, serverType = "Boolean", length = 1, format = "")
	public boolean hasGroup = false;
	
	// 最新餐厅动态列表 - 是否有礼品
	@SerializeField(type = SerializeType.Default, index = 18, require = false, serverType = "Boolean", length = 1, format = "")
	public boolean hasGift = false;
	
	// 最新餐厅动态列表 - 点评的数量
	@SerializeField(type = SerializeType.Default, index = 19, require = false, serverType = "Int32", length = 10, format = "")
	public int commentCount = 0;

	// 最新餐厅动态列表 - 餐厅的点评列表
	@SerializeField(type = SerializeType.List, index = 20, require = false, serverType = "SightCommentItem", length = 0, format = "")
	public ArrayList<SightCommentItemModel> commmentList = new ArrayList<>();
	
	@Override
  	public RestaurantItemModel clone() {
  		try {
  			// Copies all twenty scalar fields. The list field still refers to the original's
  			// ArrayList after this line.
  			RestaurantItemModel model = (RestaurantItemModel) super.clone();
  			// Without this line, both models would share one comment list, and editing it through
  			// the copy would change the original.
  			model.commmentList = BusinessListUtil.cloneList(commmentList);
  			return model;
  		} catch (Exception e) {
  			// Any exception from the shallow copy or the list clone is logged and swallowed.
  			BusinessLogUtil.d("Exception", e);
  		}
  		// Null reports a failed copy, so callers must check the result before use.
  		return null;
  	}
}
