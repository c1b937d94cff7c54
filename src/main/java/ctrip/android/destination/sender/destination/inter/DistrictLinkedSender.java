/*
 * Declares the remote requests of the destination screens as annotated interface methods: one per
 * query or action, such as district pages, themes, banners, wish lists, favourites, questions,
 * comments, weather and data sync. Each method returns a SenderResultModel, and the reply comes
 * back through its first argument, either a ResponseCallback or a DataEvent. Every later argument
 * carries a RequestFieldBinding that names the request field it fills, and sometimes the request
 * class as well. The request class is named in one of two ways. Some methods repeat it on every
 * parameter. Others name it once in a method-level RequestClassBinding, and then their parameter
 * annotations give only fieldName.
 */
package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.business.districtEx.GsMainSearchRequest;
import ctrip.android.destination.business.districtEx.GsMainSearchResponse;
import ctrip.android.destination.business.districtEx.model.LatLngCoordModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.business.district.DistrictDetailSearchRequest;
import ctrip.android.destination.business.district.DistrictDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictAskAddRequest;
import ctrip.android.destination.business.districtEx.DistrictAskAddResponse;
import ctrip.android.destination.business.districtEx.DistrictAskReplyRequest;
import ctrip.android.destination.business.districtEx.DistrictAskReplyResponse;
import ctrip.android.destination.business.districtEx.DistrictAskTagSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictAskTagSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictBannerListRequest;
import ctrip.android.destination.business.districtEx.DistrictBannerListResponse;
import ctrip.android.destination.business.districtEx.DistrictBannerSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictBannerSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictChangeAnalyseRequest;
import ctrip.android.destination.business.districtEx.DistrictChangeAnalyseResponse;
import ctrip.android.destination.business.districtEx.DistrictCollectionAddRequest;
import ctrip.android.destination.business.districtEx.DistrictCollectionAddResponse;
import ctrip.android.destination.business.districtEx.DistrictCollectionDeleteRequest;
import ctrip.android.destination.business.districtEx.DistrictCollectionDeleteResponse;
import ctrip.android.destination.business.districtEx.DistrictCommentUserfulAddRequest;
import ctrip.android.destination.business.districtEx.DistrictCommentUserfulAddResponse;
import ctrip.android.destination.business.districtEx.DistrictCommentValidRequest;
import ctrip.android.destination.business.districtEx.DistrictCommentValidResponse;
import ctrip.android.destination.business.districtEx.DistrictCountryDetailRequest;
import ctrip.android.destination.business.districtEx.DistrictCountryDetailResponse;
import ctrip.android.destination.business.districtEx.DistrictDataSyncRequest;
import ctrip.android.destination.business.districtEx.DistrictDataSyncResponse;
import ctrip.android.destination.business.districtEx.DistrictDesireSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictDesireSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictDesireUpdateRequest;
import ctrip.android.destination.business.districtEx.DistrictDesireUpdateResponse;
import ctrip.android.destination.business.districtEx.DistrictFavoriteAddRequest;
import ctrip.android.destination.business.districtEx.DistrictFavoriteAddResponse;
import ctrip.android.destination.business.districtEx.DistrictGetUidKeyRequest;
import ctrip.android.destination.business.districtEx.DistrictGetUidKeyResponse;
import ctrip.android.destination.business.districtEx.DistrictGoodsDetailSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictGoodsDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictHomeDistrictSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictHomeDistrictSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictHomeDistrictSetRequest;
import ctrip.android.destination.business.districtEx.DistrictHomeDistrictSetResponse;
import ctrip.android.destination.business.districtEx.DistrictHotCityListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictHotCityListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictIsCollectionSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictIsCollectionSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictIsFavoriteSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictIsFavoriteSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictLocalMainSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictLocalMainSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictMainItemSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictMainItemSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictMainResidenceRequest;
import ctrip.android.destination.business.districtEx.DistrictMainResidenceResponse;
import ctrip.android.destination.business.districtEx.DistrictMainResidenceWithGpsRequest;
import ctrip.android.destination.business.districtEx.DistrictMainResidenceWithGpsResponse;
import ctrip.android.destination.business.districtEx.DistrictMainSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictMainSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictMainTravelingRequest;
import ctrip.android.destination.business.districtEx.DistrictMainTravelingResponse;
import ctrip.android.destination.business.districtEx.DistrictMainTravelingWithGpsRequest;
import ctrip.android.destination.business.districtEx.DistrictMainTravelingWithGpsResponse;
import ctrip.android.destination.business.districtEx.DistrictMustPlaySearchRequest;
import ctrip.android.destination.business.districtEx.DistrictMustPlaySearchResponse;
import ctrip.android.destination.business.districtEx.DistrictMyActivityNociceCountRequest;
import ctrip.android.destination.business.districtEx.DistrictMyActivityNociceCountResponse;
import ctrip.android.destination.business.districtEx.DistrictNearCitySearchRequest;
import ctrip.android.destination.business.districtEx.DistrictNearCitySearchResponse;
import ctrip.android.destination.business.districtEx.DistrictPoiCommentAddRequest;
import ctrip.android.destination.business.districtEx.DistrictPoiCommentAddResponse;
import ctrip.android.destination.business.districtEx.DistrictPoiListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictPoiListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictPoiPictureUploadRequest;
import ctrip.android.destination.business.districtEx.DistrictPoiPictureUploadResponse;
import ctrip.android.destination.business.districtEx.DistrictShoppingGuideSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictShoppingGuideSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictThemeListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictThemeListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictWeatherGetRequest;
import ctrip.android.destination.business.districtEx.DistrictWeatherGetResponse;
import ctrip.android.destination.business.districtEx.HotDistrictListV610Request;
import ctrip.android.destination.business.districtEx.HotDistrictListV610Response;
import ctrip.android.destination.business.districtEx.HotThemeListSearchRequest;
import ctrip.android.destination.business.districtEx.HotThemeListSearchResponse;
import ctrip.android.destination.business.districtEx.OrderFlightListRequest;
import ctrip.android.destination.business.districtEx.OrderFlightListResponse;
import ctrip.android.destination.business.districtEx.model.BaseDistrictInfoModel;
import ctrip.android.destination.business.districtEx.model.ClientScreenDataModel;
import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.sender.destination.annotation.RequestFieldBinding;
import ctrip.android.destination.sender.destination.annotation.RequestClassBinding;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.other.OtherUserSummaryRequest;
import ctrip.business.other.OtherUserSummaryResponse;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * The interface holds only signatures, so each method's contract is its annotations. The
 * requestClass names the request type to build, and each fieldName string names the field a
 * parameter goes into. The strings are plain text, so the compiler will not catch a field renamed
 * in a request class; the annotation must change with it. Within one method, all bindings name the
 * same request class. Some names are overloaded, and Java tells them apart by argument types and
 * count. sendDistrictCommentValid differs only by ResponseCallback versus DataEvent. The two
 * sendDistrictNearCitySearchRequest forms place distance and exceptResourceId in opposite orders.
 * addDistrictPoiComment has a DataEvent form whose bindings point at the old-tree request classes.
 */
