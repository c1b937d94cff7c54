package ctrip.android.destination.view.mapforall.layer.impl

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSValueUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.library.widget.recyclerview.GSDividerItemDecoration
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoint
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.util.GsClickUtils
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CMapMarkerBean
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.CTMapView
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel

open class GSMapLayerCollection(context: Context, view: GSAllMapContract.View, mapView: CTMapView, private val baseRequestModel: AllMapDestinationRequestModel) : GSAbstractMapLayer(context, view, mapView) {

    private var pagerModelList: MutableList<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> = mutableListOf()
    private val pagerModels = HashMap<String, GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>()
    /** 已选中的标记点位 */
    private var selectedModel: AllMapSelectedModel? = null
    /** 已选中的标记点位详情 */
    private var selectedPoi: AllMapPoiDetail? = null

    private var requestModel: AllMapDestinationRequestModel? = null
    private val recoverModels: HashMap<String, GSAllMapRecoverModel> = HashMap()
    private val contractView by lazy { view }
    private var pagerIndex: Int = 0
    private var lastSnappedPoi: AllMapPoiDetail? = null

    private var lastPageIndex: Int? = null


    protected open fun resetLayerDataViews(shouldShowLoading: Boolean = true,
                                               shouldClearBeforeLoad: Boolean?,
                                               shouldAnimateToHide: Boolean = true,
                                               shouldReplaceRequestModel: Boolean = true,
                                               destinationRequestModel: AllMapDestinationRequestModel = baseRequestModel,
                                               recoverModel: GSAllMapRecoverModel? = null,
                                               responseModel: AllMapDestinationResponseModel? = null,
                                               onSuccessCallback: ((AllMapDestinationResponseModel?) -> Unit)? = null,
                                               onFaultCallback: ((errorCode: Int, errorMessage: String?) -> Unit)? = null) {

        view.setLoadingVisible(shouldShowLoading)
        shouldClearBeforeLoad?.also {
            if (it) {
                clearAndHideLayer(shouldAnimateToHide)
            }
        }

        requestWithData(destinationRequestModel, recoverModel, responseModel, {
            // With a false flag the old layer stays visible until new data arrives and is cleared
            // only here; with null it is never cleared, and with true it was already cleared
            // before the request.
            shouldClearBeforeLoad.takeIf { it == false }?.also {
                clearAndHideLayer(shouldAnimateToHide)
            }

            GSLogUtil.e(tag, "resetLayerDataViews before onSuccessCallback, poiInfoListSize=${it?.mapData?.poiInfoList?.size}")
            onSuccessCallback?.invoke(it)

            GSLogUtil.e(tag, "resetLayerDataViews before resetLayerViews, poiInfoListSize=${it?.mapData?.poiInfoList?.size}")
            resetLayerViews(shouldReplaceRequestModel, true, destinationRequestModel, recoverModel, it)
        }, { code, message ->
            onFaultCallback?.invoke(code, message)

            // Overlays are cleared on failure so markers from an earlier load do not stay on
            // screen beside the error dialog.
            contractView.clearMapOverlays()
            // Retrying calls this method again with the very same arguments, so each failure
            // offers one more retry and nothing changes between attempts.
            contractView.showTipDialog(false, {
                resetLayerDataViews(
                    shouldShowLoading,
                    shouldClearBeforeLoad,
                    shouldAnimateToHide,
                    shouldReplaceRequestModel,
                    destinationRequestModel,
                    recoverModel,
                    responseModel,
                    onSuccessCallback,
                    onFaultCallback
                )
            })
        })
    }

    protected open fun createTabInfos(pagerDataList: List<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>): MutableList<GSCheckBoxGroupView.TabInfo> {
        // Tabs come from the page at pagerIndex; if that index is out of range, getOrNull gives
        // null and the list is empty.
        val poiTabInfo = extractTabInfo(pagerDataList.getOrNull(pagerIndex))

        val tabNameList = poiTabInfo?.subTabList?.filterNotNull()?.map {
            // A sub tab with no name gets an empty label but is still kept.
            return@map GSCheckBoxGroupView.TabInfo(it.name ?: "", it)
        }?.toMutableList() ?: mutableListOf()

        return tabNameList
    }



    protected open fun createItemDecoration(lastX: Int, lastY: Int, childX: Int, childY: Int): RecyclerView.ItemDecoration? {
        return GSDividerItemDecoration(view.context(), 0)
    }

    /**
     * 把图层和底部的列表隐藏
     */
    protected open fun clearAndHideLayer(shouldAnimateToHide: Boolean = true) {
        logMapData("---------- clearAndHideLayer start")
        if (shouldAnimateToHide && isLayerShowing()) {
            animateToHide(false)
        }

        // The teardown runs only when pages exist, so a second call on an empty layer does nothing
        // but the optional hide animation.
        if (pagerModelList.isNotEmpty()) {
            // Markers are removed while pagerModelList still holds them; clearing the list first
            // would leave them on the map with no reference.
            closeMap()
            pagerModelList.clear()
            this.pagerRecyclerView.clearAll()
            this.pagerRecyclerView.adapter?.notifyDataSetChanged()
            this.checkBoxGroup.removeAllViews()
            onLayerCleared()
            // Resetting requestModel marks the layer as having no loaded data until the next
            // request fills it.
            this.requestModel = null
        }
        logMapData("---------- clearAndHideLayer end")
    }

