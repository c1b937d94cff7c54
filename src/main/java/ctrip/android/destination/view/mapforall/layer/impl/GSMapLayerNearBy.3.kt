package ctrip.android.destination.view.mapforall.layer.impl

import android.util.LongSparseArray
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ctrip.android.destination.library.base.toPxFromDp2
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapCollectionInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapTrafficInfoResponse
import ctrip.android.destination.repository.remote.models.http.NearbyCurrentPoiInfo
import ctrip.android.destination.repository.remote.models.http.NearbyPoiGateInfo
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng

open class GSMapLayerNearBy : GSAbstractMapLayer() {

    companion object {
        /**
         * collectionInfo 进程级缓存
         */
        private val collectionInfoCache = android.util.LongSparseArray<AllMapCollectionInfo>()
    }

    open var isFirstLoad: Boolean = true
    open var gateVisible = false


    protected open var currentPoiInfo: NearbyCurrentPoiInfo? = null
    protected open var selectedDetail: AllMapPoiDetail? = null
    var selectedIndex = 0

    protected open var hasMoved = false

    override fun getLayerType(): GSMapLayerType = GSMapLayerType.NEARBY_MULTI_V2

    private var poiGateInfo: NearbyPoiGateInfo? = null

    val listRequest = AllMapPoiListRequestModel()

    private var centerPoi : AllMapPoiDetail? = null

    private var selectedPoiId: Long? = null


    private var centerMarker: CMapMarker? = null

    private var searchCenter : CtripMapLatLng? = null

    private var anchorLatLng: CtripMapLatLng? = null

    private var selectedModel: AllMapSelectedModel? = null

    protected open var pagerModels:  MutableList< GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> = mutableListOf()

    protected open val secondaryPagerModels:MutableList<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> = mutableListOf()

    protected open val trafficInfos: LongSparseArray<AllMapTrafficInfoResponse> = LongSparseArray()

    protected open val secondaryMarkerMap: LongSparseArray<CMapMarker> = LongSparseArray()

    protected var responseModel : AllMapPoiListResponseModel? = null

    protected fun isNearbyOverSingle(): Boolean = false

    protected open var cachedRequestId: Long? = null

    /**
     * Sum of two parts, in pixels: 52dp for the tag bar when it is visible, plus the current-poi
     * panel height only when the destination id is "poiNearby". Example: visible tag bar on
     * "poiNearby" with current poi info gives 52dp + 176dp = 228dp.
     */
    protected open val topOffsetPx: Int
        get() {
            var offset =0

            // 标签栏占位
            offset += (if (tagScrollView.visibility == View.VISIBLE) 52 else 0).toPxFromDp2()

            // 附近 poi 场景加上当前 poi 面板高度
            offset += if(view.destinationId == "poiNearby") {
                panelHeightPx
            } else {
                0
            }
            return offset
        }
    protected open val panelHeightPx: Int
        get() {
            // Zero when there is no current poi info, so the top offset then adds no panel height.
            return if (currentPoiInfo != null) 176.toPxFromDp2() else 0
        }

    open val markerMap: LongSparseArray<CMapMarker> = LongSparseArray()

    open val gateInfos:  List<NearbyPoiGateInfo> = emptyList()

    /**
     * Only the first layer from the layer manager is checked, so this is false whenever another
     * layer sits in front, even if a nearby layer exists further down. A null first layer also
     * gives false.
     */
    private val isFirstLayerNearbyActive: Boolean
        get() {
            val first = view.layerManager.getLayers().firstOrNull() as GSAbstractMapLayer?
            return first?.getLayerType() == GSMapLayerType.NEARBY_MULTI_V2
        }

    /**
     * Requires both the nearby layer to be first and a center poi to be set; either one missing
     * means no focused poi.
     */
    private val hasFocusedNearbyPoi: Boolean
        get() = isFirstLayerNearbyActive && this.centerPoi != null

    /**
     * Unrecognised states come back as "UNKNOWN_" followed by the number instead of failing.
     */
    protected open fun getStateName(state: Int): String = when (state) {
        BottomSheetBehavior.STATE_EXPANDED -> "STATE_EXPANDED"
        BottomSheetBehavior.STATE_COLLAPSED -> "STATE_COLLAPSED"
        BottomSheetBehavior.STATE_HIDDEN -> "STATE_HIDDEN"
        BottomSheetBehavior.STATE_DRAGGING -> "STATE_DRAGGING"
        BottomSheetBehavior.STATE_SETTLING -> "STATE_SETTLING"
        BottomSheetBehavior.STATE_HALF_EXPANDED -> "STATE_HALF_EXPANDED"
        BottomSheetBehavior.PEEK_HEIGHT_AUTO -> "PEEK_HEIGHT_AUTO"
        else -> "UNKNOWN_$state"
    }

    protected open fun isPageComplete(tag: Int, poiId: Long?): Boolean {
        val tokens: List<AllMapPoiDetail>? = getPagerDataList(tag)
        // A null pager list is counted as size 0, so it takes the same path as an empty list.
        val i: Int = if (tokens == null) 0 else tokens.size
        val indexInPagerPoiList: Int = getPoiIndexInPagerPoiList(tag, poiId)
        val lastSnappedPosition: Int = getLastSnappedPosition(tag)
        // True when the last snapped pager position equals this poi's index, or when the pager
        // list is null or empty and the index lookup returns 0. A snapped position of -1 never
        // matches, so an unsnapped pager counts as incomplete unless the empty-list case applies.
        if ((lastSnappedPosition != -1 && lastSnappedPosition == indexInPagerPoiList) || (i == 0 && indexInPagerPoiList == 0)) {
            return true
        }
        return false
    }
}
