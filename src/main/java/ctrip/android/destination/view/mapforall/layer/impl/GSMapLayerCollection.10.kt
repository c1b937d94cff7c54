package ctrip.android.destination.view.mapforall.layer.impl

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoint
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapDestCollectionViewHolder
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerBean

open class GSMapLayerCollection : GSAbstractMapLayer {

    private lateinit var requestModel: AllMapDestinationRequestModel
    private var responseModel: AllMapDestinationResponseModel? = null
    private var districtId: Long? = null
    private val fixMarkers = mutableListOf<CMapMarker>()
    private var selectedModel: AllMapSelectedModel? = null
    private var selectedPoi: AllMapPoiDetail? = null

    private val pagerModels = HashMap<String, GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>()
    private var pagerIndex: Int = 0
    private val recoverModels = HashMap<String, GSAllMapRecoverModel>()

    protected open fun isFixPointContainedByDetail(pagerIndex: Int, poiDetail: AllMapPoiDetail?, fixPointList: MutableList<AllMapPoint>?): Boolean {
        return isFixPointContainedById(pagerIndex, poiDetail?.poiId, fixPointList, false).apply {
            GSLogUtil.e(logTag, "isFixPointsContainsByPoiDetail contains=$this, poiName=${poiDetail?.poiName}, poiId=${poiDetail?.poiId}, isMapDataLogin=${isMemberLoggedIn()},")
        }
    }

    protected open fun isFixPointContainedById(pagerIndex: Int, poiId: Long?, fixPointList: MutableList<AllMapPoint>?, extraLog: Boolean): Boolean {
        // Ids are compared as strings, so a null poiId becomes "null" here; the poiId null check
        // below keeps that from counting as a match.
        val contains = fixPointList?.any { poiId.toString() == it?.id } == true
        if (extraLog) GSLogUtil.e(logTag, "isFixPointsContainsByPoiId contains=$contains, poiId=$poiId, isMapDataLogin=${isMemberLoggedIn()},")
        // A match only counts while a member is logged in, so logged out this is always false even
        // if the list holds the point.
        return isMemberLoggedIn() && poiId != null && contains
    }

    protected open fun getFixPointByPoiId(pagerIndex: Int, poiId: Long?, fixPointList: List<AllMapPoint>? = getFixPointList(pagerIndex)): AllMapPoint? {
        fixPointList?.forEach { if (poiId != null && poiId.toString() == it?.id) return it }
        return null
    }

    protected open fun createFixPointFromDetail(poiDetail: AllMapPoiDetail?): AllMapPoint? {
        if (poiDetail == null) return null
        // Only collected pois become fix points of type 1; any other detail yields null.
        if (poiDetail.collectionInfo?.hasCollected == true) {
            return AllMapPoint(poiDetail.poiId?.toString(), type = 1, poiType = poiDetail.poiType,
                districtId = poiDetail.districtId,
                iconText = poiDetail.mapIcon, name = poiDetail.poiName,
                jumpUrl = poiDetail.jumpUrl, location = poiDetail.coordinate)
        }
        return null
    }

    protected open fun updateFixPointById(pagerIndex: Int, poiId: String?) {
        val fixPoint = getFixPointByPoiId(pagerIndex, poiId?.toLongOrNull())
        // The marker is removed before the point, because removeFixMarker reads the marker from
        // the point.
        removeFixMarker(fixPoint)
        removeFixPoint(pagerIndex, fixPoint)
    }

    protected open fun addFixPointFromDetail(pagerIndex: Int, poiDetail: AllMapPoiDetail?): AllMapPoint? {
        if (poiDetail?.poiId != null) {
            createFixPointFromDetail(poiDetail)?.let {
                // A point already in the pager's fix list is not added again, which stops
                // duplicate markers; null is then returned.
                if (!isFixPointContains(pagerIndex, it)) {
                    addFixPoint(pagerIndex, it)
                    addFixMarker(pagerIndex, it)
                    return it
                }
            }
        }
        return null
    }

