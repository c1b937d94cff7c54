/*
 * Holds the filters for one page of sight results in a district: paging index, on-sale filter,
 * sort order, type and level filters, a price band, a keyword and a position. The SerializeField
 * index values run 0 to 13. districtId, index and onlyOnSale are the three fields marked require =
 * true. clone yields a shallow copy, which is enough because no field holds a mutable object.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * The class never compares lowPrice with maxPrice, so a band such as 300 to 100 is kept as set;
 * both default to 0. latitude and longitude are Strings declared as Decimal with the six-decimal
 * #0.000000 pattern.
 */
public class DistrictNewSightListSearchRequest extends CtripBusinessBean implements Cloneable{

	public DistrictNewSightListSearchRequest()
	{			 
		 // DistrictNewSightListSearchResponse sets the same code string.
		 super.realServiceCode = "22003401";

	}
	/**
	 * 目的地ID
	 */
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	
	/**
	 * 分页索引
	 */
	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int index = 0;

	
	/**
	 * (true:只返回在售，false则返回全部)
	 */
	@SerializeField(format = "", index = 2, length = 1, require = true, serverType = "Boolean", type = SerializeType.Default)
	public boolean onlyOnSale = false;

	
	/**
	 * 排序：1人气2价格从高到低3价格从低到高4离我最近
	 */
	@SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sortType = 0;

	
	/**
	 * 景点类型ID(筛选用target_info中的元素)
	 */
	@SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sightTypeId = 0;

	
	/**
	 * 景点景点等级（优秀，良好）
	 */
	@SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sightLevel = 0;

	
	/**
	 * 价格区间起点（人民币，整数）
	 */
	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int lowPrice = 0;

	
	/**
	 * 价格区间终点
	 */
	@SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int maxPrice = 0;

	
	/**
	 * 关键字搜索
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String keyword = "";

	
	/**
	 * 纬度
	 */
	@SerializeField(format = "#0.000000", index = 9, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

	
	/**
	 * 经度
	 */
	@SerializeField(format = "#0.000000", index = 10, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";

	
	/**
	 * 标识位
	 */
	@SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	
	/**
	 * 扩展串
	 */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	
	/**
	 * 不需要返回的poi_id
	 */
	@SerializeField(format = "", index = 13, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int exceptResourceId = 0;

    /**
     * The super.clone copy is enough here, since the ints, the boolean and the Strings can all be
     * shared.
     */
    @Override
    public DistrictNewSightListSearchRequest clone()
    {
       DistrictNewSightListSearchRequest ret = null;
       try
       {
        ret = (DistrictNewSightListSearchRequest) super.clone();
       }catch(Exception ex)
       {
           // A failed clone is logged and null is returned.
           ctrip.business.privateClass.BusinessLogUtil.d("Exception",ex);
       }
       return ret;
    }

}
