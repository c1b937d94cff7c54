/*
 * Declares a set of district-related remote calls as annotated method signatures, with no logic of
 * its own. Each method takes a DataEvent typed by a response class as its first argument, then the
 * request values, and returns a SenderResultModel. The annotations hold the wiring: @RequestParam
 * on a method names a request class, and @ProtcolParam on each later argument gives the request
 * field that value is meant for, sometimes repeating the request class. Request and response
 * classes are paired by call, for example DistrictDataSyncRequest with DistrictDataSyncResponse,
 * so a new method should keep that pairing.
 */
package ctrip.android.destination.repository.remote.old.sender.inter;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.CtripAppOneStreetEntryRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.CtripAppOneStreetEntryResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictCommentValidRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictCommentValidResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictDataSyncRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictDataSyncResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictHomeDistrictSearchRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictHomeDistrictSearchResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictHomeDistrictSetRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictHomeDistrictSetResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictHotCityListSearchRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictHotCityListSearchResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingWithGpsRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingWithGpsResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiCommentAddRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiCommentAddResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiPictureUploadRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiPictureUploadResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.GetCommentProductListRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.GetCommentProductListResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.GetMapConfigRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.GetMapConfigResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.GetUserFavoritesRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.GetUserFavoritesResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.GsCouponRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.GsCouponResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.HotelMapEnabledRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.HotelMapEnabledResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.OrderFlightListRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.OrderFlightListResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.PaipaiCoverImageWritePoemRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.PaipaiCoverImageWritePoemResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.PoiCommentShareGetRewardRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.PoiCommentShareGetRewardResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.ScratchCardCommitRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.ScratchCardCommitResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.WriteCommentPageConfigRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.WriteCommentPageConfigResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BaseDistrictInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BaseInt20Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.ClientScreenDataModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentScoreInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DraftGlobalPoiModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LatLngCoordModel;
import ctrip.android.destination.repository.remote.old.sender.common.ProtcolParam;
import ctrip.android.destination.repository.remote.old.sender.common.RequestParam;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;

import java.util.ArrayList;

/**
 * The request class is named in one of three ways: on the method only (getUserFavorites), on every
 * parameter only (DataSync), or in both places (GetCtripAppOneStreeEntry). With the method-only
 * style, a new parameter needs only a fieldName; otherwise it must repeat requestBean. The
 * fieldName string, not the Java parameter name, is what the annotation records: getGsCoupon names
 * its parameter pageCodes but annotates it with fieldName "pageCode". The final modifiers on
 * getGsCoupon's parameters do not bind whatever implements this interface.
 */
public interface DistrictLinkedSender {

    /**
     * The same request class appears both in the method annotation and in every parameter
     * annotation. coordModel is the only object argument; the other five values are ints.
     * coordType travels next to the coordinates, and usrGeoId and usrGeoType are a second
     * id-and-type pair.
     */
    @RequestParam(requestBean = CtripAppOneStreetEntryRequest.class)
    SenderResultModel GetCtripAppOneStreeEntry(DataEvent<CtripAppOneStreetEntryResponse> dataEvent,
                                               @ProtcolParam(requestBean = CtripAppOneStreetEntryRequest.class, fieldName = "coordModel") LatLngCoordModel coordModel,
                                               @ProtcolParam(requestBean = CtripAppOneStreetEntryRequest.class, fieldName = "coordType") int coordType,
                                               @ProtcolParam(requestBean = CtripAppOneStreetEntryRequest.class, fieldName = "districtId") int districtId,
                                               @ProtcolParam(requestBean = CtripAppOneStreetEntryRequest.class, fieldName = "usrGeoId") int usrGeoId,
                                               @ProtcolParam(requestBean = CtripAppOneStreetEntryRequest.class, fieldName = "usrGeoType") int usrGeoType,
                                               @ProtcolParam(requestBean = CtripAppOneStreetEntryRequest.class, fieldName = "lbsCityId") int lbsCityId);


