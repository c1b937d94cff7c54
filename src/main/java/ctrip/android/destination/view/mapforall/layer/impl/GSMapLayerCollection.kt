/*
 * Runs a map layer for the user's collected places. A draggable bottom sheet holds a row of sub
 * tabs and a vertical card list for each tab page. The map above carries one marker per card, plus
 * fixed-point markers taken from each page's first response. Data enters through
 * resetLayerDataViews, which reuses a given response or a recover snapshot or else asks the
 * repository; handlePagerAllDataByResponse turns that into PagerModel pages, and resetLayerViews
 * wires them into pagerRecyclerView and tabCheckBoxGroupView. Snaps, card taps and marker taps all
 * end in setSelectedPoi and selectPoi, which keep selectedModel, selectedPoi and the marker
 * styling in step. pagerModelList, pagerIndex and selectedModel are the state the methods share,
 * and closeMap clears every page's POI markers before a page's markers are drawn again.
 */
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
import ctrip.android.destination.library.utils.GSSystemUtil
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
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.library.widget.recyclerview.snap.GSSnapHelper
import ctrip.android.destination.repository.remote.models.http.AllMapFilter
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapDestCollectionViewHolder
import ctrip.android.map.OnMapTouchListener
import android.annotation.SuppressLint
import android.graphics.Color
import ctrip.android.destination.library.widget.recyclerview.GSEmptyLoadingWrapper
import android.content.Context
import ctrip.android.destination.library.base.toDpFromPx
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationTabInfo
import ctrip.android.destination.library.widget.GSRecyclerPagerView.PagerModel
import ctrip.android.destination.view.mapforall.layer.impl.extensions.deepCopy
import ctrip.android.destination.library.utils.GSValueUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.library.widget.recyclerview.GSDividerItemDecoration
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoint
import ctrip.android.destination.view.util.GsClickUtils
import ctrip.android.map.CMapMarkerBean
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.CTMapView
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.destination.view.mapforall.util.GSAllMapCommon
import ctrip.foundation.util.threadUtils.ThreadUtils
import ctrip.android.destination.R
import android.view.Gravity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.base.ui.image.CtripCircleImageView
import android.os.Looper
import ctrip.android.destination.repository.remote.models.http.AllMapOriginalMap
import android.os.MessageQueue
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The constructor's showClose is copied into lastPageIndex, which bindClickListeners compares with
 * 1 to show or hide the close button. initResponseModel seeds responseModel, so the first onResume
 * can build pages without a request. initRequestModel is kept as baseRequestModel, which
 * detectLoginStatusChanged edits in place.
 */
