/*
 * Drives the home waterfall feed. requestWaterFlow stamps the presenter's pageIndex onto the
 * request and sends it through the card model. On success it accumulates cards, inserts an ad slot
 * and starts video preloading, then tells the view loading is finished. pageIndex, canLoadMore and
 * lastRequest form the paging state shared by reload, loadMore and the success callback, and page
 * 1 is detected from pageIndex alone. riskInfoRequest and requestWaterFlow2 pass results to the
 * view without changing that state.
 */
package ctrip.android.destination.view.story.v2.mvp.home

import android.text.TextUtils

import ctrip.android.destination.library.utils.communication.GSCallback
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.HomeTabEntity
import ctrip.android.destination.view.base.GSBasePresenter
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardRequest
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResponse
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel
import ctrip.android.destination.view.story.entity.GSTravelRiskInfo
import ctrip.android.destination.view.story.v2.waterflow.helper.GsTsHomeCardHelper
import ctrip.base.ui.videoplayer.preload.CTVideoPreloadManager
import ctrip.base.ui.videoplayer.preload.CTVideoPreloadResources

/**
 * 首页瀑布流
 */
class GsTsHomeCardPresenter : GSBasePresenter<IGsTsHomeCardView>() {

    private val model = GsTsHomeCardModel()

    /**
     * Set only from totalCount on a response that is not null; failures leave it as it was.
     */
    var canLoadMore = false
    /**
     * The next page to request; it is incremented only after a page with results, and isFirstPage
     * reads it.
     */
    var pageIndex = 1 //从1开始

    /**
     * Remembered by requestWaterFlow so reload and loadMore can resend the same request object.
     */
    private var lastRequest: GSTravelRecordHomeCardRequest? = null

    private var cardList = mutableListOf<GSTravelRecordHomePageResultListModel>()
    /**
     * Every preload task started so far; removePreLoad cancels each entry by its videoUrl.
     */
    private var videoPreloadList = mutableListOf<CTVideoPreloadResources>()

    var tabEntity: HomeTabEntity? = null

    init {
        attachModel(model)
    }

    /**
     * Resends the last request at the current pageIndex, which this method leaves unchanged; it
     * does nothing before the first request.
     */
    fun reload() {
        lastRequest?.let {
            requestWaterFlow(it)
        }
    }

    /**
     * Works like reload but is gated on canLoadMore.
     */
    fun loadMore() {
        if (!canLoadMore) return
        lastRequest?.let {
            requestWaterFlow(it)
        }
    }

    /**
     * Both outcomes reach the view; a failure is reported as null risk info.
     */
    fun riskInfoRequest() {
        GSApiManager.getRiskInfo(object : GSCallback<GSTravelRiskInfo?> {
            override fun onSuccess(responseModel: GSTravelRiskInfo?) {
                view.updateRiskInfo(responseModel)
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?) {
                view.updateRiskInfo(null)
            }
        })
    }

    /**
     * Decides whether to show loading from request.pagePara.pageIndex rather than pageIndex. A
     * response that is not null goes straight to the view. lastRequest, pageIndex and cardList
     * stay untouched, and loadFinish is called only on failure.
     */
    fun requestWaterFlow2(request: GSTravelRecordHomeCardRequest) {
        if (request.pagePara.pageIndex == 1) {
            view.showLoading(request)
        }
        model.requestWaterFlow(request, object : GSCallback<GSTravelRecordHomePageResponse> {
            override fun onSuccess(response: GSTravelRecordHomePageResponse?) {
                response?.let {
                    view.showResponse(it, request)
                }
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?) {
                view.showFail(isFirstPage(), request)
                view.loadFinish(canLoadMore, request)
            }
        })
    }

