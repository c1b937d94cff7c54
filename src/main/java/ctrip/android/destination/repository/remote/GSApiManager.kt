/*
 * Gathers the app's remote calls for maps, videos, favorites, travel-shoot feeds and publishing,
 * and comment drafts into one stateless object, with every member exposed to Java as static.
 * Requests leave by one of three routes. Gateway calls wrap a serialized model in a
 * GSGatewayRequest or a serviceName/data map, then parse the reply's data string into the wanted
 * class with JSONObject.parseObject. Plain calls copy fields into a parameter map and hand path,
 * map, reply class and callback to GSHTTPClient.sendRequest. Builder calls only assemble a POST
 * CTHTTPRequest and return it, so nothing is sent until the caller passes it to sendRequest; any
 * returned request can later be given to cancel.
 */
package ctrip.android.destination.repository.remote

import android.util.Log

import com.alibaba.fastjson.JSONObject

import ctrip.android.destination.library.utils.communication.GSCallback
import ctrip.android.destination.library.utils.communication.GSHTTPClient
import ctrip.android.destination.library.utils.communication.GSSOTPClient
import ctrip.android.destination.repository.remote.models.CtripOneStreetEntryRequest
import ctrip.android.destination.repository.remote.models.CtripOneStreetEntryResponse
import ctrip.android.destination.repository.remote.models.GSAllMapRequest
import ctrip.android.destination.repository.remote.models.GSGatewayRequest
import ctrip.android.destination.repository.remote.models.GSGatewayResponse
import ctrip.android.destination.repository.remote.models.GSPoiUploadImageRequest
import ctrip.android.destination.repository.remote.models.GSVideoDetailRequest
import ctrip.android.destination.repository.remote.models.GSVideoResponse
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapDistrictListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDistrictListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapTrafficInfoRequest
import ctrip.android.destination.repository.remote.models.http.AllMapTrafficInfoResponse
import ctrip.android.destination.repository.remote.models.http.FavoritesDeleteRequest
import ctrip.android.destination.repository.remote.models.http.GSFavoritesAddRequest
import ctrip.android.destination.repository.remote.models.http.GSFavoritesAddResponse
import ctrip.android.destination.repository.remote.models.http.GSFavoritesDeleteResponse
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectRequestModel
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectResponseModel
import ctrip.android.destination.repository.remote.models.http.GetSightPlayMapInfoRequestModel
import ctrip.android.destination.repository.remote.models.http.GetSightPlayMapInfoResponseModel
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsAppEntryInfoResponse
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsCirPbDto
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsCirPublish
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsContentCheckResult
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsFriendUserInfos
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsHomeUserSeting
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsHomeUserSettingResponse
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsPublish
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsPublishPoi
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsPublishTag
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTravelShootAttention
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootMessage
import ctrip.android.destination.repository.remote.models.http.travelshoot.GSTsPoiListRequest
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootHomeClockResponse
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootHomeResideDistrictIdResponse
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootPublishIntroResponse
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsFriendGuideResponse
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsRefreshGuideResponse
import ctrip.android.destination.business.soa.bean.GsTripShotRequest
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsMakePoem
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsPoemResult
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsPublishConfigResult
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsSearchPoi
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsSearchRecommend
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsUserInfo
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTSHomePageV3Response
import ctrip.android.destination.repository.remote.old.business.districtEx.GetCommentProductListRequest
import ctrip.android.destination.repository.remote.old.business.districtEx.GetCommentProductListResponse
import ctrip.android.destination.repository.remote.old.business.districtEx.GetGsContentCardResponse
import ctrip.android.destination.view.comment.mvp.draft.model.DraftModel
import ctrip.android.destination.view.comment.mvp.draft.model.RequestDraftGet
import ctrip.android.destination.view.comment.mvp.draft.model.RequestDraftList
import ctrip.android.destination.view.comment.mvp.draft.model.RequestDraftUpdate
import ctrip.android.destination.view.comment.mvp.draft.model.ResponseDraftDelete
import ctrip.android.destination.view.comment.mvp.draft.model.ResponseGoodCommentInfo
import ctrip.android.destination.view.comment.net.GSCommentAddResponse
import ctrip.android.destination.view.comment.net.GSCommentCanAddRequest
import ctrip.android.destination.view.comment.net.GSCommentCanAddResponse
import ctrip.android.destination.view.comment.net.GSCommentConfigRequest
import ctrip.android.destination.view.comment.net.GSCommentConfigResponse
import ctrip.android.destination.view.gsmap.bean.CollectionResultInfo
import ctrip.android.destination.view.story.entity.GSTravelRecordActionRequest
import ctrip.android.destination.view.story.entity.GSTravelRecordActionResponse
import ctrip.android.destination.view.story.entity.GSTravelRecordAttentionResponse
import ctrip.android.destination.view.story.entity.GSTravelRecordCancelAttentionResponse
import ctrip.android.destination.view.story.entity.GSTravelRecordDrawRewardResponse
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardActionRequest
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardActionResponse
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardCollectionRequest
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardCommentRequest
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardCommentResponse
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardRequest
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResponse
import ctrip.android.destination.view.story.entity.GSTravelRecordTripShootHomeRequest
import ctrip.android.destination.view.story.entity.GSTravelRiskInfo
import ctrip.android.destination.view.story.entity.GSTripShootChangeMessageStatusResponse
import ctrip.android.destination.view.story.entity.GSTripShootHomePagePopupResponse
import ctrip.android.destination.view.story.entity.GSTripShootReduceMessageStatusResponse
import ctrip.android.destination.view.story.entity.GsTsHomeAnimationResponse
import ctrip.android.destination.view.story.entity.GsTsHomeCardCollectionResponse
import ctrip.android.destination.view.util.PushServerUtil
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.JsonUtils
import ctrip.foundation.util.NetworkStateUtil

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

object GSApiManager {

    // 封装通用的网关请求
    @JvmStatic
    private fun <T> requestWithGateWay(
        gatewayUrl: String, serviceName: String, requestDataModel: Any, clazz: Class<T>,
        onSuccess: ((T) -> Unit), onFailure: (errorCode: Int?, errorMessage: String?) -> Unit
    ) {
        // Wraps the model in a two-entry map. serviceName selects the backend method behind
        // gatewayUrl, and data carries the model already turned into a JSON string by JsonUtils,
        // so that string is embedded as a value inside the outer body. The reply is read as
        // GSGatewayResponse and its data string is parsed into clazz. Unlike sendGatewayRequest,
        // there is no connectivity check first and no branch that turns a missing reply or missing
        // data into a failure; that value goes to parseObject as it is. Transport errors pass code
        // and message through unchanged.
        GSHTTPClient.sendRequest(gatewayUrl, CTHTTPRequest.HTTPMethod.POST,
            mapOf(
                "serviceName" to serviceName,
                "data" to JsonUtils.toJson(requestDataModel)
            ),
            GSGatewayResponse::class.java,
            { onSuccess(JSONObject.parseObject(it?.data, clazz)) }, { code, msg -> onFailure(code, msg) })
    }

    /**
     * 上传用户评论图片（For Poi Detail Show)
     */
    @JvmStatic
    fun uploadPoiImageList(poiId: Long, fPathList: List<String>, callback: GSCallback<GSPoiUploadImageRequest.Response>) {
        val request = GSPoiUploadImageRequest()
        val requestData = GSPoiUploadImageRequest.RequestData()
        requestData.poiId = poiId
        // The caller's paths are copied into a fresh ArrayList, so later changes to fPathList do
        // not reach the request.
        requestData.fpathList = ArrayList<String>()
        requestData.fpathList.addAll(fPathList)
        // The gateway request carries its payload as a string, so the data object is serialized
        // here. The endpoint is not chosen in this method; sendGatewayRequest takes it from the
        // request's getServicePath. The callback is adapted to two lambdas, so the local
        // no-network (-3) and empty-body (-1) failures reach callback.onFailure as well.
        request.data = JsonUtils.toJson(requestData).toString()
        sendGatewayRequest(request,
            GSPoiUploadImageRequest.Response::class.java,
            { callback.onSuccess(it) }, { c, m -> callback.onFailure(c, m) })
    }

