/*
 * Shows points of interest on the map grouped into tab pages, with a snapping list of cards under
 * the map and one marker per point. Data comes from a response passed in at construction, a saved
 * snapshot, or a network request. resetLayerDataViews fetches, resetLayerViews turns the result
 * into pager pages and tab buttons, and tab checks and card snaps then redraw markers and bubbles
 * for the checked page. pagerAllData, checkedTabIndex, snappedPoi and the marker stored on each
 * point are shared across the class. removeFromMap must run before a page's markers are added
 * again.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.graphics.Point
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.library.widget.recyclerview.GSEmptyLoadingWrapper
import ctrip.android.destination.library.widget.recyclerview.snap.GSSnapHelper
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForMulti
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForNearby
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForSearchScreen
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfoRankModel
import ctrip.android.destination.view.R
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapMultiHorizontalViewHolder
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.mapforall.util.toAllMapPoiCoordinateInfo
import ctrip.android.destination.view.mapforall.util.GSMapDataManager
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.map.OnMapPropertiesGetListener
import ctrip.android.map.OnMapTouchListener

/**
 * A layer of the multi-tab kind. initRequestModel is the last fallback for every request built
 * here, and initResponseModel, when it has points, lets the first showing skip the network. Most
 * members are open, so a subclass can change sizes, snapping, empty states and marker looks while
 * keeping the same load and redraw flow.
 */