    fun requestWaterFlow(request: GSTravelRecordHomeCardRequest) {
        lastRequest = request

        if (isFirstPage()) {
            view.showLoading(request)
        }
        // Overwrites the caller's page number with the presenter's counter; when pagePara is null
        // the request is sent unchanged.
        request.pagePara?.pageIndex = pageIndex
        model.requestWaterFlow(request, object : GSCallback<GSTravelRecordHomePageResponse> {
            override fun onSuccess(response: GSTravelRecordHomePageResponse?) {
                response?.let {
                    if (isFirstPage()) {
                        //第一页清空本地缓存
                        cardList.clear()
                        //取消之前的视频预加载
                        removePreLoad()
                    }

                    // 根据总数判断是不是还能加载
                    canLoadMore = pageIndex * PAGE_SIZE < it.totalCount
                    if (!it.resultList.isNullOrEmpty()) {
                        //处理信息流的POI
                        GsTsHomeCardHelper.handlePoiData(it.resultList)
                        cardList.addAll(it.resultList)
                        // Runs after the page is appended, so its size check sees the new cards,
                        // and before pageIndex++, so page 1 is still recognized.
                        insertAd()
                        // Only a page with results advances the counter, so canLoadMore above used
                        // the page just loaded. With totalCount 45, page 2 gives 40 < 45 (more to
                        // load) and page 3 gives 60 < 45 (stop).
                        pageIndex++
                        preloadVideo(it.resultList)
                    } else if (isFirstPage()) {
                        view.showEmpty()
                    }
                } ?: run {
                    // A null response counts as empty on the first page; later pages just finish
                    // loading.
                    if (isFirstPage()) {
                        view.showEmpty()
                    }
                }
                // loadFinish follows every success, whether the page was empty or not.
                view.loadFinish(canLoadMore, request)
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?) {
                view.showFail(isFirstPage(), request)
                view.loadFinish(canLoadMore, request)
            }
        })
    }

    fun removePreLoad() {
        // Cancels every task recorded so far; the list itself is not cleared here.
        videoPreloadList.forEach {
            CTVideoPreloadManager.getInstance().cancelOneTask(it.videoUrl)
        }
    }

    /**
     * Only type 2 cards with both a video URL and a cover URL are preloaded. startPreload still
     * runs with an empty list when cards is not null but has no such card.
     */
    fun preloadVideo(cards: List<GSTravelRecordHomePageResultListModel>?) {
        val tempPreloadList = mutableListOf<CTVideoPreloadResources>()
        if (cards != null) {
            cards.forEach {
                //视频卡片
                if (2 == it.type) {
                    val videoUrl = it.article?.video?.videoUrl
                    val coverUrl = it.article?.video?.coverImageUrl
                    if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(coverUrl)) {
                        val preloadResources = CTVideoPreloadResources()
                        preloadResources.videoUrl = videoUrl
                        preloadResources.coverImageUrl = coverUrl
                        tempPreloadList.add(preloadResources)
                    }
                }
            }
            CTVideoPreloadManager.getInstance().startPreload(tempPreloadList)
        }

        videoPreloadList.addAll(tempPreloadList)
    }

    companion object {
        //每页加载个数
        const val PAGE_SIZE = 20

        //排序类型
        const val SORT_TYPE = 9
    }

    /**
     * 需要在数据展示在本地缓存之前插入广告到指定位置
     */
    private fun insertAd() {
        // On page 1 of a tab whose type is 1 and with more than two cards, a type 99 placeholder
        // goes at index 1: 20 cards become 21, with the placeholder second. With no tabEntity
        // there is no insert.
        tabEntity?.let {
            if (isFirstPage() && it.tabInfo?.type == 1 && cardList.size > 2) {
                cardList.add(
                    1, GSTravelRecordHomePageResultListModel().apply {
                        type = 99
                        hasCoded = true
                    }
                )
            }
        }
    }

    /**
     * Stays true until a page with results raises pageIndex; an empty or failed first page keeps
     * it true.
     */
    fun isFirstPage(): Boolean {
        return pageIndex == 1
    }

    fun updateTabInfo(entity: HomeTabEntity) {
        this.tabEntity = entity
    }
}