    /**
     * 一街道接口
     */
    @JvmStatic
    fun requestOneStreetEntry(
        data: CtripOneStreetEntryRequest.RequestData,
        callback: GSCallback<CtripOneStreetEntryResponse>
    ) {
        // Follows the same gateway pattern as uploadPoiImageList: the caller's data is serialized
        // into the request's data string, and the reply's data field is parsed into
        // CtripOneStreetEntryResponse. Every failure from sendGatewayRequest, including its -3 and
        // -1 local codes, arrives at callback.onFailure.
        val request = CtripOneStreetEntryRequest()
        request.data = JsonUtils.toJson(data).toString()
        sendGatewayRequest(request,
            CtripOneStreetEntryResponse::class.java,
            { callback.onSuccess(it) }, { c, m -> callback.onFailure(c, m) })
    }

    /**
     * Sends the typed request object itself as the body, unlike myFavoritesAdd and getCollection,
     * which build maps. getCollection posts to this same path with a UID and FavoriteList map and
     * reads the reply as GsTsHomeCardCollectionResponse instead. myFavoritesAdd uses a different
     * path altogether.
     */
    @JvmStatic
    fun requestAddFavorites(
        request: GSFavoritesAddRequest,
        onSuccess: (GSFavoritesAddResponse) -> Unit,
        onFailure: (errorCode: Int?, errorMessage: String?) -> Unit
    ) {
        GSHTTPClient.sendRequest(
            "10108/json/MyFavoritesAdd",
            CTHTTPRequest.HTTPMethod.POST,
            request,
            GSFavoritesAddResponse::class.java,
            onSuccess,
            onFailure
        )
    }

    /**
     * Counterpart of requestAddFavorites on the delete path. The lambdas go straight to
     * GSHTTPClient, so no network check happens here and every failure code comes from the client.
     */
    @JvmStatic
    fun requestDeleteFavorites(
        request: FavoritesDeleteRequest,
        onSuccess: (GSFavoritesDeleteResponse) -> Unit,
        onFailure: (errorCode: Int?, errorMessage: String?) -> Unit
    ) {
        GSHTTPClient.sendRequest(
            "10108/json/MyFavoritesDelete",
            CTHTTPRequest.HTTPMethod.POST,
            request,
            GSFavoritesDeleteResponse::class.java,
            onSuccess,
            onFailure
        )
    }

    /**
     * C端-攻略 新增子品类区域信息 获取漫步（摄影、公园、美食）列表
     */
    @JvmStatic
    fun getSightPlayMapInfo(
        request: GetSightPlayMapInfoRequestModel,
        onSuccess: (GetSightPlayMapInfoResponseModel) -> Unit,
        onFailure: (errorCode: Int?, errorMessage: String?) -> Unit
    ) {
        // Posted directly rather than through the gateway wrapper. The reply class is given to
        // GSHTTPClient as is, instead of being read out of a GSGatewayResponse data string.
        GSHTTPClient.sendRequest(
            "13342/getSightPlayMapInfo",
            CTHTTPRequest.HTTPMethod.POST,
            request,
            GetSightPlayMapInfoResponseModel::class.java,
            onSuccess,
            onFailure
        )
    }

    /**
     * 新增子品类区域信息 卡片详情请求
     */
    @JvmStatic
    fun getAllMapPoiDetail(
        request: AllMapPoiDetailRequestModel,
        onSuccess: (AllMapPoiDetailResponseModel) -> Unit,
        onFailure: (errorCode: Int?, errorMessage: String?) -> Unit
    ) {
        // GSAllMapRequest pairs an operation name with the model. The four GSAllMapRequest calls
        // starting here differ only in that name ("getPoiMapDetail", "getPoiMapList",
        // "getTrafficInfo", "getDistrictList") and in the reply class. All four go through
        // sendGatewayRequest, so each fails at once with -3 when offline.
        sendGatewayRequest(
            GSAllMapRequest("getPoiMapDetail", request),
            AllMapPoiDetailResponseModel::class.java, onSuccess, onFailure
        )
    }

    /**
     * 新增子品类区域信息 列表请求
     */
    @JvmStatic
    fun getAllMapPoiList(
        request: AllMapPoiListRequestModel,
        onSuccess: (AllMapPoiListResponseModel) -> Unit,
        onFailure: (errorCode: Int?, errorMessage: String?) -> Unit
    ) {
        // Same route as getAllMapPoiDetail; only the operation name and the reply class change.
        sendGatewayRequest(
            GSAllMapRequest("getPoiMapList", request),
            AllMapPoiListResponseModel::class.java, onSuccess, onFailure
        )
    }

    /**
     * 交通大图
     */
    @JvmStatic
    fun getTrafficInfo(
        request: AllMapTrafficInfoRequest,
        onSuccess: (AllMapTrafficInfoResponse) -> Unit,
        onFailure: (errorCode: Int?, errorMessage: String?) -> Unit
    ) {
        sendGatewayRequest(
            GSAllMapRequest("getTrafficInfo", request),
            AllMapTrafficInfoResponse::class.java, onSuccess, onFailure
        )
    }

    /**
     * 区域地址选择
     */
    @JvmStatic
    fun getAllMapDistrictList(
        requestDataModel: AllMapDistrictListRequestModel,
        onSuccess: (AllMapDistrictListResponseModel) -> Unit,
        onFailure: (errorCode: Int?, errorMessage: String?) -> Unit
    ) {
        sendGatewayRequest(
            GSAllMapRequest("getDistrictList", requestDataModel),
            AllMapDistrictListResponseModel::class.java, onSuccess, onFailure
        )
    }

    /**
     * Video Item PoiCard Collection Request
     */
    @JvmStatic
    fun requestVideoBatchCollect(
        requestDataModel: GSVideoBatchCollectRequestModel,
        onSuccess: (GSVideoBatchCollectResponseModel) -> Unit,
        onFailure: (errorCode: Int?, errorMessage: String?) -> Unit
    ) {
        // Uses requestWithGateWay on the invokeAways path, while getVideoDetail uses
        // invokeOnDemand under the same numeric prefix. The service name string selects the
        // backend method, and the reply's data string is parsed into
        // GSVideoBatchCollectResponseModel.
        requestWithGateWay("19636/invokeAways",
            "videoGuideCoreService.collectCardAndAddTravelList",
            requestDataModel, GSVideoBatchCollectResponseModel::class.java, onSuccess, onFailure)
    }

    /**
     * Video Detail Request
     */
    @JvmStatic
    fun getVideoDetail(
        requestDataModel: GSVideoDetailRequest,
        onSuccess: (GSVideoResponse) -> Unit,
        onFailure: (errorCode: Int?, errorMessage: String?) -> Unit
    ) {
        // The reply data is parsed into GSVideoResponse. A failed reply reaches onFailure with the
        // client's own code, and this route has no local no-network code.
        requestWithGateWay("19636/invokeOnDemand",
            "videoGuideCoreService.getVideoDetail",
            requestDataModel, GSVideoResponse::class.java, onSuccess, onFailure)
    }

    /**
     * 全域地图 区域选择
     */
    @JvmStatic
    fun getAllMapDestination(
        requestDataModel: AllMapDestinationRequestModel,
        onSuccess: (AllMapDestinationResponseModel) -> Unit,
        onFailure: (errorCode: Int?, errorMessage: String?) -> Unit
    ) {
        // Uses a different gateway URL prefix from the two video calls, so the gateway target is
        // chosen per call and is not fixed inside requestWithGateWay.
        requestWithGateWay("18498/invokeOnDemand",
            "poimapcoreservice.getDistrictMapList",
            requestDataModel, AllMapDestinationResponseModel::class.java, onSuccess, onFailure)
    }

