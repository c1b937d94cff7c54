/*
 * Carries the parameters for fetching ticket details of one sight: the required sightId, flag and
 * extension fields, the device's screen size and name, and an optional position given as latitude
 * and longitude Strings. The constructor sets its service code, and clone() returns a copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地景点详情 门票信息获取
 */
public class DistrictSightTicketDetailSearchRequest extends CtripBusinessBean implements Cloneable{

    public DistrictSightTicketDetailSearchRequest(){
        // Set for every instance, so callers only fill the fields.
        super.realServiceCode = "22006101";
    }

    /**
     * 景点id
     */
    @SerializeField(format="",index=0,length=10,require=true,serverType="Int32",type=SerializeType.Default) 
    public int sightId = 0;
        
    /**
     * 通用标识, 00000000
     */
    @SerializeField(format="",index=1,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int flag = 0;
        
    /**
     * 扩展字段
     */
    @SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic) 
    public String extension = "";
        
    /**
     * 终端屏幕高度
     */
    @SerializeField(format="",index=3,length=4,require=false,serverType="Int32",type=SerializeType.Default) 
    public int screenHeight = 0;
        
    /**
     * 终端屏幕宽度
     */
    @SerializeField(format="",index=4,length=4,require=false,serverType="Int32",type=SerializeType.Default) 
    public int screenWidth = 0;
        
    /**
     * 客户终端名称
     */
    @SerializeField(format="",index=5,length=0,require=false,serverType="String",type=SerializeType.Dynamic) 
    public String deviceName = "";
        
    /**
     * Held as a String although the server type is Decimal. The pattern #0.000000, read in
     * DecimalFormat terms, means at least one integer digit and exactly six fraction digits. For
     * example, 31.2 would appear as 31.200000.
     */
    @SerializeField(format="#0.000000",index=6,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal) 
    public String latitude = "";
        
    /**
     * Uses the same six-decimal pattern and length 12 as latitude, at the next index.
     */
    @SerializeField(format="#0.000000",index=7,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal) 
    public String longitude = "";
    
    /**
     * A copy from super.clone() is enough here, because the fields are ints and immutable Strings.
     */
    @Override
    public DistrictSightTicketDetailSearchRequest clone(){
        DistrictSightTicketDetailSearchRequest _tempClone = null;
        try {
            _tempClone = (DistrictSightTicketDetailSearchRequest) super.clone();
        } catch (Exception e) {
            // Logs the failure and returns null, so callers must check the result.
            BusinessLogUtil.d("Exception", e);
        }
        return _tempClone;
    }

}
