package ctrip.android.destination.view.mapforall.layer.impl

import android.os.Looper
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView.PagerModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationTabInfo
import ctrip.android.destination.repository.remote.models.http.AllMapFilter
import ctrip.android.destination.repository.remote.models.http.AllMapOriginalMap
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoint
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel

open class GSMapLayerCollection : GSAbstractMapLayer() {

    //region 成员变量
    private lateinit var requestModel: AllMapDestinationRequestModel
    var pagerIndex = 0
    private val baseRequestModel: AllMapDestinationRequestModel
    private val recoverModels = hashMapOf<String, GSAllMapRecoverModel>()
    //endregion

    /**
     * 按当前页的收藏状态缓存，更新列表中POI的收藏信息
     */
    private fun applyCollectionState(list: List<AllMapPoiDetail>) {
        // Without a state cache for the current pagerIndex the list is left unchanged; a POI with
        // null poiId is looked up under key 0.
        if (collectionStateMap.isEmpty()) {
            return
        }
        val stateMap = collectionStateMap[pagerIndex]
        if (stateMap != null && stateMap.isNotEmpty()) {
            for (i in list.indices) {
                val detail = list[i]
                stateMap[detail.poiId ?: 0L]?.let { hasCollected ->
                    detail.collectionInfo?.hasCollected = hasCollected
                }
            }
        }
    }

