package ctrip.android.destination.view.mapforall.layer.impl

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.recyclerview.GSDividerItemDecoration
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.impl.extensions.createBubbleModel
import ctrip.android.destination.view.mapforall.layer.impl.extensions.setMarkerIconTypeAndStyle
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.mapforall.util.removeSelfMarker
import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapMarkerModel

open class GSMapLayerNearBy : GSAbstractMapLayer() {

    protected open fun resetLayerDataViews(isLoadingCancelable: Boolean = false,
                                           clearAndHideLayerBeforeNotAfterRequest: Boolean? = true,
                                           forceHideLayer: Boolean = true,
                                           isRefresh: Boolean = false,
                                           requestModel: AllMapPoiListRequestModel,
                                           recoverModel: GSAllMapRecoverModel? = null,
                                           responseModel: AllMapPoiListResponseModel? = null,
                                           isLatestRequest: Boolean,
                                           onResponse: ((AllMapPoiListResponseModel?) -> Unit)? = null,
                                           onError: ((statusCode: Int, exception: String?) -> Unit)? = null,
                                           onComplete: (() -> Unit)? = null) {
        GSLogUtil.sync {
            GSLogUtil.w(tag, "resetLayerDataViews start" +
                    " clearAndHideLayerBeforeNotAfterRequest=$clearAndHideLayerBeforeNotAfterRequest" +
                    ", forceHideLayer=$forceHideLayer" +
                    ", isLoadingCancelable=$isLoadingCancelable")
        }
        // With true the layer is cleared before the request; with false clearing is deferred to
        // the response handler; with null it is never cleared by this method.
        if (clearAndHideLayerBeforeNotAfterRequest == true) {
            clearAndHideLayer(false, forceHideLayer)
        }
        // Compared against the previous request before it is replaced, so an empty result for the
        // same location still reaches resetLayerViews while an empty result at a new location
        // leaves the layer untouched.
        val isSameLoc = requestModel.coordinate?.latitude == this.requestModel.coordinate?.latitude
                && requestModel.coordinate?.longitude == this.requestModel.coordinate?.longitude
        requestPoiList(requestModel, recoverModel, responseModel, {
            if (clearAndHideLayerBeforeNotAfterRequest == false) {
                if (isLatestRequest) {
                    // When results arrive after the layer was kept visible, a center latitude that
                    // differs from the request's means the map has already moved and a newer
                    // request is pending, so this response is discarded without calling onResponse
                    // or touching the views.
                    if (requestModel.coordinate?.latitude != getMapCenter()?.latitude) {
                        GSLogUtil.e(tag, "Drop Request Result By fast move and has new Request")
                        return@requestPoiList
                    }
                    // Snapshot the current pager models into the secondary list before the new
                    // result replaces them, so the previous data stays available while the layer
                    // is rebuilt.
                    secondaryPagerModels.clear()
                    secondaryPagerModels.addAll(pagerModels)
                } else {
                    // A response that is not the latest one is only shown after the layer is
                    // cleared here, instead of before the request as in the true branch of
                    // clearAndHideLayerBeforeNotAfterRequest.
                    clearAndHideLayer(false, forceHideLayer)
                }
            }
            onResponse?.invoke(it)
            // onResponse has already run at this point, so callers are notified even when the
            // views are not rebuilt.
            if (!isSameLoc && it?.poiInfoList.isNullOrEmpty()) {
                return@requestPoiList
            }
            resetLayerViews(isRefresh, true, requestModel, recoverModel, it, onComplete)
        }, { code, errorMessage ->
            onError?.invoke(code, errorMessage)
            contractView.showTipDialog(false, {
                // The retry passes every argument except onComplete, so a retried load that
                // succeeds does not invoke the original completion callback.
                resetLayerDataViews(isLoadingCancelable, clearAndHideLayerBeforeNotAfterRequest, forceHideLayer,
                        isRefresh, requestModel, recoverModel, responseModel, isLatestRequest,
                        onResponse, onError)
            })
        })
    }

    protected open fun createItemDecoration(start: Int, top: Int, end: Int, bottom: Int): RecyclerView.ItemDecoration? =
            GSDividerItemDecoration(view.context(), 0)

