package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoint
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.mapforall.util.GSAllMapCommon
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerBean
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.foundation.util.threadUtils.ThreadUtils

open class GSMapLayerCollection : GSAbstractMapLayer() {

    companion object {
         const val FAVORITE_ICON = "citymap_favorite@2x.png"

         const val FAVORITE_ICON_SELECTED = "citymap_favorite_selected@2x.png"

         const val FIX_YOLO_ICON = "citymap_order@2x.png"

         const val FIX_YOLO_ICON_SELECTED = "citymap_order_selected@2x.png"

         const val FIX_SCENIC_ICON = "citymap_sight@2x.png"
         const val FIX_SCENIC_ICON_SELECTED = "citymap_sight_selected@2x.png"

    }

     private val baseRequestModel= AllMapDestinationRequestModel()

     private val recoverModels = HashMap<String, GSAllMapRecoverModel>()

     private val pagerModels = HashMap<String, GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>()


     private val adapterLazy = lazy {
        0
    }

     private val markerLazy = lazy {
        GSAllMapMarkerViewCreator
    }

     private val contractView = lazy {
        pagerRecyclerView.contractView
    }

     private val backgroundColor = lazy {
        pagerRecyclerView.backgroundColor
    }

     private val bubbleView = lazy {
        pagerRecyclerView.bubbleView
    }

     private val checkBoxGroupView = lazy {
        pagerRecyclerView.checkBoxGroupView
    }

     private val constrainLayout = lazy {
        pagerRecyclerView.constrainLayout
    }

     private var pagerIndex= 0

     private var lastPageIndex: Int?= null

     private var autoZoomed= false

    /**
     * 根据标点类型和收藏状态设置marker的icon
     */
    protected open fun setMarkerIconTypeAndStyle(
        markerModel: CtripMapMarkerModel,
        isFixMarker: Boolean,
        fixMarkerType: Int?,
        poiType: String?,
        isCollected: Boolean?
    ) {
        // The style is reset to DEFAULT on every call, because the same model is reused when a
        // marker's status changes.
        markerModel.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
        // For fix markers, types 1 to 3 use custom icon files, types 4 to 6 use built-in icon
        // types, and any other value, including null, falls back to POI.
        val iconType = if (isFixMarker) {
            GSLogUtil.e(getTag(), "setMarkerIconTypeAndStyle FixMarker fixMarkerType = $fixMarkerType")
            when (fixMarkerType) {
                //收藏
                1 -> {
                    markerModel.mIconName = FAVORITE_ICON
                    markerModel.mIconSelectedName = FAVORITE_ICON_SELECTED
                    CtripMapMarkerModel.MarkerIconType.CUSTOM
                }
                2 -> {
                    markerModel.mIconName = FIX_YOLO_ICON
                    markerModel.mIconSelectedName = FIX_YOLO_ICON_SELECTED
                    CtripMapMarkerModel.MarkerIconType.CUSTOM
                }
                //景点
                3 -> {
                    markerModel.mIconName = FIX_SCENIC_ICON
                    markerModel.mIconSelectedName = FIX_SCENIC_ICON_SELECTED
                    CtripMapMarkerModel.MarkerIconType.CUSTOM
                }
                //景点
                4 -> CtripMapMarkerModel.MarkerIconType.SCENIC
                //吃
                5 -> CtripMapMarkerModel.MarkerIconType.FOOD
                //酒店
                6 -> CtripMapMarkerModel.MarkerIconType.HOTEL
                //默认显示poi标点
                else -> CtripMapMarkerModel.MarkerIconType.POI
            }
        } else {
            //收藏标点
            if (isCollected == true) {
                GSLogUtil.e(getTag(), "setMarkerIconTypeAndStyle Normal Marker collected")
                markerModel.mIconName = FAVORITE_ICON
                markerModel.mIconSelectedName = FAVORITE_ICON_SELECTED
                CtripMapMarkerModel.MarkerIconType.CUSTOM
            } else {
                GSLogUtil.e(getTag(), "setMarkerIconTypeAndStyle Normal Marker poiType =$poiType")
                GSAllMapCommon.getPoiIconType(poiType)
            }
        }
        markerModel.mIconType = iconType
    }

    /**
     * 创建POI Marker Model
     */
    protected open fun createPoiMarkerModel(
        pageIndex: Int,
        poiId: Long?,
        poiName: String,
        coordinate: CtripMapLatLng?,
        isHighlight: Boolean,
        isSelected: Boolean
    ): CtripMapMarkerModel {
        val markerModel = CtripMapMarkerModel()
        markerModel.mType = CtripMapMarkerModel.MarkerType.CARD
        markerModel.mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT_LITE
        setMarkerHighlight(markerModel, isHighlight)
        markerModel.mCoordinate = coordinate
        // Titles longer than 10 characters are cut to 10 and get "..." appended. For example, a
        // 12-character name is shown as its first 10 characters plus "...", 13 characters in all.
        markerModel.mTitle = if (poiName.length > 10) {
            "${poiName.subSequence(0, 10)}..."
        } else {
            poiName
        }
        return markerModel
    }

