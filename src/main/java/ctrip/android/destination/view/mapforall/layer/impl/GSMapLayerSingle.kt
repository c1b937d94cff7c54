/*
 * Shows the detail of one point of interest on the shared map and keeps the list layer held in
 * verticalLayer in step with it. goTo either adds a GSMapLayerSingleV2 at once from a known
 * response or requests the detail first and hands the result to callback objects. After creation,
 * refreshView renders the cached response or calls requestPoiDetail, which records
 * currentRequestModel, stores the reply and passes it to setViewData or showEmptyView. onResume
 * re-adds the marker, rewires map-centre callbacks and syncs selection in verticalLayer; onPause
 * and onDestroy undo that work. Many hooks here are empty and open, so subclasses supply
 * rendering, empty views and camera moves.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import android.text.TextUtils
import android.view.View
import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.library.base.toDpFromPx
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.library.widget.recyclerview.GSEmptyLoadingWrapper
import ctrip.android.destination.repository.remote.models.http.AllMapCollectionInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForNearby
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.util.GSStringUtil
import ctrip.android.destination.view.util.GsClickUtils
import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.map.OnMapPropertiesGetListener

/**
 * initRequestModel stays fixed as the baseline POI for reloads and for restoring selection on
 * destroy. initResponseModel seeds both responseModel and lastResponseModel. The two nullable
 * flags are tested with == true or == false, so null matches neither test.
 */
