/*
 * Carries one page of entertainment-mode list results: totalCount, the items in foodList, the
 * optional flag and extension pair, and distance as a String with serverType Double. Its service
 * code matches DistrictDisportingListSearchRequest. clone replaces foodList with the result of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DisportingItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 娱乐方式列表接口响应类
 * @method         DistrictDisportingListSearchResponse 获取娱乐方式列表页
 *
 */
public class DistrictDisportingListSearchResponse extends CtripBusinessBean implements Cloneable{
    /**
     * 总数量
     * 非必填字段
     */
    @SerializeField(format="",index=0,length=4,require=false,serverType="Int32",type=SerializeType.Default)
    public int totalCount = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=1,length=0,require=false,serverType="DisportingItem",type=SerializeType.List)
    public ArrayList<DisportingItemModel> foodList = new ArrayList<DisportingItemModel>();

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int flag = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String extension = "";

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=4,length=12,require=false,serverType="Double",type=SerializeType.Default)
    public String distance = "";

    public DistrictDisportingListSearchResponse()
    {
        // Same code as DistrictDisportingListSearchRequest, pairing reply and request.
        super.realServiceCode = "22006001";
    }

    @Override
    public DistrictDisportingListSearchResponse clone()
    {
        DistrictDisportingListSearchResponse _object = null;
        try
        {
            _object = (DistrictDisportingListSearchResponse)super.clone();			
            // foodList is the only field that is not a primitive or String, so it is the only one
            // replaced after super.clone.
            _object.foodList = (BusinessListUtil.cloneList(this.foodList));
            
        }catch(Exception ex){
            // Logged only. The result is null if super.clone failed, or otherwise the copy as it
            // stands.
            BusinessLogUtil.d("Exception", ex);
        }
        return _object;	
    }

}
