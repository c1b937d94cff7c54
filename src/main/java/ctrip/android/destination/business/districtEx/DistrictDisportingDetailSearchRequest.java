/*
 * Describes the request for one entertainment-mode detail page. disportingId at index 0 is the
 * only required field. It is followed by the optional flag and extension pair, screen height and
 * width, device name, and a latitude and longitude pair. The coordinates are Strings typed Decimal
 * with format "#0.000000", which in DecimalFormat notation gives six decimal places and at least
 * one integer digit, so 31.2 would read 31.200000. Its service code matches
 * DistrictDisportingDetailSearchResponse.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 娱乐方式详情接口请求类
 * @method         DistrictDisportingDetailSearchRequest 获取娱乐方式详情页
 *
 */
public class DistrictDisportingDetailSearchRequest extends CtripBusinessBean implements Cloneable{
    /**
     * 娱乐方式ID
     * 必填字段
     */
    @SerializeField(format="",index=0,length=10,require=true,serverType="Int32",type=SerializeType.Default)
    public int disportingId = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=1,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int flag = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String extension = "";

    /**
     * screen_height
     * 非必填字段
     */
    @SerializeField(format="",index=3,length=4,require=false,serverType="Int32",type=SerializeType.Default)
    public int screenHeight = 0;

    /**
     * screen_width
     * 非必填字段
     */
    @SerializeField(format="",index=4,length=4,require=false,serverType="Int32",type=SerializeType.Default)
    public int screenWidth = 0;

    /**
     * 设备名称
     * 非必填字段
     */
    @SerializeField(format="",index=5,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String deviceName = "";

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="#0.000000",index=6,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
    public String latitude = "";

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="#0.000000",index=7,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
    public String longitude = "";

    public DistrictDisportingDetailSearchRequest()
    {
        // Same code as DistrictDisportingDetailSearchResponse, the reply class for this call.
        super.realServiceCode = "22005901";
    }

    @Override
    public DistrictDisportingDetailSearchRequest clone()
    {
        DistrictDisportingDetailSearchRequest _object = null;
        try
        {
            // The coordinate and device Strings are immutable, so the copy and the original can
            // share them without one affecting the other.
            _object = (DistrictDisportingDetailSearchRequest)super.clone();			
            
        }catch(Exception ex){
            // Failures are only logged, and the method returns null.
            BusinessLogUtil.d("Exception", ex);
        }
        return _object;	
    }

}
