/*
 * Drives a destination map layer: a request model goes to the repository, and the reply is split
 * into one pager page per tab. The active tab's page gets the reply's POIs and the others start
 * empty. The tab row, the pager and the tab checkbox group are built from those pages, and the
 * current page's POIs become markers on the map. pagerModels, pageIndex, selectedPoi and each
 * POI's mapMarker are shared by the tab, marker and selection code. Because of that, a reply must
 * pass through applyResponseModel before any page, marker or selection method reads them.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.R
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.library.widget.behavior.GSBottomSheetViewPagerBehavior
import ctrip.android.destination.library.widget.recyclerview.GSEmptyLoadingWrapper
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationTabInfo
import ctrip.android.destination.repository.remote.models.http.AllMapFilter
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapZoneInfo
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapDestCommonViewHolder
import ctrip.android.destination.view.mapforall.util.GSAllMapCommon
import ctrip.android.destination.view.mapforall.widget.GSAllMapDestTabFilterView
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerBean
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.CtripMapMarkerModel
import ctrip.business.login.CtripLoginManager

/**
 * Base of the destination map layers (GSMapLayerMultiDestination): a bottom sheet with the
 * destination's tabs (GSAllMapDestTabFilterView) over one pager page per tab, each page listing the
 * tab's POIs, with the current page's POIs as markers on the map. Written from its callers: the
 * subclass, OnCheckedRunnable, MoreUrlClickListener, GSMapLayerSingle and the
 * GSMapLayerMultiVerticalCompat*Closure files.
 */
