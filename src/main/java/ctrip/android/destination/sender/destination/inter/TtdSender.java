/*
 * Declares one call per remote query or action of the destination pages; each call returns a
 * SenderResultModel and carries no logic of its own. A method names its request class either once,
 * through RequestClassBinding on the method, or through the requestClass of a RequestFieldBinding
 * on each bound parameter. Every bound parameter gives its request field as a fieldName string.
 * Three methods take a DataEvent, placed first or last; the other methods take a ResponseCallback
 * typed by the response class as their first parameter. DestinationSender pairs this interface
 * with a SenderTransport, and what is built and sent from the bindings depends on that handler and
 * the factory.
 */
package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.business.districtEx.GetDistrictByCityRequest;
import ctrip.android.destination.business.districtEx.GetDistrictByCityResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.PoiInfoFetchRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.PoiInfoFetchResponse;
import ctrip.android.destination.business.district.DistrictImageListSearchRequest;
import ctrip.android.destination.business.district.DistrictImageListSearchResponse;
import ctrip.android.destination.business.district.DistrictSearchTypeSearchRequest;
import ctrip.android.destination.business.district.DistrictSearchTypeSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictAirportListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictAirportListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictByNameSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictByNameSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictDisportingDetailSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictDisportingDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictDisportingListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictDisportingListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictFineFoodDetailSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictFineFoodDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictFineFoodListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictFineFoodListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictHasCarSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictHasCarSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictImpressListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictImpressListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictNewShoppingDetailSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictNewShoppingDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictNewShoppingListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictNewShoppingListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictNewSightListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictNewSightListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictPoiSearchForMapRequest;
import ctrip.android.destination.business.districtEx.DistrictPoiSearchForMapResponse;
import ctrip.android.destination.business.districtEx.DistrictRestaurantDetailSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictRestaurantDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictRestaurantListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictRestaurantListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictScheduleAddRequest;
import ctrip.android.destination.business.districtEx.DistrictScheduleAddResponse;
import ctrip.android.destination.business.districtEx.DistrictSearchResultCountSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictSearchResultCountSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictSightCommentListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictSightCommentListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictSightTicketDetailSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictSightTicketDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictSightTicketListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictSightTicketListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictSuggestSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictSuggestSearchResponse;
import ctrip.android.destination.sender.destination.annotation.RequestFieldBinding;
import ctrip.android.destination.sender.destination.annotation.RequestClassBinding;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.sender.SenderResultModel;

/**
 * Each binding records the fieldName string, not the Java parameter name, and the two can differ.
 * In the disporting and sight-ticket list queries, sortType goes to "searchType" and sortRule to
 * "sortType". In the comment lists, pageSize goes to "pageIndex" and isTravel to "flag". Two names
 * are overloaded. The comment-list queries differ in count: eight values with starType and
 * sortType, six without. The two map searches differ in their first parameter: a ResponseCallback
 * for the business.districtEx request, or a DataEvent for the repository.remote.old request, which
 * adds the district and the user position.
 */
public interface TtdSender {

    /**
     * 查询是否有车
     *
     * @param callback         回调
     * @param historyLatitudeB 纬度1
     * @param historyLngB      经度1
     * @param historyLonLat    地址
     * @param currentLatitude  纬度2
     * @param currentLongitude 经度2
     * @param requestType      扩展信息
     **/
    @RequestClassBinding(requestClass = DistrictHasCarSearchRequest.class)
    SenderResultModel sendDDistrictHasCarSearcht(ResponseCallback<DistrictHasCarSearchResponse> callback,
                                                 @RequestFieldBinding(fieldName = "uLatitude") String historyLatitudeB,
                                                 @RequestFieldBinding(fieldName = "uLongitude") String historyLngB,
                                                 @RequestFieldBinding(fieldName = "addresss") String historyLonLat,
                                                 @RequestFieldBinding(fieldName = "pLatitude") String currentLatitude,
                                                 @RequestFieldBinding(fieldName = "pLongitude") String currentLongitude,

                                                 @RequestFieldBinding(fieldName = "extension") String requestType);


