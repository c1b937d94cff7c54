package ctrip.android.destination.view.mapforall.layer.impl

import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ctrip.android.destination.library.source.GSBottomSheetBehavior
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.library.widget.behavior.GSBottomSheetViewPagerBehavior
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.mapforall.widget.GSAllMapConstrainLayout
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.OnMapStatusChangeListener
import ctrip.business.login.CtripLoginManager
import java.util.ArrayList
import java.util.HashMap

open class GSMapLayerCollection(
    view: GSAllMapContract.View,
    private val initRequestModel: AllMapDestinationRequestModel,
    initResponseModel: AllMapDestinationResponseModel?,
    private var showClose: Int?
) : GSAbstractMapLayer(view) {
    private var selectedPoi: AllMapPoiDetail? = null
    // 请求model
    private var requestModel: AllMapDestinationRequestModel? = null
    // 当前pager index
    private var pagerIndex = 0
    private var isDragEnabled = false
    private var hasLoaded = false
    private var hasShown = false
    private var lastSnappedPoi: AllMapPoiDetail? = null
    // 为true时跳过下一次地图中心变化回调
    private var skipNextCenterChange = false
    private var selectedModel: AllMapSelectedModel? = null
    // 響應model
    private var responseModel: AllMapDestinationResponseModel? = initResponseModel
    private val recoverModels = hashMapOf<String, GSAllMapRecoverModel>()
    private val pagerModels = HashMap<String, GSRecyclerPagerView.PagerModel<AllMapPoiDetail>?>()
    private val dp3 by lazy(GSMapLayerCollectionDp3Closure2)
    private val dp8 by lazy(GSMapLayerCollectionDp8Closure2)
    private val dp12 by lazy(GSMapLayerCollectionDp12Closure2)
    private val dp32 by lazy(GSMapLayerCollectionDp32Closure2)
    private val dp70 by lazy(GSMapLayerCollectionDp70Closure2)
    private val startPadding by lazy(GSMapLayerCollectionStartPaddingClosure2)
    private val dividerPadding by lazy(GSMapLayerCollectionDividerPaddingClosure2)
    private val selectedColor by lazy(GSMapLayerCollectionSelectedColorClosure2)
    private val arrowIv by lazy { rootView.findViewById<ImageView>(1091043744) }
    private val closeIv by lazy { rootView.findViewById<ImageView>(1091043745) }
    private val districtNameTv by lazy { rootView.findViewById<TextView>(1091043746) }
    private val arrowPanelHeight by lazy(GSMapLayerCollectionArrowPanelHeightClosure2)
    private val maxWidthAboutTagLayout by lazy(GSMapLayerCollectionMaxWidthAboutTagLayoutClosure2)
    private val bottomContainer by lazy { rootView.findViewById<LinearLayout>(1091043742) }
    private val touchLayout by lazy { rootView.findViewById<GSAllMapConstrainLayout>(1091043743) }
    private val bottomSheetBehavior: GSBottomSheetViewPagerBehavior<LinearLayout> by lazy {
        GSBottomSheetViewPagerBehavior.from(bottomContainer)
    }
    protected open val bottomSheetParentHeight: Int by lazy(GSMapLayerCollectionBottomSheetParentHeightClosure2)
    protected open val bottomSheetExpandMarginTop: Int by lazy(GSMapLayerCollectionBottomSheetExpandMarginTopClosure2)
    /**
     * Half of the parent height, e.g. a parent of 1600 px gives a half-expand top of 800 px.
     */
    protected open val bottomSheetHalfExpandTopY: Int by lazy { (bottomSheetParentHeight * 0.5f).toInt() }
    /**
     * With half-expand enabled the sheet peeks at the minimum height; otherwise it peeks as far as
     * the half-expanded position.
     */
    protected open val bottomSheetPeekHeight: Int by lazy {
        if (isEnableHalfExpandedState()) getMinPeekHeight() else bottomSheetHalfExpandTopY
    }
    private val tabScrollContainerLayout by lazy { rootView.findViewById<HorizontalScrollView>(1091043748) }
    private val tabCheckBoxGroupView by lazy { rootView.findViewById<GSCheckBoxGroupView>(1091043749) }
    private val pagerRecyclerView by lazy {
        val pagerView = rootView.findViewById<GSRecyclerPagerView>(1091043751)
        // Drag on the pager is set once, when the view is first looked up, from isPagerEnabled().
        pagerView.setEnableDrag(isPagerEnabled())
        pagerView
    }
    private var districtId = view.districtId
    private var pagerModelList: List<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> = ArrayList()

    private val onMapStatusChangeListener = object : OnMapStatusChangeListener {
        override fun onMapCenterChange(center: CtripMapLatLng?) {
            // The flag suppresses exactly one callback and is then cleared, so a programmatic move
            // sets it just before moving the map to keep that move out of the c_gs_map_move trace.
            if (skipNextCenterChange) {
                skipNextCenterChange = false
                return
            }
            // Only the layer currently shown logs map moves, so a hidden collection layer sharing
            // the map does not report them.
            if (view.layerManager.currentLayer == this@GSMapLayerCollection) {
                TraceUtil.logTrace("c_gs_map_move", getTraceParams("c_gs_map_move"))
            }
        }

        override fun onZoomChange(zoom: Double) {}
    }

    val verticalLayer: GSAbstractMapLayer? by lazy(GSMapLayerCollectionVerticalLayerClosure2(view))
    private val customWidth66 by lazy(GSMapLayerCollectionCustomWidth66Closure2)
    private val customHeight75 by lazy(GSMapLayerCollectionCustomHeight75Closure2)
    private val customWidth90 by lazy(GSMapLayerCollectionCustomWidth90Closure2)
    private val customHeight114 by lazy(GSMapLayerCollectionCustomHeight114Closure2)
    private var moveMarkerToCenter = true
    private val fixMarkers = mutableListOf<CMapMarker>()
    private val collectChangeMap by lazy(GSMapLayerCollectionCollectChangeMapClosure2)

    protected fun onDestinationLoaded(responseModel: AllMapDestinationResponseModel?) {
        this.responseModel = responseModel
    }

    protected fun currentResponseModel(): AllMapDestinationResponseModel? = responseModel

    private fun putPagerModel(key: String, model: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>?) {
        // A deep copy is stored so later changes to the live pager model do not alter the saved
        // state for this key; a null model is stored as null.
        pagerModels[key] = model?.deepCopy()
    }

    private fun getPagerModel(key: String): GSRecyclerPagerView.PagerModel<AllMapPoiDetail>? = pagerModels[key]

    private fun clearPagerModels() {
        pagerModels.clear()
    }

    protected open fun isEnableHalfExpandedState(): Boolean = true

    fun currentPagerIndex(): Int = pagerIndex

    override fun onCreate() {
        // The toolbar stays hidden while the layer is created and is shown when the layer is
        // shown.
        toolBarVisible = false
        showToolBarOnShow = true
        // The page-browse trace is logged before super.onCreate(), so it is recorded even before
        // the base layer finishes its setup.
        TraceUtil.logTrace("o_gs_map_page_browse", getTraceParams("o_gs_map_page_browse"))
        super.onCreate()
        // Login state is read once at creation and is not refreshed here.
        setMemberLoggedIn(CtripLoginManager.isMemberLogin())

        bottomSheetBehavior.setBottomSheetCallback(object : GSBottomSheetBehavior.BottomSheetCallback() {
            private var canScroll = false

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Runs once per drag or settle cycle: canScroll latches after the sheet passes 62%
                // of its slide range and is cleared again on every state change below, so the
                // pager height switches to state 3 only on the first crossing.
                if (!canScroll && slideOffset.toDouble() >= 0.62 && slideOffset.toDouble() <= 1.0) {
                    if (!isPagerEmpty()) setPagerStateHeight(3)
                    canScroll = true
                }
                // Drag is re-enabled on every slide callback, undoing a disable left by a pager
                // ACTION_DOWN so the sheet stays draggable once it is already moving.
                bottomSheetBehavior.setDragEnabled(true)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (GSLogUtil.getDebug()) {
                    GSLogUtil.d(TAG, "onStateChanged newState=$newState, currentState=${bottomSheetBehavior.state}, STATE_EXPANDED==3, STATE_COLLAPSED = 4")
                }
                when (newState) {
                    1 -> {
                        if (GSLogUtil.getDebug()) {
                            GSLogUtil.d(TAG, "STATE_DRAGGING, thread=${Thread.currentThread().name}")
                        }
                        canScroll = false
                    }
                    2 -> {
                        if (GSLogUtil.getDebug()) {
                            GSLogUtil.d(TAG, "STATE_SETTLING, thread=${Thread.currentThread().name}")
                        }
                        canScroll = false
                    }
                    // States 3, 4 and 6 are the resting states (expanded, collapsed,
                    // half-expanded); only these are forwarded to onMapStateChanged, so dragging
                    // (1) and settling (2) never trigger it.
                    3, 4, 6 -> {
                        if (GSLogUtil.getDebug()) {
                            GSLogUtil.d(TAG, "STATE_COLLAPSED")
                        }
                        canScroll = false
                        onMapStateChanged(newState)
                    }
                    else -> {
                        if (GSLogUtil.getDebug()) {
                            GSLogUtil.d(TAG, "STATE_UNKNOWN")
                        }
                    }
                }
            }
        })

        bottomSheetBehavior.bindViewPager(pagerRecyclerView)
        // Peek height starts at 0 here even though bottomSheetPeekHeight is computed separately;
        // the sheet's visible height is driven by updateSheetHeight and setPagerStateHeight rather
        // than by peek.
        bottomSheetBehavior.setPeekHeight(0)
        bottomSheetBehavior.setDragEnabled(true)
        bottomSheetBehavior.setEnableHalfExpandedState(true)
        bottomSheetBehavior.setBottomSheetHalfExpandTop(bottomSheetHalfExpandTopY)
        updateSheetHeight()
        // The pager starts in the half-expanded state (6), matching the half-expand top set just
        // above.
        setPagerStateHeight(6)
        // While a finger is down on the pager, sheet dragging is switched off so horizontal swipes
        // page the cards instead of moving the sheet; UP and CANCEL turn it back on, and CANCEL
        // matters because a stolen gesture never delivers UP.
        pagerRecyclerView.setOnInterceptTouchEventHandler { ev ->
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    bottomSheetBehavior.setDragEnabled(false)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    bottomSheetBehavior.setDragEnabled(true)
                }
            }
        }

        setTouchLayoutListener()
        bindClickListeners()
        // The result of this comparison is discarded; evaluating it only forces the lazy
        // verticalLayer to be created during onCreate.
        verticalLayer?.layerType == GSMapLayerType.MULTI_DESTINATION
    }

}