    /**
     * Shared path for GSGatewayRequest subclasses. The request object supplies its own endpoint
     * through getServicePath and also serves as the body, and the reply's data string is
     * deserialized into sClass. Two local error codes exist: -3 when NetworkStateUtil reports no
     * connection, raised before anything is sent, and -1 when the reply or its data is null.
     * Example: while offline, getTrafficInfo calls onFailure(-3, "no network") at once, and
     * GSHTTPClient is never reached.
     */
    @JvmStatic
    private fun <T> sendGatewayRequest(
        request: GSGatewayRequest,
        sClass: Class<T>,
        onSuccess: (T) -> Unit,
        onFailure: (errorCode: Int?, errorMessage: String?) -> Unit
    ) {
        if (!NetworkStateUtil.checkNetworkState()) {
            onFailure(-3, "no network")
            return
        }
        val url: String = request.getServicePath()
        // An anonymous GSCallback adapts the client's interface to the two lambdas, and its
        // private parseResponse keeps the null checks in one place.
        GSHTTPClient.sendRequest(url, CTHTTPRequest.HTTPMethod.POST, request, GSGatewayResponse::class.java, object :
            GSCallback<GSGatewayResponse?> {
            override fun onSuccess(response: GSGatewayResponse?) {
                parseResponse(response)
            }

            private fun parseResponse(response: GSGatewayResponse?) {
                // Only a reply with a non-null data field reaches onSuccess. Otherwise the call
                // fails with -1 even though the transport succeeded, so an empty server reply and
                // a transport error both arrive through the same onFailure.
                if (response != null && response.data != null) {
                    onSuccess.invoke(JSONObject.parseObject(response.data, sClass))
                } else {
                    onFailure.invoke(-1, "empty data body")
                }
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?) {
                onFailure.invoke(errorCode, errorMessage)
            }
        })
    }

    /**
     * @param friendClientAuth   关注人的ClientAuth
     */
    @JvmStatic
    fun attention(friendClientAuth: String, callback: GSCallback<GsTravelShootAttention?>) {
        // Posts to 14045/attention and reads the reply as GsTravelShootAttention.
        // tripShootAttention sends the same single key to the 14045/json/attention path with a
        // different reply class, so the two cannot replace each other.
        val params = HashMap<String?, Any?>()
        params["friendClientAuth"] = friendClientAuth
        GSHTTPClient.sendRequest("14045/attention", CTHTTPRequest.HTTPMethod.POST, params, GsTravelShootAttention::class.java, callback)
    }

    /**
     * @param  phoneList 	电话列表
     * @param sortType      按拼音排序1 不排序0
     */
    @JvmStatic
    fun getUserInfoByPhones(phoneList: List<String>, sortType: Int, callback: GSCallback<GsFriendUserInfos?>) {
        // These keys are capitalized (PhoneList, SortType), unlike most calls here, and the phone
        // list object is put into the map as it is.
        val params = HashMap<String?, Any?>()
        params["PhoneList"] = phoneList
        params["SortType"] = sortType
        GSHTTPClient.sendRequest("10356/getuserinfobyphones", CTHTTPRequest.HTTPMethod.POST, params, GsFriendUserInfos::class.java, callback)
    }

    @JvmStatic
    fun getTripShootWaterFallPage(request: GSTravelRecordHomeCardRequest, callBack: GSCallback<GSTravelRecordHomePageResponse?>): CTHTTPRequest<GSTravelRecordHomePageResponse> {
        // Copies ten request fields into the map, sends at once, and returns the request so it can
        // be passed to cancel. The build-only overload with the same name further down sends nine
        // of these fields. It moves travelRecordVersion from the body into an SOA extension.
        val params = HashMap<String?, Any?>()
        params["groupChannelCode"] = request.groupChannelCode
        params["districtId"] = request.districtId
        params["type"] = request.type
        params["locatedDistrictId"] = request.locatedDistrictId
        params["lat"] = request.lat
        params["lon"] = request.lon
        params["pagePara"] = request.pagePara
        params["token"] = request.token
        params["distance"] = request.distance
        params["travelRecordVersion"] = request.travelRecordVersion
        return GSHTTPClient.sendRequest(
            "16189/json/searchTripShootListForHomePageV2",
            CTHTTPRequest.HTTPMethod.POST,
            params,
            GSTravelRecordHomePageResponse::class.java,
            callBack
        )
    }

    /**
     * 关注
     * @param friendClientAuth   关注人的ClientAuth
     */
    @JvmStatic
    fun tripShootAttention(friendClientAuth: String, callback: GSCallback<GSTravelRecordAttentionResponse?>) {
        val params = HashMap<String?, Any?>()
        params["friendClientAuth"] = friendClientAuth
        GSHTTPClient.sendRequest("14045/json/attention", CTHTTPRequest.HTTPMethod.POST, params, GSTravelRecordAttentionResponse::class.java, callback)
    }

    @JvmStatic
    fun tripShootCancelAttention(friendClientAuth: String, callback: GSCallback<GSTravelRecordCancelAttentionResponse?>) {
        // The argument is named friendClientAuth but is sent under the key UserClientAuth on the
        // 10356 DeleteFriendForApp path. tripShootAttention, by contrast, sends the same value
        // under friendClientAuth to a 14045 path.
        val params = HashMap<String?, Any?>()
        params["UserClientAuth"] = friendClientAuth
        GSHTTPClient.sendRequest("10356/json/DeleteFriendForApp", CTHTTPRequest.HTTPMethod.POST, params, GSTravelRecordCancelAttentionResponse::class.java, callback)
    }


    /**
     * 赞、收藏
     */
    @JvmStatic
    fun tripShootAction(request: GSTravelRecordActionRequest, callBack: GSCallback<GSTravelRecordActionResponse?>) {
        // Sends the five action fields to the fixed 14045/json/action path. tripShootV2Action
        // sends the same five fields to a URL chosen by the caller, plus an optional sixth.
        val params = HashMap<String?, Any?>()
        params["action"] = request.action
        params["targetId"] = request.targetId
        params["targetType"] = request.targetType
        params["flag"] = request.flag
        params["uid"] = request.uid
        GSHTTPClient.sendRequest("14045/json/action", CTHTTPRequest.HTTPMethod.POST, params, GSTravelRecordActionResponse::class.java, callBack)
    }

    @JvmStatic
    fun tripShootV2Action(request: GSTravelRecordActionRequest, url:String, isReview:Boolean, callBack: GSCallback<GSTravelRecordActionResponse?>) {
        // The URL comes from the caller, so this method fixes only the shape of the body, not the
        // service. targetSubType is added only when isReview is true; when it is false the key is
        // absent rather than null, and the map holds five entries.
        val params = HashMap<String?, Any?>()
        params["action"] = request.action
        params["targetId"] = request.targetId
        params["targetType"] = request.targetType
        params["flag"] = request.flag
        params["uid"] = request.uid
        if (isReview){
            params["targetSubType"] = request.targetSubType
        }

        GSHTTPClient.sendRequest(url, CTHTTPRequest.HTTPMethod.POST, params, GSTravelRecordActionResponse::class.java, callBack)
    }

    @JvmStatic
    fun tripShootHomePagePopup(activityType: String): CTHTTPRequest<GSTripShootHomePagePopupResponse> {
        // Build-only: nothing is sent until the caller passes the returned request to sendRequest.
        // The SOA extension carries travelRecordVersion outside the body as the literal shown. The
        // other home-page builders below and getTripShootHomePage repeat the same extension.
        val params = HashMap<String?, Any?>()
        params["activityType"] = activityType
        val network = CTHTTPRequest.buildHTTPRequest(
            "16189/json/getTripshootHomePagePopup",
            params,
            GSTripShootHomePagePopupResponse::class.java
        )
        network.method(CTHTTPRequest.HTTPMethod.POST)
        network.setSOAExtensions(
            mutableListOf(
                CTHTTPRequest.SOAExtension(
                    "travelRecordVersion",
                    "20190530"
                )
            )
        )
        return network
    }


    @JvmStatic
    fun tripShootHomeAnimation(Type: String): CTHTTPRequest<GsTsHomeAnimationResponse> {
        // Same builder shape as tripShootHomePagePopup. The only body key is written Type with a
        // capital T, matching the parameter name.
        val params = HashMap<String?, Any?>()
        params["Type"] = Type
        val network = CTHTTPRequest.buildHTTPRequest(
            "16189/json/getAnimationInfo",
            params,
            GsTsHomeAnimationResponse::class.java
        )
        network.method(CTHTTPRequest.HTTPMethod.POST)
        network.setSOAExtensions(
            mutableListOf(
                CTHTTPRequest.SOAExtension(
                    "travelRecordVersion",
                    "20190530"
                )
            )
        )
        return network
    }