    protected open fun removeFixMarkers(pagerIndex: Int = this.pagerIndex, fixPointList: List<AllMapPoint>? = getFixPointList(pagerIndex)) {
        fixPointList?.forEach { removeFixMarker(it) }
        // After the given points' markers are removed, every marker still tracked in fixMarkers is
        // hidden and removed too, so this clears all fix markers, not just those of one pager.
        getMapMarkers().forEach { oldMarker -> oldMarker.hideBubbleV2(); oldMarker.remove() }
        getMapMarkers().clear()
    }

    protected open fun removeFixMarker(fixPoint: AllMapPoint?) {
        val marker = fixPoint?.mapMarker
        if (marker != null) {
            GSLogUtil.e(logTag, "removeFixMarker start point=${fixPoint}")
            marker.hideBubbleV2()
            marker.remove()
            getMapMarkers().remove(marker)
            fixPoint?.mapMarker = null
            GSLogUtil.e(logTag, "removeFixMarker end id =${fixPoint?.id}")
        } else {
            GSLogUtil.e(logTag, "removeFixMarker null id =${fixPoint?.id}")
        }
    }

    protected open fun addFixMarker(pagerIndex: Int, fixItem: AllMapPoint): CMapMarker? {
        addFixPoints(pagerIndex, arrayListOf(fixItem), isFirstAdded = false)
        return fixItem.mapMarker
    }

    protected open fun getMapMarkers(): MutableList<CMapMarker> {
        return fixMarkers
    }

    protected open fun addFixPoints(pagerIndex: Int, fixPointList: MutableList<AllMapPoint>?, isFirstAdded: Boolean) {
        // On a first add, markers from any earlier load are cleared before new ones are drawn, so
        // the map never shows two sets.
        if (isFirstAdded) {
            removeFixMarkers()
        }
        if (fixPointList.isNullOrEmpty()) return
        val modelList = mutableListOf<CMapMarkerBean>()
        val lastPosition = getPagerLastPosition(pagerIndex)
        fixPointList.forEach { fixItem ->
            if (!isFixPointContains(pagerIndex, fixItem)) {
                addFixPoint(pagerIndex, fixItem)
            }
            val index = getPoiIndexInPagerPoiList(pagerIndex, fixItem.id?.toLongOrNull())
            modelList.add(createFixMarkerBean(pagerIndex, fixItem, index, lastPosition))
        }
        // Markers are matched to points by position, so addMarkersSync is expected to return them
        // in the order of modelList; a shorter result leaves the remaining points with a null
        // marker.
        addMarkersSync(modelList)?.let { markerList ->
            fixPointList.forEachIndexed { index, fixItem ->
                fixItem.mapMarker = markerList.getOrNull(index)
                // A marker created already selected also becomes the selected fix point, keeping
                // the selection state in step with the map.
                fixItem.mapMarker?.mParamsModel?.isSelected?.run {
                    if (this) { setSelectedFixPoint(pagerIndex, fixItem) }
                }
            }
            getMapMarkers().addAll(markerList)
        }
    }

    fun isOrderByPoiId(pagerIndex: Int, poiId: Long?): Boolean {
        val point = getFixPointByPoiId(pagerIndex, poiId)
        return point?.type == 2
    }