    protected open fun clearAndHideLayer(removeAnnotations: Boolean = false, animateToHide: Boolean = true) {
        logMapData("---------- clearAndHideLayer start")
        if (animateToHide && isLayerShowing()) animateToHide(false)
        if (!pagerModels.isEmpty()) {
            removeFromMap("clearAndHideLayer")
            // Markers are always removed from the map, but the pager data, list views, checkbox
            // tabs and cache are kept while a single layer is active.
            if (!isSingleLayerActive()) {
                pagerModels.clear()

                pagerRecyclerView.clearAll()
                pagerRecyclerView.adapter?.notifyDataSetChanged()

                if (removeAnnotations) checkBoxGroupView.removeAllViews()
                cacheManager.c()
            }
        } else {
            // With no pager data there are no POI markers to remove, yet a center POI marker and
            // its label may still be on the map.
            removeCenterPoiMarker()
            removeCenterPoiText()
        }
        logMapData("---------- clearAndHideLayer end")
    }

    protected open fun removeFromMap(logFrom: String, removeCenterPoi: Boolean = true, markerIndex: Int? = null) {
        val startTime = System.currentTimeMillis()
        GSLogUtil.w(tag, "---- before removeFromMap:" + startTime + " ms" +
                " currentSnappedPoi=" + selectedDetail +
                ", lastSelectedModel=" + selectedModel)
        // Selection state is cleared before the markers go, so nothing refers to a marker that has
        // already been removed.
        setSelectedDetail(null)
        nearestPoiDetail = null

        for (model in pagerModels) removeMarkers(model.dataList)
        if (removeCenterPoi) {
            removeCenterPoiMarker()
            removeCenterPoiText()
        }
        selectedModel?.marker?.hideBubbleV2()
        selectedModel?.marker?.remove()
        selectedModel?.marker = null
        selectedModel = null
        GSLogUtil.w(tag, "---- after removeFromMap:" + (System.currentTimeMillis() - startTime) + " ms" +
                " currentSnappedPoi=" + selectedDetail +
                ", lastSelectedModel=" + selectedModel)
    }

    private fun removeMarkers(list: MutableList<AllMapPoiDetail>?, ignorePoiId: Long? = null) {
        GSLogUtil.w(tag, "---- removeFromMap removeMarkers：" + list + " ignorePoiId=" + ignorePoiId)
        if (list != null) {
            for (item in list) {
                // A null ignorePoiId only matches items whose poiId is also null, so such items
                // are skipped while all others are removed.
                if (item.poiId != ignorePoiId) {
                    item.removeSelfMarker()
                }
            }
        }
    }

    override fun isSnapEnabled(): Boolean = canShowFooter()

    override fun onSnap(pagerIndex: Int, position: Int, poiDetail: AllMapPoiDetail) {
        GSLogUtil.e(tag, "onSnap 1:position=$position, pagerIndex=$pagerIndex" +
                ", checkedTabIndex=${checkedTabIndex}, poiDetail=${poiDetail.poiName}" +
                "${if (poiDetail.zoneArea != null) poiDetail.zoneArea?.zoneName else ""}")
        // Locking on checkedTabIndex serializes concurrent snap handling; the boxed value is the
        // lock object, so a changed tab index yields a different lock.
        synchronized(checkedTabIndex) {
            GSLogUtil.e(tag, "onSnap 2:position=$position, pagerIndex=$pagerIndex" +
                    ", checkedTabIndex=${checkedTabIndex}, poiDetail=${poiDetail.poiName}" +
                    "${if (poiDetail.zoneArea != null) poiDetail.zoneArea?.zoneName else ""}")
            // 是当前 tab 的数据才响应事件
            val isCurrentPage = isCurrentPage(pagerIndex)
            // Snaps coming from a pager that is not the checked tab are ignored, so a background
            // page cannot change the selection.
            if (isCurrentPage) {
                GSLogUtil.e(tag, "onSnap->onPagerRecyclerViewSnapped pagerIndex=$pagerIndex, checkedTabIndex=${checkedTabIndex}, " +
                        "position=$position, currentSnappedPoi=${selectedDetail?.poiName}" +
                        "${if (selectedDetail?.zoneArea != null) selectedDetail?.zoneArea?.zoneName else ""}")
                setSelectedPoiForNotFix(pagerIndex, position, poiDetail, true)
                //记录当前停留在第几个位置
                pagerModels[checkedTabIndex].lastPosition = position
            }
        }
    }

