/*
 * Holds the full reply for an entertainment-mode detail page: destination and item identity,
 * coordinates, text sections, user state flags, scores, ticket, offer and group data. All 57
 * fields are optional and ordered by SerializeField index 0 to 56. Decimal values such as
 * commentScore, minPrice, goodCommentRate and the three sub-scores are kept as Strings with a
 * format pattern. In DecimalFormat notation "0.##" shows 12.50 as 12.5, "0.#" shows 4.0 as 4, and
 * "#0.0" shows 4 as 4.0. Eight lists and three nested models start non-null, and clone replaces
 * each of them in the copy rather than sharing the superclass copy's references.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BrightItemModel;
import ctrip.android.destination.business.districtEx.model.CommentItemCountModel;
import ctrip.android.destination.business.districtEx.model.DistrictGroupItemModel;
import ctrip.android.destination.business.districtEx.model.NearPoiCountModel;
import ctrip.android.destination.business.districtEx.model.NewSightTicketItemModel;
import ctrip.android.destination.business.districtEx.model.PreferentialDetailItemModel;
import ctrip.android.destination.business.districtEx.model.SightCommentItemModel;
import ctrip.android.destination.business.districtEx.model.SightRateItemModel;
import ctrip.android.destination.business.districtEx.model.TravelTipItemModel;
import ctrip.android.destination.business.districtEx.model.UserImpressItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 娱乐方式详情接口响应类
 * @method         DistrictDisportingDetailSearchResponse 获取娱乐方式详情页
 *
 */
public class DistrictDisportingDetailSearchResponse extends CtripBusinessBean implements Cloneable{
    /**
     * 目的地ID
     * 非必填字段
     */
    @SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int districtId = 0;

