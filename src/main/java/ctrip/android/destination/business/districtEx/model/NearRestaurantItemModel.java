/*
 * Holds one restaurant entry as ten public fields whose SerializeField annotations give each
 * field's position (0 to 9), server type and length. Several server numbers are kept as Java
 * Strings: grade and averageCost are declared as server Double, and latitude and longitude as
 * server Decimal. The constructor stamps a fixed service code on every new instance. clone returns
 * a field-by-field copy, or null if copying throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class NearRestaurantItemModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * The service code goes into the inherited realServiceCode field, not through a super
	 * constructor argument, so it is set before any data field is filled.
	 */
	public NearRestaurantItemModel() {
		super.realServiceCode = "22000401";
	}
	
	// 小吃列表 - 餐馆的Id
	@SerializeField(type = SerializeType.Default, index = 0, require = false, serverType = "Int32", length = 10, format = "")
	public int itemID = 0;
	
	// 小吃列表 - 餐馆名称
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String", length = 0, format = "")
	public String itemName = "";
	
	// 小吃列表 - 餐馆的首图地址
	@SerializeField(type = SerializeType.Dynamic, index = 2, require = false, serverType = "String", length = 0, format = "")
	public String imageUrls = "";
	
	// 小吃列表 - 餐馆的点评分数
	@SerializeField(type = SerializeType.Default, index = 3, require = false, serverType = "Double", length = 12, format = "")
	public String grade = "";
	
	// 小吃列表 - 餐馆的点评数
    @SerializeField(type = SerializeType.Default, index = 4, require = false, serverType = "Int32", length = 10, format = "")
    public int commentCount = 0;
    
    // 小吃列表 - 餐馆的纬度
 	@SerializeField(type=SerializeType.Decimal,index=5,require=false,serverType="Decimal",length=12,format="#0.000000")
 	public String latitude = "";
 	
 	// 小吃列表 - 餐馆的经度
  	@SerializeField(type=SerializeType.Decimal,index=6,require=false,serverType="Decimal",length=12,format="#0.000000")
  	public String longitude = "";
  	
  	// 小吃列表 - 餐馆平均价格的币种
  	@SerializeField(type = SerializeType.Default, index = 7, require = false, serverType = "String", length = 8, format = "")
  	public String currency = "";
  	
  	// 小吃列表 - 餐馆平均价格
  	@SerializeField(type = SerializeType.Default, index = 8, require = false, serverType = "Double", length = 12, format = "")
  	public String averageCost = "";
  	
  	// 小吃列表 - 餐馆的菜系
  	@SerializeField(type = SerializeType.Dynamic, index = 9, require = false, serverType = "String", length = 0, format = "")
  	public String cookingStyle = "";
  	
    @Override
	public NearRestaurantItemModel clone() {
		try {
			// super.clone copies each field value. Every field declared here is an int or an
			// immutable String, so nothing in these fields can change on the copy through the
			// original.
			return (NearRestaurantItemModel) super.clone();
		} catch (Exception e) {
			// Any exception is only logged here.
			BusinessLogUtil.d("Exception", e);
		}
		// Reached only after a logged exception, so callers must null-check the result before use.
		return null;
	}
}