    protected open fun resetCurrentTabListData(tabInfo: AllMapDestinationTabInfo, subTabInfo: AllMapDestinationTabInfo, recoverTabModel: PagerModel<AllMapPoiDetail>?) {
        if (GSLogUtil.getDebug()) {
            GSLogUtil.e(logTag, "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged start tabInfo=$tabInfo, subTabInfo=$subTabInfo, recoverTabModel=$recoverTabModel")
        }
        // The map is closed before either path so the old tab's state does not remain while the
        // list is rebuilt.
        closeMap()
        //如果可以，直接显示之前的数据和选中
        if (recoverTabModel != null && recoverTabModel.dataList.isNotEmpty()) {
            val cachedPageModel = recoverTabModel
            // A cached model without lastPosition gives -1, the same value that clears the snapped
            // position on the request path.
            val lastPosition = cachedPageModel.lastPosition ?: -1
            if (GSLogUtil.getDebug()) {
                GSLogUtil.e(logTag, "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged cachedPageModel lastPosition=$lastPosition")
            }
            val subHelper = pager.getRecyclerViewSnapGravityHelper(pagerIndex)
            subHelper?.resetSnappedPosition(lastPosition)

            val pagerView = pager.getPagerView(pagerIndex)
            val currentModel = pagerView?.getPagerModel()
            if (null != pagerView && null != currentModel) {
                //先设置收藏状态，再lazyLoad
                applyCollectionState(cachedPageModel.dataList)
                // load is reset before every lazyLoad so that it reloads from the newly assigned
                // model.
                pagerView.load = false
                currentModel.dataList = cachedPageModel.dataList
                currentModel.lastPosition = lastPosition
                currentModel.firstRequest = cachedPageModel.firstRequest
                currentModel.firstResponse = cachedPageModel.firstResponse
                currentModel.lastRequest = cachedPageModel.lastRequest
                currentModel.lastResponse = cachedPageModel.lastResponse
                pagerView.lazyLoad()
                // Markers are refreshed once the main looper goes idle, after lazyLoad has rebuilt
                // innerDataList; returning false removes the idle handler after this single run.
                Looper.myQueue().addIdleHandler {
                    refreshMarkersOnPage(pagerIndex, pagerView.innerDataList ?: arrayListOf())
                    false
                }
            }
            return
        }
        //查询数据
        val currentRequest = AllMapDestinationRequestModel(baseRequestModel.source, baseRequestModel.districtId, filter = mutableListOf(AllMapFilter(tabInfo.filterName, tabInfo.filterType), AllMapFilter(subTabInfo.filterName, subTabInfo.filterType)))
        val subHelper = pager.getRecyclerViewSnapGravityHelper(pagerIndex)
        subHelper?.resetSnappedPosition(-1)
        val pagerView = pager.getPagerView(pagerIndex)
        val currentModel = pagerView?.getPagerModel()

        if (null != pagerView && null != currentModel) {
            pagerView.load = false
            currentModel.dataList = arrayListOf()
            // Both first and last request point at the same new request; responses stay null until
            // the callback fills them, and the empty list shows a loading page meanwhile.
            currentModel.lastPosition = 0
            currentModel.lastRequest = currentRequest
            currentModel.firstRequest = currentRequest
            currentModel.firstResponse = null
            currentModel.lastResponse = null
            pagerView.lazyLoad()
            // The response may arrive after the user switched sub tab; callbacks compare the
            // stored sub tab's filterType with the one requested and drop stale results so they
            // never overwrite the newer tab's list.
            contractView.getDataSource().requestDestinationData(true, currentRequest, { responseModel ->
                when {
                    // Results are ignored once the host activity is finishing or destroyed, or
                    // this layer is destroyed or paused.
                    contractView.getHostActivity().isDestroyed || contractView.getHostActivity().isFinishing || isDestroyed || isPausing -> GSLogUtil.e(logTag, "isDestroyed || isPausing return@resetLayerDataViews")
                    else -> {
                        //有可能经过了一段网络请求的时间，用户做其他操作了吧，那这里也要判断有没有切换Tab
                        val lastSubTabInfo = pagerModelList.getOrNull(pagerIndex)?.extrasData?.get("subTabInfo") as? AllMapDestinationTabInfo
                        if (lastSubTabInfo != null && lastSubTabInfo.filterType != subTabInfo.filterType) {
                            GSLogUtil.e(logTag, "onSubTabChangedRefreshListViewAndMarkers drop Response and Return because subTabInfoHasChanged")
                            pagerView.load = false
                            pagerView.lazyLoad()
                            return@requestDestinationData
                        }
                        if (GSLogUtil.getDebug()) {
                            GSLogUtil.e(logTag, "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged request success")
                        }
                        pagerView.load = false
                        currentModel.dataList = getValidPoiInfoList(responseModel, tabInfo.filterType, subTabInfo.filterType)
                        currentModel.lastPosition = 0
                        currentModel.firstRequest = currentRequest
                        currentModel.firstResponse = responseModel
                        currentModel.lastRequest = currentRequest
                        currentModel.lastResponse = responseModel
                        pagerView.lazyLoad()
                        val wrapper = pagerView.adapterWrapper
                        // The empty view is shown only when no data came back and the adapter is
                        // not already showing an empty or load-failure item, which avoids stacking
                        // a second empty state.
                        if (pagerView.isInnerDataEmpty && wrapper?.isCurrentItemTypeEmpty != true && wrapper?.isCurrentItemTypeEmptyLoadingFailure != true) {
                            if (GSLogUtil.getDebug()) {
                                GSLogUtil.e(logTag, "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged request success showEmpty")
                            }
                            wrapper?.showEmpty()
                            refreshMarkersOnPage(pagerIndex, arrayListOf())
                        } else {
                            if (GSLogUtil.getDebug()) {
                                GSLogUtil.e(logTag, "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged request success and markers")
                            }
                            refreshMarkersOnPage(pagerIndex, pagerView.innerDataList ?: arrayListOf())
                        }
                    }
                }
            }, { _, _ ->
                when {
                    // Same lifecycle check as on success, so the failure view is never set on a
                    // torn-down page.
                    contractView.getHostActivity().isDestroyed || contractView.getHostActivity().isFinishing || isDestroyed || isPausing -> GSLogUtil.e(logTag, "isDestroyed || isPausing return@resetLayerDataViews")
                    else -> {
                        if (GSLogUtil.getDebug()) {
                            GSLogUtil.e(logTag, "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged request failure")
                        }
                        pagerView.adapterWrapper?.showEmptyLoadFailure()
                    }
                }
            })
        }
        if (GSLogUtil.getDebug()) {
            GSLogUtil.e(logTag, "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged end")
        }
    }
    private fun resetTabListOnSubTabChanged(
            tabInfo: AllMapDestinationTabInfo?,
            subTabInfo: AllMapDestinationTabInfo?): String {
        // Cache key combining login state with both tab hash codes, e.g. "true_12345_0" when
        // subTabInfo is null; a null tabInfo yields "null" in the middle part.
        return "${isMemberLoggedIn()}_${tabInfo?.hashCode()}_${subTabInfo?.hashCode() ?: 0}"
    }
    /**
     * 按标签缓存的PagerView数据模型，标签由登录状态、1级Tab和2级Tab组成
     */
    private val pagerModels = hashMapOf<String, PagerModel<AllMapPoiDetail>>()
    private var pagerModelList = listOf<PagerModel<AllMapPoiDetail>?>()