    protected open fun setMarkerHighlight(model: CtripMapMarkerModel?, isHighlight: Boolean) {
        model?.apply {
            // The highlight-blue flag is always set to true. Only the colour type follows
            // isHighlight.
            isHighlightBlue = true
            mMakerColorType = if (isHighlight) {
                CtripMapMarkerModel.MarkerColorType.HIGHLIGHT
            } else {
                CtripMapMarkerModel.MarkerColorType.NORMAL
            }
        }
    }


    protected open fun applySelectedPoi(model: AllMapSelectedModel?) {
        model?.also {
            // The poi is looked up with this layer's current pagerIndex, not the model's
            // pagerIndex. The collected flag falls back to false when the poi or its collection
            // info is missing.
            val poi=findPoiDetailById(pagerIndex,it.poiId.toString())
            val hasCollected =poi?.collectionInfo?.hasCollected ?: false
            setPoiStatus(
                it.pagerIndex,
                it.marker,
                it.isFixMarker,
                it.fixMarkerType,
                it.poiId,
                it.poiType,
                it.isSelected,
                hasCollected
            )
        }
    }

    protected open fun setPoiStatus(
        pageIndex: Int,
        marker: CMapMarker?,
        isFixMarker: Boolean,
        fixMarkerType: Int?,
        poiId: Long?,
        poiType: String?,
        isSelected: Boolean,
        isCollected: Boolean?
    ) {
        // Nothing changes for a POI without an id, not even its bubble.
        val poiId = poiId ?: return
        // The icon is updated before the selection state, so updateSelectedStatus sees the new
        // icon type and selected icon name.
        marker?.mParamsModel?.run {
            val markerModel = marker.mParamsModel
            setMarkerIconTypeAndStyle(markerModel, isFixMarker, fixMarkerType, poiType, isCollected)
            marker.updateSelectedStatus(isSelected)
        }
        if (isSelected) {
            GSLogUtil.w(
                getTag(),
                "setPoiStatus hideBubble isBubbleShowing=${marker?.isBubbleShowing}"
            )
            // When selected, the bubble is hidden and then shown again, so it redraws with the
            // highlight colour set below. Both steps need the marker to be on the map.
            if (marker?.mapMarker != null && marker.isBubbleShowing) {
                marker.hideBubbleV2()
            }
            setMarkerHighlight(marker?.bubble?.mParamsModel, isSelected)
            marker?.bubble = marker.bubble
            GSLogUtil.w(
                getTag(),
                "setPoiStatus showBubble isBubbleShowing=${marker?.isBubbleShowing}"
            )
            if (marker?.mapMarker != null && !marker.isBubbleShowing) {
                marker.showBubbleV2(false)
            }

            // The selected marker is brought to the front so overlapping markers do not hide it.
            marker?.setToTop()
        } else {
            if (marker?.mapMarker != null && marker.isBubbleShowing) {
                marker.hideBubbleV2()
            }
        }
    }


    protected open fun addMarkersToMapOnLoadMore(
        pageIndex: Int,
        isInitialLoad: Boolean,
        oldDataList: List<AllMapPoiDetail>,
        newDataList: List<AllMapPoiDetail>
    ) {
        if (GSLogUtil.getDebug()) GSLogUtil.w(getTag(), "addMarkersToMapOnLoadMore start")
        /**
         * 首次加载：移除地图上所有标点后重新添加
         */
        if (isInitialLoad && oldDataList.isEmpty()) {
            refreshMarkersOnPage(pageIndex, newDataList)
        } else {
            addMarkersToMap(pageIndex, newDataList, false, true, false)
        }
        if (GSLogUtil.getDebug()) {
            GSLogUtil.w(getTag(), "addMarkersToMapOnLoadMore end")
        }
    }

    protected open fun refreshMarkersOnPage(
        pageIndex: Int,
        currentPagerList: List<AllMapPoiDetail> = getPagerPoiList(pageIndex) ?: arrayListOf()
    ) {
        addMarkersToMap(pageIndex, currentPagerList, true, true, true)
    }


