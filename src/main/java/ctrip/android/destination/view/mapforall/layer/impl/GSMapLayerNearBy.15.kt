package ctrip.android.destination.view.mapforall.layer.impl

import android.graphics.Color
import android.os.Looper
import android.os.MessageQueue
import android.util.LongSparseArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapCollectionInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.impl.extensions.createMarkerBean
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapDestCommonViewHolder
import ctrip.android.destination.view.mapforall.util.refreshLocalCollectState
import ctrip.android.map.CMapMarker

open class GSMapLayerNearBy(otherMapLayer: GSAbstractMapLayer? =
    null
) : GSAbstractMapLayer(otherMapLayer) {
    companion object {
        // shared across layer instances so collection state survives layer switches
        private val collectionInfoCache = LongSparseArray<AllMapCollectionInfo>()
    }

    private var isFirstLoad = true
    private val density =
        context.resources.displayMetrics.density

    private var districtId: Long?=null
    private var responseModel: AllMapPoiListResponseModel? =
        null
    private var categoryCounts: Map<String, Int>? =mapOf()
    private var selectedIndex = 0
    private val collectionInfoMap = LongSparseArray<AllMapCollectionInfo>()

    private var centerPoi: AllMapPoiDetail? = null
    private var selectedModel: AllMapSelectedModel? =
        null
    private var selectedPoiId: Long?=null

    private var pagerModels = emptyList<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>()

    private var dataLoaded = false

    private var hasPendingRefresh = false

    open fun isPoiInPagerPoiList(pagerIndex: Int, poiId: Long?,
                                 poiList: List<AllMapPoiDetail>? = getPagerDataList(pagerIndex)): Boolean {
        return poiList?.any { poiId != null && poiId == it.poiId } == true
    }

    protected open fun getTabInfo(pagerIndex: Int): AllMapTabInfo? {
        val m = getPagerModels().getOrNull(pagerIndex) as GSRecyclerPagerView.PagerModel<*>?
        return m?.extrasData?.get("tabInfo") as? AllMapTabInfo
    }

    protected open fun getPagerDataList(index: Int): List<AllMapPoiDetail>? {
        return getPagerModel(index)?.dataList
    }


    protected open fun getPagerModel(index: Int) = getPagerModels().getOrNull(index)

    protected open fun getPoiIndexInPagerPoiList(pagerIndex: Int, poiId: Long?,
                                                 pagerPoiList: List<AllMapPoiDetail> = getPagerPoiList(pagerIndex)): Int {
        if (poiId == null) return -1
        // The lookup builds a probe detail holding only the id, so the match depends on how
        // AllMapPoiDetail defines equality; a null id returns -1 without searching.
        return pagerPoiList.indexOf(AllMapPoiDetail(poiId = poiId))
    }

    protected open fun findPoiDetailById(poiId: Long?): AllMapPoiDetail? {
        val list = getPagerPoiList(selectedIndex)
        for (detail in list) {
            if (detail.poiId == poiId) {
                return detail
            }
        }
        return null
    }

    protected open fun getPagerPoiList(index: Int): List<AllMapPoiDetail> = getPagerRecyclerView().getRecyclerViewInnerDataList(index)

    open fun cacheCollectionInfo(poiDetail:AllMapPoiDetail?){
        val poiId = poiDetail?.poiId?:return
        val collectionInfo = poiDetail.collectionInfo?:return
        collectionInfoMap.put(poiId, collectionInfo)
        view.getMapHolder().getLayerList().run {
            // The shared cache is written only when more than two layers are stacked; otherwise
            // the entry lives only in this instance's map.
            if (size > 2) {
                collectionInfoCache.put(poiId, collectionInfo)
            }
        }
    }

    private fun onPoiCollectStatusChanged(pagerIndex: Int=selectedIndex, poiDetail: AllMapPoiDetail?, isCollected: Boolean?,
                                          collectionNum: Int?, isSetViewAdapter:Boolean=false) {
        // A detail without an id cannot be matched to the selected model, the pager list or a
        // marker, so nothing is updated.
        if (poiDetail?.poiId==null) return
        if (selectedModel?.poiId == poiDetail.poiId) {
            selectedModel?.isCollected = isCollected?:false
        }
        //update pager list data
        updatePagerPoiCollectInfo(pagerIndex,poiDetail.poiId?:0L,isSetViewAdapter,isCollected,collectionNum)
        //update map marker on poi Detail collection info changed
        updateMarkerAndDataOnCollectStatusChanged(pagerIndex, poiDetail, isCollected, collectionNum)
        // The shared cache is updated here regardless of layer count, unlike cacheCollectionInfo,
        // so a collect toggle always outlives this layer instance.
        poiDetail.poiId?.let {
            collectionInfoCache.put(it, poiDetail.collectionInfo)
        }
    }

    private fun updatePagerPoiCollectInfo(pagerIndex: Int, poiId:Long, boolean: Boolean, isCollected: Boolean?,
                                          collectionNum: Int?
    ): AllMapPoiDetail?
    {
        val poiList = getPagerPoiList(pagerIndex)
        // Index is reset per match and used only after a hit; the first detail with a matching id
        // wins and later duplicates are left unchanged.
        var index = 0
        for (i in poiList.indices) {
            val poiDetail = poiList[i]
            if (poiDetail.poiId ==poiId) {
                index=i
                poiDetail.collectionInfo?.let {
                    it.collectionNum = collectionNum
                    it.hasCollected = isCollected
                }
                // The adapter is notified only when the caller asks for it; the collect listener
                // path leaves it false because the holder has already shown the new state.
                if (boolean)
                    getPagerRecyclerView().getRecyclerView(pagerIndex)?.adapter?.notifyItemChanged(index)
                GSLogUtil.w(logTag, "onPoiDetailCollectInfoChanged poiIndexInPagerPoiList=$index")
                return poiDetail
            }
        }
        return null
    }

    private fun updateMarkerAndDataOnCollectStatusChanged(
        pagerIndex: Int,
        poiDetail: AllMapPoiDetail?,
        isCollected: Boolean?,
        collectionNum: Int?,
    ) {
        poiDetail ?: return
        poiDetail.collectionInfo?.collectionNum = collectionNum
        poiDetail.collectionInfo?.hasCollected = isCollected
        refreshLocalCollectState(poiDetail)
        val poiIndex = getPoiIndexInPagerPoiList(pagerIndex, poiDetail.poiId)
        val isTabFocusNearby = hasFocusedNearbyPoi()
        val isSelected = isPageComplete(pagerIndex, poiDetail.poiId)
        val markerBean = createMarkerBean(
            poiDetail, poiIndex, isSelected, isSelected || !isTabFocusNearby && poiIndex >= 0 && poiIndex <= 2,
            isTabFocusNearby,
            isMarkerNameVisible(),
            { setPoiFocused(poiDetail,false) }) {
            // With no nearby focus, tapping a marker other than the selected one focuses it first;
            // a second tap on the selected one, or any tap while focused, opens the detail.
            if (!isTabFocusNearby && poiDetail.poiId != selectedPoiId) {
                setPoiFocused(poiDetail, false)
            } else {
                showPoiDetail(poiDetail)
            }
        }
        if (isSelected) {
            markerBean.markerModel.isSelected = true
            markerBean.bubbleModel.isSelected = true
        }
        val markerList = mutableListOf(markerBean)
        val list = fitBoundsWithPadding(markerList)
        // Only the first returned marker is stored, since exactly one bean was passed in.
        if (!list.isNullOrEmpty()) {
            poiDetail.mapMarker = list[0]
        }
        // The selected model keeps the marker reference so later selection changes act on the new
        // marker rather than the replaced one.
        if (selectedModel != null && selectedModel?.poiId==poiDetail.poiId)
            selectedModel?.marker = poiDetail.mapMarker
    }

    private fun buildTrackParams() = mapOf(
        "source" to view.getSource(),
        "maptype" to layerType.name,
        "districtid" to (cachedRequestId),
        "type" to (if (responseModel?.isTraveling == true) 1 else 0)
    )


    private fun onRecyclerViewBindViewHolder(pagerIndex: Int, model: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, holder: RecyclerView.ViewHolder, position: Int) {
        val poiDetail = model.dataList[position]
        setItemBackgroundSelected(holder.itemView,selectedDetailOrNull==poiDetail)
        holder as GSMapDestCommonViewHolder
        // The zone is cleared before binding so the holder does not render it in this layer.
        poiDetail.zone = null
        holder.bindData(poiDetail, getSecondaryPagerModels())
        holder.setOnCollectListener { poiDetail ->
            val isCollected=poiDetail.isLocalCollected
            val collectionNum=poiDetail.collectionInfo?.collectionNum
            onPoiCollectStatusChanged(pagerIndex, poiDetail,isCollected,collectionNum)//更新map
            resetLayerDataViews()//更新detail
        }
        val onClickListener=View.OnClickListener{

            setPoiFocused(poiDetail,true)
        }
        holder.imageView.setOnClickListener(onClickListener)
        holder.infoView.setOnClickListener(onClickListener)
        holder.actionView.visibility = View.GONE
    }

    private fun setSelectedPoiForNotFix(pagerIndex: Int, pagerIndex1: Int, poiDetail: AllMapPoiDetail?,
                                        needZoomAndMove: Boolean) {
        poiDetail?:return
        // The previous center bubble is hidden only when a different POI is selected, so
        // reselecting the center keeps its bubble.
        if (poiDetail.poiId !=centerPoi?.poiId ){
            centerPoi?.mapMarker?.hideBubbleV2()

        }
        GSLogUtil.w(logTag, "setSelectedPoiForNotFix poiDetail=$poiDetail $needZoomAndMove $pagerIndex1")
        selectedPoiId=(poiDetail.poiId)
        updateSelectedModel(pagerIndex, poiDetail.mapMarker,poiDetail.isLocalCollected,
            poiDetail.poiId,poiDetail.poiType,poiDetail.isCenter)
        showPoiDetail(poiDetail)
        updateVisibleItemsSelection()
        if (needZoomAndMove) {
            setPoiFocused(poiDetail , false)
        }
    }

    private fun updateSelectedModel(pagerIndex: Int, marker: CMapMarker?, isCollected: Boolean, poiId: Long?, poiType: String?, isCenter: Boolean?) {
        poiId?:return
        val currentIsMapTabFocused = hasFocusedNearbyPoi()
        // When the selection moves to another POI, the old model is first refreshed as unselected,
        // then the new one is refreshed as selected; the same POI is simply re-marked selected.
        if (selectedModel?.poiId != poiId) {
            selectedModel?.isSelected=false
            setSelectedModelForRefresh(selectedModel, currentIsMapTabFocused)
            val poiDetailSet = AllMapSelectedModel(pagerIndex, marker, isCollected,
                poiId, poiType,
                true, isCenter,
                detailView.isSelected)
            setSelectedModelForRefresh(poiDetailSet, currentIsMapTabFocused)
            selectedModel = poiDetailSet
        }
        else {
            selectedModel?.isSelected = true
            setSelectedModelForRefresh(selectedModel, currentIsMapTabFocused)
        }
    }

    private fun updateVisibleItemsSelection(){
        val pagerView = getPagerRecyclerView().getPagerView(selectedIndex) ?: return
        val rv=pagerView.recyclerView ?: return
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        // With no inner data there are no holders to repaint, so no idle work is queued.
        if ( pagerView.isInnerDataEmpty)  return
        // refresh item backgrounds once the list has been laid out
        Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler {
            val start =lm.findFirstVisibleItemPosition()
            val end =lm.findLastVisibleItemPosition()
            for (i in start..end) {
                val vh = rv.findViewHolderForAdapterPosition(i) ?: continue
                // Positions come from the layout manager while the data comes from the pager's
                // inner list, so a position past the list end yields null and the item is painted
                // unselected.
                val poiDetail = pagerView.innerDataList?.getOrNull(i) as AllMapPoiDetail?
                val selected = (selectedDetailOrNull != null && selectedDetailOrNull == poiDetail) ||
                        (poiDetail!=null && selectedModel?.poiId!=null &&
                        selectedModel?.poiId==poiDetail.poiId)
                setItemBackgroundSelected(vh.itemView, selected)
            }
            // Returning false removes this idle handler after one run, so the backgrounds are
            // refreshed once per call instead of on every idle pass.
            false
        })
    }

    private fun setItemBackgroundSelected(itemView: View?, isSelected: Boolean) {
        itemView?.setBackgroundColor(if (isSelected) getSubtitleViewColor() else Color.WHITE)
    }

}