    /**
     * 根据poiId判断PagerView的数据列表中是否含有poiId对应的POI
     */
    open fun isPagerPoiListContainsByPoiId(pagerIndex: Int, poiId: Long?, pagerPoiList: List<AllMapPoiDetail>? = getPagerPoiList(pagerIndex)): Boolean {
        pagerPoiList?.let {
            it.forEach { poi ->
                if (poiId != null && poiId == poi.poiId) {
                    return true
                }
            }
        }
        return false
    }
    /**
     * 根据poiId，到列表中找出POI的数据对象
     */
    protected open fun findPoiDetailById(pagerIndex: Int, poiId: String?): AllMapPoiDetail? {
        // A poiId that does not parse as Long gives null; otherwise the first match is returned.
        poiId?.toLongOrNull()?.let { id ->
            getPagerPoiList(pagerIndex)?.filter { id == it.poiId }?.forEach { detail ->
                return detail
            }
        }
        return null
    }
    /**
     * 首次请求的返回数据
     */
    protected open fun getFirstResponse(pagerIndex: Int): AllMapDestinationResponseModel? {
        return pagerModelList.getOrNull(pagerIndex)?.firstResponse as? AllMapDestinationResponseModel
    }
    /**
     * 根据页面索引拿到对应pager的数据模型
     */
    protected open fun getPagerModel(pagerIndex: Int): PagerModel<AllMapPoiDetail>? {
        return pagerModelList.getOrNull(pagerIndex)
    }
    /**
     * 根据页面索引拿到对应pager的数据
     */
    protected open fun getPagerPoiList(pagerIndex: Int): List<AllMapPoiDetail>? {
        return getPagerModel(pagerIndex)?.dataList
    }
    /**
     * 根据页面索引拿到对应pager的RecyclerView的数据
     */
    protected open fun getInnerPoiList(pagerIndex: Int): List<AllMapPoiDetail> {
        return pager.getRecyclerViewInnerDataList(pagerIndex)
    }
    /**
     * 根据poiId，找出POI在PagerPoiList中的Index
     */
    protected open fun getPoiIndexInPagerPoiList(pagerIndex: Int, poiId: Long?, pagerPoiList: List<AllMapPoiDetail> = getInnerPoiList(pagerIndex)): Int {
        // indexOf relies on AllMapPoiDetail equality built from poiId alone; a null poiId always
        // gives -1.
        return if (null == poiId) -1 else pagerPoiList.indexOf(AllMapPoiDetail(poiId))
    }
    /**
     * 获取到固定路线上面的点
     */
    protected open fun getFixPointList(pagerIndex: Int): MutableList<AllMapPoint>? {
        val response = getFirstResponse(pagerIndex)
        // Missing originalMap or mapPointList are created in place on the first response, so later
        // add and remove calls change the cached response itself; null is returned only when there
        // is no first response or mapData.
        return response?.mapData?.apply {
            if (this.originalMap == null) {
                this.originalMap = AllMapOriginalMap()
            }
            if (this.originalMap?.mapPointList == null) {
                this.originalMap?.mapPointList = arrayListOf()
            }
        }?.originalMap?.mapPointList
    }

    /**
     * A null point returns false; null is returned when no fixed point list can be obtained, so
     * callers must tell false from null.
     */
    protected open fun removeFixPoint(pagerIndex: Int, point: AllMapPoint?): Boolean? {
        point ?: return false
        return getFixPointList(pagerIndex)?.remove(point)
    }

    /**
     * 添加固定路线上的点
     */
    protected open fun addFixPoint(pagerIndex: Int, point: AllMapPoint?): Boolean? {
        point ?: return false
        return getFixPointList(pagerIndex)?.add(point)
    }

    /**
     *固定路线点中是否有该点
     */
    protected open fun isFixPointContains(pagerIndex: Int, point: AllMapPoint?, fixPointList: List<AllMapPoint>? = getFixPointList(pagerIndex)): Boolean {
        // Returns false both for a null point and for a missing list.
        return if (point == null) false else fixPointList?.contains(point) ?: false
    }
}
