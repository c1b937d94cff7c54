package ctrip.android.destination.view.mapforall.layer.impl

import android.text.TextUtils
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.NearbyPoiGateInfo
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.layer.impl.extensions.createCenterMarkerModel
import ctrip.android.destination.view.mapforall.layer.impl.extensions.createMarkerBean
import ctrip.android.destination.view.mapforall.util.markerKey
import ctrip.android.destination.view.mapforall.util.removeSelfMarker
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerBean
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.foundation.util.threadUtils.ThreadUtils

/**
 * 附近poi图层
 */
open class GSMapLayerNearBy : GSAbstractMapLayer() {

    companion object

    private var selectedIndex = 0
    private val distanceList = mutableListOf<Double>()

    private var selectedModel: AllMapSelectedModel? = null
    private var nearestPoiDetail: AllMapPoiDetail? = null
    private var poiGateInfo: NearbyPoiGateInfo? = null

    private var anchorLatLng: CtripMapLatLng? = null
    private var hasPendingAnchor: Boolean = false
    private var centerPoi: AllMapPoiDetail? = null
    private var selectedPoiId: Long? = null
    private var needShowCenterBubble = false


    private fun addMarkersToMapOnViewPagerChanged(
        selectedIndex: Int,
        poiList: List<AllMapPoiDetail> = pagerModels.getOrNull(selectedIndex)?.dataList ?: ArrayList()
    ) {
        addMarkersToMap(
            selectedIndex = selectedIndex,
            poiList = poiList,
            shouldScrollViewPager = true,
            isDefaultFirst = true,
            fromLoadMore = true
        )
    }

    /**
     * Clears the previous selection and center poi, then returns only the pois that still need a
     * marker, moving reusable markers onto the new list.
     */
    private fun filterAddedPois(poiList: List<AllMapPoiDetail>): List<AllMapPoiDetail> {
        removeCenterPoiMarker()
        removeCenterPoiText()
        setSelectedDetail(null)
        nearestPoiDetail = null
        selectedModel?.marker?.hideBubbleV2()
        selectedModel?.marker?.remove()
        selectedModel?.marker = null
        selectedModel = null
        GSLogUtil.e(logTag(), "dealWithAddPoiListWithAdded $poiList}")

        val adds = ArrayList<AllMapPoiDetail>()
        // The first three pois always get new markers, since they may show their bubble right
        // away; only later ones reuse markers from the old pages.
        poiList.forEachIndexed { index, new ->
            if (index < 3) {
                adds.add(new)
            } else {
                // reuse a marker that is already on the map for the same poi
                var containedByOldList = false
                secondaryPagerModels.forEachIndexed { pageIndex, old ->
                    for (oldPoi in old.dataList) {
                        // Only old pois that still hold a marker and share the poi id can donate
                        // their marker.
                        if (oldPoi.mapMarker == null || new.poiId != oldPoi.poiId) {
                            continue
                        }
                        // A marker whose bubble is showing is not reused, so the new poi gets a
                        // fresh marker while the old one is removed in the second pass.
                        if (oldPoi.mapMarker?.isBubbleShowing != true) {
                            new.mapMarker = oldPoi.mapMarker
                            containedByOldList = true
                        }
                        // The scan stops at the first old entry with the same poi id, even when
                        // its marker was not reused.
                        break
                    }
                }
                GSLogUtil.e(logTag(), "dealWithAddPoiListWithAdded check1 containedByOldList $containedByOldList ${new.poiName}")
                if (!containedByOldList) {
                    adds.add(new)
                }
            }
        }

        secondaryPagerModels.forEach { pagerModel ->
            for (poi in pagerModel.dataList) {
                if (poi.mapMarker == null) {
                    continue
                }
                var containedByNewList = false
                for (poiIndex in poiList.indices) {
                    val same = poiList[poiIndex]
                    // This must mirror the reuse rule above: index three or later and bubble
                    // hidden. Otherwise a reused marker would be removed here, or an unused one
                    // left on the map.
                    if (poiIndex >= 3 &&
                        poi.mapMarker?.isBubbleShowing == false &&
                        same.poiId == poi.poiId
                    ) {
                        containedByNewList = true
                        break
                    }
                }

                GSLogUtil.e(logTag(), "dealWithAddPoiListWithAdded check2 containedByNewList $containedByNewList ${poi.poiName} bubbleShowing=${poi.mapMarker?.isBubbleShowing}")
                if (!containedByNewList) {
                    removeSelfMarker(poi)
                }
            }
        }
        // Old pages are dropped after their markers were either handed over or removed, so the
        // next load more goes through the empty branch.
        secondaryPagerModels.clear()
        GSLogUtil.e(logTag(), "remove map check ----------------------- end ---- add $adds-")
        return adds
    }