    /**
     * 旅行拍新消息接口 V2版本
     */
    @JvmStatic
    fun getTripShootMessageStatusV2(callback: GSCallback<GsTripShootMessage>) {
        // getTripShootMessageStatus reads the last id from PushServerUtil; this method instead
        // sends a fixed messageId and a fixed businessType. It sets travelRecordVersion twice,
        // once as a body field and once as an SOA extension, both with the same literal. That
        // literal differs from the one the home-page builders use.
        val params = HashMap<String?, Any?>()
        params["messageId"] = ""
        params["businessType"] = "RoundPortrait"
        params["travelRecordVersion"] = "20190418";
        val request = CTHTTPRequest.buildHTTPRequest(
            "16260/getMessageStatus",
            params,
            GsTripShootMessage::class.java
        )
        request.method(CTHTTPRequest.HTTPMethod.POST)
        request.setSOAExtensions(
            mutableListOf(
                CTHTTPRequest.SOAExtension("travelRecordVersion", "20190418")
            )
        )
        // Sent through the request-object overload of GSHTTPClient.sendRequest. The request is not
        // returned, so the caller cannot cancel this call.
        GSHTTPClient.sendRequest(request, callback)
    }

    /**
     *判断是否显示红点
     */
    @JvmStatic
    fun getAppMessageEntryInfo(callback: GSCallback<GsAppEntryInfoResponse>) {
        // Both values are fixed: a numeric TypeID and an ExtParameters list holding one Key/Value
        // map. No caller input reaches the body, so every call sends the same request.
        val params = HashMap<String?, Any?>()
        params["TypeID"] = 64
        params["ExtParameters"] = mutableListOf(mapOf("Key" to "210608_BBZ_Messg", "Value" to "B"))
        val request =
            CTHTTPRequest.buildHTTPRequest("10612/GetAppMessageEntryInfo", params, GsAppEntryInfoResponse::class.java)
        request.method(CTHTTPRequest.HTTPMethod.POST)
        GSHTTPClient.sendRequest(request, callback)
    }

    /**
     *旅行拍搜索页推荐接口
     */
    @JvmStatic
    fun searchRecommend(
        locationDistrictId: Long,
        lat: Double, lon: Double, callback: GSCallback<GsTsSearchRecommend?>
    ) {
        // The key is locationDistrictId, as in getTripShootPublishQuickTitle, not the
        // locatedDistrictId used by the feed calls. Coordinates are sent as raw doubles.
        val params = HashMap<String?, Any?>()
        params["locationDistrictId"] = locationDistrictId
        params["lat"] = lat
        params["lon"] = lon
        GSHTTPClient.sendRequest("16189/json/searchRecommend", CTHTTPRequest.HTTPMethod.POST, params, GsTsSearchRecommend::class.java, callback)
    }

    //消息已读
    @JvmStatic
    fun tripShootChangeMessageStatus(callback: GSCallback<GSTripShootChangeMessageStatusResponse?>) {
        // The body carries only a fixed type value, so no caller data affects which status is
        // changed.
        val params = HashMap<String?, Any?>()
        params["type"] = "redDot"
        GSHTTPClient.sendRequest("16260/json/changeMessageStatus", CTHTTPRequest.HTTPMethod.POST, params, GSTripShootChangeMessageStatusResponse::class.java, callback)
    }

    //消息调频
    @JvmStatic
    fun tripShootReduceMessageStatus(callback: GSCallback<GSTripShootReduceMessageStatusResponse?>) {
        // Like tripShootChangeMessageStatus, the body is a single fixed businessType with no
        // caller input.
        val params = HashMap<String?, Any?>()
        params["businessType"] = "TripshootBtn"
        GSHTTPClient.sendRequest("16260/json/reduceMessageFrequency", CTHTTPRequest.HTTPMethod.POST, params, GSTripShootReduceMessageStatusResponse::class.java, callback)
    }

    /**
     * @param friendClientAuth   关注人的ClientAuth
     */
    @JvmStatic
    fun batchAttention(friendClientAuth: List<String>, callback: GSCallback<GsTravelShootAttention?>) {
        // The list is converted with JSONObject.toJSON, which yields a JSON array, before it goes
        // into the map; getUserInfoByPhones puts its list in as it is. An empty list still sends
        // the request.
        val params = HashMap<String?, Any?>()
        val friendClientAuthObj = JSONObject.toJSON(friendClientAuth)
        params["friendClientAuth"] = friendClientAuthObj
        GSHTTPClient.sendRequest("14045/batchAttention", CTHTTPRequest.HTTPMethod.POST, params, GsTravelShootAttention::class.java, callback)
    }

    /**
     * AI中转 生成诗
     */
    @JvmStatic
    fun imagecreatepoem(gsTsMakePoem: GsTsMakePoem): CTHTTPRequest<GsTsPoemResult> {
        // The body is the whole GsTsMakePoem converted by JSONObject.toJSON, not a hand-built map,
        // so every serializable field of the model is sent under its own name. This is build-only;
        // the caller sends it and keeps it for cancel.
        val request = CTHTTPRequest.buildHTTPRequest(
            "15455/imagecreatepoem",
            JSONObject.toJSON(gsTsMakePoem),
            GsTsPoemResult::class.java
        )
        request.method(CTHTTPRequest.HTTPMethod.POST)
        return request
    }

    @JvmStatic
    fun getTripShootMessageStatus(callback: GSCallback<GsTripShootMessage?>) {
        val params = HashMap<String?, Any?>()
        // messageId is read from the PushServerUtil singleton at call time, so the request depends
        // on which push message was stored last. The value is sent as read, whatever it is.
        val messageId = PushServerUtil.getInstance().lastMessageId
        params["messageId"] = messageId
        GSHTTPClient.sendRequest("16260/getMessageStatus", CTHTTPRequest.HTTPMethod.POST, params, GsTripShootMessage::class.java, callback)
    }

    @JvmStatic
    fun getUserPageInfo(callback: GSCallback<GsUserInfo?>) {
        val params = HashMap<String?, Any?>()
        // The body is an empty map; the method takes no input besides the callback.
        GSHTTPClient.sendRequest("10356/GetUserPageInfo", CTHTTPRequest.HTTPMethod.POST, params, GsUserInfo::class.java, callback)
    }

    @JvmStatic
    fun publishImages(gsTripShotRequest: GsTripShotRequest, action: String): CTHTTPRequest<GsPublish> {
        val params = HashMap<String?, Any?>()
        // articleId is sent only when it is non-zero, while the whole request object is also
        // embedded under tripShoot. This method builds the same entries as
        // publish(GsTripShotRequest, String); only the order of insertion differs, and a HashMap
        // does not keep that order anyway.
        if (gsTripShotRequest.articleId != 0L) {
            params["articleId"] = gsTripShotRequest.articleId
        }
        val tripShootObj = JSONObject.toJSON(gsTripShotRequest)
        params["tripShoot"] = tripShootObj
        // needCtagTypes goes as a one-element Int array; getPublish sends the same key with two
        // values.
        params["needCtagTypes"] = arrayOf(2)
        params["action"] = action
        val request = CTHTTPRequest.buildHTTPRequest("14045/tripshoot", params, GsPublish::class.java)
        request.method(CTHTTPRequest.HTTPMethod.POST)
        return request
    }

    @JvmStatic
    fun getQuanziInfoSummary(quanziId: Long): CTHTTPRequest<String> {
        val params = HashMap<String?, Any?>()
        // String.format fills %d with quanziId and %s with the fixed selection block. Example:
        // quanziId 42 gives "query{getQuanziInfoSummary(quanziId:42) {quanziInfo{id quanziName
        // ...". The runs of spaces inside the block stay in the text that is sent.
        val query = String.format(
                "query{getQuanziInfoSummary(quanziId:%d) %s}", quanziId,
                "{quanziInfo{id quanziName quanziTagList   {           id           tagCode           tagName           tagLevel   tagStatus}   }  loginUser  { id  userTagList   { tagType  tagName  tagDesc  channelUrl   { appUrl h5Url   wechatUrl    mainWechatUrl      }      }     }   }"
        )
        params["query"] = query
        // The full query is written to the log at info level, with the tag shown, on every call.
        Log.i("debug>>>", query)
        // The reply class is String, so the caller receives the body as text and has to parse it
        // itself.
        val request = CTHTTPRequest.buildHTTPRequest("19443/json/getQuanziInfoSummary", params, String::class.java)
        request.method(CTHTTPRequest.HTTPMethod.POST)
        return request
    }