    /**
     * With the request class named once on the method, each parameter carries only a fieldName.
     * Here three ints fill "resouceId", "resourceType" and "pageIndex" of
     * DistrictImpressListSearchRequest. The first field uses the same spelling as in the
     * comment-list queries below but differs from "resourceId" in the schedule query, so a field
     * name cannot be assumed from a neighbouring method. All three values are ints, so swapping
     * two arguments still compiles and fills the wrong field.
     */
    @RequestClassBinding(requestClass = DistrictImpressListSearchRequest.class)
    SenderResultModel sendDistrictImpressListSearch(ResponseCallback<DistrictImpressListSearchResponse> callback,
                                                    @RequestFieldBinding(fieldName = "resouceId") int resouceId,
                                                    @RequestFieldBinding(fieldName = "resourceType") int resourceType,
                                                    @RequestFieldBinding(fieldName = "pageIndex") int pageIndex);

    /**
     * 餐厅列表
     *
     * @param callback
     * @param pageIndex          页码
     * @param keyWord            关键字
     * @param districtId         区域id
     * @param exceptResouceId    排除的资源Id
     * @param latitude           纬度
     * @param longitude          经度
     * @param cuisineId          菜系Id
     * @param sceneId            场景Id
     * @param searchType         搜索排序
     * @param sortType           搜索结果排序
     * @param resouceCount       资源数
     * @param distance           推荐窗口距离中心的距离
     * @param onlyGroup          是否只查询团购
     * @param onlyGoodRestaurant 是否只查询好评餐厅
     * @return SenderResultModel
     */
    SenderResultModel sendDistrictRestaurantListSearchRequest(
            ResponseCallback<DistrictRestaurantListSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictRestaurantListSearchRequest.class, fieldName = "pageIndex") int pageIndex,
            @RequestFieldBinding(requestClass = DistrictRestaurantListSearchRequest.class, fieldName = "keyWord") String keyWord,
            @RequestFieldBinding(requestClass = DistrictRestaurantListSearchRequest.class, fieldName = "districtId") int districtId,
            @RequestFieldBinding(requestClass = DistrictRestaurantListSearchRequest.class, fieldName = "exceptResourceId") int exceptResouceId,
            @RequestFieldBinding(requestClass = DistrictRestaurantListSearchRequest.class, fieldName = "latitude") String latitude,
            @RequestFieldBinding(requestClass = DistrictRestaurantListSearchRequest.class, fieldName = "longitude") String longitude,
            @RequestFieldBinding(requestClass = DistrictRestaurantListSearchRequest.class, fieldName = "cuisineId") int cuisineId,
            @RequestFieldBinding(requestClass = DistrictRestaurantListSearchRequest.class, fieldName = "sceneId") int sceneId,
            @RequestFieldBinding(requestClass = DistrictRestaurantListSearchRequest.class, fieldName = "searchType") int searchType,
            @RequestFieldBinding(requestClass = DistrictRestaurantListSearchRequest.class, fieldName = "sortType") int sortType,
            @RequestFieldBinding(requestClass = DistrictRestaurantListSearchRequest.class, fieldName = "resourceCount") int resouceCount,
            @RequestFieldBinding(requestClass = DistrictRestaurantListSearchRequest.class, fieldName = "distance") String distance,
            @RequestFieldBinding(requestClass = DistrictRestaurantListSearchRequest.class, fieldName = "onlyGroup") boolean onlyGroup,
            @RequestFieldBinding(requestClass = DistrictRestaurantListSearchRequest.class, fieldName = "onlyGoodRestaurant") boolean onlyGoodRestaurant
    );

    /**
     * 得到餐厅的详情
     *
     * @param callback     回调
     * @param restaurantId 餐厅Id
     * @param uLatitude    用户纬度
     * @param uLongtitude  用户经度
     * @return SenderResultModel
     */
    SenderResultModel sendDistrictRestaurantDetailSearchRequest(
            ResponseCallback<DistrictRestaurantDetailSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictRestaurantDetailSearchRequest.class, fieldName = "restaurantId") int restaurantId,
            @RequestFieldBinding(requestClass = DistrictRestaurantDetailSearchRequest.class, fieldName = "latitude") String uLatitude,
            @RequestFieldBinding(requestClass = DistrictRestaurantDetailSearchRequest.class, fieldName = "longitude") String uLongtitude

    );

    /**
     * Fine-food list query with seven bound values, each going to the field of the same name in
     * DistrictFineFoodListSearchRequest. Unlike the restaurant and new-shopping lists, it has no
     * exceptResourceId, resourceCount, distance or boolean filters, so callers cannot set those
     * through this method. Coordinates pass as strings, while paging, district and sort codes pass
     * as ints. searchType and sortType are separate int fields, so swapping those two arguments
     * still compiles and silently changes the request.
     */
    SenderResultModel sendDistrictFineFoodListSearchRequest(
            ResponseCallback<DistrictFineFoodListSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictFineFoodListSearchRequest.class, fieldName = "pageIndex") int pageIndex,
            @RequestFieldBinding(requestClass = DistrictFineFoodListSearchRequest.class, fieldName = "keyWord") String keyWord,
            @RequestFieldBinding(requestClass = DistrictFineFoodListSearchRequest.class, fieldName = "districtId") int districtId,
            @RequestFieldBinding(requestClass = DistrictFineFoodListSearchRequest.class, fieldName = "latitude") String latitude,
            @RequestFieldBinding(requestClass = DistrictFineFoodListSearchRequest.class, fieldName = "longitude") String longitude,
            @RequestFieldBinding(requestClass = DistrictFineFoodListSearchRequest.class, fieldName = "searchType") int searchType,
            @RequestFieldBinding(requestClass = DistrictFineFoodListSearchRequest.class, fieldName = "sortType") int sortType
    );

    /**
     * Fine-food detail query. titleType is stored under the field "flag", and districtId comes
     * last, after the coordinates, whereas the list query above takes it third. foodId, titleType
     * and districtId are all ints, so a value put in the wrong int slot still compiles and fills
     * the wrong field of DistrictFineFoodDetailSearchRequest. The restaurant, new-shopping,
     * disporting and sight-ticket detail queries take only an id and two coordinate strings; this
     * one adds the flag and the district.
     */
    SenderResultModel sendDistrictFineFoodDetailSearchRequest(
            ResponseCallback<DistrictFineFoodDetailSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictFineFoodDetailSearchRequest.class, fieldName = "foodId") int foodId,
            @RequestFieldBinding(requestClass = DistrictFineFoodDetailSearchRequest.class, fieldName = "flag") int titleType,
            @RequestFieldBinding(requestClass = DistrictFineFoodDetailSearchRequest.class, fieldName = "latitude") String latitude,
            @RequestFieldBinding(requestClass = DistrictFineFoodDetailSearchRequest.class, fieldName = "longitude") String longitude,
            @RequestFieldBinding(requestClass = DistrictFineFoodDetailSearchRequest.class, fieldName = "districtId") int districtId
    );

    /**
     * 新购物列表
     *
     * @param callback        回调
     * @param pageIndex       当前页
     * @param keyWord         关键字
     * @param districtId      区域Id
     * @param exceptResouceId 除去Id
     * @param latitude        纬度
     * @param longitude       经度
     * @param tagId           标签Id
     * @param searchType      搜索类型
     * @param sortType        搜索排序
     * @param resouceCount    推荐窗口资源数
     * @param distance        推荐窗口中心距离
     * @param onlyGoodShop    是否只查看编辑推荐
     * @return SenderResultModel
     */
    SenderResultModel sendDistrictNewShoppingListSearchRequest(
            ResponseCallback<DistrictNewShoppingListSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictNewShoppingListSearchRequest.class, fieldName = "pageIndex") int pageIndex,
            @RequestFieldBinding(requestClass = DistrictNewShoppingListSearchRequest.class, fieldName = "keyWord") String keyWord,
            @RequestFieldBinding(requestClass = DistrictNewShoppingListSearchRequest.class, fieldName = "districtId") int districtId,
            @RequestFieldBinding(requestClass = DistrictNewShoppingListSearchRequest.class, fieldName = "exceptResourceId") int exceptResouceId,
            @RequestFieldBinding(requestClass = DistrictNewShoppingListSearchRequest.class, fieldName = "latitude") String latitude,
            @RequestFieldBinding(requestClass = DistrictNewShoppingListSearchRequest.class, fieldName = "longitude") String longitude,
            @RequestFieldBinding(requestClass = DistrictNewShoppingListSearchRequest.class, fieldName = "tagId") int tagId,
            @RequestFieldBinding(requestClass = DistrictNewShoppingListSearchRequest.class, fieldName = "searchType") int searchType,
            @RequestFieldBinding(requestClass = DistrictNewShoppingListSearchRequest.class, fieldName = "sortType") int sortType,
            @RequestFieldBinding(requestClass = DistrictNewShoppingListSearchRequest.class, fieldName = "resourceCount") int resouceCount,
            @RequestFieldBinding(requestClass = DistrictNewShoppingListSearchRequest.class, fieldName = "distance") String distance,
            @RequestFieldBinding(requestClass = DistrictNewShoppingListSearchRequest.class, fieldName = "onlyGoodShop") boolean onlyGoodShop);


    /**
     * New-shopping detail query with the same three-value shape as the restaurant detail query. An
     * int id is bound to "shoppingId", and the two coordinates are bound as strings to "latitude"
     * and "longitude" of DistrictNewShoppingDetailSearchRequest. Coordinates are strings
     * throughout this interface, so callers pass them already formatted; nothing in this interface
     * parses or range-checks them.
     */
    SenderResultModel sendDistrictNewShoppingDetailSearchRequest(
            ResponseCallback<DistrictNewShoppingDetailSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictNewShoppingDetailSearchRequest.class, fieldName = "shoppingId") int shoppingId,
            @RequestFieldBinding(requestClass = DistrictNewShoppingDetailSearchRequest.class, fieldName = "latitude") String latitude,
            @RequestFieldBinding(requestClass = DistrictNewShoppingDetailSearchRequest.class, fieldName = "longitude") String longitude
    );

    /**
     * 名称查询Tag
     *
     * @param callback
     * @param keyword
     * @param flag
     * @return
     */
    SenderResultModel sendDistrictByNameSearchResponse(
            ResponseCallback<DistrictByNameSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictByNameSearchRequest.class, fieldName = "keyWord") String keyword,
            @RequestFieldBinding(requestClass = DistrictByNameSearchRequest.class, fieldName = "flag") int flag);

    /**
     * 请求Tag
     *
     * @param callback
     * @param districtID
     * @param flag
     * @return
     */
    SenderResultModel sendDistrictSearchTypeSearchRequest(
            ResponseCallback<DistrictSearchTypeSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictSearchTypeSearchRequest.class, fieldName = "districtID") int districtID,
            @RequestFieldBinding(requestClass = DistrictSearchTypeSearchRequest.class, fieldName = "flag") int flag);


    /**
     * 请求图片列表
     *
     * @param callback
     * @param searchType
     * @param searchValue
     * @param pageNumber
     * @param orderType
     * @param orderName
     * @return
     */
    SenderResultModel sendDistrictImageListSearchRequest(
            ResponseCallback<DistrictImageListSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictImageListSearchRequest.class, fieldName = "searchType") int searchType,
            @RequestFieldBinding(requestClass = DistrictImageListSearchRequest.class, fieldName = "searchValue") int searchValue,
            @RequestFieldBinding(requestClass = DistrictImageListSearchRequest.class, fieldName = "pageNumber") int pageNumber,
            @RequestFieldBinding(requestClass = DistrictImageListSearchRequest.class, fieldName = "orderType") int orderType,
            @RequestFieldBinding(requestClass = DistrictImageListSearchRequest.class, fieldName = "orderName") int orderName);

    /**
     * 按照条件请求搜索结果数量
     *
     * @param callback
     * @param districtID
     * @param keyWord
     * @param latitude
     * @param longitude
     * @param distance
     * @param flag
     * @return
     */
    SenderResultModel sendDistrictSearchResultCountSearchRequest(
            ResponseCallback<DistrictSearchResultCountSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictSearchResultCountSearchRequest.class, fieldName = "districtId") int districtID,
            @RequestFieldBinding(requestClass = DistrictSearchResultCountSearchRequest.class, fieldName = "keyWord") String keyWord,
            @RequestFieldBinding(requestClass = DistrictSearchResultCountSearchRequest.class, fieldName = "latitude") String latitude,
            @RequestFieldBinding(requestClass = DistrictSearchResultCountSearchRequest.class, fieldName = "longitude") String longitude,
            @RequestFieldBinding(requestClass = DistrictSearchResultCountSearchRequest.class, fieldName = "distance") String distance,
            @RequestFieldBinding(requestClass = DistrictSearchResultCountSearchRequest.class, fieldName = "flag") int flag);


    /**
     * poi信息搜索
     *
     * @param callback
     * @param requestType  请求类型
     * @param queryLatituB 纬度
     * @param querLongtiB  经度
     * @param distanceS    距离
     * @param titleType
     * @param requestFlag
     * @return
     */
    @RequestClassBinding(requestClass = DistrictPoiSearchForMapRequest.class) SenderResultModel sendDistrictPoiSearchForMapRequest(
            ResponseCallback<DistrictPoiSearchForMapResponse> callback,
            @RequestFieldBinding(fieldName = "searchType") int requestType,
            @RequestFieldBinding(fieldName = "latitude") String queryLatituB,
            @RequestFieldBinding(fieldName = "longitude") String querLongtiB,
            @RequestFieldBinding(fieldName = "distance") String distanceS,

            @RequestFieldBinding(fieldName = "flag") int titleType,
            @RequestFieldBinding(fieldName = "extension") String requestFlag);

    /**
     * 查询机场列表
     *
     * @param callback
     * @param index
     * @param query
     * @param latitude
     * @param longtitude
     * @return SenderResultModel
     */
    SenderResultModel sendAirportListSearchRequest(
            ResponseCallback<DistrictAirportListSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictAirportListSearchRequest.class, fieldName = "pageIndex") int index,
            @RequestFieldBinding(requestClass = DistrictAirportListSearchRequest.class, fieldName = "keyWord") String query,
            @RequestFieldBinding(requestClass = DistrictAirportListSearchRequest.class, fieldName = "latitude") String latitude,
            @RequestFieldBinding(requestClass = DistrictAirportListSearchRequest.class, fieldName = "longitude") String longtitude
    );

    /**
     * @param callback
     * @param districtId         目的地Id
     * @param excludeResource    屏蔽的资源id
     * @param index              当前页
     * @param onlyOnsale         是否显示卖的
     * @param onlyOnlinePay      是否只显示在线支付
     * @param isTodayticket      今日订票
     * @param sortType           排序类型
     * @param sortRule           排序规则
     * @param theme              主题Id
     * @param level              等级 5 表示5A，4表示4A
     * @param minPrice           最小价格
     * @param maxPrice           最大价格
     * @param kw                 关键词
     * @param lat                纬度
     * @param lng                经度
     * @param sightCount         资源个数
     * @param radius             搜索半径
     * @param onlyGoodDisporting
     * @param onlyGroup
     * @param onlySightHotel
     * @return SenderResultModel
     */
    SenderResultModel sendDistrictDisportingListSearchRequest(
            ResponseCallback<DistrictDisportingListSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "districtId") int districtId,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "exceptResourceId") int excludeResource,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "pageIndex") int index,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "onlyOnSale") boolean onlyOnsale,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "canOnlinePayment") boolean onlyOnlinePay,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "canTodayEnter") boolean isTodayticket,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "searchType") int sortType,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "sortType") int sortRule,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "themeId") int theme,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "level") int level,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "lowPrice") int minPrice,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "maxPrice") int maxPrice,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "keyWord") String kw,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "latitude") String lat,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "longitude") String lng,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "resourceCount") int sightCount,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "distance") String radius,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "onlyGoodDisporting") boolean onlyGoodDisporting,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "onlyGroup") boolean onlyGroup,
            @RequestFieldBinding(requestClass = DistrictDisportingListSearchRequest.class, fieldName = "onlySightHotel") boolean onlySightHotel

    );

    /**
     * 搜索框提示
     *
     * @param callback
     * @param districtId
     * @param keyWord
     * @param searchSuggestType
     * @param latitude
     * @param longitude
     * @param start
     * @param count
     * @param flag
     * @return SenderResultModel
     */
    SenderResultModel sendDistrictSuggestSearchRequest(
            ResponseCallback<DistrictSuggestSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictSuggestSearchRequest.class, fieldName = "districtId") int districtId,
            @RequestFieldBinding(requestClass = DistrictSuggestSearchRequest.class, fieldName = "keyword") String keyWord,
            @RequestFieldBinding(requestClass = DistrictSuggestSearchRequest.class, fieldName = "searchSuggestType") int searchSuggestType,
            @RequestFieldBinding(requestClass = DistrictSuggestSearchRequest.class, fieldName = "latitude") String latitude,
            @RequestFieldBinding(requestClass = DistrictSuggestSearchRequest.class, fieldName = "longitude") String longitude,
            @RequestFieldBinding(requestClass = DistrictSuggestSearchRequest.class, fieldName = "start") int start,
            @RequestFieldBinding(requestClass = DistrictSuggestSearchRequest.class, fieldName = "count") int count,
            @RequestFieldBinding(requestClass = DistrictSuggestSearchRequest.class, fieldName = "flag") int flag);


    /**
     * 查询资源的详情
     *
     * @param callback
     * @param resouceId
     * @param latitude
     * @param longitude
     * @return SenderResultModel
     */
    SenderResultModel sendDistrictDisportingDetailSearchRequest(
            ResponseCallback<DistrictDisportingDetailSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictDisportingDetailSearchRequest.class, fieldName = "disportingId") int resouceId,
            @RequestFieldBinding(requestClass = DistrictDisportingDetailSearchRequest.class, fieldName = "latitude") String latitude,
            @RequestFieldBinding(requestClass = DistrictDisportingDetailSearchRequest.class, fieldName = "longitude") String longitude
    );


    /**
     * 查询当前区的门票列表
     *
     * @param callback
     * @param districtId      目的地Id
     * @param excludeResource 屏蔽的资源id
     * @param index           当前页
     * @param onlyOnsale      是否显示卖的
     * @param onlyOnlinePay   是否只显示在线支付
     * @param isTodayticket   今日订票
     * @param sortType        排序类型
     * @param sortRule        排序规则
     * @param type            地点类型Id
     * @param level           等级 5 表示5A，4表示4A
     * @param minPrice        最小价格
     * @param maxPrice        最大价格
     * @param kw              关键词
     * @param lat             纬度
     * @param lng             经度
     * @param sightCount      资源个数
     * @param radius          搜索半径
     * @param onlySightHotel
     * @return SenderResultModel
     */
    SenderResultModel sendDistrictSightTicketListSearchRequest(
            ResponseCallback<DistrictSightTicketListSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "districtId") int districtId,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "exceptResourceId") int excludeResource,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "index") int index,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "onlyOnSale") boolean onlyOnsale,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "canOnlinePayment") boolean onlyOnlinePay,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "canTodayEnter") boolean isTodayticket,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "searchType") int sortType,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "sortType") int sortRule,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "sightTypeId") int type,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "sightLevel") int level,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "lowPrice") int minPrice,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "maxPrice") int maxPrice,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "keyword") String kw,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "latitude") String lat,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "longitude") String lng,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "resourceCount") int sightCount,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "distance") String radius,
            @RequestFieldBinding(requestClass = DistrictSightTicketListSearchRequest.class, fieldName = "onlySightHotel") boolean onlySightHotel

    );

    /**
     * 查询门票
     *
     * @param callback
     * @param sightId
     * @param latitude
     * @param longitude
     * @return SenderResultModel
     */
    SenderResultModel sendDistrictSightTicketDetailSearchRequest(
            ResponseCallback<DistrictSightTicketDetailSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictSightTicketDetailSearchRequest.class, fieldName = "sightId") int sightId,
            @RequestFieldBinding(requestClass = DistrictSightTicketDetailSearchRequest.class, fieldName = "latitude") String latitude,
            @RequestFieldBinding(requestClass = DistrictSightTicketDetailSearchRequest.class, fieldName = "longitude") String longitude

    );

    /***
     * 景点新列表
     *
     * @param callback
     * @param districtId
     * @param index
     * @param onlyOnSale
     * @param sortType
     * @param sightTypeId
     * @param sightLevel
     * @param lowPrice
     * @param maxPrice
     * @param keyword
     * @param latitude
     * @param longitude
     * @param flag
     * @return SenderResultModel
     */
    SenderResultModel sendDistrictNewSightListSearchRequest(
            ResponseCallback<DistrictNewSightListSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictNewSightListSearchRequest.class, fieldName = "districtId") int districtId,
            @RequestFieldBinding(requestClass = DistrictNewSightListSearchRequest.class, fieldName = "index") int index,
            @RequestFieldBinding(requestClass = DistrictNewSightListSearchRequest.class, fieldName = "onlyOnSale") boolean onlyOnSale,
            @RequestFieldBinding(requestClass = DistrictNewSightListSearchRequest.class, fieldName = "sortType") int sortType,
            @RequestFieldBinding(requestClass = DistrictNewSightListSearchRequest.class, fieldName = "sightTypeId") int sightTypeId,
            @RequestFieldBinding(requestClass = DistrictNewSightListSearchRequest.class, fieldName = "sightLevel") int sightLevel,
            @RequestFieldBinding(requestClass = DistrictNewSightListSearchRequest.class, fieldName = "lowPrice") int lowPrice,
            @RequestFieldBinding(requestClass = DistrictNewSightListSearchRequest.class, fieldName = "maxPrice") int maxPrice,
            @RequestFieldBinding(requestClass = DistrictNewSightListSearchRequest.class, fieldName = "keyword") String keyword,
            @RequestFieldBinding(requestClass = DistrictNewSightListSearchRequest.class, fieldName = "latitude") String latitude,
            @RequestFieldBinding(requestClass = DistrictNewSightListSearchRequest.class, fieldName = "longitude") String longitude,
            @RequestFieldBinding(requestClass = DistrictNewSightListSearchRequest.class, fieldName = "flag") int flag
    );

    /**
     * 添加日程
     *
     * @param callback
     * @param poiId
     * @param resouceId
     * @param resouceType
     * @param resouceName
     * @param travelTime
     * @param flag
     * @param extension
     * @return SenderResultModel
     */
    SenderResultModel sendTtdAddScheduleRequest(
            ResponseCallback<DistrictScheduleAddResponse> callback,
            @RequestFieldBinding(requestClass = DistrictScheduleAddRequest.class, fieldName = "poiId") int poiId,
            @RequestFieldBinding(requestClass = DistrictScheduleAddRequest.class, fieldName = "resourceId") int resouceId,
            @RequestFieldBinding(requestClass = DistrictScheduleAddRequest.class, fieldName = "resourceType") int resouceType,
            @RequestFieldBinding(requestClass = DistrictScheduleAddRequest.class, fieldName = "resourceName") String resouceName,
            @RequestFieldBinding(requestClass = DistrictScheduleAddRequest.class, fieldName = "scheduleTime") String travelTime,
            @RequestFieldBinding(requestClass = DistrictScheduleAddRequest.class, fieldName = "flag") int flag,
            @RequestFieldBinding(requestClass = DistrictScheduleAddRequest.class, fieldName = "extension") String extension
    );

    /**
     * 查询评论信息
     *
     * @param callback
     * @param resouceId
     * @param resouceType
     * @param starType
     * @param isTravel
     * @param pageSize        页码
     * @param author
     * @param requestPoiId    请求的POIId
     * @param requestSortType
     * @return SenderResultModel
     */
    SenderResultModel sendDistrictSightCommentListSearchRequest(
            ResponseCallback<DistrictSightCommentListSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictSightCommentListSearchRequest.class, fieldName = "resouceId") int resouceId,
            @RequestFieldBinding(requestClass = DistrictSightCommentListSearchRequest.class, fieldName = "resourceType") int resouceType,
            @RequestFieldBinding(requestClass = DistrictSightCommentListSearchRequest.class, fieldName = "starType") int starType,
            @RequestFieldBinding(requestClass = DistrictSightCommentListSearchRequest.class, fieldName = "flag") int isTravel,
            @RequestFieldBinding(requestClass = DistrictSightCommentListSearchRequest.class, fieldName = "pageIndex") int pageSize,
            @RequestFieldBinding(requestClass = DistrictSightCommentListSearchRequest.class, fieldName = "clientAuth") String author,
            @RequestFieldBinding(requestClass = DistrictSightCommentListSearchRequest.class, fieldName = "globlePoiId") int requestPoiId,
            @RequestFieldBinding(requestClass = DistrictSightCommentListSearchRequest.class, fieldName = "sortType") int requestSortType);

    /**
     * 查询评论信息
     *
     * @param callback
     * @param resouceId
     * @param resouceType
     * @param isTravel
     * @param pageSize        页码
     * @param author
     * @param requestPoiId    请求的POIId
     * @return SenderResultModel
     */
    SenderResultModel sendDistrictSightCommentListSearchRequest(
            ResponseCallback<DistrictSightCommentListSearchResponse> callback,
            @RequestFieldBinding(requestClass = DistrictSightCommentListSearchRequest.class, fieldName = "resouceId") int resouceId,
            @RequestFieldBinding(requestClass = DistrictSightCommentListSearchRequest.class, fieldName = "resourceType") int resouceType,
            @RequestFieldBinding(requestClass = DistrictSightCommentListSearchRequest.class, fieldName = "flag") int isTravel,
            @RequestFieldBinding(requestClass = DistrictSightCommentListSearchRequest.class, fieldName = "pageIndex") int pageSize,
            @RequestFieldBinding(requestClass = DistrictSightCommentListSearchRequest.class, fieldName = "clientAuth") String author,
            @RequestFieldBinding(requestClass = DistrictSightCommentListSearchRequest.class, fieldName = "globlePoiId") int requestPoiId);

    /**
     * The district of a located city. The request has no fields for the location type and the
     * coordinate type, so those two arguments are not sent.
     */
    @RequestClassBinding(requestClass = GetDistrictByCityRequest.class)
    SenderResultModel getDistrictByCity(@RequestFieldBinding(fieldName = "cityId") int cityId,
                                        @RequestFieldBinding(fieldName = "lat") String lat,
                                        @RequestFieldBinding(fieldName = "lng") String lng,
                                        int lbsType,
                                        int coordType,
                                        DataEvent<GetDistrictByCityResponse> event);

    /**
     * POI lookup by a single global id. Its DataEvent comes first, while getDistrictByCity takes
     * its DataEvent last, so the event's position differs among the DataEvent methods. The int is
     * bound to "globalPoiId" of PoiInfoFetchRequest from the repository.remote.old package. The
     * comment-list queries bind a similar id under "globlePoiId" of a different request class, so
     * the two field names are not interchangeable.
     */
    @RequestClassBinding(requestClass = PoiInfoFetchRequest.class)
    SenderResultModel getPoiInfobyId(DataEvent<PoiInfoFetchResponse> event,
                                     @RequestFieldBinding(fieldName = "globalPoiId") int globalPoiId);

    /**
     * The map search with the district, the user's position and paging; only the old tree's
     * request carries those fields, and only its response the places' Google coordinates, cover
     * images and comment counts.
     */
    @RequestClassBinding(requestClass = ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiSearchForMapRequest.class)
    SenderResultModel sendDistrictPoiSearchForMapRequest(
            DataEvent<ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiSearchForMapResponse> event,
            @RequestFieldBinding(fieldName = "searchType") int searchType,
            @RequestFieldBinding(fieldName = "latitude") String latitude,
            @RequestFieldBinding(fieldName = "longitude") String longitude,
            @RequestFieldBinding(fieldName = "distance") String distance,
            @RequestFieldBinding(fieldName = "flag") int flag,
            @RequestFieldBinding(fieldName = "extension") String extension,
            @RequestFieldBinding(fieldName = "districtId") int districtId,
            @RequestFieldBinding(fieldName = "userLat") String userLat,
            @RequestFieldBinding(fieldName = "userLng") String userLng);
}