    protected open fun addMarkersToMap(
        pageIndex: Int,
        newPoiList: List<AllMapPoiDetail>,
        scrollToLastPosition: Boolean,
        shouldZoom: Boolean,
        shouldRemove: Boolean,
        removeMarkers: (() -> Unit)? = null
    ) {
        if (shouldRemove) {
            closeMap()
        }
        removeMarkers?.invoke()

        val originFixPointList = getFixPointList(pageIndex)
        val fixPointAdded = ArrayList<AllMapPoint>()
        val poiAdded = ArrayList<AllMapPoiDetail>()
        val fixPointMarkers = ArrayList<CMapMarkerBean>()
        val poiMarkers = ArrayList<CMapMarkerBean>()
        val pagerLastPosition = getPagerLastPosition(pageIndex)
        // With no fix-point list, each POI still goes through the containment check, so the null
        // list reaches isFixPointContainedByDetail as is.
        if (originFixPointList == null) {
            newPoiList.forEach { poiDetail ->
                if (!isFixPointContainedByDetail(pageIndex, poiDetail, originFixPointList)) {
                    poiAdded.add(poiDetail)
                    val poiDetailIndex = getPoiIndexInPagerPoiList(pageIndex, poiDetail.poiId)
                    poiMarkers.add(
                        createPoiMarkerBean(
                            pageIndex,
                            poiDetail,
                            poiDetailIndex,
                            pagerLastPosition
                        )
                    )
                }
            }
        } else {
            GSLogUtil.e(getTag(), "isFixPointsContainsByPoiDetail start originFixPointList = $originFixPointList")
            newPoiList.forEach { poiDetail ->
                if (!isFixPointContainedByDetail(pageIndex, poiDetail, originFixPointList)) {
                    poiAdded.add(poiDetail)
                    val poiDetailIndex = getPoiIndexInPagerPoiList(pageIndex, poiDetail.poiId)
                    poiMarkers.add(
                        createPoiMarkerBean(
                            pageIndex,
                            poiDetail,
                            poiDetailIndex,
                            pagerLastPosition
                        )
                    )
                }
            }
            originFixPointList.forEach { fixPoint ->
                GSLogUtil.e("originFixPointList for ${fixPoint?.id}")
                val poiDetailId = fixPoint?.id?.toLongOrNull()
                // A fix point is skipped when its id does not parse as a Long or when it already
                // has a marker. Without this check, repeated loads would add the same fix point
                // again.
                if (poiDetailId != null && fixPoint.mapMarker == null) {
                    fixPointAdded.add(fixPoint)
                    val fixPointIndex = getPoiIndexInPagerPoiList(pageIndex, poiDetailId)
                    fixPointMarkers.add(
                        createFixMarkerBean(
                            pageIndex,
                            fixPoint,
                            fixPointIndex,
                            pagerLastPosition
                        )
                    )
                }
            }
        }

        if (poiMarkers.isEmpty() && fixPointMarkers.isNotEmpty()) {
            val fixMarker = fixPointMarkers[0]
        }
        // Fix-point beans go first and POI beans after them. The loop below depends on this order,
        // because it splits the returned markers by position.
        val markers = ArrayList<CMapMarkerBean>(fixPointMarkers)
        markers.addAll(poiMarkers)
        val mapMarkers = addMarkersSync(markers)
        //地图添加完 马克后，存储mapMarker
        val fixPointCount = fixPointAdded.size
        // Say two fix points and three POIs were added. Indexes 0 and 1 map back to fixPointAdded,
        // and indexes 2 to 4 map to poiAdded[index - 2]. If the order of the list built above
        // changes, markers get attached to the wrong items.
        mapMarkers?.forEachIndexed { index, mapMarker ->
            if (index < fixPointCount) {
                fixPointAdded[index].mapMarker = mapMarker
                // Only fix-point markers are recorded in getMapMarkers() here. POI markers are
                // stored only on their detail objects.
                getMapMarkers().add(mapMarker)
                if (mapMarker.mParamsModel?.isSelected == true) {
                    setSelectedFixPoint(pageIndex, fixPointAdded[index])
                }
            } else {
                poiAdded[index - fixPointCount].mapMarker = mapMarker
                if (mapMarker.mParamsModel?.isSelected == true) {
                    setSelectedPoi(pageIndex, poiAdded[index - fixPointCount])
                }
            }
        }

        // The last position is read again after the markers are added, because selecting a marker
        // above may have changed it.
        val lastPosition = getPagerLastPosition(pageIndex)
        if (scrollToLastPosition) {
            //回到index位置
            scrollToLastSnappedPositionWithoutOnSnap(pageIndex, lastPosition)
        }
        if (shouldZoom) {
            //自动缩放
            ThreadUtils.post {
                if (poiMarkers.isNotEmpty()) {
                    autoZoomToFitMapMarkersForCurrentPage(pageIndex, zoomPosition = lastPosition)
                } else if (fixPointMarkers.isNotEmpty()) {
                    // marker都是定点
                    val latLngList = fixPointMarkers.map { it.markerModel.mCoordinate }
                    fitBoundsWithPadding(latLngList, getMarkerPadding())
                }
            }
        }
    }