    SenderResultModel DistrictMainTravelingWithGps(DataEvent<DistrictMainTravelingWithGpsResponse> dataEvent,
                                                   @ProtcolParam(requestBean = DistrictMainTravelingWithGpsRequest.class, fieldName = "districtId") int districtId,
                                                   @ProtcolParam(requestBean = DistrictMainTravelingWithGpsRequest.class, fieldName = "latitude") String latitude,
                                                   @ProtcolParam(requestBean = DistrictMainTravelingWithGpsRequest.class, fieldName = "longitude") String longitude,
                                                   @ProtcolParam(requestBean = DistrictMainTravelingWithGpsRequest.class, fieldName = "alterDistrictId") int alterDistrictId,
                                                   @ProtcolParam(requestBean = DistrictMainTravelingWithGpsRequest.class, fieldName = "screenDataModel") ClientScreenDataModel screenDataModel);

    /**
     * Both values are ints, and each parameter repeats DistrictDataSyncRequest because the method
     * itself has no annotation. districtVersion goes with the request along with dataFor.
     */
    SenderResultModel DataSync(DataEvent<DistrictDataSyncResponse> dataEvent,
                               @ProtcolParam(requestBean = DistrictDataSyncRequest.class, fieldName = "dataFor") int dataFor,
                               @ProtcolParam(requestBean = DistrictDataSyncRequest.class, fieldName = "districtVersion") int districtVersion);

    /**
     * Paging here uses a single pageNumber with no page size, unlike getUserFavorites and
     * getCommentProductList, which take pageIndex and pageSize.
     */
    SenderResultModel getHotCityList(DataEvent<DistrictHotCityListSearchResponse> dataEvent,
                                     @ProtcolParam(requestBean = DistrictHotCityListSearchRequest.class, fieldName = "districtId") int districtId,
                                     @ProtcolParam(requestBean = DistrictHotCityListSearchRequest.class, fieldName = "pageNumber") int pageNumber);

    /**
     * pictrueList is an ArrayList of DistrictPictrueItemModel, the same list type
     * addDistrictPoiComment takes. poiId and poiType come first, the same pair that starts
     * addDistrictPoiComment.
     */
    SenderResultModel poiPictureUpload(DataEvent<DistrictPoiPictureUploadResponse> dataEvent,
                                       @ProtcolParam(requestBean = DistrictPoiPictureUploadRequest.class, fieldName = "poiId") int poiId,
                                       @ProtcolParam(requestBean = DistrictPoiPictureUploadRequest.class, fieldName = "poiType") int poiType,
                                       @ProtcolParam(requestBean = DistrictPoiPictureUploadRequest.class, fieldName = "pictrueList") ArrayList<DistrictPictrueItemModel> pictrueList);

