/*
 * Holds a single feed request for the home waterfall. Each call releases the request held before,
 * then builds and sends a new one. cancelRequest releases whatever is currently held.
 */
package ctrip.android.destination.view.story.v2.mvp.home

import ctrip.android.destination.library.utils.communication.GSCallback
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.view.base.GSBaseModel
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardRequest
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResponse
import ctrip.android.httpv2.CTHTTPRequest

/**
 * 首页瀑布流
 */
class GsTsHomeCardModel : GSBaseModel() {

    private var feedsRequest: CTHTTPRequest<GSTravelRecordHomePageResponse>? = null

    /**
     * feeds信息流请求
     */
    fun requestWaterFlow(
        request: GSTravelRecordHomeCardRequest,
        callback: GSCallback<GSTravelRecordHomePageResponse>?
    ) {
        feedsRequest?.let {
            releaseRequest(it)
        }
        // When the API returns null, the field becomes null and no request is sent, so the
        // callback is never invoked.
        feedsRequest = GSApiManager.getTripShootHomeFeedsV3(request)?.also {
            sendRequest(it, callback)
        }
    }

    fun cancelRequest() {
        releaseRequest(feedsRequest)
    }
}
