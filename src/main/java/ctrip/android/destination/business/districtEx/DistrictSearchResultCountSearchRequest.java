/*
 * Holds the parameters of a fuzzy-search result-count request for the destination search page as
 * public fields, each tagged with a SerializeField annotation that gives its index, server type,
 * length and format. The constructor stamps the same service code that
 * DistrictSearchResultCountSearchResponse sets, which pairs the two beans. Callers fill the fields
 * they need, and clone() gives them a copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地搜索页-模糊搜索结果统计
 */
public class DistrictSearchResultCountSearchRequest extends CtripBusinessBean implements Cloneable{

    /**
     * Every instance gets realServiceCode here, so callers never set it themselves before sending.
     */
    public DistrictSearchResultCountSearchRequest(){
        super.realServiceCode = "22008401";
    }

    /**
     * 0 - 港澳台以及国外目的地传值，国内城市传0
     */
    @SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int districtId = 0;
        
    /**
     * 关键字
     */
    @SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic) 
    public String keyWord = "";
        
    /**
     * 坐标lat
     */
    @SerializeField(format="#0.000000",index=2,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal) 
    public String latitude = "";
        
    /**
     * 坐标lon
     */
    @SerializeField(format="#0.000000",index=3,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal) 
    public String longitude = "";
        
    /**
     * 距离
     */
    @SerializeField(format="",index=4,length=12,require=false,serverType="Double",type=SerializeType.Default) 
    public String distance = "";
        
    /**
     * 通用标识, 00000000
     */
    @SerializeField(format="",index=5,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int flag = 0;
        
    /**
     * 扩展字段
     */
    @SerializeField(format="",index=6,length=0,require=false,serverType="String",type=SerializeType.Dynamic) 
    public String extension = "";
    
    /**
     * Copies the request with super.clone(). Every field here is an int or a String, and Strings
     * are immutable, so the original and the copy can share them without harm.
     */
    @Override
    public DistrictSearchResultCountSearchRequest clone(){
        DistrictSearchResultCountSearchRequest _tempClone = null;
        try {
            _tempClone = (DistrictSearchResultCountSearchRequest) super.clone();
        } catch (Exception e) {
            // Any exception is only logged. The method then returns null, so callers must check
            // the result before using it.
            BusinessLogUtil.d("Exception", e);
        }
        return _tempClone;
    }

}