    /**
     * 目的地名称
     * 非必填字段
     */
    @SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String districtName = "";

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int rank = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="#0.0",index=3,length=8,require=false,serverType="Decimal",type=SerializeType.Decimal)
    public String commentScore = "";

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=4,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int imageTotal = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=5,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String imageCoverUrl = "";

    /**
     * 娱乐方式ID
     * 非必填字段
     */
    @SerializeField(format="",index=6,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int disportingId = 0;

    /**
     * 娱乐方式名称
     * 非必填字段
     */
    @SerializeField(format="",index=7,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String disportingName = "";

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="#0.000000",index=8,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
    public String latitude = "";

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="#0.000000",index=9,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
    public String longitude = "";

    /**
     * 简介
     * 非必填字段
     */
    @SerializeField(format="",index=10,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String summary = "";

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=11,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String address = "";

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=12,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String traffic = "";

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=13,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String shopTime = "";

    /**
     * 旅游小贴士
     * 非必填字段
     */
    @SerializeField(format="",index=14,length=0,require=false,serverType="TravelTipItem",type=SerializeType.List)
    public ArrayList<TravelTipItemModel> travelTipsList = new ArrayList<TravelTipItemModel>();

    /**
     * 特色
     * 非必填字段
     */
    @SerializeField(format="",index=15,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String feature = "";

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="0.##",index=16,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
    public String minPrice = "";

    /**
     * 是否去过
     * 非必填字段
     */
    @SerializeField(format="",index=17,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
    public boolean isBeen = false;

    /**
     * 是否想去
     * 非必填字段
     */
    @SerializeField(format="",index=18,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
    public boolean isWantGo = false;

    /**
     * 是否收藏
     * 非必填字段
     */
    @SerializeField(format="",index=19,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
    public boolean hasCollection = false;

    /**
     * 非必填字段
     */
    @SerializeField(format="",index=20,length=0,require=false,serverType="NewSightTicketItem",type=SerializeType.List)
    public ArrayList<NewSightTicketItemModel> ticketList = new ArrayList<NewSightTicketItemModel>();

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=21,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int commentCount = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=22,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int resourceCount = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="0.##",index=23,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
    public String goodCommentRate = "";

    /**
     * 评分摘要
     * 非必填字段
     */
    @SerializeField(format="",index=24,length=0,require=false,serverType="SightRateItem",type=SerializeType.NullableClass)
    public SightRateItemModel sightRatingModel = new SightRateItemModel();

    /**
     * 点评摘要
     * 非必填字段
     */
    @SerializeField(format="",index=25,length=0,require=false,serverType="SightCommentItem",type=SerializeType.List)
    public ArrayList<SightCommentItemModel> itemList = new ArrayList<SightCommentItemModel>();

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=26,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int flag = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=27,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String extension = "";

    /**
     *  是否在国内
     * 非必填字段
     */
    @SerializeField(format="",index=28,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
    public boolean isInChina = false;

    /**
     *  分享URL
     * 非必填字段
     */
    @SerializeField(format="",index=29,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String shareUrl = "";

    /**
     * 门票说明
     * 非必填字段
     */
    @SerializeField(format="",index=30,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String ticketDes = "";

    /**
     * 非必填字段
     */
    @SerializeField(format="",index=31,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
    public boolean isDiytour = false;

    /**
     * 注意事项
     * 非必填字段
     */
    @SerializeField(format="",index=32,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String specialTips = "";

    /**
     * 用户印象数量
     * 非必填字段
     */
    @SerializeField(format="",index=33,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int userImpressCount = 0;

    /**
     * 用户印象列表
     * 非必填字段
     */
    @SerializeField(format="",index=34,length=0,require=false,serverType="UserImpressItem",type=SerializeType.List)
    public ArrayList<UserImpressItemModel> userImpressList = new ArrayList<UserImpressItemModel>();

    /**
     * 景点评分
     * 非必填字段
     */
    @SerializeField(format="0.#",index=35,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
    public String sceneScore = "";

    /**
     * 趣味评分
     * 非必填字段
     */
    @SerializeField(format="0.#",index=36,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
    public String interestScore = "";

    /**
     * 性价比评分
     * 非必填字段
     */
    @SerializeField(format="0.#",index=37,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
    public String priceScore = "";

    /**
     * 点评统计
     * 非必填字段
     */
    @SerializeField(format="",index=38,length=0,require=false,serverType="CommentItemCount",type=SerializeType.NullableClass)
    public CommentItemCountModel commentItemCountModel = new CommentItemCountModel();

    /**
     * 优惠明细列表
     * 非必填字段
     */
    @SerializeField(format="",index=39,length=0,require=false,serverType="PreferentialDetailItem",type=SerializeType.List)
    public ArrayList<PreferentialDetailItemModel> preferentialList = new ArrayList<PreferentialDetailItemModel>();

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=40,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int cityId = 0;

    /**
     * 
     * 非必填字段
     */
    @SerializeField(format="",index=41,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int poiId = 0;

    /**
     *  景酒价格
     * 非必填字段
     */
    @SerializeField(format="0.##",index=42,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
    public String sightHotelPrice = "";

    /**
     * 门票摘要
     * 非必填字段
     */
    @SerializeField(format="",index=43,length=0,require=false,serverType="NewSightTicketItem",type=SerializeType.List)
    public ArrayList<NewSightTicketItemModel> ttdTicketList = new ArrayList<NewSightTicketItemModel>();

    /**
     *  关联团队游列表
     * 非必填字段
     */
    @SerializeField(format="",index=44,length=0,require=false,serverType="DistrictGroupItem",type=SerializeType.List)
    public ArrayList<DistrictGroupItemModel> groupList = new ArrayList<DistrictGroupItemModel>();

    /**
     *  认领状态
     * 非必填字段
     */
    @SerializeField(format="",index=45,length=4,require=false,serverType="Int32",type=SerializeType.Default)
    public int claimStatus = 0;

    /**
     *  请求用户状态
     * 非必填字段
     */
    @SerializeField(format="",index=46,length=4,require=false,serverType="Int32",type=SerializeType.Default)
    public int userStatus = 0;

    /**
     *  是否热门
     * 非必填字段
     */
    @SerializeField(format="",index=47,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
    public boolean isHot = false;

    /**
     * 亮点列表
     * 非必填字段
     */
    @SerializeField(format="",index=48,length=0,require=false,serverType="BrightItem",type=SerializeType.List)
    public ArrayList<BrightItemModel> brightList = new ArrayList<BrightItemModel>();

    /**
     *  导览图
     * 非必填字段
     */
    @SerializeField(format="",index=49,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String guide = "";

    /**
     *  官网
     * 非必填字段
     */
    @SerializeField(format="",index=50,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String officalWeb = "";

    /**
     *  游记数量
     * 非必填字段
     */
    @SerializeField(format="",index=51,length=10,require=false,serverType="Int32",type=SerializeType.Default)
    public int journalCount = 0;

    /**
     * 周边POI数量
     * 非必填字段
     */
    @SerializeField(format="",index=52,length=0,require=false,serverType="NearPoiCount",type=SerializeType.NullableClass)
    public NearPoiCountModel nearCountModel = new NearPoiCountModel();

    /**
     * 电话
     * 非必填字段
     */
    @SerializeField(format="",index=53,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String telephone = "";

    /**
     * 英文名
     * 非必填字段
     */
    @SerializeField(format="",index=54,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String eName = "";

    /**
     *  是否有车
     * 非必填字段
     */
    @SerializeField(format="",index=55,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
    public boolean hasCar = false;

    /**
     *  门票价格说明
     * 非必填字段
     */
    @SerializeField(format="",index=56,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String ticketPriceDes = "";

    public DistrictDisportingDetailSearchResponse()
    {
        // Shares this code with DistrictDisportingDetailSearchRequest, so both classes belong to
        // the same call.
        super.realServiceCode = "22005901";
    }

    /**
     * Builds the copy in two stages. super.clone first brings across every field, then each list
     * is swapped for the result of BusinessListUtil.cloneList and each non-null nested model for
     * its own clone. Primitive, boolean and String fields need no second stage because they are
     * values or immutable.
     */
    @Override
    public DistrictDisportingDetailSearchResponse clone()
    {
        // Stays null only when super.clone itself throws. Once it is assigned, a failure in any
        // later step still returns this object with only the earlier replacements applied.
        DistrictDisportingDetailSearchResponse _object = null;
        try
        {
            // At this point the copy still refers to the same eight lists and three nested models
            // as this object. The steps below replace those references one field at a time, in
            // declaration order.
            _object = (DistrictDisportingDetailSearchResponse)super.clone();			
            // Tips, ticket, comment, impression, offer, summary ticket, group and bright lists are
            // all handled the same way, each by its own cloneList call.
            _object.travelTipsList = (BusinessListUtil.cloneList(this.travelTipsList));
            // ticketList and ttdTicketList hold the same item type, NewSightTicketItemModel, but
            // each gets its own call, so neither field reuses the other's result.
            _object.ticketList = (BusinessListUtil.cloneList(this.ticketList));
            // The field starts non-null but is public and can be set to null. Calling clone on
            // null would throw, so in that case the copy keeps the value super.clone gave it.
            if(sightRatingModel != null)
            {
                // The nested model's own clone result is stored as returned.
                _object.sightRatingModel = (this.sightRatingModel.clone());
            }
            // itemList holds SightCommentItemModel entries, the comment summary, and is replaced
            // like the lists before it.
            _object.itemList = (BusinessListUtil.cloneList(this.itemList));
            // The impression list is copied independently of userImpressCount. The copy keeps
            // whatever count and list this object holds, even if they disagree.
            _object.userImpressList = (BusinessListUtil.cloneList(this.userImpressList));
            // Same null guard as for sightRatingModel; a null commentItemCountModel would
            // otherwise stop the copy with a NullPointerException.
            if(commentItemCountModel != null)
            {
                // Replaced only when present, through the model's own clone.
                _object.commentItemCountModel = (this.commentItemCountModel.clone());
            }
            // Offer detail items are copied after the comment statistics; a failure here returns a
            // copy whose later lists are still shared.
            _object.preferentialList = (BusinessListUtil.cloneList(this.preferentialList));
            // The ticket summary list, typed like ticketList, gets its own copy here.
            _object.ttdTicketList = (BusinessListUtil.cloneList(this.ttdTicketList));
            // Related group tour items, DistrictGroupItemModel, are copied through the same
            // helper.
            _object.groupList = (BusinessListUtil.cloneList(this.groupList));
            // brightList is the last list field, and nearCountModel follows as the final nested
            // model.
            _object.brightList = (BusinessListUtil.cloneList(this.brightList));
            // Same guard as the other two nested models; with a null nearCountModel the copy keeps
            // the value from super.clone.
            if(nearCountModel != null)
            {
                // The nearby count model is replaced by its own clone.
                _object.nearCountModel = (this.nearCountModel.clone());
            }
            
        }catch(Exception ex){
            // Logged and swallowed. The result is null if super.clone failed, or otherwise the
            // partly replaced copy.
            BusinessLogUtil.d("Exception", ex);
        }
        // Callers must allow for a null return, and for a copy whose later fields are still shared
        // after a failure.
        return _object;	
    }

}