    /**
     * This is the longest signature: 23 values follow dataEvent, and all are bound by position.
     * star, subStar1 to subStar5 and playType are seven adjacent ints, so a mistake in their order
     * compiles silently and sends scores to the wrong fields. playTime is a String with a separate
     * int playTimeUnit, and cost is a String. productId is a long, while poiId and globlePoiId are
     * ints. Every list argument is an ArrayList of its model type.
     */
    SenderResultModel addDistrictPoiComment(DataEvent<DistrictPoiCommentAddResponse> dataEvent,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "poiId") int poiId,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "poiType") int poiType,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "star") int star,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "subStar1") int subStar1,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "subStar2") int subStar2,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "subStar3") int subStar3,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "subStar4") int subStar4,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "subStar5") int subStar5,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "playType") int playType,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "playDate") String playDate,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "playTime") String playTime,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "playTimeUnit") int playTimeUnit,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "cost") String cost,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "commentContent") String commentContent,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "pictrueList") ArrayList<DistrictPictrueItemModel> pictrueList,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "source") String source,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "bizCode") String bizCode,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "globlePoiId") int globlePoiId,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "draftGlobalPoisList") ArrayList<DraftGlobalPoiModel> draftGlobalPoisList,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "recommendFoodsList") ArrayList<CommentExtraCatagroySubInfoModel> recommendFoodsList,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "commentScoreInfosList") ArrayList<CommentScoreInfoModel> commentScoreInfosList,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "videoIdsList") ArrayList<BaseInt20Model> videoIdsList,
                                            @ProtcolParam(requestBean = DistrictPoiCommentAddRequest.class, fieldName = "productId") long productId);

    /**
     * dataEvent is the only argument, so no request field is filled from the caller. The request
     * class comes only from the method annotation.
     */
    @RequestParam(requestBean = DistrictHomeDistrictSearchRequest.class)
    SenderResultModel getDistrictHomeDistrictSearch(DataEvent<DistrictHomeDistrictSearchResponse> dataEvent);

    @RequestParam(requestBean = DistrictHomeDistrictSetRequest.class)
    SenderResultModel sendDistrictHomeDistrictSet(DataEvent<DistrictHomeDistrictSetResponse> dataEvent,
                                                  @ProtcolParam(fieldName = "homeDistrictModel") BaseDistrictInfoModel homeDistrictModel);

    /**
     * Paging is given as pageIndex plus pageSize. Both parameter annotations rely on the method
     * annotation for GetUserFavoritesRequest.
     */
    @RequestParam(requestBean = GetUserFavoritesRequest.class)
    SenderResultModel getUserFavorites(DataEvent<GetUserFavoritesResponse> dataEvent,
                                       @ProtcolParam(fieldName = "pageIndex") int pageIndex,
                                       @ProtcolParam(fieldName = "pageSize") int pageSize);

    /**
     * dataEvent is the only argument. GetMapConfigRequest comes from the method annotation alone.
     */
    @RequestParam(requestBean = GetMapConfigRequest.class)
    SenderResultModel getMapConfigRequest(DataEvent<GetMapConfigResponse> dataEvent);

    /**
     * poiType is the only request value. It is an int, as it is in poiPictureUpload and
     * addDistrictPoiComment.
     */
    @RequestParam(requestBean = WriteCommentPageConfigRequest.class)
    SenderResultModel getWriteCommentPageConfig(DataEvent<WriteCommentPageConfigResponse> dataEvent,
                                                @ProtcolParam(fieldName = "poiType") int poiType);

    /**
     * DistrictMainTravelingRequest and DistrictMainTravelingResponse are written fully qualified
     * because they are not among the imports; they sit in the same package as the imported
     * classes. Each parameter repeats the request class. Four of the arguments are ints in a row
     * (messageId, districtId and residenceDestId, then currentDistrictId later), and
     * isBeforeTraveling is the only boolean argument in the interface.
     */
    SenderResultModel DistrictMainTraveling(DataEvent<ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingResponse> dataEvent,
                                            @ProtcolParam(requestBean = ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingRequest.class, fieldName = "messageId") int messageId,
                                            @ProtcolParam(requestBean = ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingRequest.class, fieldName = "districtId") int districtId,
                                            @ProtcolParam(requestBean = ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingRequest.class, fieldName = "residenceDestId") int residenceDestId,
                                            @ProtcolParam(requestBean = ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingRequest.class, fieldName = "latitude") String latitude,
                                            @ProtcolParam(requestBean = ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingRequest.class, fieldName = "longitude") String longitude,
                                            @ProtcolParam(requestBean = ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingRequest.class, fieldName = "screenDataModel") ClientScreenDataModel screenDataModel,
                                            @ProtcolParam(requestBean = ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingRequest.class, fieldName = "currentDistrictId") int currentDistrictId,
                                            @ProtcolParam(requestBean = ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingRequest.class, fieldName = "isBeforeTraveling") boolean isBeforeTraveling);

    /**
     * orderId is a String here, while getCommentProductList takes orderId as a long, so the two
     * calls cannot share one order-id variable without a conversion.
     */
    @RequestParam(requestBean = OrderFlightListRequest.class)
    SenderResultModel getOrderFlightList(DataEvent<OrderFlightListResponse> dataEvent, @ProtcolParam(fieldName = "orderId") String orderId);

    /**
     * dataEvent is the only argument, and HotelMapEnabledRequest is named only on the method.
     */
    @RequestParam(requestBean = HotelMapEnabledRequest.class)
    SenderResultModel getHotelMapEnabled(DataEvent<HotelMapEnabledResponse> dataEvent);

    // 送优惠券
    @RequestParam(requestBean = GsCouponRequest.class)
    SenderResultModel getGsCoupon(final DataEvent<GsCouponResponse> dataEvent,
                                  @ProtcolParam(fieldName = "pageCode") final String pageCodes,
                                  @ProtcolParam(fieldName = "districtId") final int districtId);

    /**
     * resourceId and resourceType identify the item, globlePoiId is an extra int, extension is a
     * free String and flag is an int. There is no method annotation, so each parameter names
     * DistrictCommentValidRequest itself.
     */
    SenderResultModel sendDistrictCommentValid(DataEvent<DistrictCommentValidResponse> dataEvent,
                                               @ProtcolParam(requestBean = DistrictCommentValidRequest.class, fieldName = "resourceId") int resourceId,
                                               @ProtcolParam(requestBean = DistrictCommentValidRequest.class, fieldName = "resourceType") int resourceType,
                                               @ProtcolParam(requestBean = DistrictCommentValidRequest.class, fieldName = "globlePoiId") int globlePoiId,
                                               @ProtcolParam(requestBean = DistrictCommentValidRequest.class, fieldName = "extension") String extension,
                                               @ProtcolParam(requestBean = DistrictCommentValidRequest.class, fieldName = "flag") int flag);

    /**
     * imageUrl is the only request value. The request class comes from the method annotation.
     */
    @RequestParam(requestBean = PaipaiCoverImageWritePoemRequest.class)
    SenderResultModel sendPaipaiWritePoemRequest(
            DataEvent<PaipaiCoverImageWritePoemResponse> dataEvent,
            @ProtcolParam(fieldName = "imageUrl") String imageUrl);

    /**
     * commentId and winId are both ints, bound by position, and each repeats
     * ScratchCardCommitRequest because the method has no annotation.
     */
    SenderResultModel scratchCardCommit(DataEvent<ScratchCardCommitResponse> dataEvent,
                                        @ProtcolParam(requestBean = ScratchCardCommitRequest.class, fieldName = "commentId") int commentId,
                                        @ProtcolParam(requestBean = ScratchCardCommitRequest.class, fieldName = "winId") int winId);


    /**
     * commentId is the only value. It is an int, as in scratchCardCommit.
     */
    SenderResultModel PoiCommentShareGetReward(DataEvent<PoiCommentShareGetRewardResponse> dataEvent,
                                               @ProtcolParam(requestBean = PoiCommentShareGetRewardRequest.class, fieldName = "commentId") int commentId);

    /**
     * orderId and excludeProductId are longs, matching the long productId in
     * addDistrictPoiComment, while pageIndex and pageSize are ints. With two longs and two ints,
     * swapping within either pair still compiles. Every parameter relies on the method annotation
     * for GetCommentProductListRequest.
     */
    @RequestParam(requestBean = GetCommentProductListRequest.class)
    SenderResultModel getCommentProductList(DataEvent<GetCommentProductListResponse> dataEvent,
                                            @ProtcolParam(fieldName = "orderId") long orderId,
                                            @ProtcolParam(fieldName = "pageIndex") int pageIndex,
                                            @ProtcolParam(fieldName = "pageSize") int pageSize,
                                            @ProtcolParam(fieldName = "excludeProductId") long excludeProductId);

}
