/*
 * Receives one page of sight comments together with summary data. That data covers the total
 * count, overall score, good-comment rate, average price, the count of comments with images, and
 * three nested models for sub-scores, tour rating and per-type comment counts. myCommentList holds
 * the caller's own comments apart from itemList. The decimal values arrive as formatted Strings,
 * for example goodCommentRate under pattern 0.#. clone() copies both lists and, where present,
 * each nested model, so a copy can be changed without touching the original.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.CommentItemCountModel;
import ctrip.android.destination.business.districtEx.model.SightCommentItemModel;
import ctrip.android.destination.business.districtEx.model.SightRateItemModel;
import ctrip.android.destination.business.districtEx.model.SubScoreItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 目的地景点详情 点评列表
 */
public class DistrictSightCommentListSearchResponse extends CtripBusinessBean implements Cloneable{

    /**
     * Uses the same service code as DistrictSightCommentListSearchRequest.
     */
    public DistrictSightCommentListSearchResponse(){
        super.realServiceCode = "22006901";
    }

    /**
     * A plain Int32 at index 0 that starts at 0. It is separate from itemList, which holds only
     * the comments delivered in this response.
     */
    @SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int totalCount = 0;
        
    /**
     * 点评列表
     */
    @SerializeField(format="",index=1,length=0,require=false,serverType="SightCommentItem",type=SerializeType.List) 
    public ArrayList<SightCommentItemModel> itemList = new ArrayList<SightCommentItemModel>();
        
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
     * 综合点评评分
     */
    @SerializeField(format="#0.0",index=4,length=8,require=false,serverType="Decimal",type=SerializeType.Decimal) 
    public String commentScore = "";
        
    /**
     * 好评率 eg:88.5
     */
    @SerializeField(format="0.#",index=5,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal) 
    public String goodCommentRate = "";
        
    /**
     * 子评分模型
     */
    @SerializeField(format="",index=6,length=0,require=false,serverType="SubScoreItem",type=SerializeType.NullableClass) 
    public SubScoreItemModel subScoreModel = new SubScoreItemModel();
        
    /**
     * 游览点评模型
     */
    @SerializeField(format="",index=7,length=0,require=false,serverType="SightRateItem",type=SerializeType.NullableClass) 
    public SightRateItemModel rateItemModel = new SightRateItemModel();
        
    /**
     * 点评类型数目模型
     */
    @SerializeField(format="",index=8,length=0,require=false,serverType="CommentItemCount",type=SerializeType.NullableClass) 
    public CommentItemCountModel commentItemCountModel = new CommentItemCountModel();
        
    /**
     * 点评资源名称
     */
    @SerializeField(format="",index=9,length=0,require=false,serverType="String",type=SerializeType.Dynamic) 
    public String resourceName = "";
        
    /**
     * 平均花费
     */
    @SerializeField(format="0.#",index=10,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal) 
    public String averagePrice = "";
        
    /**
     * 我自己的点评信息
     */
    @SerializeField(format="",index=11,length=0,require=false,serverType="SightCommentItem",type=SerializeType.List) 
    public ArrayList<SightCommentItemModel> myCommentList = new ArrayList<SightCommentItemModel>();
        
    /**
     * 有图点评数量
     */
    @SerializeField(format="",index=12,length=10,require=false,serverType="Int32",type=SerializeType.Default) 
    public int hasImageCommentCount = 0;
    
    /**
     * The copy from super.clone() begins by sharing every reference field with the original. The
     * steps below replace the lists and nested models one by one.
     */
    @Override
    public DistrictSightCommentListSearchResponse clone(){
        DistrictSightCommentListSearchResponse _tempClone = null;
        try {
            _tempClone = (DistrictSightCommentListSearchResponse) super.clone();
            
            // Replaces the shared itemList reference with the result of
            // BusinessListUtil.cloneList.
            _tempClone.itemList = BusinessListUtil.cloneList(itemList);
            
            // The three nested model fields are typed NullableClass and are public, so each can be
            // null. When one is null, the clone keeps the null it got from super.clone().
            if(subScoreModel != null){
                _tempClone.subScoreModel = subScoreModel.clone();
            }
            
            // Cloned only when present, for the same reason as subScoreModel.
            if(rateItemModel != null){
                _tempClone.rateItemModel = rateItemModel.clone();
            }
            
            // Same null guard as the two models above.
            if(commentItemCountModel != null){
                _tempClone.commentItemCountModel = commentItemCountModel.clone();
            }
            
            // Replaced like itemList, so the caller's own comments are not shared with the
            // original.
            _tempClone.myCommentList = BusinessListUtil.cloneList(myCommentList);
            
        } catch (Exception e) {
            // If a later step throws after super.clone() succeeded, the partly copied _tempClone
            // is returned rather than null. Some of its fields may then still point at the
            // original's objects.
            BusinessLogUtil.d("Exception", e);
        }
        return _tempClone;
    }

}