    @JvmStatic
    fun publish(gsTripShotRequest: GsTripShotRequest, action: String): CTHTTPRequest<GsPublish> {
        // Builds the same body as publishImages and posts to the same 14045/tripshoot path. The
        // action string is what separates publishing from the "get" read that getPublish sends
        // there.
        val params = HashMap<String?, Any?>()
        if (gsTripShotRequest.articleId != 0L) {
            params["articleId"] = gsTripShotRequest.articleId
        }
        val tripShootObj = JSONObject.toJSON(gsTripShotRequest)
        params["tripShoot"] = tripShootObj
        params["action"] = action
        params["needCtagTypes"] = arrayOf(2)
        val request = CTHTTPRequest.buildHTTPRequest("14045/tripshoot", params, GsPublish::class.java)
        request.method(CTHTTPRequest.HTTPMethod.POST)
        return request
    }

    @JvmStatic
    fun publish(gsTripShotRequest: GsCirPbDto, action: String): CTHTTPRequest<GsCirPublish> {
        // Overload for the GsCirPbDto model. It keeps the same articleId rule and tripShoot
        // embedding, but it sends isFromQuanzi instead of needCtagTypes, and the reply is read as
        // GsCirPublish.
        val params = HashMap<String?, Any?>()
        if (gsTripShotRequest.articleId != 0L) {
            params["articleId"] = gsTripShotRequest.articleId
        }
        val tripShootObj = JSONObject.toJSON(gsTripShotRequest)
        params["tripShoot"] = tripShootObj
        params["action"] = action
        params["isFromQuanzi"] = 1 //标识是发圈子游记
        val request = CTHTTPRequest.buildHTTPRequest("14045/tripshoot", params, GsCirPublish::class.java)
        request.method(CTHTTPRequest.HTTPMethod.POST)
        return request
    }

    @JvmStatic
    fun getPublish(articleId: Long, needPoiTag: Boolean): CTHTTPRequest<GsPublish> {
        val params = HashMap<String?, Any?>()
        // Reads an existing article by posting action "get" to the path the publish builders use.
        // Here articleId is always sent, even when it is 0, unlike in the publish builders.
        params["articleId"] = articleId
        params["action"] = "get"
        params["needPoiTag"] = needPoiTag
        params["needCtagTypes"] = arrayOf(2, 4) //添加的新的type 表示新的话题类型
        //请求游记内容
        val request = CTHTTPRequest.buildHTTPRequest("14045/tripshoot", params, GsPublish::class.java)
        request.method(CTHTTPRequest.HTTPMethod.POST)
        return request
    }

    /**
     * 获取专门为发圈子游记修改的接口
     */
    @JvmStatic
    fun getPublish(articleId: Long, needPoiTag: Boolean, isFromQuanzi: Int): CTHTTPRequest<GsCirPublish> {
        // Takes isFromQuanzi from the caller, where publish(GsCirPbDto) fixes it at 1, and sends
        // no needCtagTypes. The reply class GsCirPublish matches that overload.
        val params = HashMap<String?, Any?>()
        params["articleId"] = articleId
        params["action"] = "get"
        params["needPoiTag"] = needPoiTag
        params["isFromQuanzi"] = isFromQuanzi
        //请求游记内容
        val request = CTHTTPRequest.buildHTTPRequest("14045/tripshoot", params, GsCirPublish::class.java)
        request.method(CTHTTPRequest.HTTPMethod.POST)
        return request
    }

    @JvmStatic
    fun searchTopicList(
        keyword: String,
        poiType: Int, poiId: Long, picLon: Double, picLat: Double, lon: Double, lat: Double
    ): CTHTTPRequest<GsPublishTag> {
        // The pic coordinates and the lon/lat pair are separate inputs, sent together with a POI
        // type and id. The result size is fixed at 15 rather than taken from the caller.
        val params = HashMap<String?, Any?>()
        params["keyword"] = keyword
        params["poiType"] = poiType
        params["poiId"] = poiId
        params["picLon"] = picLon
        params["picLat"] = picLat
        params["lon"] = lon
        params["lat"] = lat
        params["count"] = 15
        val request = CTHTTPRequest.buildHTTPRequest(
            "14045/searchtopiclist",
            params, GsPublishTag::class.java
        )
        request.method(CTHTTPRequest.HTTPMethod.POST)
        return request
    }

    @JvmStatic
    fun searchPoi(
        picLon: Double, picLat: Double, lon: Double, lat: Double, businessId: Long, poiType: Long
    ): CTHTTPRequest<GsPublishPoi> {
        // Posts to the same searchpoi path as searchPoiCommon, but with a fixed count of 5 and
        // with businessId and poiType in place of keyword and search type. This one is build-only,
        // while searchPoiCommon sends at once.
        val params = HashMap<String?, Any?>()
        params["count"] = 5
        params["picLon"] = picLon
        params["picLat"] = picLat
        params["lon"] = lon
        params["lat"] = lat
        params["businessId"] = businessId
        params["poiType"] = poiType
        val request = CTHTTPRequest.buildHTTPRequest("14045/searchpoi", params, GsPublishPoi::class.java)
        request.method(CTHTTPRequest.HTTPMethod.POST)
        return request
    }

    @JvmStatic
    fun searchPoiCommon(
        keyword: String,
        picLon: Double,
        picLat: Double,
        lon: Double,
        lat: Double,
        count: Int,
        customPoiSearchType: Int,
        callback: GSCallback<GsTsSearchPoi>
    ): CTHTTPRequest<GsTsSearchPoi> {
        // Sends immediately and returns the request for cancel. Unlike searchPoi, the count comes
        // from the caller.
        val params = HashMap<String, Any?>()
        params["keyword"] = keyword
        params["picLon"] = picLon
        params["picLat"] = picLat
        params["lon"] = lon
        params["lat"] = lat
        params["count"] = count
        params["customPoiSearchType"] = customPoiSearchType // 0-图片点 -1 - 文本点 不传-全部都请求
        return GSHTTPClient.sendRequest("14045/searchpoi", CTHTTPRequest.HTTPMethod.POST, params, GsTsSearchPoi::class.java, callback)
    }

    /**
     *删除收藏
     */
    @JvmStatic
    fun myFavoritesDelete(
        collectionTypeId: Int, districtId: Long, businessIds: Int,
        callback: GSCallback<CollectionResultInfo?>
    ) {
        val params = HashMap<String?, Any?>()
        // A single id is wrapped in a one-element list because the body field is a list, so
        // removing several ids takes several calls. All three keys are capitalized.
        val businessidlist = ArrayList<Int>()
        businessidlist.add(businessIds)
        params["CollectionTypeId"] = collectionTypeId
        params["BusinessIds"] = businessidlist // 要删除的List
        params["DistrictId"] = districtId
        GSHTTPClient.sendRequest("10356/myfavoritesdelete", CTHTTPRequest.HTTPMethod.POST, params, CollectionResultInfo::class.java, callback)
    }

    /**
     *添加收藏
     */
    @JvmStatic
    fun myFavoritesAdd(
        collectionTypeId: Int, districtId: Long, businessIds: Int,
        callback: GSCallback<CollectionResultInfo?>
    ) {
        // Mirror of myFavoritesDelete on the add path, with the same three capitalized keys; both
        // read the reply as CollectionResultInfo. Its path differs from the one
        // requestAddFavorites uses.
        val params = HashMap<String?, Any?>()
        val businessidlist = ArrayList<Int>()
        businessidlist.add(businessIds)
        params["CollectionTypeId"] = collectionTypeId
        params["BusinessIds"] = businessidlist
        params["DistrictId"] = districtId
        GSHTTPClient.sendRequest("10356/myfavoritesadd", CTHTTPRequest.HTTPMethod.POST, params, CollectionResultInfo::class.java, callback)
    }

