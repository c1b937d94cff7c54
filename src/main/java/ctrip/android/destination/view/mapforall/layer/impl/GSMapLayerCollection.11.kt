package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import android.graphics.Color
import android.os.Looper
import android.os.MessageQueue
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.library.widget.behavior.GSBottomSheetViewPagerBehavior
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoint
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.mapforall.widget.GSAllMapConstrainLayout
import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng

open class GSMapLayerCollection(
    contract: GSAllMapContract.View,
    private val initRequestModel: AllMapDestinationRequestModel,
    private var initResponseModel: AllMapDestinationResponseModel?,
    private var showClose: Int?,
) : GSAbstractMapLayer() {

    companion object {
        fun createLayer(
            view: GSAllMapContract.View,
            initRequestModel: AllMapDestinationRequestModel,
            initResponseModel: AllMapDestinationResponseModel? = null,
            showFirstTabSelect: Int,
        ) {
            // Both branches push the same layer; only a missing response hides the loading
            // indicator first.
            if (initResponseModel == null) {
                view.setLoadingVisible(false)
                view.layerManager.pushLayer(
                    GSMapLayerCollection(
                        contract = view,
                        initRequestModel = initRequestModel,
                        initResponseModel = initResponseModel,
                        showClose = showFirstTabSelect,
                    )
                )
            } else {
                view.layerManager.pushLayer(
                    GSMapLayerCollection(
                        contract = view,
                        initRequestModel = initRequestModel,
                        initResponseModel = initResponseModel,
                        showClose = showFirstTabSelect,
                    )
                )
            }
        }
    }

    data class AllMapSelectedModel(
        val pagerIndex: Int,
        var marker: CMapMarker?,
        var isFixMarker: Boolean,
        var fixMarkerType: Int?,
        val poiId: Long?,
        val poiType: String?,
        var selected: Boolean,
        private var isCenter: Boolean?,
    ) {
        fun updateFromPoint(point: AllMapPoint?) {
            // A point marker is fixed: it carries its point type and no centre flag; a null point
            // clears both the type and the marker.
            isFixMarker = true
            fixMarkerType = point?.type
            isCenter = null
            marker = point?.mapMarker
        }

        fun updateFromPoiDetail(poiDetail: AllMapPoiDetail) {
            // A POI detail marker is never fixed; its centre flag comes from the detail and any
            // fixed type is cleared.
            isFixMarker = false
            fixMarkerType = null
            isCenter = poiDetail.isCenter
            marker = poiDetail.mapMarker
        }
    }

    private val pagerRecyclerView by lazy {
        getRootView().findViewById<GSRecyclerPagerView>(R.id.allMapCollectionPager)
    }
    /**
     * Taken from the root's parent, so the root must already be attached to the sheet container
     * when this is first read.
     */
    private val sheetBehavior: GSBottomSheetViewPagerBehavior<LinearLayout> by lazy {
        (getRootView().parent as View).getSheetViewBehavior<LinearLayout>()
    }
    private val subTabScroll by lazy {
        // Looks inside the bottom sheet first and falls back to a search of the whole root when
        // the sheet does not hold the scroll view.
        getRootView().findViewById<GSAllMapConstrainLayout>(R.id.sheetAllMapBottomSheet)
            .findViewById<HorizontalScrollView>(R.id.allMapTypeScrollView)
            ?: getRootView().findViewById(R.id.allMapTypeScrollView)
    }
    private val checkBoxGroup by lazy {
        getRootView().findViewById<GSCheckBoxGroupView>(R.id.allMapHorTabLayout)
    }

    // Per pager index: which POI ids are marked
    private val selectionCache by lazy { HashMap<Int, HashMap<Long, Boolean>>() }

    private var pagerIndex = 0
    private var isDragEnabled = false
    private var needResetTabLayout = false

    private var lastSnappedPoi: AllMapPoiDetail? = null
    private var selectedModel: AllMapSelectedModel? = null

    private val onMapStatusChangeListener = object : CtripMapGestureStatusListener() {
    }

    private val titleView by lazy { getRootView().findViewById<TextView>(R.id.allMapTitle) }
    private val headerView by lazy { getRootView().findViewById<View>(R.id.allMapMarkerHeader) }
    private val footerView by lazy { getRootView().findViewById<View>(R.id.allMapMarkerFooter) }
    private val headerHeight by lazy { contract.toDimensionPixelSize(8) }
    private val footerHeight by lazy { contract.toDimensionPixelSize(20) }
    private val contentLayout by lazy {
        getRootView().findViewById<LinearLayout>(R.id.allMapCollectionLinearLayout)
    }
    private val constrainLayout by lazy {
        getRootView().findViewById<GSAllMapConstrainLayout>(R.id.allMapCollectionLayout)
    }

    private val fixMarkers: MutableList<CMapMarker> = ArrayList()
    private var scrollLocked = false

    private val recoverModels = hashMapOf<String, GSAllMapRecoverModel>()

    protected open val isSelectionEnabled: Boolean get() = false
    protected val isPagerEnabled: Boolean get() = true
    protected val isCollectionLayer: Boolean get() = true
    protected val defaultPagerIndex: Int get() = 1
    protected val noPagerTabIndex: Int get() = -1
    private val tabHeight by lazy { contract.toDimensionPixelSize(44) }
    private val tabMarginRight by lazy { contract.toDimensionPixelSize(18) }
    private val iconPadding by lazy { contract.toDimensionPixelSize(16) }
    private val cornerRadius by lazy { contract.toDimensionPixelSize(16) }
    private val pagePadding by lazy { contract.toDimensionPixelSize(8) }
    private val markerOffset by lazy { contract.toDimensionPixelSize(28) }
    private val minZoom by lazy { contract.toDimensionPixelSize(8) }
    private val backgroundColor by lazy { 0xfff6f7f9.toInt() }

    private val arrowIcon by lazy {
        getRootView().findViewById<ImageView>(R.id.allMapCollectionIndicatorArrow)
    }
    private val backButton by lazy { getRootView().findViewById<ImageView>(R.id.allMapHeaderBack) }

    /**
     * Two thirds of the screen height, computed in integer math: a 2400 px screen gives 2400 / 3 *
     * 2 = 1600.
     */
    protected open val screenHeight: Int by lazy { (contract.getScreenHeight() / 3 * 2).toFloat().toInt() }
    protected open val bottomInset: Int by lazy { 0 }
    protected open val leftInset: Int by lazy { 0 }
    /**
     * Defaults to screenHeight; subclasses may override either value.
     */
    protected open val expandedHeight: Int by lazy { screenHeight }
    protected open fun onMapCenterChanged(center: CtripMapLatLng?) = Unit
    protected open fun updateTabLayoutVisibility() {
        val info = getTabInfoAt(pagerIndex)
        val size = info?.subTabList?.size ?: 0
        // The sub-tab row is shown only when the current tab has more than one sub-tab; a missing
        // tab counts as zero.
        subTabScroll.visibility = if (size > 1) View.VISIBLE else View.GONE
        GSLogUtil.w(tag, "setTabLayoutVisible ")
    }

    override fun isDefaultLayer(): Boolean = false

    val parentLayer: GSAbstractMapLayer? by lazy {
        // Null when closeLayerTol is null; resolved once on first read and not refreshed
        // afterwards.
        closeLayerTol?.let { getLayerManager().getLayerByTol(it) }
    }

    protected fun getSelectedModel(): AllMapSelectedModel? = selectedModel

    protected fun selectPoi(
        pagerIndex: Int,
        marker: CMapMarker?,
        isFixMarker: Boolean,
        fixMarkerType: Int?,
        poiId: Long?,
        poiType: String?,
        isCenter: Boolean?,
    ) {
        // A null id never changes the selection, so the current model keeps its highlight.
        if (poiId == null) return
        val currentModel = getSelectedModel()
        val existingId = (currentModel?.poiId) as Long?
        if (existingId != poiId) {
            val model = getSelectedModel()
            model?.selected = false
            applySelectedPoi(getSelectedModel())
            val newModel = AllMapSelectedModel(
                pagerIndex = pagerIndex,
                marker = marker,
                isFixMarker = isFixMarker,
                fixMarkerType = fixMarkerType,
                poiId = poiId,
                poiType = poiType,
                selected = true,
                isCenter = isCenter,
            )
            applySelectedPoi(newModel)
            // Assigned after applying, so applySelectedPoi sees the new model while selectedModel
            // still refers to the previous one.
            selectedModel = newModel
        }
    }

    protected fun highlightVisibleItems() {
        val pager = pagerRecyclerView
        val pagerView = pager.getPagerView(pagerIndex)
        val recyclerView = pagerView?.recyclerView
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        // Nothing to highlight without a laid-out pager page or with an empty inner list, so no
        // idle handler is queued.
        if (recyclerView == null || layoutManager == null || pagerView == null || pagerView.isInnerDataEmpty()) {
            return
        }
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                val firstIndex = layoutManager.findFirstVisibleItemPosition()
                val lastIndex = layoutManager.findLastVisibleItemPosition()
                // Runs once when the main thread's queue goes idle, so the visible range is read
                // after the pending layout pass rather than before it.
                for (index in firstIndex..lastIndex) {
                    val holder = recyclerView.findViewHolderForAdapterPosition(index) ?: continue
                    val innerData = pagerView.getInnerDataList()
                    // The inner list is indexed by adapter position; a position past its end gives
                    // null, and that item is drawn unhighlighted.
                    val poiDetail: AllMapPoiDetail? = innerData?.getOrNull(index) as AllMapPoiDetail?
                    val highlighted = when {
                        // The last snapped item is highlighted even when no POI is selected, and
                        // this check wins over the selection match below.
                        lastSnappedPoi != null && lastSnappedPoi == poiDetail -> true
                        poiDetail == null -> false
                        getSelectedModel() == null -> false
                        getSelectedModel()?.poiId == null -> false
                        else -> getSelectedModel()?.poiId == poiDetail.poiId
                    }
                    setItemHighlighted(holder.itemView, highlighted)
                }
                // Returning false removes the idle handler after this single pass; returning true
                // would re-run the highlight on every idle moment.
                return false
            }
        })
    }

    protected fun setItemHighlighted(itemView: View?, highlighted: Boolean) {
        // Highlighted items use the light grey fill; all others go back to white.
        itemView?.setBackgroundColor(if (highlighted) backgroundColor else Color.WHITE)
    }

}