    /**
     * 根据选中状态更新 marker 及其气泡；非 snap 事件且序号不超过 2 时重建气泡。
     */
    protected open fun setPoiStatus(model: AllMapSelectedModel?, isSnap: Boolean) {
        // Without a model or a poiId the marker cannot be located, so nothing is updated.
        model?: return
        model.poiId?: return
        val poiIndex = getPoiIndexInPagerPoiList(model.pagerIndex, model.poiId)
        val polylineMarker = model.marker
        val selected = model.isSelected
        if (polylineMarker != null) {
            var mParamsMarker = polylineMarker.mParamsModel
            if (mParamsMarker != null) {
                setMarkerIconTypeAndStyle(mParamsMarker, model.poiTagMarkerList, model.poiType, model.isCenter, poiIndex)
                // Selected markers use display level 80 and unselected ones 40, so the selected
                // one is drawn above the rest; the bubble below uses the same levels.
                mParamsMarker.displayLevel = if (selected) 80 else 40
            }
        }
        polylineMarker?.updateSelectedStatus(selected)

        // Only the first three POIs (index 0 to 2) get a rebuilt bubble on a non-snap update; the
        // rest just toggle the existing bubble.
        if (!isSnap && poiIndex <= 2) {
            //非snap 事件
            val bubbleV2: CMapMarker? = polylineMarker?.bubble
            var bubbleParams: CtripMapMarkerModel? = bubbleV2?.mParamsModel
            polylineMarker ?: return
            polylineMarker.hideBubbleV2()
            // The subtitle already on the bubble wins; otherwise cached traffic info is used, and
            // the POI address is the last fallback.
            val str = if (TextUtils.isEmpty(bubbleParams?.mSubTitle)) {
                trafficInfoCache.get(model.poiId!!)?.trafficInfo
            } else {
                bubbleParams?.mSubTitle
            }

            val item = findPoiDetailById(model.poiId)
            val addressOrTraffic = if (!TextUtils.isEmpty(str)) str else item?.address
            bubbleParams = createBubbleModel(bubbleParams?.mTitle?:"", addressOrTraffic,
                                bubbleParams?.mCoordinate, selected,
                                poiIndex, hasFocusedNearbyPoi())

            bubbleParams.displayLevel = if (!selected) 40 else 80
            polylineMarker.bubble?.mParamsModel = bubbleParams
            polylineMarker.showBubbleV2(false)
            if (selected) {
                polylineMarker.setToTop()
            }
        } else {
            if (selected) {
//              先隐藏下再show，这样显示的气泡才是新的
                GSLogUtil.w(tag, "setPoiStatus selected = $selected " +
                        "${polylineMarker?.bubble?.mParamsModel?.mTitle} hideBubble beforeResetBubble " +
                        "isBubbleShowing=${polylineMarker?.isBubbleShowing}")
                // Hiding first and then showing makes the bubble redraw with its current
                // parameters rather than keep the old one on screen.
                polylineMarker?.hideBubbleV2()
                GSLogUtil.w(tag, "setPoiStatus " +
                        "${polylineMarker?.bubble?.mParamsModel?.mTitle} showBubble afterResetBubble isBubbleShowing=${polylineMarker?.isBubbleShowing}")
                if (polylineMarker != null && !polylineMarker.isBubbleShowing) polylineMarker.showBubbleV2(false)
                polylineMarker?.updateSelectedStatus(selected)
                polylineMarker?.setToTop()
            } else {
                polylineMarker?.hideBubbleV2()
                if (polylineMarker != null) {
                    GSLogUtil.w(tag, "setPoiStatus selected = $selected " +
                            "${polylineMarker.bubble?.mParamsModel?.mTitle} hideBubbleV2 isBubbleShowing=${polylineMarker.isBubbleShowing}")
                } else {
                    GSLogUtil.w(tag, "setPoiStatus selected = $selected null marker")
                }
            }
        }
    }

    private fun addMarkersToMapOnLoadMore(pagerIndex: Int, currentPageIsNotLoading: Boolean,
                                          oldDataList: List<AllMapPoiDetail>, waitingForAddlist: List<AllMapPoiDetail>) {
        GSLogUtil.w(tag, "addMarkersToMapOnLoadMore start")
        // An idle page with no previous data means a first load or a refresh, so tags are applied
        // to the whole list; during load-more they are not reapplied.
        if (currentPageIsNotLoading && oldDataList.isEmpty()) {
            //如果 不是加载更多，一开始或者刷新的时候，需要对全部数据应用一次最新的标签
            addMarkersToMap(pagerIndex, waitingForAddlist, false, true, true)
        } else {
            addMarkersToMap(pagerIndex, waitingForAddlist, false, !isBottomSheetHalfExpanded(), false)
        }
        GSLogUtil.w(tag, "addMarkersToMapOnLoadMore end")
    }

    private fun isBottomSheetHalfExpanded(): Boolean {
        return bottomSheetBehavior.enableHalfExpandedState
                && bottomSheetBehavior.state == 3
    }
}
