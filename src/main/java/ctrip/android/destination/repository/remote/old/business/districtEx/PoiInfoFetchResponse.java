/*
 * Holds the reply for one point-of-interest lookup: an integer id, a set of free-text strings
 * (names, address, ticket, phone, hours, transit, facilities, payment methods, local name, tags),
 * latitude and longitude kept as decimal strings, and an overseas flag. Each public field carries
 * a SerializeField annotation, with index values running 0 to 14 in declaration order. The class
 * has no parsing logic of its own. Every field starts empty, zero or false, so an unfilled reply
 * reads as blank rather than null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * lat and lon are Strings even though their annotation says Decimal. In DecimalFormat terms, the
 * pattern #0.000000 means at least one integer digit and exactly six decimals, so 31.2 would be
 * written 31.200000. A new field would take index 15 to extend the sequence.
 */
public class PoiInfoFetchResponse extends CtripBusinessBean implements Cloneable{
	
	public PoiInfoFetchResponse(){
		// Set in the constructor so each instance carries the code, including one built
		// reflectively. ServiceEntityType keys on the first six characters of this code, 220163
		// here.
		realServiceCode="22016301";
	}
	
	// 景点多语言id
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 0,
			length = 10)
	public int globalPoiId = 0;
	
	// 景点中文名称
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 1,
			length = 0)
	public String cName = "";
	
	// 景点英文名称
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 2,
			length = 0)
	public String eName = "";
	
	// 景点地址
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 3,
			length = 0)
	public String address = "";
	
	// 景点门票信息
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 4,
			length = 0)
	public String ticketInfo = "";
	
	// 景点电话信息
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 5,
			length = 0)
	public String tel = "";
	
	// 景点开放时间
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 6,
			length = 0)
	public String openTime = "";
	
	// 交通信息
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 7,
			length = 0)
	public String transit = "";
	
	// 景点服务设施
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 8,
			length = 0)
	public String facilities = "";
	
	// 可使用的支付方式
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 9,
			length = 0)
	public String creditCards = "";
	
	// localName
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 10,
			length = 0)
	public String localName = "";
	
	// 景点标签
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 11,
			length = 0)
	public String tags = "";
	
	// 纬度
	@SerializeField(
			type  = SerializeType.Decimal,
			require = false,
			serverType = "Decimal",
			format = "#0.000000",
			index = 12,
			length = 12)
	public String lat = "";
	
	// 经度
	@SerializeField(
			type  = SerializeType.Decimal,
			require = false,
			serverType = "Decimal",
			format = "#0.000000",
			index = 13,
			length = 12)
	public String lon = "";
	
	// 是否境外景点
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Boolean",
			format = "",
			index = 14,
			length = 1)
	public boolean isOversea = false;
	
	/**
	 * super.clone() gives a field-by-field copy, which is complete here because every field is a
	 * primitive or an immutable String. If it throws, the trace is printed and null is returned.
	 */
	@Override
	public PoiInfoFetchResponse clone(){
		PoiInfoFetchResponse cloneObj = null;
		
		try {
			cloneObj = (PoiInfoFetchResponse)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return cloneObj;
	}

	
}