    /**
     *新的Feed流接口
     *@param lat 纬度
     * @param lng 经度
     * @param pageIndex 游记页码
     * @param pageSize 一页显示多少个
     * @param tabType  0:特别推荐    1:热门攻略    2:关注好友 3:全部攻略
     */
    @JvmStatic
    fun getGsContentCard(
        lat: Double, lng: Double, pageIndex: Int,
        pageSize: Int, tabType: Int, callback: GSCallback<GetGsContentCardResponse?>
    ) {
        // The lat and lng arguments are sent as latitude and longitude, not under the lat/lon keys
        // used by the travel-shoot calls.
        val params = HashMap<String?, Any?>()
        params["pageIndex"] = pageIndex
        params["pageSize"] = pageSize
        params["tabType"] = tabType
        params["latitude"] = lat
        params["longitude"] = lng
        GSHTTPClient.sendRequest("14266/getgscontentcard", CTHTTPRequest.HTTPMethod.POST, params, GetGsContentCardResponse::class.java, callback)
    }

    @JvmStatic
    fun <T> sendRequestWithCode14266(
        url: String,
        params: Map<String, Any>, clz: Class<T>, callBack: GSCallback<T>
    ) {
        // The path is joined by plain concatenation with no separator, so url must carry its own
        // leading slash. "/getgscontentcard" becomes "14266/getgscontentcard", while
        // "getgscontentcard" would become "14266getgscontentcard". params is passed through
        // unchanged.
        GSHTTPClient.sendRequest("14266$url", CTHTTPRequest.HTTPMethod.POST, params, clz, callBack)
    }

    @JvmStatic
    fun getCommentProductList(
        orderId: Long, excludeProductId: Long, callback: GSCallback<GetCommentProductListResponse>
    ) {
        // The two ids are set on a GetCommentProductListRequest, which is then nested under arg.
        // The other 13444 calls use the same arg wrapper, except draftQueryById, draftDelete and
        // goodCommentInfo, which send flat keys.
        val request = GetCommentProductListRequest()
        request.orderId = orderId
        request.excludeProductId = excludeProductId
        val params = HashMap<String?, Any?>()
        params["arg"] = request
        GSHTTPClient.sendRequest("13444/json/getCommentProductListForH5", CTHTTPRequest.HTTPMethod.POST, params, GetCommentProductListResponse::class.java, callback)
    }

    /**
     *点评草稿更新
     */
    @JvmStatic
    fun draftUpdate(draft: DraftModel, callback: GSCallback<RequestDraftUpdate.Response>) {
        // Mutates the caller's draft before sending. publishTime becomes the device's current
        // local time formatted as yyyy-MM-dd HH:mm:ss, using a new formatter created on each call
        // so no formatter instance is shared between calls. convertVideoInfo runs next, before the
        // platform fields are set.
        draft.publishTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format( Date())
        draft.convertVideoInfo()
        draft.platform = 1
        val appVersion = DeviceUtil.getAppVersion()
        // A null app version is replaced by the literal "unknown", so platformVersion is never
        // null in the body.
        draft.platformVersion = appVersion ?: "unknown"
        val params = HashMap<String?, Any?>()
        params["arg"] = draft
        GSHTTPClient.sendRequest("13444/json/updateCommentV2", CTHTTPRequest.HTTPMethod.POST, params, RequestDraftUpdate.Response::class.java, callback)
    }

    @JvmStatic
    fun draftQueryById(requestDraft: RequestDraftGet.Request, callback: GSCallback<RequestDraftGet.Response>) {
        // Unlike draftList and draftUpdate, the request's four fields are copied as flat keys
        // instead of the object being nested under arg.
        val params = HashMap<String?, Any?>()
        params["commentId"] = requestDraft.commentId
        params["poiId"] = requestDraft.poiId
        params["resourceId"] = requestDraft.resourceId
        params["resourceType"] = requestDraft.resourceType
        GSHTTPClient.sendRequest("13444/json/getCommentDraftV2", CTHTTPRequest.HTTPMethod.POST, params, RequestDraftGet.Response::class.java, callback)
    }

    @JvmStatic
    fun draftDelete(commentId: Int, callback: GSCallback<ResponseDraftDelete>) {
        // A commentId of 0 returns before any request is built, and the callback is never called,
        // so a caller waiting on it gets no reply in that case.
        if (commentId == 0) {
            return
        }
        val params = HashMap<String?, Any?>()
        params["commentId"] = commentId
        GSHTTPClient.sendRequest("13444/json/deleteCommentDraft", CTHTTPRequest.HTTPMethod.POST, params, ResponseDraftDelete::class.java, callback)
    }

    @JvmStatic
    fun draftList(request: RequestDraftList.Request, callback: GSCallback<RequestDraftList.Response>) {
        val params = HashMap<String?, Any?>()
        params["arg"] = request
        GSHTTPClient.sendRequest("13444/json/getCommentDraftListV2", CTHTTPRequest.HTTPMethod.POST, params, RequestDraftList.Response::class.java, callback)
    }

    @JvmStatic
    fun goodCommentInfo(commentId: Int, callback: GSCallback<ResponseGoodCommentInfo>) {
        // This is the only GET call among the requests built here; every other one is POST. How
        // these params travel on the wire therefore depends on how GSHTTPClient handles GET.
        val params = HashMap<String?, Any?>()
        params["commentId"] = commentId
        GSHTTPClient.sendRequest("13444/json/getCommentGoodInfo", CTHTTPRequest.HTTPMethod.GET, params, ResponseGoodCommentInfo::class.java, callback)
    }

    //敏感词检测
    @JvmStatic
    fun checkBlackWords(commentContent: String, callback: GSCallback<GsContentCheckResult>) {
        // The text is sent under contentText to its own service with its own reply type. The
        // method does not look at the result; the callback decides what to do with it.
        val params = HashMap<String?, Any?>()
        params["contentText"] = commentContent
        GSHTTPClient.sendRequest("13540/auditSubmitText", CTHTTPRequest.HTTPMethod.POST, params, GsContentCheckResult::class.java, callback)
    }


    @JvmStatic
    fun canAddCommentForH5(
        canAddRequest: GSCommentCanAddRequest,
        callback: GSCallback<GSCommentCanAddResponse?>
    ): CTHTTPRequest<GSCommentCanAddResponse> {
        // The typed request goes under arg, and the sent request is returned so the caller can
        // pass it to cancel.
        val params = HashMap<String, Any?>()
        params["arg"] = canAddRequest
        return GSHTTPClient.sendRequest(
            "13444/json/canAddCommentForH5",
            CTHTTPRequest.HTTPMethod.POST,
            params,
            GSCommentCanAddResponse::class.java,
            callback
        )
    }


    @JvmStatic
    fun getCommentConfig(
        configRequest: GSCommentConfigRequest, callback: GSCallback<GSCommentConfigResponse?>
    ): CTHTTPRequest<GSCommentConfigResponse> {
        val params = HashMap<String, Any?>()
        params["arg"] = configRequest
        return GSHTTPClient.sendRequest(
            "13444/json/getCommentScoreConfigListForH5",
            CTHTTPRequest.HTTPMethod.POST,
            params,
            GSCommentConfigResponse::class.java,
            callback
        )
    }


    @JvmStatic
    fun addCommentForH5(draftModel: DraftModel, callback: GSCallback<GSCommentAddResponse?>) {
        // Like draftUpdate, this overwrites fields on the caller's model before sending, here
        // including publishStatus. convertVideoInfo runs last, after the platform fields, whereas
        // draftUpdate runs it before them.
        val params = HashMap<String, Any?>()

        draftModel.publishStatus = 3 // 2 is 草稿恢复 3是直接提交
        draftModel.publishTime =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format( Date())
        draftModel.platform = 1 // 2 是H5 1是原生
        val appVersion = DeviceUtil.getAppVersion()
        draftModel.platformVersion = appVersion ?: "unknown"
        draftModel.convertVideoInfo()
        params["arg"] = draftModel
        GSHTTPClient.sendRequest("13444/json/addCommentForH5", CTHTTPRequest.HTTPMethod.POST, params, GSCommentAddResponse::class.java, callback)
    }

    @JvmStatic
    fun <V> cancel(httpRequest: CTHTTPRequest<V>) {
        // Stops a request returned by any of the builder or sending methods by delegating to
        // GSHTTPClient.
        GSHTTPClient.cancel(httpRequest)
    }

