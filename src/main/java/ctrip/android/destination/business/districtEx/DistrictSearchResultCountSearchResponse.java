/*
 * Receives the answer to the fuzzy-search result-count request: one Int32 count per result
 * category, plus flag and extension fields. airportCount comes last at index 8, after flag and
 * extension. The constructor sets the same service code as DistrictSearchResultCountSearchRequest.
 * Every count starts at 0, so a count that is never filled looks the same as a real zero.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地搜索页-模糊搜索结果统计
 */
public class DistrictSearchResultCountSearchResponse extends CtripBusinessBean implements Cloneable{

    /**
     * Ties the response to its request by repeating the request's realServiceCode.
     */
    public DistrictSearchResultCountSearchResponse(){
        super.realServiceCode = "22008401";
    }

    /**
     * 目的地数量
     */
    @SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int districtCount = 0;
        
    /**
     * 景点数量
     */
    @SerializeField(format="",index=1,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int sightCount = 0;
        
    /**
     * 购物数量
     */
    @SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int shoppingCount = 0;
        
    /**
     * 娱乐数量
     */
    @SerializeField(format="",index=3,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int disportingCount = 0;
        
    /**
     * 餐馆数量
     */
    @SerializeField(format="",index=4,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int restaurantCount = 0;
        
    /**
     * 精选美食数量
     */
    @SerializeField(format="",index=5,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int fineFoodCount = 0;
        
    /**
     * 通用标识, 00000000
     */
    @SerializeField(format="",index=6,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int flag = 0;
        
    /**
     * 扩展字段
     */
    @SerializeField(format="",index=7,length=0,require=false,serverType="String",type=SerializeType.Dynamic) 
    public String extension = "";
        
    /**
     * 机场数量
     */
    @SerializeField(format="",index=8,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int airportCount = 0;
    
    /**
     * A copy made by super.clone() is enough here, because the fields are only ints and one
     * immutable String.
     */
    @Override
    public DistrictSearchResultCountSearchResponse clone(){
        // _tempClone stays null if super.clone() throws, and null is what the method returns in
        // that case.
        DistrictSearchResultCountSearchResponse _tempClone = null;
        try {
            _tempClone = (DistrictSearchResultCountSearchResponse) super.clone();
        } catch (Exception e) {
            // The failure is logged rather than rethrown, so callers see it only as a null return.
            BusinessLogUtil.d("Exception", e);
        }
        return _tempClone;
    }

}
