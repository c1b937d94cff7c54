/*
 * Holds the detail data shared by restaurant, shopping and play POI pages. Each subclass's static
 * converter fills it field by field from its server response. Strings start as "" and lists as
 * empty, so a field a converter leaves unset reads as empty rather than null; fields a converter
 * does set take whatever the response holds. Subclasses override getScoreInfo to build their score
 * line and pass each sub-score through getElemScoreInfo, which masks missing scores.
 */
package ctrip.android.destination.view.poi.viewmodel;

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
import ctrip.android.destination.view.poi.PoiType;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class BasePoiDetailModel implements Serializable,Cloneable{

    private static final long serialVersionUID = 1L;
    public int districtId = 0;
    public String districtName = "";
    public int rank = 0;
    public String commentScore = "";
    public int imageTotal = 0;
    public String imageCoverUrl = "";
    public int id = 0;
    public String name = "";
    public String latitude = "";
    public String longitude = "";
    public String summary = "";
    public String address = "";
    public String traffic = "";
    public String shopTime = "";
    public ArrayList<TravelTipItemModel> travelTipsList = new ArrayList<TravelTipItemModel>();
    public String feature = "";
    public String minPrice = "";
    public ArrayList<NewSightTicketItemModel> ticketList = new ArrayList<NewSightTicketItemModel>();
    public boolean isBeen = false;
    public boolean isWantGo= false;
    public boolean hasCollection = false;
    public int commentCount = 0;
    public int resourceCount = 0;
    public String goodCommentRate = "";
    /**
     *评分详情
     */
    public SightRateItemModel sightRatingModel = new SightRateItemModel();

    /**评论摘要*/
    public ArrayList<SightCommentItemModel> itemList = new ArrayList<SightCommentItemModel>();

    /**标记位*/
    public int flag = 0;

    /**扩展字段*/
    public String extension = "";

    /**是否是中国大陆地区*/
    public boolean isInChina = false;

    /**分享Url*/
    public String shareUrl = "";

    /**门票信息描述*/
    public String ticketDes = "";

    /**是否是目的地自由行的地点*/
    public boolean isDiytour = false;

    /***美食、娱乐提示 */
    public String specialTips = "";

    /**系统印象数目*/
    public int userImpressCount = 0;

    /**系统印象列表*/
    public ArrayList<UserImpressItemModel> userImpressList = new ArrayList<UserImpressItemModel>();

    /**优惠券列表*/
    public ArrayList<PreferentialDetailItemModel> preferentialList = new ArrayList<PreferentialDetailItemModel>();
    /** 认领状态*/
    public int claimStatus = 0;

    /** 用户状态，0为有效用户*/
    public int userStatus = 0;

    /** 门票列表*/
    public ArrayList<NewSightTicketItemModel> ttdTicketList = new ArrayList<NewSightTicketItemModel>();
    public String sightHotelPrice = "";

    /**团信息列表*/
    public ArrayList<DistrictGroupItemModel> groupList = new ArrayList<DistrictGroupItemModel>();

    /**POI视觉动态信息*/
    public ArrayList<BrightItemModel> brightList = new ArrayList<BrightItemModel>();

    /**
     * These getters read the public fields declared below, which can also be written directly.
     */
    public int getJournalCount() {
        return journalCount;
    }

    public String getOfficalWeb() {
        return officalWeb;
    }

    public String getGuide() {
        return guide;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEName() {
        return eName;
    }

    public int journalCount = 0;
    public String officalWeb = "";
    public String guide = "";
    public String telephone = "";
    public String eName = "";
    public String ticketPriceDes = "";

    /**
     * Has no default, so it stays null until a converter assigns the response's comment count
     * model.
     */
    public CommentItemCountModel rateItem;

    public int cityId;
    public int poiId;

    public NearPoiCountModel nearCountModel = new NearPoiCountModel();
    /**
     * Null until a subclass converter sets it; each shown converter sets a fixed PoiType.
     */
    public PoiType joyType;

    /** 是否有车*/
    public boolean hasCar = false;

    /**
     * The base score line is empty; each shown subclass overrides it with its own three labeled
     * scores.
     */
    public String getScoreInfo(){
        return "";
    }

    public final String getElemScoreInfo(String info){

        if (commentCount == 0){
            info = "--";
        }else{
           if (StringUtil.toDouble(info) <=0){
               info = "--";
           }
        }
        return info;
    }

    /**
     * A userStatus of 0 marks a valid user; any other value returns false.
     */
    public boolean isValidUser(){return this.userStatus == 0;}
}