    private fun addMarkersToMap(
        selectedIndex: Int,
        poiList: List<AllMapPoiDetail>,
        shouldScrollViewPager: Boolean,
        isDefaultFirst: Boolean,
        fromLoadMore: Boolean,
        onComplete: (() -> Unit)? = null
    ) {
        val createMarkerBeanList: MutableList<AllMapPoiDetail> = ArrayList()
        if (fromLoadMore) {
            GSLogUtil.e(logTag(), "remove map check ----------------------------")
            if (secondaryPagerModels.isEmpty()) {
                setSelectedIndexForRefresh(
                    "addMarkersToMap fromLoadMore:${!fromLoadMore}",
                    selectedIndex = this.selectedIndex
                )
                createMarkerBeanList.addAll(poiList)
            } else {
                createMarkerBeanList.addAll(filterAddedPois(poiList))
            }
        } else {
            createMarkerBeanList.addAll(poiList)
        }

        // Runs before the center poi and the markers are added, so the callback sees the state
        // before the new markers exist.
        onComplete?.invoke()
        addCenterPoiToMap()

        val needAnchor = hasSelectedPoiId()
        val targetPoiId = parseSelectedPoiId()
        val ss = mutableListOf<CMapMarkerBean>()
        var oldSnappedPosition = -1

        // With a selected poi id the pager position of that poi wins and is stored as the last
        // position of the current page; if it is not found (-1) the last snapped position is used
        // instead.
        if (needAnchor) {
            oldSnappedPosition = getPoiIndexInPagerPoiList(selectedIndex, targetPoiId, getPagerPoiList(this.selectedIndex))
            if (oldSnappedPosition != -1) {
                pagerModels[this.selectedIndex].lastPosition = oldSnappedPosition
            }
            GSLogUtil.sync {
                GSLogUtil.w(
                    logTag(),
                    "addMarkersToMap needAnchor=$needAnchor, getPoiIndexInPagerPoiList oldSnappedPosition=$oldSnappedPosition"
                )
            }
        }

        if (oldSnappedPosition == -1) {
            oldSnappedPosition = getLastSnappedPosition(selectedIndex)
            GSLogUtil.sync {
                GSLogUtil.w(
                    logTag(),
                    "addMarkersToMap needAnchor=$needAnchor, getLastSnappedPosition oldSnappedPosition=$oldSnappedPosition"
                )
            }
        }

        // A known pager position takes the focus, so the center bubble is hidden.
        if (oldSnappedPosition != -1) {
            centerPoi?.mapMarker?.hideBubbleV2()
        }
        val isFirstLauncher = hasFocusedNearbyPoi()
        val isSingle = isSingleLayerActive()

        GSLogUtil.sync {
            GSLogUtil.e(logTag(), "addMarkersToMap createMarkerBeanList=${createMarkerBeanList.toString()}")
        }

        createMarkerBeanList.forEach { item ->
            val indexInList = if (fromLoadMore) {
                getPoiIndexInPagerPoiList(selectedIndex, item.poiId, poiList)
            } else {
                getPoiIndexInPagerPoiList(selectedIndex, item.poiId)
            }

            val isSelectedCandidate = when {
                needAnchor -> (item.poiId == targetPoiId)
                isSingle -> (item.poiId == selectedPoiId)
                else -> false
            }

            // The selected candidate always shows its bubble at once; otherwise in the single
            // layer only the selected model does, and with no focused nearby poi the first three
            // list items do.
            val fromLauncher = if (isSelectedCandidate) {
                true
            } else {
                when {
                    isSingle -> selectedModel?.poiId == item.poiId
                    isFirstLauncher -> false
                    else -> indexInList in 0..2
                }
            }

            if (fromLauncher) {
                GSLogUtil.e(logTag(), "isNeedShowBubbleImmediately-> ${item.poiName}")
            }

            val markerBean = createMarkerBean(
                detail = item,
                index = indexInList,
                isSelectedCandidate = isSelectedCandidate,
                isNeedShowBubbleImmediately = fromLauncher,
                isFirstLauncher = isFirstLauncher,
                isSingle = isSingle,
                onClick = GSMapLayerNearByAddMarkersToMapInlinedForEachLambda1(
                    item, this, fromLoadMore, selectedIndex, poiList, needAnchor,
                    targetPoiId, isSingle, isFirstLauncher, ss
                ),
                onMarkerShow = GSMapLayerNearByAddMarkersToMapInlinedForEachLambda2(
                    isSelectedCandidate, item, indexInList, this, fromLoadMore, selectedIndex,
                    poiList, needAnchor, targetPoiId, isSingle, isFirstLauncher, ss
                )
            )
            ss.add(markerBean)
        }

        val markers = addMarkersSync(ss)

        // Markers come back in the order of the beans, which is the order of createMarkerBeanList,
        // so the index pairs each marker with its poi.
        markers?.forEachIndexed { index, it ->
            createMarkerBeanList[index].apply {
                mapMarker = it
            }
        }


        if (shouldScrollViewPager) {
            // With an anchor, scroll only when ensurePoiInPage reports it did not already place
            // the poi.
            if (needAnchor) {
                if (!ensurePoiInPage(selectedIndex, oldSnappedPosition, true)) {
                    scrollToPagerPosition(selectedIndex, oldSnappedPosition, true)
                }
            } else {
                scrollToPagerPosition(selectedIndex, oldSnappedPosition, true)
            }
        }


        // a pending anchor latitude is consumed once and stops the default selection below
        if (hasPendingAnchor) {
            // When no anchor latitude is set this falls back to 0.0, so only a recorded distance
            // of exactly 0.0 can match and end the method early.
            val copy = anchorLatLng?.latitude ?: 0.0
            val disl = distanceList.any { it == copy }
            if (disl) {
                // Only one matching entry is removed, so each recorded latitude suppresses the
                // default selection once; further equal entries still suppress later calls.
                distanceList.remove(copy)
                return
            }
        }
        if (isDefaultFirst) {
            if (poiList.isNotEmpty()) {

                // Posted so the default selection runs after the markers and pager scroll above
                // are applied.
                ThreadUtils.post {
                    selectDefaultPoi(selectedIndex)
                }
            } else {
                // With no pois on this page the map is fitted to the center poi coordinate alone.
                centerPoi?.let { c ->
                    if (pagerModels.getOrNull(selectedIndex)?.dataList?.size ?: 0 == 0) {
                        c.coordinate?.let {
                            addMarkersSyncForCoordinate(
                                arrayListOf(it.toCtripMapLatLng()),
                                maxPanelHeightMap
                            )
                        }
                    }
                }
            }
        }
    }

