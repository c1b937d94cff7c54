/*
 * Turns the all-map screen's data requests into GSApiManager calls and filters the results before
 * they reach the caller's callbacks. Most requests first ask the view for the fastest user
 * location. They write that coordinate and the last city's district id into the caller's request
 * object, then send it. The non-refresh POI-list and destination variants skip the location step
 * and send the request as it stands. Each network callback is dropped unless view.context() passes
 * GSValueUtil.isValid, so after that point the caller gets neither onSuccess nor onFailure.
 */
package ctrip.android.destination.view.mapforall.repository

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.library.utils.GSValueUtil
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapDistrictListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDistrictListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapOriginalMap
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoint
import ctrip.android.destination.repository.remote.models.http.AllMapTrafficInfoRequest
import ctrip.android.destination.repository.remote.models.http.AllMapTrafficInfoResponse
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.util.toAllMapPoiCoordinateInfo
import ctrip.android.destination.view.test.GSTestFragment
import ctrip.android.location.CTLocationUtil

/**
 * The only state kept is view, which supplies the location and the context checked in every
 * callback. Request objects passed in are mutated, so a request reused across calls keeps the last
 * location and district id written into it.
 */
class GSAllMapRepository(val view: GSAllMapContract.View) :
    GSAllMapContract.Repository {

    override fun requestTrafficInfo(
        request: AllMapTrafficInfoRequest,
        onSuccess: (AllMapTrafficInfoResponse?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        // The request is sent once the view calls back with the user's location; the shared
        // request object is changed in place.
        view.getFastestUserLocation(false) { userLocation ->
            request.locationCoordinate = userLocation.toAllMapPoiCoordinateInfo()
            // Falls back to 0 when there is no last city, when its destinationID is null, or when
            // the id is not numeric; for example "abc".toLongOrNull() gives null, so 0L is sent.
            request.currentDistrictId =
                CTLocationUtil.getLastCity()?.destinationID?.toLongOrNull() ?: 0L
            GSApiManager.getTrafficInfo(request, { response ->
                if (GSValueUtil.isValid(view.context())) {
                    // A null response makes result null, so it lands in the else branch as well as
                    // any non-zero code.
                    when (response?.result) {
                        0 -> {
                            onSuccess(response)
                        }
                        else -> {
                            // The server's own result code is passed through, for example 5. A
                            // null response gives -2, and its message is the string "null", since
                            // toString on a null receiver yields that text.
                            onFailure(
                                response?.result ?: -2,
                                response.toString()
                            )
                        }
                    }
                }
            }, { errorCode, errorMessage ->
                if (GSValueUtil.isValid(view.context())) {
                    // Transport errors are normalised here: a null code becomes 0 and a null
                    // message becomes an empty string.
                    onFailure(
                        errorCode ?: 0,
                        errorMessage.orEmpty()
                    )
                }
            })
        }
    }

    /**
     * No location step here: the request is sent exactly as the caller built it.
     */
    override fun requestDistrictList(
        request: AllMapDistrictListRequestModel,
        onSuccess: (AllMapDistrictListResponseModel?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        GSApiManager.getAllMapDistrictList(request, { response ->
            if (GSValueUtil.isValid(view.context())) {
                // Success is judged by a non-empty districtInfoList, not by a result code. A
                // response with an empty or null list is reported as failure -2 with a null
                // message.
                if (response != null && !response.districtInfoList.isNullOrEmpty()) {
                    onSuccess(response)
                } else {
                    onFailure(-2, null)
                }

            }
        }, { errorCode, errorMessage ->
            if (GSValueUtil.isValid(view.context())) {
                // Unlike the traffic request, a null errorCode or errorMessage is passed on
                // unchanged.
                onFailure(errorCode, errorMessage)
            }
        })
    }

    override fun requestPoiDetail(
        request: AllMapPoiDetailRequestModel,
        onSuccess: (AllMapPoiDetailResponseModel?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        // Same as requestTrafficInfo: the detail request waits for the user's location and
        // updates the request's coordinate and currentDistrictId first.
        view.getFastestUserLocation(false) { userLocation ->
            request.coordinate = userLocation.toAllMapPoiCoordinateInfo()
            request.currentDistrictId =
                CTLocationUtil.getLastCity()?.destinationID?.toLongOrNull() ?: 0L
            GSApiManager.getAllMapPoiDetail(request, { response ->
                if (GSValueUtil.isValid(view.context())) {
                    // Any non-zero or null result is collapsed into the same failure, so the
                    // server's code is not forwarded.
                    when (response?.result) {
                        0 -> {
                            onSuccess(response)
                        }
                        else -> {
                            onFailure(-2, null)
                        }
                    }
                }
            }, { errorCode, errorMessage ->
                if (GSValueUtil.isValid(view.context())) {
                    onFailure(errorCode, errorMessage)
                }
            })
        }
    }

    override fun requestPoiList(
        request: AllMapPoiListRequestModel,
        onSuccess: (AllMapPoiListResponseModel?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        // The plain entry point always refreshes the location before sending.
        requestPoiListRefresh(true, request, onSuccess, onFailure)
    }

    override fun requestPoiListRefresh(
        refresh: Boolean,
        request: AllMapPoiListRequestModel,
        onSuccess: (AllMapPoiListResponseModel?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        // With refresh true, sending waits for the location callback. With false, the request
        // keeps whatever coordinate and district id it already holds, such as those written by an
        // earlier refresh on the same object.
        if (refresh) {
            view.getFastestUserLocation(false) { userLocation ->
                request.locationCoordinate = userLocation.toAllMapPoiCoordinateInfo()
                request.currentDistrictId =
                    CTLocationUtil.getLastCity()?.destinationID?.toLongOrNull() ?: 0L
                requestMultiPoiListWithoutLocation(request, onSuccess, onFailure)
            }
        } else {
            requestMultiPoiListWithoutLocation(request, onSuccess, onFailure)
        }
    }

    // 无需请求定位信息
    private fun requestMultiPoiListWithoutLocation(
        model: AllMapPoiListRequestModel,
        onSuccess: (AllMapPoiListResponseModel?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        // Shared by both refresh paths; it only sends and classifies the response, never touching
        // location fields.
        GSApiManager.getAllMapPoiList(model, { response ->
            if (GSValueUtil.isValid(view.context())) {
                // Success needs a non-null response with result 0. The success line is logged at
                // error level like the failures.
                if (response != null && response.result == 0) {
                    GSLogUtil.e("[allmap]", "request success")
                    onSuccess(response)
                } else {
                    val errorMessage = if (response != null) {
                        "result != 0"
                    } else {
                        "return null"
                    }
                    GSLogUtil.e(
                        "[allmap]",
                        "request failure, errorMessage=$errorMessage"
                    )
                    // Non-zero and null responses both map to code -1, told apart only by the
                    // message text.
                    onFailure(-1, errorMessage)
                }
            } else {
                // With an invalid context, the outcome is only logged and neither callback runs.
                GSLogUtil.e(
                    "[allmap]",
                    "request success ignored, view.context() is invalid"
                )
            }
        }, { errorCode, errorMessage ->
            if (GSValueUtil.isValid(view.context())) {
                // A null code becomes -1 here (0 in requestTrafficInfo), and a null message
                // becomes an empty string.
                onFailure(errorCode ?: -1, errorMessage.orEmpty())
            } else {
                GSLogUtil.e(
                    "[allmap]",
                    "request failure ignored, view.context() is invalid, errorCode=$errorCode, errorMessage=$errorMessage"
                )
            }
        })
    }

    override fun requestDestinations(
        request: AllMapDestinationRequestModel,
        onSuccess: (AllMapDestinationResponseModel?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        // As with requestPoiList, the plain form always refreshes the location first.
        requestDestinationsRefresh(true, request, onSuccess, onFailure)
    }

    override fun requestDestinationsRefresh(
        refresh: Boolean,
        request: AllMapDestinationRequestModel,
        onSuccess: (AllMapDestinationResponseModel?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        // Same split as requestPoiListRefresh: false reuses the location fields already in the
        // request.
        if (refresh) {
            view.getFastestUserLocation(false) { userLocation ->
                request.locationCoordinate = userLocation.toAllMapPoiCoordinateInfo()
                request.currentDistrictId =
                    CTLocationUtil.getLastCity()?.destinationID?.toLongOrNull() ?: 0L
                requestDestinationPoiListWithoutLocation(request, onSuccess, onFailure)
            }
        } else {
            requestDestinationPoiListWithoutLocation(request, onSuccess, onFailure)
        }
    }

    private fun requestDestinationPoiListWithoutLocation(
        model: AllMapDestinationRequestModel,
        onSuccess: (AllMapDestinationResponseModel?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        // Same success and failure rules as the POI list request, plus test-point injection and
        // logging of the always-shown points.
        GSApiManager.getAllMapDestination(model, { response ->
            if (GSValueUtil.isValid(view.context())) {
                if (response != null && response.result == 0) {
                    GSLogUtil.e("[allmap]", "request success")
                    // Test-only: build the always-shown points from the POI list
                    if (GSSystemUtil.isAppOnDEVEnvironment()
                        && GSSystemUtil.isAppOnTestEnvironment()
                        && GSTestFragment.enableMapDevelopment
                    ) {
                        // Only when all three development flags hold, originalMap is replaced by
                        // points built from poiInfoList. If poiInfoList is null, mapPointList ends
                        // up null.
                        response.mapData?.originalMap = AllMapOriginalMap().apply {
                            mapPointList =
                                response.mapData?.poiInfoList?.mapIndexed { index: Int, it: AllMapPoiDetail? ->
                                    AllMapPoint(
                                        id = it?.poiId?.toString(),
                                        type = when {
                                            // Types follow the index: even indices give 1, odd
                                            // multiples of 3 give 3, the rest give 2. So indices 0
                                            // to 5 yield 1, 2, 1, 3, 1, 2.
                                            index % 2 == 0 -> {
                                                1
                                            }
                                            index % 3 == 0 -> {
                                                3
                                            }
                                            else -> {
                                                2
                                            }
                                        },
                                        districtId = it?.districtId,
                                        poiType = it?.poiType,
                                        icon = it?.mapIcon,
                                        name = it?.poiName,
                                        jumpUrl = it?.jumpUrl,
                                        coordinate = it?.coordinate
                                    )
                                }?.toMutableList()
                        }
                    }
                    // Logs the always-shown point list, including any test points built above,
                    // before the response is handed on.
                    GSLogUtil.sync {
                        GSLogUtil.w(
                            "comm_log(gs_soa)",
                            "常显点数据-> ${response.mapData?.originalMap?.mapPointList}"
                        )
                    }
                    // The caller receives the response after any test-point change, so that change
                    // is visible to the view.
                    onSuccess(response)
                } else {
                    val errorMessage = if (response != null) {
                        "result != 0"
                    } else {
                        "return null"
                    }
                    GSLogUtil.e(
                        "[allmap]",
                        "request failure, errorMessage=$errorMessage"
                    )
                    // Mirrors the POI list failure: -1 with "result != 0" or "return null".
                    onFailure(-1, errorMessage)
                }
            } else {
                GSLogUtil.e(
                    "[allmap]",
                    "request success ignored, view.context() is invalid"
                )
            }
        }, { errorCode, errorMessage ->
            if (GSValueUtil.isValid(view.context())) {
                // A null code becomes -1 and a null message an empty string; with an invalid
                // context the error is only logged.
                onFailure(errorCode ?: -1, errorMessage.orEmpty())
            } else {
                GSLogUtil.e(
                    "[allmap]",
                    "request failure ignored, view.context() is invalid, errorCode=$errorCode, errorMessage=$errorMessage"
                )
            }
        })
    }
}
