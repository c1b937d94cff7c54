/*
 * Carries the parameters of a destination shopping-guide search: the district, the page to fetch,
 * and the flag and extension fields. It shares its service code with
 * DistrictShoppingGuideSearchResponse, which returns the guide content and the goods for that
 * page.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地购物指南搜索接口
 */
public class DistrictShoppingGuideSearchRequest extends CtripBusinessBean implements Cloneable{

    public DistrictShoppingGuideSearchRequest(){
        // The same code is set in DistrictShoppingGuideSearchResponse.
        super.realServiceCode = "22012901";
    }

    /**
     * districtId 城市id
     */
    @SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int districtId = 0;
        
    /**
     * pageIndex 页码
     */
    @SerializeField(format="",index=1,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int pageIndex = 0;
        
    /**
     * 通用标识, 00000000
     */
    @SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int flag = 0;
        
    /**
     * 扩展字段
     */
    @SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic) 
    public String extension = "";
    
    /**
     * The copy from super.clone() needs no deeper copying, because the fields are ints and an
     * immutable String.
     */
    @Override
    public DistrictShoppingGuideSearchRequest clone(){
        DistrictShoppingGuideSearchRequest _tempClone = null;
        try {
            _tempClone = (DistrictShoppingGuideSearchRequest) super.clone();
        } catch (Exception e) {
            // Logs the exception and falls through to return null.
            BusinessLogUtil.d("Exception", e);
        }
        return _tempClone;
    }

}
