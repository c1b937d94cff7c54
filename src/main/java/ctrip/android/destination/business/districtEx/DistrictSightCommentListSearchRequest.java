/*
 * Asks for one page of comments on a sight, identified by resouceId and resourceType and selected
 * by pageIndex. Optional fields add a star filter, a client auth value, a global POI id and a
 * sort/paging type. It shares its service code with DistrictSightCommentListSearchResponse. Only
 * the first three fields are marked require=true, so callers must fill those before sending.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地景点详情 点评列表
 */
public class DistrictSightCommentListSearchRequest extends CtripBusinessBean implements Cloneable{

    public DistrictSightCommentListSearchRequest(){
        // Matches the code set in DistrictSightCommentListSearchResponse.
        super.realServiceCode = "22006901";
    }

    /**
     * The field name is spelled resouceId and must be kept that way, since callers use it as
     * written. Its length is 10, as for the other ids.
     */
    @SerializeField(format="",index=0,length=10,require=true,serverType="Int32",type=SerializeType.Default) 
    public int resouceId = 0;
        
    /**
     * Required like resouceId, but declared with length 4 instead of 10.
     */
    @SerializeField(format="",index=1,length=4,require=true,serverType="Int32",type=SerializeType.Default) 
    public int resourceType = 0;
        
    /**
     * Required, with length 4. It stays 0 unless the caller sets a page.
     */
    @SerializeField(format="",index=2,length=4,require=true,serverType="Int32",type=SerializeType.Default) 
    public int pageIndex = 0;
        
    /**
     * 通用标识, 00000000
     */
    @SerializeField(format="",index=3,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int flag = 0;
        
    /**
     * 扩展字段
     */
    @SerializeField(format="",index=4,length=0,require=false,serverType="String",type=SerializeType.Dynamic) 
    public String extension = "";
        
    /**
     * Optional Int32 with length 4. It is left at 0 unless a caller sets it.
     */
    @SerializeField(format="",index=5,length=4,require=false,serverType="Int32",type=SerializeType.Default) 
    public int starType = 0;
        
    /**
     * 客户身份校验值
     */
    @SerializeField(format="",index=6,length=0,require=false,serverType="String",type=SerializeType.Dynamic) 
    public String clientAuth = "";
        
    /**
     * (t_poi_dbrouter)globle_id 目前非必传递
     */
    @SerializeField(format="",index=7,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int globlePoiId = 0;
        
    /**
     * 分页类型, 1：所有，2：有图
     */
    @SerializeField(format="",index=8,length=4,require=false,serverType="Int32",type=SerializeType.Default) 
    public int sortType = 0;
    
    /**
     * A copy from super.clone() is enough, because the fields are ints and immutable Strings.
     */
    @Override
    public DistrictSightCommentListSearchRequest clone(){
        DistrictSightCommentListSearchRequest _tempClone = null;
        try {
            _tempClone = (DistrictSightCommentListSearchRequest) super.clone();
        } catch (Exception e) {
            // The exception is logged, and null is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return _tempClone;
    }

}