public interface DistrictLinkedSender {

    // 目的地详情页
    public SenderResultModel getCountryDetail(ResponseCallback<DistrictCountryDetailResponse> callback,

                                              @RequestFieldBinding(requestClass = DistrictCountryDetailRequest.class,
                                                      fieldName = "districtId") int districtId);

    /**
     * Binds four fields of DistrictMainResidenceRequest. Latitude and longitude arrive as String,
     * not as numbers, so the caller decides how they are formatted before the call. The last
     * parameter is named screenData, but its binding says "screenDataModel". The fieldName string,
     * not the Java parameter name, chooses the target field, so renaming the parameter is harmless
     * but editing the string is not. This signature has the same shape as
     * DistrictMainResidenceWithGps. Only the request and response classes differ, so a caller
     * picks one by the request class it wants built.
     */
    public SenderResultModel DistrictMainResidence(ResponseCallback<DistrictMainResidenceResponse> callback,
                                                   @RequestFieldBinding(requestClass = DistrictMainResidenceRequest.class,
                                                           fieldName = "districtId") int districtId,
                                                   @RequestFieldBinding(requestClass = DistrictMainResidenceRequest.class,
                                                           fieldName = "latitude") String latitude,
                                                   @RequestFieldBinding(requestClass = DistrictMainResidenceRequest.class,
                                                           fieldName = "longitude") String longitude,
                                                   @RequestFieldBinding(requestClass = DistrictMainResidenceRequest.class,
                                                           fieldName = "screenDataModel") ClientScreenDataModel screenData);

    /**
     * Takes the same arguments as DistrictMainResidence plus a second int, residenceDestId, which
     * sits right after districtId. Both ids are plain ints, and nothing in the signature tells
     * them apart beyond their position. A call such as (cb, 2, 1, lat, lng, screen) therefore
     * fills districtId with 2 and residenceDestId with 1. Swapping the two arguments compiles and
     * silently fills the wrong fields. Latitude and longitude are Strings here too, and screenData
     * again binds to the field "screenDataModel".
     */
    public SenderResultModel DistrictMainTraveling(ResponseCallback<DistrictMainTravelingResponse> callback,
                                                   @RequestFieldBinding(requestClass = DistrictMainTravelingRequest.class,
                                                           fieldName = "districtId") int districtId,
                                                   @RequestFieldBinding(requestClass = DistrictMainTravelingRequest.class,
                                                           fieldName = "residenceDestId") int residenceDestId,
                                                   @RequestFieldBinding(requestClass = DistrictMainTravelingRequest.class,
                                                           fieldName = "latitude") String latitude,
                                                   @RequestFieldBinding(requestClass = DistrictMainTravelingRequest.class,
                                                           fieldName = "longitude") String longitude,
                                                   @RequestFieldBinding(requestClass = DistrictMainTravelingRequest.class,
                                                           fieldName = "screenDataModel") ClientScreenDataModel screenData);