open class GSMapLayerSingle(view: GSAllMapContract.View,
                             protected val initRequestModel: AllMapPoiDetailRequestModel,
                             initResponseModel:AllMapPoiDetailResponseModel?,
                             protected val fromSchema: Boolean?,
                             private val fromSearch: Boolean?
) : GSAbstractMapLayer(view) {

    /**
     * Detail currently on screen: set only on a successful reply or a usable cached one, cleared
     * by refreshView and onDestroy. A later onResume re-adds its marker.
     */
    var poiDetail:AllMapPoiDetail?=null
    /**
     * Updated only when a request passes updateResponseModel = true, so clicks on other POIs from
     * the lower layer leave it unchanged.
     */
    protected var responseModel: AllMapPoiDetailResponseModel? = initResponseModel
    /**
     * At most one marker is held; removeMarker drops it before any new detail is shown.
     */
    private var selectedMarker: CMapMarker? = null
    protected val btnGuideCard: View by lazy { layerView.findViewById<View>(R.id.gs_all_map_layer_single_guide_card_container) }
    protected val emptyViewHeight: Int by lazy(GSMapLayerSingleEmptyViewHeightClosure2)
    protected val verticalLayer: GSAbstractMapLayer? by lazy(GSMapLayerSingleVerticalLayerClosure2(view))

    /**
     * Lazy, so it is evaluated once on first use. A null verticalLayer yields null, and the ==
     * true check turns that into false.
     */
    private val isPreLayerMultiDestination: Boolean by lazy {
        verticalLayer?.run { this.layerType == GSMapLayerType.MULTI_DESTINATION && this is GSMapLayerMultiDestination } == true
    }

    /**
     * A getter, so unlike the lazy flag above it re-reads the layer type on every access.
     */
    protected val isNearbyMultiV2: Boolean
        get() = verticalLayer?.layerType == GSMapLayerType.NEARBY_MULTI_V2

    /**
     * Starts true so the first resume not from search returns before syncing padding, selection
     * and camera; later resumes do the sync.
     */
    private var skipNextResume = true
    protected open var isToolBarVisible2 = false
    /**
     * Private setter: only requestPoiDetail changes it, so the reload button always retries the
     * most recent request.
     */
    protected var currentRequestModel: AllMapPoiDetailRequestModel = initRequestModel
        private set
    /**
     * Latest reply of any request; set to null on every failure or empty reply, which makes the
     * next refreshView request again.
     */
    protected var lastResponseModel: AllMapPoiDetailResponseModel? = initResponseModel
    protected var pendingRefresh = false
    /**
     * -1.0 means unknown; searchListener resets it, then fills it asynchronously from the map
     * properties.
     */
    protected var zoomLevel:Double = -1.0

    /**
     * Recomputed on each access. Bottom is (toolbar margin − view.mapZoomLevel) passed through
     * toDpFromPx, plus 70. When isToolBarVisible2 is true the margin is emptyViewHeight +
     * mapZoomLevel, so mapZoomLevel cancels and only emptyViewHeight is converted: if that gives
     * 150, bottom is 220.
     */
    protected open val paddingMapForMarkers: Map<String, Int>
        get() {
            val result =
                hashMapOf(
                    "left" to 70,
                    "top" to 70,
                    "right" to 70,
                    "bottom" to (getToolBarViewBottomMargin(false) - view.mapZoomLevel).toDpFromPx().toInt() + 70
                )
            if(GSLogUtil.getDebug()){
                GSLogUtil.w(tag, "paddingMapForMarkers paddingMapForMarkers=$result")
            }
            return result
        }
    private val hasInitialCamera = true

    override fun getLayerType(): GSMapLayerType {
            return GSMapLayerType.SINGLE
        }

    override fun getLayerHeight(): Float {
            return 0f
        }

    /**
     * The visible-toolbar branch ignores withMarkerBottomMargin. Otherwise the base class decides.
     */
    override fun getToolBarViewBottomMargin(withMarkerBottomMargin: Boolean): Int {
        val margin = if (
            isToolBarVisible2) {
            emptyViewHeight + view.mapZoomLevel
        }else
        {
            super.getToolBarViewBottomMargin(withMarkerBottomMargin)
        }
        if (GSLogUtil.getDebug()) {
            GSLogUtil.w(tag, "getToolBarViewBottomMargin $margin")
        }
        return margin
    }

    /**
     * updateCloseButton runs before refreshView, so the button is set up before any data or empty
     * view appears.
     */
    override fun onCreateLayer() {
        super.onCreateLayer()
        updateCloseButton()
        refreshView()
    }

    /**
     * Resumes after the first re-add the marker that onPause removed, and this happens before
     * super.onResume.
     */
    override fun onResume() {
        if(!this.isFirstResume()){
            poiDetail?.let {
                showMarker(it)
            }
        }
        super.onResume()
        // Each map-centre change fits bounds to a two-point list of the same coordinate. That
        // centres on it while keeping paddingMapForMarkers clear. Double clicks are ignored.
        view.configureMapView(shouldShowLocation()) {
            if (GSViewUtil.isDoubleClicked()) return@configureMapView
            view.setOnMapCenterChanged { userLatLng ->
                if (userLatLng.isValid()) {
                    fitBoundsWithPadding(arrayListOf(userLatLng, userLatLng), paddingMapForMarkers)
                }
            }
        }
        view.setToolbarVisible(false)
        view.setLoadingState(false)
        view.createTextView(false, GSMapLayerSingleOnResumeClosure3)
        view.showMapWithCallback(false, GSMapLayerSingleOnResumeClosure4)
        // The loading state gets refreshLayerData as its callback. This replaces the plain false
        // state set two lines above.
        view.setLoadingState(true) { refreshLayerData() }
        if (shouldShowLocation()) showLocation()
        // A layer opened from search re-attaches verticalLayer and stops here, so it never syncs
        // selection. onDestroy detaches it again in that case.
        if (fromSearch == true) {
            verticalLayer?.onAttach() // 从搜索跳转重新attach地图
            return
        }
        if (skipNextResume) {
            skipNextResume = false
            return
        }

        // The padding is pushed down first so that the later camera restore in
        // resumeMapCenterAndZoomLevel uses it.
        verticalLayer?.onPaddingMapChanged(paddingMapForMarkers)
        updateMultiDestinationSelection(poiDetail?.poiId)
        // 判断当前位置是否已经在 聚合页中
        verticalLayer?.also {
            // Subclasses learn whether the lower layer's current page contains this POI, e.g. to
            // restore the list camera or keep their own.
            if (isPreLayerMultiDestination && it is GSMapLayerMultiDestination) {
                resumeMapCenterAndZoomLevel(
                    (it as GSMapLayerMultiVerticalCompat)
                        .isPagerPoiListContainsByPoiId(
                            it.currentPageIndex(),
                            poiDetail?.poiId
                        )
                )
            }else if (it.layerType == GSMapLayerType.COLLECTION && it is GSMapLayerCollection) {
                resumeMapCenterAndZoomLevel(
                    it.isPagerPoiListContainsByPoiId(
                        it.currentPagerIndex(),
                        poiDetail?.poiId
                    )
                )
            }
        }

    }

    /**
     * With location enabled, each valid centre change shows the user's position and centres the
     * map on it with marker padding.
     */
    protected fun showLocation() {
        view.configureMapView(true) {
            view.setOnMapCenterChanged { coordinate ->
                if (coordinate.isValid()) {
                    view.map().showCurrentLocation()
                    fitBoundsWithPadding(arrayListOf(coordinate, coordinate), paddingMapForMarkers)
                }
            }
        }
    }

    /**
     * Empty hook; receives whether the lower layer's current page holds the shown POI.
     */
    protected open fun resumeMapCenterAndZoomLevel(containsPoi: Boolean) {

    }

    /**
     * From search: false. Otherwise false when the lower layer is multi-destination or collection,
     * and true in every other case, including when there is no lower layer.
     */
    private fun shouldShowLocation(): Boolean {
        return when {
            fromSearch == true -> false
            else -> !isPreLayerMultiDestinationOrCollection()
        }
    }

    private fun isPreLayerMultiDestinationOrCollection(): Boolean {
        val preLayer = verticalLayer
        return preLayer != null && (isPreLayerMultiDestination || preLayer.layerType == GSMapLayerType.COLLECTION)
    }

    /**
     * The marker is removed here because onResume re-adds it from poiDetail.
     */
    override fun onPause() {
        super.onPause()
        removeMarker()
        // The location button hidden in onResume is shown again for the layer below.
        if (!shouldShowLocation()) showLocation()
    }

    /**
     * Restores the lower list's selection to the initial POI, in case clicks moved it elsewhere.
     * The detach pairs with the onAttach done for search-opened layers.
     */
    override fun onDestroy() {
        updateMultiDestinationSelection(initRequestModel.poiId)
        responseModel = null
        poiDetail = null
        if (fromSearch == true) {
            verticalLayer?.onDetach()
        }
        super.onDestroy()
    }

    protected open fun updateCloseButton() {

    }

    /**
     * Null or empty schema hides the card. The click listener captures this schema and ignores
     * fast repeat taps.
     */
    protected open fun updateGuideCard(schema:String?) {
        if (TextUtils.isEmpty(schema)) {
            btnGuideCard.visibility = View.GONE
        } else {
            btnGuideCard.visibility = View.VISIBLE
            btnGuideCard.setOnClickListener {
                if (!GsClickUtils.isFastDoubleClick())
                    GSSchema.goToBySchema(view.context(),schema)
            }
        }
    }

    /**
     * True when opened from search. Otherwise true unless fromSchema is exactly true, so null
     * counts as not from schema.
     */
    protected open fun shouldRequestFromSchema(): Boolean {
        return if (fromSearch == true) {
            true
        } else {
            fromSchema != true
        }
    }

    protected open fun refreshLayerData() {

    }

    protected open fun setViewData(poiDetail: AllMapPoiDetail, onMarkerSelected: (() -> Unit)?) {

    }

    /**
     * Builds a fresh request from the initial source plus the clicked ids, with 0 as the third
     * argument. updateResponseModel = false keeps responseModel tied to the initial POI.
     * updateBottomMargin becomes the onMarkerSelected callback passed on to setViewData.
     */
    open fun onPreLayerSecondOrMoreMarkerAndBubbleClicked(
        poiId: Long?,
        collectionId: Long?,
        source: String?
    ) {
        view.refreshMap()
        removeMarker()
        val reqModel = AllMapPoiDetailRequestModel(
            initRequestModel.source,
            poiId,
            0.toLong(),
            collectionId,
            null,
            null,
            null,
            source
        )
        requestPoiDetail(reqModel, updateResponseModel = false, shouldRefreshMap = true) {
            updateBottomMargin()
        }
    }

    /**
     * Acts only when the lower layer is multi-destination. It scrolls its current page to the POI,
     * then selects it; a null id is passed through unchanged.
     */
    protected fun updateMultiDestinationSelection(poiId: Long?) {
        verticalLayer?.run {
            if (isPreLayerMultiDestination && this is GSMapLayerMultiDestination) {
                scrollToPoi(this.currentPageIndex(), poiId, 0, true)
                // 列表中选中
                this.selectPoiById(this.currentPageIndex(), poiId)
            }
        }
    }

    /**
     * Reads the zoom asynchronously, so zoomLevel may still be -1.0 when the nearby layer opens.
     * With hasInitialCamera set to true the nearby request uses "SIGHT", and a missing poiId
     * becomes 0.
     */
    protected var searchListener: ((AllMapPoiDetail) -> Unit)? = { poiDetail ->
        this.zoomLevel = -1.0
        if (!GSViewUtil.isDoubleClicked()) {
            view.map().getMapProperties(OnMapPropertiesGetListener { property ->
                this.zoomLevel = property?.zoomLevel ?: -1.0
            })
            verticalLayer?.onAttach()
            view.setLoadingVisible(true)
            val poiType  = if(hasInitialCamera){
                "SIGHT"
            }else{
                poiDetail.poiType?:"SIGHT"
            }
            GSMapLayerNearBy.show(
                view, AllMapPoiListRequestModelForNearby(
                    initRequestModel.source,
                    initRequestModel.districtId,
                    poiType,
                    (poiDetail.poiId) ?: 0L, poiDetail.coordinate, null, null
                ), null, 1
            )
        }
    }

    /**
     * The state is cleared before deciding, so stale markers or details never mix with new ones.
     * Cached result 0 with a detail renders without a network call. Result 0 without a detail
     * shows EMPTY. Result -1 or -100 shows ERROR and waits for the reload tap. A null cache or any
     * other code requests again.
     */
    protected open fun refreshView() {
        removeMarker()
        pendingRefresh = false
        poiDetail = null
        val req = currentRequestModel
        val resp = lastResponseModel

        // Captures req at refresh time, so selection follows the requested POI even if
        // currentRequestModel changes later.
        fun afterSelect() { updateMultiDestinationSelection(req.poiId) }

        when {
            resp == null -> requestPoiDetail(req, updateResponseModel = true, shouldRefreshMap = true, onMarkerSelected = ::afterSelect)
            resp.result == 0 -> {
                val detail = resp.poiDetail
                if (detail != null) {
                    poiDetail = detail
                    setViewData(detail, onMarkerSelected = ::afterSelect)
                } else {
                    showEmptyView(EmptyType.EMPTY)
                }
            }
            resp.result == -1 || resp.result == -100 -> showEmptyView(EmptyType.ERROR)
            else -> requestPoiDetail(req, updateResponseModel = true, shouldRefreshMap = true, onMarkerSelected = ::afterSelect)
        }
    }

    /**
     * currentRequestModel is set before the call so a failed request can be retried from the error
     * view. Both callbacks clear map overlays before rendering.
     */
    protected open fun requestPoiDetail(request: AllMapPoiDetailRequestModel, updateResponseModel: Boolean, shouldRefreshMap: Boolean = true, onMarkerSelected: (() -> Unit)? = null) {
        GSLogUtil.w(tag, "requestPoiDetail")
        currentRequestModel = request
        if(shouldRefreshMap){
            view.refreshMap()
        }
        view.repository.requestPoiDetail(
            request,
            { response ->
                view.clearMapOverlays()
                // Only result 0 with a non-null detail counts as success. Everything else becomes
                // EMPTY, and only the failure callback shows ERROR.
                if (response != null && response.result == 0) {
                    response.poiDetail?.let {
                        lastResponseModel = response
                        if (updateResponseModel) responseModel = response
                        poiDetail = it
                        setViewData(it, onMarkerSelected)
                    } ?: run {
                        lastResponseModel = null
                        showEmptyView(EmptyType.EMPTY)
                    }
                } else {
                    lastResponseModel = null
                    showEmptyView(EmptyType.EMPTY)
                }
            },
            { _, _ ->
                lastResponseModel = null
                view.clearMapOverlays()
                showEmptyView(EmptyType.ERROR)
            }
        )
    }

    /**
     * LOADING is shown by the reload button while a retry runs.
     */
    enum class EmptyType {
        EMPTY,
        ERROR,
        LOADING
    }

    protected open fun showEmptyView(type: EmptyType) {

    }

    protected open fun createEmptyView(type: EmptyType):View {
        val emptyView =
            when (type) {
                EmptyType.EMPTY -> {
                    GSEmptyLoadingWrapper.createDefaultEmptyView(
                        view.context(),
                        GSStringUtil.getString(R.string.key_poi_list_empty),
                        backgroundColor = -1
                    )
                }

                EmptyType.LOADING -> {
                    GSEmptyLoadingWrapper.createDefaultEmptyLoadingView(
                        view.context(),
                        GSStringUtil.getString(R.string.key_all_map_poi_list_loading),
                        backgroundColor = -1
                    )
                }

                EmptyType.ERROR -> {
                    GSEmptyLoadingWrapper.createDefaultEmptyLoadingFailure(
                        view.context(),
                        GSStringUtil.getString(R.string.key_poi_list_load_failure),
                        backgroundColor = -1
                    ).apply {
                        findViewById<View?>(R.id.gs_all_map_empty_loading_tv_reload)
                            ?.setOnClickListener {
                                showEmptyView(EmptyType.LOADING)
                                // responseModel is updated only when the retry targets the initial
                                // POI: initial id 100 and current id 100 update it, while current
                                // id 200 does not.
                                requestPoiDetail(
                                    currentRequestModel,
                                    updateResponseModel = currentRequestModel.poiId == initRequestModel.poiId,
                                    shouldRefreshMap = true,
                                    onMarkerSelected = null
                                )
                            }
                    }
                }
            }

        return emptyView
    }

    /**
     * Returns at once for a nearby-v2 lower layer. When both flags are exactly false, it only
     * recentres on a valid coordinate and adds no marker. Null flags fall through to the marker
     * path, which also requires the layer to be neither destroyed nor paused.
     */
    protected open fun showMarker(poiDetail: AllMapPoiDetail, onMapSetCenter: (() -> Unit)? = null) {
        if (isNearbyMultiV2) return
        if(fromSchema == false && fromSearch == false){
            if(GSLogUtil.getDebug()){
                GSLogUtil.w(tag, "showMarker fromSchema == false && (fromSearch == false)")
            }
            poiDetail.coordinate?.run {
                if(this.isValid()){
                    setMapCenterWithZoomLevelOnShowMarker(this.toCtripMapLatLng())
                    onMapSetCenter?.invoke()
                }
            }
            return
        }
        if (!this.isDestroyed2() && !this.isPaused()) {
            val latLng = poiDetail.coordinate?.toCtripMapLatLng()
            if(GSLogUtil.getDebug()){
                GSLogUtil.w(tag, "showMarker addMarker and setCenter, poiDetail=$poiDetail, poiCoordinateInfo=$latLng")
            }
            // Clicks on the icon and on the card both recentre through the same hook.
            selectedMarker = addToMap(
                makeIconMarkerModel(latLng),
                makeCardMarkerModel(poiDetail.poiName, latLng),
                { setMapCenterOnMarkerOrBubbleClicked() },
                { setMapCenterOnMarkerOrBubbleClicked() })
            selectedMarker?.run {
                this.updateSelectedStatus(true)
                this.showBubbleV2(false)
            }
            // Without a coordinate the marker still sits at a default CtripMapLatLng, but the map
            // is not centred and onMapSetCenter is not called.
            latLng?.let {
                setMapCenterWithZoomLevelOnShowMarker(it)
                onMapSetCenter?.invoke()
            }
        }
    }


    /**
     * Empty hook. The default for animated is computed by shouldCenterMap at each call.
     */
    protected open fun setMapCenterWithZoomLevelOnShowMarker(centerLatLng: CtripMapLatLng,animated: Boolean = shouldCenterMap()) {

    }

    protected open fun setMapCenterOnMarkerOrBubbleClicked() {

    }

    /**
     * True when destinationId is "destination" or the lower layer is multi-destination or
     * collection, but never with a nearby-v2 lower layer.
     */
    private fun shouldCenterMap():Boolean{
        return  (view.destinationId == "destination" || isPreLayerMultiDestinationOrCollection()) && !isNearbyMultiV2
    }

    /**
     * Nulling the field makes repeated calls harmless.
     */
    private fun removeMarker() {
        selectedMarker?.remove()
        selectedMarker?.hideBubbleV2()
        selectedMarker = null
    }

    /**
     * A null coordinate falls back to a default CtripMapLatLng; the action button is not
     * clickable.
     */
    private fun makeIconMarkerModel(coordinate: CtripMapLatLng?) =
        CtripMapMarkerModel().apply {
            mType = CtripMapMarkerModel.MarkerType.ICON
            mIconType = CtripMapMarkerModel.MarkerIconType.POI
            mCoordinate = coordinate ?: CtripMapLatLng()
            mMarkerSize = CtripMapMarkerModel.MarkerSize.DEFAULT
            isActionButtonClickable = false
        }

    /**
     * A null title becomes an empty string; the coordinate fallback matches the icon model.
     */
    private fun makeCardMarkerModel(title: String?, coordinate: CtripMapLatLng?) =
        CtripMapMarkerModel().apply {
            mType = CtripMapMarkerModel.MarkerType.CARD
            mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT_LITE
            mMakerColorType = CtripMapMarkerModel.MarkerColorType.WHITE
            mMarkerSize = CtripMapMarkerModel.MarkerSize.DEFAULT
            mMakerColorType = CtripMapMarkerModel.MarkerColorType.NORMAL
            mTitle = title ?: ""
            mCoordinate = coordinate ?: CtripMapLatLng()
        }

    /**
     * Sends the new collection state to the lower layer by its type. The multi-destination branch
     * differs by fromSearch: search-opened layers update only when the current page holds the POI
     * and pass false as the sixth argument. Collection layers update only when the current page
     * holds it. Nearby-v2 layers just cache the detail.
     */
    protected open fun onCollectStateChange(poiDetail: AllMapPoiDetail, collectionInfo:AllMapCollectionInfo) {

        verticalLayer.run {
            when {
                this?.layerType == GSMapLayerType.MULTI_DESTINATION && this is GSMapLayerMultiDestination -> {
                    if (fromSearch == true) {
                        if ((this as GSMapLayerMultiVerticalCompat).isPagerPoiListContainsByPoiId(this.currentPageIndex(), poiDetail.poiId)) {
                            (this as GSMapLayerMultiVerticalCompat).onPoiCollectStatusChanged(0, poiDetail.poiId,
                                poiDetail.collectionInfo?.hasCollected,poiDetail.collectionInfo?.collectionNum,true,false,poiDetail,true)
                        }
                    } else {
                        (this as GSMapLayerMultiVerticalCompat).onPoiCollectStatusChanged(0, poiDetail.poiId,
                            poiDetail.collectionInfo?.hasCollected,poiDetail.collectionInfo?.collectionNum,true,true,poiDetail,true)
                    }
                }
                this?.layerType == GSMapLayerType.COLLECTION && this is GSMapLayerCollection -> {
                    if (this.isPagerPoiListContainsByPoiId(this.currentPagerIndex(), poiDetail.poiId)) {
                        this.onCollectInfoChanged(
                            0,
                            poiDetail.poiId,
                            poiDetail.collectionInfo?.hasCollected,
                            poiDetail.collectionInfo?.collectionNum,
                            true,
                            true, poiDetail
                        )
                    }
                }
                this?.layerType == GSMapLayerType.NEARBY_MULTI_V2 && this is GSMapLayerNearBy -> {
                    this.cacheCollectionInfo(poiDetail)
                }
            }
        }
    }

    companion object {
        /**
         * A supplied response adds a GSMapLayerSingleV2 at once and returns. Otherwise the loading
         * view is hidden and the detail is requested, with both outcomes handled by callback
         * objects that receive the same arguments.
         */
        fun goTo(
            view: GSAllMapContract.View,
            initRequestModel: AllMapPoiDetailRequestModel,
            initResponseModel: AllMapPoiDetailResponseModel?=null,
            isFromSchema: Boolean? = false,
            isFromSearch: Boolean? = false,
            poiDetail: AllMapPoiDetail?=null,
            isReadingMode: Boolean = false,
            afterAddCallback:(()->Unit)?=null
           ) {
            if(initResponseModel != null){
                view.layerManager.addLayer(
                    GSMapLayerSingleV2(
                        view,
                        initRequestModel,
                        initResponseModel, isFromSchema, isFromSearch, poiDetail, isReadingMode),
                    afterAddCallback)
                return
            }
            view.setLoadingVisible(false)
            view.repository.requestPoiDetail(
                initRequestModel,
                GSMapLayerSingleCompanionGoToClosure(view, initRequestModel, isFromSchema, isFromSearch, poiDetail, isReadingMode, afterAddCallback),
                GSMapLayerSingleCompanionGoToClosure2(view, initRequestModel, isFromSchema, isFromSearch, poiDetail, isReadingMode, afterAddCallback)
            )
        }
    }
}
