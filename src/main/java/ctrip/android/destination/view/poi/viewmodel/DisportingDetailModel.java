/*
 * Detail model for a play POI, adding scenery, fun and value scores to the shared fields. The
 * static converter copies a DistrictDisportingDetailSearchResponse into a new instance and marks
 * it PoiType.FUNNY. getScoreInfo turns the three scores into one display line.
 */
package ctrip.android.destination.view.poi.viewmodel;

import ctrip.android.destination.business.districtEx.DistrictDisportingDetailSearchResponse;
import ctrip.android.destination.view.poi.PoiType;

public class DisportingDetailModel extends BasePoiDetailModel{

    private static final long serialVersionUID = 1L;

    /**
     * Kept as strings; getScoreInfo passes each through getElemScoreInfo rather than parsing them
     * here.
     */
    public String sceneScore = "";
    public String interestScore = "";
    public String priceScore = "";

    @Override
    public String getScoreInfo(){
        // With commentCount 5 and scores "4.5", "0" and "3" this yields "景色 4.5  趣味 --  性价比 3";
        // with commentCount 0 all three show "--".
        return "景色 " + getElemScoreInfo(sceneScore) + "  趣味 " + getElemScoreInfo(interestScore) + "  性价比 " + getElemScoreInfo(priceScore);
    }

    /**
     * Copies fields one by one. Lists and nested models are assigned by reference, so the model
     * and the response share them. The response's disportingId and disportingName become id and
     * name.
     */
    public static DisportingDetailModel toDisportingDetailModel(DistrictDisportingDetailSearchResponse response){

        DisportingDetailModel model = new DisportingDetailModel();

        model.districtId = response.districtId;
        model.districtName = response.districtName;
        model.rank= response.rank;
        model.commentScore = response.commentScore;
        model.imageTotal = response.imageTotal;
        model.imageCoverUrl = response.imageCoverUrl;
        model.latitude = response.latitude;
        model.longitude = response.longitude;
        model.summary = response.summary;
        model.address = response.address;
        model.traffic= response.traffic;
        model.shopTime= response.shopTime;
        model.isBeen= response.isBeen;
        model.isWantGo= response.isWantGo;
        model.hasCollection = response.hasCollection;
        model.commentCount= response.commentCount;
        model.resourceCount = response.resourceCount;
        model.goodCommentRate = response.goodCommentRate;
        model.sightRatingModel = response.sightRatingModel;
        model.itemList = response.itemList;
        model.flag= response.flag;
        model.extension = response.extension;
        model.isInChina= response.isInChina;
        model.shareUrl= response.shareUrl;
        model.specialTips= response.specialTips;
        model.userImpressCount = response.userImpressCount;
        model.userImpressList = response.userImpressList;
        model.travelTipsList = response.travelTipsList;
        model.feature = response.feature;
        model.minPrice = response.minPrice;
        model.ticketList = response.ticketList;
        model.ticketDes= response.ticketDes;
        model.isDiytour = response.isDiytour;
        model.id = response.disportingId;
        model.name = response.disportingName;
        model.sceneScore = response.sceneScore;
        model.interestScore = response.interestScore;
        model.priceScore = response.priceScore;
        // A fixed type for every model from this converter, whatever the response holds.
        model.joyType = PoiType.FUNNY;
        model.rateItem = response.commentItemCountModel;
        model.preferentialList= response.preferentialList;
        model.cityId = response.cityId;
        model.poiId = response.poiId;
        model.claimStatus = response.claimStatus;
        model.userStatus = response.userStatus;
        model.ttdTicketList = response.ttdTicketList;
        model.groupList = response.groupList;
        model.brightList = response.brightList;
        model.journalCount = response.journalCount;
        model.officalWeb = response.officalWeb;
        model.guide = response.guide;
        model.telephone = response.telephone;
        model.eName = response.eName;
        model.ticketPriceDes = response.ticketPriceDes;
        model.nearCountModel = response.nearCountModel;
        // hasCar and nearCountModel are copied here but not by the restaurant or shopping
        // converters, which leave them at their defaults.
        model.hasCar = response.hasCar;

        return model;
    }
}
