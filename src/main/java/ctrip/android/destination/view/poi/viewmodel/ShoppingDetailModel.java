/*
 * Detail model for a shopping POI, adding goods, environment and service scores to the shared
 * fields. toShoppingDetailModel fills a new instance from a
 * DistrictNewShoppingDetailSearchResponse and tags it PoiType.SHOPPING. getScoreInfo joins the
 * three scores into one line.
 */
package ctrip.android.destination.view.poi.viewmodel;

import ctrip.android.destination.business.districtEx.DistrictNewShoppingDetailSearchResponse;
import ctrip.android.destination.view.poi.PoiType;

public class ShoppingDetailModel extends BasePoiDetailModel{

    private static final long serialVersionUID = 1L;

    /**产品/服务 平均分*/
    public String goodsScore = "";

    /**
     * Both are strings, masked by getElemScoreInfo when shown, like goodsScore.
     */
    public String environmentScore = "";
    public String serviceScore = "";


    @Override
    public String getScoreInfo(){
        // With commentCount 0 every score shows "--", giving "商品 --  环境 --  服务 --".
        return "商品 " + getElemScoreInfo(goodsScore) + "  环境 "+ getElemScoreInfo(environmentScore) + "  服务 " + getElemScoreInfo(serviceScore);
    }


    /**
     * Copies rank and resourceCount, unlike the restaurant converter, but not the ticket, travel
     * tip or group lists, which stay empty. Lists are shared with the response rather than copied.
     * shoppingId and shoppingName become id and name.
     */
    public static ShoppingDetailModel toShoppingDetailModel(DistrictNewShoppingDetailSearchResponse response){

        ShoppingDetailModel model = new ShoppingDetailModel();
        model.districtId = response.districtId;
        model.districtName = response.districtName;
        model.rank= response.rank;
        model.commentScore = response.commentScore;
        model.imageTotal= response.imageTotal;
        model.imageCoverUrl= response.imageCoverUrl;
        model.latitude= response.latitude;
        model.longitude = response.longitude;
        model.summary= response.summary;
        model.address = response.address;
        model.traffic = response.traffic;
        model.shopTime= response.shopTime;
        model.isBeen= response.isBeen;
        model.isWantGo = response.isWantGo;
        model.hasCollection = response.hasCollection;
        model.commentCount = response.commentCount;
        model.resourceCount = response.resourceCount;
        model.goodCommentRate = response.goodCommentRate;
        model.sightRatingModel = response.sightRatingModel;
        model.itemList= response.itemList;
        model.flag = response.flag;
        model.extension = response.extension;
        model.isInChina = response.isInChina;
        model.shareUrl = response.shareUrl;
        model.specialTips = response.specialTips;
        model.userImpressCount= response.userImpressCount;
        model.userImpressList= response.userImpressList;
        model.id= response.shoppingId;
        model.name = response.shoppingName;
        model.goodsScore = response.goodsScore;
        model.environmentScore = response.environmentScore;
        model.serviceScore= response.serviceScore;
        model.joyType = PoiType.SHOPPING;
        model.rateItem = response.commentItemCountModel;
        model.cityId = response.cityId;
        model.poiId = response.poiId;
        model.preferentialList= response.preferentialList;
        model.claimStatus = response.claimStatus;
        model.userStatus = response.userStatus;

        return model;
    }
}