open class GSMapLayerMultiHorizontal(
    view: GSAllMapContract.View,
    val initRequestModel: AllMapPoiListRequestModel,
    initResponseModel: AllMapPoiListResponseModel?
) : GSAbstractMapLayer(view) {
    /**
     * Latest full response for this layer. The success callbacks of onResume, the refresh action
     * and the city picker replace it. It is read for isTraveling and for the route button.
     */
    protected var responseModel: AllMapPoiListResponseModel? = initResponseModel

    /**
     * Saved page snapshots by key. handlePagerAllDataByResponse stores the first non-empty page
     * set under "KEY_RECOVER_REFRESH" and never replaces it while the key exists, so the entry
     * keeps the pages of the first load.
     */
    protected val recoverMap: HashMap<String, GSAllMapRecoverModel> = HashMap()

    /**
     * This and the following dp-based sizes are pixel values computed once, on first read, by the
     * delegate passed to lazy. dpMargin spaces the tab buttons left and right, and dpPaddingLeft
     * pads each tab title on both sides.
     */
    protected open val dpMargin: Int by lazy(GSMapLayerMultiHorizontalDpMarginClosure2)

    protected open val edgeWidth: Int by lazy(GSMapLayerMultiHorizontalEdgeWidthClosure2)

    protected open val startPadding: Int by lazy(GSMapLayerMultiHorizontalStartPaddingClosure2)

    protected open val dpPaddingLeft: Int by lazy(GSMapLayerMultiHorizontalDpPaddingLeftClosure2)

    /**
     * Passed to the pager next to startPadding, and also subtracted from the card width.
     */
    protected open val dividerPadding: Int by lazy(GSMapLayerMultiHorizontalDividerPaddingClosure2)

    private val bottomContainer: View by lazy { layerView.findViewById<View>(R.id.gs_map_rl_bottomContainer) }

    /**
     * Card width is the screen width less startPadding, dividerPadding and edgeWidth. For example,
     * a 1080 px screen with paddings of 48 and 24 and an edge of 60 gives 948 px. Because the
     * value is lazy, the screen width is read only once.
     */
    protected open val pageRecyclerViewItemWidth: Int by lazy { (GSSystemUtil.getScreenWidth() - startPadding - dividerPadding - edgeWidth) }

    /**
     * Request used by the last fetch. requestWithData sets it and clearAndHideLayer resets it. In
     * buildRequestModel it is second in line, after an explicit request, when each field is
     * chosen.
     */
    protected open var currentRequestModel: AllMapPoiListRequestModel? = null

    /**
     * Holds one PagerModel per tab, in tab order. Each holds that tab's points, its tab info under
     * "oneLevel" (and "twoLevel") in extrasData, and its first and last request and response.
     * clearAndHideLayer empties it and handlePagerAllDataByResponse rebuilds it.
     */
    internal open var pagerAllData: MutableList<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> = ArrayList()

    /**
     * Index of the page whose markers are on the map. It is set when pages are built (the active
     * tab, else 0) and whenever a tab button becomes checked. isCheckedTab compares against it so
     * that work for other pages is skipped.
     */
    protected open var checkedTabIndex: Int = 0

    protected open val checkBoxGroupViewLayout: FrameLayout by lazy { layerView.findViewById<FrameLayout>(R.id.gs_map_layout_content) }

    protected open val checkBoxGroupView: GSCheckBoxGroupView by lazy { layerView.findViewById<GSCheckBoxGroupView>(R.id.gs_map_view_checkbox) }

    /**
     * Looked up on first use. enableDrag takes isDragEnabled at that moment, which is after
     * construction, so an override of isDragEnabled is honoured.
     */
    internal open val pagerRecyclerView: GSRecyclerPagerView<AllMapPoiDetail> by lazy {
        layerView.findViewById<GSRecyclerPagerView<AllMapPoiDetail>>(R.id.gs_map_recyclerPager).apply {
            enableDrag = isDragEnabled
        }
    }

    /**
     * Width of the empty and loading placeholders: the screen width less startPadding on both
     * sides.
     */
    protected open val emptyViewWidth: Int
        get() = GSSystemUtil.getScreenWidth() - startPadding - startPadding

    /**
     * 空窗是否开启
     */
    protected open val isEmptyStateEnabled: Boolean
        get() = false

    /**
     * 是否可以拖拽
     */
    protected open val isDragEnabled: Boolean
        get() = false

    /**
     * 气泡是否开启
     */
    protected open val isBubbleEnabled: Boolean
        get() = true

    /**
     * True only when the response says so; a null response gives false. The value is passed into
     * every card binding.
     */
    protected open val isTraveling: Boolean
        get() = responseModel?.isTraveling ?: false

    /**
     * Reads the tab bar visibility that setTabLayoutVisible last set, so the layer height follows
     * the number of pages.
     */
    protected open val isTabLayoutVisible: Boolean
        get() = (checkBoxGroupViewLayout.visibility == View.VISIBLE)

    /**
     * 是否可加载更多分页
     */
    internal open val isLoadMoreAvailable: Boolean
        get() = this.isEmptyStateEnabled

    /**
     * 选中的卡片
     */
    protected open var snappedPoi: AllMapPoiDetail? = null

    /** The list's direction (RecyclerView.HORIZONTAL here; the vertical layer lists downwards). */
    protected open val recyclerViewOrientation: Int
        get() = RecyclerView.HORIZONTAL

    protected open val itemLayoutWidth: Int
        get() = pageRecyclerViewItemWidth

    protected open val isHorizontalLayout: Boolean
        get() = true

    protected open val isVerticalLayout: Boolean
        get() = false

    protected open val needBottomSheet: Boolean
        get() = false

    /**
     * Card height, computed once by its lazy delegate. setTabLayoutVisible gives the pager this
     * plain height when the tab bar shows, and the next value (height with bottom margin) when the
     * tab bar is hidden.
     */
    protected open val pageRecyclerViewItemHeight: Int by lazy(GSMapLayerMultiHorizontalPageRecyclerViewItemHeightClosure2)

    protected open val pageRecyclerViewItemHeightWithMarginBottom: Int by lazy(GSMapLayerMultiHorizontalPageRecyclerViewItemHeightWithMarginBottomClosure2)

    /**
     * Layer height reported while the tab bar is visible; see getLayerHeight.
     */
    protected open val pageRecyclerViewWithTabHeight: Int by lazy(GSMapLayerMultiHorizontalPageRecyclerViewWithTabHeightClosure2)

    companion object {

        // Pushes a new layer built from a multi-tab request onto the view's layer stack. If model
        // is passed and has points, requestWithData shows it without a first network request.
        fun showLayer(
            view: GSAllMapContract.View,
            request: AllMapPoiListRequestModelForMulti,
            model: AllMapPoiListResponseModel? = null
        ) {
            view.layerManager.pushLayer(GSMapLayerMultiHorizontal(view, request, model))
        }
    }

    override fun getLayerType(): GSMapLayerType = GSMapLayerType.MULTI_HORIZONTAL

    /**
     * With two or more pages the tab bar is visible, so the height is
     * pageRecyclerViewWithTabHeight. With one page the height is the card height with its bottom
     * margin.
     */
    override fun getLayerHeight(): Float = (if (isTabLayoutVisible) pageRecyclerViewWithTabHeight else pageRecyclerViewItemHeightWithMarginBottom).toFloat()

    /**
     * Height given to every footer, empty view and loading view of the pager, so they match the
     * card height.
     */
    protected open val tabItemHeight: Int
        get() = pageRecyclerViewItemHeight

    protected open val snapGravity: GSSnapHelper.Snap
        get() = GSSnapHelper.Snap.CENTER

    protected open val snapPadding: Int
        get() = 0

    /**
     * Passed into fillMarkerIcon; when true, points flagged isCenter get the POI icon type.
     */
    protected open val isHighlightMarker: Boolean
        get() = false

    open fun isDefaultLayer(): Boolean {
        return false
    }

    override fun onResume() {
        // On the first resume the layer loads with the stored response, which skips the network
        // when that response already has points. Both the success and failure callbacks end in
        // updateLayerViews, so the city and route buttons are set either way.
        if (isFirstResume()) {
            // 首次
            resetLayerDataViews(
                firstShow = true,
                responseModel = responseModel,
                onSuccessCallback = {
                    it?.run { responseModel = it }
                    updateLayerViews(true)
                },
                onFailureCallback = { _, _ ->
                    updateLayerViews(true)
                })
        } else {
            // On later resumes the pages still exist, but onPause removed their markers. The
            // checked tab is therefore redrawn in a post, after the current layout pass.
            updateLayerViews(true)
            layerView.post {
                reloadCheckedTab()
            }
        }
        // super.onResume runs after the load has been started. Then, in this order, the refresh
        // button is hidden, its loading action is registered and it is enabled, and map taps are
        // routed to onMapTouchListener.
        super.onResume()
        disableRefreshButton()
        enableBtnRefresh()
        enableRefreshButton()
        view.mapView.setOnMapClickListener(OnMapTouchListener {
            onMapTouchListener(it)
        })
    }

    protected open fun disableRefreshButton() {
        view.setRefreshButtonVisible(false)
    }

    protected open fun enableRefreshButton() {
        view.setRefreshButtonEnabled(true)
    }

    /**
     * Only a true argument does anything. The false passed from onPause leaves the city and route
     * buttons as they are.
     */
    protected open fun updateLayerViews(showRoute: Boolean) {
        if (showRoute) {
            setCityAndRouteButtonVisible(true)
        }
    }

    /**
     * The layer stays shown while its pages are rebuilt: what showing it again would bring is set
     * at once, the control bar above the layer's (new) height and the city and route buttons.
     */
    protected open fun refreshLayerState() {
        updateBottomMargin()
        setCityAndRouteButtonVisible(true)
    }

    override fun onPause() {
        // Markers of every page are taken off the map when the layer leaves the screen. The pages
        // stay, so the next onResume can redraw them.
        super.onPause()
        updateLayerViews(false)
        removeFromMap()
    }

    override fun onDestroy() {
        // clearAndHideLayer with its default true hides the layer if it is showing, and drops
        // pages, markers and tab buttons.
        super.onDestroy()
        clearAndHideLayer()
    }

    protected open fun setTabLayoutVisible() {
        // One page or none hides the tab bar. For example, a response whose only tab is the
        // made-up "全部" tab gets no tab bar.
        val hidden = pagerAllData.size <= 1
        checkBoxGroupViewLayout.visibility = if (hidden) View.GONE else View.VISIBLE
        val pagerLayoutParams = pagerRecyclerView.layoutParams
        // Hidden tabs give the pager the height with bottom margin, and shown tabs give it the
        // plain card height. The params object is assigned back so the view lays out again with
        // the new height.
        pagerLayoutParams.height = if (hidden) pageRecyclerViewItemHeightWithMarginBottom else pageRecyclerViewItemHeight
        GSLogUtil.w(
            tag,
            "setTabLayoutVisible hidden=$hidden, height=${pagerLayoutParams.height}, heightItem=$pageRecyclerViewItemHeight, heightPager=$pageRecyclerViewItemHeightWithMarginBottom"
        )
        pagerRecyclerView.layoutParams = pagerLayoutParams
    }

    protected open fun setCityAndRouteButtonVisible(showRoute: Boolean) {
        GSLogUtil.w(tag, "setCityAndRouteButtonVisible visible=$showRoute")
        // The city button depends only on whether the district list has entries. The route button
        // is set from responseModel, or hidden when showRoute is false.
        enableBtnCity(GSMapDataManager.getDistrictList().isNotEmpty())
        if (showRoute) {
            resetBtnRouteVisible(responseModel)
        } else {
            resetBtnRouteVisible(null)
        }
    }

    protected open fun enableBtnRefresh() {
        // Registers what the loading-state control runs: a full reload that clears the layer
        // first. It reuses the stored response, so the network is hit only if that response had no
        // points.
        view.setLoadingState(true) {
            resetLayerDataViews(
                firstShow = true,
                responseModel = responseModel,
                onSuccessCallback = {
                    it?.run { responseModel = it }
                })
        }
    }

    protected open fun enableBtnCity(enable: Boolean) {
        GSLogUtil.w(tag, "enableBtnCity enable=$enable")
        // The enable argument is only logged; the button state is recomputed from the district
        // list. Choosing a district is registered as the button's action.
        view.createTextView(GSMapDataManager.getDistrictList().isNotEmpty()) { _ ->
            view.onDistrictSelected { districtInfo ->
                if (districtInfo.isUnLimitedDistrict()) {
                    // The unlimited choice leaves this layer by popping it off the layer stack.
                    view.layerManager.popLayer()
                } else {
                    // apply writes the district id into initRequestModel itself. Later requests
                    // that fall back to initRequestModel, such as searchInScreen and the nearby
                    // layer, then carry the new district too.
                    val requestModel = initRequestModel.apply {
                        districtId = districtInfo.districtId
                    }
                    resetLayerDataViews(
                        firstShow = true,
                        requestModel = requestModel,
                        onSuccessCallback = {
                            it?.run { responseModel = it }
                        })
                }
            }
        }
    }

    /**
     * The point that was selected when a map tap hid the layer. onMapTouchToShowLayer reselects
     * it, scrolls to its card, then clears this field.
     */
    protected var clearedPoi: AllMapPoiDetail? = null

    /**
     * A map tap toggles the layer. If it is showing, the tap hides it and parks the selection; if
     * it is hidden, the tap brings it back.
     */
    protected open fun onMapTouchListener(latLng: CtripMapLatLng? = null) {
        if (isLayerShowing()) {
            hideSnappedPoi()
        } else {
            onMapTouchToShowLayer()
        }
    }

    protected open fun hideSnappedPoi() {
        if (isLayerShowing()) {
            // 收起
            setPoiStatus(snappedPoi, false)
            // setPoiStatus(false) has already reset the marker and bubble. The point is kept in
            // clearedPoi before snappedPoi is cleared, so the next show can restore it.
            clearedPoi = snappedPoi
            snappedPoi = null
            animateToHide(true)
        }
    }

    protected open fun onMapTouchToShowLayer() {
        if (!isLayerShowing()) {
            // 弹出
            animateToShow(true) {
                setSelectedPoi(clearedPoi)
                pagerRecyclerView.scrollToRecyclerViewPosition(
                    pagerRecyclerView.currentItem,
                    clearedPoi,
                    animate = false,
                    needSnapped = false
                )
                clearedPoi = null
            }
        }
    }

    protected open fun searchInScreen() {
        // The map reports its properties through a listener. The new request keeps source and
        // district from initRequestModel, uses the visible centre, and divides screenRadius by
        // 1000.0, so 2500 becomes 2.5.
        view.mapView.getMapProperties(OnMapPropertiesGetListener { mapProperty ->
            GSLogUtil.v(
                tag,
                "getMapProperties: thread:${Thread.currentThread().name}"
            )
            resetLayerDataViews(
                firstShow = true,
                requestModel = AllMapPoiListRequestModelForSearchScreen(
                    initRequestModel.source,
                    initRequestModel.districtId,
                    getMapViewCenterLatLng().toAllMapPoiCoordinateInfo(),
                    mapProperty.screenRadius / 1000.0
                )
            )
        })
    }

    protected open fun getMapViewCenterLatLng(): CtripMapLatLng {
        // Centre of the region spanned by the four screen corners, given in screen pixels and
        // converted by the map view.
        val mapViewCenterLatLng = view.mapView.getCenterFromRegion(
            arrayListOf(
                Point(0, 0),
                Point(GSSystemUtil.getScreenWidth(), 0),
                Point(0, GSSystemUtil.getScreenHeight()),
                Point(GSSystemUtil.getScreenWidth(), GSSystemUtil.getScreenHeight()),
            )
        )
        GSLogUtil.w(
            tag,
            "getMapViewCenterLatLng mapViewCenterLatLng=$mapViewCenterLatLng"
        )
        return mapViewCenterLatLng
    }

    internal open fun logMapData(message: String) {
        // Logs only when GSLogUtil debug logging is on; each page is formatted by the given
        // transform.
        if (GSLogUtil.getDebug()) {
            GSLogUtil.e(
                tag,
                "[show map data]: ${message}"
            )
            GSLogUtil.w(
                tag,
                "[show map data]: pagerAllData=${pagerAllData.joinToString(separator = ", ", transform = GSMapLayerMultiHorizontalLogMapDataClosure)}"
            )
        }
    }

    /**
     * The pager calls this with a refresh flag (pager), a page index and positions. It builds the
     * next request from the page's tab info and token, passes the result to resultCallback, and
     * redraws markers if the page is still checked. With isLoadMoreAvailable false, as defined
     * here, it only logs.
     */
    protected open fun requestLoadMore(
        pager: Boolean,
        pagerIndex: Int,
        currentPosition: Int,
        selectedPosition: Int,
        requestModel: AllMapPoiListRequestModel?,
        responseModel: AllMapPoiListResponseModel?,
        resultCallback: (Any?, Any?, List<AllMapPoiDetail>?) -> Unit
    ) {
        if (isLoadMoreAvailable) {
            if (pager) {
                GSLogUtil.w(tag, "requestLoadMore refresh=$pager start")
            }
            // Tab info saved for this page in extrasData. A missing page or key leaves both values
            // null, which gives a request with no tab type.
            val pagerExtraInfo = pagerAllData.getOrNull(pagerIndex)?.extrasData
            // For a refresh, buildRequestModel empties the token. Otherwise the token of the given
            // responseModel is sent with the request.
            view.repository.requestPoiList(
                buildRequestModel(
                    pagerExtraInfo?.get("oneLevel") as? AllMapTabInfo,
                    pagerExtraInfo?.get("twoLevel") as? AllMapTabInfoRankModel,
                    pager,
                    requestModel,
                    responseModel
                ),
                { allMapPoiListResponseModel ->
                    if (this.isDestroyed2()) {
                        GSLogUtil.e(tag, "isDestroyed return")
                        return@requestPoiList
                    }
                    logMapData("on loadMore start")
                    // filterNewData passes the list through unchanged here, so only points with a
                    // valid coordinate remain.
                    val validPoiInfoList = filterNewData(pager, pagerIndex, allMapPoiListResponseModel.filterValidPois())
                    // Copied before resultCallback so the old size survives whatever the callback
                    // does to the pager's list. That size is the base position for the new
                    // markers.
                    val oldPagerDataList =
                        pagerRecyclerView.getRecyclerViewInnerDataList(pagerIndex).toMutableList()

                    resultCallback.invoke(
                        requestModel,
                        allMapPoiListResponseModel,
                        validPoiInfoList
                    )

                    val newCurrentPagerInfoList =
                        pagerRecyclerView.getRecyclerViewInnerDataList(pagerIndex)

                    GSLogUtil.d(
                        tag,
                        "mapLoadMoreDataCheck requestLoadMore success, thread=${Thread.currentThread().name}, pagerIndex=$pagerIndex, oldDataListSize=${oldPagerDataList.size}, newCurrentPagerInfoList=${newCurrentPagerInfoList.size}, validPoiInfoList=${validPoiInfoList.size}"
                    )

                    // Markers are touched only for the checked page, and only while the layer is
                    // not paused. For other pages the data is handed over and the map is left
                    // alone.
                    if (!this.isPaused() && this.isCheckedTab(pagerIndex)) {
                        zoomToFitPoiList(newCurrentPagerInfoList)
                        addMarkersToMapOnLoadMore(
                            pagerIndex,
                            pager,
                            oldPagerDataList,
                            validPoiInfoList
                        )
                    }
                    if (pager) {
                        GSLogUtil.w(tag, "requestLoadMore refresh=$pager end")
                    }
                    logMapData("on loadMore end")
                },
                { errorCode, errorMessage ->
                    if (this.isDestroyed2()) {
                        GSLogUtil.e(tag, "isDestroyed return")
                        return@requestPoiList
                    }
                    // While paused, the pager is still answered with nulls, but the map is left
                    // untouched.
                    if (this.isPaused()) {
                        GSLogUtil.e(tag, "isPausing return")
                        resultCallback.invoke(null, null, null)
                        return@requestPoiList
                    }
                    GSLogUtil.d(
                        tag,
                        "mapLoadMoreDataCheck requestLoadMore failure, errorCode=$errorCode, errorMessage=$errorMessage, thread=${Thread.currentThread().name}"
                    )
                    resultCallback.invoke(null, null, null)
                    // On failure, the checked page is redrawn with an empty new list. For a
                    // refresh of an empty page this goes through
                    // addMarkersToMapOnViewPagerChanged, which only removes markers. In the other
                    // cases nothing is added.
                    if (!this.isPaused() && this.isCheckedTab(pagerIndex)) {
                        val oldPagerDataList =
                            pagerRecyclerView.getRecyclerViewInnerDataList(pagerIndex)
                                .toMutableList()
                        addMarkersToMapOnLoadMore(
                            pagerIndex,
                            pager,
                            oldPagerDataList,
                            ArrayList()
                        )
                    }
                    if (pager) {
                        // A failed refresh also clears the map overlays.
                        view.clearMapOverlays()
                        GSLogUtil.w(
                            tag,
                            "requestLoadMore failure refresh=$pager end errorCode=$errorCode, errorMessage=$errorMessage"
                        )
                    }
                }
            )
        } else {
            GSLogUtil.w(
                tag,
                "no need load more"
            )
        }
    }

    /**
     * Builds the page list from either a saved snapshot or a response, sets checkedTabIndex to
     * match, and returns the same list it stores in pagerAllData.
     */
    protected open fun handlePagerAllDataByResponse(
        requestModel: AllMapPoiListRequestModel?,
        recoverModel: GSAllMapRecoverModel?,
        responseModel: AllMapPoiListResponseModel?
    ): MutableList<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> {
        if (GSLogUtil.getDebug()) {
            GSLogUtil.e(
                tag,
                "handlePagerAllDataByResponse start pagerAllData=$pagerAllData, recoverMap[KEY_RECOVER_REFRESH]=${recoverMap["KEY_RECOVER_REFRESH"]?.allData?.size}"
            )
        }
        // Recovery takes priority when it has pages. Its page index is used, and a new list over
        // its PagerModels is taken, so clearing pagerAllData later does not empty the snapshot.
        if (recoverModel != null && recoverModel.allData.isNotEmpty()) {
            // 1. recoverModel 不空
            checkedTabIndex = recoverModel.pageIndex
            pagerAllData = recoverModel.allData.toMutableList()
            logMapData("handlePagerAllDataByResponse end recoverModel-> checkedTabIndex=$checkedTabIndex")
        } else {
            // 2. recoverModel 为空
            checkedTabIndex = 0
            // Points without a valid coordinate are dropped once here. The result is shared by
            // every tab's filter.
            val allValidPois = responseModel?.poiInfoList?.filterNotNull()
                ?.filter { it.coordinate?.toCtripMapLatLng()?.isValid() == true }?.toMutableList()
                ?: ArrayList()
            val allTabList = (responseModel?.tabList?.filterNotNull() ?: listOf()).toMutableList()
            GSLogUtil.w(
                tag,
                "handlePagerAllDataByResponse tabList.size=${allTabList.size}"
            )

            // 2.1 有数据无 Tab 的异常数据. 伪造一个 tab.
            if (allValidPois.isNotEmpty() && allTabList.isEmpty()) {
                // The made-up tab has a blank type, so filterPoisByTab gives it every point, and
                // isActive makes it the checked tab.
                allTabList.add(
                    AllMapTabInfo(
                        type = "",
                        name = "全部",
                        isActive = true
                    )
                )
                GSLogUtil.w(
                    tag,
                    "handlePagerAllDataByResponse 伪造一个 tab tabList.size=${allTabList.size}"
                )
            }

            // Each tab becomes one page. If no tab is active, checkedTabIndex stays 0; if several
            // are, the last one wins. Active tabs keep the given request and response. Other tabs
            // get a request built for their type, carrying the response's token, and a null
            // response.
            pagerAllData = allTabList.mapIndexed { index, it ->
                if (it.isActive == true) {
                    checkedTabIndex = index
                }
                val currentRequestModel = if (it.isActive == true) {
                    requestModel
                } else {
                    this.buildRequestModel(
                        it,
                        null,
                        false,
                        requestModel,
                        responseModel
                    )
                }
                val currentResponseModel = if (it.isActive == true) {
                    responseModel
                } else {
                    null
                }

                GSRecyclerPagerView.PagerModel(
                    dataList = this.filterPoisByTab(
                        tabInfo = it,
                        validPoiInfoList = allValidPois
                    ),
                    extrasData = mapOf("oneLevel" to it, "twoLevel" to null),
                    firstRequestModel = currentRequestModel,
                    firstResponseModel = currentResponseModel,
                    lastRequestModel = currentRequestModel,
                    lastResponseModel = currentResponseModel
                )
            }.toMutableList()

            // Stored only once: while the key exists, later responses do not replace it. The
            // stored list is new, but it holds the same PagerModel objects as pagerAllData.
            if (pagerAllData.isNotEmpty() && recoverMap["KEY_RECOVER_REFRESH"] == null) {
                recoverMap["KEY_RECOVER_REFRESH"] = GSAllMapRecoverModel(
                    pagerAllData.toMutableList(),
                    checkedTabIndex
                )
            }

            logMapData("handlePagerAllDataByResponse end responseModel-> checkedTabIndex=$checkedTabIndex, recoverMap[KEY_RECOVER_REFRESH]=${recoverMap["KEY_RECOVER_REFRESH"]?.allData?.size}")
        }

        return pagerAllData
    }

    protected open fun filterPoisByTab(
        tabInfo: AllMapTabInfo,
        validPoiInfoList: MutableList<AllMapPoiDetail>
    ): MutableList<AllMapPoiDetail> {
        // A blank tab type returns the input list itself. Otherwise a point stays if its tabType
        // equals the tab's type, and a "SIGHT" tab also keeps "SIGHTPLAY" points. For example,
        // "SIGHT" keeps "SIGHT" and "SIGHTPLAY" points but drops "HOTEL", while "HOTEL" keeps only
        // "HOTEL".
        return if (tabInfo.type.isNullOrBlank()) {
            validPoiInfoList
        } else {
            validPoiInfoList.filter {
                !(it.tabType != tabInfo.type && (tabInfo.type != "SIGHT" || it.tabType != "SIGHTPLAY"))
            }.toMutableList()
        }
    }

    protected open fun buildRequestModel(
        tabInfo: AllMapTabInfo?,
        subTabInfo: AllMapTabInfoRankModel?,
        isRefresh: Boolean,
        requestModelOriginal: AllMapPoiListRequestModel?,
        responseModelOriginal: AllMapPoiListResponseModel?
    ): AllMapPoiListRequestModel {
        // A refresh starts with an empty token. Otherwise the response's token is sent, or an
        // empty string if there is none.
        val token = if (isRefresh) "" else (responseModelOriginal?.token ?: "")

        // Each copied field comes from the first non-null of the explicit request,
        // currentRequestModel and initRequestModel. Only the rank id and the three tab-type slots
        // come from the tab arguments. A null tabInfo leaves one slot null and the other two
        // empty.
        return AllMapPoiListRequestModel(
            (requestModelOriginal
                ?: currentRequestModel
                ?: initRequestModel).source,
            (requestModelOriginal
                ?: currentRequestModel
                ?: initRequestModel).districtId,
            (requestModelOriginal
                ?: currentRequestModel
                ?: initRequestModel).currentDistrictId,
            subTabInfo?.rankId,
            tabInfo?.type,
            (requestModelOriginal
                ?: currentRequestModel
                ?: initRequestModel).filterId,
            tabInfo?.type ?: "",
            token,
            (requestModelOriginal
                ?: currentRequestModel
                ?: initRequestModel).orderType,
            (requestModelOriginal
                ?: currentRequestModel
                ?: initRequestModel).centerPoiId,
            (requestModelOriginal
                ?: currentRequestModel
                ?: initRequestModel).coordinate,
            (requestModelOriginal
                ?: currentRequestModel
                ?: initRequestModel).locationCoordinate,
            (requestModelOriginal
                ?: currentRequestModel
                ?: initRequestModel).collectionId,
            (requestModelOriginal
                ?: currentRequestModel
                ?: initRequestModel).distance,
            (requestModelOriginal
                ?: currentRequestModel
                ?: initRequestModel).poiIds,
            tabInfo?.type ?: "",
            (requestModelOriginal
                ?: currentRequestModel
                ?: initRequestModel).poiId
        )
    }

    /**
     * Always asks requestWithData to bypass the cache; overriding this method changes that for
     * every reload.
     */
    protected open fun handlePagerAllDataFetch(
        requestModel: AllMapPoiListRequestModel,
        recoverModel: GSAllMapRecoverModel?,
        responseModel: AllMapPoiListResponseModel?,
        onSuccessCallback: (AllMapPoiListResponseModel?) -> Unit,
        onFailureCallback: (errorCode: Int, errorMessage: String) -> Unit
    ) {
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
     * Goes to the network only when there is neither a non-empty snapshot nor a response with
     * points. Otherwise onSuccessCallback runs at once with the given response, which is null when
     * only the snapshot has data.
     */
    protected fun requestWithData(
        ignoreCache: Boolean,
        requestModel: AllMapPoiListRequestModel,
        recoverModel: GSAllMapRecoverModel?,
        responseModel: AllMapPoiListResponseModel?,
        onSuccessCallback: (AllMapPoiListResponseModel?) -> Unit,
        onFailureCallback: (errorCode: Int, errorMessage: String) -> Unit
    ) {
        // Set before the request so that later tab and load-more requests built by
        // buildRequestModel fall back to it.
        currentRequestModel = requestModel
        val needRequest =
            (recoverModel == null || recoverModel.allData.isEmpty())
                    && responseModel?.poiInfoList.isNullOrEmpty()
        if (needRequest) {
            view.repository.requestPoiListRefresh(
                ignoreCache,
                requestModel,
                { model ->
                    if (view.activity.isDestroyed || view.activity.isFinishing || this.isDestroyed2() || this.isPaused()) {
                        GSLogUtil.e(
                            tag,
                            "isDestroyed || isPausing return@resetLayerDataViews"
                        )
                        return@requestPoiListRefresh
                    }
                    onSuccessCallback.invoke(model)
                },
                { i, s ->
                    if (view.activity.isDestroyed || view.activity.isFinishing || this.isDestroyed2() || this.isPaused()) {
                        GSLogUtil.e(
                            tag,
                            "isDestroyed || isPausing return@resetLayerDataViews"
                        )
                        return@requestPoiListRefresh
                    }
                    // A null error code becomes -1 and a null message becomes an empty string.
                    onFailureCallback.invoke(i ?: -1, s ?: "")
                }
            )
            return
        }
        onSuccessCallback.invoke(responseModel)
    }

    /**
     * Full reload: shows the loading indicator, optionally clears, fetches, then runs the caller's
     * success callback before resetLayerViews. A callback that stores the response into
     * responseModel is therefore in place when setCityAndRouteButtonVisible reads it after the
     * show animation.
     */
    protected open fun resetLayerDataViews(
        isLoading: Boolean = true,
        firstShow: Boolean?,
        needReShowLayer: Boolean = true,
        needRequestWhenDataExist: Boolean = true,
        requestModel: AllMapPoiListRequestModel = initRequestModel,
        recoverModel: GSAllMapRecoverModel? = null,
        responseModel: AllMapPoiListResponseModel? = null,
        onSuccessCallback: ((AllMapPoiListResponseModel?) -> Unit)? = null,
        onFailureCallback: ((errorCode: Int, errorMessage: String) -> Unit)? = null
    ) {
        view.setLoadingVisible(isLoading)
        // firstShow true clears before fetching, false clears only after a successful fetch, and
        // null never clears.
        if (firstShow == true) {
            clearAndHideLayer(needReShowLayer)
        }
        // The success path always passes true as needReShowLayer to resetLayerViews, so the layer
        // animates in after every successful load. This method's own needReShowLayer only decides
        // whether clearing hides the layer.
        handlePagerAllDataFetch(
            requestModel,
            recoverModel,
            responseModel,
            onSuccessCallback = { allMapPoiListResponseModel ->
                if (firstShow == false) {
                    // With firstShow false, the old pages stay on screen until the new data has
                    // arrived.
                    clearAndHideLayer(needReShowLayer)
                }
                GSLogUtil.e(
                    tag,
                    "resetLayerDataViews before onSuccessCallback, poiInfoListSize=${allMapPoiListResponseModel?.poiInfoList?.size}"
                )
                onSuccessCallback?.invoke(allMapPoiListResponseModel)
                GSLogUtil.e(
                    tag,
                    "resetLayerDataViews before resetLayerViews, poiInfoListSize=${allMapPoiListResponseModel?.poiInfoList?.size}"
                )
                resetLayerViews(
                    needRequestWhenDataExist,
                    true,
                    requestModel,
                    recoverModel,
                    allMapPoiListResponseModel
                )
            },
            onFailureCallback = { errorCode, errorMessage ->
                onFailureCallback?.invoke(errorCode, errorMessage)
                view.clearMapOverlays()
                view.showLoadFailure(false, {
                    // The retry offered by the failure view repeats the call with the same
                    // arguments, including the original response and callbacks.
                    resetLayerDataViews(
                        isLoading,
                        firstShow,
                        needReShowLayer,
                        needRequestWhenDataExist,
                        requestModel,
                        recoverModel,
                        responseModel,
                        onSuccessCallback,
                        onFailureCallback
                    )
                })
            })
    }

    /**
     * Rebuilds pages, tabs and pager in a post. A second post then shows the layer or refreshes
     * its state, checks the tab at checkedTabIndex and clears overlays. callback runs last.
     */
    protected open fun resetLayerViews(
        needRequestWhenDataExist: Boolean,
        needReShowLayer: Boolean,
        requestModel: AllMapPoiListRequestModel?,
        recoverModel: GSAllMapRecoverModel?,
        responseModel: AllMapPoiListResponseModel?,
        callback: (() -> Unit)? = null
    ) {
        layerView.post {
            GSLogUtil.w(
                tag,
                "resetLayerViews needReShowLayer=$needReShowLayer"
            )

            // Also sets checkedTabIndex, which the second post below uses to check the tab.
            val pagerDataList = handlePagerAllDataByResponse(requestModel, recoverModel, responseModel)

            // Must follow the page build, because it counts pagerAllData.
            setTabLayoutVisible()
            GSLogUtil.w(
                tag, "resetLayerViews pagerRecyclerView initialize start, pagerDataList=$pagerDataList"
            )
            // The pager gets callbacks: load-more goes to requestLoadMore, holders to
            // createViewHolder and bindViewHolder, snaps to onSnap, and every placeholder uses
            // tabItemHeight. In the footers, orientation 1 is RecyclerView.VERTICAL and gets
            // one-line text. Any other orientation stacks the characters one per line, so "加载中..."
            // is shown as 加, 载, 中, ... on separate lines.
            pagerRecyclerView.initialize(
                pagerDataList,
                { refresh, pagerIndex, currentPosition, selectedPosition, requestData, responseData, resultCallback ->
                    requestLoadMore(
                        refresh,
                        pagerIndex,
                        currentPosition,
                        selectedPosition,
                        requestData as? AllMapPoiListRequestModel,
                        responseData as? AllMapPoiListResponseModel,
                        resultCallback
                    )
                },
                { pagerIndex, parent, viewType ->
                    createViewHolder(pagerIndex, parent, viewType)
                },
                { _, pagerModel, viewHolder, position ->
                    bindViewHolder(pagerModel, viewHolder, position)
                },
                snapGravity,
                snapPadding,
                startPadding,
                dividerPadding,
                { pageCount, pageIndex, currentPosition, pageSize ->
                    createItemDecoration(pageCount, pageIndex, currentPosition, pageSize)
                },
                onSnapCallback = { pagerIndex, position, poiDetail ->
                    onSnap(pagerIndex, position, poiDetail)
                },
                enableEmptyState = isEmptyStateEnabled,
                orientation = recyclerViewOrientation,
                footerFailureViewCallback = { _, _, orientation ->
                    GSEmptyLoadingWrapper.createDefaultFooterView(
                        view.context(),
                        if (orientation == 1) "加载出错了" else "加\n载\n出\n错\n了",
                        height = tabItemHeight,
                        orientation = orientation,
                        width = -1
                    )
                },
                footerLoadingViewCallback = { _, _, orientation ->
                    GSEmptyLoadingWrapper.createDefaultFooterLoadingView(
                        view.context(),
                        if (orientation == 1) "加载中..." else "加\n载\n中\n...",
                        height = tabItemHeight,
                        orientation = orientation,
                        width = -1
                    )
                },
                footerNoMoreViewCallback = { _, _, orientation, _ ->
                    GSEmptyLoadingWrapper.createDefaultFooterView(
                        view.context(),
                        if (orientation == 1) "没有更多了" else "没\n有\n更\n多\n了",
                        height = tabItemHeight,
                        orientation = orientation,
                        width = -1
                    )
                },
                emptyViewCallback = { _, _, _, orientation ->
                    GSEmptyLoadingWrapper.createDefaultEmptyView(
                        view.context(),
                        orientation = orientation,
                        width = emptyViewWidth,
                        height = tabItemHeight
                    )
                },
                initialViewCallback = { _, _, _, orientation ->
                    if (isLoadMoreAvailable) {
                        // The first view is a loading placeholder when load-more is available,
                        // otherwise the empty view.
                        GSEmptyLoadingWrapper.createDefaultEmptyLoadingView(
                            view.context(),
                            orientation = orientation,
                            width = emptyViewWidth,
                            height = tabItemHeight
                        )
                    } else {
                        GSEmptyLoadingWrapper.createDefaultEmptyView(
                            view.context(),
                            orientation = orientation,
                            width = emptyViewWidth,
                            height = tabItemHeight
                        )
                    }
                },
                loadingViewCallback = { _, _, _, orientation ->
                    GSEmptyLoadingWrapper.createDefaultEmptyLoadingView(
                        view.context(),
                        orientation = orientation,
                        width = emptyViewWidth,
                        height = tabItemHeight
                    )
                },
                loadingFailureViewCallback = { _, _, _, orientation ->
                    GSEmptyLoadingWrapper.createDefaultEmptyLoadingFailure(
                        view.context(),
                        orientation = orientation,
                        width = emptyViewWidth,
                        height = tabItemHeight
                    )
                }
            )
            // The tab bar gets one title per page from getPagerTitles, in page order, so a tab's
            // position equals its pager index. createTabView builds each button.
            checkBoxGroupView.initialize(
                true,
                true,
                true,
                true,
                maxWidth = GSSystemUtil.getScreenWidth(),
                textList = getPagerTitles(pagerDataList),
                getTabViewCallBack = { title ->
                    createTabView(title)
                },
                onCheckListenerCallBack = { v, originViewList, checkedViewPositionList, changedViewPositionList ->
                    onCheckBoxChanged(
                        v,
                        originViewList,
                        checkedViewPositionList,
                        changedViewPositionList
                    )
                }
            )
            // Connected only after both views have been initialized with the same number of
            // entries.
            pagerRecyclerView.connectToCheckBoxGroupView(checkBoxGroupView)

            // This second post runs on a later pass of the main-thread queue than the rebuild
            // above, so the new pager and tab content exist before the layer animates or the tab
            // is checked.
            layerView.post {
                if (needReShowLayer) {
                    animateToShow(true) {
                        setCityAndRouteButtonVisible(true)
                    }
                } else {
                    refreshLayerState()
                }
                // 初始选中 tab
                checkBoxGroupView.setCheckedWithUpdateViewStatus(
                    checkedTabIndex,
                    true
                )
                view.clearMapOverlays()

                onResetLayerViewsCompletely()

                callback?.invoke()
            }
        }
    }

    /**
     * A page without tab info gets an empty title, which keeps titles aligned with pages.
     */
    protected open fun getPagerTitles(pagerDataList: MutableList<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>): MutableList<String> =
        pagerDataList.map {
            (it.extrasData?.get("oneLevel") as? AllMapTabInfo)?.name ?: ""
        }.toMutableList()

    protected open fun onResetLayerViewsCompletely() {
        GSLogUtil.w(tag, "onResetLayerViewsCompletely")
    }

    /**
     * Hides the layer only when asked to and when it is showing. The rest runs only when there are
     * pages, so a second call does nothing. Markers go first because removeFromMap walks
     * pagerAllData, which is emptied right after.
     */
    protected open fun clearAndHideLayer(needReShowLayer: Boolean = true) {
        if (GSLogUtil.getDebug()) {
            GSLogUtil.w("[allmap]", "clearAndHideLayer start, recoverMap[KEY_RECOVER_REFRESH]=${recoverMap["KEY_RECOVER_REFRESH"]?.allData?.size}")
        }
        if (needReShowLayer && this.isLayerShowing()) {
            animateToHide(false)
        }
        if (pagerAllData.isNotEmpty()) {
            removeFromMap()
            pagerAllData.clear()
            pagerRecyclerView.clearAll()
            pagerRecyclerView.adapter?.notifyDataSetChanged()
            // Tab buttons are removed so the next resetLayerViews starts with a fresh set.
            checkBoxGroupView.removeAllViews()
            currentRequestModel = null
        }
        if (GSLogUtil.getDebug()) {
            GSLogUtil.w("[allmap]", "clearAndHideLayer end, recoverMap[KEY_RECOVER_REFRESH]=${recoverMap["KEY_RECOVER_REFRESH"]?.allData?.size}")
        }
    }

    /**
     * A null argument removes every marker of every page and forgets the selection; a list removes
     * only those points' markers. Each bubble is hidden before its marker is removed, and the
     * reference is then nulled so a later call skips that point.
     */
    internal open fun removeFromMap(poiInfoList: List<AllMapPoiDetail>? = null) {
        val startTime = System.currentTimeMillis()
        logMapData("---- before removeFromMap:${startTime} ms")
        // 移除所有marker
        if (poiInfoList == null) {
            snappedPoi = null
            clearedPoi = null
            // 显示气泡的marker隐藏气泡，然后移除
            pagerAllData.forEach {
                it.dataList.forEach {
                    if (it.mapMarker != null) {
                        it.mapMarker?.hideBubbleV2()
                        it.mapMarker?.remove()
                        it.mapMarker = null
                    }
                }
            }
        } else {
            // 只移除数据
            poiInfoList.forEach {
                if (it.mapMarker != null) {
                    it.mapMarker?.hideBubbleV2()
                    it.mapMarker?.remove()
                    it.mapMarker = null
                }
            }
        }
        logMapData("---- after removeFromMap:${(System.currentTimeMillis() - startTime)} ms")
    }

    /**
     * A non-blank schedulingUrl shows the route button, which opens that URL as a schema when
     * tapped. A null response or a blank URL hides the button.
     */
    protected open fun resetBtnRouteVisible(pagerResponseModel: AllMapPoiListResponseModel?) {
        val formatSource = pagerResponseModel?.schedulingUrl
        if (!formatSource.isNullOrBlank()) {
            GSLogUtil.w(
                tag,
                "enableBtnRoute visible, schedulingUrl=$formatSource"
            )
            view.showMapWithCallback(true) {
                GSSchema.goToBySchema(
                    view.context(),
                    formatSource
                )
            }
        } else {
            view.showMapWithCallback(false, GSMapLayerMultiHorizontalResetBtnRouteVisibleClosure2)
            GSLogUtil.w(
                tag,
                "enableBtnRoute invisible, schedulingUrl=$formatSource"
            )
        }
    }

    protected open fun createViewHolder(
        pagerIndex: Int,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each card keeps its inflated height but takes the computed card width.
        val itemView = LayoutInflater.from(parent.context).inflate(1090715716, parent, false).apply {
            layoutParams = layoutParams.apply {
                width = pageRecyclerViewItemWidth
            }
        }
        return GSMapMultiHorizontalViewHolder(itemView)
    }

    /**
     * Returns no extra decoration for any page.
     */
    protected open fun createItemDecoration(
        pageCount: Int,
        pageIndex: Int,
        currentPosition: Int,
        pageSize: Int
    ): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * Hook for load-more results; here the new points pass through unchanged.
     */
    protected open fun filterNewData(
        isRefresh: Boolean,
        pagerIndex: Int,
        newValidDataList: MutableList<AllMapPoiDetail>
    ): MutableList<AllMapPoiDetail> {
        return newValidDataList
    }

    protected open fun onSnap(
        pagerIndex: Int,
        position: Int,
        poiDetail: AllMapPoiDetail
    ) {
        GSLogUtil.e(
            tag,
            "onSnap 1:position=${position}, pagerIndex=${pagerIndex}, checkedTabIndex=${checkedTabIndex}, poiDetail=${poiDetail.poiName}"
        )

        // onSnap only selects a POI when it is on the checked page.
        synchronized(this) {
            GSLogUtil.e(
                tag,
                "onSnap 2:position=${position}, pagerIndex=${pagerIndex}, checkedTabIndex=${checkedTabIndex}, poiDetail=${poiDetail.poiName}"
            )
            if (isCheckedTab(pagerIndex)) {
                GSLogUtil.e(
                    tag,
                    "pagerIndex=$pagerIndex, checkedTabIndex=$checkedTabIndex, position=$position"
                )
                setSelectedPoi(poiDetail)
            }
        }
    }

    /**
     * True only when bubbles are enabled and the point is among the first five of the checked
     * page. Index 4 gives true; index 5, or a missing point at -1, gives false. This decides
     * whether an unselected point keeps its bubble.
     */
    protected open fun isPoiIndexInCurrentTabLE5(poiDetail: AllMapPoiDetail?): Boolean {
        var poiIndexInCurrentTabLE5 = false
        if (isBubbleEnabled && poiDetail != null) {
            val poiInfoList = pagerRecyclerView.getRecyclerViewInnerDataList(checkedTabIndex)
            val index = poiInfoList.indexOf(poiDetail)
            poiIndexInCurrentTabLE5 = index in 0..4

            GSLogUtil.w(
                tag,
                "isPoiIndexInCurrentTabLE5=${poiIndexInCurrentTabLE5}, poiIndex=$index, poiName=$${poiDetail.poiName}, currentPagerDataList=${poiInfoList.size}"
            )
        }
        return poiIndexInCurrentTabLE5
    }

    /**
     * Builds a tab button: a vertical layout with a small flag image on top and the title below
     * it, with weight and side margins set for the tab bar.
     */
    protected open fun createTabView(title: String): View {
        val layout = LinearLayout(view.context())
        layout.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        layout.orientation = LinearLayout.VERTICAL
        layout.clipChildren = false
        layout.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 2.0F
            leftMargin = dpMargin
            rightMargin = dpMargin
        }
        val flagView = ImageView(view.context())
        flagView.scaleType = ImageView.ScaleType.FIT_CENTER
        flagView.setImageResource(1090650291)
        flagView.layoutParams = LinearLayout.LayoutParams(11.toPxFromDp(), 6.5F.toPxFromDp().toInt())
        // INVISIBLE rather than GONE keeps the flag's space, so checking a tab does not shift its
        // title.
        flagView.visibility = View.INVISIBLE
        layout.addView(flagView)
        val textView = TextView(view.context())
        textView.text = title
        textView.textSize = 15.0F
        textView.gravity = Gravity.CENTER
        // onCheckBoxChanged sets isSelected on this view, and the colour state list and background
        // are what change with it.
        textView.setTextColor(textView.resources.getColorStateList(1090977859))
        textView.setBackgroundResource(1090650226)
        textView.setPadding(dpPaddingLeft, 0, dpPaddingLeft, 0)
        textView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            27.toPxFromDp()
        ).apply {
            topMargin = 8.0F.toPxFromDp().toInt()
            bottomMargin = 8.5F.toPxFromDp().toInt()
        }
        layout.addView(textView)
        // The tag holds the title view first and the flag view second, the two views that
        // onCheckBoxChanged restyles.
        layout.tag = arrayOf<View>(textView, flagView)
        return layout
    }

    /**
     * Runs on every change of the tab bar, but only positions in changedViewPositionList are
     * restyled: selected and bold when checked, normal with a hidden flag otherwise.
     */
    protected open fun onCheckBoxChanged(
        checkBoxGroupView: GSCheckBoxGroupView,
        originViewList: List<View>,
        checkedViewPositionList: List<Int>,
        changedViewPositionList: List<Int>,
    ) {
        changedViewPositionList.forEach {
            val itemViewByPosition =
                originViewList[it] as LinearLayout
            val tvView = checkBoxGroupView.getInnerTextView(itemViewByPosition)
            val flagView = checkBoxGroupView.getInnerFlagView(itemViewByPosition)
            val checked = checkBoxGroupView.isChecked(it)
            tvView?.isSelected = checked
            tvView?.typeface = Typeface.defaultFromStyle(if (checked) Typeface.BOLD else Typeface.NORMAL)
            // 选中改变后, 更新标志
            if (checked) {
                val startTime = System.currentTimeMillis()
                logMapData("on checked start:${startTime} ms")
                // checkedTabIndex changes before the task is posted. Snaps and load-more results
                // from the old page already fail isCheckedTab by the time the task runs.
                checkedTabIndex = it

                if (GSLogUtil.getDebug()) {
                    GSLogUtil.w(
                        tag,
                        "mapLoadMoreDataCheck checked:${tvView?.text}, thread=${Thread.currentThread().name}, checkedTabIndex=$checkedTabIndex, changedViewPositionList=${changedViewPositionList.joinToString("_")}, checkedViewPositionList=${checkedViewPositionList.joinToString("_")}"
                    )
                }
                flagView?.visibility = View.VISIBLE
                // The rest of the switch runs in OnCheckedTask on a later pass. It receives the
                // tab index, the start time and both position lists.
                checkBoxGroupView.post(
                    OnCheckedTask(
                        it,
                        startTime,
                        this,
                        originViewList,
                        checkBoxGroupView,
                        changedViewPositionList,
                        checkedViewPositionList
                    )
                )
            } else {
                flagView?.visibility = View.INVISIBLE
            }
        }
    }

    protected open fun isCheckedTab(pagerIndex: Int): Boolean {
        return pagerIndex == checkedTabIndex
    }

    /**
     * Posted, so it runs after pending work on the view. A null point, or the point that is
     * already snapped, changes nothing. The old point is unselected before the new one is
     * selected, so the previous marker loses its selected state first.
     */
    protected open fun setSelectedPoi(poiDetail: AllMapPoiDetail?) {
        poiDetail?.run {
            layerView.post {
                val startTime = System.currentTimeMillis()
                GSLogUtil.w(
                    tag,
                    "setSelectedPoi:start, currentSnappedPoi=${snappedPoi?.poiName}, selected=true:$startTime ms"
                )
                if (snappedPoi != poiDetail) {
                    // 先取消上次的
                    setPoiStatus(snappedPoi, false)
                    // 后设置新的
                    setPoiStatus(poiDetail, true)
                    snappedPoi = poiDetail
                }
                GSLogUtil.w(
                    tag,
                    "setSelectedPoi:end, currentSnappedPoi=${poiDetail.poiName}, selected=true:${(System.currentTimeMillis() - startTime)} ms"
                )
            }
        }
    }

    /**
     * isAdded defaults to isPoiSelectable, which is false here. The marker icon is refilled and
     * its selected state is set. The bubble stays only for the selected point, or for one of the
     * first five points when bubbles are on.
     */
    protected open fun setPoiStatus(
        poiDetail: AllMapPoiDetail?,
        selected: Boolean,
        isAdded: Boolean = isPoiSelectable(poiDetail),
    ) {
        poiDetail?.run {
            val startTime = System.currentTimeMillis()
            GSLogUtil.w(
                tag,
                "setPoiStatus:start:$startTime ms"
            )
            updateMarkerStatus(
                this,
                selected,
                isAdded,
                isHighlightMarker
            )
            updateSelectedMarker(poiDetail, selected)
            if (selected || (isBubbleEnabled && isPoiIndexInCurrentTabLE5(poiDetail))) {
                // 显示气泡
                showBubble(poiDetail, selected)
            } else {
                // 隐藏气泡
                mapMarker?.hideBubbleV2()
            }
            GSLogUtil.w(
                tag,
                "setPoiStatus:end:${(System.currentTimeMillis() - startTime)} ms"
            )
        }
    }

    /**
     * Creates both the icon marker and its card bubble, and stores the returned marker on the
     * point for removeFromMap to find later. Taps on either go to onMarkerAndBubbleClicked.
     */
    protected open fun addMarkersToMap(
        position: Int,
        poiDetail: AllMapPoiDetail,
        selected: Boolean,
        isAdded: Boolean = isPoiSelectable(poiDetail)
    ) {
        poiDetail.mapMarker = addToMap(
            createPoiMarkerModel(
                position,
                poiDetail,
                isAdded,
                selected,
                isHighlightMarker
            ),
            createCardMarkerModel(poiDetail, selected),
            { _ ->
                onMarkerAndBubbleClicked(poiDetail)
            },
            { _ ->
                onMarkerAndBubbleClicked(poiDetail)
            }
        )
    }

    protected open fun reloadCheckedTab() {
        if (pagerAllData.isNotEmpty()) {
            // Needs pages and a non-empty adapter. All markers are removed before the checked
            // page's markers are added, so none are doubled.
            if ((pagerRecyclerView.adapter?.count ?: 0) > 0 && checkedTabIndex >= 0) {
                removeFromMap()
                addMarkersToMapOnViewPagerChanged(checkedTabIndex)
            }
        }
    }

    protected open fun addMarkersToMapOnLoadMore(
        pagerIndex: Int,
        isRefresh: Boolean,
        oldPagerDataList: MutableList<AllMapPoiDetail>,
        validPoiInfoList: MutableList<AllMapPoiDetail>
    ) {
        // With 10 old points and 5 new ones, the markers get positions 10 to 14. A refresh of an
        // empty page instead redraws the whole page through addMarkersToMapOnViewPagerChanged.
        val oldSize = oldPagerDataList.size
        if (isRefresh && oldSize <= 0) {
            addMarkersToMapOnViewPagerChanged(pagerIndex, validPoiInfoList)
        } else {
            validPoiInfoList.forEachIndexed { index, it ->
                val position = oldSize + index
                val isSnapped = isRefresh && position == 0
                addMarkersToMap(
                    position,
                    it,
                    isSnapped
                )
                if (isRefresh) {
                    // index counts within the new batch, not from the start of the page.
                    if (isBubbleEnabled && index in 0..4) {
                        showBubble(it, isSnapped)
                    }
                    if (isSnapped) {
                        setSelectedPoi(it)
                    }
                }
            }
        }
    }

    /**
     * Redraws one page: removes all markers, fits the map to the page's points, restores the last
     * card position, and adds one marker per point, selecting the one at that position.
     */
    internal open fun addMarkersToMapOnViewPagerChanged(
        pagerIndex: Int,
        currentPagerInfoList: List<AllMapPoiDetail> = pagerAllData.getOrNull(pagerIndex)?.dataList ?: ArrayList()
    ) {
        val startTime = System.currentTimeMillis()
        GSLogUtil.w(
            tag,
            "addMarkersToMapOnViewPagerChanged start:$startTime ms"
        )

        removeFromMap()

        // An empty page ends with no markers, because removal has already run.
        if (currentPagerInfoList.isNotEmpty()) {
            zoomToFitPoiList(currentPagerInfoList)

            // 展示marker
            val pagerModel = pagerAllData.getOrNull(pagerIndex)

            // The position comes from the snap helper, then from the page model, then defaults to
            // 0. A helper value of -1 with a model value of 3 gives 3; both at -1 gives 0.
            var lastPosition = pagerRecyclerView.getRecyclerViewSnapGravityHelper(pagerIndex)?.lastSnappedPosition() ?: -1
            if (lastPosition < 0) {
                lastPosition = pagerModel?.lastPosition ?: -1
            }

            lastPosition = if (lastPosition >= 0) {
                lastPosition
            } else {
                0
            }

            val snapHelper = pagerRecyclerView.getRecyclerViewSnapGravityHelper(pagerIndex)
            GSLogUtil.e(
                tag,
                "scroll to position -> snapHelper=$snapHelper, lastPosition=$lastPosition"
            )
            // The card list is moved without firing onSnap; setSelectedPoi below makes the
            // selection instead.
            snapHelper?.scrollToPositionWithoutOnSnap(lastPosition)

            currentPagerInfoList.forEachIndexed { index, it ->
                val isSnapped = lastPosition == index
                addMarkersToMap(
                    index,
                    it,
                    isSnapped
                )

                // Bubbles go to the first five points of the page, and the point at lastPosition
                // is also passed to setSelectedPoi.
                if (isBubbleEnabled && index in 0..4) {
                    showBubble(it, isSnapped)
                }

                if (isSnapped) {
                    setSelectedPoi(it)
                }
            }
            GSLogUtil.w(
                tag,
                "addMarkersToMapOnViewPagerChanged end:${(System.currentTimeMillis() - startTime)} ms lastSnappedPosition=${lastPosition}"
            )
        } else {
            GSLogUtil.w(
                tag,
                "addMarkersToMapOnViewPagerChanged end:${(System.currentTimeMillis() - startTime)} ms"
            )
        }
    }

    /**
     * Logs the tap, then selects the point and scrolls its card into view. When the layer is
     * hidden, both steps wait for the show animation to finish.
     */
    protected open fun onMarkerAndBubbleClicked(poiDetail: AllMapPoiDetail) {
        GSLogUtil.e(
            tag,
            "onMarkerAndBubbleClicked isLayerShowing=${this.isLayerShowing()}, poiDetail=$poiDetail"
        )
        view.traceManager.logTraceEvent(
            "c_map_point",
            true,
            hashMapOf(
                "poiid" to poiDetail.poiId,
                "pointtype" to poiDetail.typeName
            )
        )

        // 收起状态下自动弹出并选中
        if (!this.isLayerShowing()) {
            animateToShow(true) {
                setSelectedPoi(poiDetail)
                pagerRecyclerView.scrollToRecyclerViewPosition(
                    pagerRecyclerView.currentItem, poiDetail, animate = false, needSnapped = false
                )
            }
        } else {
            setSelectedPoi(poiDetail)
            pagerRecyclerView.scrollToRecyclerViewPosition(
                pagerRecyclerView.currentItem, poiDetail, animate = false, needSnapped = false
            )
        }
    }

    /**
     * The holder gets the card width less 120 dp for its content, and each bind logs a view event
     * for the point under this layer's type name.
     */
    protected open fun bindViewHolder(
        pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>,
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val data = pagerModel.dataList[position]
        val layerType = layerType.name
        val holder = viewHolder as GSMapMultiHorizontalViewHolder
        holder.updateInfo(
            view,
            data,
            layerType,
            pageRecyclerViewItemWidth - 120.toPxFromDp(),
            isTraveling
        )
        view.traceManager.logTraceEvent(
            "c_poi_nearby_view",
            false,
            hashMapOf(
                "maptype" to layerType,
                "poiid" to data.poiId
            )
        )
        holder.searchLayout.setOnClickListener {
            if (!GSViewUtil.isDoubleClicked()) {
                view.traceManager.logTraceEvent(
                    "c_poi_nearby",
                    true,
                    hashMapOf(
                        "maptype" to layerType,
                        "poiid" to data.poiId
                    )
                )
                // Opens the nearby layer around this point with type "SIGHT". A missing poiId is
                // sent as 0.
                GSMapLayerNearBy.showLayer(
                    view,
                    AllMapPoiListRequestModelForNearby(
                        initRequestModel.source,
                        initRequestModel.districtId,
                        "SIGHT",
                        data.poiId ?: 0L,
                        data.coordinate,
                        null,
                        null
                    ),
                    null,
                    1
                )
            }
        }
        holder.navigationLayoutBottom?.setOnClickListener {
            if (!GSViewUtil.isDoubleClicked()) {
                view.traceManager.logTraceEvent(
                    "c_poi_detail",
                    true,
                    hashMapOf(
                        "maptype" to this.layerType.name,
                        "poiid" to data.poiId
                    )
                )
                // Double taps are filtered out before the point's jumpUrl is opened as a schema.
                GSSchema.goToBySchema(view.context(), data.jumpUrl)
            }
        }
    }

    protected open fun createPoiMarkerModel(
        position: Int,
        poiDetail: AllMapPoiDetail,
        isAdded: Boolean,
        selected: Boolean,
        isHighlightMarker: Boolean
    ): CtripMapMarkerModel {
        return CtripMapMarkerModel().apply {
            mType = CtripMapMarkerModel.MarkerType.ICON
            // The icon's added state comes from isPoiSelectable, not from the isAdded
            // argument.
            fillMarkerIcon(
                this,
                poiDetail,
                isPoiSelectable(poiDetail),
                this@GSMapLayerMultiHorizontal.isHighlightMarker
            )
            mCoordinate = poiDetail.mapMarkerCoordinate()
            isSelected = selected
        }
    }

    /**
     * Only ever turns selection on, and only if the marker is not already selected. Deselection
     * goes through updateMarkerStatus, which sets the state either way.
     */
    fun updateSelectedMarker(
        poiDetail: AllMapPoiDetail,
        selected: Boolean,
    ) {
        poiDetail.mapMarker?.run {
            if (selected && !this.isSelected) {
                this.updateSelectedStatus(selected)
            }
        }
    }

    protected open fun updateMarkerStatus(
        poiDetail: AllMapPoiDetail,
        selected: Boolean,
        isAdded: Boolean,
        isHighlightMarker: Boolean
    ) {
        // Does nothing without a marker or its params model. Otherwise it refills the icon on the
        // existing params and sets the selected state.
        poiDetail.mapMarker?.run {
            mParamsModel?.let { paramsModel ->
                fillMarkerIcon(
                    paramsModel,
                    poiDetail,
                    isAdded,
                    isHighlightMarker
                )
                updateSelectedStatus(selected)
            }
        }
    }

    /**
     * Returns false for every point, so with the calls made in this class fillMarkerIcon never
     * takes the schedule-icon branch.
     */
    protected open fun isPoiSelectable(poiDetail: AllMapPoiDetail?): Boolean {
        return false
    }

    /**
     * The first matching case wins. Added points use the schedule images at 36 by 41, or 45 by 57
     * when selected. Otherwise a highlight-enabled centre point gets the POI type. Otherwise
     * poiType maps to food, shopping, hotel or scenic, and anything else, including null, gets
     * scenic.
     */
    protected open fun fillMarkerIcon(
        markerModel: CtripMapMarkerModel,
        poiDetail: AllMapPoiDetail,
        isAdded: Boolean,
        isHighlightMarker: Boolean
    ) {
        markerModel.apply {
            mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
            this.mIconType = if (isAdded) {
                GSLogUtil.e(
                    "[allmap]",
                    "${poiDetail.poiName}, added=$isAdded"
                )
                mIconName = "destination_schedule@2x.png"
                mIconSelectedName = "destination_schedule_selected@2x.png"
                customMarkerWidth = 36F
                customMarkerHeight = 41F
                customMarkerWidthSelected = 45F
                customMarkerHeightSelected = 57F
                CtripMapMarkerModel.MarkerIconType.CUSTOM
            } else if (isHighlightMarker && poiDetail.isCenter == true) {
                GSLogUtil.e(
                    "[allmap]",
                    "${poiDetail.poiName}, handleIsCenter=$isHighlightMarker, isCenter=${poiDetail.isCenter}"
                )
                CtripMapMarkerModel.MarkerIconType.POI
            } else {
                GSLogUtil.v(
                    "[allmap]",
                    "${poiDetail.poiName}, handleIsCenter=$isHighlightMarker, isCenter=${poiDetail.isCenter}"
                )
                when (poiDetail.poiType) {
                    "RESTAURANT" -> CtripMapMarkerModel.MarkerIconType.FOOD
                    "SHOP" -> CtripMapMarkerModel.MarkerIconType.SHOPPING
                    "HOTEL" -> CtripMapMarkerModel.MarkerIconType.HOTEL
                    "SIGHT" -> CtripMapMarkerModel.MarkerIconType.SCENIC
                    else -> {
                        CtripMapMarkerModel.MarkerIconType.SCENIC
                    }
                }
            }
        }
    }

    /**
     * The card bubble uses the lite default card and the point's name as its title, coloured by
     * the selected flag through setMarkerColor.
     */
    protected open fun createCardMarkerModel(
        poiDetail: AllMapPoiDetail,
        selected: Boolean
    ): CtripMapMarkerModel {
        return CtripMapMarkerModel().apply {
            mType = CtripMapMarkerModel.MarkerType.CARD
            mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT_LITE
            setMarkerColor(this, true, selected)
            mCoordinate = poiDetail.mapMarkerCoordinate()
            mTitle = poiDetail.poiName
        }
    }

    /**
     * Selected gives the HIGHLIGHT colour type and anything else gives NORMAL. A null model is
     * ignored.
     */
    protected open fun setMarkerColor(
        model: CtripMapMarkerModel?,
        highlightBlue: Boolean,
        selected: Boolean,
    ) {
        model?.run {
            isHighlightBlue = highlightBlue
            mMakerColorType =
                (if (selected) CtripMapMarkerModel.MarkerColorType.HIGHLIGHT else CtripMapMarkerModel.MarkerColorType.NORMAL)
        }
    }

    /**
     * A visible bubble is hidden first, its params are recoloured, and the bubble is set again
     * before being shown. A selected point and its bubble are then raised above the others.
     */
    fun showBubble(poiDetail: AllMapPoiDetail, selected: Boolean) {
        poiDetail.mapMarker?.run {
            if (isBubbleShowing) {
                hideBubbleV2()
            }
            val mParamsModel = bubble?.mParamsModel

            setMarkerColor(mParamsModel, true, selected)

            // 需要重新设置一次
            setBubble(bubble)

            /** 显示气泡 */
            showBubbleV2(false)

            if (selected) {
                setToTop()
                bubble?.setToTop()
            }
        }
    }

    protected open fun zoomToFitPoiList(poiInfoList: List<AllMapPoiDetail>) {
        setMapCenterWithZoomLevel(poiInfoList.map {
            it.mapMarkerCoordinate()
        }, 70, 70, 70, 250)
    }

    /**
     * Null-safe on its receiver: a null response or a null list gives an empty list. A point is
     * kept only if its coordinate converts to a valid map position.
     */
    protected open fun AllMapPoiListResponseModel?.filterValidPois(): MutableList<AllMapPoiDetail> {
        return this?.poiInfoList
            ?.filterNotNull()
            ?.filter { o -> o.coordinate?.toCtripMapLatLng()?.isValid() == true }?.toMutableList()
            ?: ArrayList()
    }
}