    protected open fun autoZoomToFitMapMarkersForCurrentPage(
        pageIndex: Int,
        currentPagerList: List<AllMapPoiDetail> = getPagerPoiList(pageIndex) ?: arrayListOf(),
        zoomPosition: Int = -1
    ) {
        autoZoomed = true
        // autoZoomed is set before the empty check, so it becomes true even when no fit is done.
        if (currentPagerList.isEmpty()) {
            // With no POIs on the page, the map fits to the fix points of page 0, whatever
            // pageIndex was passed. Fix points without a coordinate are dropped.
            val fixPointList = getFixPointList(0)
            if (fixPointList != null && fixPointList.size > 0) {
                val latLngList = arrayListOf<CtripMapLatLng>()
                fixPointList.forEach {
                    val coordinate = it?.coordinate

                    coordinate?.toCtripMapLatLng()?.let { latLngList.add(it) }
                }
                fitBoundsWithPadding(latLngList, getMarkerPadding())
            }
        } else {
            //马克打完后进行地图缩放
            val latLngList = arrayListOf<CtripMapLatLng?>()
            for (item in currentPagerList) {
                latLngList.add(item.mapMarkerCoordinate())
            }
            fitBoundsWithPadding(latLngList, getMarkerPadding())
        }
    }

    protected open fun scrollToLastSnappedPositionWithoutOnSnap(
        pageIndex: Int, lastPosition: Int = getPagerLastPosition(pageIndex), forceOnSnap: Boolean = false
    ): Int {
        val snapHelper = pagerRecyclerView.getRecyclerViewSnapGravityHelper(pageIndex)
        if (GSLogUtil.getDebug()) {
            GSLogUtil.d(getTag(), "scroll to position -> "
                            + "snapHelper=$snapHelper, "
                            + "lastPosition=$lastPosition, "
                            + "forceOnSnap=$forceOnSnap")
        }
        // Only forceOnSnap decides whether the snap callback fires. When the snap helper is
        // missing, nothing scrolls, but lastPosition is still returned.
        when (forceOnSnap) {
            true -> {
                snapHelper?.scrollToPositionWithOnSnap(lastPosition, false)
            }
            else -> {
                snapHelper?.scrollToPositionWithoutOnSnap(lastPosition)
            }
        }

        return lastPosition
    }


    protected open fun getPagerLastPosition(pageIndex: Int): Int {
        // Lookup order is the pager model's stored position, then the snap helper's last snapped
        // position, then 0. The result is never negative, so callers get a valid index even on an
        // empty pager.
        var lastPosition = getPagerModel(pageIndex)?.lastPosition ?: -1
        if (lastPosition < 0) {
            lastPosition =
                pagerRecyclerView.getRecyclerViewSnapGravityHelper(pageIndex)?.lastSnappedPosition()
                        ?: -1
        }
        if (lastPosition < 0) {
            lastPosition = 0
        }
        return lastPosition
    }

    protected open fun addMarkerToMap(
        pageIndex: Int,
        poiDetail: AllMapPoiDetail,
        beanIndex: Int = getPoiIndexInPagerPoiList(pageIndex, poiDetail.poiId),
        pagePosition: Int = getPagerLastPosition(pageIndex)
    ): CMapMarker? {
        // A POI that is already shown as a fix point gets no second marker, and null is returned.
        if (isFixPointContainedByDetail(pageIndex, poiDetail)) {
            return null
        } else {
            val marker = createPoiMarkerBean(pageIndex, poiDetail, beanIndex, pagePosition)
            onAddMarkers(pageIndex, arrayListOf(poiDetail), arrayListOf(marker))
            // The marker is read back from the detail, so this depends on onAddMarkers attaching
            // it there.
            return poiDetail.mapMarker
        }
    }


    protected open fun onPoiSelected(
        detail: AllMapPoiDetail?
    ) {
        // The bubble is hidden before the marker is removed, and the reference is cleared so later
        // code sees this detail as having no marker.
        detail?.mapMarker?.hideBubbleV2()
        detail?.mapMarker?.remove()
        detail?.mapMarker = null
    }

    protected open fun isPoiAtLastPosition(pageIndex: Int, targetPoiId: Long?): Boolean {
        val poiList = getPagerPoiList(pageIndex)
        val listSize = poiList?.size ?: 0
        val poiPositionIndex = getPoiIndexInPagerPoiList(pageIndex, targetPoiId)
        val lastPosition = getPagerLastPosition(pageIndex)
        // Because getPagerLastPosition never returns -1, the first condition reduces to a plain
        // index match. The second condition returns true for an empty list only when the lookup
        // returns 0.
        return (lastPosition != -1 && lastPosition == poiPositionIndex) || ((listSize == 0) && poiPositionIndex == 0)
    }
}