    /**
     * Every parameter repeats HotThemeListSearchRequest as its class rather than using one
     * method-level RequestClassBinding. Either style targets a single request class. The three
     * trailing numeric values are a boolean inChina, then the ints searchType and flag. Because
     * searchType and flag share a type, the compiler accepts them in either order. The order in
     * the signature is what keeps each value in its intended field.
     */
    public SenderResultModel getHotThemeList(ResponseCallback<HotThemeListSearchResponse> callback,

                                             @RequestFieldBinding(requestClass = HotThemeListSearchRequest.class, fieldName = "themeId") int themeId,
                                             @RequestFieldBinding(requestClass = HotThemeListSearchRequest.class, fieldName = "latitude") String latitude,
                                             @RequestFieldBinding(requestClass = HotThemeListSearchRequest.class, fieldName = "longitude") String longitude,
                                             @RequestFieldBinding(requestClass = HotThemeListSearchRequest.class, fieldName = "inChina") boolean inChina,
                                             @RequestFieldBinding(requestClass = HotThemeListSearchRequest.class, fieldName = "searchType") int searchType,
                                             @RequestFieldBinding(requestClass = HotThemeListSearchRequest.class, fieldName = "flag") int flag);


    /**
     * Has the same four bound fields as DistrictMainResidence and DistrictMainResidenceWithGps:
     * districtId, string latitude and longitude, and screenData under "screenDataModel". Unlike
     * DistrictMainTraveling, it has no residenceDestId. A caller moving between the traveling
     * variants must add or drop that argument, not just change the method name.
     */
    public SenderResultModel DistrictMainTravelingWithGps(ResponseCallback<DistrictMainTravelingWithGpsResponse> callback,
                                                          @RequestFieldBinding(requestClass = DistrictMainTravelingWithGpsRequest.class,
                                                                  fieldName = "districtId") int districtId,
                                                          @RequestFieldBinding(requestClass = DistrictMainTravelingWithGpsRequest.class,
                                                                  fieldName = "latitude") String latitude,
                                                          @RequestFieldBinding(requestClass = DistrictMainTravelingWithGpsRequest.class,
                                                                  fieldName = "longitude") String longitude,
                                                          @RequestFieldBinding(requestClass = DistrictMainTravelingWithGpsRequest.class,
                                                                  fieldName = "screenDataModel") ClientScreenDataModel screenData);

    /**
     * Has the same parameter list as DistrictMainResidence but binds to
     * DistrictMainResidenceWithGpsRequest, and its callback is typed to the matching WithGps
     * response. A callback written for the plain residence response will not compile here. The two
     * entries share arguments but not reply handlers.
     */
    public SenderResultModel DistrictMainResidenceWithGps(ResponseCallback<DistrictMainResidenceWithGpsResponse> callback,
                                                          @RequestFieldBinding(requestClass = DistrictMainResidenceWithGpsRequest.class,
                                                                  fieldName = "districtId") int districtId,
                                                          @RequestFieldBinding(requestClass = DistrictMainResidenceWithGpsRequest.class,
                                                                  fieldName = "latitude") String latitude,
                                                          @RequestFieldBinding(requestClass = DistrictMainResidenceWithGpsRequest.class,
                                                                  fieldName = "longitude") String longitude,
                                                          @RequestFieldBinding(requestClass = DistrictMainResidenceWithGpsRequest.class,
                                                                  fieldName = "screenDataModel") ClientScreenDataModel screenData);


    /**
     * The method-level RequestClassBinding names OrderFlightListRequest once. The single parameter
     * annotation therefore carries only fieldName, and orderId is passed as a String. Adding a
     * parameter to this method needs only a fieldName, because the class is already fixed above
     * it.
     */
    @RequestClassBinding(requestClass = OrderFlightListRequest.class)
    public SenderResultModel getOrderFlightList(ResponseCallback<OrderFlightListResponse> callback,
                                                @RequestFieldBinding(fieldName = "orderId") String orderId);


    /**
     * 获取目的地主页面广告(banner)
     *
     * @param callback 结果回调对象
     */
    @RequestClassBinding(requestClass = DistrictBannerListRequest.class)
    public SenderResultModel getDistrictBannerList(ResponseCallback<DistrictBannerListResponse> callback, @RequestFieldBinding(fieldName = "districtId") int mDistrictId, @RequestFieldBinding(fieldName = "adType") String adType, @RequestFieldBinding(fieldName = "screenDataModel") ClientScreenDataModel screenData);

    /**
     * 获取热门城市分页请求接口
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel getHotCityList(ResponseCallback<DistrictHotCityListSearchResponse> callback,

                                            @RequestFieldBinding(requestClass = DistrictHotCityListSearchRequest.class, fieldName = "districtId") int districtId,
                                            @RequestFieldBinding(requestClass = DistrictHotCityListSearchRequest.class, fieldName = "pageNumber") int pageNumberint);

    /**
     * 目的地评论有帮助按钮
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel sendCommentUserfulAdd(ResponseCallback<DistrictCommentUserfulAddResponse> callback,

                                                   @RequestFieldBinding(requestClass = DistrictCommentUserfulAddRequest.class, fieldName = "commentId") final int commentId);

    /**
     * 目的地变更分析请求
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel sendDistrictChangeAnalyseRequest(ResponseCallback<DistrictChangeAnalyseResponse> callback,

                                                              @RequestFieldBinding(requestClass = DistrictChangeAnalyseRequest.class, fieldName = "flag") int flag);

    /**
     * 获取目的地必玩列表
     *
     * @param callback 结果回调对象
     */
    @RequestClassBinding(requestClass = DistrictMustPlaySearchRequest.class)
    public SenderResultModel sendDistrictMustPlaySearch(ResponseCallback<DistrictMustPlaySearchResponse> callback, @RequestFieldBinding(fieldName = "districtId") int districtId, @RequestFieldBinding(fieldName = "pageIndex") int mPageIndex);

