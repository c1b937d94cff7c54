/*
 * Holds one sight entry as eight annotated public fields at positions 0 to 7. The rank field takes
 * position 5, so latitude and longitude sit at 6 and 7 here, where they are 5 and 6 in the
 * restaurant entry. Grade is a server Double and the coordinates are server Decimals, but all
 * three are held as Strings. The constructor sets a fixed service code, and clone returns a
 * shallow copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class NearSightItemModel extends CtripBusinessBean implements Cloneable {
	
	public NearSightItemModel() {
		// Written to the inherited field on construction, so every instance carries it even when
		// no data has been set.
		super.realServiceCode = "22000301";
	}
	
	// 景点列表 - 景点的Id
	@SerializeField(type = SerializeType.Default, index = 0, require = false, serverType = "Int32", length = 10, format = "")
	public int itemID = 0;
	
	// 景点列表 - 景点名称
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String", length = 0, format = "")
	public String itemName = "";
	
	// 景点列表 - 景点的首图地址
	@SerializeField(type = SerializeType.Dynamic, index = 2, require = false, serverType = "String", length = 0, format = "")
	public String imageUrls = "";
	
	// 景点列表 - 景点的点评分数
	@SerializeField(type = SerializeType.Default, index = 3, require = false, serverType = "Double", length = 12, format = "")
	public String grade = "";
	
	// 景点列表 - 景点的点评数
    @SerializeField(type = SerializeType.Default, index = 4, require = false, serverType = "Int32", length = 10, format = "")
    public int commentCount = 0;
    
    // 周边景点 - 景点的排名
    @SerializeField(type = SerializeType.Default, index = 5, require = false, serverType = "Int32", length = 10, format = "")
    public int rank = 0;
    
    // 景点列表 - 景点的纬度
 	@SerializeField(type=SerializeType.Decimal,index=6,require=false,serverType="Decimal",length=12,format="#0.000000")
 	public String latitude = "";
 	
 	// 景点列表 - 景点的经度
  	@SerializeField(type=SerializeType.Decimal,index=7,require=false,serverType="Decimal",length=12,format="#0.000000")
  	public String longitude = "";
  	
  	@Override
  	public NearSightItemModel clone() {
  		try {
  			// All fields are ints or immutable Strings, so the shallow copy from super.clone is
  			// enough to keep the copy's fields apart from the original's.
  			return (NearSightItemModel) super.clone();
  		} catch (Exception e) {
  			// The exception is logged and swallowed; control falls to the return below.
  			BusinessLogUtil.d("Exception", e);
  		}
  		// Null signals a failed copy, so callers must test for it.
  		return null;
  	}
}