open class GSMapLayerMultiVerticalCompat(
    view: GSAllMapContract.View,
    val initRequestModel: AllMapDestinationRequestModel,
    initResponseModel: AllMapDestinationResponseModel?
) : GSAbstractMapLayer(view) {

    /** What is selected on the map: the POI's id and its marker. */
    data class AllMapSelectedModel(val poiId: Long?, val marker: CMapMarker?)

    /**
     * Replaced only after a request succeeds, or when the district switches, so it always holds
     * the last model the layer used.
     */
    private var requestModel: AllMapDestinationRequestModel = initRequestModel

    private var responseModel: AllMapDestinationResponseModel? = initResponseModel

    /** One page per tab; extrasData holds the tab ("tabInfo"), lastResponse the tab's reply. */
    val pagerModels: MutableList<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> = ArrayList()

    /**
     * Holds the selected POI's id and marker, so the bubble can be hidden on the next selection
     * even after selectedPoi changes.
     */
    var selectedModel: AllMapSelectedModel? = null

    var selectedPoi: AllMapPoiDetail? = null

    /** The page list and index that onMapTouchToShowLayer restores. */
    var selectedPoiList: List<AllMapPoiDetail> = ArrayList()
    /**
     * Set to 0 when markers are placed while nothing is selected; onMapTouchToShowLayer reads it
     * with selectedPoiList.
     */
    var selectedPoiIndex: Int = 0

    /**
     * Index of the shown page in pagerModels and in the tab group. Starts at 0 and is set again on
     * each reply and by selectPage.
     */
    private var pageIndex = 0

    private var pendingPageIndex: Int? = null

    /**
     * True while a request made without moving the camera is in flight, so map status changes in
     * that window are not treated as user moves.
     */
    private var ignoreMapStatusChange = false

    /**
     * Sizes and the highlight color are computed once, on first read, by their closures.
     */
    protected val selectedColor: Int by lazy(GSMapLayerMultiVerticalCompatSelectedColorClosure2)
    protected val maxWidthAboutTagLayout: Int by lazy(GSMapLayerMultiVerticalCompatMaxWidthAboutTagLayoutClosure2)
    protected val arrowPanelHeight: Int by lazy(GSMapLayerMultiVerticalCompatArrowPanelHeightClosure2)
    protected val bottomSheetParentHeight: Int by lazy(GSMapLayerMultiVerticalCompatBottomSheetParentHeightClosure2)
    protected val bottomSheetExpandMarginTop: Int by lazy(GSMapLayerMultiVerticalCompatBottomSheetExpandMarginTopClosure2)
    protected val pageRecyclerViewItemWidth: Int by lazy(GSMapLayerMultiVerticalCompatPageRecyclerViewItemWidthClosure2)
    protected val pageRecyclerViewItemHeight: Int by lazy(GSMapLayerMultiVerticalCompatPageRecyclerViewItemHeightClosure2)

    protected val bottomContainer: LinearLayout by lazy { layerView.findViewById<LinearLayout>(R.id.gs_map_dest_bottom_container) }

    /**
     * The behavior is read from the bottom container, so the container must be in the layer's
     * layout before this is first read.
     */
    val bottomSheetBehavior: GSBottomSheetViewPagerBehavior<LinearLayout> by lazy {
        GSBottomSheetViewPagerBehavior.from(bottomContainer)
    }

    val pagerView: GSRecyclerPagerView<AllMapPoiDetail> by lazy {
        layerView.findViewById<GSRecyclerPagerView<AllMapPoiDetail>>(R.id.gs_map_dest_pager)
    }

    /** The reply's tabs, one per page, in the sheet over the pages. */
    val tabGroupView: GSCheckBoxGroupView by lazy { layerView.findViewById<GSCheckBoxGroupView>(R.id.gs_map_view_checkbox) }

    /** OnCheckedRunnable and the map-touch closure name the pager this way. */
    val pagerView2: GSRecyclerPagerView<AllMapPoiDetail>
        get() = pagerView

    /**
     * The layer always reports itself as MULTI_DESTINATION, subclasses included, unless they
     * override this.
     */
    override fun getLayerType(): GSMapLayerType = GSMapLayerType.MULTI_DESTINATION

    /** The layer fills the screen; what covers the map is the sheet below its top. */
    override fun getLayerHeight(): Float = (layerView.height - bottomContainer.top).toFloat()

    fun tabContainer(): GSAllMapDestTabFilterView = view.getControlView().destFilterView()

    fun latestRequestModel(): AllMapDestinationRequestModel = requestModel

    fun latestResponseModel(): AllMapDestinationResponseModel? = responseModel

    fun pagerModels(): List<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> = pagerModels

    fun currentPageIndex(): Int = pageIndex

    /**
     * The request's district wins; the screen's district is used only when the request has none.
     */
    fun currentDistrictId(): Long? = requestModel.districtId ?: view.getDistrictId()

    fun isMemberLoggedIn(): Boolean = CtripLoginManager.isMemberLogin()

    /**
     * Trace values fall back when there is no district or no current tab, so the map never holds
     * nulls.
     */
    fun traceParams(): Map<String, Any> = hashMapOf(
        "districtid" to (currentDistrictId() ?: 0L),
        "tabname" to (tabContainer().currentTabInfo()?.filterName ?: "")
    )

    /**
     * Also true whenever the layer is not resumed, so map moves made while it is paused or covered
     * are ignored.
     */
    protected fun shouldIgnoreMapStatusChange(): Boolean = ignoreMapStatusChange || !isResumed()

    fun logTiming(message: String) {
        if (GSLogUtil.debug) {
            GSLogUtil.d(tag, message)
        }
    }

    /**
     * onCompleteExecute runs on success and on failure alike, so the layer stack always continues.
     * A reply handed in at construction is applied at once, without a request.
     */
    override fun onCreate(onCompleteExecute: () -> Unit) {
        super.onCreate {
            val response = responseModel
            if (response != null) {
                applyResponseModel(response)
                onCompleteExecute()
            } else {
                // The first load shows the loading view, moves the camera and clears any
                // selection.
                requestData(true, true, true, requestModel, {
                    if (it != null) applyResponseModel(it)
                    onCompleteExecute()
                }, { _, _ -> onCompleteExecute() })
            }
        }
    }

    /** Asks the repository for the destination's data with [model]; the reply replaces the last one. */
    fun requestData(
        showLoading: Boolean,
        moveCamera: Boolean,
        resetSelection: Boolean,
        model: AllMapDestinationRequestModel,
        onSuccess: (AllMapDestinationResponseModel?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        if (showLoading) view.setLoadingVisible(true)
        // Cleared again in both callbacks, so a request with moveCamera false only mutes map
        // status changes until its reply or failure arrives.
        ignoreMapStatusChange = !moveCamera
        view.getRepository().requestDestinations(model, {
            if (showLoading) view.setLoadingVisible(false)
            ignoreMapStatusChange = false
            // The model is kept only on success, so a failed filter request leaves the previous
            // model in place for later requests.
            requestModel = model
            // The selection is cleared before onSuccess, so a reply applied in onSuccess starts
            // with no POI selected.
            if (resetSelection) selectPoiDetail(null)
            // The reply is not applied here; each caller decides whether to pass it to
            // applyResponseModel.
            onSuccess(it)
        }, { code, msg ->
            if (showLoading) view.setLoadingVisible(false)
            ignoreMapStatusChange = false
            onFailure(code, msg)
        })
    }

    /** Builds one page per tab of [response] and shows the first active one. */
    fun applyResponseModel(response: AllMapDestinationResponseModel) {
        responseModel = response
        // Markers are removed while pagerModels still holds the old POIs, because removeMarkers
        // walks the pages; clearing first would leave the old markers on the map.
        removeMarkers()
        pagerModels.clear()
        // Null entries in the POI and tab lists are dropped, and a missing list counts as empty.
        val pois = response.mapData?.poiInfoList?.filterNotNull() ?: emptyList()
        val tabs = response.tabList?.filterNotNull() ?: emptyList()
        if (tabs.isEmpty()) {
            pagerModels.add(createPagerModel(null, pois, response))
        } else {
            for ((index, tab) in tabs.withIndex()) {
                // Only one page gets the reply's POIs: the active tab, the only tab, or tab 0 when
                // none is active. For example, with tabs A, B (active) and C, page 1 gets the POIs
                // and pages 0 and 2 start empty.
                pagerModels.add(createPagerModel(tab, if (tab.isActive == true || tabs.size == 1 || (index == 0 && tabs.none { it.isActive == true })) pois else ArrayList(), response))
            }
        }
        // With no active tab, or no tabs at all, the first page is shown.
        val active = tabs.indexOfFirst { it.isActive == true }
        pageIndex = if (active >= 0) active else 0
        // The tab row over the map takes the reply's tabs and shows the current tab's sub tabs;
        // rootTabInfo() and the zone polygons read its current tab.
        tabContainer().initOriginTabData(isMemberLoggedIn(), currentDistrictId(), tabs, maxHeight = bottomSheetParentHeight - bottomSheetExpandMarginTop)
        // The tab row learns the shown page and the sheet's current state, so it can lay out for
        // how far the sheet is open.
        tabContainer().onTabSelectChange(pageIndex, bottomSheetBehavior.state)
        // A sub tab picked in the row asks again with the tab and that sub tab.
        tabContainer().setOnPopResultListener { _, subTab -> requestWithTabs(rootTabInfo(), subTab) }
        // The pager is rebuilt from the new pages each time. Rows are created and bound through
        // createViewHolder and bindViewHolder, so subclasses change rows there.
        pagerView.initialize(
            pagerModels,
            null,
            { _, parent, _ -> createViewHolder(parent) },
            { pagerIndex, _, holder, position -> bindViewHolder(pagerIndex, holder, position) },
            startPadding = 0,
            emptyViewCallback = { _, _, _, orientation -> GSEmptyLoadingWrapper.createDefaultEmptyView(view.context(), orientation = orientation) },
            loadingFailureViewCallback = { _, _, _, orientation -> GSEmptyLoadingWrapper.createDefaultEmptyLoadingFailure(view.context(), orientation = orientation) },
            orientation = RecyclerView.VERTICAL
        )
        // Jumps without animation, so the pager does not scroll through the other pages on load.
        pagerView.setCurrentItem(pageIndex, false)
        // The tab group spans the screen width and reports taps to onTabSelectChanged.
        tabGroupView.initialize(true, true, true, false, GSSystemUtil.getScreenWidth(), GSAllMapCommon.buildTabInfoList(pagerModels),
            { index, tabInfo -> GSAllMapCommon.createTabItemView(view.context(), index, tabInfo, tag) }, ::onTabSelectChanged)
        // Checks the shown tab without raising a change, so loading does not trigger a second
        // request.
        tabGroupView.setCheckedWithUpdateViewStatus(pageIndex, false)
        // Markers follow the shown page; when there are no pages, none are added.
        pagerModels.getOrNull(pageIndex)?.let {
            addMarkersToMapOnViewPagerChanged(pageIndex, it.dataList, null)
        }
    }

    private fun createPagerModel(
        tab: AllMapDestinationTabInfo?,
        pois: List<AllMapPoiDetail>,
        response: AllMapDestinationResponseModel
    ): GSRecyclerPagerView.PagerModel<AllMapPoiDetail> {
        return GSRecyclerPagerView.PagerModel(
            dataList = pois,
            extrasData = hashMapOf<String, Any?>("tabInfo" to tab),
            lastRequestModel = requestModel,
            lastResponseModel = response
        )
    }

    protected open fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The row layout is inflated into parent without attaching it, as RecyclerView requires.
        val itemView = LayoutInflater.from(parent.context).inflate(1090715715, parent, false)
        return GSMapDestCommonViewHolder(view, itemView)
    }

    protected open fun bindViewHolder(pageIndex: Int, holder: RecyclerView.ViewHolder, position: Int) {
        // Returns quietly when the page or position is out of range, so a stale bind after a reply
        // swap draws nothing.
        val poi = pagerModels.getOrNull(pageIndex)?.dataList?.getOrNull(position) ?: return
        val zone = poi.zoneArea
        if (holder is GSMapDestCommonViewHolder) {
            // Zone and hotel pages draw a POI's zone area when it has one; every other row, or a
            // zone row without an area, gets the POI card.
            if (zone != null && isZoneTab(pageIndex)) {
                holder.bindZoneInfo(zone, maxWidthAboutTagLayout)
            } else {
                holder.updateInfo(poi, maxWidthAboutTagLayout)
            }
            // Only the row equal to selectedPoi gets the highlight; every other row is reset to 0
            // (transparent), because recycled rows keep their old background.
            holder.itemView.setBackgroundColor(if (selectedPoi == poi) selectedColor else 0)
            // A row tap does the same as a marker tap, so the list and the map select the same
            // POI.
            holder.itemView.setOnClickListener { onMarkerAndBubbleClicked(poi) }
        }
    }

    // ---------- tabs ----------

    fun rootTabInfo(): AllMapDestinationTabInfo? = tabContainer().currentTabInfo()

    /**
     * Falls back to the first sub tab when none is active.
     */
    fun selectedSubTab(tab: AllMapDestinationTabInfo): AllMapDestinationTabInfo? = tab.getActiveOrFirstSubTabInfo()

    /** Asks again with these tabs (a tab, and a sub tab of it) as the filters, and shows the reply. */
    private fun requestWithTabs(vararg tabs: AllMapDestinationTabInfo?) {
        // Null tabs are dropped, so requestWithTabs(tab, null) sends just one filter. The filters
        // replace the model's list and are not added to it.
        val filters = tabs.filterNotNull().mapTo(mutableListOf()) { AllMapFilter(it.filterName, it.filterType) }
        // On failure the current page shows its load-failure view, and the last reply stays in
        // place.
        requestData(true, true, true, requestModel.copy(filterList = filters), { if (it != null) applyResponseModel(it) },
            { _, _ -> pagerView.getPagerView(pagerView.currentItem)?.adapterWrapper?.showEmptyLoadFailure() })
    }

    /**
     * A null position means the shown page. The tab is read back from the "tabInfo" extra that
     * createPagerModel stored, and an out-of-range index gives null.
     */
    private fun tabAt(position: Int?): AllMapDestinationTabInfo? =
        (pagerModels.getOrNull(position ?: pageIndex)?.extrasData as? Map<*, *>)?.get("tabInfo") as? AllMapDestinationTabInfo

    fun isZoneTab(position: Int? = null, tabInfo: AllMapDestinationTabInfo? = tabAt(position)): Boolean =
        tabInfo?.filterType == "HOTEL" || tabInfo?.filterType == "ZONE"

    fun isAreaTab(tabInfo: AllMapDestinationTabInfo?): Boolean = tabInfo?.filterType == "ZONE" || tabInfo?.filterType == "HOTEL"

    /**
     * A zone card tab is a hotel or zone tab that has at least one sub tab; isZoneTextTab is the
     * same tab type with none.
     */
    fun isZoneCardTab(position: Int? = null, tabInfo: AllMapDestinationTabInfo? = tabAt(position)): Boolean =
        isZoneTab(position, tabInfo) && tabInfo?.subTabList.isNullOrEmpty().not()

    fun isZoneTextTab(): Boolean = isZoneTab() && !isZoneCardTab()

    fun isSpecialtyTab(position: Int?, tabInfo: AllMapDestinationTabInfo?): Boolean = tabInfo?.filterType == "SPECIALTY"

    /**
     * Anything that is neither a zone or hotel tab nor a specialty tab shows as a plain list.
     */
    fun isListTab(position: Int?, tabInfo: AllMapDestinationTabInfo?): Boolean = !isZoneTab(position, tabInfo) && !isSpecialtyTab(position, tabInfo)

    /** Shows the tab's page: asks for its data when the page has none yet, else puts its POIs on the map. */
    fun switchTab(isTab: Boolean, tab: AllMapDestinationTabInfo) {
        // Pages are found by the tab stored in each page's extras; a tab from another reply may
        // match no page, and then nothing changes.
        val index = pagerModels.indexOfFirst { (it.extrasData as? Map<*, *>)?.get("tabInfo") == tab }
        if (index >= 0) {
            selectPage(index)
            addMarkersToMapForPage(index, pagerModels[index].dataList)
        }
    }

    protected open fun onTabSelectChanged(
        checkBoxGroupView: GSCheckBoxGroupView,
        originViewList: List<View>,
        checkedViewPositionList: List<Int>,
        changedViewPositionList: List<Int>
    ) {
        // Each tab view's selected flag mirrors the group's checked state, so the views' looks
        // follow the checkbox group.
        originViewList.forEachIndexed { index, tabView -> tabView.isSelected = checkBoxGroupView.isChecked(index) }
        // A change that leaves nothing checked does nothing more.
        val checked = checkedViewPositionList.firstOrNull() ?: return
        // Only the shown tab's page holds places: another tab's are asked for with that tab.
        if (checked != pageIndex) tabAt(checked)?.let { requestWithTabs(it) }
        // The rest of the switch is posted to the group's view, so it runs after the current tap
        // has been handled. It carries the tap's time.
        checkBoxGroupView.post(OnCheckedRunnable(checked, System.currentTimeMillis(), this, pagerModels, checkBoxGroupView))
    }

    fun clearPendingState() {
        pendingPageIndex = null
    }

    fun selectPage(index: Int) {
        pageIndex = index
        // Only the pager and the index move; markers and selection are left to the caller, as
        // switchTab does.
        pagerView.setCurrentItem(index, false)
    }

    fun isAutoLoadMoreEnabled(): Boolean = false

    // ---------- markers ----------

    fun addMarkersToMapForPage(pageIndex: Int, list: List<*>) {
        // Entries that are not AllMapPoiDetail are dropped before the markers are placed.
        addMarkersToMapOnViewPagerChanged(pageIndex, list.filterIsInstance<AllMapPoiDetail>(), null)
    }

    protected open fun addMarkersToMapOnViewPagerChanged(pagerIndex: Int, currentPagerList: List<AllMapPoiDetail>, extraData: Map<String, Int>?) {
        // Markers from a page change scroll the list on tap, set the selection list when nothing
        // is selected, and use no bubble click action.
        addPoiMarkers(pagerIndex, currentPagerList, true, true, true, {}, extraData)
    }

    /** Replaces the markers on the map with one per POI of [list] that has a valid coordinate. */
    fun addPoiMarkers(
        pagerIndex: Int,
        list: List<AllMapPoiDetail>,
        autoScrollToPoi: Boolean,
        updateSelection: Boolean,
        hideBubble: Boolean,
        handleBubbleClick: () -> Unit,
        extraData: Map<String, Int>?
    ) {
        // Markers of every page are removed first, so the map only ever shows the markers of one
        // list.
        removeMarkers()
        val beans = ArrayList<CMapMarkerBean>()
        val placed = ArrayList<AllMapPoiDetail>()
        // beans and placed grow together and only for POIs with a usable coordinate, so marker i
        // returned from the map belongs to placed[i]. For example, with POIs p0, p1 and p2 where
        // p1 has no coordinate, placed is [p0, p2].
        list.forEachIndexed { index, poi ->
            val coordinate = poi.coordinate?.toCtripMapLatLng() ?: return@forEachIndexed
            beans.add(CMapMarkerBean().apply {
                markerModel = CtripMapMarkerModel().apply {
                    mType = CtripMapMarkerModel.MarkerType.ICON
                    mIconType = CtripMapMarkerModel.MarkerIconType.POI
                    mCoordinate = coordinate
                    mTitle = poi.poiName
                }
                markerCallback = GSMapLayerMultiVerticalCompatCreateMarkerBeanClosure {
                    if (autoScrollToPoi) pagerView.scrollToRecyclerViewPosition(pagerIndex, poi, true, false)
                    // A marker tap scrolls the list to the POI first, when autoScrollToPoi is set,
                    // and then selects it like a row tap.
                    onMarkerAndBubbleClicked(poi)
                }
                bubbleCallback = GSMapLayerMultiVerticalCompatCreateMarkerBeanClosure2(handleBubbleClick)
            })
            placed.add(poi)
        }
        // When the map adds nothing, the method returns before the selection list and the camera
        // change.
        val markers = addMarkersSync(beans) ?: return
        markers.forEachIndexed { i, marker -> placed.getOrNull(i)?.mapMarker = marker }
        // The restore list is only taken when nothing is selected, so an existing selection's list
        // is kept.
        if (updateSelection && selectedPoi == null) {
            selectedPoiList = list
            selectedPoiIndex = 0
        }
        // placed holds only POIs whose coordinate was non-null. The camera fits all placed markers
        // with padding 0, and an empty list is passed as is.
        fitBoundsWithPaddingValue(placed.map { it.coordinate!!.toCtripMapLatLng() }, 0)
    }

    fun addMarkersSync(beans: List<CMapMarkerBean>): List<CMapMarker>? = addToMapsSync(beans)

    /** Puts [list]'s markers back and selects the POI at [index]. */
    fun addMarkersSync(list: List<AllMapPoiDetail>, index: Int) {
        // The markers go on the shown page, with no list scroll, no restore-list update and no
        // camera bubble action; then the POI at index is selected if it exists.
        addPoiMarkers(pageIndex, list, false, false, false, {}, null)
        list.getOrNull(index)?.let { selectPoiDetail(it) }
    }

    fun addMarker(
        markerModel: CtripMapMarkerModel,
        bubbleModel: CtripMapMarkerModel?,
        onIconClick: (CMapMarker?) -> Unit,
        onBubbleClick: (CMapMarker?) -> Unit
    ): CMapMarker? = addToMap(markerModel, bubbleModel, onIconClick, onBubbleClick)

    /**
     * Walks every page, not just the shown one, and clears each POI's marker reference, so a later
     * selection cannot show a bubble on a removed marker.
     */
    private fun removeMarkers() {
        for (pager in pagerModels) {
            for (poi in pager.dataList) {
                poi.mapMarker?.remove()
                poi.mapMarker = null
            }
        }
    }

    // ---------- selection ----------

    fun selectedPoiDetail(): AllMapPoiDetail? = selectedPoi

    /**
     * The old bubble is hidden through selectedModel before the new POI is stored. Passing null
     * clears the selection and shows no bubble.
     */
    fun selectPoiDetail(poi: AllMapPoiDetail?) {
        selectedModel?.marker?.hideBubbleV2()
        selectedPoi = poi
        selectedModel = poi?.let { AllMapSelectedModel(it.poiId, it.mapMarker) }
        poi?.mapMarker?.showBubbleV2(false)
    }

    /**
     * Gives the page's first POI, or null when the page is empty or missing.
     */
    fun getPoiDetailAt(pageIndex: Int): AllMapPoiDetail? = pagerModels.getOrNull(pageIndex)?.dataList?.firstOrNull()

    /**
     * False when the page is missing as well as when no POI has the id.
     */
    fun isPagerPoiListContainsByPoiId(pageIndex: Int, poiId: Long?): Boolean =
        pagerModels.getOrNull(pageIndex)?.dataList?.any { it.poiId == poiId } == true

    fun showPoiDetail(pageIndex: Int, detail: AllMapPoiDetail) {
        // indexOf compares by equality, so the detail must match an entry of that page; otherwise
        // nothing scrolls and the selection stays.
        val index = pagerModels.getOrNull(pageIndex)?.dataList?.indexOf(detail) ?: -1
        if (index >= 0) {
            pagerView.scrollToRecyclerViewPosition(pageIndex, detail, true, false)
            onPoiDetailChanged(pageIndex, index, detail)
        }
    }

    /**
     * Selection and highlight refresh always go together here, so both the map bubble and the list
     * rows show the same POI.
     */
    protected open fun onPoiDetailChanged(pageIndex: Int, currentIndex: Int, poiDetail: AllMapPoiDetail) {
        selectPoiDetail(poiDetail)
        refreshItemHighlights(pageIndex, currentIndex)
    }

    protected open fun onMarkerAndBubbleClicked(poiDetail: AllMapPoiDetail) {
        // Looks only in the shown page; a POI from elsewhere gives index -1 and is still selected.
        val index = pagerModels.getOrNull(pageIndex)?.dataList?.indexOf(poiDetail) ?: -1
        onPoiDetailChanged(pageIndex, index, poiDetail)
    }

    fun refreshItemHighlights(pageIndex: Int, currentIndex: Int = -1) {
        // Rebinds every row of the page, and bindViewHolder then draws the highlight from
        // selectedPoi.
        pagerView.getPagerView(pageIndex)?.recyclerView?.adapter?.notifyDataSetChanged()
    }

    fun refreshSelectedState() {
        // Refreshes only the shown page.
        refreshItemHighlights(pageIndex)
    }

    protected fun onSelectionReset() {
        selectedPoi = null
    }

    /**
     * The single-POI layer changed [poiDetail]'s collect state: the page's copy of the POI takes it,
     * its card is redrawn and, with [updateMarker], its marker is re-added.
     */
    fun onPoiCollectStatusChanged(
        pageIndex: Int,
        poiId: Long?,
        hasCollected: Boolean?,
        collectionNum: Int?,
        refresh: Boolean,
        updateMarker: Boolean,
        poiDetail: AllMapPoiDetail,
        notifyMap: Boolean
    ) {
        // A missing page means nothing is updated.
        val pois = pagerModels.getOrNull(pageIndex)?.dataList ?: return
        // Every entry with the id is updated, so duplicates in a page all show the new state. An
        // entry without collect info first takes the one from poiDetail.
        pois.filter { it.poiId == poiId }.forEach {
            if (it.collectionInfo == null) it.collectionInfo = poiDetail.collectionInfo
            it.collectionInfo?.hasCollected = hasCollected
            it.collectionInfo?.collectionNum = collectionNum
        }
        if (refresh) refreshItemHighlights(pageIndex)
        // Markers are re-added only when both flags are set and the page is the shown one, since
        // replacing markers of a hidden page would put the wrong list on the map.
        if (updateMarker && notifyMap && pageIndex == this.pageIndex) {
            addMarkersToMapOnViewPagerChanged(pageIndex, pois, null)
        }
    }

    /** Scrolls page [pageIndex]'s list to the POI with [poiId]. */
    fun scrollToPoi(pageIndex: Int, poiId: Long?, offset: Int, smooth: Boolean) {
        // Does nothing when the page or the id is not found.
        val poi = pagerModels.getOrNull(pageIndex)?.dataList?.firstOrNull { it.poiId == poiId } ?: return
        pagerView.scrollToRecyclerViewPosition(pageIndex, poi, smooth, false)
    }

    /** Selects the POI with [poiId] in page [pageIndex]'s list. */
    fun selectPoiById(pageIndex: Int, poiId: Long?) {
        // Selects and redraws the page's rows, but does not scroll to the POI; scrollToPoi does
        // that.
        val poi = pagerModels.getOrNull(pageIndex)?.dataList?.firstOrNull { it.poiId == poiId } ?: return
        selectPoiDetail(poi)
        refreshItemHighlights(pageIndex)
    }

    // ---------- lifecycle hooks the subclass overrides ----------

    protected open fun loadCollectionState(callback: ((Boolean) -> Unit)?) {
        // By default the state is simply whether a member is logged in; subclasses may load more.
        callback?.invoke(isMemberLoggedIn())
    }

    protected open fun onLoginResult(success: Boolean) {
        // After login the same model is asked again without loading view, camera move or selection
        // reset, and the reply is applied. A failure is ignored.
        if (success) requestData(false, false, false, requestModel, { if (it != null) applyResponseModel(it) }, { _, _ -> })
    }

    protected open fun onLayerHidden() {}

    protected open fun onVisibilityChanged(isShowing: Boolean, animate: Boolean) {
        // Showing and hiding both pass the animate flag through.
        if (isShowing) animateToShow(animate) else animateToHide(animate)
    }

    protected open fun onRemoveLayer() {
        // Removing the layer clears the markers of all its pages from the map.
        removeMarkers()
    }

    protected open fun onHotelPolygonClicked(zoneInfo: AllMapZoneInfo) {
        // By default a polygon tap only clears the POI selection.
        selectPoiDetail(null)
    }

    protected open fun onDistrictSwitched(districtId: Long) {
        // Only the model changes; no request is made, so the new district takes effect with the
        // next request.
        requestModel = requestModel.copy(districtId = districtId)
    }

    protected open fun canDismissOnBack(): Boolean = false

    /** Opens the single-POI layer for the POI picked in the query screen. */
    protected fun showSingleLayer(districtId: Long, poiId: Long, poiType: String, fromQuery: Boolean) {
        // The single layer is always asked for with source "destination" and the given district,
        // POI and type.
        GSMapLayerSingle.goTo(
            view,
            AllMapPoiDetailRequestModel(source = "destination", districtId = districtId, poiId = poiId, poiType = poiType),
            isFromSearch = fromQuery
        )
    }

    override fun onPause() {
        super.onPause()
        // Runs the hidden hook after the base pause handling, so the layer is already paused when
        // the hook runs.
        onLayerHidden()
    }

    override fun onDestroy() {
        // Markers are removed before the base destroy, while the layer's map access is still in
        // place.
        onRemoveLayer()
        super.onDestroy()
    }
}