    /**
     * Uses the method-level binding style for DistrictShoppingGuideSearchRequest. The three ints
     * are bound in the order districtId, pageIndex and flag. All three are ints, so argument order
     * at the call site is the only thing keeping a page index out of the district field. The page
     * is chosen by the caller, for example 1 and then 2 on the next load. Nothing in the interface
     * tracks the page between calls.
     */
    @RequestClassBinding(requestClass = DistrictShoppingGuideSearchRequest.class)
    public SenderResultModel sendDistrictShoppigGuideSearch(ResponseCallback<DistrictShoppingGuideSearchResponse> callback,
                                                            @RequestFieldBinding(fieldName = "districtId") int districtId,
                                                            @RequestFieldBinding(fieldName = "pageIndex") int pageIndex,
                                                            @RequestFieldBinding(fieldName = "flag") int flag);

    /**
     * Sends screenHeight and screenWidth as ints. searchDistrictMain sends the same two field
     * names as Strings, and sendDistrictDetailSearchRequest sends them as ints again. Callers
     * therefore need a different value type depending on which method they reach. Height comes
     * before width in this signature, so a call like (cb, flag, 1920, 1080) puts 1920 into
     * screenHeight.
     */
    public SenderResultModel searchDistrictBanner(ResponseCallback<DistrictBannerSearchResponse> callback,

                                                  @RequestFieldBinding(requestClass = DistrictBannerSearchRequest.class, fieldName = "flag") int flag,
                                                  @RequestFieldBinding(requestClass = DistrictBannerSearchRequest.class, fieldName = "screenHeight") int screenHeight,
                                                  @RequestFieldBinding(requestClass = DistrictBannerSearchRequest.class, fieldName = "screenWidth") int screenWidth);

    /**
     * 目的地
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel searchDistrictMain(ResponseCallback<DistrictMainSearchResponse> callback,

                                                @RequestFieldBinding(requestClass = DistrictMainSearchRequest.class, fieldName = "districtId") int districtId,
                                                @RequestFieldBinding(requestClass = DistrictMainSearchRequest.class, fieldName = "latitude") String latitude,
                                                @RequestFieldBinding(requestClass = DistrictMainSearchRequest.class, fieldName = "longitude") String longitude,
                                                @RequestFieldBinding(requestClass = DistrictMainSearchRequest.class, fieldName = "inChina") boolean inChina,
                                                @RequestFieldBinding(requestClass = DistrictMainSearchRequest.class, fieldName = "flag") int flag,
                                                @RequestFieldBinding(requestClass = DistrictMainSearchRequest.class, fieldName = "osVersion") String osVersion,
                                                @RequestFieldBinding(requestClass = DistrictMainSearchRequest.class, fieldName = "screenHeight") String screenHeight,
                                                @RequestFieldBinding(requestClass = DistrictMainSearchRequest.class, fieldName = "screenWidth") String screenWidth,
                                                @RequestFieldBinding(requestClass = DistrictMainSearchRequest.class, fieldName = "screenPxDensity") String screenPxDensity);


    /**
     * Binds the same districtId, queryType and flag fields that getDistrictDesires sends, plus
     * updateType between queryType and flag. Callers that read and then update a wish list can
     * reuse the first three values. The extra int must go in the third slot, because all four
     * values are ints and the compiler cannot catch a swap.
     */
    public SenderResultModel updateDistrictDesire(ResponseCallback<DistrictDesireUpdateResponse> callback,

                                                  @RequestFieldBinding(requestClass = DistrictDesireUpdateRequest.class, fieldName = "districtId") int districtId,
                                                  @RequestFieldBinding(requestClass = DistrictDesireUpdateRequest.class, fieldName = "queryType") int queryType,
                                                  @RequestFieldBinding(requestClass = DistrictDesireUpdateRequest.class, fieldName = "updateType") int updateType,
                                                  @RequestFieldBinding(requestClass = DistrictDesireUpdateRequest.class, fieldName = "flag") int flag);

    /**
     * 获取目的地心愿列表
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel getDistrictDesires(ResponseCallback<DistrictDesireSearchResponse> callback,

                                                @RequestFieldBinding(requestClass = DistrictDesireSearchRequest.class, fieldName = "districtId") int districtId,
                                                @RequestFieldBinding(requestClass = DistrictDesireSearchRequest.class, fieldName = "queryType") int queryType,
                                                @RequestFieldBinding(requestClass = DistrictDesireSearchRequest.class, fieldName = "flag") int flag);

    /**
     * Sends only two ints, queryType and queryValue, to DistrictMainItemSearchRequest. Unlike most
     * district calls here, it carries no districtId field of its own. Which item is fetched
     * depends entirely on how the caller pairs these two values.
     */
    public SenderResultModel searchDistrictMainItem(ResponseCallback<DistrictMainItemSearchResponse> callback,

                                                    @RequestFieldBinding(requestClass = DistrictMainItemSearchRequest.class, fieldName = "queryType") int queryType,
                                                    @RequestFieldBinding(requestClass = DistrictMainItemSearchRequest.class, fieldName = "queryValue") int queryValue);

