/*
 * Holds the query parameters for one page of shopping-place results. SerializeField annotations on
 * each public field give its index, length, required flag and server type. Callers set the public
 * fields directly, and the class holds no sending or parsing code of its own. clone returns a copy
 * of all the scalar and string fields.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * The index attribute on the fields runs 0 to 16 with no gaps or repeats, so a new field would
 * take 17. Only pageIndex and searchType are marked require = true. latitude, longitude and
 * distance hold text, not numbers, even though their serverType is Decimal or Double. The
 * #0.000000 format is a DecimalFormat-style pattern, under which 31.2 would be written as
 * 31.200000.
 */
public class DistrictNewShoppingListSearchRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * Only sets the service code. Every field already has its default of 0, empty string or false
	 * from its initializer.
	 */
	public DistrictNewShoppingListSearchRequest()
	{			 
		 // DistrictNewShoppingListSearchResponse sets the same code string.
		 super.realServiceCode = "22006601";

	}
	/**
	 * 分页索引
	 */
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int pageIndex = 0;

	
	/**
	 * 关键字查询 可空
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String keyWord = "";

	
	/**
	 * 城市id
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	
	/**
	 *  所在区域纬度
	 */
	@SerializeField(format = "#0.000000", index = 3, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

	
	/**
	 *  所在区域经度
	 */
	@SerializeField(format = "#0.000000", index = 4, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";

	
	/**
	 * 查询类别1关键字查询，2附近周边
	 */
	@SerializeField(format = "", index = 5, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int searchType = 0;

	
	/**
	 * 排序，0默认排序（权重），2距离排序，3销售数量排序
	 */
	@SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sortType = 0;

	
	/**
	 * 总记录数
	 */
	@SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int resourceCount = 0;

	
	/**
	 * 距离信息
	 */
	@SerializeField(format = "", index = 8, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String distance = "";

	
	/**
	 * 不需要返回的poi_id
	 */
	@SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int exceptResourceId = 0;

	
	/**
	 * 标示位
	 */
	@SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	
	/**
	 * 扩展预留串
	 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	
	/**
	 * 标签id
	 */
	@SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int tagId = 0;

	
	/**
	 * 屏幕高度
	 */
	@SerializeField(format = "", index = 13, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int screenHeight = 0;

	
	/**
	 * 屏幕宽度
	 */
	@SerializeField(format = "", index = 14, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int screenWidth = 0;

	
	/**
	 * 手机名称，如：联想A820
	 */
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String deviceName = "";

	
	/**
	 * 是否只查看好评购物点
	 */
	@SerializeField(format = "", index = 16, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean onlyGoodShop = false;

    /**
     * Every field here is a primitive or an immutable String, so the shallow copy from super.clone
     * needs no further per-field work, unlike the response classes that hold lists.
     */
    @Override
    public DistrictNewShoppingListSearchRequest clone()
    {
       DistrictNewShoppingListSearchRequest ret = null;
       try
       {
        ret = (DistrictNewShoppingListSearchRequest) super.clone();
       }catch(Exception ex)
       {
           // Any exception, CloneNotSupportedException included, is only logged; ret then stays
           // null and is returned, so callers must check for null.
           ctrip.business.privateClass.BusinessLogUtil.d("Exception",ex);
       }
       return ret;
    }

}
