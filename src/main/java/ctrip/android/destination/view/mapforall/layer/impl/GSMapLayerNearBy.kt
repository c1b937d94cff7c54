package ctrip.android.destination.view.mapforall.layer.impl

import android.util.LongSparseArray
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapCollectionInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForNearby
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapTrafficInfoResponse
import ctrip.android.destination.repository.remote.models.http.NearbyCurrentPoiInfo
import ctrip.android.destination.repository.remote.models.http.NearbyPoiGateInfo
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng

/**
 * Map layer pushed onto the view's layer manager; each instance is built from one nearby request,
 * an optional response and an optional close flag.
 */
open class GSMapLayerNearBy : GSAbstractMapLayer {
    companion object {
        /**
         * Held in the companion object, so entries are shared by every layer instance and outlive
         * any single layer.
         */
        val collectionInfoCache = LongSparseArray<AllMapCollectionInfo>()

        /**
         * Pixel value, not scaled by density.
         */
        val collapsedPeekPx: Int = 300

        /**
         * Named as a page size but used as a plain integer constant; no unit is fixed by the code
         * here.
         */
        val defaultPageSize = 300000

        /**
         * Builds a new layer and pushes it, so every call stacks another layer rather than reusing
         * an existing one.
         */
        fun show(view: GSAllMapContract.View, request: AllMapPoiListRequestModelForNearby, model: AllMapPoiListResponseModel?, showClose: Int?) {
            val manage = view.layerManager
            val layer = GSMapLayerNearBy(view, request, model, showClose)
            manage.pushLayer(layer)
        }
    }

    private var gateVisible = false

    private var isFirstLoad = false

    private var currentPoiInfo: NearbyCurrentPoiInfo? = null

    private var selectedPoi: AllMapPoiDetail? = null

    private var selectedIndex = 0

    private var isDistrictSearch = false

    private lateinit var centerPoi: AllMapPoiDetail

    private var selectedPoiId: Long? = null

    private var collectionPending = false

    private lateinit var centerMarker: CMapMarker

    private var isSelfPoiRecovering: Boolean = false

    private var isCameraMoving = false

    private var autoRefreshEnabled = false

    private var hasPendingRefresh = false

    private var hasMoved = false

    private lateinit var searchCenter: CtripMapLatLng

    private lateinit var anchorLatLng: CtripMapLatLng

    private var isDrawnByLocating = false

    private var hasPendingAnchor = false

    private var detailPanelOpen = false

    private var hasExtraPanelHeight = false

    private var categoryCounts: Map<String, Int>? = null

    private lateinit var nearestPoiDetail: AllMapPoiDetail

    private var cityMode = false

    private var isSelectionLocked = false

    private var bubbleSuppressed = false

    private var detailHidden = false

    private lateinit var selectedModel: AllMapSelectedModel

    private lateinit var poiGateInfo: NearbyPoiGateInfo

    private val requestModel: AllMapPoiListRequestModel

    /**
     * Null until a response is available; the show entry point accepts a null model.
     */
    private var responseModel: AllMapPoiListResponseModel? = null

    /**
     * Passed through unchanged from show; null means no value was supplied.
     */
    private var showClose: Int? = null

    private val density: Float

    private var districtId: Long? = null

    /**
     * The Lazy fields defer lookup until first access, so reading one before its dependencies
     * exist would fail at that point, not at construction.
     */
    private val contractViewLazy: Lazy<Any?>

    private val bottomSheetBehavior: Lazy<Any?>

    private val cacheManagerLazy: Lazy<Any?>

    private val layerHeaderPoiViewStub: Lazy<Any?>

    /**
     * Unlike the other lazy fields, this holder itself may be null, so callers must check it
     * before reading its value.
     */
    private val headerPoiViewContainer: Lazy<Any?>?

    private val bottomSheetLazy: Lazy<Any?>

    private val bottomContainer: Lazy<Any?>

    private val nearbySheetBehavior: Lazy<Any?>

    private val bottomNearbyContentContainer: Lazy<Any?>

    private val contractLazy: Lazy<Any?>

    private val localCache: Lazy<Any?>

    private val dp3: Lazy<Any?>

    private val bottomSheetExpandMarginTop: Lazy<Any?>

    private val mapContract: Lazy<Any?>

    private val bottomSheetTitleHeight: Lazy<Any?>

    private val bottomSheetPeekHeight: Lazy<Any?>

    private val collectionController: Lazy<Any?>

    private val headerPoiMenuNavigate: Lazy<Any?>

    private val contextLazy: Lazy<Any?>

    private val closeIv: Lazy<Any?>

    private val closeViewLazy: Lazy<Any?>

    private val arrowIv: Lazy<Any?>

    private val cameraLazy: Lazy<Any?>

    private val translationY: Lazy<Any?>

    private val countBadgeLazy: Lazy<Any?>

    private val apiLazy: Lazy<Any?>

    private val districtIdLazy: Lazy<Any?>

    private val closeButtonLazy: Lazy<Any?>

    private val footerLayout: Lazy<Any?>

    private val arrowPanelHeightReference: Lazy<Any?>

    private val footerText: Lazy<Any?>

    private val bottomSheetBehaviorReference: Lazy<Any?>

    private val arrowImageView: Lazy<Any?>

    private val arrowLayout: Lazy<Any?>

    /**
     * Markers keyed by a Long id; LongSparseArray keeps one entry per key, so adding a duplicate
     * id replaces the earlier marker.
     */
    private var markerMap: LongSparseArray<CMapMarker>

    private var gateInfos: MutableList<NearbyPoiGateInfo>

    private var pagerModels: MutableList<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>

    private var secondaryPagerModels: MutableList<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>

    /**
     * Keyed by Long id like the markers, letting repeated lookups reuse a stored response.
     */
    private var trafficInfoCache: LongSparseArray<AllMapTrafficInfoResponse>

    private var otherMarkers: LongSparseArray<CMapMarker>

    private lateinit var exploreFilters: MutableList<String>

    private var dataLoaded = false

    private val onMapStatusChangeListener: Any

    /**
     * Starts at 0.0, so the first zoom comparison always sees a change.
     */
    private var lastZoom: Double = 0.0

    private val distanceList: MutableList<Double>

    private val collectionInfoMap: LongSparseArray<AllMapCollectionInfo>

    private var isSearchingDistrict: Boolean = false

    private var gateListShown: Boolean = false

}