    /**
     * 获取目的地详情
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel sendDistrictDetailSearchRequest(ResponseCallback<DistrictDetailSearchResponse> callback,

                                                             @RequestFieldBinding(requestClass = DistrictDetailSearchRequest.class, fieldName = "districtId") int districtId,
                                                             @RequestFieldBinding(requestClass = DistrictDetailSearchRequest.class, fieldName = "screenHeight") int screenHeight,
                                                             @RequestFieldBinding(requestClass = DistrictDetailSearchRequest.class, fieldName = "screenWidth") int screenWidth);

    /**
     * 目的地评论图片上传
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel poiPictureUpload(ResponseCallback<DistrictPoiPictureUploadResponse> callback,

                                              @RequestFieldBinding(requestClass = DistrictPoiPictureUploadRequest.class, fieldName = "poiId") int poiId,
                                              @RequestFieldBinding(requestClass = DistrictPoiPictureUploadRequest.class, fieldName = "poiType") int poiType,
                                              @RequestFieldBinding(requestClass = DistrictPoiPictureUploadRequest.class, fieldName = "pictrueList") ArrayList<DistrictPictrueItemModel> pictrueList);

    /**
     * 获取目的地列表
     *
     * @param callback 结果回调对象
     */
    @RequestClassBinding(requestClass = HotDistrictListV610Request.class)
    public SenderResultModel getDistrictList(ResponseCallback<HotDistrictListV610Response> callback, @RequestFieldBinding(fieldName = "districtId") int districtId, @RequestFieldBinding(fieldName = "latitude") String latitude, @RequestFieldBinding(fieldName = "longitude") String longitude, @RequestFieldBinding(fieldName = "needRelativeDistricts") boolean needRelativeDistricts, @RequestFieldBinding(fieldName = "responseHash") String responseHash);

    /**
     * 获取目的地推荐主题列表
     *
     * @param callback 结果回调对象
     */

    public SenderResultModel getDistrictThemeList(ResponseCallback<DistrictThemeListSearchResponse> callback,

                                                  @RequestFieldBinding(requestClass = DistrictThemeListSearchRequest.class, fieldName = "districtId") int districtId,
                                                  @RequestFieldBinding(requestClass = DistrictThemeListSearchRequest.class, fieldName = "pageIndex") int pageIndex,
                                                  @RequestFieldBinding(requestClass = DistrictThemeListSearchRequest.class, fieldName = "flag") int flag);

    /**
     * 获取主题详情页
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel getDistrictPoiList(ResponseCallback<DistrictPoiListSearchResponse> callback,

                                                @RequestFieldBinding(requestClass = DistrictPoiListSearchRequest.class, fieldName = "themeId") int themeId,
                                                @RequestFieldBinding(requestClass = DistrictPoiListSearchRequest.class, fieldName = "pageIndex") int pageIndex);

    /**
     * 目的地提问标签搜索
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel AskTagSearch(ResponseCallback<DistrictAskTagSearchResponse> callback,

                                          @RequestFieldBinding(requestClass = DistrictAskTagSearchRequest.class, fieldName = "content") String content);

    /**
     * 提问回答提交
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel AskReply(ResponseCallback<DistrictAskReplyResponse> callback,

                                      @RequestFieldBinding(requestClass = DistrictAskReplyRequest.class, fieldName = "askId") int askId,
                                      @RequestFieldBinding(requestClass = DistrictAskReplyRequest.class, fieldName = "content") String content,
                                      @RequestFieldBinding(requestClass = DistrictAskReplyRequest.class, fieldName = "pictrueList") ArrayList<DistrictPictrueItemModel> pictrueList,
                                      @RequestFieldBinding(requestClass = DistrictAskReplyRequest.class, fieldName = "uniqueId") String uniqueId);

    /**
     * 目的地提问提交
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel AskAdd(ResponseCallback<DistrictAskAddResponse> callback,

                                    @RequestFieldBinding(requestClass = DistrictAskAddRequest.class, fieldName = "title") String title,
                                    @RequestFieldBinding(requestClass = DistrictAskAddRequest.class, fieldName = "content") String content,
                                    @RequestFieldBinding(requestClass = DistrictAskAddRequest.class, fieldName = "districtId") int districtId,
                                    @RequestFieldBinding(requestClass = DistrictAskAddRequest.class, fieldName = "pictrueList") ArrayList<DistrictPictrueItemModel> pictrueList,
                                    @RequestFieldBinding(requestClass = DistrictAskAddRequest.class, fieldName = "uniqueId") String uniqueId);

    /**
     * 目的地商品详情
     *
     * @param callback 结果回调对象
     */
    @RequestClassBinding(requestClass = DistrictGoodsDetailSearchRequest.class)
    public SenderResultModel sendDistrictShoppigDetailSearch(ResponseCallback<DistrictGoodsDetailSearchResponse> callback, @RequestFieldBinding(fieldName = "goodsId") int goodsid, @RequestFieldBinding(fieldName = "districtId") int districtId, @RequestFieldBinding(fieldName = "pageIndex") int pageIndex, @RequestFieldBinding(fieldName = "flag") int flag);