    open fun onCollectInfoChanged(pagerIndex: Int = this.pagerIndex, poiId: Long?, newHasCollect: Boolean?, newCollectionNum: Int?, isSilence: Boolean = false, isCollected: Boolean = true, lastPoiDetail: AllMapPoiDetail? = null) {
        if (poiId == null) return
        // The selection cache is keyed by the field this.pagerIndex, not the pagerIndex argument,
        // so a call for another pager still edits the current pager's entry. A poiId already
        // cached is removed rather than overwritten, so two changes for the same poi cancel out.
        val poiPagerIndexMap = getSelectionCache()[this.pagerIndex] // update cache
        if (poiPagerIndexMap == null) {
            getSelectionCache()[this.pagerIndex] = hashMapOf(poiId to (newHasCollect ?: false))
        } else if(poiPagerIndexMap.contains(poiId)){
            poiPagerIndexMap.remove(poiId)
        } else {
            poiPagerIndexMap.put(poiId, (newHasCollect ?: false))
        }
        val poiIndexInPagerPoiList = updateCollectInfoInList(pagerIndex, poiId, isSilence, newHasCollect, newCollectionNum)
        // Points of type 2 are left as they are: the list data is refreshed above, but no marker
        // or fix point is touched.
        if (isOrderByPoiId(pagerIndex, poiId)) {
            GSLogUtil.w(logTag, "onCollectInfoChanged pagerIndex=${pagerIndex}, poiId=${poiId}," +
                    "return isOrderByPoiId?")
            return
        }
        // When isCollected is false, only an uncollect removes the fix point; nothing is redrawn
        // or selected.
        if (!isCollected) {
            if (newHasCollect == false) {
                removeFixPoint(pagerIndex, getFixPointByPoiId(pagerIndex, poiId))
            }
            return
        }
        poiIndexInPagerPoiList?.let {
            onPoiSelected(it)
            updateFixPointById(pagerIndex, it.poiId?.toString())
            // Both ids must be non-null to match, so two null ids never count as the same poi.
            val isPoiAsSameAsLastSelectedModel = selectedModel?.poiId2 == it.poiId  && it.poiId != null
            if (isPoiAsSameAsLastSelectedModel) {
                // The old marker was just removed by updateFixPointById, so the selected model
                // must drop it before it is given a new one.
                selectedModel?.marker = null // clear old marker when update
            }
            GSLogUtil.w(logTag, "onCollectInfoChanged pagerIndex=${pagerIndex}, poiId=${poiId}" +
                    ", isPoiAsSameAsLastSelectedModel=${isPoiAsSameAsLastSelectedModel}" +
                    ", newHasCollect=${newHasCollect}, newCollectionNum=${newCollectionNum}")
            if (it.collectionInfo?.hasCollected == true) {
                // A newly collected poi gets a fix point and marker; an uncollected one falls back
                // to an ordinary poi marker bean.
                val newFixItem = addFixPointFromDetail(pagerIndex, it)
                if (isPoiAsSameAsLastSelectedModel) {
                    selectedModel?.updateFromPoint(newFixItem)
                }
            } else {
                createPoiMarkerBean(pagerIndex, it)
                if (isPoiAsSameAsLastSelectedModel) {
                    selectedModel?.updateFromPoiDetail(it)
                }
            }
        }
        // The poi is not in the pager list, for example one opened from elsewhere, so its marker
        // is rebuilt from lastPoiDetail and shown selected.
        if (poiIndexInPagerPoiList == null && lastPoiDetail != null) {
            onPoiSelected(lastPoiDetail)
            getFixPointByPoiId(pagerIndex, poiId).let {fixMapPoint->
                GSLogUtil.e(logTag, "onCollectInfoChanged old fixMapPoint ${fixMapPoint}")
                fixMapPoint?.run {
                    removeFixMarker(this)
                    val isPoiAsSameAsLastSelectedModel = selectedModel?.poiId2 == lastPoiDetail.poiId  && lastPoiDetail.poiId != null
                    if (isPoiAsSameAsLastSelectedModel) {
                        selectedModel?.marker = null // clear old marker when update
                    }
                    val selectedBean = if (newHasCollect == true) {
                        // Indexes of -1 are passed because the poi has no position in the pager
                        // list.
                        createFixMarkerBean(pagerIndex, fixMapPoint, -1, -1)
                    } else {
                        createPoiMarkerBean(pagerIndex, lastPoiDetail, -1, -1)
                    }
                    selectedBean.markerModel.isSelected = true
                    selectedBean.bubbleModel.isSelected = true
                    val markerList = mutableListOf(selectedBean).run {
                        addMarkersSync(this, false)}.apply {
                        // If no marker was created, the rest is skipped and the fix point keeps a
                        // null marker.
                        if (this.isNullOrEmpty()) return@run
                        val marker = this[0]
                        // The bubble is shown only when hidden, to avoid a second show call on the
                        // same marker.
                        if (!marker.isBubbleShowing) {
                            marker.showBubbleV2(false)
                        }
                        fixMapPoint.mapMarker = marker
                        getMapMarkers().add(marker)
                        if (isPoiAsSameAsLastSelectedModel) { selectedModel?.marker = marker }
                    }
                }
            }
        }
    }