    @JvmStatic
    fun <V> cancel(taskId: String) {
        // Delegates to GSSOTPClient, not GSHTTPClient; none of the methods here start work through
        // GSSOTPClient or hand out a task id. V is not used by the body, so Kotlin callers have to
        // state it explicitly.
        GSSOTPClient.cancel(taskId)
    }

    /**
     * 发布游记快速标题
     */
    @JvmStatic
    fun getTripShootPublishQuickTitle(
        locationDistrictId: Long, latLng: Double, lonLng: Double
    ): CTHTTPRequest<GsTsPublishConfigResult> {
        // Posts to the same moduleListSearch path as getTripShootConfig, but fixes pageCode to
        // "publish" and adds location. This one is build-only, while getTripShootConfig sends at
        // once. The parameters latLng and lonLng are sent under the lat and lon keys.
        val params = HashMap<String?, Any?>()
        params["lat"] = latLng
        params["lon"] = lonLng
        params["locationDistrictId"] = locationDistrictId
        params["pageCode"] = "publish"
        val request = CTHTTPRequest.buildHTTPRequest(
            "16189/json/moduleListSearch",
            params, GsTsPublishConfigResult::class.java
        )
        request.method(CTHTTPRequest.HTTPMethod.POST)
        return request
    }


    // 通用的sendRequest方法
    @JvmStatic
    fun <T> sendRequest(httpRequest: CTHTTPRequest<T>, callback: GSCallback<T>) {
        // Sender for the build-only methods here, such as tripShootHomePagePopup, publish and
        // getTripShootHomeV3. The request they return is sent with this method and can later be
        // passed to cancel.
        GSHTTPClient.sendRequest(httpRequest, callback)
    }

    /**
     *
     * 查询用户的设置
     */
    @JvmStatic
    fun getUserSetting(
        usetSetting: GsHomeUserSeting,
        callback: GSCallback<GsHomeUserSettingResponse>
    ) {
        // Fixes action to "Get" with a capital G and embeds the settings object under userSetting.
        // getUserSetting2 posts the same shape to the same path with the caller's action.
        val networkParams = HashMap<String?, Any?>()
        networkParams["action"] = "Get"
        networkParams["userSetting"] = usetSetting
        GSHTTPClient.sendRequest("14045/json/userSetting", CTHTTPRequest.HTTPMethod.POST, networkParams, GsHomeUserSettingResponse::class.java, callback)
    }


    /**
     * 设置用户的数据
     * @param action       edit移除头像 tips移除提示 set设置背景页数据
     */
    @JvmStatic
    fun getUserSetting2(
        usetSetting: GsHomeUserSeting, action: String,
        callback: GSCallback<GsHomeUserSettingResponse?>
    ) {
        val networkParams = HashMap<String?, Any?>()
        // Nothing here checks action against the values listed in the doc; any string is sent.
        networkParams["action"] = action
        networkParams["userSetting"] = usetSetting
        GSHTTPClient.sendRequest("14045/json/userSetting", CTHTTPRequest.HTTPMethod.POST, networkParams, GsHomeUserSettingResponse::class.java, callback)
    }

    /**
     * 旅行拍首页Feeds流V3接口
     * @param tab 0-精选 1-关注
     * @param groupChannelCode 频道code
     * @param districtId 区域ID
     * @param lat,lon       定位经纬度
     * @param locatedDistrictId 定位区域ID
     */
    @JvmStatic
    fun getTripShootHomeV3(
        tab: Int = 1, groupChannelCode: String?, districtId: Number,
        locatedDistrictId: Number, lat: Double, lon: Double
    ): CTHTTPRequest<GsTSHomePageV3Response> {
        // tab has a default of 1 but comes before parameters without defaults. Kotlin callers can
        // therefore skip it only by naming the later arguments, and Java callers, with no
        // @JvmOverloads, must always pass it. districtId and locatedDistrictId are typed Number,
        // so Int and Long both fit. isMini is always sent as false.
        val params = HashMap<String?, Any?>()
        // A null channel code is replaced rather than sent as null, so the key is always present
        // with a string value.
        params["groupChannelCode"] = if (groupChannelCode == null) "" else groupChannelCode
        params["tab"] = tab
        params["districtId"] = districtId
        params["locatedDistrictId"] = locatedDistrictId
        params["lat"] = lat
        params["lon"] = lon
        params["isMini"] = false
        val network = CTHTTPRequest.buildHTTPRequest(
            "15612/json/getTripShootHomePageV3",
            params,
            GsTSHomePageV3Response::class.java
        )
        network.method(CTHTTPRequest.HTTPMethod.POST)
        network.setSOAExtensions(
            mutableListOf(
                CTHTTPRequest.SOAExtension(
                    "travelRecordVersion", "20190530"
                )
            )
        )
        return network
    }

    @JvmStatic
    fun getTripShootHomeFeedsV3(request: GSTravelRecordHomeCardRequest): CTHTTPRequest<GSTravelRecordHomePageResponse> {
        // Build-only feed request. It sends manualRefresh, which the waterfall calls lack, sends
        // no token, and carries travelRecordVersion only in the SOA extension.
        val params = HashMap<String?, Any?>()
        params["groupChannelCode"] = request.groupChannelCode
        params["districtId"] = request.districtId
        params["type"] = request.type // type 为0，代表首页
        params["locatedDistrictId"] = request.locatedDistrictId
        params["lat"] = request.lat
        params["lon"] = request.lon
        params["pagePara"] = request.pagePara
        params["distance"] = request.distance
        params["manualRefresh"] = request.manualRefresh
        val networkRequest = CTHTTPRequest.buildHTTPRequest(
            "16189/json/searchHomePageFeeds",
            params,
            GSTravelRecordHomePageResponse::class.java
        )
        networkRequest.method(CTHTTPRequest.HTTPMethod.POST)
        networkRequest.setSOAExtensions(
            mutableListOf(
                CTHTTPRequest.SOAExtension(
                    "travelRecordVersion", "20190530"
                )
            )
        )
        return networkRequest
    }

    /**
     *feeds流点赞  点赞 赞 以及 取消赞各个端所过去的之前方式不同
     * 使用现在的协议
     */
    @JvmStatic
    fun getInteractAction(
        request: GSTravelRecordHomeCardActionRequest,
        callback: GSCallback<GSTravelRecordHomeCardActionResponse?>
    ) {
        // Only three fields are sent. Unlike tripShootAction there is no uid or targetType; the
        // article id, type and checks describe the action.
        val params = HashMap<String?, Any?>()
        params["type"] = request.type
        params["articleId"] = request.articleId
        params["checks"] = request.checks
        GSHTTPClient.sendRequest("14045/json/interactAction", CTHTTPRequest.HTTPMethod.POST, params, GSTravelRecordHomeCardActionResponse::class.java, callback)
    }

    /**
     * feeds流收藏
     *
     * @param request  推荐feeds对象
     */
    @JvmStatic
    fun getCollection(
        request: GSTravelRecordHomeCardCollectionRequest,
        callback: GSCallback<GsTsHomeCardCollectionResponse?>
    ) {
        // The keys UID and FavoriteList are capitalized, and the list is put in as the request
        // holds it.
        val params = HashMap<String?, Any?>()
        params["UID"] = request.uid
        params["FavoriteList"] = request.favoriteList
        GSHTTPClient.sendRequest("10108/json/MyFavoritesAdd", CTHTTPRequest.HTTPMethod.POST, params, GsTsHomeCardCollectionResponse::class.java, callback)
    }

    @JvmStatic
    fun reserveLive(liveId: Long, callback: GSCallback<JSONObject?>) {
        // The reply is parsed into a raw JSONObject, so field access and type checks are left to
        // the callback.
        val params = HashMap<String?, Any?>()
        params["liveId"] = liveId
        GSHTTPClient.sendRequest("13184/json/reserveLive", CTHTTPRequest.HTTPMethod.POST, params, JSONObject::class.java, callback)
    }