    /**
     * 收藏目的地
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel collectDistrict(ResponseCallback<DistrictCollectionAddResponse> callback,

                                             @RequestFieldBinding(requestClass = DistrictCollectionAddRequest.class, fieldName = "districtId") int districtId,
                                             @RequestFieldBinding(requestClass = DistrictCollectionAddRequest.class, fieldName = "resourceId") int resourceId,
                                             @RequestFieldBinding(requestClass = DistrictCollectionAddRequest.class, fieldName = "resourceType") int resourceType,
                                             @RequestFieldBinding(requestClass = DistrictCollectionAddRequest.class, fieldName = "userId") String userId);

    /**
     * 取消收藏目的地
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel uncollectDistrict(ResponseCallback<DistrictCollectionDeleteResponse> callback,

                                               @RequestFieldBinding(requestClass = DistrictCollectionDeleteRequest.class, fieldName = "districtId") int districtId,
                                               @RequestFieldBinding(requestClass = DistrictCollectionDeleteRequest.class, fieldName = "resourceId") int resourceId,
                                               @RequestFieldBinding(requestClass = DistrictCollectionDeleteRequest.class, fieldName = "resourceType") int resourceType,
                                               @RequestFieldBinding(requestClass = DistrictCollectionDeleteRequest.class, fieldName = "userId") String userId);

    /**
     * 判断用户是否收藏目的地
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel sendDistrictIsCollectionSearchRequest(ResponseCallback<DistrictIsCollectionSearchResponse> callback,

                                                                   @RequestFieldBinding(requestClass = DistrictIsCollectionSearchRequest.class, fieldName = "resourceId") int resourceId,
                                                                   @RequestFieldBinding(requestClass = DistrictIsCollectionSearchRequest.class, fieldName = "resourceType") int resourceType,
                                                                   @RequestFieldBinding(requestClass = DistrictIsCollectionSearchRequest.class, fieldName = "userId") String userId);

    /**
     * 目的地点评
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel addDistrictPoiComment(ResponseCallback<DistrictPoiCommentAddResponse> callback,

                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "poiId") int poiId, @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "poiType") int poiType,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "star") int star,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "subStar1") int subStar1,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "subStar2") int subStar2,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "subStar3") int subStar3,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "subStar4") int subStar4,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "subStar5") int subStar5,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "playType") int playType,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "playDate") String playDate,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "playTime") String playTime,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "playTimeUnit") int playTimeUnit,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "cost") String cost,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "commentContent") String commentContent,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "pictrueList") ArrayList<DistrictPictrueItemModel> pictrueList,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "source") String source,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "bizCode") String bizCode,
                                                   @RequestFieldBinding(requestClass = DistrictPoiCommentAddRequest.class, fieldName = "globlePoiId") int globlePoiId);

    /**
     * 点评前的评论资格验证
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel sendDistrictCommentValid(ResponseCallback<DistrictCommentValidResponse> callback,

                                                      @RequestFieldBinding(requestClass = DistrictCommentValidRequest.class, fieldName = "resourceId") int resourceId,
                                                      @RequestFieldBinding(requestClass = DistrictCommentValidRequest.class, fieldName = "resourceType") int resourceType,
                                                      @RequestFieldBinding(requestClass = DistrictCommentValidRequest.class, fieldName = "globlePoiId") int globlePoiId,
                                                      @RequestFieldBinding(requestClass = DistrictCommentValidRequest.class, fieldName = "extension") String extension);

    /** The validity check, for callers that hear the reply through a DataEvent. */
    @RequestClassBinding(requestClass = DistrictCommentValidRequest.class)
    public SenderResultModel sendDistrictCommentValid(DataEvent<DistrictCommentValidResponse> event,
                                                      @RequestFieldBinding(fieldName = "resourceId") int resourceId,
                                                      @RequestFieldBinding(fieldName = "resourceType") int resourceType,
                                                      @RequestFieldBinding(fieldName = "globlePoiId") int globlePoiId,
                                                      @RequestFieldBinding(fieldName = "extension") String extension);