    private fun updateCollectInfoInList(pagerIndex: Int, poiId: Long, isSilence: Boolean,
        newHasCollect: Boolean?, newCollectionNum: Int?): AllMapPoiDetail? {
        getInnerPoiList(pagerIndex).let { poiList ->
            poiList.forEachIndexed { index: Int, poiDetail: AllMapPoiDetail ->
                if (poiDetail.poiId == null || poiId != poiDetail.poiId) {
                    return@forEachIndexed
                }
                poiDetail.collectionInfo?.run {// update local data
                    collectionNum = newCollectionNum
                    hasCollected = newHasCollect
                }
                // In silent mode the card is redrawn in place, because no selection follows to
                // refresh it.
                if (isSilence) {
                    // refresh item
                    val recyclerView = getPagerRecyclerView().getRecyclerView(pagerIndex)
                    recyclerView?.adapter?.notifyItemChanged(index)
                }
                GSLogUtil.w(logTag, "onCollectInfoChanged poiIndexInPagerPoiList=${index}")
                return poiDetail
            }
        }
        return null
    }

    fun getTraceParams(actionCode:String): HashMap<String, Any?> {
        return hashMapOf(
            "actioncode" to actionCode,
            "source" to view.getSource(),
            "maptype" to getLayerType().name,
            "districtid" to districtId,
            "type" to if (responseModel?.isTraveling == true) 1 else 0,
        )
    }

    protected open fun bindPagerViewHolder(pagerIndex: Int, pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, holder: RecyclerView.ViewHolder, pageItemIndex: Int) {
        val itemPoiDetail = pagerModel.dataList[pageItemIndex]
        // Items are compared with ==, so highlighting follows the data class equality of
        // AllMapPoiDetail, if it has one, rather than identity.
        setItemHighlighted(holder.itemView, selectedPoi == itemPoiDetail)
        val poiHolder = (holder as GSMapDestCollectionViewHolder).apply {
            val traceParams = getTraceParams("o_gs_map_listcard")
            traceParams["poiid"] = itemPoiDetail.poiId
            traceParams["poitype"] = itemPoiDetail.poiTypeName
            traceParams["districtid"] = itemPoiDetail.districtId
            TraceUtil.logTrace("o_gs_map_listcard", traceParams)
            updateInfo(itemPoiDetail, getFooterHeight())
            // After a login change the collect state of this card is pushed back through
            // onCollectInfoChanged for this pager index.
            setLoginStatusChangeDetector { poiDetail ->
                onCollectInfoChanged(pagerIndex, poiDetail.poiId, poiDetail.collectionInfo?.hasCollected, poiDetail.collectionInfo?.collectionNum)
                detectLoginStatusChanged()
            }
        }
        val cardClickListener = View.OnClickListener {
            onMarkerAndBubbleClicked(itemPoiDetail, true)
        }
        poiHolder.rootContainer.setOnClickListener(cardClickListener)
        poiHolder.imageCardView.setOnClickListener(cardClickListener)
    }

    fun setSelectedPoi(pagerIndex: Int, poiDetail: AllMapPoiDetail?) {
        poiDetail?.let {
            val fixPoint = getFixPointByPoiId(pagerIndex, it.poiId)
            if (fixPoint != null) {
                setSelectedFixPoint(pagerIndex, fixPoint)
            } else {
                GSLogUtil.w(logTag, "setSelectedPoiForNotFix poiDetail=${it}")
                selectPoi(pagerIndex, poiDetail.mapMarker, false, null, it.poiId,it.poiType,it.isCenter)
                selectedPoi = it
                highlightVisibleItems()
            }
        }
    }

    protected fun setSelectedFixPoint(pagerIndex: Int, fixPoint: AllMapPoint?) {
        fixPoint?.let {
            GSLogUtil.w(logTag, "setSelectedPoiForFix fixPoint=${it}")
            // The marker is selected on this.pagerIndex, while the detail lookup below uses the
            // argument, so the two can refer to different pagers.
            selectPoi(this.pagerIndex,fixPoint.mapMarker,true,fixPoint.type,fixPoint.id?.toLongOrNull(),fixPoint.poiType,null)
            // selectedPoi is replaced only when a matching detail is found; otherwise the previous
            // value stays.
            findPoiDetailById(pagerIndex, fixPoint.id)?.let {
                this.selectedPoi = it
            }
            highlightVisibleItems()
        }
    }

}