    /**
     * 移除地图上的标记点并清空选中状态
     */
    protected open fun closeMap() {
        val startTime = System.currentTimeMillis()
        if (GSLogUtil.getDebug()) {
            GSLogUtil.w(tag, "---- before removeFromMap:${startTime} ms currentSnappedPoi=$selectedPoi, lastSelectedModel=$selectedModel")
        }

        // Selection is cleared before the markers go, so the setSelectedPoi call below runs with
        // no poi and no snapped poi.
        selectedPoi = null
        lastSnappedPoi = null

        pagerModelList.forEach {
            it.dataList.forEach {
                it.mapMarker?.run {
                    hideBubbleV2()
                    remove()
                    // The reference is dropped after remove so a later closeMap does not remove
                    // the same marker twice.
                    it.mapMarker = null
                }
            }
        }

        setSelectedPoi()

        // The selected marker is removed on its own since it is held by selectedModel, not only by
        // the page data.
        selectedModel?.marker?.let {
            it.hideBubbleV2()
            it.remove()
        }
        selectedModel = null

        if (GSLogUtil.getDebug()) {
            GSLogUtil.w(tag, "---- after removeFromMap:${System.currentTimeMillis() - startTime} ms currentSnappedPoi=$selectedPoi, lastSelectedModel=$selectedModel")
        }
    }

    override fun isPoiLayerEnabled(): Boolean {
        return isTabEnabled()
    }

    override fun onSnap(pagerIndex: Int, position: Int, poiDetail: AllMapPoiDetail) {
        GSLogUtil.e(tag, "onSnap 1:position=$position, pagerIndex=$pagerIndex, checkedTabIndex=${this.pagerIndex}, poiDetail=${poiDetail.poiName}")
        // The lock is taken on the boxed value of pagerIndex at the moment of entry; if pagerIndex
        // is reassigned, later callers lock a different object.
        synchronized(this.pagerIndex) {
            GSLogUtil.e(tag, "onSnap 2:position=$position, pagerIndex=$pagerIndex, checkedTabIndex=${this.pagerIndex}, poiDetail=${poiDetail.poiName}")
            // Snaps reported for any page other than the current one are dropped, so a late
            // callback from a page being left cannot move the selection.
            if (!isCurrentPage(pagerIndex)) return
            GSLogUtil.e(tag, "onSnap->onPagerRecyclerViewSnapped pagerIndex=$pagerIndex, checkedTabIndex=${this.pagerIndex}, position=$position, currentSnappedPoi=${selectedPoi?.poiName}")
            setSelectedPoi(pagerIndex, poiDetail)
            // The position is stored on the current page so it can be restored on return; it is
            // indexed by this.pagerIndex, which matches the parameter after the check above.
            pagerModelList[this.pagerIndex].lastPosition = position
        }
    }

    protected open fun createMarkerBeanForNotFix(lastX: Int, poiDetail: AllMapPoiDetail, currentZoom: Int, markerZoom: Int): CMapMarkerBean {
        return poiDetail.run {
            createMarkerBean(
                lastX,
                false,
                null,
                poiId,
                poiName,
                poiType,
                collectionInfo?.hasCollected,
                coordinate?.toCtripMapLatLng(),
                currentZoom,
                markerZoom,
                isMarkerSelected(lastX, poiId),
                isSelectionEnabled(),
            ) {
                onMarkerAndBubbleClicked(this)
            }
        }
    }

    protected open fun createMarkerBeanForFix(lastX: Int, fixItem: AllMapPoint, currentZoom: Int, markerZoom: Int): CMapMarkerBean {
        return fixItem.run {
            // A fix point id that is not a number gives a null markerId, and the selection check
            // then runs with null.
            val markerId = id?.toLongOrNull()
            createMarkerBean(
                lastX,
                true,
                type,
                markerId,
                name,
                poiType,
                false,
                coordinate?.toCtripMapLatLng(),
                currentZoom,
                markerZoom,
                isMarkerSelected(lastX, markerId),
                isSelectionEnabled(),
            ) {
                onFixPointClicked(this)
            }
        }
    }