    /**
     * 获取附近城市
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel sendDistrictNearCitySearchRequest(ResponseCallback<DistrictNearCitySearchResponse> callback,

                                                               @RequestFieldBinding(requestClass = DistrictNearCitySearchRequest.class, fieldName = "latitude") String latitude,
                                                               @RequestFieldBinding(requestClass = DistrictNearCitySearchRequest.class, fieldName = "longitude") String longitude,
                                                               @RequestFieldBinding(requestClass = DistrictNearCitySearchRequest.class, fieldName = "pageIndex") int pageIndex,
                                                               @RequestFieldBinding(requestClass = DistrictNearCitySearchRequest.class, fieldName = "exceptResourceId") int exceptResourceId,
                                                               @RequestFieldBinding(requestClass = DistrictNearCitySearchRequest.class, fieldName = "distance") String distance);
    /**
     * 获取附近城市
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel sendDistrictNearCitySearchRequest(ResponseCallback<DistrictNearCitySearchResponse> callback,

                                                               @RequestFieldBinding(requestClass = DistrictNearCitySearchRequest.class, fieldName = "latitude") String latitude,
                                                               @RequestFieldBinding(requestClass = DistrictNearCitySearchRequest.class, fieldName = "longitude") String longitude,
                                                               @RequestFieldBinding(requestClass = DistrictNearCitySearchRequest.class, fieldName = "pageIndex") int pageIndex,
                                                               @RequestFieldBinding(requestClass = DistrictNearCitySearchRequest.class, fieldName = "distance") String distance,
                                                               @RequestFieldBinding(requestClass = DistrictNearCitySearchRequest.class, fieldName = "exceptResourceId") int exceptResourceId,
                                                               @RequestFieldBinding(requestClass = DistrictNearCitySearchRequest.class, fieldName = "flag") int flag,
                                                               @RequestFieldBinding(requestClass = DistrictNearCitySearchRequest.class, fieldName = "extension") String extension);

    /**
     * 获取天气预报
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel sendDistrictWeatherGetRequest(ResponseCallback<DistrictWeatherGetResponse> callback,

                                                           @RequestFieldBinding(requestClass = DistrictWeatherGetRequest.class, fieldName = "districtId") int districtId);

    /**
     * 同步目的地数据
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel DataSync(ResponseCallback<DistrictDataSyncResponse> callback,

                                      @RequestFieldBinding(requestClass = DistrictDataSyncRequest.class, fieldName = "dataFor") int dataFor, @RequestFieldBinding(requestClass = DistrictDataSyncRequest.class, fieldName = "districtVersion") int districtVersion);

    /**
     * 获取目的地当地信息
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel getLocalInfo(ResponseCallback<DistrictLocalMainSearchResponse> callback,

                                          @RequestFieldBinding(requestClass = DistrictLocalMainSearchRequest.class, fieldName = "districtId") final int districtId,
                                          @RequestFieldBinding(requestClass = DistrictLocalMainSearchRequest.class, fieldName = "latitude") final String latitude,
                                          @RequestFieldBinding(requestClass = DistrictLocalMainSearchRequest.class, fieldName = "longitude") final String longitude,
                                          @RequestFieldBinding(requestClass = DistrictLocalMainSearchRequest.class, fieldName = "flag") int flag);

    /**
     * Its request class, OtherUserSummaryRequest, comes from the ctrip.business.other package, not
     * from the destination business packages. It still uses the per-parameter requestClass style.
     * The reply type is OtherUserSummaryResponse, so its callback cannot be shared with the
     * district responses. The three ints are serviceVersion, searchType and flag, followed by the
     * string signUpdate.
     */
    public SenderResultModel getMyCtripNumber(ResponseCallback<OtherUserSummaryResponse> callback,

                                              @RequestFieldBinding(requestClass = OtherUserSummaryRequest.class, fieldName = "serviceVersion") int serviceVersion,
                                              @RequestFieldBinding(requestClass = OtherUserSummaryRequest.class, fieldName = "searchType") int searchType,
                                              @RequestFieldBinding(requestClass = OtherUserSummaryRequest.class, fieldName = "flag") int flag,
                                              @RequestFieldBinding(requestClass = OtherUserSummaryRequest.class, fieldName = "signUpdate") String signUpdate);

    /**
     * 获取我的动态的评论通知未读数
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel sendDistrictMyActivityNociceCountRequest(ResponseCallback<DistrictMyActivityNociceCountResponse> callback,

                                                                      @RequestFieldBinding(requestClass = DistrictMyActivityNociceCountRequest.class, fieldName = "flag") int flag);

    /**
     * 判断用户是否已点赞
     *
     * @param callback 结果回调对象
     */
    public SenderResultModel sendDistrictIsFavoriteSearchRequest(ResponseCallback<DistrictIsFavoriteSearchResponse> callback,

                                                                 @RequestFieldBinding(requestClass = DistrictIsFavoriteSearchRequest.class, fieldName = "resourceId") int resourceId,
                                                                 @RequestFieldBinding(requestClass = DistrictIsFavoriteSearchRequest.class, fieldName = "resourceType") int resourceType,
                                                                 @RequestFieldBinding(requestClass = DistrictIsFavoriteSearchRequest.class, fieldName = "userId") String userId,
                                                                 @RequestFieldBinding(requestClass = DistrictIsFavoriteSearchRequest.class, fieldName = "uniqueId") String uniqueId);