    private fun addCenterPoiToMap() {
        GSLogUtil.e(logTag(), "addCenterPoiToMap -> start ${centerPoi?.hashCode() ?: 0} ${centerPoi?.poiName}")
        centerPoi?.let { current ->
            if (current.mapMarker != null && current.mapMarker?.isShowing == true) {
                GSLogUtil.e(logTag(), "addCenterPoiToMap -> isShowing RETURN")
                if (isSingleLayerActive()) {
                    centerPoi?.mapMarker?.hideBubbleV2()
                }
                return
            }
            centerPoi?.mapMarker?.hideBubbleV2()
            centerPoi?.mapMarker?.remove()

            // The old marker is removed before this check, so a destroyed layer ends with no
            // center marker.
            if (isDestroyed()) {
                return
            }
            centerPoi?.let {
                // Traffic text is preferred over the address, and the current poi traffic wins
                // when both share the same address.
                var trafficInfo = if (TextUtils.isEmpty(it.traffic)) {
                    it.address
                } else {
                    it.traffic
                }
                if (currentPoi?.address == it.address && !TextUtils.isEmpty(currentPoi?.traffic)) {
                    trafficInfo = currentPoi?.traffic
                }
                val model: CtripMapMarkerModel = createCenterMarkerModel(
                    it.poiName ?: "",
                    trafficInfo,
                    it.mapMarkerCoordinate(),
                    false,
                    isFirstLauncher = hasFocusedNearbyPoi()
                )
                val marker = addMarker(
                    markerKey(it),
                    model,
                    { _: CMapMarker? -> onCenterPoiMarkerEvent() },
                    GSMapLayerNearByAddCenterPoiToMapInlinedLetLambda2(it, this)
                )
                GSLogUtil.e(logTag(), "addCenterPoiToMap -> ${centerPoi?.hashCode() ?: 0}${it.poiName}")
                it.mapMarker = marker
            }

            addCenterPoiTextToMap()
            // The center bubble shows only when requested, a nearby poi has focus, and the single
            // layer is not active.
            if (needShowCenterBubble &&
                hasFocusedNearbyPoi() && !isSingleLayerActive()
            ) {
                centerPoi?.mapMarker?.showBubbleV2(false)
                centerPoi?.let {
                    setFocusedPoiOnCenter(it, showBubble = false)
                }
            }
        }
    }

    private fun onSelectionCleared() {
        // A second click in the double click window is ignored so the selection is not cleared
        // twice.
        if (GSViewUtil.isDoubleClicked()) {
            return
        }
        removeCenterPoiText()

        view.mapView()
            .clearRouter()

        // In the single and poi gate layers only the single layer bubble is hidden; the pager
        // selection is left untouched.
        if (view.layerManager().currentLayerType() == GSMapLayerType.SINGLE ||
            view.layerManager().currentLayerType() == GSMapLayerType.POI_GATE
        ) {
            val currentLayer = view.layerManager().currentLayer()
            if (currentLayer is GSMapLayerSingleV2) {
                currentLayer.poiDetail().let { poi ->
                    hideBubble(poi?.poiId ?: 0L)
                }
            }
        } else {
            selectedModel?.marker?.hideBubbleV2()
            selectedModel = null
            setSelectedDetail(null)

            // Clearing the last position keeps a later refresh from snapping back to the cleared
            // poi.
            pagerModels[selectedIndex].lastPosition = null
            updateVisibleItemsSelection()
        }

        applyPoiGateInfo(poiGateInfo)
        // After clearing, focus returns to the center poi and its bubble is shown if hidden.
        centerPoi?.let {
            selectedModel?.marker?.hideBubbleV2()
            if (centerPoi?.mapMarker?.isBubbleShowing == false) {
                centerPoi?.mapMarker?.showBubbleV2(true)
            }
            setFocusedPoiOnCenter(it, showBubble = false)
        }
    }


}
