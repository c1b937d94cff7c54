/*
 * Lists the inputs for a paged entertainment-mode list search. pageIndex and searchType are the
 * only required fields. The optional fields are a keyword, destination, coordinates, sort order,
 * resource count, distance, an excluded resource, price bounds, theme, level, screen and device
 * data, and boolean filters for on-sale, online payment, same-day entry, good items, group tours
 * and sight-hotel products. An untouched instance carries every boolean filter as false, every int
 * as 0 and every String as empty. distance is a String with serverType Double and no format, while
 * latitude and longitude use Decimal with "#0.000000", for example 121.5 as 121.500000.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 娱乐方式列表接口请求类
 * @method         DistrictDisportingListSearchRequest 获取娱乐方式列表页
 *
 */
public class DistrictDisportingListSearchRequest extends CtripBusinessBean implements Cloneable{
    /**
     * 
     * 必填字段
     */
    @SerializeField(format="",index=0,length=4,require=true,serverType="Int32",type=SerializeType.Default)
    public int pageIndex = 0;

    /**
     * 关键字
     * 非必填字段
     */
    @SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String keyWord = "";

    /**
     * 目的地ID
     * 非必填字段
     */
    @SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int districtId = 0;

    /**
     * 纬度
     * 非必填字段
     */
    @SerializeField(format="#0.000000",index=3,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
    public String latitude = "";

    /**
     * 经度
     * 非必填字段
     */
    @SerializeField(format="#0.000000",index=4,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
    public String longitude = "";

    /**
     * 搜索类型
     * 必填字段
     */
    @SerializeField(format="",index=5,length=4,require=true,serverType="Int32",type=SerializeType.Default)
    public int searchType = 0;

    /**
     * 排序方式
     * 非必填字段
     */
    @SerializeField(format="",index=6,length=4,require=false,serverType="Int32",type=SerializeType.Default)
    public int sortType = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=7,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int resourceCount = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=8,length=12,require=false,serverType="Double",type=SerializeType.Default)
    public String distance = "";

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=9,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int exceptResourceId = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=10,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int flag = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=11,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String extension = "";

    /**
     * 仅看在售
     * 非必填字段
     */
    @SerializeField(format="",index=12,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
    public boolean onlyOnSale = false;

    /**
     * 可在线支付
     * 非必填字段
     */
    @SerializeField(format="",index=13,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
    public boolean canOnlinePayment = false;

    /**
     * 价格下限
     * 非必填字段
     */
    @SerializeField(format="",index=14,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int lowPrice = 0;

    /**
     * 价格上限
     * 非必填字段
     */
    @SerializeField(format="",index=15,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int maxPrice = 0;

    /**
     * 可当日入园
     * 非必填字段
     */
    @SerializeField(format="",index=16,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
    public boolean canTodayEnter = false;

    /**
     * 主题ID
     * 非必填字段
     */
    @SerializeField(format="",index=17,length=4,require=false,serverType="Int32",type=SerializeType.Default)
    public int themeId = 0;

    /**
     * 等级
     * 非必填字段
     */
    @SerializeField(format="",index=18,length=4,require=false,serverType="Int32",type=SerializeType.Default)
    public int level = 0;

    /**
     * screen_height
     * 非必填字段
     */
    @SerializeField(format="",index=19,length=4,require=false,serverType="Int32",type=SerializeType.Default)
    public int screenHeight = 0;

    /**
     * screen_width
     * 非必填字段
     */
    @SerializeField(format="",index=20,length=4,require=false,serverType="Int32",type=SerializeType.Default)
    public int screenWidth = 0;

    /**
     * 设备名称
     * 非必填字段
     */
    @SerializeField(format="",index=21,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String deviceName = "";

    /**
     * 仅看优质娱乐方式
     * 非必填字段
     */
    @SerializeField(format="",index=22,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
    public boolean onlyGoodDisporting = false;

    /**
     * 是否仅看跟团游
     * 非必填字段
     */
    @SerializeField(format="",index=23,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
    public boolean onlyGroup = false;

    /**
     * 是否仅看景酒产品
     * 非必填字段
     */
    @SerializeField(format="",index=24,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
    public boolean onlySightHotel = false;

    public DistrictDisportingListSearchRequest()
    {
        // Same service code as DistrictDisportingListSearchResponse, which carries the reply to
        // this request.
        super.realServiceCode = "22006001";
    }

    /**
     * Returns a field-for-field copy. With only primitives and Strings in this class, there is
     * nothing nested to copy further, so a filled-in request can be reused with, for example, only
     * pageIndex moved from 1 to 2.
     */
    @Override
    public DistrictDisportingListSearchRequest clone()
    {
        // Stays null unless super.clone succeeds, so a failed copy is returned as null.
        DistrictDisportingListSearchRequest _object = null;
        try
        {
            // Changing lowPrice, maxPrice, sortType or any boolean filter on the copy leaves the
            // original untouched, because every field is a value or an immutable String.
            _object = (DistrictDisportingListSearchRequest)super.clone();			
            
        }catch(Exception ex){
            // The exception is only logged and not passed on.
            BusinessLogUtil.d("Exception", ex);
        }
        // Null when the copy failed, so any caller reusing a request this way needs to check
        // before setting fields.
        return _object;	
    }

}
