/*
 * Detail model for a restaurant POI, adding cuisine, currency, dishes, price and taste, service
 * and environment scores to the shared fields. toRestaurantDetailModel fills a new instance from a
 * DistrictRestaurantDetailSearchResponse and tags it PoiType.RESTAURANT. getScoreInfo builds the
 * score line from taste, environment and service.
 */
package ctrip.android.destination.view.poi.viewmodel;

import ctrip.android.destination.business.districtEx.DistrictRestaurantDetailSearchResponse;
import ctrip.android.destination.view.poi.PoiType;

public class RestaurantDetailModel extends BasePoiDetailModel{

    private static final long serialVersionUID = 1L;

    /** 餐馆支持的菜系类型**/
    public String cookingStyles = "";
    /** 餐馆价格货币种类**/
    public String currency = "";
    /** 餐馆的特色菜**/
    public String recommendFood = "";
    /** 餐馆电话**/
    public String telephone = "";
    /** 餐馆人均消费**/
    public String price = "";
    /**口味评分*/
    public String taste = "";

    /**服务评分*/
    public String service = "";

    /**环境评分*/
    public String environment = "";

    /**推荐菜*/
    public String recommend = "";

    @Override
    public String getScoreInfo(){
        // The order is taste, environment, service, each masked by getElemScoreInfo; commentCount
        // 3 with "4", "3.5" and "-1" gives "口味 4  环境 3.5  服务 --".
        return "口味 " + getElemScoreInfo(taste) + "  环境 "+ getElemScoreInfo(environment) + "  服务 " + getElemScoreInfo(service);
    }



    /**
     * Fields not copied, such as rank, resourceCount, travelTipsList and ticketList, keep the base
     * defaults. Lists are shared with the response, not copied.
     */
    public static RestaurantDetailModel toRestaurantDetailModel(DistrictRestaurantDetailSearchResponse response){

        RestaurantDetailModel model = new RestaurantDetailModel();
        model.districtId = response.districtId;
        model.districtName = response.districtName;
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
        model.id= response.restaurantId;
        model.name = response.restaurantName;
        model.cookingStyles = response.cookingStyles;
        model.currency = response.currency;
        model.recommendFood = response.recommendFood;
        // Assigns this class's own telephone field, not the inherited one that getTelephone()
        // reads.
        model.telephone= response.telephone;
        model.price = response.price;
        model.taste = response.taste;
        model.service= response.service;
        model.environment = response.environment;
        model.summary= response.summary;
        model.recommend= response.recommend;
        model.preferentialList= response.preferentialList;
        model.groupList = response.groupList;
        model.joyType = PoiType.RESTAURANT;
        model.rateItem = response.commentItemCountModel;
        model.cityId = response.cityId;
        model.poiId = response.poiId;
        model.claimStatus = response.claimStatus;
        model.userStatus = response.userStatus;

        return model;
    }
}