    protected open fun onMarkerAndBubbleClicked(poiDetail: AllMapPoiDetail, isSuggest: Boolean = false) {
        if (GSViewUtil.isDoubleClicked()) return
        GSLogUtil.e(tag, "onMarkerAndBubbleClicked isLayerShowing=${isLayerShowing()}, poiDetail=$poiDetail")
        val tag = if (isSuggest) { "c_gs_map_listcard" } else { "c_map_point" }
        val traceParams = getTraceParams(tag)
        traceParams["poiid"] = poiDetail.poiId
        traceParams["poitype"] = poiDetail.poiTypeName
        traceParams["districtid"] = poiDetail.districtId
        TraceUtil.logTrace(tag, traceParams)

        // The list is scrolled before the selection is set so the card and the highlighted marker
        // show the same poi.
        pagerRecyclerView.scrollToRecyclerViewPosition(pagerIndex, poiDetail, false, false, false)
        // indexOf gives -1 when poiDetail is not in the current page's list, and that -1 is stored
        // as lastPosition as it stands.
        val lastPosition =  pagerModelList[pagerIndex].dataList.indexOf(poiDetail)
        pagerModelList[pagerIndex].lastPosition = lastPosition
        setSelectedPoi(pagerIndex, poiDetail)
        goToSingleLayer(poiDetail.districtId, poiDetail.poiId, poiDetail.poiType)
    }

    protected open fun onFixPointClicked(fixPoint: AllMapPoint?) {
        fixPoint ?: return
        setSelectedFixPoint(pagerIndex, fixPoint)
        // Here the id is converted by GSValueUtil.toLong, while the marker bean used toLongOrNull;
        // for odd ids the two may not agree.
        goToSingleLayer(fixPoint.districtId, GSValueUtil.toLong(fixPoint.id),
            fixPoint.poiType, false)
    }

    /** 跳转至单点图层 */
    protected open fun goToSingleLayer(districtId: Long?, poiId: Long?, poiTypeName: String?, shouldShowJumpCardLayer: Boolean = false) {
        // The double-click guard is checked again here because onFixPointClicked reaches this
        // method without the check in onMarkerAndBubbleClicked.
        if (GsClickUtils.isFastDoubleClick()){
            return
        }
        GSMapLayerSingle.jumpToSingleLayer(
            view = this@GSMapLayerCollection.view,
            requestModel = AllMapPoiDetailRequestModel(
                baseRequestModel.source,
                districtId,
                poiId = poiId,
                poiType = poiTypeName,
            ),
            shouldShowJumpCardLayer = shouldShowJumpCardLayer
        )
    }

    protected open fun createMarkerBean(
        method: Int,
        isFixMarker: Boolean,
        fixType: Int?,
        markerId: Long?,
        markerName: String?,
        markerType: String?,
        collected: Boolean?,
        coordinate: CtripMapLatLng?,
        currentZoom: Int,
        markerZoom: Int,
        isSelected: Boolean,
        bubbleViewEnabled: Boolean,
        onMarkerClickedCallback: () -> Unit,
    ): CMapMarkerBean {

        return CMapMarkerBean().apply {
            GSLogUtil.e(tag, "createMarkerBean isFixMarker = $isFixMarker")
            if (isFixMarker) {
                // Fix markers are never drawn as collected; at zoom 5 or above both kinds of
                // marker use the small size.
                setMarkerModel(createMarkerModel(true, fixType, markerType, false, currentZoom >= 5, coordinate, isSelected))
            } else {
                setMarkerModel(createMarkerModel(false, null, markerType, collected, currentZoom >= 5, coordinate, isSelected))
            }
            setBubbleModel(createPoiMarkerModel(method, markerId, markerName ?: "", coordinate, isSelected, bubbleViewEnabled))
            // The bubble is shown at once only when the marker's zoom equals the current zoom,
            // e.g. both 12; at 11 versus 12 it is not forced.
            if (markerZoom == currentZoom) {
                setNeedShowBubbleImmediately(true)
            }

            // Keeps the bubble from being reset when the marker updates, and adds the marker
            // without animation.
            setDisableResetBubbleWhileMarkerUpdate(true)
            setAddWithAnimation(false)

            // One callback object is shared by the marker and its bubble, so tapping either does
            // the same thing.
            val clickCallback: CMapMarkerCallback = GSMapLayerCollectionCreateMarkerBeanClickCallbackClosure(onMarkerClickedCallback)
            setMarkerCallback(clickCallback)
            setBubbleCallback(clickCallback)
        }
    }


    protected open fun createMarkerModel(
        isFixMarker: Boolean,
        fixPoiId: Int?,
        fixPoiTypeName: String?,
        collected: Boolean?,
        smallMaker: Boolean,
        coordinate: CtripMapLatLng?,
        isSelected: Boolean
    ): CtripMapMarkerModel {
        return CtripMapMarkerModel().apply {
            mType = CtripMapMarkerModel.MarkerType.ICON
            setMarkerIcon(this, isFixMarker, fixPoiId, fixPoiTypeName, collected)
            mCoordinate = coordinate
            this.isSelected = isSelected
            mMarkerSize = if (smallMaker)  CtripMapMarkerModel.MarkerSize.SMALL else CtripMapMarkerModel.MarkerSize.DEFAULT
            // All markers from this layer use the low layer level and the icon type.
            mLayerLevel = CtripMapMarkerModel.LayerLevel.LOW
        }


    }


}