    /**
     * Binds the same resourceId, resourceType, userId and uniqueId fields as
     * sendDistrictIsFavoriteSearchRequest, and adds districtId as the first value. A check
     * followed by an add can pass the same four values, plus the district, in that leading
     * position.
     */
    public SenderResultModel sendDistrictFavoriteAddRequest(ResponseCallback<DistrictFavoriteAddResponse> callback,

                                                            @RequestFieldBinding(requestClass = DistrictFavoriteAddRequest.class, fieldName = "districtId") int districtId,
                                                            @RequestFieldBinding(requestClass = DistrictFavoriteAddRequest.class, fieldName = "resourceId") int resourceId,
                                                            @RequestFieldBinding(requestClass = DistrictFavoriteAddRequest.class, fieldName = "resourceType") int resourceType,
                                                            @RequestFieldBinding(requestClass = DistrictFavoriteAddRequest.class, fieldName = "userId") String userId,
                                                            @RequestFieldBinding(requestClass = DistrictFavoriteAddRequest.class, fieldName = "uniqueId") String uniqueId);

    /**
     * This method takes no request fields, so the method-level RequestClassBinding is the only
     * place in the signature that names DistrictGetUidKeyRequest. Without it, no annotation here
     * would say which request to build, because there are no parameter annotations to carry
     * requestClass.
     */
    @RequestClassBinding(requestClass = DistrictGetUidKeyRequest.class)
    public SenderResultModel sendDistrictGetUidKey(ResponseCallback<DistrictGetUidKeyResponse> callback);

    /**
     * Passes a whole BaseDistrictInfoModel as the single field "homeDistrictModel" instead of
     * splitting it into id and coordinate arguments. Whatever the caller has filled into that
     * model is what the bound field receives.
     */
    @RequestClassBinding(requestClass = DistrictHomeDistrictSetRequest.class)
    public SenderResultModel sendDistrictHomeDistrictSet(ResponseCallback<DistrictHomeDistrictSetResponse> callback, @RequestFieldBinding(fieldName = "homeDistrictModel") BaseDistrictInfoModel homeDistrictModel);

    /**
     * Like sendDistrictGetUidKey, this method has no bound parameters. The method-level binding
     * alone names DistrictHomeDistrictSearchRequest, and the callback is the only argument.
     */
    @RequestClassBinding(requestClass = DistrictHomeDistrictSearchRequest.class)
    public SenderResultModel getDistrictHomeDistrictSearch(ResponseCallback<DistrictHomeDistrictSearchResponse> callback);

    /**
     * Delivers its reply through a DataEvent rather than a ResponseCallback. The user's position
     * goes in as one LatLngCoordModel bound to "userLatLngModel", not as the latitude and
     * longitude Strings the other searches take. The binding strings are kept exactly as written,
     * including "userCurrentDistritId". Because they are plain text, that spelling must match the
     * request field as it stands.
     */
    @RequestClassBinding(requestClass = GsMainSearchRequest.class)
    public SenderResultModel getMainNewSearch(DataEvent<GsMainSearchResponse> event,
                                              @RequestFieldBinding(fieldName = "batchTag") String batchTag,
                                              @RequestFieldBinding(fieldName = "districtId") int districtId,
                                              @RequestFieldBinding(fieldName = "keyword") String keyword,
                                              @RequestFieldBinding(fieldName = "userLatLngModel") LatLngCoordModel userLatLngModel,
                                              @RequestFieldBinding(fieldName = "userCurrentDistritId") int userCurrentDistritId,
                                              @RequestFieldBinding(fieldName = "pageCode") String pageCode);

    /**
     * The comment with its recommended foods; only the old tree's request carries
     * recommendFoodsList.
     */
    @RequestClassBinding(requestClass = ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiCommentAddRequest.class)
    public SenderResultModel addDistrictPoiComment(DataEvent<ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiCommentAddResponse> event,
                                                   @RequestFieldBinding(fieldName = "poiId") int poiId,
                                                   @RequestFieldBinding(fieldName = "poiType") int poiType,
                                                   @RequestFieldBinding(fieldName = "star") int star,
                                                   @RequestFieldBinding(fieldName = "subStar1") int subStar1,
                                                   @RequestFieldBinding(fieldName = "subStar2") int subStar2,
                                                   @RequestFieldBinding(fieldName = "subStar3") int subStar3,
                                                   @RequestFieldBinding(fieldName = "subStar4") int subStar4,
                                                   @RequestFieldBinding(fieldName = "subStar5") int subStar5,
                                                   @RequestFieldBinding(fieldName = "playType") int playType,
                                                   @RequestFieldBinding(fieldName = "playDate") String playDate,
                                                   @RequestFieldBinding(fieldName = "playTime") String playTime,
                                                   @RequestFieldBinding(fieldName = "playTimeUnit") int playTimeUnit,
                                                   @RequestFieldBinding(fieldName = "cost") String cost,
                                                   @RequestFieldBinding(fieldName = "commentContent") String commentContent,
                                                   @RequestFieldBinding(fieldName = "pictrueList") ArrayList<ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPictrueItemModel> pictrueList,
                                                   @RequestFieldBinding(fieldName = "source") String source,
                                                   @RequestFieldBinding(fieldName = "bizCode") String bizCode,
                                                   @RequestFieldBinding(fieldName = "globlePoiId") int globlePoiId,
                                                   @RequestFieldBinding(fieldName = "recommendFoodsList") ArrayList<CommentExtraCatagroySubInfoModel> recommendFoodsList);
}