    /**
     *首页推荐信息流
     */
    @JvmStatic
    fun getTripShootWaterFallPage(request: GSTravelRecordHomeCardRequest): CTHTTPRequest<GSTravelRecordHomePageResponse> {
        // Build-only twin of the callback overload above. It uses the same path and nine of its
        // fields, with travelRecordVersion moved from the body into an SOA extension; the caller
        // sends it with sendRequest.
        val params = HashMap<String?, Any?>()
        params["groupChannelCode"] = request.groupChannelCode
        params["districtId"] = request.districtId
        params["type"] = request.type
        params["locatedDistrictId"] = request.locatedDistrictId
        params["lat"] = request.lat // 经纬度信息
        params["lon"] = request.lon // 经纬度信息
        params["pagePara"] = request.pagePara
        params["token"] = request.token
        params["distance"] = request.distance
        val network = CTHTTPRequest.buildHTTPRequest(
            "16189/json/searchTripShootListForHomePageV2",
            params,
            GSTravelRecordHomePageResponse::class.java
        )
        network.method(CTHTTPRequest.HTTPMethod.POST)
        network.setSOAExtensions(
            mutableListOf(
                CTHTTPRequest.SOAExtension(
                    "travelRecordVersion", "20190530"
                )
            )
        )
        return network
    }


    /**
     *按pageCode获取页面模块配置
     */
    @JvmStatic
    fun getTripShootConfig(
        pageCode: String, callback: GSCallback<GsTsPublishConfigResult>
    ) {
        // Only pageCode is sent, without location, so the same pageCode always yields the same
        // request body.
        val params = HashMap<String?, Any?>()
        params["pageCode"] = pageCode
        GSHTTPClient.sendRequest("16189/json/moduleListSearch", CTHTTPRequest.HTTPMethod.POST, params, GsTsPublishConfigResult::class.java, callback)
    }


    /**
     *评论
     */
    @JvmStatic
    fun setComment(
        request: GSTravelRecordHomeCardCommentRequest, callback: GSCallback<GSTravelRecordHomeCardCommentResponse>
    ) {
        // Copies six request fields into the map as they are; the same path serves every action
        // value.
        val params = HashMap<String?, Any?>()
        params["uid"] = request.uid
        params["action"] = request.action
        params["comment"] = request.comment
        params["isNeedShowTag"] = request.isNeedShowTag
        params["isContentEncode"] = request.isContentEncode
        params["isNeedInteractTag"] = request.isNeedInteractTag
        GSHTTPClient.sendRequest("14045/json/comment", CTHTTPRequest.HTTPMethod.POST, params, GSTravelRecordHomeCardCommentResponse::class.java, callback)
    }

    /**
     *
     *查询评论列表
     */
    @JvmStatic
    fun getRuleSortCommentList(
        articleId: Long, callback: GSCallback<GSTravelRecordHomeCardCommentResponse?>
    ) {
        // displayType and isContentEncode are fixed, so only articleId varies between calls. The
        // reply reuses GSTravelRecordHomeCardCommentResponse, the class setComment reads.
        val params = HashMap<String?, Any?>()
        params["articleId"] = articleId
        params["displayType"] = 1
        params["isContentEncode"] = true
        GSHTTPClient.sendRequest("14045/json/ruleSortCommentList", CTHTTPRequest.HTTPMethod.POST, params, GSTravelRecordHomeCardCommentResponse::class.java, callback)
    }

    /**
     *查询红包
     */
    @JvmStatic
    fun getRewardList(
        userTaskIdList: List<Long>, callback: GSCallback<GSTravelRecordDrawRewardResponse?>
    ) {
        // The id list goes in as it is; an empty list still sends a request.
        val params = HashMap<String?, Any?>()
        params["userTaskIdList"] = userTaskIdList
        GSHTTPClient.sendRequest("16700/json/drawRewardList", CTHTTPRequest.HTTPMethod.POST, params, GSTravelRecordDrawRewardResponse::class.java, callback)
    }

    /**
     * 旅行拍首页（V2）：用户信息、同城、频道与话题楼层；the reply is handed over as raw JSON and
     * read by the caller.
     */
    @JvmStatic
    fun getTripShootHomePage(
        request: GSTravelRecordTripShootHomeRequest, callback: GSCallback<JSONObject?>
    ): CTHTTPRequest<JSONObject> {
        // Unlike getTripShootHomeV3, which also posts to a 15612 home path, this method sends at
        // once and returns the sent request. tripShootClickModuleCardType is passed through from
        // the request.
        val params = HashMap<String?, Any?>()
        params["tab"] = request.tab
        params["districtId"] = request.districtId
        params["locatedDistrictId"] = request.locatedDistrictId
        params["lat"] = request.lat
        params["lon"] = request.lon
        params["tripShootClickModuleCardType"] = request.tripShootClickModuleCardType
        val network = CTHTTPRequest.buildHTTPRequest(
            "15612/json/getTripShootHomePage",
            params,
            JSONObject::class.java
        )
        network.method(CTHTTPRequest.HTTPMethod.POST)
        network.setSOAExtensions(
            mutableListOf(
                CTHTTPRequest.SOAExtension(
                    "travelRecordVersion", "20190530"
                )
            )
        )
        return GSHTTPClient.sendRequest(network, callback)
    }

    /**
     * 关注引导：可关注的好友
     */
    @JvmStatic
    fun getFriendGuide(callback: GSCallback<GsTsFriendGuideResponse?>): CTHTTPRequest<GsTsFriendGuideResponse> {
        // The body is empty, and the sent request is returned; refreshGuide returns nothing.
        val params = HashMap<String?, Any?>()
        return GSHTTPClient.sendRequest("14045/json/getFriendGuide", CTHTTPRequest.HTTPMethod.POST, params, GsTsFriendGuideResponse::class.java, callback)
    }

    /**
     * 关注引导已看过，刷新引导状态
     */
    @JvmStatic
    fun refreshGuide(callback: GSCallback<GsTsRefreshGuideResponse?>) {
        // The body is empty, and the request is not returned, so the caller cannot cancel it.
        val params = HashMap<String?, Any?>()
        GSHTTPClient.sendRequest("14045/json/refreshGuide", CTHTTPRequest.HTTPMethod.POST, params, GsTsRefreshGuideResponse::class.java, callback)
    }

    /**
     * 用户常驻地
     */
    @JvmStatic
    fun getResideDistrict(callback: GSCallback<GsTripShootHomeResideDistrictIdResponse?>) {
        // The body is empty; the request is sent at once and not returned.
        val params = HashMap<String?, Any?>()
        GSHTTPClient.sendRequest("16189/json/getResideDistrict", CTHTTPRequest.HTTPMethod.POST, params, GsTripShootHomeResideDistrictIdResponse::class.java, callback)
    }

    /**
     * 打卡：poiList 中每一项为一个地点及其动作
     */
    @JvmStatic
    fun getClock(poiList: List<GSTsPoiListRequest>, callback: GSCallback<GsTripShootHomeClockResponse?>) {
        val params = HashMap<String?, Any?>()
        // The whole list goes under poiList in one request, so several places are marked by a
        // single call, and an empty list still sends.
        params["poiList"] = poiList
        GSHTTPClient.sendRequest("14045/json/markPoi", CTHTTPRequest.HTTPMethod.POST, params, GsTripShootHomeClockResponse::class.java, callback)
    }

    /**
     * 发布引导（首页发布按钮、气泡与浮层）
     */
    @JvmStatic
    fun getTripShootPublishTips(
        currentDistrictId: Long, sameCityDistrictId: Long, pageCode: String?,
        callback: GSCallback<GsTripShootPublishIntroResponse?>
    ) {
        // currentDistrictId is sent under the key districtId. pageCode is nullable and is put in
        // as given, null included.
        val params = HashMap<String?, Any?>()
        params["districtId"] = currentDistrictId
        params["sameCityDistrictId"] = sameCityDistrictId
        params["pageCode"] = pageCode
        GSHTTPClient.sendRequest("16189/json/getPublishGuide", CTHTTPRequest.HTTPMethod.POST, params, GsTripShootPublishIntroResponse::class.java, callback)
    }

    @JvmStatic
    fun getRiskInfo(callback: GSCallback<GSTravelRiskInfo?>) {
        // The body is empty and goes to its own service; everything the caller needs comes from
        // the reply class.
        val params = HashMap<String?, Any?>()
        GSHTTPClient.sendRequest("20725/json/getRiskInfo", CTHTTPRequest.HTTPMethod.POST, params, GSTravelRiskInfo::class.java, callback)
    }
}