open class GSMapLayerCollection(
    view: GSAllMapContract.View,
    private val initRequestModel: AllMapDestinationRequestModel,
    initResponseModel: AllMapDestinationResponseModel?,
    private var showClose: Int?
) : GSAbstractMapLayer(view) {

    /**
     * Holds the recover-snapshot key, the icon file names that setMarkerIconTypeAndStyle writes
     * into marker models, and the factory that pushes a new layer.
     */
    companion object {

        /**
         * Key of the one entry written to recoverModels. handlePagerAllDataByResponse stores a
         * deep-copied snapshot of the first pages built from a response under it, and only when
         * the entry is absent. The refresh button in onResume rebuilds from it, and
         * detectLoginStatusChanged removes it when the login state flips.
         */
        const val KEY_RECOVER_REFRESH = "KEY_RECOVER_REFRESH"
    


         /**
          * Each name has a _SELECTED partner. setMarkerIconTypeAndStyle sets both on one marker
          * model with the CUSTOM icon type, so the marker can switch images when its selected
          * state changes. The FAVORITE pair is used for fixed points of type 1 and for any
          * collected ordinary POI.
          */
         const val FAVORITE_ICON = "citymap_favorite@2x.png"

         const val FAVORITE_ICON_SELECTED = "citymap_favorite_selected@2x.png"

         const val FIX_YOLO_ICON = "citymap_order@2x.png"

         const val FIX_YOLO_ICON_SELECTED = "citymap_order_selected@2x.png"

         const val FIX_SCENIC_ICON = "citymap_sight@2x.png"

         const val FIX_SCENIC_ICON_SELECTED = "citymap_sight_selected@2x.png"

    


        /**
         * Both branches push a fresh layer with the same arguments; only the null-response case
         * hides the loading view first. No load starts here: the pushed layer's first onResume
         * either uses initResponseModel or requests the data. showFirstTabSelect lands in
         * showClose and so decides whether the close button shows.
         */
        fun createLayer(
            view: GSAllMapContract.View,
            initRequestModel: AllMapDestinationRequestModel,
            initResponseModel: AllMapDestinationResponseModel? = null,
            showFirstTabSelect: Int,
        ) {
            if (initResponseModel == null) {
                view.setLoadingVisible(false)
                view.layerManager.pushLayer(
                    GSMapLayerCollection(
                        view = view,
                        initRequestModel = initRequestModel,
                        initResponseModel = initResponseModel,
                        showClose = showFirstTabSelect,
                    )
                )
            } else {
                view.layerManager.pushLayer(
                    GSMapLayerCollection(
                        view = view,
                        initRequestModel = initRequestModel,
                        initResponseModel = initResponseModel,
                        showClose = showFirstTabSelect,
                    )
                )
            }
        }
    

    }

    /**
     * POI of the card and marker currently selected. setSelectedPoi and setSelectedFixPoint set
     * it, and closeMap and resetSelectedPoi clear it. bindPagerViewHolder compares each bound item
     * with it to paint the highlight.
     */
    private var selectedPoi: AllMapPoiDetail? = null

    // 请求model
    private var requestModel: AllMapDestinationRequestModel? = null

    // 当前pager index
    private var pagerIndex = 0

    /**
     * Read back through isLayerActive. onAttach sets it, while onDetach and onPaddingMapChanged
     * clear it. While it is set, load-more results draw no markers, onDefaultTabChecked returns
     * early, and refreshLayerState takes this layer's markers off the map.
     */
    private var isDragEnabled = false

    private var hasLoaded = false

    private var hasShown = false

    /**
     * Last snapped POI, exposed through getSelectedPoiDetail. highlightVisibleItems treats a list
     * item equal to it as highlighted even when selectedModel points elsewhere.
     */
    private var lastSnappedPoi: AllMapPoiDetail? = null

    // 为true时跳过下一次地图中心变化回调
    private var skipNextCenterChange = false

    /**
     * The one marker currently drawn as selected, with what is needed to restyle it later: page,
     * fix flag, fix type and POI type. selectPoi swaps it only when the POI id changes,
     * applySelectedPoi pushes its state onto the marker, and closeMap removes its marker from the
     * map.
     */
    private var selectedModel: AllMapSelectedModel? = null

    // 響應model
    private var responseModel: AllMapDestinationResponseModel? = initResponseModel

    /**
     * Recover snapshots by key; KEY_RECOVER_REFRESH is the only key written in this class.
     */
    private val recoverModels = hashMapOf<String, GSAllMapRecoverModel>()

    /**
     * Per-sub-tab cache of page contents, keyed by resetTabListOnSubTabChanged's string.
     * putPagerModel stores deep copies, so a cached entry stays as it was when the user left that
     * sub tab, even after the live page is refilled.
     */
    private val pagerModels = HashMap<String, GSRecyclerPagerView.PagerModel<AllMapPoiDetail>?>()

    private val dp3 by lazy(GSMapLayerCollectionDp3Closure2)

    private val dp8 by lazy(GSMapLayerCollectionDp8Closure2)

    private val dp12 by lazy(GSMapLayerCollectionDp12Closure2)

    private val dp32 by lazy(GSMapLayerCollectionDp32Closure2)

    private val dp70 by lazy(GSMapLayerCollectionDp70Closure2)

    private val startPadding by lazy(GSMapLayerCollectionStartPaddingClosure2)

    private val dividerPadding by lazy(GSMapLayerCollectionDividerPaddingClosure2)

    private val selectedColor by lazy(GSMapLayerCollectionSelectedColorClosure2)

    private val arrowIv by lazy { layerView.findViewById<ImageView>(1091043744) }

    private val closeIv by lazy { layerView.findViewById<ImageView>(1091043745) }

    private val districtNameTv by lazy { layerView.findViewById<TextView>(1091043746) }

    private val arrowPanelHeight by lazy(GSMapLayerCollectionArrowPanelHeightClosure2)

    private val maxWidthAboutTagLayout by lazy(GSMapLayerCollectionMaxWidthAboutTagLayoutClosure2)

    private val bottomContainer by lazy { layerView.findViewById<LinearLayout>(1091043742) }

    private val touchLayout by lazy { layerView.findViewById<GSAllMapConstrainLayout>(1091043743) }

    /**
     * Lazy, so the behaviour is taken from bottomContainer on first use, after layerView exists.
     * sheetBehavior and every sheet state read in this class go through this same instance.
     */
    private val bottomSheetBehavior: GSBottomSheetViewPagerBehavior<LinearLayout> by lazy {
        GSBottomSheetViewPagerBehavior.from(bottomContainer)
    }

    protected open val bottomSheetParentHeight: Int by lazy(GSMapLayerCollectionBottomSheetParentHeightClosure2)

    protected open val bottomSheetExpandMarginTop: Int by lazy(GSMapLayerCollectionBottomSheetExpandMarginTopClosure2)

    /**
     * The half-expanded resting position is half the parent height, truncated: a 1600 px parent
     * gives 800.
     */
    protected open val bottomSheetHalfExpandTopY: Int by lazy { (bottomSheetParentHeight * 0.5f).toInt() }

    /**
     * With isEnableHalfExpandedState returning true, as it does here, this is minPeekHeight: the
     * header plus the sub-tab row plus 1 px. A subclass returning false gets the half-expanded top
     * instead.
     */
    protected open val bottomSheetPeekHeight: Int by lazy {
        if (isEnableHalfExpandedState()) minPeekHeight else bottomSheetHalfExpandTopY
    }

    private val tabScrollContainerLayout by lazy { layerView.findViewById<HorizontalScrollView>(1091043748) }

    private val tabCheckBoxGroupView by lazy { layerView.findViewById<GSCheckBoxGroupView>(1091043749) }

    /**
     * The page list view. Its enableDrag follows isPagerEnabled on first access, and
     * resetLayerViews sets it to false after each initialize.
     */
    private val pagerRecyclerView by lazy {
        val pagerView = layerView.findViewById<GSRecyclerPagerView<AllMapPoiDetail>>(1091043751)
        pagerView.enableDrag = isPagerEnabled
        pagerView
    }

    /**
     * District used in trace params. It is taken from the view at construction and again each time
     * the refresh button is pressed, and written into baseRequestModel when the login state
     * changes.
     */
    private var districtId = view.districtId

    /**
     * The live pages, one per top-level tab, in tab order; pagerIndex indexes it.
     * handlePagerAllDataByResponse replaces it and clearAndHideLayer empties it. Marker drawing
     * stores and reads each POI's mapMarker through it.
     */
    private var pagerModelList: MutableList<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> = ArrayList()

    /**
     * Traces map moves. When skipNextCenterChange is set, exactly one center-change callback is
     * swallowed and the flag is cleared. Otherwise a move is traced only while this layer is the
     * layer manager's current layer.
     */
    private val onMapStatusChangeListener = object : OnMapStatusChangeListener {
        override fun onMapCenterChange(center: CtripMapLatLng?) {
            if (skipNextCenterChange) {
                skipNextCenterChange = false
                return
            }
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

    /**
     * Every fixed-point marker this layer has put on the map, so removeFixMarkers can take them
     * all off even when their points are no longer in a page's list. getMapMarkers hands out this
     * same list.
     */
    private val fixMarkers = mutableListOf<CMapMarker>()

    private val collectChangeMap by lazy(GSMapLayerCollectionCollectChangeMapClosure2)

    /**
     * Keeps the latest response, so getTraceParams' travelling flag and the next
     * resetLayerDataViews call (which receives responseModel) both see it.
     */
    protected fun onDestinationLoaded(responseModel: AllMapDestinationResponseModel?) {
        this.responseModel = responseModel
    }

    protected fun currentResponseModel(): AllMapDestinationResponseModel? = responseModel

    /**
     * Stores a deep copy, not the live PagerModel, so a cached sub-tab page is not changed when
     * the visible page is cleared and refilled afterwards.
     */
    private fun putPagerModel(key: String, model: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>?) {
        pagerModels[key] = model?.deepCopy()
    }

    private fun getPagerModel(key: String): GSRecyclerPagerView.PagerModel<AllMapPoiDetail>? = pagerModels[key]

    /**
     * Emptied on a login change, because the cache keys begin with the login state and the cached
     * lists carry that session's collection flags.
     */
    private fun clearPagerModels() {
        pagerModels.clear()
    }

    /**
     * Open switch that picks bottomSheetPeekHeight; this class returns true.
     */
    protected open fun isEnableHalfExpandedState(): Boolean = true

    /** Whether the page's POI list holds the POI with this id; a missing id is never on it. */
    protected fun isPoiInPagerList(pagerIndex: Int, poiId: Long?, poiList: List<AllMapPoiDetail>): Boolean =
        poiId != null && poiList.any { it.poiId == poiId }

    fun currentPagerIndex(): Int = pagerIndex

    /**
     * Sets up the sheet and its touch handling once per layer; loading the data is left to
     * onResume.
     */
    override fun onCreateLayer() {
        setToolBarVisible(false)
        setToolBarShowOnShow(true)
        // The page-browse trace is logged before super.onCreateLayer(), so it is recorded even
        // before the base layer finishes its setup.
        TraceUtil.logTrace("o_gs_map_page_browse", getTraceParams("o_gs_map_page_browse"))
        super.onCreateLayer()
        // Records the login state now, so the first detectLoginStatusChanged call in onResume
        // reports a change only if the user logs in or out in between.
        setMemberLoggedIn(CtripLoginManager.isMemberLogin())

        // canScroll is kept per gesture: it is cleared on every dragging, settling or settled
        // state, so the height switch in onSlide runs at most once between two of those state
        // changes.
        bottomSheetBehavior.setBottomSheetCallback(object : GSBottomSheetBehavior.BottomSheetCallback {
            private var canScroll = false

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Once the sheet is dragged to 62% of its range or more (e.g. offset 0.7), the
                // list gets its expanded-state height early, so the cards fill the sheet while it
                // is still moving. An empty pager keeps its height.
                if (!canScroll && slideOffset.toDouble() >= 0.62 && slideOffset.toDouble() <= 1.0) {
                    if (!isPagerEmpty()) setPagerStateHeight(3)
                    canScroll = true
                }
                // Every slide step turns sheet dragging back on, undoing a disable left by a
                // touch-down on the list.
                bottomSheetBehavior.setDragEnabled(true)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (GSLogUtil.getDebug()) {
                    GSLogUtil.d(tag, "onStateChanged newState=$newState, currentState=${bottomSheetBehavior.state}, STATE_EXPANDED==3, STATE_COLLAPSED = 4")
                }
                when (newState) {
                    1 -> {
                        if (GSLogUtil.getDebug()) {
                            GSLogUtil.d(tag, "STATE_DRAGGING, thread=${Thread.currentThread().name}")
                        }
                        canScroll = false
                    }
                    2 -> {
                        if (GSLogUtil.getDebug()) {
                            GSLogUtil.d(tag, "STATE_SETTLING, thread=${Thread.currentThread().name}")
                        }
                        canScroll = false
                    }
                    // 3, 4 and 6 are the settled states: expanded, collapsed and half-expanded,
                    // the BottomSheetBehavior values the rest of the class compares with. Only
                    // these reach onMapStateChanged, which updates the arrow, the refresh button,
                    // the map zoom and the list height.
                    3, 4, 6 -> {
                        if (GSLogUtil.getDebug()) {
                            GSLogUtil.d(tag, "STATE_COLLAPSED")
                        }
                        canScroll = false
                        onMapStateChanged(newState)
                    }
                    else -> {
                        if (GSLogUtil.getDebug()) {
                            GSLogUtil.d(tag, "STATE_UNKNOWN")
                        }
                    }
                }
            }
        })

        // Binding the pager lets the behaviour work out whether a drag moves the sheet or scrolls
        // the list.
        bottomSheetBehavior.bindViewPager(pagerRecyclerView)
        // Starts with no peek height and half-expanded enabled at bottomSheetHalfExpandTopY.
        // handleLast later raises the peek height to expandedHeight once pages exist.
        bottomSheetBehavior.setPeekHeight(0)
        bottomSheetBehavior.setDragEnabled(true)
        bottomSheetBehavior.setEnableHalfExpandedState(true)
        bottomSheetBehavior.setBottomSheetHalfExpandTop(bottomSheetHalfExpandTopY)
        updateSheetHeight()
        // Sizes the list for the half-expanded state before any data arrives, matching the state
        // resetLayerViews picks on the first build.
        setPagerStateHeight(6)
        // A finger going down on the list stops the sheet from dragging, so the list scrolls
        // instead; lifting or cancelling gives dragging back to the sheet.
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

        setTouchLayoutOnInterceptTouchEventHandler()
        bindClickListeners()
        verticalLayer?.layerType == GSMapLayerType.MULTI_DESTINATION
    }

    /**
     * The same object as initRequestModel, not a copy. detectLoginStatusChanged writes districtId
     * and filterList into it, and buildRequestModel and resetLayerDataViews fall back to it.
     */
    private val baseRequestModel = initRequestModel

    // 上次记录的会员登录状态
    private var memberLogin = false

    private var focusedPoi: AllMapPoiDetail? = null

    // 为 true 时 onResume 会用缓存的响应重新加载图层
    private var needReloadOnResume = false

    private var lastTabIndex: Int? = null

    /**
     * Each resume first removes the markers left from before the pause, then either reloads or
     * redraws the current page. The sheet-dependent buttons, the refresh handler, the back
     * handler, the map click handler and the status listener are set again on every resume.
     */
    override fun onResume() {
        // Captured before closeMap, which sets selectedPoi to null, so the selection can be put
        // back after the markers are redrawn.
        val restoredPoi = selectedPoi
        closeMap()
        // The block runs at once with false when the login state is unchanged. It runs with true
        // only after the reload started by a changed login has succeeded.
        detectLoginStatusChanged {
            if (it) {
                // A changed login has already reloaded everything through
                // detectLoginStatusChanged; only the city and route buttons are left to show.
                setEmptyState(true)
            } else {
                // The first resume loads the layer too (from the response it was opened with, or
                // a request): nothing else starts the first load.
                if (needReloadOnResume || isFirstResume()) {
                    // shouldClearBeforeLoad true clears the old pages and hides the sheet before
                    // the request. When responseModel holds POIs, requestWithData uses it and
                    // skips the network.
                    resetLayerDataViews(
                        shouldClearBeforeLoad = true,
                        responseModel = responseModel,
                        onSuccessCallback = { allMapDestinationResponse ->
                            if (allMapDestinationResponse != null) {
                                onDestinationLoaded(allMapDestinationResponse)
                            }
                            setEmptyState(true)
                        },
                        onFaultCallback = { _, _ ->
                            setEmptyState(true)
                        }
                    )
                } else {

                    setEmptyState(true)
                    // The page's markers are drawn again, then it scrolls back to the remembered
                    // POI before reapplying the selection, so the card and the marker match again.
                    refreshMarkersOnPage(pagerIndex)
                    if (restoredPoi != null) {
                        pagerRecyclerView.scrollToRecyclerViewPosition(pagerIndex, restoredPoi, false, false, false)
                        setSelectedPoi(pagerIndex, restoredPoi)
                    }
                    // 处理点选状态
                    val model = selectedModel
                    // A selection made elsewhere can point at a POI this page does not list; its
                    // marker is then shown unselected rather than left highlighted.
                    if (model != null) {
                        val poiList = getPagerPoiList(pagerIndex)
                        if (!poiList.isNullOrEmpty()) {
                            if (!isPoiInPagerList(pagerIndex, model.poiId, poiList)) {
                                val marker = model.marker
                                marker?.updateSelectedStatus(false)
                            }
                        }
                    }
                }
            }

        }
        super.onResume()
        // While the sheet is expanded (state 3), the search button is disabled and the loading
        // state is set with false; any other state passes true to both.
        this.view.setSearchButtonEnabled(sheetBehavior.state != 3)
        this.view.setLoadingState(sheetBehavior.state != 3) {
            TraceUtil.logTrace("c_map_refresh", getTraceParams("c_map_refresh"))
            setLoading(false)
            // The refresh re-reads the district from the view and rebuilds from the
            // KEY_RECOVER_REFRESH snapshot, so the pages return to the state first built from a
            // response rather than the last one viewed. Without a snapshot, the cached response or
            // a request is used.
            districtId = view.districtId
            resetLayerDataViews(
                shouldClearBeforeLoad = false,
                recoverModel = recoverModels[KEY_RECOVER_REFRESH],
                responseModel = responseModel,
                onSuccessCallback = { allMapDestinationResponse ->
                    allMapDestinationResponse?.let { onDestinationLoaded(it) }
                }
            )
        }
        collapsePanel()
        view.setOnBackListener {
            TraceUtil.logTrace("c_gs_map_back", getTraceParams("c_gs_map_back"))
        }
        // Taps on the map go to onMapCenterChanged, which does nothing in this class.
        view.mapView.setOnMapClickListener(object : OnMapTouchListener {
            override fun onMapTouch(lng: CtripMapLatLng) {
                onMapCenterChanged(lng)
            }
        })
        // Refits the map to the current page's POIs. When the page has none, the fit falls back to
        // fixed points.
        autoZoomToFitMapMarkersForCurrentPage(pagerIndex)
        view.addMapStatusListener(onMapStatusChangeListener)
    }

    /**
     * The search button is left enabled when this layer pauses, since onResume may have disabled
     * it.
     */
    override fun onPause() {
        view.setSearchButtonEnabled(true)
    }

    /**
     * Clears the selection before the parent is synced, so the selected marker gets its normal
     * look back. The status listener is removed before the base class tears down.
     */
    override fun onDestroy() {
        resetSelectedPoi()
        syncParentLayerMarkers()
        view.removeMapStatusListener(onMapStatusChangeListener)
        super.onDestroy()
    }

    /**
     * Runs when the layer is destroyed over a multi-destination parent. If selectionCache holds a
     * non-empty entry for any page, the parent redraws its markers from its own selection;
     * otherwise the parent is detached.
     */
    private fun syncParentLayerMarkers() {
        val layer = getParentLayer()
        if (layer != null && layer.getLayerType() == GSMapLayerType.MULTI_DESTINATION
            && layer is GSMapLayerMultiDestination
        ) {
            var isHasSelectedPoi = false
            selectionCache.forEach { entry ->
                if (entry.value.isNotEmpty()) {
                    isHasSelectedPoi = true
                }
            }
            if (isHasSelectedPoi) {
                layer.addMarkersSync(layer.selectedPoiList, layer.selectedPoiIndex)
            } else {
                // 没有选中的 POI, 直接 detach 上层图层
                layer.onDetach()
            }
        }
    }

    /**
     * Login state as last recorded by this layer. detectLoginStatusChanged compares it with the
     * login manager and updates it only after a successful reload, so a failed reload is detected
     * again on the next check.
     */
    protected open fun isMemberLoggedIn(): Boolean {
        return memberLogin
    }

    protected open fun setMemberLoggedIn(value: Boolean) {
        memberLogin = value
    }

    /**
     * On a login flip, everything derived from the old session is dropped: the cached sub-tab
     * pages, the refresh snapshot and the stored response. The reload uses baseRequestModel
     * filtered by the current tab alone, so a chosen sub tab is not kept. onResult(true) fires
     * only after that reload succeeds; an unchanged state answers false at once.
     */
    protected open fun detectLoginStatusChanged(onResult: ((Boolean) -> Unit)? = null) {
        if (CtripLoginManager.isMemberLogin() != isMemberLoggedIn()) {
            clearPagerModels()
            recoverModels.remove(KEY_RECOVER_REFRESH)
            val dest = getTabInfoAt(pagerIndex)
            // baseRequestModel is changed in place, so every later fallback to it
            // (buildRequestModel, the resetLayerDataViews default) uses this district and filter
            // too. Without tab info, the previous filters stay.
            baseRequestModel.districtId = districtId
            if (dest != null) {
                baseRequestModel.filterList = mutableListOf()
                baseRequestModel.filterList.add(AllMapFilter(dest.filterName, dest.filterType))
            }
            resetLayerDataViews(
                shouldClearBeforeLoad = false,
                destinationRequestModel = baseRequestModel,
                recoverModel = null,
                responseModel = null,
                onSuccessCallback = { allMapResponseModel ->
                    allMapResponseModel?.let { onDestinationLoaded(it) }
                    setMemberLoggedIn(CtripLoginManager.isMemberLogin())
                    onResult?.invoke(true)
                }
            )

        } else {
            onResult?.invoke(false)
        }
    }

    /**
     * 过滤掉经纬度不合法的 POI
     */
    protected open fun getValidPoiInfoList(
        allMapResponseModel: AllMapDestinationResponseModel?,
        traceId: String? = "",
        logId: String? = ""
    ): MutableList<AllMapPoiDetail> {
        // traceId and logId only appear in this log line; they do not change the filtering.
        GSLogUtil.e(
            tag,
            "getValidPoiInfoList poiListNum : ${allMapResponseModel?.mapData?.poiInfoList?.size}} $traceId $logId"
        )
        // Null entries are dropped, then every POI whose coordinate is missing or fails isValid;
        // e.g. 5 entries with one null and one lacking a coordinate give 3. A missing response,
        // map data or list gives an empty mutable list, never null.
        return allMapResponseModel?.mapData?.poiInfoList?.filterNotNull()?.filter {
            val coordinate = it.coordinate?.toCtripMapLatLng()
            coordinate != null && coordinate.isValid()
        }?.toMutableList() ?: mutableListOf()

    }

    /**
     * Guards callbacks that can arrive for a page the user has since left, such as load-more
     * replies and snaps.
     */
    protected open fun isCurrentPage(position: Int): Boolean {
        return position == pagerIndex
    }

    /**
     * 移除地图上的标记点并清空选中状态
     */
    protected open fun closeMap() {
        val startTime = System.currentTimeMillis()
        if (GSLogUtil.getDebug()) {
            GSLogUtil.w(tag, "---- before removeFromMap:${startTime} ms currentSnappedPoi=$selectedPoi, lastSelectedModel=$selectedModel")
        }

        // The selection pointers are cleared first, so no later step treats a removed marker as
        // current.
        selectedPoi = null
        lastSnappedPoi = null

        // Markers of every page are removed, not only the current one's. Each POI's mapMarker is
        // set to null, so addMarkersToMap creates a new one later. Fixed-point markers in
        // fixMarkers are left for removeFixMarkers.
        pagerModelList.forEach {
            it.dataList.forEach {
                it.mapMarker?.run {
                    hideBubbleV2()
                    remove()
                    it.mapMarker = null
                }
            }
        }

        setSelectedPoi(pagerIndex, null)

        // The selected marker may be a fixed-point marker or one not attached to any listed POI,
        // so it is removed separately before selectedModel is dropped.
        selectedModel?.marker?.let {
            it.hideBubbleV2()
            it.remove()
        }
        selectedModel = null

        if (GSLogUtil.getDebug()) {
            GSLogUtil.w(tag, "---- after removeFromMap:${System.currentTimeMillis() - startTime} ms currentSnappedPoi=$selectedPoi, lastSelectedModel=$selectedModel")
        }
    }

    /**
     * Cards snap to the start, the same gravity resetLayerViews passes to initialize.
     */
    protected fun snapMode(): GSSnapHelper.Snap {
        return GSSnapHelper.Snap.START
    }

    /**
     * Returns, as the item type, the list height that getCollapsedHeight computes for the current
     * sheet state; only the state affects that result.
     */
    protected fun getPageItemType(position: Int): Int {
        return getCollapsedHeight(position, sheetBehavior.state)
    }

    /**
     * Each card is a GSMapDestCollectionViewHolder over the inflated item layout;
     * bindPagerViewHolder casts holders back to that type.
     */
    protected fun onCreateViewHolder(position: Int, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(1090715714, parent, false)
        return GSMapDestCollectionViewHolder(this.view, itemView)
    }

    protected fun getSheetState(): Int {
        return sheetBehavior.state
    }

    /**
     * The layer height reported to the base class is the sheet offset for the current state; see
     * getStateOffset.
     */
    protected override fun getLayerHeight(): Float {
        return getStateOffset(getSheetState()).toFloat()
    }

    override fun getLayerType(): GSMapLayerType {
        return GSMapLayerType.COLLECTION
    }

    protected fun isLayerActive(): Boolean {
        return isDragEnabled
    }

    /**
     * Sets the flag that isLayerActive reports; refreshLayerState then removes this layer's POI
     * and fixed-point markers.
     */
    override fun onAttach() {
        isDragEnabled = true
        refreshLayerState()
    }

    /**
     * Clears the flag. Unless a selected marker is still on the map, it then lifts the control
     * bar, pulls collection changes from the nearby layer's cache and redraws the current page's
     * markers.
     */
    override fun onDetach() {
        isDragEnabled = false
        // A selected marker still on the map means the map still shows a selection; the method
        // returns before anything is redrawn.
        if (selectedPoi?.mapMarker != null || selectedModel?.marker != null) {
            return
        }
        refreshLayerState()
        syncCollectionStatus()
        if (pagerModelList.isNotEmpty()) {
            if ((pagerRecyclerView.adapter?.count ?: 0) > 0) {
                val pageIndex = pagerIndex
                if (pageIndex >= 0) {
                    refreshMarkersOnPage(pageIndex)
                }
            }
        }
    }

    /**
     * Follows the same path as onDetach, but redraws the current page through addMarkersToMap with
     * remove, scroll and zoom, so the map is refitted with the new padding.
     */
    override fun onPaddingMapChanged(paddingMap: Map<String, Int>) {
        isDragEnabled = false
        if (selectedPoi?.mapMarker != null || selectedModel?.marker != null) {
            return
        }
        refreshLayerState()
        syncCollectionStatus()
        if (pagerModelList.isNotEmpty()) {
            if ((pagerRecyclerView.adapter?.count ?: 0) > 0) {
                val pageIndex = pagerIndex
                if (pageIndex >= 0) {
                    val dataList = pagerModelList.getOrNull(pageIndex)?.dataList ?: mutableListOf()
                    addMarkersToMap(
                        pageIndex, dataList,
                        scrollToLastPosition = true, shouldZoom = true, shouldRemove = true
                    )
                }
            }
        }
    }

    private var currentIndexFlag = false

    // 将附近图层缓存的收藏状态同步到当前页卡片
    private fun syncCollectionStatus() {
        // Nothing to do when the nearby layer has recorded no collection changes.
        if (GSMapLayerNearBy.collectionInfoCache.size() == 0) {
            return
        }
        val poiList = pagerModelList.getOrNull(pagerIndex)?.dataList ?: mutableListOf()
        var isChanged = false
        poiList.forEach {
            // A POI without an id is looked up under 0.
            val poiId = it.poiId ?: 0L
            val collectionInfo = GSMapLayerNearBy.collectionInfoCache[poiId]
            // A card is updated only when a cached entry exists and its collected flag differs,
            // e.g. a cached true over a card showing false; equal flags leave the card alone.
            if (collectionInfo?.hasCollected != it.collectionInfo?.hasCollected && collectionInfo != null) {
                it.collectionInfo = collectionInfo
                isChanged = true
            }
        }
        if (isChanged) {
            // One full rebind of the current page when any card changed.
            pagerRecyclerView.getPagerView(pagerIndex)?.recyclerView?.adapter?.notifyDataSetChanged()
        }
        // The cache is emptied only when this layer type is on top; otherwise the entries are
        // kept.
        if (view.layerManager.topLayerType == getLayerType()) {
            GSMapLayerNearBy.collectionInfoCache.clear()
        }
    }

    /**
     * Writes currentIndexFlag; the refresh handler in onResume calls it with false.
     */
    protected fun setLoading(loading: Boolean) {
        currentIndexFlag = loading
    }

    /** The fixed 227dp header height, converted to pixels once. */
    private val headerHeight by lazy { 227.toPxFromDp() }

    private var hasShownLayer = false

    private var isStateInitialized = false

    private var isObtained = false

    private var hasDrawnMarkers = false

    private val markerList: MutableList<CMapMarker> = ArrayList()

    /**
     * Rebuilds the pager, the tabs and the sheet state from a response or a recover snapshot.
     * firstFlag (resetLayerDataViews passes shouldReplaceRequestModel) forces the half-expanded
     * state. shouldExpanded runs the show animation before the sheet state is applied, and
     * occupiedMarker is called after the map refresh.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected open fun resetLayerViews(
        firstFlag: Boolean,
        shouldExpanded: Boolean,
        request: AllMapDestinationRequestModel?,
        response: GSAllMapRecoverModel?,
        recoveryModel: AllMapDestinationResponseModel?,
        occupiedMarker: (() -> Unit)?
    ) {
        // Builds pagerModelList and pagerIndex before anything reads them; the tab row, the list
        // height and the default tab check below all depend on the new pagerIndex.
        val pagerDataList = handlePagerAllDataByResponse(
            request,
            response,
            recoveryModel
        )

        GSLogUtil.w(
            this.tag,
            "resetLayerViews pagerRecyclerView initialize start, pagerDataList=$pagerDataList"
        )
        // The lambdas below adapt this layer's methods to the callback signatures that initialize
        // expects.
        val pagerRecyclerView: GSRecyclerPagerView<AllMapPoiDetail> = this.pagerRecyclerView
        val intervalXDecoration: ((Int, Int, Int, Int) -> RecyclerView.ItemDecoration?) =
            { itemCount: Int, width: Int, itemViewWidth: Int, padding: Int ->
                this.createItemDecoration(
                    itemCount,
                    width,
                    itemViewWidth,
                    padding
                )
            }
        val onSnap: ((Int, Int, AllMapPoiDetail) -> Unit) =
            { pagerType: Int, position: Int, detail: AllMapPoiDetail ->
                this.onSnap(
                    pagerType,
                    position,
                    detail
                )
            }
        // request and response arrive untyped; anything of another type is passed on as null
        val handleBoolean: ((Boolean, Int, Int, Int, Any?, Any?, (Any?, Any?, List<AllMapPoiDetail>?) -> Unit) -> Unit) =
            { isRefresh: Boolean, pagerType: Int, pageIndex: Int, pageSize: Int, requestInfo: Any?, responseModel: Any?, callback ->
                this.requestLoadMore(
                    isRefresh,
                    pagerType,
                    pageIndex,
                    pageSize,
                    requestInfo as? AllMapDestinationRequestModel,
                    responseModel as? AllMapDestinationResponseModel,
                    callback
                )
            }
        val onCreateViewHolder: (pagerType: Int, parent: ViewGroup, viewType: Int) -> RecyclerView.ViewHolder =
            { pagerType: Int, parent: ViewGroup, viewType: Int ->
                this.onCreateViewHolder(pagerType, parent, viewType)
            }
        val bindPagerViewHolder: (Int, GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, RecyclerView.ViewHolder, Int) -> Unit =
            { pagerType: Int, pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, holder: RecyclerView.ViewHolder, position: Int ->
                this.bindPagerViewHolder(
                    pagerType,
                    pagerModel,
                    holder,
                    position
                )
            }

        // The collection list runs top to bottom in the sheet and snaps each card to the top.
        pagerRecyclerView.initialize(
            pagerDataList,
            handleBoolean,
            onCreateViewHolder,
            bindPagerViewHolder,
            snapGravity = GSSnapHelper.Snap.START,
            itemDecoration = intervalXDecoration,
            onSnapCallback = onSnap,
            enableEmptyState = true,
            orientation = RecyclerView.VERTICAL,
            footerFailureViewCallback = { _, _, orientation ->
                GSEmptyLoadingWrapper.createDefaultFooterView(this.view.context(), "加载出错了", orientation = orientation, width = -1)
            },
            footerLoadingViewCallback = { _, _, orientation ->
                GSEmptyLoadingWrapper.createDefaultFooterLoadingView(this.view.context(), "加载中...", orientation = orientation, width = -1)
            },
            footerNoMoreViewCallback = { _, _, orientation, _ ->
                GSEmptyLoadingWrapper.createDefaultFooterView(this.view.context(), "没有更多了", orientation = orientation, width = -1)
            },
            emptyViewCallback = { _, _, _, orientation ->
                GSEmptyLoadingWrapper.createDefaultEmptyView(this.view.context(), orientation = orientation, text = "暂无收藏")
            },
            initialViewCallback = { _, _, _, orientation ->
                GSEmptyLoadingWrapper.createDefaultEmptyLoadingView(this.view.context(), orientation = orientation)
            },
            loadingViewCallback = { _, _, _, orientation ->
                GSEmptyLoadingWrapper.createDefaultEmptyLoadingView(this.view.context(), orientation = orientation)
            },
            loadingFailureViewCallback = { _, _, _, orientation ->
                GSEmptyLoadingWrapper.createDefaultEmptyLoadingFailure(this.view.context(), orientation = orientation)
            }
        )
        // After initialize, dragging between pages is turned off, and page-selected callbacks no
        // longer wait for the animation to end.
        this.pagerRecyclerView.enableDrag = false
        this.pagerRecyclerView.enableOnPageSelectedAfterAnimationEnd = false
        // 执行该方法更新Tab可见性, 请勿删除.
        this.updateTabLayoutVisibility()
        // 翻页控件初始化结束
        // Tab控件初始化开始
        this.tabCheckBoxGroupView.initialize(
            true,
            true,
            false,
            false,
            maxWidth = GSSystemUtil.getScreenWidth(),
            tabInfoList = this.createTabInfos(pagerDataList),
            tabViewCallback = { index, tabInfo ->
                this.createTabView(index, tabInfo)
            },
            onCheckedChangedCallback = { pagerIndexItemList, linearLayoutList: List<View>, currentSelectedPositions: List<Int>, lastSelectedPositions: List<Int> ->
                this.onSubTabSelectChange(
                    pagerIndexItemList,
                    linearLayoutList,
                    currentSelectedPositions,
                    lastSelectedPositions,
                    this.currentPagerIndex()
                )
            })

        val pos = this.tabCheckBoxGroupView
        // Links the pager to the tab row, so checking a tab and changing the page follow each
        // other.
        this.pagerRecyclerView.connectToCheckBoxGroupView(pos)

        // Picks the sheet state to restore. The layer's first build, and any build with firstFlag
        // set, use 6 (half-expanded). Otherwise the current state is kept if it is 3, 4 or 6, so a
        // refresh leaves an expanded sheet expanded. A dragging or settling state, e.g. 2, falls
        // back to 6.
        var needState = this.bottomSheetBehavior.state
        if (!isStateInitialized) {
            needState = 6
            isStateInitialized = true
        } else if (firstFlag) {
            needState = 6
        }
        // only the states 3, 6 and 4 are kept, any other state falls back to 6
        val bottomSheetState =
            needState.takeIf {
                        value ->
                    value == 3 || value == 6 || value == 4
                }
                ?: 6

        // The list height is set for the chosen state before the sheet moves, so the cards do not
        // change size after it settles.
        this.setViewPagerHeight(this.getPagerHeight(bottomSheetState))


        // Applies the peek height and the state. On the next frame it checks the current tab after
        // 200 ms and runs onDefaultTabChecked 120 ms after that, giving the pager time to lay out
        // its pages before markers are drawn.
        fun handleLast() {
            GSLogUtil.sync {
                GSLogUtil.w(
                    this.tag,
                    "handleLast start, thread=${Thread.currentThread().name}"
                )
            }
            // The peek height goes from the initial 0 to expandedHeight once pages exist.
            bottomSheetBehavior.setPeekHeight(expandedHeight)


            bottomSheetBehavior.setState(bottomSheetState)
            bottomContainer.post {
                bottomContainer.postDelayed({
                    val checkBoxGroup = tabCheckBoxGroupView
                    checkBoxGroup.setCheckedWithUpdateViewStatus(currentPagerIndex(), true)
                    bottomContainer.postDelayed({
                        onDefaultTabChecked()
                    }, 120)
                }, 200)
                // The map refresh and occupiedMarker run inside the same post as the delayed
                // calls, so they come before the delayed tab check.
                view.refreshMap()
                occupiedMarker?.invoke()
                GSLogUtil.sync {
                    GSLogUtil.w(this.tag, "handleLast end, thread=${Thread.currentThread().name}")
                }
            }
            GSLogUtil.sync {
                GSLogUtil.w(this.tag, "handleLast middle, thread=${Thread.currentThread().name}")
            }
        }

        // With shouldExpanded, the state is applied only when the show animation reports success.
        if (shouldExpanded) {
            animateToShow(true) {
                GSLogUtil.sync {
                    GSLogUtil.w(
                        this.tag,
                        "animateToShow success start, thread=${Thread.currentThread().name}"
                    )
                }
                handleLast()
                GSLogUtil.sync {
                    GSLogUtil.w(
                        this.tag,
                        "animateToShow success end, thread=${Thread.currentThread().name}"
                    )
                }
            }
        } else {
            handleLast()
            occupiedMarker?.invoke()
        }

        GSLogUtil.sync {
            GSLogUtil.w(
                this.tag,
                "resetLayerViews pagerRecyclerView initialize end, thread=${Thread.currentThread().name}"
            )
        }
    }

    private var enabledFlag = false

    private var destroyed2 = false


    /**
     * Reacts to a settled state. Expanded hides the refresh control; half-expanded and collapsed
     * show it. The layer views, then (after layout) the zoom and the list height, follow.
     */
    private fun onMapStateChanged(mapState: Int) {
        updateArrowIcon(mapState)
        // 3 = STATE_EXPANDED, 4 = STATE_COLLAPSED
        if (mapState == 3) {
            view.controlView.setRefreshVisibility(false)
            view.setRefreshButtonEnabled(false)
        } else if (mapState == 6 || mapState == 4) {
            view.controlView.setRefreshVisibility(true)
            view.setRefreshButtonEnabled(true)
        }
        updateLayerViews()
        // Posted so the zoom uses the padding of the state that has just settled, and the list
        // height changes outside the state callback.
        layerView.post {
            //更新ZoomLevel
            val currentRecyclerIndex = pagerIndex

            val currentPagerInfoList = getPagerPoiList(currentRecyclerIndex) ?: mutableListOf()
            if (currentPagerInfoList.isNotEmpty()) {
                autoZoomToFitMapMarkersForCurrentPage(currentRecyclerIndex, currentPagerInfoList)
            }
            setPagerStateHeight(mapState)
        }
    }

    /**
     * Padding in dp around the markers when fitting the map: 70 on the left, top and right, and on
     * the bottom 70 plus the sheet height, so markers stay above the sheet.
     */
    protected open fun getMarkerPadding(): Map<String, Int> {
        val currentState = bottomSheetBehavior.state
        GSLogUtil.w(tag, "paddingMapForMarkers currentState=$currentState STATE_EXPANDED==3, STATE_COLLAPSED = 4")
        val top = 70
        val left = 70
        val right = 70
        val screenHeight = this.screenHeight
        val bottomInset = bottomInset
        // Assuming a 2400 px screen and 3 px per dp, screenHeight is 1600 px. Collapsed (4) then
        // gives 70 + 533 = 603, and expanded (3) gives the same with bottomInset 0. Half-expanded
        // and all other states subtract leftInset, also 0 here.
        val bottom: Int =
            when (currentState) {
                3 -> top + (screenHeight - bottomInset).toDpFromPx().toInt()

                4 -> top + expandedHeight.toDpFromPx().toInt()

                else -> top + (screenHeight - leftInset).toDpFromPx().toInt()
            }

        return hashMapOf(
            "left" to left,
            "top" to top,
            "right" to right,
            "bottom" to bottom
        )
    }

    /**
     * Only a true argument does anything: the city and route buttons are shown. False leaves them
     * as they are.
     */
    protected open fun setEmptyState(isShow: Boolean) {
        if (isShow) {
            setCityAndRouteButtonVisible(true)
        }
    }

    /**
     * visible is only logged here.
     */
    protected open fun setCityAndRouteButtonVisible(visible: Boolean) {
        GSLogUtil.w(tag, "setCityAndRouteButtonVisible visible=$visible")
        view.createTextView(false, GSMapLayerCollectionSetCityAndRouteButtonVisibleClosure)
    }

    protected fun getSelectedPoiDetail(): AllMapPoiDetail? {
        return lastSnappedPoi
    }

    protected fun setSelectedPoiDetail(value: AllMapPoiDetail?) {
        lastSnappedPoi = value
    }

    /**
     * Debug-only dump of every page and of the KEY_RECOVER_REFRESH snapshot.
     */
    protected open fun logMapData(message: String) {
        if (GSLogUtil.debug) {
            GSLogUtil.e(tag, "[show map data]: $message")
            GSLogUtil.w(tag, "[show map data]: pagerAllData=" + pagerModelList.joinToString(separator = ", ", transform = GSMapLayerCollectionLogMapDataClosure))
            GSLogUtil.w(tag, "[show map data]: recoverMap[KEY_RECOVER_REFRESH]=" + recoverModels["KEY_RECOVER_REFRESH"]?.allData?.joinToString(separator = ", ", transform = GSMapLayerCollectionLogMapDataClosure2))
        }
    }

    /**
     * Top-level tab stored in a page's extras under "tabInfo"; null for an index outside
     * pagerModelList or a page without that entry.
     */
    private fun getTabInfoAt(index: Int): AllMapDestinationTabInfo? {
        val pagerModel = pagerModelList.getOrNull(index)
        return pagerModel.extractTabInfo()
    }

    /**
     * Extras are untyped, so a value of another type reads as null.
     */
    private fun GSRecyclerPagerView.PagerModel<AllMapPoiDetail>?.extractTabInfo(): AllMapDestinationTabInfo? {
        return this?.extrasData?.get("tabInfo") as? AllMapDestinationTabInfo
    }

    protected open fun requestLoadMore(
        refresh: Boolean,
        districtIndex: Int,
        start: Int,
        count: Int,
        request: AllMapDestinationRequestModel?,
        response: AllMapDestinationResponseModel?,
        callback: (request: AllMapDestinationRequestModel?, response: AllMapDestinationResponseModel?, pagerInfoList: MutableList<AllMapPoiDetail>?) -> Unit
    ) {
        // Loads a page's next slice, or its first one when refresh is true, for the tab and sub
        // tab stored in that page's extras. The callback is called once per reply, unless the
        // layer is destroyed by then, so the pager can update its list. Markers are added only
        // when isLayerActive is false, the layer is not paused and the page is current.
        if (isPoiLayerEnabled()) {
            if (refresh) {
                GSLogUtil.w(tag, "requestLoadMore refresh=$refresh start")
            }
            //从district或subTab列表获取到当前的district
            val innerDistrictInfo: AllMapDestinationTabInfo?
            val subTabInfo: AllMapDestinationTabInfo?

            pagerModelList.getOrNull(districtIndex).apply {
                // The tab and sub tab are both read from the page's extras. A page index outside
                // the list gives nulls, and buildRequestModel then builds a filter with null
                // fields.
                innerDistrictInfo = extractTabInfo()
                subTabInfo = this?.extrasData?.get("subTabInfo") as? AllMapDestinationTabInfo
            }
            GSLogUtil.e("requestLoadMore", "tabName=${innerDistrictInfo?.name} ")

            // refresh goes to buildRequestModel as isCreate, so a refresh sends an empty token and
            // a load-more sends the previous response's token.
            view.repository.requestDestinations(buildRequestModel(innerDistrictInfo, subTabInfo, refresh, request, response),
                success@{ reply ->
                    if (isDestroyed2()) {
                        GSLogUtil.e(tag, "isDestroyed2() return")
                        return@success
                    }
                    // A missing reply ends the load like a failed one: the caller gets nulls.
                    val modelResponse = reply ?: return@success callback(null, null, null)
                    logMapData("on loadMore start")
                    //地图数据
                    val validPoiInfoList = getValidPoiInfoList(modelResponse, innerDistrictInfo?.filterType)

                    //保存一个副本
                    val oldDataList = pagerRecyclerView.getRecyclerViewInnerDataList(districtIndex).toMutableList()

                    // 在请求成功后设置一下，区县边框的数据
                    if (modelResponse.mapData?.zoneList == null) {
                        // A reply without zone data borrows the zone list of the page's last
                        // response. getPagerModel with an Int is the overload that reads
                        // pagerModelList.
                        val lastResponse = getPagerModel(districtIndex)?.lastResponse
                        if (lastResponse is AllMapDestinationResponseModel) {
                            lastResponse.mapData?.zoneList?.apply {
                                modelResponse.mapData?.zoneList = this
                            }
                        }
                    }

                    //修改InnerDataList
                    callback.invoke(request, modelResponse, validPoiInfoList)

                    // Read after the callback, so the log shows the list the pager now holds next
                    // to the copy taken before.
                    val newCurrentPagerInfoList = pagerRecyclerView.getRecyclerViewInnerDataList(districtIndex)
                    GSLogUtil.d(tag, "mapLoadMoreDataCheck requestLoadMore success, thread=${Thread.currentThread().name}, districtIndex=$districtIndex, oldDataListSize=${oldDataList.size}, newCurrentPagerInfoList=${newCurrentPagerInfoList.size}, validPoiInfoList=${validPoiInfoList.size}")
                    //修改UI
                    if (!isLayerActive() && !isPaused() && isCurrentPage(districtIndex)) {
                        // With refresh and an empty old list, the page's markers are rebuilt from
                        // scratch; otherwise only the new POIs are added (see
                        // addMarkersToMapOnLoadMore).
                        addMarkersToMapOnLoadMore(districtIndex, refresh, oldDataList, validPoiInfoList)
                    }

                    if (refresh) {
                        GSLogUtil.w(tag, "requestLoadMore refresh=$refresh end")
                    }
                    logMapData("on loadMore end")
                },
                failure@{ errorCode, errorMessage ->
                    if (isDestroyed2()) {
                        GSLogUtil.e(tag, "isDestroyed2() return")
                        return@failure
                    }

                    // A paused layer still answers the pager with nulls, so its load ends, but
                    // nothing else happens.
                    if (isPaused()) {
                        GSLogUtil.e(tag, "isPaused() return")
                        callback(null, null, null)
                        return@failure
                    }
                    GSLogUtil.d(tag, "mapLoadMoreDataCheck requestLoadMore failure, errorCode=$errorCode, errorMessage=$errorMessage, thread=${Thread.currentThread().name}")
                    // The pager gets nulls for a failed load, as for a missing reply.
                    callback(null, null, null)

                    //修改UI
                    if (!isLayerActive() && !isPaused() && isCurrentPage(districtIndex)) {
                        // An empty new list is passed. On a first load, the page's POI markers are
                        // cleared and none are redrawn; on a later load, no POI markers are added.
                        val oldDataList = pagerRecyclerView.getRecyclerViewInnerDataList(districtIndex).toMutableList()
                        addMarkersToMapOnLoadMore(districtIndex, refresh, oldDataList, ArrayList())
                    }

                    if (refresh) {
                        // Only a failed refresh offers a retry. The retry hides the failure view
                        // and calls this method again with the same arguments and callback.
                        view.showLoadFailure(true) {
                            view.showLoadFailure(false) {}
                            requestLoadMore(refresh, districtIndex, start, count, request, response, callback)
                        }
                        GSLogUtil.w(tag, "requestLoadMore failure refresh=$refresh end errorCode=$errorCode, errorMessage=$errorMessage")
                    }
                })
        } else {
            GSLogUtil.w(tag, "no need load more")
        }
    }

    /**
     * Index of the first tab with isActive true, else 0; e.g. [false, true, true] gives 1, and an
     * empty list gives 0.
     */
    private fun findActiveTabIndex(tabList: List<AllMapDestinationTabInfo>): Int {
        return tabList.indexOfFirst { it.isActive == true }.takeIf { it != -1 } ?: 0
    }

    /**
     * The synthetic sub tab used when a top-level tab arrives without sub tabs: filterName
     * "subTabType" with type POI_TYPE_ALL.
     */
    private fun createAllTabInfo(isActive: Boolean): AllMapDestinationTabInfo {
        return AllMapDestinationTabInfo(
            filterName = "subTabType",
            type = "POI_TYPE_ALL",
            name = "全部",
            isActive = isActive,
        )
    }

    /**
     * 处理真实数据的分页数据
     * @param lastRequest 上次请求数据模型
     * @param recoverHasData 恢复数据
     * @param responseModel 响应数据模型
     * @return 分页数据
     */
    protected open fun handlePagerAllDataByResponse(
        lastRequest: AllMapDestinationRequestModel?,
        recoverHasData: GSAllMapRecoverModel?,
        responseModel: AllMapDestinationResponseModel?
    ): MutableList<PagerModel<AllMapPoiDetail>> {
        if (GSLogUtil.getDebug()) {
            GSLogUtil.e(
                tag,
                "handlePagerAllDataByResponse start pagerAllData=${pagerModelList}, recoverMap[KEY_RECOVER_REFRESH]=${recoverModels["KEY_RECOVER_REFRESH"]?.allData?.size}"
            )
        }

        // A snapshot with pages wins over the response. The pages and the saved page index are
        // deep-copied from it, so later edits to the live pages do not change the snapshot and a
        // refresh can reuse it.
        if (null != recoverHasData && recoverHasData.allData.isNotEmpty()) {
            pagerIndex = recoverHasData.pageIndex
            pagerModelList = recoverHasData.allData.map {
                it.deepCopy()
            }.toMutableList()

            logMapData("handlePagerAllDataByResponse end recoverModel-> checkedTabIndex=$pagerIndex")
        } else {
            // Otherwise the pages are built from the response, starting from page 0 until the
            // active tab is known.
            pagerIndex = 0

            // The first filter's value only goes into getValidPoiInfoList's log line.
            var filterRegionId: String? = null
            //取第一个筛选条件的值
            lastRequest?.filterList?.forEachIndexed { index, filter ->
                if (index == 0) {
                    filterRegionId = filter.value
                }
            }

            val pagerPoiInfo = responseModel?.mapData?.poiInfoList

            //真实数据列表为null
            if (pagerPoiInfo == null && null != responseModel) {
                // A response without a POI list gets an empty one, so the response stored as the
                // active page's first and last response holds a list rather than null.
                responseModel.mapData?.poiInfoList = mutableListOf()
            }

            // These valid POIs go to the active page only; the other pages start empty.
            val pagerPoiInfoList: MutableList<AllMapPoiDetail> =
                getValidPoiInfoList(responseModel, filterRegionId)

            //处理一级菜单
            //服务器返回的一级菜单是否为空
            if (null == responseModel?.tabList || responseModel.tabList.orEmpty().isEmpty()) {
                // A response with no tabs gets one synthetic active tab, built from "tabType" and
                // the district id and named after the district. The id is the response's district
                // id or, failing that, baseRequestModel's. With no response, there is no list to
                // add to.
                if (null != responseModel) {
                    responseModel.tabList = mutableListOf()
                }

                responseModel?.tabList?.apply {
                    val districtName = responseModel?.districtInfo?.districtName
                        ?: ""
                    val districtId = responseModel?.districtInfo?.districtId?.toString()
                        ?: baseRequestModel.districtId.toString()
                    add(
                        AllMapDestinationTabInfo(
                            "tabType",
                            districtId,
                            name = districtName,
                            isActive = true
                        )
                    )
                }

                GSLogUtil.w(
                    tag,
                    "handlePagerAllDataByResponse 伪造一级菜单"
                )
            }

            //一级菜单
            val responseTabList: MutableList<AllMapDestinationTabInfo> =
                responseModel?.tabList.orEmpty().filterNotNull().toMutableList()

            GSLogUtil.w(tag, "handlePagerAllDataByResponse tabList->$responseTabList")

            // Each tab without sub tabs gets the synthetic active "全部" entry, so every page has a
            // sub tab for its extras and for the tab row.
            responseTabList.forEach {
                //伪造二级菜单
                //服务器返回的二级菜单是否为空
                if (it.subTabList.orEmpty().isEmpty()) {
                    it.subTabList = mutableListOf()
                    GSLogUtil.w(
                        tag,
                        "handlePagerAllDataByResponse 伪造${it.name}下一个二级级菜单"
                    )
                    //创建子级菜单
                    it.subTabList?.add(createAllTabInfo(true))
                }
            }

            if (GSLogUtil.getDebug()) {
                GSLogUtil.w(
                    tag, "handlePagerAllDataByResponse tabList.size=${responseTabList.size}"
                )
            }

            //获取当前显示的选中的tab索引
            pagerIndex = findActiveTabIndex(responseTabList)

            // Whenever a response exists, the synthetic tab added above guarantees at least one
            // entry; with no response there is no tab, and no pages are built.
            val checkedTab: AllMapDestinationTabInfo = responseTabList.getOrNull(pagerIndex) ?: run {
                // No tabs means there was no response: the pages are emptied and returned before
                // the title or the snapshot are touched.
                pagerModelList = mutableListOf()
                return pagerModelList
            }
            //获取二级菜单
            val checkedSubTab: AllMapDestinationTabInfo? = checkedTab.getActiveOrFirstSubTabInfo()
            // The chosen tab is marked active; this also covers the fallback to index 0 when no
            // tab was active.
            checkedTab.isActive = true

            // The title joins a fixed prefix with the chosen tab's name.
            titleView.text = "我的收藏·${checkedTab.name}"
            pagerModelList =
                responseTabList.mapIndexed { index: Int, model: AllMapDestinationTabInfo ->
                    if (index == pagerIndex) {
                        // The active page holds the response's valid POIs and keeps the incoming
                        // request and response as both first and last, so load-more and
                        // getFixPointList see them.
                        PagerModel(
                            dataList = pagerPoiInfoList, extrasData = mapOf(
                                "tabInfo" to model, "subTabInfo" to checkedSubTab
                            ), firstRequestModel = lastRequest,
                            firstResponseModel = responseModel,
                            lastRequestModel = lastRequest,
                            lastResponseModel = responseModel
                        )
                    } else {
                        // Other pages get a fresh request (empty token) for their own tab and
                        // active sub tab, and no response. Their firstResponse stays null, which
                        // onDefaultTabChecked reads as not loaded yet.
                        val requestModel = buildRequestModel(
                            model,
                            model.getActiveSubTabInfo(),
                            true,
                            lastRequest,
                            responseModel
                        )

                        PagerModel(
                            dataList = mutableListOf<AllMapPoiDetail>(), extrasData = mapOf(
                                "tabInfo" to model,
                                "subTabInfo" to model.getActiveOrFirstSubTabInfo()
                            ),
                            firstRequestModel = requestModel,
                            firstResponseModel = null,
                            lastRequestModel = requestModel
                        )
                    }
                }.toMutableList()
            // The refresh snapshot is taken once, from the first non-empty build, as deep copies.
            if (pagerModelList.isNotEmpty() && recoverModels["KEY_RECOVER_REFRESH"] == null) {
                recoverModels["KEY_RECOVER_REFRESH"] =
                    GSAllMapRecoverModel(pagerModelList.map { it.deepCopy() }.toMutableList(), pagerIndex)
            }

            if (GSLogUtil.getDebug()) {
                GSLogUtil.w(
                    tag,
                    "handlePagerAllDataByResponse end responseModel-> checkedTabIndex=$pagerIndex, recoverMap[KEY_RECOVER_REFRESH]=${recoverModels["KEY_RECOVER_REFRESH"]?.allData?.joinToString(", ", transform = GSMapLayerCollectionHandlePagerAllDataByResponseClosure6)}"
                )
            }
        }

        return pagerModelList
    }

    /**
     * 构建请求模型
     * @param level1Info 一级Tab
     * @param level2Info 二级Tab
     * @param isCreate 是否是创建，true:创建    false:更新
     * @param lastRequest 老的请求模型
     * @param responseModel 老的相应模型
     * @return 请求模型
     */
    protected open fun buildRequestModel(
        level1Info: AllMapDestinationTabInfo?,
        level2Info: AllMapDestinationTabInfo?,
        isCreate: Boolean,
        lastRequest: AllMapDestinationRequestModel?,
        responseModel: AllMapDestinationResponseModel?
    ): AllMapDestinationRequestModel {
        // Each field comes from the first non-null of lastRequest, the stored requestModel and
        // baseRequestModel. Only source, districtId, currentDistrictId, the two coordinates, the
        // token and the filters are carried over.
        val create = AllMapDestinationRequestModel(
            (lastRequest ?: requestModel ?: baseRequestModel).source,
            (lastRequest ?: requestModel ?: baseRequestModel).districtId,
            (lastRequest ?: requestModel ?: baseRequestModel).currentDistrictId,
            (lastRequest ?: requestModel ?: baseRequestModel).coordinate,
            (lastRequest ?: requestModel ?: baseRequestModel).locationCoordinate,
            when (isCreate || responseModel == null) {
                // A new request starts without a token. An update with a previous response
                // continues with that response's token, or an empty one if it has none.
                true -> ""
                else -> responseModel.token.orEmpty()
            }, if (null == level2Info) {
                // Without a sub tab, the filter list has one entry from the top-level tab, whose
                // fields may be null. With a sub tab it has two, the top-level one first.
                mutableListOf(
                    AllMapFilter(
                        level1Info?.filterName,
                        level1Info?.filterType
                    )
                )
            } else {
                mutableListOf(
                    AllMapFilter(level1Info?.filterName, level1Info?.filterType),
                    AllMapFilter(level2Info.filterName, level2Info.filterType)
                )
            }
        )

        return create
    }

    /**
     * 请求数据
     *
     * @param requestModel                  请求数据
     * @param recoverModel                  恢复数据
     * @param responseModel                 响应数据
     * @param onSuccessCallback             成功
     * @param onFailureCallback             失败
     */
    protected open fun requestWithData(
        requestModel: AllMapDestinationRequestModel,
        recoverModel: GSAllMapRecoverModel?,
        responseModel: AllMapDestinationResponseModel?,
        onSuccessCallback: (AllMapDestinationResponseModel?) -> Unit,
        onFailureCallback: (code: Int, msg: String?) -> Unit
    ) {
        // Delegates with isFirst set to true.
        requestWithData(
            true,
            requestModel,
            recoverModel,
            responseModel,
            onSuccessCallback,
            onFailureCallback
        )
    }

    /**
     * @param isFirst                是否是第一次请求
     * @param requestModel           请求数据
     * @param recoverModel           恢复数据
     * @param responseModel          响应数据
     * @param onSuccessCallback      成功
     * @param onFailureCallback      失败
     */
    protected fun requestWithData(
        isFirst: Boolean,
        requestModel: AllMapDestinationRequestModel,
        recoverModel: GSAllMapRecoverModel?,
        responseModel: AllMapDestinationResponseModel?,
        onSuccessCallback: (AllMapDestinationResponseModel?) -> Unit,
        onFailureCallback: (code: Int, msg: String?) -> Unit
    ) {
        // Stores the request, so buildRequestModel can fall back on it when no lastRequest is
        // passed.
        this.requestModel = requestModel

        //没有恢复数据且没有响应数据时请求接口
        if ((null == recoverModel || recoverModel.allData.isEmpty())
            && responseModel?.mapData?.poiInfoList.isNullOrEmpty()
        ) {
            // The network is used only when there is no snapshot with pages and the given response
            // has no POIs; e.g. a response with an empty POI list still leads to a request.
            // Replies that arrive after the activity finishes or the layer is destroyed or paused
            // are dropped without calling either callback.
            view.repository
                .requestDestinationsRefresh(isFirst, requestModel, { model: AllMapDestinationResponseModel? ->
                    if (!view.activity.isDestroyed
                        && !view.activity.isFinishing
                        && !isDestroyed2()
                        && !isPaused()
                    ) {
                        onSuccessCallback(model)
                    } else {
                        GSLogUtil.e(
                            tag,
                            "isDestroyed2() || isPaused() return@resetLayerDataViews"
                        )
                    }
                }, { code: Int?, errorMessage: String? ->
                    if (!view.activity.isDestroyed
                        && !view.activity.isFinishing
                        && !isDestroyed2()
                        && !isPaused()
                    ) {
                        // A missing error code is reported as -1.
                        onFailureCallback(code ?: -1, errorMessage)
                    } else {
                        GSLogUtil.e(
                            tag,
                            "isDestroyed2() || isPaused() return@resetLayerDataViews"
                        )
                    }
                })
        } else {
            // Without a request, the snapshot's current page's last response is preferred, then
            // the passed response, then null. Each case calls onSuccessCallback at once.
            val recoverResponse =
                recoverModel?.allData?.getOrNull(recoverModel.pageIndex)?.lastResponse
            val recoverResponseModel = recoverResponse as? AllMapDestinationResponseModel
            if (null != recoverResponseModel) {
                GSLogUtil.sync {
                    GSLogUtil.w(
                        tag,
                        "requestWithData onSuccessCallback recoverResponse=$recoverResponseModel"
                    )
                }

                onSuccessCallback(recoverResponseModel)
            } else {
                if (null != responseModel) {
                    GSLogUtil.sync {
                        GSLogUtil.w(
                            tag,
                            "requestWithData onSuccessCallback responseModel=$responseModel"
                        )
                    }

                    onSuccessCallback(responseModel)
                } else {
                    GSLogUtil.sync {
                        GSLogUtil.w(tag, "requestWithData onSuccessCallback null")
                    }

                    onSuccessCallback(null)
                }
            }
        }
    }

    /**
     * Set from the constructor's showClose; bindClickListeners shows the close button only when it
     * equals 1.
     */
    private var lastPageIndex: Int? = showClose

    /**
     * Common entry to load or reload the layer. shouldClearBeforeLoad decides when the old pages
     * go: true clears before the request, false clears after a success just before the new pages
     * are built, and null leaves them. On failure, the map overlays are removed and a tip dialog
     * retries with exactly the same arguments.
     */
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
            // takeIf keeps only an explicit false, so a null argument skips this clearing too.
            shouldClearBeforeLoad.takeIf { it == false }?.also {
                clearAndHideLayer(shouldAnimateToHide)
            }

            GSLogUtil.e(tag, "resetLayerDataViews before onSuccessCallback, poiInfoListSize=${it?.mapData?.poiInfoList?.size}")
            // onSuccessCallback runs before the pages are built, so callers such as onResume store
            // the response first.
            onSuccessCallback?.invoke(it)

            GSLogUtil.e(tag, "resetLayerDataViews before resetLayerViews, poiInfoListSize=${it?.mapData?.poiInfoList?.size}")
            // shouldReplaceRequestModel becomes resetLayerViews' firstFlag, and the sheet is
            // always animated to show.
            resetLayerViews(shouldReplaceRequestModel, true, destinationRequestModel, recoverModel, it, null)
        }, { code, message ->
            onFaultCallback?.invoke(code, message)

            view.clearMapOverlays()
            view.showTipDialog(false, {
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

    /**
     * The tab row lists the sub tabs of the current page's top-level tab. Each is titled by its
     * name (empty when null) and carries the sub tab as its extra info; a missing tab gives no
     * tabs.
     */
    protected open fun createTabInfos(pagerDataList: List<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>): MutableList<GSCheckBoxGroupView.TabInfo> {
        val poiTabInfo = pagerDataList.getOrNull(pagerIndex).extractTabInfo()

        val tabNameList = poiTabInfo?.subTabList?.filterNotNull()?.map {
            return@map GSCheckBoxGroupView.TabInfo(it.name ?: "", it)
        }?.toMutableList() ?: mutableListOf()

        return tabNameList
    }

    /**
     * Every page gets the same divider decoration, whatever sizes are passed.
     */
    protected open fun createItemDecoration(lastX: Int, lastY: Int, childX: Int, childY: Int): RecyclerView.ItemDecoration? {
        return GSDividerItemDecoration(view.context(), 0)
    }

    /**
     * 把图层和底部的列表隐藏
     */
    protected open fun clearAndHideLayer(shouldAnimateToHide: Boolean = true) {
        logMapData("---------- clearAndHideLayer start")
        // The hide animation runs only if the sheet is showing and animation is wanted.
        if (shouldAnimateToHide && isLayerShowing()) {
            animateToHide(false)
        }

        // With no pages there is nothing to clear. Otherwise the markers, pages, list items and
        // tab views go; onLayerCleared handles the fixed points and tab visibility; and
        // requestModel is reset, so buildRequestModel falls back to baseRequestModel.
        if (pagerModelList.isNotEmpty()) {
            closeMap()
            pagerModelList.clear()
            this.pagerRecyclerView.clearAll()
            this.pagerRecyclerView.adapter?.notifyDataSetChanged()
            this.checkBoxGroup.removeAllViews()
            onLayerCleared()
            this.requestModel = null
        }
        logMapData("---------- clearAndHideLayer end")
    }

    /**
     * isPagerEnabled is a constant true here, so load-more runs unless a subclass overrides this.
     */
    protected open fun isPoiLayerEnabled(): Boolean {
        return isPagerEnabled
    }

    /**
     * A tab of the sheet's tab row: its title with a round flag image under it. The tag holds the
     * text view and the flag, in that order, which GSCheckBoxGroupView reads back.
     */
    protected open fun createTabView(index: Int, tabInfo: GSCheckBoxGroupView.TabInfo): View {
        val layout = LinearLayout(view.context())
        layout.gravity = Gravity.CENTER
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tabHeight).apply {
            rightMargin = tabMarginRight
        }
        // The flag is added before the text, so in the vertical layout it sits above the title; it
        // is iconPadding wide and high.
        val flagView = CtripCircleImageView(view.context())
        flagView.layoutParams = LinearLayout.LayoutParams(iconPadding, iconPadding)
        layout.addView(flagView)
        val textView = TextView(view.context())
        textView.text = tabInfo.title
        textView.gravity = Gravity.CENTER
        layout.addView(textView)
        layout.tag = arrayOf<View>(textView, flagView)
        return layout
    }

    /**
     * Called by the pager when a card settles. Snaps from a page other than the current one are
     * ignored. Otherwise the card's POI becomes selected and its position is remembered for
     * getPagerLastPosition.
     */
    protected open fun onSnap(pagerIndex: Int, position: Int, poiDetail: AllMapPoiDetail) {
        GSLogUtil.e(tag, "onSnap 1:position=$position, pagerIndex=$pagerIndex, checkedTabIndex=${this.pagerIndex}, poiDetail=${poiDetail.poiName}")
        // The lock is taken on the layer, so snaps from several pages run one at a time.
        synchronized(this) {
            GSLogUtil.e(tag, "onSnap 2:position=$position, pagerIndex=$pagerIndex, checkedTabIndex=${this.pagerIndex}, poiDetail=${poiDetail.poiName}")
            if (!isCurrentPage(pagerIndex)) return
            GSLogUtil.e(tag, "onSnap->onPagerRecyclerViewSnapped pagerIndex=$pagerIndex, checkedTabIndex=${this.pagerIndex}, position=$position, currentSnappedPoi=${selectedPoi?.poiName}")
            setSelectedPoi(pagerIndex, poiDetail)
            // lastPosition is written on the current page;
            // scrollToLastSnappedPositionWithoutOnSnap and the marker bubbles read it back.
            pagerModelList[this.pagerIndex].lastPosition = position
        }
    }

    /**
     * A page POI's marker bean at the map's zoom. Its bubble shows at once when the POI is the
     * page's current card (its index equals the page's last position; -1 and -1 for a POI off the
     * list).
     */
    protected fun createPoiMarkerBean(pagerIndex: Int, poiDetail: AllMapPoiDetail, index: Int = -1, position: Int = -1): CMapMarkerBean {
        // At zoom 12, a POI at index 3 with position 3 gets markerZoom 12, equal to the current
        // zoom, so createMarkerBean sets needShowBubbleImmediately. Index 2 gets -1 and no
        // immediate bubble.
        val zoom = view.mapZoomLevel
        return createMarkerBeanForNotFix(pagerIndex, poiDetail, zoom, if (index == position) zoom else -1)
    }

    /** A fix point's marker bean, its bubble shown at once on the same rule as a page POI's. */
    protected fun createFixMarkerBean(pagerIndex: Int, fixItem: AllMapPoint, index: Int, position: Int): CMapMarkerBean {
        val zoom = view.mapZoomLevel
        return createMarkerBeanForFix(pagerIndex, fixItem, zoom, if (index == position) zoom else -1)
    }

    /** Whether this page's selected marker is the one for this POI id; a missing id never is. */
    protected fun isMarkerSelected(pagerIndex: Int, poiId: Long?): Boolean =
        poiId != null && selectedModel?.let { it.pagerIndex == pagerIndex && it.poiId == poiId && it.selected } == true

    /**
     * Plain POI marker: not a fix marker and with no fix type. Its collected flag picks the
     * favorite icon, and it is drawn selected when selectedModel already points at it on this
     * page. Clicks go to onMarkerAndBubbleClicked.
     */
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
                isSelectionEnabled,
            ) {
                onMarkerAndBubbleClicked(this)
            }
        }
    }

    protected open fun createMarkerBeanForFix(lastX: Int, fixItem: AllMapPoint, currentZoom: Int, markerZoom: Int): CMapMarkerBean {
        return fixItem.run {
            // Fixed-point ids are strings; one that is not a number gives a null id, which
            // isMarkerSelected treats as not selected.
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
                isSelectionEnabled,
            ) {
                onFixPointClicked(this)
            }
        }
    }

    /**
     * Shared by marker taps and card taps; card taps pass isSuggest true and are traced as a list
     * card. The list scrolls to the POI without triggering onSnap, its index becomes the page's
     * last position (-1 if it is not in the list), the POI is selected, and the single-POI layer
     * opens.
     */
    protected open fun onMarkerAndBubbleClicked(poiDetail: AllMapPoiDetail, isSuggest: Boolean = false) {
        if (GSViewUtil.isDoubleClicked()) return
        GSLogUtil.e(tag, "onMarkerAndBubbleClicked isLayerShowing=${isLayerShowing()}, poiDetail=$poiDetail")
        val tag = if (isSuggest) { "c_gs_map_listcard" } else { "c_map_point" }
        val traceParams = getTraceParams(tag)
        traceParams["poiid"] = poiDetail.poiId
        traceParams["poitype"] = poiDetail.poiTypeName
        traceParams["districtid"] = poiDetail.districtId
        TraceUtil.logTrace(tag, traceParams)

        pagerRecyclerView.scrollToRecyclerViewPosition(pagerIndex, poiDetail, false, false, false)
        val lastPosition =  pagerModelList[pagerIndex].dataList.indexOf(poiDetail)
        pagerModelList[pagerIndex].lastPosition = lastPosition
        setSelectedPoi(pagerIndex, poiDetail)
        goToSingleLayer(poiDetail.districtId, poiDetail.poiId, poiDetail.poiType)
    }

    /**
     * A null point is ignored. Otherwise the point is selected and the single-POI layer opens for
     * its district, numeric id and type.
     */
    protected open fun onFixPointClicked(fixPoint: AllMapPoint?) {
        fixPoint ?: return
        setSelectedFixPoint(pagerIndex, fixPoint)
        goToSingleLayer(fixPoint.districtId, GSValueUtil.toLong(fixPoint.id),
            fixPoint.poiType, false)
    }

    /** 跳转至单点图层 */
    protected open fun goToSingleLayer(districtId: Long?, poiId: Long?, poiTypeName: String?, shouldShowJumpCardLayer: Boolean = false) {
        // A second click in quick succession is dropped here too, separately from the double-click
        // check in onMarkerAndBubbleClicked.
        if (GsClickUtils.isFastDoubleClick()){
            return
        }
        // The single layer gets a detail request with baseRequestModel's source and the given
        // district, id and type.
        GSMapLayerSingle.goTo(
            view = this@GSMapLayerCollection.view,
            initRequestModel = AllMapPoiDetailRequestModel(
                baseRequestModel.source,
                districtId,
                poiId = poiId,
                poiType = poiTypeName,
            )
        )
    }

    /**
     * Builds one marker with its bubble; method is the page index, passed on to
     * createPoiMarkerModel. A currentZoom of 5 or more makes the icon small, and the bubble shows
     * at once when markerZoom equals currentZoom. The bubble is highlighted when the marker is
     * selected, and one callback serves both marker and bubble.
     */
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
                markerModel = createMarkerModel(true, fixType, markerType, false, currentZoom >= 5, coordinate, isSelected)
            } else {
                markerModel = createMarkerModel(false, null, markerType, collected, currentZoom >= 5, coordinate, isSelected)
            }
            bubbleModel = createPoiMarkerModel(method, markerId, markerName ?: "", coordinate, isSelected, bubbleViewEnabled)
            if (markerZoom == currentZoom) {
                needShowBubbleImmediately = true
            }

            // Bubbles are kept as they are when the marker updates, and markers appear without
            // animation.
            disableResetBubbleWhileMarkerUpdate = true
            isAddWithAnimation = false

            val clickCallback: CMapMarkerCallback<CMapMarker> = GSMapLayerCollectionCreateMarkerBeanClickCallbackClosure(onMarkerClickedCallback)
            markerCallback = clickCallback
            bubbleCallback = clickCallback
        }
    }

    /**
     * Icon marker at the low layer level; setMarkerIconTypeAndStyle picks the icon from the fix
     * type or the collected flag.
     */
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
            setMarkerIconTypeAndStyle(this, isFixMarker, fixPoiId, fixPoiTypeName, collected)
            mCoordinate = coordinate
            this.isSelected = isSelected
            mMarkerSize = if (smallMaker)  CtripMapMarkerModel.MarkerSize.SMALL else CtripMapMarkerModel.MarkerSize.DEFAULT
            mLayerLevel = CtripMapMarkerModel.LayerLevel.LOW
        }


    }

     /**
      * Alias of selectedColor, used by setItemHighlighted.
      */
     private val backgroundColor by lazy {
        selectedColor
    }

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
        // The style is reset to DEFAULT first, and the icon type is the value of the if and when
        // below, so every branch sets mIconType.
        markerModel.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
        val iconType = if (isFixMarker) {
            GSLogUtil.e(tag, "setMarkerIconTypeAndStyle FixMarker fixMarkerType = $fixMarkerType")
            // Fix types 1 to 3 use the custom icon pairs from the companion, 4 to 6 map to the
            // built-in SCENIC, FOOD and HOTEL types, and any other value, null included, gives the
            // POI type.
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
                GSLogUtil.e(tag, "setMarkerIconTypeAndStyle Normal Marker collected")
                markerModel.mIconName = FAVORITE_ICON
                markerModel.mIconSelectedName = FAVORITE_ICON_SELECTED
                CtripMapMarkerModel.MarkerIconType.CUSTOM
            } else {
                // A plain POI that is not collected (false or null) gets the icon type
                // GSAllMapCommon maps its poiType to.
                GSLogUtil.e(tag, "setMarkerIconTypeAndStyle Normal Marker poiType =$poiType")
                GSAllMapCommon.toMarkerIconType(poiType)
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
        // Names longer than 10 characters are cut to their first 10 plus "...": a 12-character
        // name shows 10 and the dots, while a 10-character name is kept whole.
        markerModel.mTitle = if (poiName.length > 10) {
            "${poiName.subSequence(0, 10)}..."
        } else {
            poiName
        }
        return markerModel
    }

    /**
     * isHighlightBlue is set in both cases; only the color type changes between HIGHLIGHT and
     * NORMAL. A null model is ignored.
     */
    protected open fun setMarkerHighlight(model: CtripMapMarkerModel?, isHighlight: Boolean) {
        model?.apply {
            isHighlightBlue = true
            mMakerColorType = if (isHighlight) {
                CtripMapMarkerModel.MarkerColorType.HIGHLIGHT
            } else {
                CtripMapMarkerModel.MarkerColorType.NORMAL
            }
        }
    }

    /**
     * Pushes a selection model onto its marker. The collected flag comes from the list of the
     * layer's current page; a POI not found there, or a null id, counts as not collected.
     */
    protected open fun applySelectedPoi(model: AllMapSelectedModel?) {
        model?.also {
            val poi=findPoiDetailById(pagerIndex,it.poiId.toString())
            val hasCollected =poi?.collectionInfo?.hasCollected ?: false
            setPoiStatus(
                it.pagerIndex,
                it.marker,
                it.isFixMarker,
                it.fixMarkerType,
                it.poiId,
                it.poiType,
                it.selected,
                hasCollected
            )
        }
    }

    /**
     * Restyles a marker for its selection, and a null poiId stops everything. The icon is
     * recomputed first. Selected markers then have their bubble hidden, highlighted and shown
     * again, so the new color is drawn, and are raised above the others; unselected markers only
     * lose a showing bubble.
     */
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
        val poiId = poiId ?: return
        marker?.mParamsModel?.run {
            val markerModel = marker.mParamsModel
            setMarkerIconTypeAndStyle(markerModel, isFixMarker, fixMarkerType, poiType, isCollected)
            marker.updateSelectedStatus(isSelected)
        }
        if (isSelected) {
            GSLogUtil.w(
                tag,
                "setPoiStatus hideBubble isBubbleShowing=${marker?.isBubbleShowing}"
            )
            // Bubble calls are made only for a marker that is on the map (overlay not null).
            if (marker?.overlay != null && marker.isBubbleShowing) {
                marker.hideBubbleV2()
            }
            setMarkerHighlight(marker?.bubble?.mParamsModel, isSelected)
            marker?.bubble = marker.bubble
            GSLogUtil.w(
                tag,
                "setPoiStatus showBubble isBubbleShowing=${marker?.isBubbleShowing}"
            )
            if (marker?.overlay != null && !marker.isBubbleShowing) {
                marker.showBubbleV2(false)
            }

            marker?.setToTop()
        } else {
            if (marker?.overlay != null && marker.isBubbleShowing) {
                marker.hideBubbleV2()
            }
        }
    }

    /**
     * isInitialLoad is the load's refresh flag. With it and no previous items, the page's markers
     * are rebuilt from the new items alone; otherwise the new items are added without removing
     * existing markers, and the map is refitted.
     */
    protected open fun addMarkersToMapOnLoadMore(
        pageIndex: Int,
        isInitialLoad: Boolean,
        oldDataList: List<AllMapPoiDetail>,
        newDataList: List<AllMapPoiDetail>
    ) {
        if (GSLogUtil.getDebug()) GSLogUtil.w(tag, "addMarkersToMapOnLoadMore start")
        /**
         * 首次加载：移除地图上所有标点后重新添加
         */
        if (isInitialLoad && oldDataList.isEmpty()) {
            refreshMarkersOnPage(pageIndex, newDataList)
        } else {
            addMarkersToMap(pageIndex, newDataList, false, true, false)
        }
        if (GSLogUtil.getDebug()) {
            GSLogUtil.w(tag, "addMarkersToMapOnLoadMore end")
        }
    }

    /**
     * Clears every page's POI markers and redraws this page's list, scrolling back to the last
     * position and refitting the map.
     */
    protected open fun refreshMarkersOnPage(
        pageIndex: Int,
        currentPagerList: List<AllMapPoiDetail> = getPagerPoiList(pageIndex) ?: arrayListOf()
    ) {
        addMarkersToMap(pageIndex, currentPagerList, true, true, true)
    }

    /**
     * Adds markers for newPoiList on page pageIndex. POIs that match a fixed point get no POI
     * marker, which can happen only while logged in; fixed points without a marker get one. The
     * new markers are stored back on the POIs and points, and a marker created selected makes its
     * item selected again.
     */
    protected open fun addMarkersToMap(
        pageIndex: Int,
        newPoiList: List<AllMapPoiDetail>,
        scrollToLastPosition: Boolean,
        shouldZoom: Boolean,
        shouldRemove: Boolean,
        removeMarkers: (() -> Unit)? = null
    ) {
        // With shouldRemove, every page's POI markers are cleared first, so this list's markers
        // are the only POI markers left on the map.
        if (shouldRemove) {
            closeMap()
        }
        removeMarkers?.invoke()

        // Fixed points come from the page's first response; null means that page has no first
        // response or no map data.
        val originFixPointList = getFixPointList(pageIndex)
        val fixPointAdded = ArrayList<AllMapPoint>()
        val poiAdded = ArrayList<AllMapPoiDetail>()
        val fixPointMarkers = ArrayList<CMapMarkerBean>()
        val poiMarkers = ArrayList<CMapMarkerBean>()
        // The page's last position decides which new marker shows its bubble at once: the one
        // whose list index equals it.
        val pagerLastPosition = getPagerLastPosition(pageIndex)
        // Both branches treat POIs alike. With no point list, isFixPointContainedByDetail is false
        // for every POI, so they all get markers.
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
            GSLogUtil.e(tag, "isFixPointsContainsByPoiDetail start originFixPointList = $originFixPointList")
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
                // Points without a numeric id, or already on the map, are skipped.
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
        // Fixed-point beans go first and POI beans after, so the returned markers split at
        // fixPointCount; e.g. 2 points and 3 POIs give indexes 0-1 for the points and 2-4 for
        // poiAdded[0..2].
        val markers = ArrayList<CMapMarkerBean>(fixPointMarkers)
        markers.addAll(poiMarkers)
        val mapMarkers = addToMapsSync(markers)
        //地图添加完 马克后，存储mapMarker
        val fixPointCount = fixPointAdded.size
        // Pairs markers with items by index, which relies on addToMapsSync returning them in bean
        // order. Fixed-point markers also go into fixMarkers, so removeFixMarkers can find them.
        mapMarkers?.forEachIndexed { index, mapMarker ->
            if (index < fixPointCount) {
                fixPointAdded[index].mapMarker = mapMarker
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

        val lastPosition = getPagerLastPosition(pageIndex)
        // Scrolling uses the path that does not fire onSnap, so returning the list to its last
        // card does not select it again.
        if (scrollToLastPosition) {
            //回到index位置
            scrollToLastSnappedPositionWithoutOnSnap(pageIndex, lastPosition)
        }
        if (shouldZoom) {
            //自动缩放
            ThreadUtils.post {
                // Posted, so zooming happens after the markers are on the map. POIs take priority;
                // a page with only fixed points is fitted to those.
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

    /**
     * Fits the map to the page's POIs with getMarkerPadding for the current sheet state, leaving
     * out POIs whose marker coordinate is null. With no POIs it fits page 0's fixed points
     * instead, and does nothing when there are none.
     */
    protected open fun autoZoomToFitMapMarkersForCurrentPage(
        pageIndex: Int,
        currentPagerList: List<AllMapPoiDetail> = getPagerPoiList(pageIndex) ?: arrayListOf(),
        zoomPosition: Int = -1
    ) {
        autoZoomed = true
        if (currentPagerList.isEmpty()) {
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
            fitBoundsWithPadding(latLngList.filterNotNull(), getMarkerPadding())
        }
    }

    /**
     * Scrolls page pageIndex to lastPosition and returns it; forceOnSnap chooses the path that
     * fires onSnap. Nothing scrolls if the page has no snap helper.
     */
    protected open fun scrollToLastSnappedPositionWithoutOnSnap(
        pageIndex: Int, lastPosition: Int = getPagerLastPosition(pageIndex), forceOnSnap: Boolean = false
    ): Int {
        val snapHelper = pagerRecyclerView.getRecyclerViewSnapGravityHelper(pageIndex)
        if (GSLogUtil.getDebug()) {
            GSLogUtil.d(tag, "scroll to position -> "
                            + "snapHelper=$snapHelper, "
                            + "lastPosition=$lastPosition, "
                            + "forceOnSnap=$forceOnSnap")
        }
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
        // empty pagerRecyclerView.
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

    /**
     * Adds one POI marker, unless the POI is represented by a fixed point, in which case null is
     * returned. The defaults use the POI's index in the list view and the page's last position, so
     * a POI at that position shows its bubble at once.
     */
    protected open fun addMarkerToMap(
        pageIndex: Int,
        poiDetail: AllMapPoiDetail,
        beanIndex: Int = getPoiIndexInPagerPoiList(pageIndex, poiDetail.poiId),
        pagePosition: Int = getPagerLastPosition(pageIndex)
    ): CMapMarker? {
        if (isFixPointContainedByDetail(pageIndex, poiDetail, getFixPointList(pageIndex))) {
            return null
        } else {
            val marker = createPoiMarkerBean(pageIndex, poiDetail, beanIndex, pagePosition)
            onAddMarkers(pageIndex, arrayListOf(poiDetail), arrayListOf(marker))
            return poiDetail.mapMarker
        }
    }

    /**
     * Removes the POI's marker and bubble from the map and clears mapMarker; onCollectInfoChanged
     * calls it before the POI is drawn again.
     */
    protected open fun onPoiSelected(
        detail: AllMapPoiDetail?
    ) {
        detail?.mapMarker?.hideBubbleV2()
        detail?.mapMarker?.remove()
        detail?.mapMarker = null
    }

    /**
     * True when the POI's index in the list view equals the page's last position, or when the
     * page's POI list is empty and the index is 0. getPagerLastPosition gives at least 0.
     */
    protected open fun isPoiAtLastPosition(pageIndex: Int, targetPoiId: Long?): Boolean {
        val poiList = getPagerPoiList(pageIndex)
        val listSize = poiList?.size ?: 0
        val poiPositionIndex = getPoiIndexInPagerPoiList(pageIndex, targetPoiId)
        val lastPosition = getPagerLastPosition(pageIndex)
        return (lastPosition != -1 && lastPosition == poiPositionIndex) || ((listSize == 0) && poiPositionIndex == 0)
    }

    private lateinit var pagerView2: Lazy<GSRecyclerPagerView<AllMapPoiDetail>>

    private lateinit var detailView: Lazy<AllMapPoiDetail>

    private var scrollLocked = false

    /**
     * 添加标记
     */
    protected open fun onAddMarkers(index: Int, poiList: List<AllMapPoiDetail>, mapMarkerBeans: List<CMapMarkerBean>) {
        // Nothing is added for an empty bean list; otherwise the markers from addToMapsSync are
        // paired with poiList by index.
        if (mapMarkerBeans.isNotEmpty()) {
            onAddMarkerToMapComplete(index, poiList, addToMapsSync(mapMarkerBeans))
        }
    }

    /**
     * 添加标记到地图上完成
     */
    protected open fun onAddMarkerToMapComplete(index: Int, newPoiList: List<AllMapPoiDetail>, markers: List<CMapMarker>?) {
        if (GSLogUtil.debug) {
            GSLogUtil.w(tag, "onAddMarkerToMapComplete start markers=${markers?.size ?: 0} currentThread=${Thread.currentThread().name}")
        }
        newPoiList.forEachIndexed { poiIndex, poi ->
            poi.mapMarker = markers?.getOrNull(poiIndex)
            // A marker created in selected state makes its POI the selected one.
            poi.mapMarker?.let {
                it.mParamsModel?.let { model ->
                    if (model.isSelected) {
                        setSelectedPoi(index, poi)
                    }
                }
            }
        }
        if (GSLogUtil.debug) {
            GSLogUtil.w(tag, "onAddMarkerToMapComplete end currentThread=${Thread.currentThread().name}")
        }
    }

    protected open fun collapsePanel() {
        view.setExpanded(false)
    }

    /**
     * Puts the map in step with the attach state: while a layer above is attached
     * (isLayerActive) the map is that layer's, so this layer's POI and fixed-point markers leave
     * it; once detached the control bar is lifted above this layer again, and the callers put the
     * current page's markers back.
     */
    protected open fun refreshLayerState() {
        if (isLayerActive()) {
            closeMap()
            removeFixMarkers()
        } else {
            updateBottomMargin()
        }
    }

    /** Nothing stays selected: the selected marker gets its unselected look and bubble back. */
    protected open fun resetSelectedPoi() {
        selectedModel?.let {
            it.selected = false
            applySelectedPoi(it)
        }
        selectedModel = null
        selectedPoi = null
        lastSnappedPoi = null
    }

    /**
     * The default tab is checked once the pages are built: the current page's POIs (and its fixed
     * points) go on the map. Its items came with the reply, so no load-more draws them. A page
     * without items shows its empty state when its reply came (nothing collected there), or asks
     * for its first items (markers follow when they arrive).
     */
    protected open fun onDefaultTabChecked() {
        // Skipped while the layer is active, paused or destroyed, because this call comes after
        // delays in handleLast.
        if (isLayerActive() || isPaused() || isDestroyed2()) return
        val poiList = getPagerPoiList(pagerIndex)
        if (!poiList.isNullOrEmpty()) {
            refreshMarkersOnPage(pagerIndex, poiList)
            return
        }
        // No page view yet means there is nothing to show or load.
        val pagerView = pagerRecyclerView.getPagerView(pagerIndex) ?: return
        if (pagerView.pagerModel.firstResponse != null) {
            pagerView.adapterWrapper?.showEmpty()
        } else {
            pagerView.callLoadMore()
        }
    }

    /** The views over the map follow the sheet's resting state: the control bar sits above the sheet. */
    protected open fun updateLayerViews() {
        updateBottomMargin()
    }

    /**
     * The pages are gone: the fixed points' markers (closeMap takes only the POIs') leave the map
     * too, and the sub-tab row follows the now empty tabs (hidden).
     */
    protected open fun onLayerCleared() {
        removeFixMarkers()
        updateTabLayoutVisibility()
    }

    /**
     * The arrow image follows the settled state, and each settle is traced; the bottom padding is
     * added only for half-expanded.
     */
    protected fun updateArrowIcon(state:Int) {
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                arrowIcon.setImageResource(R.drawable.gs_map_icon_arrow_down)
                arrowIcon.setPadding(0, 0, 0, 0)
                TraceUtil.logTrace("c_gs_map_scrolluplist", getTraceParams("c_gs_map_scrolluplist"))
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                arrowIcon.setImageResource(R.drawable.gs_map_icon_arrow_up)
                arrowIcon.setPadding(0, 0, 0, 0)
                TraceUtil.logTrace("c_gs_map_scrolldownlist", getTraceParams("c_gs_map_scrolldownlist"))
            }
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                arrowIcon.setImageResource(R.drawable.gs_map_icon_arrow_double)
                arrowIcon.setPadding(0, 0, 0, iconPadding)
                // scrollLocked suppresses one half-expanded trace and is then cleared.
                if (scrollLocked){
                    // 标记已设置时只清除标记，不上报埋点
                    scrollLocked = false
                } else {
                    TraceUtil.logTrace("c_gs_map_scrollmiddlelist", getTraceParams("c_gs_map_scrollmiddlelist"))
                }
            }
        }
    }

    /**
     * 设置底部布局的触摸监听器
     * 作用：处理手势事件，按下时允许拖动
     */
    protected open fun setTouchLayoutOnInterceptTouchEventHandler() {
        // 设置拦截触摸事件的处理器
        touchLayout.setOnInterceptTouchEventHandler { ev ->
            when (ev?.action) {
                // Any touch going down on the sheet turns dragging back on; the other actions are
                // only logged.
                MotionEvent.ACTION_DOWN -> {
                    GSLogUtil.d(tag, "ACTION_DOWN touchLayout")
                    // 按下时允许拖动
                    bottomSheetBehavior.setDragEnabled(true)
                }
                MotionEvent.ACTION_MOVE -> GSLogUtil.d(tag, "ACTION_MOVE touchLayout")
                MotionEvent.ACTION_UP -> GSLogUtil.d(tag, "ACTION_UP touchLayout")
                MotionEvent.ACTION_CANCEL -> GSLogUtil.d(tag, "ACTION_CANCEL touchLayout")
                else -> GSLogUtil.d(tag, "ACTION_OTHER touchLayout")
            }
        }

    }

    /**
     * 为标题、返回按钮和整个底部布局设置点击监听器。
     * - 点击返回按钮上报埋点、关闭地图并返回上一层（带防双点击处理）。
     * - 点击底部布局在展开与半展开状态之间切换，防抖处理防止快速点击产生问题。
     */
    protected open fun bindClickListeners(){
        // A title click is consumed with no action.
        titleView.setOnClickListener { }

        // 返回按钮：仅在 lastPageIndex 为 1 时显示，点击后关闭地图并返回上一层
        if (lastPageIndex != 1){
            // INVISIBLE rather than GONE keeps the space the close button takes in the layout.
            closeIv.visibility = View.INVISIBLE
        }else{
            closeIv.visibility = View.VISIBLE
            closeIv.setOnClickListener{
                // A quick double tap is ignored. Otherwise this layer's POI markers are removed
                // before it is popped.
                if (!GSViewUtil.isDoubleClicked()) {
                    // 上报关闭地图埋点
                    TraceUtil.logTrace("c_gs_map_close", getTraceParams("c_gs_map_close"))
                    closeMap()
                    // 返回上一层
                    view.layerManager.popLayer()
                }
            }
        }

        // 底部布局：点击在展开与半展开之间切换
        touchLayout.setOnClickListener {
            // 防止双击和快速重复点击
            if (GSViewUtil.isDoubleClicked()) {
                return@setOnClickListener
            }
            GSLogUtil.d(tag,"arrowIv clicked")
            // The state change is posted to layerView so it runs after the current click handling;
            // EXPANDED and COLLAPSED both go to HALF_EXPANDED, and dragging or settling states are
            // ignored.
            when(bottomSheetBehavior.state){
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED -> layerView.post {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> layerView.post {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
                else -> {
                    //NOOP
                }
            }
        }
    }

    // 根据给定 BottomSheet 状态，计算并应用对应的 PagerView 高度
    protected open fun setPagerStateHeight(state:Int) {
        // Used for the initial half-expanded height and for each settled state.
        setViewPagerHeight(getPagerHeight(state))
    }

    /**
     * Assuming a 2400 px screen, screenHeight is 1600 and the insets are 0, so every state gives
     * 1600 here; overriding the insets or expandedHeight tells the states apart.
     */
    protected open fun getStateOffset(state:Int):Int{
        //对齐屏幕下边线
        val viewBottomAlign = screenHeight - bottomInset
        val viewTopAlign = screenHeight - leftInset
        val viewTopCollapse = expandedHeight
        // EXPANDED aligns to the screen bottom minus the bottom inset; COLLAPSED uses
        // expandedHeight; HALF_EXPANDED and every other state use the screen height minus
        // leftInset (the sheet heights getMarkerPadding counts with).
        return when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> viewBottomAlign
            BottomSheetBehavior.STATE_COLLAPSED -> viewTopCollapse
            BottomSheetBehavior.STATE_HALF_EXPANDED -> viewTopAlign
            else -> viewTopAlign
        }
    }

    protected open fun getPagerHeight(state:Int):Int{
        // 收起状态按半展开状态计算
        val tempState = if (state == BottomSheetBehavior.STATE_COLLAPSED) BottomSheetBehavior.STATE_HALF_EXPANDED else state
        // Height left for the list below the header and the tab and arrow area; collapsed is sized
        // like half-expanded. Assuming 3 px per dp and screenHeight 1600: 1600 - 681 (227 dp) -
        // 132 (44 dp, sub tabs hidden) = 787, or 1600 - 681 - 288 = 631 with the sub-tab row
        // visible (96 dp).
        val pagerHeight =
            getStateOffset(tempState) - headerHeight2 - arrowHeight
        return pagerHeight
    }

    /**
     * 子标签栏可见时返回较大的高度（px）。
     */
    protected open val arrowHeight: Int
        get() = (if (subTabScroll.visibility == View.VISIBLE) 96 else 44).toPxFromDp()

    /**
     * 头部高度。
     */
    protected open val headerHeight2: Int
        get() = headerHeight

    /**
     * 子标签高度。
     */
    protected open val subTabHeight: Int
        get() = 96.toPxFromDp()

    /**
     * 最小高度（peek 状态）。
     */
    protected open val minPeekHeight: Int
        get() = headerHeight2 + subTabHeight + 1

    /**
     * 根据状态计算列表区域高度（px）。
     */
    protected open fun getCollapsedHeight(textAlpha:Int,  isFly: Int): Int {
        // Only the second argument, a sheet state, affects the result. Collapsed and half-expanded
        // subtract leftInset and every other state subtracts bottomInset, then the header and the
        // 96 dp or 44 dp tab area are taken off. With zero insets this equals getPagerHeight, e.g.
        // 787 px in the example there.
        val topInset=if (isFly == BottomSheetBehavior.STATE_COLLAPSED || isFly == BottomSheetBehavior.STATE_HALF_EXPANDED) leftInset else bottomInset

        var end = screenHeight - topInset  -
                (headerHeight  + (
                    when(subTabScroll.visibility == View.VISIBLE){
                        true -> 96
                        else-> 44
                    }
                ).toPxFromDp())

        return end
    }

    /**
     * 设置内容布局高度为屏幕高度减去底部留白。
     */
    protected open fun updateSheetHeight() {
        // The sheet's height is fixed at screenHeight minus bottomInset, e.g. 1600 px on a 2400 px
        // screen.
        val params = contentLayout.layoutParams as CoordinatorLayout.LayoutParams
        params.height = (screenHeight - bottomInset)
        contentLayout.layoutParams = params
    }

    /**
     * False only when the current page exists, has loaded and holds items.
     */
    protected fun isPagerEmpty():Boolean{
        val currentPager = pagerRecyclerView.getPagerView(pagerIndex)
        return ((currentPager == null) ||
                (currentPager.isLoad && currentPager.isInnerDataEmpty) ||
                (!currentPager.isLoad))
    }

    /**
     * 设置 ViewPager 的高度。
     */
    protected open fun setViewPagerHeight(height:Int) {
        // Weight is reset to 0, so the LinearLayout does not stretch the fixed height. An
        // unchanged height is skipped, so no extra layout is requested.
        val layoutParams = pagerRecyclerView.layoutParams as LinearLayout.LayoutParams
        if (layoutParams.height != height) {
            layoutParams.height = height
            layoutParams.weight = 0f
            pagerRecyclerView.layoutParams = layoutParams
            GSLogUtil.w(tag,"setViewPagerHeight height=$height, pagerRecyclerView.layoutParams.height=${pagerRecyclerView.layoutParams.height}")
        } else {
            GSLogUtil.e(tag,"setViewPagerHeight repeat ignore set, height=$height, pagerRecyclerView.layoutParams.height=${pagerRecyclerView.layoutParams.height}")
        }

    }

    /**
     * Builds a sub-tab view with centered 14 sp text. The first tab's left margin is pagePadding
     * and the others' is tabMarginRight; the tag holds just the text view.
     */
    protected fun onCreateTabUncheckedItemViewWithTabInfo(index:Int,tabInfo: GSCheckBoxGroupView.TabInfo):View{
        val tempInfo = tabInfo.extraInfo
        val mapTabInfo = tempInfo as? AllMapDestinationTabInfo
        GSLogUtil.sync {
            GSLogUtil.d(tag, "mapTabInfo=$mapTabInfo")
        }


        return LinearLayout(view.context()).apply {
            gravity = Gravity.CENTER
            orientation = LinearLayout.VERTICAL
            clipChildren = false
            background = resources.getDrawable(R.drawable.gs_all_map_tag_view_background)

            val  param = LinearLayout.LayoutParams(cornerRadius,tabHeight)
            param.weight = 2f
            param.leftMargin = if (index == 0) pagePadding else tabMarginRight

            setLayoutParams(param)
            val textView = TextView(view.context())
            textView.layoutParams = LinearLayout.LayoutParams(cornerRadius, tabHeight)
            textView.gravity = Gravity.CENTER
            textView.includeFontPadding = false
            textView.setTextSize(14f)
            textView.text = tabInfo.title
            textView.setTextColor(textView.resources.getColorStateList(R.color.text_selector_color))

            addView(textView)
            tag = arrayOf(textView)
        }

    }

    /**
     * Handles a change in the sub-tab row of page districtIndex. Before switching, the page as it
     * is now is deep-copied into the sub-tab cache under the key of the sub tab being left. Each
     * changed view is then restyled, and the newly checked one drives resetCurrentTabListData with
     * any cached copy of its sub tab.
     */
    protected fun onSubTabSelectChange(checkBoxGroupView: GSCheckBoxGroupView , originViewList:List<View>, checkedViewPositionList:List<Int>,changedViewPositionList:List<Int>,districtIndex:Int) {

        GSLogUtil.w(
            tag,"onSubTabSelectChangeListener start districtIndex->" + districtIndex +
                    " checkedPosition:" + checkedViewPositionList +
                    " + changedPosition:" + changedViewPositionList)


        // With nothing checked, position 0 is assumed; the first changed position is the view
        // whose state flipped first.
        var checkedPosition = if (checkedViewPositionList.isEmpty()) 0 else checkedViewPositionList[0]
        val changedPosition = changedViewPositionList[0]
        val tabInfo = (pagerModelList[districtIndex].extrasData as? HashMap<*, *>)?.get("tabInfo")
        val tabInfoModel = tabInfo as? AllMapDestinationTabInfo
        val s = tabInfoModel?.subTabList ?: ArrayList()
        val subTabInfo = s.getOrNull(changedPosition)

        // If the changed view is not the checked one it was unchecked, so its sub tab loses
        // isActive; otherwise the checked sub tab gains it.
        if (changedPosition != checkedPosition) {
            subTabInfo?.isActive = false
        } else {
            s.getOrNull(checkedPosition)?.isActive = true
        }

        val deepCopyPager = pagerModelList[districtIndex].deepCopy()
        val deepTabInfoModel = (deepCopyPager.extrasData?.get("tabInfo") as? AllMapDestinationTabInfo)
        val deepSubTabInfoModel = (deepCopyPager.extrasData?.get("subTabInfo") as? AllMapDestinationTabInfo)
        // The copy is cached only if it still belongs to this tab and to the changed sub tab,
        // comparing filterType values. E.g. when leaving sub tab A for B with A listed first among
        // the changes, the page as it shows A is cached under A's key.
        if (deepTabInfoModel?.filterType == tabInfoModel?.filterType &&
            deepSubTabInfoModel?.filterType == subTabInfo?.filterType){
            val requestTag = resetTabListOnSubTabChanged(tabInfoModel, subTabInfo)
            putPagerModel(requestTag,deepCopyPager)
        }

        // Each changed view is restyled. Only when more than one view changed, as in a switch,
        // does the checked one replace the page's extras and get traced.
        for (index in changedViewPositionList) {
            val item = originViewList[index] as LinearLayout
            val checked = index == checkedPosition
            val tempSubTabInfo = s.getOrNull(index)
            tempSubTabInfo?.isActive = checked

            item.isSelected = checked

            val imageView = (checkBoxGroupView.getInnerFlagView(item)) as? CtripCircleImageView
            if (checked && changedViewPositionList.size>1) {
                pagerModelList[districtIndex].extrasData = mapOf(
                    "tabInfo" to tabInfoModel,
                    "subTabInfo" to tempSubTabInfo
                )
                val traceParamsdict = mutableMapOf<String, Any?>(
                    "firstlevel" to (tempSubTabInfo?.name))
                traceParamsdict.putAll(getTraceParams("c_gs_map_firstleveltab"))
                TraceUtil.logTrace(
                    "c_gs_map_firstleveltab",
                    traceParamsdict
                )
            }
            GSLogUtil.w(tag,"onSubTabSelectChangeListener checkedPosition:" + checkedViewPositionList + " + changedPosition:" + changedViewPositionList)


            // Checked flags get a 2 dp border in the theme color, unchecked ones a 2 px border in
            // a fixed color.
            if (imageView != null) {
                if (checked){
                    imageView.borderWidth  = 2.toPxFromDp()
                    imageView.borderColor = imageView.resources.getColor(R.color.gs_all_common_color_level_400)

                }else{
                    imageView.borderWidth = 2
                    imageView.borderColor = android.graphics.Color.parseColor("#eaeaea")

                }
            }
            GSLogUtil.w(tag,"onSubTabSelectChangeListener end1 changedViewPositionList:" + changedViewPositionList.size )
            if (checked){
                GSLogUtil.w(tag,"onSubTabSelectChangeListener end2 tabInfo:" + tabInfoModel +", subTabInfo="+tempSubTabInfo )
                // The newly checked sub tab is looked up in the cache by its key: a hit restores
                // that page, and a miss requests it.
                if (tabInfoModel != null && tempSubTabInfo != null){

                    val newTag = resetTabListOnSubTabChanged(tabInfoModel, s.getOrNull(checkedPosition))
                    val pagerModel = getPagerModel(newTag)
                    resetCurrentTabListData(tabInfoModel,tempSubTabInfo,pagerModel)

                }
            }




        }


    }

    //endregion

    /**
     * 按当前页的收藏状态缓存，更新列表中POI的收藏信息
     */
    private fun applyCollectionState(list: List<AllMapPoiDetail>) {
        // Nothing to apply when no collection change has been recorded.
        if (selectionCache.isEmpty()) {
            return
        }
        // Entries are read for the current page only. A recorded value overrides the cached item's
        // hasCollected; items without collectionInfo are left alone.
        val stateMap = selectionCache[pagerIndex]
        if (stateMap != null && stateMap.isNotEmpty()) {
            for (i in list.indices) {
                val detail = list[i]
                stateMap[detail.poiId ?: 0L]?.let { hasCollected ->
                    detail.collectionInfo?.hasCollected = hasCollected
                }
            }
        }
    }

    /**
     * Refills the current page for a new sub tab. A cached copy with items is restored without a
     * request; otherwise the page is emptied and a request with the tab and sub-tab filters is
     * sent.
     */
    protected open fun resetCurrentTabListData(tabInfo: AllMapDestinationTabInfo, subTabInfo: AllMapDestinationTabInfo, recoverTabModel: PagerModel<AllMapPoiDetail>?) {
        if (GSLogUtil.getDebug()) {
            GSLogUtil.e(tag, "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged start tabInfo=$tabInfo, subTabInfo=$subTabInfo, recoverTabModel=$recoverTabModel")
        }
        // The old sub tab's markers go first.
        closeMap()
        //如果可以，直接显示之前的数据和选中
        if (recoverTabModel != null && recoverTabModel.dataList.isNotEmpty()) {
            val cachedPageModel = recoverTabModel
            val lastPosition = cachedPageModel.lastPosition ?: -1
            if (GSLogUtil.getDebug()) {
                GSLogUtil.e(tag, "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged cachedPageModel lastPosition=$lastPosition")
            }
            val subHelper = pagerRecyclerView.getRecyclerViewSnapGravityHelper(pagerIndex)
            // The snap helper is reset to the cached position, -1 when none was stored, so the
            // list returns to the card last viewed.
            subHelper?.resetSnappedPosition(lastPosition)

            val pagerView = pagerRecyclerView.getPagerView(pagerIndex)
            val currentModel = pagerView?.pagerModel
            if (null != pagerView && null != currentModel) {
                //先设置收藏状态，再lazyLoad
                applyCollectionState(cachedPageModel.dataList)
                // isLoad is cleared before lazyLoad, so the page loads again from the refilled
                // dataList.
                pagerView.isLoad = false
                currentModel.dataList.apply { clear(); addAll(cachedPageModel.dataList) }
                currentModel.lastPosition = lastPosition
                currentModel.firstRequest = cachedPageModel.firstRequest
                currentModel.firstResponse = cachedPageModel.firstResponse
                currentModel.lastRequest = cachedPageModel.lastRequest
                currentModel.lastResponse = cachedPageModel.lastResponse
                pagerView.lazyLoad()
                // Markers are drawn when the main thread's queue goes idle, after lazyLoad has
                // updated the list; returning false removes the handler after one run.
                Looper.myQueue().addIdleHandler {
                    refreshMarkersOnPage(pagerIndex, pagerView.innerDataList ?: arrayListOf())
                    false
                }
            }
            return
        }
        //查询数据
        val currentRequest = AllMapDestinationRequestModel(baseRequestModel.source, baseRequestModel.districtId, filterList = mutableListOf(AllMapFilter(tabInfo.filterName, tabInfo.filterType), AllMapFilter(subTabInfo.filterName, subTabInfo.filterType)))
        // A fresh request has no snapped card (-1), and the page starts at position 0.
        val subHelper = pagerRecyclerView.getRecyclerViewSnapGravityHelper(pagerIndex)
        subHelper?.resetSnappedPosition(-1)
        val pagerView = pagerRecyclerView.getPagerView(pagerIndex)
        val currentModel = pagerView?.pagerModel

        if (null != pagerView && null != currentModel) {
            pagerView.isLoad = false
            currentModel.dataList.clear()
            currentModel.lastPosition = 0
            currentModel.lastRequest = currentRequest
            currentModel.firstRequest = currentRequest
            currentModel.firstResponse = null
            currentModel.lastResponse = null
            pagerView.lazyLoad()
            view.repository.requestDestinationsRefresh(true, currentRequest, { responseModel ->
                when {
                    // A reply that comes after the activity finishes or the layer is destroyed or
                    // paused is dropped.
                    view.activity.isDestroyed || view.activity.isFinishing || isDestroyed2() || isPaused() -> GSLogUtil.e(tag, "isDestroyed2() || isPaused() return@resetLayerDataViews")
                    else -> {
                        //有可能经过了一段网络请求的时间，用户做其他操作了吧，那这里也要判断有没有切换Tab
                        val lastSubTabInfo = pagerModelList.getOrNull(pagerIndex)?.extrasData?.get("subTabInfo") as? AllMapDestinationTabInfo
                        // If the page's sub tab changed while the request was in flight, the reply
                        // is discarded and the page only reloads what it already holds.
                        if (lastSubTabInfo != null && lastSubTabInfo.filterType != subTabInfo.filterType) {
                            GSLogUtil.e(tag, "onSubTabChangedRefreshListViewAndMarkers drop Response and Return because subTabInfoHasChanged")
                            pagerView.isLoad = false
                            pagerView.lazyLoad()
                            return@requestDestinationsRefresh
                        }
                        if (GSLogUtil.getDebug()) {
                            GSLogUtil.e(tag, "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged request success")
                        }
                        pagerView.isLoad = false
                        // The two filter types only go into getValidPoiInfoList's log line.
                        currentModel.dataList.apply { clear(); addAll(getValidPoiInfoList(responseModel, tabInfo.filterType, subTabInfo.filterType)) }
                        currentModel.lastPosition = 0
                        currentModel.firstRequest = currentRequest
                        currentModel.firstResponse = responseModel
                        currentModel.lastRequest = currentRequest
                        currentModel.lastResponse = responseModel
                        pagerView.lazyLoad()
                        val wrapper = pagerView.adapterWrapper
                        // An empty reply shows the empty view, unless the wrapper already shows an
                        // empty or failure view, and clears the page's markers; otherwise the
                        // markers follow the list view's data.
                        if (pagerView.isInnerDataEmpty && wrapper?.isCurrentItemTypeEmpty != true && wrapper?.isCurrentItemTypeEmptyLoadingFailure != true) {
                            if (GSLogUtil.getDebug()) {
                                GSLogUtil.e(tag, "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged request success showEmpty")
                            }
                            wrapper?.showEmpty()
                            refreshMarkersOnPage(pagerIndex, arrayListOf())
                        } else {
                            if (GSLogUtil.getDebug()) {
                                GSLogUtil.e(tag, "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged request success and markers")
                            }
                            refreshMarkersOnPage(pagerIndex, pagerView.innerDataList ?: arrayListOf())
                        }
                    }
                }
            }, { _, _ ->
                when {
                    view.activity.isDestroyed || view.activity.isFinishing || isDestroyed2() || isPaused() -> GSLogUtil.e(tag, "isDestroyed2() || isPaused() return@resetLayerDataViews")
                    else -> {
                        if (GSLogUtil.getDebug()) {
                            GSLogUtil.e(tag, "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged request failure")
                        }
                        // A failure leaves the emptied page showing the load-failure view.
                        pagerView.adapterWrapper?.showEmptyLoadFailure()
                    }
                }
            })
        }
        if (GSLogUtil.getDebug()) {
            GSLogUtil.e(tag, "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged end")
        }
    }

    /**
     * Cache key for a sub-tab page: the login state, then the tab's and sub tab's hash codes, e.g.
     * "true_123_456", or with a 0 suffix when there is no sub tab.
     */
    private fun resetTabListOnSubTabChanged(
            tabInfo: AllMapDestinationTabInfo?,
            subTabInfo: AllMapDestinationTabInfo?): String {
        return "${isMemberLoggedIn()}_${tabInfo?.hashCode()}_${subTabInfo?.hashCode() ?: 0}"
    }

    /**
     * 根据poiId判断PagerView的数据列表中是否含有poiId对应的POI
     */
    open fun isPagerPoiListContainsByPoiId(pagerIndex: Int, poiId: Long?, pagerPoiList: List<AllMapPoiDetail>? = getPagerPoiList(pagerIndex)): Boolean {
        // A null id is not found; the default list is the page model's list, not the list view's.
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
        // An id that does not parse as a number, including the string "null", finds nothing;
        // otherwise the first POI on the page with that id is returned.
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
        // The page's first response, or null for a page not loaded yet or out of range.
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
        // Reads the list view's own data rather than pagerModelList.
        return pagerRecyclerView.getRecyclerViewInnerDataList(pagerIndex)
    }

    /**
     * 根据poiId，找出POI在PagerPoiList中的Index
     */
    protected open fun getPoiIndexInPagerPoiList(pagerIndex: Int, poiId: Long?, pagerPoiList: List<AllMapPoiDetail> = getInnerPoiList(pagerIndex)): Int {
        // Finds the index by equality with a detail built from the id alone, so the result depends
        // on how AllMapPoiDetail defines equals; a null id gives -1.
        return if (null == poiId) -1 else pagerPoiList.indexOf(AllMapPoiDetail(poiId))
    }

    /**
     * 获取到固定路线上面的点
     */
    protected open fun getFixPointList(pagerIndex: Int): MutableList<AllMapPoint>? {
        // Fixed points live in the first response's map data. A missing originalMap or point list
        // is created on that response, so adds and removes change it in place and later reads see
        // them. The result is null only when the page has no first response or no map data.
        val response = getFirstResponse(pagerIndex)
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
     * Both methods return false for a null point and null when the page has no point list.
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
        // Matches by AllMapPoint equality; a null point or a missing list gives false.
        return if (point == null) false else fixPointList?.contains(point) ?: false
    }

    protected open fun isFixPointContainedByDetail(pagerIndex: Int, poiDetail: AllMapPoiDetail?, fixPointList: MutableList<AllMapPoint>?): Boolean {
        return isFixPointContainedById(pagerIndex, poiDetail?.poiId, fixPointList, false).apply {
            GSLogUtil.e(tag, "isFixPointsContainsByPoiDetail contains=$this, poiName=${poiDetail?.poiName}, poiId=${poiDetail?.poiId}, isMapDataLogin=${isMemberLoggedIn()},")
        }
    }

    /**
     * True only while logged in and for a non-null id whose string form equals some point's id,
     * e.g. 42 and "42". While logged out, POIs are not treated as fixed points, so each gets its
     * own marker.
     */
    protected open fun isFixPointContainedById(pagerIndex: Int, poiId: Long?, fixPointList: MutableList<AllMapPoint>?, extraLog: Boolean): Boolean {
        val contains = fixPointList?.any { poiId.toString() == it?.id } == true
        if (extraLog) GSLogUtil.e(tag, "isFixPointsContainsByPoiId contains=$contains, poiId=$poiId, isMapDataLogin=${isMemberLoggedIn()},")
        return isMemberLoggedIn() && poiId != null && contains
    }

    /**
     * First point whose id equals the POI id as a string; a null id or list gives null.
     */
    protected open fun getFixPointByPoiId(pagerIndex: Int, poiId: Long?, fixPointList: List<AllMapPoint>? = getFixPointList(pagerIndex)): AllMapPoint? {
        fixPointList?.forEach { if (poiId != null && poiId.toString() == it?.id) return it }
        return null
    }

    /**
     * Only a collected POI becomes a point, with type 1, the type drawn with the FAVORITE icon
     * pair; any other POI gives null.
     */
    protected open fun createFixPointFromDetail(poiDetail: AllMapPoiDetail?): AllMapPoint? {
        if (poiDetail == null) return null
        if (poiDetail.collectionInfo?.hasCollected == true) {
            return AllMapPoint(poiDetail.poiId?.toString(), type = 1, poiType = poiDetail.poiType,
                districtId = poiDetail.districtId,
                icon = poiDetail.mapIcon, name = poiDetail.poiName,
                jumpUrl = poiDetail.jumpUrl, coordinate = poiDetail.coordinate)
        }
        return null
    }

    /**
     * Takes the point for this id off the map and out of the page's list.
     */
    protected open fun updateFixPointById(pagerIndex: Int, poiId: String?) {
        val fixPoint = getFixPointByPoiId(pagerIndex, poiId?.toLongOrNull())
        removeFixMarker(fixPoint)
        removeFixPoint(pagerIndex, fixPoint)
    }

    /**
     * Adds a point and its marker for a collected POI unless an equal point is already listed.
     * Returns the new point, or null when nothing was added.
     */
    protected open fun addFixPointFromDetail(pagerIndex: Int, poiDetail: AllMapPoiDetail?): AllMapPoint? {
        if (poiDetail?.poiId != null) {
            createFixPointFromDetail(poiDetail)?.let {
                if (!isFixPointContains(pagerIndex, it)) {
                    addFixPoint(pagerIndex, it)
                    addFixMarker(pagerIndex, it)
                    return it
                }
            }
        }
        return null
    }

    /**
     * Removes the markers of the given points, by default the current page's, then everything left
     * in fixMarkers.
     */
    protected open fun removeFixMarkers(pagerIndex: Int = this.pagerIndex, fixPointList: List<AllMapPoint>? = getFixPointList(pagerIndex)) {
        fixPointList?.forEach { removeFixMarker(it) }
        // After the given points' markers are removed, every marker still tracked in fixMarkers is
        // hidden and removed too, so this clears all fix markers, not just those of one pagerRecyclerView.
        getMapMarkers().forEach { oldMarker -> oldMarker.hideBubbleV2(); oldMarker.remove() }
        getMapMarkers().clear()
    }

    /**
     * A point without a marker is only logged.
     */
    protected open fun removeFixMarker(fixPoint: AllMapPoint?) {
        val marker = fixPoint?.mapMarker
        if (marker != null) {
            GSLogUtil.e(tag, "removeFixMarker start point=${fixPoint}")
            marker.hideBubbleV2()
            marker.remove()
            getMapMarkers().remove(marker)
            fixPoint?.mapMarker = null
            GSLogUtil.e(tag, "removeFixMarker end id =${fixPoint?.id}")
        } else {
            GSLogUtil.e(tag, "removeFixMarker null id =${fixPoint?.id}")
        }
    }

    /**
     * Adds one point's marker without clearing the others and returns it; null if no marker came
     * back.
     */
    protected open fun addFixMarker(pagerIndex: Int, fixItem: AllMapPoint): CMapMarker? {
        addFixPoints(pagerIndex, arrayListOf(fixItem), isFirstAdded = false)
        return fixItem.mapMarker
    }

    protected open fun getMapMarkers(): MutableList<CMapMarker> {
        return fixMarkers
    }

    /**
     * Draws markers for a page's fixed points; isFirstAdded clears all fixed-point markers first.
     * Points missing from the page's list are added to it. A marker created selected makes its
     * point the selected one, and all new markers join fixMarkers.
     */
    protected open fun addFixPoints(pagerIndex: Int, fixPointList: MutableList<AllMapPoint>?, isFirstAdded: Boolean) {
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
        addToMapsSync(modelList)?.let { markerList ->
            fixPointList.forEachIndexed { index, fixItem ->
                fixItem.mapMarker = markerList.getOrNull(index)
                fixItem.mapMarker?.mParamsModel?.isSelected?.run {
                    if (this) { setSelectedFixPoint(pagerIndex, fixItem) }
                }
            }
            getMapMarkers().addAll(markerList)
        }
    }

    /**
     * True when the page's fixed point for this POI has type 2; onCollectInfoChanged stops early
     * for such points.
     */
    fun isOrderByPoiId(pagerIndex: Int, poiId: Long?): Boolean {
        val point = getFixPointByPoiId(pagerIndex, poiId)
        return point?.type == 2
    }

    /**
     * Applies a collection change for one POI. It records the change in selectionCache, updates
     * the card, and swaps the POI between a plain marker and a fixed-point marker so the icon
     * matches, keeping selectedModel pointed at the new marker.
     */
    open fun onCollectInfoChanged(pagerIndex: Int = this.pagerIndex, poiId: Long?, newHasCollect: Boolean?, newCollectionNum: Int?, isSilence: Boolean = false, isCollected: Boolean = true, lastPoiDetail: AllMapPoiDetail? = null) {
        if (poiId == null) return
        // selectionCache is keyed by the current page. An entry already present for this POI is
        // removed, and an absent one is recorded; e.g. collect then uncollect leaves no entry.
        val poiPagerIndexMap = selectionCache[this.pagerIndex] // update cache
        if (poiPagerIndexMap == null) {
            selectionCache[this.pagerIndex] = hashMapOf(poiId to (newHasCollect ?: false))
        } else if(poiPagerIndexMap.contains(poiId)){
            poiPagerIndexMap.remove(poiId)
        } else {
            poiPagerIndexMap.put(poiId, (newHasCollect ?: false))
        }
        // The card is updated in the given page's list view; the matching POI, or null, comes
        // back.
        val poiIndexInPagerPoiList = updateCollectInfoInList(pagerIndex, poiId, isSilence, newHasCollect, newCollectionNum)
        if (isOrderByPoiId(pagerIndex, poiId)) {
            GSLogUtil.w(tag, "onCollectInfoChanged pagerIndex=${pagerIndex}, poiId=${poiId}," +
                    "return isOrderByPoiId?")
            return
        }
        // With isCollected false the markers are left alone; an uncollect only drops the POI's
        // fixed point from the list.
        if (!isCollected) {
            if (newHasCollect == false) {
                removeFixPoint(pagerIndex, getFixPointByPoiId(pagerIndex, poiId))
            }
            return
        }
        // A listed POI loses its marker and fixed point. If it is now collected it gets a new
        // fixed point and marker; a selectedModel for it is pointed at that marker, or, for an
        // uncollected POI, at the POI's mapMarker.
        poiIndexInPagerPoiList?.let {
            onPoiSelected(it)
            updateFixPointById(pagerIndex, it.poiId?.toString())
            val isPoiAsSameAsLastSelectedModel = selectedModel?.poiId == it.poiId  && it.poiId != null
            if (isPoiAsSameAsLastSelectedModel) {
                selectedModel?.marker = null // clear old marker when update
            }
            GSLogUtil.w(tag, "onCollectInfoChanged pagerIndex=${pagerIndex}, poiId=${poiId}" +
                    ", isPoiAsSameAsLastSelectedModel=${isPoiAsSameAsLastSelectedModel}" +
                    ", newHasCollect=${newHasCollect}, newCollectionNum=${newCollectionNum}")
            if (it.collectionInfo?.hasCollected == true) {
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
        // A POI not in the list but passed as lastPoiDetail is redrawn on its own as a selected
        // marker with bubble. This uses a fixed-point bean if it is now collected and a POI bean
        // otherwise, and happens only if a fixed point exists for it.
        if (poiIndexInPagerPoiList == null && lastPoiDetail != null) {
            onPoiSelected(lastPoiDetail)
            getFixPointByPoiId(pagerIndex, poiId).let {fixMapPoint->
                GSLogUtil.e(tag, "onCollectInfoChanged old fixMapPoint ${fixMapPoint}")
                fixMapPoint?.run {
                    removeFixMarker(this)
                    val isPoiAsSameAsLastSelectedModel = selectedModel?.poiId == lastPoiDetail.poiId  && lastPoiDetail.poiId != null
                    if (isPoiAsSameAsLastSelectedModel) {
                        selectedModel?.marker = null // clear old marker when update
                    }
                    val selectedBean = if (newHasCollect == true) {
                        createFixMarkerBean(pagerIndex, fixMapPoint, -1, -1)
                    } else {
                        createPoiMarkerBean(pagerIndex, lastPoiDetail, -1, -1)
                    }
                    // Both models are forced selected, so the redrawn marker keeps the selection
                    // look.
                    selectedBean.markerModel.isSelected = true
                    selectedBean.bubbleModel.isSelected = true
                    val markerList = mutableListOf(selectedBean).run {
                        addToMapsSync(this, false)}.apply {
                        if (this.isNullOrEmpty()) return@run
                        val marker = this[0]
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

    /**
     * Updates the first POI with this id: the collection count and flag are overwritten, nulls
     * included, and with isSilence the card is rebound at once. Returns that POI, or null when it
     * is not listed.
     */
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
                if (isSilence) {
                    // refresh item
                    val recyclerView = pagerRecyclerView.getPagerView(pagerIndex)?.recyclerView
                    recyclerView?.adapter?.notifyItemChanged(index)
                }
                GSLogUtil.w(tag, "onCollectInfoChanged poiIndexInPagerPoiList=${index}")
                return poiDetail
            }
        }
        return null
    }

    /**
     * Base parameters for every trace; callers add POI fields to the returned map. type is 1 when
     * the response says travelling and 0 otherwise, including when there is no response.
     */
    fun getTraceParams(actionCode:String): HashMap<String, Any?> {
        return hashMapOf(
            "actioncode" to actionCode,
            "source" to view.getSource(),
            "maptype" to getLayerType().name,
            "districtid" to districtId,
            "type" to if (responseModel?.isTraveling == true) 1 else 0,
        )
    }

    /**
     * Binds one card: highlight by equality with selectedPoi, an exposure trace, the card content
     * with footerHeight, and a login detector that applies the collection change and then checks
     * for a login flip.
     */
    protected open fun bindPagerViewHolder(pagerIndex: Int, pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, holder: RecyclerView.ViewHolder, pageItemIndex: Int) {
        val itemPoiDetail = pagerModel.dataList[pageItemIndex]
        setItemHighlighted(holder.itemView, selectedPoi == itemPoiDetail)
        val poiHolder = (holder as GSMapDestCollectionViewHolder).apply {
            val traceParams = getTraceParams("o_gs_map_listcard")
            traceParams["poiid"] = itemPoiDetail.poiId
            traceParams["poitype"] = itemPoiDetail.poiTypeName
            traceParams["districtid"] = itemPoiDetail.districtId
            TraceUtil.logTrace("o_gs_map_listcard", traceParams)
            updateInfo(itemPoiDetail, footerHeight)
            setLoginStatusChangeDetector { poiDetail ->
                onCollectInfoChanged(pagerIndex, poiDetail.poiId, poiDetail.collectionInfo?.hasCollected, poiDetail.collectionInfo?.collectionNum)
                detectLoginStatusChanged()
            }
        }
        // One listener serves the card and its image; both take the marker-tap path with isSuggest
        // true.
        val cardClickListener = View.OnClickListener {
            onMarkerAndBubbleClicked(itemPoiDetail, true)
        }
        poiHolder.rootContainer.setOnClickListener(cardClickListener)
        poiHolder.imageCardView.setOnClickListener(cardClickListener)
    }

    /**
     * A POI that has a fixed point is selected through that point's marker, any other through its
     * own marker; a null POI does nothing.
     */
    fun setSelectedPoi(pagerIndex: Int, poiDetail: AllMapPoiDetail?) {
        poiDetail?.let {
            val fixPoint = getFixPointByPoiId(pagerIndex, it.poiId)
            if (fixPoint != null) {
                setSelectedFixPoint(pagerIndex, fixPoint)
            } else {
                GSLogUtil.w(tag, "setSelectedPoiForNotFix poiDetail=${it}")
                selectPoi(pagerIndex, poiDetail.mapMarker, false, null, it.poiId,it.poiType,it.isCenter)
                selectedPoi = it
                highlightVisibleItems()
            }
        }
    }

    /**
     * Selects a fixed point's marker. If the page also lists a POI with the same id, that POI
     * becomes selectedPoi, so its card is highlighted.
     */
    protected fun setSelectedFixPoint(pagerIndex: Int, fixPoint: AllMapPoint?) {
        fixPoint?.let {
            GSLogUtil.w(tag, "setSelectedPoiForFix fixPoint=${it}")
            selectPoi(this.pagerIndex,fixPoint.mapMarker,true,fixPoint.type,fixPoint.id?.toLongOrNull(),fixPoint.poiType,null)
            findPoiDetailById(pagerIndex, fixPoint.id)?.let {
                this.selectedPoi = it
            }
            highlightVisibleItems()
        }
    }

    /**
     * Snapshot of the selected marker. pagerIndex, poiId and poiType stay fixed; the update
     * methods switch it between a fixed-point marker and a plain one when a collection change
     * redraws the POI.
     */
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
        /**
         * Points at the fixed point's marker; a null point leaves no marker and no type.
         */
        fun updateFromPoint(point: AllMapPoint?) {
            isFixMarker = true
            fixMarkerType = point?.type
            isCenter = null
            marker = point?.mapMarker
        }

        fun updateFromPoiDetail(poiDetail: AllMapPoiDetail) {
            isFixMarker = false
            fixMarkerType = null
            isCenter = poiDetail.isCenter
            marker = poiDetail.mapMarker
        }
    }

    /** The sheet's behaviour, the one the layer set up on its bottom container. */
    private val sheetBehavior: GSBottomSheetViewPagerBehavior<LinearLayout> by lazy {
        bottomSheetBehavior
    }

    /**
     * Sub-tab scroll row, looked up inside the sheet first and in the whole layer view otherwise;
     * its visibility drives arrowHeight and getCollapsedHeight.
     */
    private val subTabScroll by lazy {
        layerView.findViewById<GSAllMapConstrainLayout>(R.id.sheetAllMapBottomSheet)
            .findViewById<HorizontalScrollView>(R.id.allMapTypeScrollView)
            ?: layerView.findViewById(R.id.allMapTypeScrollView)
    }

    /** The tab row, the one the layer initializes (tabCheckBoxGroupView). */
    private val checkBoxGroup by lazy {
        tabCheckBoxGroupView
    }

    // Per pager index: which POI ids are marked
    private val selectionCache by lazy { HashMap<Int, HashMap<Long, Boolean>>() }

    private var needResetTabLayout = false

    private val titleView by lazy { layerView.findViewById<TextView>(R.id.allMapTitle) }

    private val footerView by lazy { layerView.findViewById<View>(R.id.allMapMarkerFooter) }

    private val footerHeight by lazy { 20.toPxFromDp() }

    /** The sheet itself (bottomContainer), whose height updateSheetHeight sets. */
    private val contentLayout by lazy {
        bottomContainer
    }

    /**
     * Constant switches. isSelectionEnabled (false) reaches createMarkerBean as bubbleViewEnabled,
     * and isPagerEnabled feeds isPoiLayerEnabled and the pager's enableDrag.
     */
    protected open val isSelectionEnabled: Boolean get() = false

    protected val isPagerEnabled: Boolean get() = true

    protected val isCollectionLayer: Boolean get() = true

    protected val defaultPagerIndex: Int get() = 1

    protected val noPagerTabIndex: Int get() = -1

    private val tabHeight by lazy { 44.toPxFromDp() }

    private val tabMarginRight by lazy { 18.toPxFromDp() }

    private val iconPadding by lazy { 16.toPxFromDp() }

    private val cornerRadius by lazy { 16.toPxFromDp() }

    private val pagePadding by lazy { 8.toPxFromDp() }

    private val markerOffset by lazy { 28.toPxFromDp() }

    private val minZoom by lazy { 8.toPxFromDp() }

    private val arrowIcon by lazy {
        layerView.findViewById<ImageView>(R.id.allMapCollectionIndicatorArrow)
    }

    /**
     * Two thirds of the screen height, with integer division first: 2400 px gives 2400 / 3 * 2 =
     * 1600.
     */
    protected open val screenHeight: Int by lazy { (GSSystemUtil.getScreenHeight() / 3 * 2).toFloat().toInt() }

    /**
     * Zero insets and an expandedHeight equal to screenHeight make every sheet state give the same
     * offset here.
     */
    protected open val bottomInset: Int by lazy { 0 }

    protected open val leftInset: Int by lazy { 0 }

    protected open val expandedHeight: Int by lazy { screenHeight }

    protected open fun onMapCenterChanged(center: CtripMapLatLng?) = Unit

    /**
     * The sub-tab row shows only for more than one sub tab, so a tab holding just the synthetic
     * "全部" entry hides it.
     */
    protected open fun updateTabLayoutVisibility() {
        val info = getTabInfoAt(pagerIndex)
        val size = info?.subTabList?.size ?: 0
        subTabScroll.visibility = if (size > 1) View.VISIBLE else View.GONE
        GSLogUtil.w(tag, "setTabLayoutVisible ")
    }

    open fun isDefaultLayer(): Boolean = false

    protected fun getSelectedModel(): AllMapSelectedModel? = selectedModel

    /**
     * Selecting the POI already selected does nothing, and a null id is ignored. Otherwise the
     * previous model is marked unselected and restyled, then a new model is applied and stored.
     */
    protected fun selectPoi(
        pagerIndex: Int,
        marker: CMapMarker?,
        isFixMarker: Boolean,
        fixMarkerType: Int?,
        poiId: Long?,
        poiType: String?,
        isCenter: Boolean?,
    ) {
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
            selectedModel = newModel
        }
    }

    /**
     * Rechecks the highlight of the visible cards once the queue goes idle, after the list has
     * laid out; nothing happens for an empty or missing page.
     */
    protected fun highlightVisibleItems() {
        val pager = pagerRecyclerView
        val pagerView = pagerRecyclerView.getPagerView(pagerIndex)
        val recyclerView = pagerView?.recyclerView
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        if (recyclerView == null || layoutManager == null || pagerView == null || pagerView.isInnerDataEmpty) {
            return
        }
        // Returning false runs the handler once.
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                val firstIndex = layoutManager.findFirstVisibleItemPosition()
                val lastIndex = layoutManager.findLastVisibleItemPosition()
                for (index in firstIndex..lastIndex) {
                    val holder = recyclerView.findViewHolderForAdapterPosition(index) ?: continue
                    val innerData = pagerView.innerDataList
                    val poiDetail: AllMapPoiDetail? = innerData?.getOrNull(index) as AllMapPoiDetail?
                    val highlighted = when {
                        // A card is highlighted if it is the last snapped POI or carries the
                        // selected model's id.
                        lastSnappedPoi != null && lastSnappedPoi == poiDetail -> true
                        poiDetail == null -> false
                        getSelectedModel() == null -> false
                        getSelectedModel()?.poiId == null -> false
                        else -> getSelectedModel()?.poiId == poiDetail.poiId
                    }
                    setItemHighlighted(holder.itemView, highlighted)
                }
                return false
            }
        })
    }

    protected fun setItemHighlighted(itemView: View?, highlighted: Boolean) {
        // Highlighted items use the pale selected fill (selectedColor); all others go back to white.
        itemView?.setBackgroundColor(if (highlighted) backgroundColor else Color.WHITE)
    }
}
