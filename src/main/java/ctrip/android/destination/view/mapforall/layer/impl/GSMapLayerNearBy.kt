/*
 * Shows points of interest around a centre POI or map point as a draggable bottom sheet of tabbed,
 * sortable lists, and mirrors each list as markers on the map. A request, whether given, cached or
 * fetched, flows through resetLayerDataViews and requestWithData into resetLayerViews. There
 * handlePagerAllData builds one pager model per tab, the pager view loads further pages through
 * requestLoadMore, and addMarkersToMap turns each page into markers. A map move of at least 200 m
 * asks for a new list, while the flags trafficLoaded, detailPanelOpen and cityMode let moves the
 * layer makes itself pass without a request. Card snaps and marker taps share selectedModel,
 * selectedDetail and centerPoi, and end in traffic lookups and a drawn route.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.view.mapforall.layer.impl.extensions.deepCopy
import ctrip.android.destination.R
import android.util.LongSparseArray
import android.view.View
import android.view.ViewStub
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import ctrip.android.destination.library.base.toPxFromDp2
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.library.widget.behavior.GSBottomSheetViewPagerBehavior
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
import ctrip.android.destination.view.mapforall.widget.GSAllMapConstrainLayout
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.OnMapStatusChangeListener
import java.util.ArrayList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import android.graphics.Rect
import android.view.MotionEvent
import ctrip.android.destination.library.source.GSBottomSheetBehavior
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.business.login.CtripLoginManager
import android.os.Looper
import android.text.TextUtils
import ctrip.android.destination.library.base.setTextAndVisible
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSNavigationUtil
import ctrip.android.destination.view.mapforall.layer.impl.extensions.addHeaderGateView
import ctrip.android.destination.view.mapforall.layer.impl.extensions.switchGateContainerExpand
import android.app.Activity.RESULT_OK
import android.content.Intent
import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.view.gsmap.utils.GSMapUtil
import ctrip.android.destination.view.mapforall.layer.impl.extensions.createGateMarkerBean
import ctrip.android.destination.view.mapforall.layer.impl.extensions.hideAllGateMarkers
import ctrip.android.destination.view.mapforall.util.toAllMapPoiCoordinateInfo
import ctrip.android.destination.view.support.ActivityStarter
import ctrip.android.destination.view.util.GsClickUtils
import ctrip.android.destination.view.util.LoginHelper
import ctrip.android.map.CAMapStatus
import ctrip.android.map.CMapStatusChangeType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.widget.recyclerview.snap.GSSnapHelper
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapDestCommonViewHolder
import android.annotation.SuppressLint
import ctrip.android.destination.library.widget.recyclerview.GSEmptyLoadingWrapper
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.mapforall.util.GSAllMapCommon
import ctrip.android.basecupui.toast.ToastUtil
import ctrip.android.destination.library.base.toDpFromPx
import ctrip.android.destination.view.mapforall.util.GSMapCacheManager
import ctrip.android.destination.library.widget.recyclerview.GSDividerItemDecoration
import ctrip.android.destination.view.mapforall.layer.impl.extensions.createBubbleModel
import ctrip.android.destination.view.mapforall.layer.impl.extensions.setMarkerIconTypeAndStyle
import ctrip.android.destination.view.mapforall.util.removeSelfMarker
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.destination.view.mapforall.layer.impl.extensions.createCenterMarkerModel
import ctrip.android.destination.view.mapforall.layer.impl.extensions.createMarkerBean
import ctrip.android.destination.view.mapforall.util.markerKey
import ctrip.android.map.CMapMarkerBean
import ctrip.foundation.util.threadUtils.ThreadUtils
import android.graphics.Typeface
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ctrip.android.destination.library.base.toPxFromDp
import android.graphics.Color
import android.os.MessageQueue
import androidx.recyclerview.widget.LinearLayoutManager
import ctrip.android.destination.view.mapforall.util.refreshLocalCollectState
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapTrafficInfoRequest
import ctrip.android.destination.view.mapforall.layer.impl.extensions.updateBubbleTrafficInfo
import ctrip.android.map.CMapRouterCallback
import ctrip.android.map.CtripMapRouterModel
import ctrip.android.map.baidu.CBaiduMapView
import ctrip.android.map.baidu.CBaiduRouter

/**
 * The suppression covers initializers that hand `this` to listener objects and lazy lookups before
 * construction ends. The layer keeps its first request and optional response. The first onResume
 * with an unchanged login shows that response as it is when it is non-null and its POI list is not
 * empty; otherwise it sends the request.
 */
@Suppress("LeakingThis")
open class GSMapLayerNearBy constructor(
    view: GSAllMapContract.View,
    initRequestModel: AllMapPoiListRequestModel,
    initResponseModel: AllMapPoiListResponseModel?,
    showClose: Int?,
) : GSAbstractMapLayer(view) {

    /**
     * Shared constants, plain accessors for them, and two entry points that create the layer and
     * hand it to the screen's layer manager.
     */
    companion object {


        /**
         * Collection states shared with code outside this class. cacheCollectionInfo writes here
         * only while more than two layers are stacked, and onPoiCollectStatusChanged writes on
         * every change it handles.
         */
        val collectionInfoCache = ctrip.android.destination.view.mapforall.util.localCollectionInfoCache

        /**
         * 移动距离阈值（米）
         */
        val moveDistanceThreshold: Int = 200

        /**
         * 最远搜索范围（米）
         */
        val maxDistanceLimit: Int = 5000

        /**
         * Opens a nearby layer with pushLayer. showLayer below does the same through the layer
         * manager's addLayer; both pass the request, the optional response and showClose to the
         * constructor.
         */
        fun show(
            view: GSAllMapContract.View,
            request: AllMapPoiListRequestModelForNearby,
            responseModel: AllMapPoiListResponseModel?,
            showClose: Int?,
        ) {
            view.getLayerManager().pushLayer(GSMapLayerNearBy(view, request, responseModel, showClose))
        }
    

        val collapsedPeekPx: Int = 300

        val defaultPageSize = 300000


        /** The companion's first Int constant (the move threshold), read under another name. */
        private val staticIntValue: Int get() = moveDistanceThreshold

        /**
         * Returns the shared cache object itself, so writes made through the result are seen by
         * every other reader of collectionInfoCache.
         */
        fun collectionInfoCache(): LongSparseArray<AllMapCollectionInfo> {
            return collectionInfoCache
        }

        /**
         * Returns moveDistanceThreshold, the 200 m a map centre must move before onMapCenterChange
         * asks for a new list.
         */
        fun primaryIntValue(): Int {
            return moveDistanceThreshold
        }

        /**
         * Returns maxDistanceLimit, the 5000 m around the request point beyond which map moves are
         * ignored.
         */
        fun secondaryIntValue(): Int {
            return maxDistanceLimit
        }

        /**
         * Same construction as show, but the layer is added with addLayer instead of pushLayer.
         */
        fun showLayer(view: GSAllMapContract.View, request: AllMapPoiListRequestModelForNearby, responseModel: AllMapPoiListResponseModel?, showClose: Int?) {
            view.layerManager.addLayer(GSMapLayerNearBy(view, request, responseModel, showClose))
        }
    

        /** The move threshold again, under the name another piece gave it. */
        val defaultZoom: Int get() = moveDistanceThreshold

    }

    /**
     * The request this layer was opened with. buildRequestModel falls back to it when given no
     * request, and onMapCenterChange measures the 5000 m limit from its coordinate.
     * forceRefreshAll writes filters, district, tab type and order into this same object before
     * reusing it, so later builds based on it see those values.
     */
    val requestModel: AllMapPoiListRequestModel = initRequestModel

    /**
     * The response handed in at construction. listResponse starts from the same value and is the
     * copy that later requests keep current.
     */
    var responseModel: AllMapPoiListResponseModel? = initResponseModel

    private var showClose: Int? = showClose

    /**
     * Index of the checked tab and of its model in pagerModels. handlePagerAllData sets it from a
     * recover model, or from the first tab flagged active (0 when none is). Most list, marker and
     * cache code reads pagerModels at this index, so it must stay within pagerModels' bounds.
     */
    var selectedIndex = 0

    /**
     * The response's current POI, shown as the anchor card. While it is set, panelHeightPx adds
     * 176 dp, and bindCurrentPoiInfo fills the card and the gate list from it. handlePagerAllData
     * only ever replaces it with a non-null value.
     */
    var currentPoiInfo: NearbyCurrentPoiInfo? = null

    /**
     * Zoom threshold for the centre-POI name label in onZoomChange. Example: zoom 14.0 adds the
     * label, 13.9 removes it.
     */
    val density = 14f

    /**
     * District read from the screen once, at construction. Requests and cache keys use
     * cachedRequestId instead, which is taken from the request.
     */
    var districtId: Long? = view.getDistrictId()

    /**
     * Computed on first read and handed to the pager view's initialize as its divider padding.
     */
    val dividerPadding by lazy(GSMapLayerNearByDividerPaddingClosure2)

    private val dp3 by lazy(GSMapLayerNearByDp3Closure2)

    /**
     * Background of the highlighted list card; every other card is set to white by
     * setItemBackgroundSelected.
     */
    val selectedColor by lazy(GSMapLayerNearBySelectedColorClosure2)

    /**
     * Looked up on first access, so layerView must exist by then. arrowImageView reads it for
     * updateArrowIcon.
     */
    val arrowIv: ImageView by lazy {
        layerView.findViewById<ImageView>(R.id.gs_allmap_poi_iv_top)
    }

    val closeIv: ImageView by lazy { layerView.findViewById<ImageView>(R.id.gs_allmap_iv_close) }

    /**
     * Title text near the sheet's top. handlePagerAllData sets it to the centre POI's name, or to
     * the default text when there is no centre POI.
     */
    val centerPoiNameTextView: TextView by
        lazy { layerView.findViewById<TextView>(R.id.gs_allmap_poi_tv_center_title) }

    val pagerTabSortDefault: TextView by
        lazy { layerView.findViewById<TextView>(R.id.gs_allmap_poi_tv_sort_by_default) }

    /**
     * Sort button for distance. bindSortButtons makes it call setPoiVisibility with byRank false,
     * which sends orderType distance:asc. updateSortInfo keeps its selected state the opposite of
     * pagerTabSortDefault's.
     */
    val pagerTabSortDistance: TextView by
        lazy { layerView.findViewById<TextView>(1091043764) }

    /**
     * Tip that showEmptyState shows when the current page has no data and hides when it has some.
     */
    val bottomTabEmptyTip: TextView by
        lazy { layerView.findViewById<TextView>(1091043761) }

    /**
     * Together with the next two heights and 10 dp, this makes up bottomSheetPeekHeight, which is
     * the sheet's collapsed height and also its half-expanded top.
     */
    val arrowPanelHeight by lazy(GSMapLayerNearByArrowPanelHeightClosure2)

    val bottomSheetTitleHeight by lazy(GSMapLayerNearByBottomSheetTitleHeightClosure2)

    val bottomSheetSortTypeHeight by lazy(GSMapLayerNearByBottomSheetSortTypeHeightClosure2)

    /**
     * Width limit passed to each list card's updateInfo when the card is bound.
     */
    val maxWidthAboutTagLayout by lazy(GSMapLayerNearByMaxWidthAboutTagLayoutClosure2)

    /**
     * The sheet view itself. bottomSheetBehavior is taken from it, setListVisible shows and hides
     * it, and getLayerHeight measures from its top edge.
     */
    val bottomContainer: LinearLayout by lazy { layerView.findViewById<LinearLayout>(R.id.gs_allmap_poi_ll_bottom_container) }

    /**
     * 手势滚动区域布局
     */
    val touchLayout: GSAllMapConstrainLayout by lazy { layerView.findViewById<GSAllMapConstrainLayout>(R.id.gs_allmap_poi_touchLayout) }

    /**
     * Created on first read from bottomContainer. onCreateLayer gives it the state callback, the
     * pager, the half-expanded top and the peek height. Its integer states are read throughout the
     * class in BottomSheetBehavior's numbering, the one getStateName uses.
     */
    val bottomSheetBehavior: GSBottomSheetViewPagerBehavior<LinearLayout> by lazy {
        GSBottomSheetViewPagerBehavior.from(bottomContainer)
    }

    /**
     * 最大高度
     */
    val bottomSheetParentHeight by lazy(GSMapLayerNearByBottomSheetParentHeightClosure2)

    /**
     * Gap left above the sheet when it is fully expanded. Parent height minus this gap is the
     * expanded panel height used by updateTopLayoutParams, getPanelHeightByState,
     * getMaxPanelHeight and paddingMapForMarkers.
     */
    val bottomSheetExpandMarginTop by lazy(GSMapLayerNearByBottomSheetExpandMarginTopClosure2)

    /**
     * 半展开时的顶部位置，父布局高度的一半
     */
    val bottomSheetHalfExpandTopY: Int by lazy { (bottomSheetParentHeight * 0.5f).toInt() }

    /**
     * 最小高度
     */
    val bottomSheetPeekHeight: Int by lazy { arrowPanelHeight + bottomSheetSortTypeHeight + bottomSheetTitleHeight + 10.toPxFromDp2() }

    /***
     * 排序标签
     */
    val tabScrollContainerLayout: HorizontalScrollView by lazy {
        layerView.findViewById<HorizontalScrollView>(R.id.gs_allmap_poi_tabScrollContainerLayout)
    }

    /***
     * 排序标签分段
     */
    val tabFirstLine: View by lazy { layerView.findViewById<View>(R.id.gs_allmap_poi_tabFirstLine) }

    /***
     * 排序标签
     */
    val tabCheckBoxGroupView: GSCheckBoxGroupView by lazy {
        // resetLayerViews fills this row with one tab per pager model and connects it to the
        // pager, so checking a tab runs onTabSelectChanged.
        layerView.findViewById<GSCheckBoxGroupView>(R.id.gs_allmap_poi_tabCheckBoxGroupView)
    }

    /***
     * 列表区域
     */
    val pagerRecyclerView: GSRecyclerPagerView<AllMapPoiDetail> by lazy {
        // Vertical pager of POI lists, one page per tab. Dragging starts out set from
        // canShowHeader(), but resetLayerViews turns enableDrag off after every initialize.
        layerView.findViewById<GSRecyclerPagerView<AllMapPoiDetail>>(R.id.gs_allmap_poi_pagerRecyclerView).apply {
            enableDrag = canShowHeader()
        }
    }

    /**
     * Shown or hidden by setNearbyVisible, which the no-result paths call with the traveling flag
     * of listResponse.
     */
    val bottomNearbyContentContainer: LinearLayout by lazy {
        layerView.findViewById<LinearLayout>(R.id.gs_allmap_poi_bottomNearbyContentContainer)
    }

    /**
     * bindCurrentPoiInfo inflates this stub only while it still has a parent. An Android ViewStub
     * leaves its parent once inflated, so later binds skip the inflate.
     */
    val layerHeaderPoiViewStub: ViewStub by lazy {
        layerView.findViewById<ViewStub>(R.id.gs_allmap_poi_header_poi_view_stub)
    }

    /***
     * 锚点 POI 容器
     */
    val headerPoiViewContainer: ConstraintLayout? by lazy {
        layerView.findViewById<ConstraintLayout>(R.id.gs_allmap_nearby_header_ll_bottom_container)
    }

    /***
     * 锚点 POI 标题
     */
    val headerPoiName: TextView by lazy {
        layerView.findViewById<TextView>(R.id.gs_allmap_layer_header_poi_name)
    }

    /***
     * 锚点 POI 地址
     */
    val headerPoiAddress: TextView by lazy {
        layerView.findViewById<TextView>(R.id.gs_allmap_layer_header_poi_address)
    }

    /***
     * 锚点 POI 路况
     */
    val headerPoiTraffic: TextView by lazy {
        layerView.findViewById<TextView>(R.id.gs_allmap_layer_header_poi_traffic)
    }

    /***
     * 锚点 POI 闸口容器
     */
    val headerPoiGateContainer: LinearLayout by lazy {
        // addHeaderGateView fills this container with one row per gate; its child count decides
        // whether the gate arrow shows.
        layerView.findViewById<LinearLayout>(R.id.gs_allmap_layer_header_poi_gate_container)
    }

    /***
     * 锚点 POI 闸口箭头
     */
    val headerPoiGateArrow: ImageView by lazy {
        layerView.findViewById<ImageView>(R.id.gs_allmap_layer_header_poi_gate_arrow)
    }

    /**
     * 出租车
     */
    val headerPoiMenuTaxi: View by lazy {
        // Shown only while listResponse is traveling, the traffic type is not walking and a taxi
        // URL is set. Every other case hides it.
        layerView.findViewById<View>(R.id.gs_allmap_layer_header_poi_menu_taxi)
    }

    /**
     * 导航
     */
    val headerPoiMenuNavigate: View by lazy {
        // Opens the navigation dialog toward the current POI; the travel mode defaults to driving
        // when the POI gives none.
        layerView.findViewById<View>(R.id.gs_allmap_layer_header_poi_menu_navigate)
    }

    /**
     * Nearby Marker
     */
    var markerMap = LongSparseArray<CMapMarker>()

    /**
     * 闸口详细信息集合
     */
    var gateInfos: MutableList<NearbyPoiGateInfo> = mutableListOf()

    /**
     * One model per tab: the page's POIs, the first and last request and response, the snapped
     * position, and extras under the keys tabInfo and subTabInfo. handlePagerAllData replaces the
     * whole list; clearAndHideLayer empties it unless the single-POI layer is on top.
     */
    var pagerModels = mutableListOf<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>()

    /**
     * Copy of pagerModels taken when the answer to a map-move request arrives. filterAddedPois
     * reads it to keep markers already drawn for POIs still listed past the first three, removes
     * the other old markers, and then empties it.
     */
    var secondaryPagerModels = mutableListOf<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>()

    /**
     * Traffic answers by poiId, filled by getTrafficInfo. A cached answer with traffic text saves
     * a request. setPoiStatus reads it for bubble subtitles and openNavigationDialog for the
     * travel mode.
     */
    var trafficInfoCache: LongSparseArray<AllMapTrafficInfoResponse> = LongSparseArray()

    /**
     * Markers tracked by setMarker when a route is force-redrawn. A different marker for the same
     * poiId first removes the old one from the map; hideBubble reads this map too.
     */
    var markerMap2 = LongSparseArray<CMapMarker>()

    /**
     * Filter list copied into every request buildRequestModel builds and into forceRefreshAll's
     * reused request.
     */
    private var exploreFilters: MutableList<String> = ArrayList()

    /**
     * Text marker for the centre POI's name. removeCenterPoiText removes it from the map and
     * resets it to null.
     */
    var centerMarker: CMapMarker? = null

    /**
     * 是否第一次进入
     */
    private var firstResumeDone = true

    /**
     * 缩放或移动变化
     */
    private val mapStatusListener = object : OnMapStatusChangeListener {
        // Zoom changes are ignored while the layer is paused, so zooming done over another layer
        // leaves the label as it was.
        override fun onZoomChange(zoom: Double) {
            if (isPaused()) {
                return
            }
            GSLogUtil.w(tag, "OnMapStatusChangeListener onZoomChange zoom=$zoom")
            // At zoom 14 or closer the centre POI's name is put on the map; below that it is taken
            // off. The threshold is the `density` field, not a screen density.
            if (zoom >= this@GSMapLayerNearBy.density) {
                addCenterPoiTextToMap()
            } else {
                removeCenterPoiText()
            }
        }

        // Decides whether a change of map centre asks for a new list. Three flags mark moves the
        // layer made itself: a fit to a page's POIs, a move to a POI or to the user's location,
        // and a collapse that refits the tab. Each flag is cleared, the centre is recorded, and no
        // request goes out. Other moves are ignored when they land beyond 5000 m of the request
        // point or within 200 m of the last accepted centre.
        override fun onMapCenterChange(center: CtripMapLatLng?) {
            if (center == null) return

            // Only a move made while this layer is on top is traced; the checks below run either
            // way.
            val isCurrentLayerTop = view.getLayerManager().getTopLayer() == this@GSMapLayerNearBy
            GSLogUtil.w(tag, "OnMapStatusChangeListener onMapCenterChange center=$center, isCurrentLayerTop=$isCurrentLayerTop")

            if (isCurrentLayerTop) {
                TraceUtil.logTrace("c_gs_map_move", mutableMapOf<String, Any>("actioncode" to "c_gs_map_move").apply {
                    putAll(getPoiCategoryCounts())
                })
            }

            // Each flag is cleared as it is consumed. trafficLoaded also clears the other two, and
            // detailPanelOpen also clears cityMode, so one skipped move resets every flag that was
            // set along with it.
            if (isTrafficLoaded()) {
                setTrafficLoaded(false)
                setDetailPanelOpen(false)
                setCityMode(false)
                setUserLocation(center)
                GSLogUtil.e(tag, "OnMapStatusChangeListener return by zoomByAddMarkers")
                return
            }

            if (isDetailPanelOpen()) {
                setDetailPanelOpen(false)
                setCityMode(false)
                setUserLocation(center)
                GSLogUtil.e(tag, "OnMapStatusChangeListener return by ignoreMoveRequest")
                return
            }

            if (isCityMode()) {
                setCityMode(false)
                setUserLocation(center)
                GSLogUtil.e(tag, "OnMapStatusChangeListener return by UserChangePanelState")
                return
            }

            // 1. 移动位置超过最大范围
            var distance2 = 0.0
            // The limit is measured from the request's coordinate, or from its location coordinate
            // when that is null; with neither, the limit check is skipped. Example: a centre 6200
            // m away returns here, while one 3100 m away goes on to the move check.
            val coordinate = requestModel.coordinate ?: requestModel.locationCoordinate
            val target = LatLng(center.getLatitude(), center.getLongitude())
            if (coordinate != null) {
                val distanceToListRequestCoordinate = DistanceUtil.getDistance(
                    target,
                    LatLng(coordinate.latitude, coordinate.longitude)
                )
                if (distanceToListRequestCoordinate > maxDistanceLimit) {
                    GSLogUtil.w(tag, "OnMapStatusChangeListener return by out of distance Limit $distance2")
                    return
                }
            }
            // 2. 移动位置和上个位置太近
            getUserLocation()?.run {
                // distance2 stays 0.0 when no centre has been accepted yet. The first move
                // therefore records its centre just below and then returns as too small.
                distance2 = DistanceUtil.getDistance(target, LatLng(this.getLatitude(), this.getLongitude()))
                GSLogUtil.w(tag, "OnMapStatusChangeListener onMapCenterChange $this $center MoveDistance=$distance2")
            }
            if (getUserLocation() == null) {
                setUserLocation(center)
            }
            // Example: a centre 150 m from the last accepted one returns here, while 250 m goes on
            // to the request. The centre is only recorded once a move passes, so several small
            // moves add up against the same last accepted centre.
            if (distance2 < moveDistanceThreshold) {
                GSLogUtil.w(tag, "OnMapStatusChangeListener return by MoveDistance too small $distance2")
                return
            }

            setUserLocation(center)
            // With this flag set, later page loads in requestLoadMore search around searchCenter
            // with the nearby source instead of the whole district.
            setMapMoving(true)
            GSLogUtil.e(tag, "OnMapStatusChangeListener start request $distance2")
            // If the sheet is not in state 4, it is set to state 4 and markersLoaded is marked
            // before the list is requested for the new center.
            if (bottomSheetBehavior.state != 4) {
                // markersLoaded makes the state-4 callback skip its scroll trace and, in its
                // posted step, clear the flag rather than enter city mode and refit the map to the
                // old page.
                setMarkersLoaded(true)
                bottomSheetBehavior.setState(4)
            }

            // requestAfterMapMove also records this centre as the anchor that addMarkersToMap
            // checks before its default fit.
            requestAfterMapMove(center)
        }
    }

    /**
     * Set to the radius of each map-move request, or to 2.4 when that radius is null.
     */
    private var lastZoom = 2.4

    /**
     * Latitudes of pending map-move anchors. requestAfterMapMove adds one per request;
     * addMarkersToMap removes the entry matching anchorLatLng and returns before its default fit.
     * A change touching more than one tab clears the list.
     */
    private val distanceList: MutableList<Double> = ArrayList<Double>()

    /**
     * 缓存的收藏数据
     */
    private val collectionInfoMap = LongSparseArray<AllMapCollectionInfo>()

    private var showCollapsedToast = true

    private var firstLoad = true

    /**
     * Whether a gate is being shown. onClickGateMarker sets it and addGateMarkers clears it.
     * onResume clears it and, when the list flag is set, draws the gate markers again.
     */
    private var gateVisible = false

    /**
     * True from refresh() until onInitialTabChecked runs after the following reset. While it is
     * true, an empty page shows the loading view instead of the nearby empty view.
     */
    private var isFirstLoad = false

    private var selectedPoi: AllMapPoiDetail? = null

    private var isDistrictSearch = false

    /**
     * The POI the response flags isCenter. getValidPoiList takes it out of the page's list,
     * removes the old centre's marker and keeps the new POI here. It is drawn with its own marker
     * and, from zoom 14, its name label; routes start from it.
     */
    var centerPoi : AllMapPoiDetail? = null

    /**
     * Id of the POI last chosen by a snap, tap or marker. On the single-POI layer, addMarkersToMap
     * draws the marker with this id as selected.
     */
    private var selectedPoiId: Long? = null

    /**
     * True from onAttach until onDetach or onPaddingMapChanged. While it is true, load-more
     * results add no markers, because another layer sits on top.
     */
    private var collectionPending = false

    private var isSelfPoiRecovering: Boolean = false

    /**
     * Set by an accepted map move and cleared by refresh(). While it is set, page loads use
     * searchCenter with cacheZoom as their distance.
     */
    private var isCameraMoving = false

    /**
     * False until the first resetLayerViews. After that, a reset asked to collapse goes to state
     * 4. refresh() sets it false again, so its own reset keeps the current state.
     */
    private var autoRefreshEnabled = false

    /**
     * Set when another layer opens over this one (gate, collection, single POI). The next onResume
     * clears it and rebuilds the markers through onPaddingMapChanged.
     */
    private var hasPendingRefresh = false

    private var hasMoved = false

    /**
     * Last map centre accepted as a search point. buildRequestModel uses it as the coordinate in
     * place of the base request's, gate taps measure their distance from it, and refresh() clears
     * it.
     */
    private var searchCenter : CtripMapLatLng? = null

    /**
     * Centre of the latest map-move request; addMarkersToMap looks up its latitude in
     * distanceList.
     */
    private var anchorLatLng: CtripMapLatLng? = null

    private var isDrawnByLocating = false

    /**
     * Set by the first map-move request and cleared only by refresh(). While it is set,
     * refreshCenterPoi skips fitting the map to the centre, and addMarkersToMap checks
     * distanceList before its default fit.
     */
    private var hasPendingAnchor = false

    /**
     * Marks the next centre change as one the layer made (locate, focus on a POI, pause, a change
     * touching several tabs), so onMapCenterChange does not treat it as a user move.
     */
    private var detailPanelOpen = false

    /**
     * Set once requestPage has scrolled to the POI id given by the screen. It makes
     * hasSelectedPoiId false, so that POI is anchored only once.
     */
    private var hasExtraPanelHeight = false

    private var categoryCounts: Map<String, Int>? = null

    private var nearestPoiDetail: AllMapPoiDetail? = null

    /**
     * Set when a collapse or half expansion refits the map to the tab's POIs, so the centre change
     * that follows is not taken as a user move. setPoiVisibility also puts it in the login slot of
     * its pager-model cache key.
     */
    private var cityMode = false

    /**
     * Guards the no-tabs toast in handlePagerAllData: the toast shows only while this is false,
     * and onResume sets it to true.
     */
    private var isSelectionLocked = false

    private var bubbleSuppressed = false

    /**
     * Set the first time a load returns nothing for an empty page, so that toast shows once;
     * onTabSelectChanged clears it for the next tab.
     */
    private var detailHidden = false

    /**
     * The selected marker entry. updateSelectedModel replaces it when another POI is chosen.
     * removeFromMap and clearSelectedPoi drop it after taking its marker off the map.
     */
    private var selectedModel: AllMapSelectedModel? = null

    /**
     * The gate shown in the gate layer. onClickGateMarker sets it, removeGateMarkers clears it,
     * and hideLastGateMarker unselects its marker.
     */
    private var poiGateInfo: NearbyPoiGateInfo? = null

    val footerLayout: LinearLayout by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_footer_layout)
    }

    /** The arrow on top of the sheet (the view arrowIv finds). */
    private val arrowImageView: ImageView get() = arrowIv

    /**
     * True while listResponse has at least one tab. A touch on the sheet's top re-enables dragging
     * only while it is set.
     */
    private var dataLoaded = false

    /*
     * The layer's state flags, read and set through these accessors by the code that gathers them
     * (the flags above are their stores).
     */
    private var markersLoaded = false
    /**
     * Set just before addMarkersToMap fits the map to a page, so onMapCenterChange skips the move
     * that fit causes.
     */
    private var trafficLoaded = false
    /**
     * Holds the login state seen at the last load; onCreateLayer, forceRefreshAll and a successful
     * login set it. detectLoginStatusChanged compares it with the current login to decide on a
     * full refresh, and the response-cache keys include it.
     */
    private var scrolling = false
    private var listVisible = true

    /**
     * Makes the empty-result or failure toast after a sort change show only once for the life of
     * the layer.
     */
    private var hasShownEmptyToast = false

    /** Whether the single-POI layer is the one on top. */
    fun isSingleLayerActive(): Boolean = view.getLayerManager().getTopLayer() is GSMapLayerSingle

    /** Counts per POI category of the current list, for the move and tab traces. */
    fun getPoiCategoryCounts(): Map<String, Any> = categoryCounts ?: emptyMap()

    /** Whether the current tab's list has no POI. */
    private val isPoiListEmpty: Boolean
        get() = pagerModels.getOrNull(selectedIndex)?.dataList.isNullOrEmpty()

    /** Puts the beans' markers on the map at once (the centre-POI text listener adds its label this way). */
    fun addMarkersSync(beans: List<CMapMarkerBean>): List<CMapMarker>? = addToMapsSync(beans)

    /** The screen, for the marker actions that live outside the class. */
    fun getMapContractView(): GSAllMapContract.View = view

    /**
     * Plain getters and setters for the flags above; none of them has side effects except
     * setListVisible.
     */
    fun isCityMode(): Boolean = cityMode
    fun setCityMode(enable: Boolean) { cityMode = enable }
    fun isDetailPanelOpen(): Boolean = detailPanelOpen
    fun setDetailPanelOpen(open: Boolean) { detailPanelOpen = open }
    /** The last map centre the layer accepted; moves are measured from it. */
    fun getUserLocation(): CtripMapLatLng? = searchCenter
    fun setUserLocation(location: CtripMapLatLng?) { searchCenter = location }
    fun setMapMoving(moving: Boolean) { isCameraMoving = moving }
    val isGateVisible: Boolean get() = gateVisible
    fun setGateVisible(visible: Boolean) { gateVisible = visible }
    val isDetailHidden: Boolean get() = detailHidden
    fun isDataLoaded(): Boolean = dataLoaded
    fun isFirstLoading(): Boolean = isFirstLoad
    fun getCachedRequestId(): Long? = cachedRequestId
    fun isMarkersLoaded(): Boolean = markersLoaded
    fun setMarkersLoaded(loaded: Boolean) { markersLoaded = loaded }
    fun isTrafficLoaded(): Boolean = trafficLoaded
    fun setTrafficLoaded(loaded: Boolean) { trafficLoaded = loaded }
    fun isScrolling(): Boolean = scrolling
    fun setScrolling(isScrolling: Boolean) { scrolling = isScrolling }
    val isListVisible: Boolean get() = listVisible
    /** Shows or hides the nearby list (the gate layer hides it while a gate is shown). */
    fun setListVisible(visible: Boolean) {
        listVisible = visible
        bottomContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Added while a gate is shown (onClickGateMarker) and removed by removeGateMarkers, by opening
     * the collection layer and by onDestroy. A status change that zooms out below level 10, or one
     * the user drives, removes the gate markers and closes the gate layer.
     */
    private val onMapStatusChangeListener = object : OnMapStatusChangeListener {

        override fun onMapStatusChanged(mapStatus: CAMapStatus?, mapStatusChangeType: CMapStatusChangeType?) {
            GSLogUtil.i(tag, "mapStatusChange $mapStatus $mapStatusChangeType")
            mapStatus?.let {
                // A null level counts as zoomed out. Example: level 9.5 removes the gates without
                // animation, while level 12 goes on to the user-control check.
                if (mapStatus.level == null || mapStatus.level!! < 10) {
                    GSLogUtil.i(tag, "hide gate marker when level < 3")
                    removeGateMarkers("zoom < 10", supportAnimation = false)
                    return
                }
                val mapCenter = mapStatus.mapCenter
                val coords = CtripMapLatLng(mapCenter.latitude, mapCenter.longitude)
                // Only a change under user control passes true. removeGateMarkers returns early
                // when it is given a centre with false, so the layer's own camera moves keep the
                // gates.
                removeGateMarkers("MapStatusListener onStatusChangeWithReason $mapStatusChangeType", mapStatusChangeType == CMapStatusChangeType.CMAP_STATUS_CHANGE_USER_CONTROL, coords)
            }
        }

        override fun onMapStatusChangeStart(mapStatus: CAMapStatus?, mapStatusChangeType: CMapStatusChangeType?) {
            GSLogUtil.i(tag, "mapStatusChangeStart $mapStatus $mapStatusChangeType")
            val mapCenter = mapStatus?.mapCenter ?: return
            val coords = CtripMapLatLng(mapCenter.latitude, mapCenter.longitude)
            removeGateMarkers("MapStatusListener onStatusChangeStartWithReason $mapStatusChangeType", mapStatusChangeType == CMapStatusChangeType.CMAP_STATUS_CHANGE_USER_CONTROL, coords)
        }

        // At the end of a change only the zoom check runs; a user move was already handled when
        // the change started.
        override fun onMapStatusChangeFinish(mapStatus: CAMapStatus?) {
            GSLogUtil.i(tag, "mapStatusChangeFinish $mapStatus")
            mapStatus?.let {
                if (mapStatus.level == null || mapStatus.level!! < 10) {
                    GSLogUtil.i(tag, "hide gate marker when level < 3")
                    removeGateMarkers("zoom < 10", supportAnimation = false)
                    return
                }
            }
        }
    }

    private var isSearchingDistrict: Boolean = false

    private var gateListShown: Boolean = false

    /**
     * The POI whose card shows as selected (see showPoiDetail). removeFromMap and clearSelectedPoi
     * clear it. onResume shows it again on an idle pass when the resume is not the first.
     */
    protected open var selectedDetail: AllMapPoiDetail? = null

    /**
     * isFirstLayerNearbyActive compares the bottom layer of the stack against this type.
     */
    override fun getLayerType(): GSMapLayerType = GSMapLayerType.NEARBY_MULTI_V2

    // The layer fills the screen for its sheet: the part the sheet covers is what the map's buttons stand above.
    override fun getLayerHeight(): Float = (layerView.height - bottomContainer.top).toFloat()


    protected open val trafficInfos: LongSparseArray<AllMapTrafficInfoResponse> = LongSparseArray()

    protected open val secondaryMarkerMap: LongSparseArray<CMapMarker> = LongSparseArray()

    /**
     * Final and false, so setPoiFocused always takes the branch that opens the single-POI layer.
     */
    protected fun isNearbyOverSingle(): Boolean = false

    /** The district the layer was entered with. Private, so it has no JVM getter of its own to clash with getCachedRequestId(). */
    private var cachedRequestId: Long? = initRequestModel.districtId

    /**
     * Room kept above page content in loading and empty views, and subtracted from the pager
     * height. Example: a visible tag bar gives 52 dp; in the poiNearby case with a current POI,
     * 176 dp more are added, converted to px.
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
            // 176 dp in px while a current-POI card exists, otherwise 0.
            return if (currentPoiInfo != null) 176.toPxFromDp2() else 0
        }

    /**
     * True when the first layer in the stack is of type NEARBY_MULTI_V2. Marker styles, bubble
     * rules and traffic rules switch on it.
     */
    private val isFirstLayerNearbyActive: Boolean
        get() {
            val first = view.layerManager.layerStack.firstOrNull() as GSAbstractMapLayer?
            return first?.getLayerType() == GSMapLayerType.NEARBY_MULTI_V2
        }

    /**
     * Nearby layer at the bottom of the stack and a centre POI present. In that case
     * addMarkersToMap opens no bubbles for the first three POIs, and markers use the focused
     * style.
     */
    private val hasFocusedNearbyPoi: Boolean
        get() = isFirstLayerNearbyActive && this.centerPoi != null

    /**
     * Names used for logs only. PEEK_HEIGHT_AUTO is -1 in the material library, so it never
     * clashes with a real state.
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

    /**
     * Tells whether the POI is the page's snapped card, or sits at index 0 of a page whose model
     * list is empty. Example: last snapped position 2 with the POI at index 2 gives true; with no
     * snap (-1) the answer is false unless the model list is empty and the POI is at index 0.
     */
    protected open fun isPageComplete(tag: Int, poiId: Long?): Boolean {
        val tokens: List<AllMapPoiDetail>? = getPagerDataList(tag)
        val i: Int = if (tokens == null) 0 else tokens.size
        val indexInPagerPoiList: Int = getPoiIndexInPagerPoiList(tag, poiId)
        val lastSnappedPosition: Int = getLastSnappedPosition(tag)
        if ((lastSnappedPosition != -1 && lastSnappedPosition == indexInPagerPoiList) || (i == 0 && indexInPagerPoiList == 0)) {
            return true
        }
        return false
    }

    /**
     * Wires the sheet. The toolbar flags are set before super, then come the login flag, the state
     * callback, the pager binding, the half-expanded top and a starting peek of 0 (handleLast sets
     * the real one later), the pager height, start state 6, and the touch and click handlers.
     */
    override fun onCreateLayer() {
        // Only logs sizes. Reading bottomSheetParentHeight here fixes its lazy value at this
        // moment.
        GSLogUtil.sync {
            val windowsVisibleDisplayFrameSize = Rect()
            val rootView = view.getActivity().window?.decorView
            rootView?.getWindowVisibleDisplayFrame(windowsVisibleDisplayFrameSize)
            val contentView = rootView?.findViewById<View>(android.R.id.content)
            val contentViewTop = contentView?.top
            val contentViewLocationOnScreen = IntArray(2)
            contentView?.getLocationOnScreen(contentViewLocationOnScreen)
            GSLogUtil.e(tag, "[size] bottomSheetParentHeight=${bottomSheetParentHeight}, windowsVisibleDisplayFrameSize.bottom=${windowsVisibleDisplayFrameSize.bottom}")
            GSLogUtil.w(tag, "[size] windowsVisibleDisplayFrameSize=${windowsVisibleDisplayFrameSize}")
            GSLogUtil.w(tag, "[size] contentViewTop=${contentViewTop}")
            GSLogUtil.w(tag, "[size] contentViewLocationOnScreen=(${contentViewLocationOnScreen[0]},${contentViewLocationOnScreen[1]})")
            GSLogUtil.w(tag, "[size] screenHeight=${GSSystemUtil.getScreenHeight()}")
            GSLogUtil.w(tag, "[size] screenRealHeight=${GSSystemUtil.getScreenRealHeight()}")
            GSLogUtil.w(tag, "[size] screenContentHeightExcludeStatusAndNavigationBar=${GSSystemUtil.getScreenContentHeightExcludeStatusAndNavigationBar()}")
            GSLogUtil.w(tag, "[size] statusBarHeight=${GSSystemUtil.getStatusBarHeight()}")
            GSLogUtil.w(tag, "[size] navigationBarHeight=${GSSystemUtil.getNavigationBarHeight()}")
        }
        setToolBarVisible(true)
        setToolBarShowOnShow(true)
        super.onCreateLayer()

        // The scrolling flag holds the login state, so detectLoginStatusChanged can later tell
        // when it has changed.
        setScrolling(CtripLoginManager.isMemberLogin())

        bottomSheetBehavior.setBottomSheetCallback(object : GSBottomSheetBehavior.BottomSheetCallback {
            // Makes onSlide set the pager height only once per movement; every state change below
            // resets it.
            private var halfExpandDone = false
            override fun onSlide(bottomSheet: View, percent: Float) {
                // Once the slide reaches 0.62 or more, the pager takes its expanded height before
                // the drag ends, unless the page is empty. Example: 0.5 does nothing; 0.7 sets the
                // height once.
                if (!halfExpandDone && percent >= 0.62 && percent <= 1.0) {
                    if (!isPagerEmpty()) {
                        updateViewPagerHeightByState(3)
                    }
                    halfExpandDone = true
                }
                // Every slide turns dragging back on, since a touch-down in the list turned it
                // off.
                bottomSheetBehavior.setDragEnabled(true)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if(GSLogUtil.getDebug()) {
                    GSLogUtil.d(tag, "onStateChanged newState=${getStateName(newState)}, currentState=${getStateName(bottomSheetBehavior.state)}")
                }
                when (newState) {
                    // States 1 and 2 (STATE_DRAGGING and STATE_SETTLING in getStateName) only
                    // reset the one-shot slide flag.
                    1 -> {
                        halfExpandDone = false
                    }
                    2 -> {
                        halfExpandDone = false
                    }
                    // Fully expanded (3): the list covers the map, so search, refresh and traffic
                    // are turned off. The pager height is set after the next layout pass.
                    3 -> {
                        val paraMap = mutableMapOf<String, Any>("actioncode" to "c_gs_map_scrolluplist")
                        paraMap.putAll(getPoiCategoryCounts())
                        TraceUtil.logTrace("c_gs_map_scrolluplist",paraMap)
                        view.setSearchButtonEnabled(false)
                        updateArrowIcon(newState)
                        setBtnRefreshEnabled(false)
                        view.setTrafficVisible(false)
                        updateBottomMargin()
                        halfExpandDone = false

                        layerView.post {
                            updateViewPagerHeightByState(3)
                        }
                    }
                    // Collapsed (4) or half expanded (6): the map tools come back. A settle caused
                    // by a map move (markersLoaded) is not traced and only clears the flag. A
                    // settle made by the user enters city mode and fits the map to the tab's POIs;
                    // then the pager height follows the state.
                    4, 6 -> {
                        view.setSearchButtonEnabled(true)
                        if(!isMarkersLoaded()){
                            if (newState == 6) {
                                val paramsMap = mutableMapOf<String, Any>("actioncode" to "c_gs_map_scrollmiddlelist")
                                paramsMap.putAll(getPoiCategoryCounts())
                                TraceUtil.logTrace("c_gs_map_scrollmiddlelist", paramsMap)
                            } else {
                                val paramsMap = mutableMapOf<String, Any>("actioncode" to "c_gs_map_scrolldownlist")
                                paramsMap.putAll(getPoiCategoryCounts())
                                TraceUtil.logTrace("c_gs_map_scrolldownlist", paramsMap)
                            }
                        }
                        updateArrowIcon(newState)
                        setBtnRefreshEnabled(true)
                        // The locate button is shown; a tap on it re-centres on the user.
                        view.configureMapView(true) {
                            onClickLocation()
                        }
                        updateBottomMargin()
                        halfExpandDone = false
                        layerView.post {
                            if(isMarkersLoaded()){
                                setMarkersLoaded(false)
                            }else{
                                setCityMode(true)
                                fitMapToPagerPois(selectedIndex)
                            }
                            updateViewPagerHeightByState(newState)
                        }
                    }
                }
            }
        })
        // Ties the pager to the behavior. The touch handler set below switches the behavior's
        // dragging around touches in the list.
        bottomSheetBehavior.bindViewPager(pagerRecyclerView)
        bottomSheetBehavior.setDragEnabled(true)
        bottomSheetBehavior.setEnableHalfExpandedState(true)
        // The half-expanded top is the peek height; halfExpandedPanelHeight subtracts the same
        // value from the parent height.
        bottomSheetBehavior.setBottomSheetHalfExpandTop(bottomSheetPeekHeight)
        // The peek stays 0 until handleLast in resetLayerViews sets bottomSheetPeekHeight;
        // getTranslationY returns 0 until then.
        bottomSheetBehavior.peekHeight = 0
        updateTopLayoutParams()

        // For the poiNearby source the pager also gets the 176 dp current-POI card on top of the
        // half-expanded height.
        if (view.getSource() == "poiNearby") {
            setViewPagerHeight(getViewPagerHeightByState(6) + 176.toPxFromDp2())
        } else {
            updateViewPagerHeightByState(4)
        }
        bottomSheetBehavior.state = 6
        // A finger down in the list stops sheet drags, and lifting or cancelling allows them
        // again, so one gesture does not both scroll the list and drag the sheet.
        pagerRecyclerView.setOnInterceptTouchEventHandler {
            when (it?.action) {
                MotionEvent.ACTION_DOWN -> {
                    bottomSheetBehavior.setDragEnabled(false)
                    GSLogUtil.d(tag, "ACTION_DOWN pagerRecyclerView")
                }

                MotionEvent.ACTION_UP -> {
                    GSLogUtil.d(tag, "ACTION_UP pagerRecyclerView")
                    bottomSheetBehavior.setDragEnabled(true)

                }

                MotionEvent.ACTION_CANCEL -> {
                    GSLogUtil.d(tag, "ACTION_CANCEL pagerRecyclerView")
                    bottomSheetBehavior.setDragEnabled(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    GSLogUtil.d(tag, "ACTION_MOVE pagerRecyclerView")
                }

                else -> {
                    GSLogUtil.d(tag, "ACTION_OTHER pagerRecyclerView")
                }
            }
        }

        setTouchLayoutHandler()
        setArrowClickListener()
        updateCloseButtonVisibility()

        // Double taps are dropped; otherwise the close is traced and this layer is popped off the
        // stack.
        closeIv.setOnClickListener {
            if (GSViewUtil.isDoubleClicked()) return@setOnClickListener
            view.traceManager.logTraceEvent("c_poi_nearby_close", true, hashMapOf<String, Any?>("maptype" to layerType.name))
            view.layerManager.popLayer()
        }
    }

    /**
     * With no detail tab type, the close button shows only when there is a parent layer; otherwise
     * it shows only for type 1.
     */
    private fun updateCloseButtonVisibility() {
        when{
            detailTabType == null -> {
                closeIv.visibility = if (getParentLayer() != null) View.VISIBLE else View.GONE
            }
            else -> {
                closeIv.visibility = if (detailTabType == 1) View.VISIBLE else View.GONE
            }
        }
    }

    private var detailTabType: Int? = null

    /**
     * The screen's POI id, or -1 when it is missing or not a number. Example: "123" gives 123,
     * "abc" gives -1.
     */
    private fun getSelectedPoiId(): Long {
        return view.getPoiId()?.toLongOrNull()?:-1L
    }

    /**
     * True while a POI id was given and requestPage has not yet scrolled to it.
     */
    private fun hasSelectedPoiId(): Boolean {
        return !hasExtraPanelHeight && getSelectedPoiId() != -1L
    }

    /**
     * Scrolls once to the given page position. It returns false when that was already done;
     * otherwise it returns true only when the position was found (not -1), and only then sets the
     * one-time flag. Example: position 4 scrolls and returns true, and later calls return false;
     * position -1 returns false and leaves the next call free to try.
     */
    private fun requestPage(pageIndex: Int, position: Int, smooth: Boolean): Boolean {
        if (hasExtraPanelHeight) {
            return false
        }
        val required = position != -1
        if (required) {
            scrollToPagerPosition(pageIndex, position, smooth)
        }
        hasExtraPanelHeight = required
        return required
    }

    /**
     * Latest list response, kept by the callbacks of onResume, refresh and forceRefreshAll.
     * Traveling checks and tab counts read it, and refresh() clears it.
     */
    var listResponse: AllMapPoiListResponseModel? = initResponseModel

    /**
     * Restores the map side every time this layer returns to the top: listeners, buttons, gate
     * markers and the collection button. The list is loaded only on the first resume with an
     * unchanged login. A changed login goes through forceRefreshAll, and later resumes only
     * restore the selection.
     */
    override fun onResume() {
        isDistrictSearch = false
        // From here on, list builds with no tabs show no toast.
        isSelectionLocked = true
        // Stays on until clearSkipCollect at the end of this method.
        GSMapLayerSingleV2.setSkipCollect(true)
        
        GSLogUtil.d(tag, "onResume compat start")

        view.createTextView(false, GSMapLayerNearByOnResumeClosure)
        view.setToolbarVisible(false)

        // When the sheet is fully expanded it covers the map, so refresh and traffic stay off;
        // otherwise the locate button re-centres on the user and refresh is on.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            setBtnRefreshEnabled(false)
            view.setTrafficVisible(false)
        } else {
            view.configureMapView(true) { onClickLocation() }
            setBtnRefreshEnabled(true)
        }

        // Read before the login check, whose callback may run later, so the callback sees the
        // value as it was at resume time.
        val isFirstExecuteOnResume = isFirstResume()
        // A pending one-shot flag turns off the animation of this reset only
        var needAnimation = true
        if (skipNextResumeAnimation) {
            skipNextResumeAnimation = false
            needAnimation = false
        } else {
            needAnimation = true
        }
        detectLoginStatusChanged { changed ->
            GSLogUtil.sync {
                GSLogUtil.d(
                    tag,
                    "detectLoginStatusChanged onCallback start changed=$changed " +
                        "isFirstExecuteOnResume=$isFirstExecuteOnResume"
                )
            }

            // A changed login has already run forceRefreshAll, so only the collection button is
            // refreshed here.
            if (changed) {
                updateViewCollectionButton()
            } else {
                // First resume: the given response is shown, or the request is sent, and any
                // non-null answer becomes listResponse.
                if (isFirstExecuteOnResume) {
                    GSLogUtil.sync {
                        GSLogUtil.d(tag, "detectLoginStatusChanged resetLayerDataViews start")
                    }

                    // needAnimation is passed as forceHideLayer. With clearing before the request
                    // left on by default, clearAndHideLayer uses it as its animate-to-hide switch
                    // before the data arrives.
                    resetLayerDataViews(
                        forceHideLayer = needAnimation,
                        requestModel = requestModel,
                        responseModel = listResponse,
                        isLatestRequest = false,
                        onResponse = { successModel ->
                            GSLogUtil.sync {
                                GSLogUtil.d(tag, "detectLoginStatusChanged resetLayerDataViews onSuccessCallback")
                            }
                            if (successModel != null) {
                                listResponse = successModel
                            }
                        },
                        onError = { code, msg ->
                            GSLogUtil.sync {
                                GSLogUtil.d(tag, "detectLoginStatusChanged resetLayerDataViews onFailureCallback")
                            }
                        },
                        onComplete = {
                            updateViewCollectionButton()
                            GSLogUtil.sync {
                                GSLogUtil.d(tag, "detectLoginStatusChanged resetLayerDataViews onFinalCallback")
                            }
                        }
                    )
                    
                    GSLogUtil.sync {
                        GSLogUtil.d(tag, "detectLoginStatusChanged resetLayerDataViews end")
                    }
                } else {
                    // Later resumes: a selected marker that is no longer in the current page is
                    // unselected.
                    val selected = selectedModel
                    if (selected != null) {
                        val isContained = isPoiInPagerPoiList(selectedIndex, selected.poiId)
                        
                        if (!isContained) {
                            val marker = selected.marker
                            marker?.updateSelectedStatus(false)
                        }
                    }
                    
                    if (selectedDetail != null) {
                        // Shows the selected detail again once the main thread is idle, after
                        // layout. Returning false removes the handler after one run.
                        Looper.myQueue().addIdleHandler {
                            showPoiDetail(selectedIndex, selectedDetail)
                            false
                        }
                    }
                    
                    updateViewCollectionButton()
                }
            }

            GSLogUtil.sync {
                GSLogUtil.d(tag, "detectLoginStatusChanged onCallback end changed=$changed")
            }
        }

        GSLogUtil.d(tag, "onResume compat end")

        // Unselects the marker of the last gate shown, reopens the selected or centre bubble, and
        // recentres the map on the search centre or the centre POI.
        hideLastGateMarker(poiGateInfo, true)
        
        view.addMapStatusListener(mapStatusListener)
        // True only when half expansion is enabled and the sheet is fully expanded, so the search
        // button is enabled in every other case.
        view.setSearchButtonEnabled(
            when {
                bottomSheetBehavior.enableHalfExpandedState &&
                    (!bottomSheetBehavior.enableHalfExpandedState ||
                        bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) -> false
                else -> true
            }
        )
        
        // Routes drawn while another layer was on top are cleared.
        view.mapView.clearRouter()
        
        // A gate was open when another layer came over this one. If the list flag is set it is
        // cleared, the optional header is shown and the gate markers are drawn again; otherwise
        // the header is hidden.
        if (isGateVisible) {
            gateVisible = false
            if (isListVisible) {
                listVisible = false
                optionalLayout?.visibility = View.VISIBLE
                addGateMarkers(gateInfos)
            } else {
                optionalLayout?.visibility = View.GONE
            }
        }
        
        // A tap on the map collapses the sheet, but only from the half-expanded state 6.
        view.mapView.setOnMapClickListener { 
            if (bottomSheetBehavior.state != 6) {
                return@setOnMapClickListener
            }
            GSLogUtil.e(tag, "set Layer state Collapsed on Map Click")
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Later resumes with nothing selected only refresh the card highlights.
        if (!isFirstExecuteOnResume && selectedDetail == null) {
            updateVisibleItemsSelection()
        }
        
        // Markers removed when another layer opened over this one are rebuilt now, with the
        // current padding.
        if (hasPendingRefresh) {
            hasPendingRefresh = false
            onPaddingMapChanged(paddingMapForMarkers())
        }
        
        // Each press traces the collection button with the category counts, then opens the
        // collection layer or login.
        view.controlView.setViewCollectionButton {
            val params = mutableMapOf<String, Any>()
            params["actioncode"] = "c_gs_map_collectlist"
            params.putAll(getPoiCategoryCounts())
            TraceUtil.logTrace("c_gs_map_collectlist", params)
            onViewCollectionClicked()
        }
        
        updateViewCollectionButton()
        GSMapLayerSingleV2.clearSkipCollect()
    }

    /**
     * Fills the anchor card from currentPoiInfo: name, address, traffic, taxi and navigation
     * actions, then the gate rows and the gate markers. Does nothing when there is no current POI.
     */
    private fun bindCurrentPoiInfo() {
        if (currentPoiInfo == null) {
            return
        }
        try {
            // Inflating a stub a second time throws, so it is inflated only while still attached;
            // any error is swallowed.
            if (layerHeaderPoiViewStub.parent != null) {
                layerHeaderPoiViewStub.inflate()
            }
        } catch (e: Exception) {
        }
        // Swallow clicks so they do not reach the map below the card
        optionalLayout?.setOnClickListener { }
        val info = currentPoiInfo
        if (info != null) {
            headerPoiName.text = info.poiName
            headerPoiAddress.setTextAndVisible(info.address)
            headerPoiTraffic.text = info.traffic
        }
        // The taxi action shows only while traveling, with a traffic type other than walking and a
        // taxi URL; every other case hides it.
        if (listResponse?.isTraveling == true) {
            if (currentPoiInfo?.trafficType != "walking") {
                if (!TextUtils.isEmpty(currentPoiInfo?.takeTaxiUrl)) {
                    headerPoiMenuTaxi.visibility = View.VISIBLE
                    headerPoiMenuTaxi.setOnClickListener {
                        if (!GSViewUtil.isDoubleClicked()) {
                            val params = mutableMapOf<String, Any>()
                            params["actioncode"] = "c_gs_map_poi_taxi"
                            params.putAll(getPoiCategoryCounts())
                            TraceUtil.logTrace("c_gs_map_poi_taxi", params)
                            GSSchema.goToBySchema(view.context(), currentPoiInfo?.takeTaxiUrl)
                        }
                    }
                } else {
                    headerPoiMenuTaxi.visibility = View.GONE
                }
            } else {
                headerPoiMenuTaxi.visibility = View.GONE
            }
        } else {
            headerPoiMenuTaxi.visibility = View.GONE
        }
        headerPoiMenuNavigate.setOnClickListener {
            if (!GSViewUtil.isDoubleClicked()) {
                val params = mutableMapOf<String, Any>()
                params["actioncode"] = "c_gs_map_poi_guide"
                params.putAll(getPoiCategoryCounts())
                TraceUtil.logTrace("c_gs_map_poi_guide", params)
                // A POI without a name or traffic type falls back to the placeholder destination
                // name and driving.
                val activity = view.activity
                val latLng = currentPoiInfo?.coordinate?.toCtripMapLatLng()
                val poiName = currentPoiInfo?.poiName ?: "终点"
                val trafficType = currentPoiInfo?.trafficType ?: "driving"
                GSNavigationUtil.popMapNavigationDialogWithLocating(
                    activity,
                    toLatLng = latLng,
                    toWhere = poiName,
                    navigationType = trafficType
                )
            }
        }
        // Null gate entries are dropped, and a missing list gives an empty one, so the gate views
        // and gateInfos always match.
        val gateList = currentPoiInfo?.gateList?.filterNotNull()?.toMutableList() ?: ArrayList()
        gateInfos.clear()
        gateInfos.addAll(gateList)
        addHeaderGateView(view.context(), headerPoiGateContainer, gateList)
        // The arrow shows only from two gate rows up. With one row or none it is hidden and a tap
        // on it does nothing. Example: three gates show the arrow.
        val gateCount = headerPoiGateContainer.childCount
        headerPoiGateArrow.visibility = if (gateCount <= 1) View.GONE else View.VISIBLE
        headerPoiGateArrow.setOnClickListener {
            if (gateCount <= 1) {
                return@setOnClickListener
            }
            switchGateContainerExpand()
        }
        // The same gates also go on the map as markers; an empty list adds none.
        addGateMarkers(gateInfos)
    }

    private var skipNextResumeAnimation = false

    /**
     * Draws one marker per gate and records each in poiMarkers under the gate's poiId, or 0 when
     * that is missing. Gates without a poiId share key 0, so only the last of them can be reached
     * later. An empty list returns before anything is removed.
     */
    private fun addGateMarkers(gateInfos: List<NearbyPoiGateInfo>) {
        if (gateInfos.isEmpty()) {
            return
        }
        // Existing gate markers and POI markers are taken off before the new gate markers are
        // added, so both sets are never visible at once.
        hideAllGateMarkers(poiMarkers)
        // Removes the list markers but keeps the centre POI, since removeCenterPoi is false.
        removeFromMap("addGateMarkers", false)
        // The gate flag is cleared here; onClickGateMarker sets it again when a gate is tapped.
        setGateVisible(false)
        val markerBeans = ArrayList<CMapMarkerBean>()
        gateInfos.forEachIndexed { _, info ->
            markerBeans.add(createGateMarkerBean(info.name, info.localTraffic, info.coordinate,
                GSMapLayerNearByAddGateMarkersInlinedForEachIndexedLambda1(info, this, markerBeans),
                GSMapLayerNearByAddGateMarkersInlinedForEachIndexedLambda2(info, this, markerBeans)))
        }
        val markers = addMarkersSync(markerBeans)
        // Markers are matched to gate infos by position, so addMarkersSync must return them in the
        // same order as markerBeans. A missing entry stores null for that poiId.
        gateInfos.forEachIndexed { index, info ->
            poiMarkers.put(info.poiId ?: 0L, markers?.getOrNull(index))
        }
    }

    /**
     * Unselects the given gate's marker and hides its bubble. With resumeCenter, the selected
     * marker's bubble, or else the centre POI's, is shown again and the map recentred on the
     * search centre or on the centre POI. A null gate does nothing.
     */
    private fun hideLastGateMarker(gateInfo: NearbyPoiGateInfo?, resumeCenter: Boolean = false) {
        if (gateInfo == null) {
            return
        }
        if (resumeCenter) {
            if (selectedModel?.marker != null) {
                val marker = selectedModel?.marker
                if (marker != null && !marker.isShowing) {
                    selectedModel?.marker?.showBubbleV2(false)
                }
                searchCenter?.let {
                    GSLogUtil.e(tag, "resume lastCentLatLng $it")
                    view.getMapView().setMapCenter(it)
                }
            } else {
                centerPoi?.mapMarker?.showBubbleV2(false)
                centerPoi?.coordinate?.let {
                    GSLogUtil.e(tag, "resume centerPoi $it")
                    view.getMapView().setMapCenter(it.toCtripMapLatLng())
                }
            }
        }
        val marker = poiMarkers.get(gateInfo.poiId ?: 0L)
        marker?.hideBubbleV2()
        marker?.updateSelectedStatus(false)
    }

    /**
     * Shows one gate. Double taps are dropped. Other highlights are cleared and the gate's marker
     * selected, the list markers come off until the next resume, a status listener is added to
     * close the gate on zoom-out or a user move, and the gate layer opens.
     */
    open fun onClickGateMarker(gateInfo: NearbyPoiGateInfo) {
        if (GsClickUtils.isFastDoubleClick()) {
            return
        }
        val marker = poiMarkers.get(gateInfo.poiId ?: 0L)
        selectedModel?.marker?.hideBubbleV2()
        selectedModel?.marker?.updateSelectedStatus(false)
        centerPoi?.mapMarker?.hideBubbleV2()
        val topLayerType = view.getLayerManager().getTopLayerType()
        val layerIsShow = topLayerType == GSMapLayerType.POI_GATE
        val clickSameGate = gateInfo.poiId == poiGateInfo?.poiId
        // A repeat tap on the gate already open only restores its bubble and selection.
        if (layerIsShow && clickSameGate) {
            if (marker != null && !marker.isBubbleShowing) {
                marker.showBubbleV2(false)
            }
            marker?.updateSelectedStatus(true)
            return
        }
        hideLastGateMarker(poiGateInfo)
        marker?.showBubbleV2(false)
        marker?.updateSelectedStatus(true)
        removeFromMap("onClickGateMarker", false)
        // The list markers removed just above come back on the next onResume.
        hasPendingRefresh = true
        poiGateInfo = gateInfo
        setGateVisible(true)
        view.addMapStatusListener(onMapStatusChangeListener)

        val poiPosition = gateInfo.coordinate
        if (poiPosition != null) {
            val poiPositionBaidu = LatLng(poiPosition.latitude, poiPosition.longitude)
            val searchCenter = searchCenter
            // Example: a gate 3100 m from the search centre moves the map there, while one 900 m
            // away leaves it. With no search centre the map is not moved.
            if (searchCenter != null) {
                val centerPositionBaidu = LatLng(searchCenter.latitude, searchCenter.longitude)
                val distance = DistanceUtil.getDistance(poiPositionBaidu, centerPositionBaidu)
                // 传入的 POI 间距地图中心 2.8km，自动移动到传入 POI
                if (distance > 2800) {
                    GSLogUtil.w(tag, "onClickGateMarker changeMapCenter $distance")
                    view.getMapView().setMapCenter(poiPosition.toCtripMapLatLng())
                }
            }

        }

        GSMapLayerGate.show(view, currentPoiInfo, gateInfo, GSMapLayerNearByOnClickGateMarkerClosure2)
    }

    /**
     * The button shows only while listResponse is traveling and there is no centre POI; the stored
     * login flag is passed along.
     */
    private fun updateViewCollectionButton() {
        view.getControlView().setViewCollectionButtonVisibility(listResponse?.isTraveling == true && centerPoi == null, isScrolling())
    }

    /**
     * Double taps are dropped. Logged in: markers come off (onAttach), the layer hides, the gate
     * listener and gate markers go, and the collection layer opens for this district. Not logged
     * in: login starts, and a successful result stores the login state and refreshes everything.
     */
    private fun onViewCollectionClicked() {
        if (GSViewUtil.isDoubleClicked()) {
            return
        }
        if (CtripLoginManager.isMemberLogin()) {
            onAttach()
            if (isLayerShowing()) {
                animateToHide(false)
            }
            hasPendingRefresh = true
            view.removeMapStatusListener(onMapStatusChangeListener)
            hideAllGateMarkers(poiMarkers)
            GSMapLayerCollection.createLayer(view, AllMapDestinationRequestModel("collection", cachedRequestId), showFirstTabSelect = 1)
        } else {
            LoginHelper.startLogin(view.getActivity(), object : ActivityStarter.OnActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (resultCode != RESULT_OK) return
                    if (CtripLoginManager.isMemberLogin()) {
                        setScrolling(true)
                        forceRefreshAll()
                    }
                }
            })
        }
    }

    /**
     * Marks the coming centre change as one the layer made, then registers a handler that, for a
     * valid point, shows the user's location and fits the map to it.
     */
    private fun onClickLocation() {
        detailPanelOpen = true
        view.setOnMapCenterChanged {
            if (!it.isValid()) return@setOnMapCenterChanged
            view.getMapView().showCurrentLocation()
            // The same point twice gives fitBoundsWithPadding bounds around a single point.
            fitBoundsWithPadding(arrayListOf(it, it), paddingMapForMarkers())
        }
    }

    /**
     * Requests the current tab's list in the default sort around the new centre, with a radius
     * from the map's width. The anchor latitude is recorded so addMarkersToMap can recognise this
     * answer and skip its default fit.
     */
    private fun requestAfterMapMove(aj: CtripMapLatLng) {

        hasPendingAnchor = true
        distanceList.add(aj.latitude)
        anchorLatLng = aj
        // Built as a temporary tab, so the token is empty and the base coordinate is replaced just
        // below.
        val query = buildRequestModel(getTabInfo(selectedIndex), buildSortTab(true).type, true, null, null)
        query.districtId = cachedRequestId
        query.coordinate = aj.toAllMapPoiCoordinateInfo()
        query.searchAreaSource = "nearby"

        val distance = GSMapUtil.calculateCenterToLeftDistance(view.getMapView(), aj)
        val distanceKm = distance / 1000
        // Radii above 0.6 are kept as they are; smaller ones get 1 added. Example: 1800 gives 1.8,
        // while 400 gives 0.4 + 1 = 1.4.
        query.distance = if (distanceKm > 0.6) distanceKm else distanceKm + 1
        lastZoom = query.distance ?: 2.4

        val pagerModel: GSRecyclerPagerView.PagerModel<*>? = pagerRecyclerView.getPagerView(selectedIndex)?.pagerModel
        // An empty, null or failed result retries with the coordinate of the pager's last request.
        // Each retry calls this method again, so the retries repeat until a result is not empty,
        // that request has no coordinate, or its coordinate is the one just requested.
        resetLayerDataViews(false, false, false, false, query, null, null, true, onResponse = { model ->
            val body = model?.poiInfoList
            if (model == null || body == null || body.isEmpty()) {
                val lastRequest = pagerModel?.lastRequest
                if (lastRequest == null || lastRequest is AllMapPoiListRequestModel) {
                    val request = lastRequest as? AllMapPoiListRequestModel
                    val userRequestLocation = request?.coordinate?.toCtripMapLatLng()
                    userRequestLocation?.takeIf { it.latitude != aj.latitude || it.longitude != aj.longitude }
                        ?.let { requestAfterMapMove(it) }
                }
            }
        }, onError = { _, _ ->
            val lastRequest = pagerModel?.lastRequest
            if (lastRequest == null || lastRequest is AllMapPoiListRequestModel) {
                val request = lastRequest as? AllMapPoiListRequestModel
                val userRequestLocation = request?.coordinate?.toCtripMapLatLng()
                userRequestLocation?.takeIf { it.latitude != aj.latitude || it.longitude != aj.longitude }
                    ?.let { requestAfterMapMove(it) }
            }
        })
    }

    /**
     * Marks the next centre change as one the layer made, re-enables search and hides the
     * collection button while another layer is on top.
     */
    override fun onPause() {
        detailPanelOpen = true
        view.setSearchButtonEnabled(true)
        view.getControlView().setViewCollectionButtonVisibility(false, isScrolling())
    }

    override fun onDestroy() {
        // Set first, so request callbacks that arrive later return early.
        isDestroyed = true
        super.onDestroy()
        cacheManager.clearPagerModels()
        clearAndHideLayer(removeAnnotations = true, animateToHide = true)
        view.removeMapStatusListener(onMapStatusChangeListener)
        view.removeMapStatusListener(mapStatusListener)
    }

    /**
     * Compares the login now with the one stored at the last load. A change runs forceRefreshAll
     * with the callback; otherwise the callback gets false at once.
     */
    protected open fun detectLoginStatusChanged(callback: ((Boolean) -> Unit)? = null) {
        GSLogUtil.sync {
            GSLogUtil.d(tag, "detectLoginStatusChanged start")
        }
        if (CtripLoginManager.isMemberLogin() != isScrolling()) {
            forceRefreshAll(callback)
        } else {
            callback?.invoke(false)
        }
        GSLogUtil.sync {
            GSLogUtil.d(tag, "detectLoginStatusChanged end")
        }
    }

    /**
     * Drops every marker, cached page and cached response, then reloads the current tab with the
     * original request object, its filters, district, tab type and order updated in place. The new
     * answer becomes listResponse and the login state is stored again.
     */
    open fun forceRefreshAll(callback: ((Boolean) -> Unit)? = null) {
        removeFromMap("forceRefreshAll")

        cacheManager.clearPagerModels()
        cacheManager.clearAllCacheModels()
        val tabInfo = pagerModels.getOrNull(selectedIndex)?.extrasData?.get("tabInfo") as? AllMapTabInfo
        val subTabInfo = pagerModels.getOrNull(selectedIndex)?.extrasData?.get("subTabInfo") as? AllMapTabInfo
        var model = requestModel
        // This writes into the object requestModel refers to, so every later build based on it
        // sees these values.
        model.exploreFilterList = exploreFilters
        model.districtId = cachedRequestId
        tabInfo?.apply {
            model.poiType = type ?: ""
        }
        // A null sub-tab leaves orderType null, which is the default sort.
        model.orderType = subTabInfo?.type
        resetLayerDataViews(
            isLoadingCancelable = false,
            clearAndHideLayerBeforeNotAfterRequest = false,
            forceHideLayer = false,
            requestModel = model,
            recoverModel = null,
            responseModel = null,
            isLatestRequest = false,
            onResponse = { apiResponse ->
                apiResponse?.let { response ->
                    listResponse = response
                }
                setScrolling(CtripLoginManager.isMemberLogin())
            },
            onComplete = GSMapLayerNearByForceRefreshAllClosure2(callback)
        )
    }

    /**
     * Takes the gate markers off the map (the status listener added on a gate tap calls it): when
     * the map is zoomed out below level 10 (no centre given) or the user moves it
     * (supportAnimation, with the new centre). The gate markers and their bubbles go, the gate
     * layer on top is closed and the nearby list shows again. A move the layer makes itself (no
     * user control) keeps the gate markers.
     */
    private fun removeGateMarkers(logFrom: String, supportAnimation: Boolean, center: CtripMapLatLng? = null) {
        // Example: a user drag passes a centre with true and goes on; the layer's own move passes
        // false and returns here; the zoom-out path passes no centre and goes on.
        if (center != null && !supportAnimation) {
            return
        }
        GSLogUtil.i(tag, "removeGateMarkers from $logFrom, center=$center")
        hideAllGateMarkers(poiMarkers)
        poiGateInfo = null
        view.removeMapStatusListener(onMapStatusChangeListener)
        if (view.layerManager.topLayerType == GSMapLayerType.POI_GATE) {
            view.layerManager.popLayer()
        }
    }

    /**
     * Keeps the POIs whose coordinate converts to a valid point, then moves the one flagged
     * isCenter into centerPoi after removing the old centre's marker, and sets the title to its
     * name or the default text. A null response or list gives an empty list.
     */
    protected open fun getValidPoiList(response: AllMapPoiListResponseModel?): List<AllMapPoiDetail> {
        return response?.poiInfoList?.filterNotNull()?.filter {
            val point = it.coordinate?.toCtripMapLatLng()
            it.coordinate != null && point != null && point.isValid()
        }?.toMutableList()?.apply {
            GSLogUtil.e(tag, "getValidPoiInfoList poiListNum ${this.size}")
            this.firstOrNull { it.isCenter == true }?.let {
                centerPoi?.mapMarker?.hideBubbleV2()
                centerPoi?.mapMarker?.remove()
                centerPoi?.mapMarker = null
                centerPoi = it
            }
            titleView.text = if (centerPoi != null) centerPoi?.poiName else "我的"
            // Removal uses AllMapPoiDetail's equality, the same one getPoiIndexInPagerPoiList
            // relies on, so the kept centre POI is also taken out when this response flags no new
            // one.
            this.remove(centerPoi)
        } ?: mutableListOf()
    }

    protected open fun isCurrentPage(index: Int): Boolean {
        return index == selectedIndex
    }

    protected fun getSnapMode(): GSSnapHelper.Snap = GSSnapHelper.Snap.START

    protected fun computeOffset(index: Int): Int {
        return getMaxPanelHeight(index, bottomSheetBehavior.state)
    }

    protected fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // 1090715715: layout of the common destination item
        return GSMapDestCommonViewHolder(
            view,
            LayoutInflater.from(parent.context).inflate(1090715715, parent, false)
        )
    }

    /**
     * 0 until handleLast sets a peek height; after that, the panel height for the current state.
     */
    open fun getTranslationY(): Float {
        if (bottomSheetBehavior.peekHeight == 0) {
            return 0f
        }
        GSLogUtil.sync {
            GSLogUtil.d(tag, "getTranslationY ${getStateName(bottomSheetBehavior.state)}")
            return@sync
        }
        return getPanelHeightByState(bottomSheetBehavior.state).toFloat()
    }

    protected fun isCollectionPending(): Boolean {
        return collectionPending
    }

    /**
     * Another layer is going on top: markers come off, and load-more results stop adding markers
     * until onDetach or onPaddingMapChanged.
     */
    override fun onAttach() {
        collectionPending = true
        removeFromMap("doPauseOnlyRemoveMarkers")
    }

    /**
     * Markers come back only when nothing is selected; collection changes made on other layers are
     * applied to the page first.
     */
    override fun onDetach() {
        collectionPending = false
        if (selectedDetail?.mapMarker == null && selectedModel?.marker == null) {
            removeFromMap("doResumeOnlyAddMarkers")
            refreshCollectionStates()
            // Markers are rebuilt only when there are pages, the pager shows some, and the tab
            // index is not negative.
            if (pagerModels.isNotEmpty() && (pagerRecyclerView.adapter?.count ?: 0) > 0 && selectedIndex >= 0) {
                addMarkersToMapOnViewPagerChanged(selectedIndex)
            }
        }
    }

    /**
     * Rebuilds the current page's markers from scratch after applying cached collection changes.
     */
    override fun onPaddingMapChanged(paddingMap: Map<String, Int>) {
        collectionPending = false
        removeFromMap("resume")
        refreshCollectionStates()
        if (pagerModels.isNotEmpty() && (pagerRecyclerView.adapter?.count ?: 0) > 0 && selectedIndex >= 0) {
            addMarkersToMapOnViewPagerChanged(selectedIndex)
        }
    }

    /**
     * Copies collection states changed on other layers into the current page, redraws the list
     * once if any differed, and empties the cache. Example: a cached collected state for a POI
     * listed as not collected replaces its collection info.
     */
    private fun refreshCollectionStates() {
        if (collectionInfoMap.size() == 0) return
        var needNotify = false
        val poiDetailList = pagerModels.getOrNull(selectedIndex)?.dataList ?: mutableListOf()
        poiDetailList.forEach {
            val cachedCollectInfo = collectionInfoMap.get(it.poiId ?: 0L)
            if (cachedCollectInfo?.hasCollected != it.collectionInfo?.hasCollected && cachedCollectInfo != null) {
                it.collectionInfo = cachedCollectInfo
                needNotify = true
            }
        }

        if (needNotify) {
            pagerRecyclerView.getPagerView(selectedIndex)?.recyclerView?.adapter?.notifyDataSetChanged()
        }
        collectionInfoMap.clear()
    }

    private var focusedPoiDetail: AllMapPoiDetail? = null

    private var savedPoiId: Long? = null

    private var hasPendingUpdate = false

    private var hasPendingSelection = false

    private var pendingPoiId: Long? = null

    var poiMarkers: LongSparseArray<CMapMarker> = LongSparseArray()

    private var hasMarkerUpdate = false

    /**
     * Rebuilds the pager and tabs from the data, then settles the sheet. The pager height is set
     * at once; the peek height, the state and the tab re-check run in handleLast, which waits for
     * the show animation when needShowLayer is set.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected open fun resetLayerViews(collapseOnReset: Boolean, needShowLayer: Boolean, requestModel: AllMapPoiListRequestModel?, recoverModel: GSAllMapRecoverModel?, responseModel: AllMapPoiListResponseModel?, onFinished: Function0<Unit>?) {
        // handlePagerAllData may change selectedIndex and pagerModels; everything below reads the
        // new values.
        val pagerDataList = handlePagerAllData(requestModel, recoverModel, responseModel)
        GSLogUtil.sync {
            GSLogUtil.w(
                tag,
                "resetLayerViews pagerRecyclerView initialize start, thread=${Thread.currentThread().name}, needShowLayer=$needShowLayer, pagerDataList=$pagerDataList"
            )
        }
        // Each page's loads come back through requestLoadMore. The pager passes its previous
        // request and response as Any, and they are cast back here.
        pagerRecyclerView.initialize(
            pagerDataList = pagerDataList,
            loadMore = { isInitial: Boolean, pagerPos: Int, scrollDirection: Int, tabPos: Int, prevRequestModel: Any?, prevResponseModel: Any?, callback: (Any?, Any?, List<AllMapPoiDetail>?) -> Unit ->
                requestLoadMore(
                    refresh = isInitial,
                    pagerIndex = pagerPos,
                    subTabIndex = scrollDirection,
                    districtIndex = tabPos,
                    requestModel = prevRequestModel as? AllMapPoiListRequestModel,
                    cameraZoomFunc = prevResponseModel as? AllMapPoiListResponseModel,
                    callback = callback
                )
            },
            createViewHolder = { pagerPos: Int, tabContainer: ViewGroup, siblingIndex: Int ->
                onCreateViewHolder(tabContainer)
            },
            bindViewHolder = { pagerPos: Int, pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, viewHolder: RecyclerView.ViewHolder, siblingIndex: Int ->
                onRecyclerViewBindViewHolder(pagerPos, pagerModel, viewHolder, siblingIndex)
            },
            snapGravity = getSnapMode(),
            orientation = RecyclerView.VERTICAL,
            snapPadding = 0,
            dividerPadding = dividerPadding,
            itemDecoration = this::createItemDecoration,
            onSnapCallback = { pagerPos: Int, tabPos: Int, poiDetail: AllMapPoiDetail ->
                onSnap(pagerPos, tabPos, poiDetail)
            },
            enableEmptyState = isSnapEnabled(),
            initialViewCallback = { pagerPos: Int, pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, tabContainer: ViewGroup, orientation: Int ->
                GSEmptyLoadingWrapper.createNearByEmptyView(view.context(), topOffsetPx)
            },
            emptyViewCallback = { pagerPos: Int, pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, tabContainer: ViewGroup, orientation: Int ->
                if (isFirstLoading()) {
                    // During the first load an empty page still shows the loading view.
                    GSEmptyLoadingWrapper.createDefaultEmptyLoadingView(
                        context = view.context(),
                        orientation = orientation
                    ).apply { setPadding(0, topOffsetPx, 0, 0) }
                } else {
                    GSEmptyLoadingWrapper.createNearByEmptyView(view.context(), topOffsetPx)
                }
            },
            loadingViewCallback = { pagerPos: Int, pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, tabContainer: ViewGroup, orientation: Int ->
                GSEmptyLoadingWrapper.createDefaultEmptyLoadingView(
                    context = view.context(),
                    orientation = orientation
                ).apply { setPadding(0, topOffsetPx, 0, 0) }
            },
            loadingFailureViewCallback = { pagerPos: Int, pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, tabContainer: ViewGroup, orientation: Int ->
                GSEmptyLoadingWrapper.createDefaultEmptyLoadingFailure(
                    context = view.context(),
                    orientation = orientation
                ).apply { setPadding(0, topOffsetPx, 0, 0) }
            },
            footerFailureViewCallback = { pagerPos: Int, pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, orientation: Int ->
                GSEmptyLoadingWrapper.createDefaultFooterView(
                    context = view.context(),
                    text = "加载出错了",
                    orientation = orientation,
                    width = -1
                )
            },
            footerLoadingViewCallback = { pagerPos: Int, pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, orientation: Int ->
                GSEmptyLoadingWrapper.createDefaultFooterLoadingView(
                    context = view.context(),
                    text = "加载中...",
                    orientation = orientation,
                    width = -1
                )
            },
            footerNoMoreViewCallback = { pagerPos: Int, pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, orientation: Int, dataSize: Int ->
                GSEmptyLoadingWrapper.createDefaultFooterView(
                    context = view.context(),
                    text = "没有更多了",
                    orientation = orientation,
                    width = -1
                )
            }
        )
        // Dragging inside the pager is turned off after every initialize.
        pagerRecyclerView.enableDrag = false
        pagerRecyclerView.enableOnPageSelectedAfterAnimationEnd = false
        updateTabVisibility()
        // The tabs are mutually exclusive. Each tab view traces its first display only while the
        // tag bar is visible (0 is View.VISIBLE).
        tabCheckBoxGroupView.initialize(
            needSlide = true,
            isMutualMode = true,
            spaceMutualMode = true,
            isCenterStartMode = false,
            maxWidth = GSSystemUtil.getScreenWidth(),
            tabInfoList = GSAllMapCommon.buildTabInfoList(pagerDataList),
            tabViewCallback = { position: Int, tabInfo: GSCheckBoxGroupView.TabInfo ->
                if (tagScrollView.visibility == 0) {
                    TraceUtil.logTrace(
                        "o_gs_map_firstleveltab", mutableMapOf<String, Any?>(
                            "actioncode" to "o_gs_map_firstleveltab",
                            "firstlevel" to tabInfo.title
                        ).apply {
                            putAll(buildTrackParams())
                        }
                    )
                }
                GSAllMapCommon.createTabItemView(view.context(), position, tabInfo, tag)
            },
            onCheckedChangedCallback = { checkBoxGroupView: GSCheckBoxGroupView, originViewList: List<View>, checkedViewPositionList: List<Int>, changedViewPositionList: List<Int> ->
                onTabSelectChanged(checkBoxGroupView, originViewList, checkedViewPositionList, changedViewPositionList)
            }
        )
        pagerRecyclerView.connectToCheckBoxGroupView(tabCheckBoxGroupView)
        bindSortButtons()
        // The first reset keeps the current sheet state; later resets collapse it when requested
        var targetState: Int = bottomSheetBehavior.state
        if (!autoRefreshEnabled) {
            autoRefreshEnabled = true
        } else if (collapseOnReset) {
            targetState = 4
        }
        // 重要⚠️：如果没有标签，底部弹出必须暂时禁止
        if (responseModel?.tabList.isNullOrEmpty()) {
            // With no tabs the sheet is held collapsed and cannot be dragged.
            targetState = 4
            bottomSheetBehavior.setDragEnabled(false)
        }
        // Any state other than 3, 6 and 4 falls back to 4
        if (targetState != 3 && targetState != 6 && targetState != 4) {
            // Example: a reset that finds the sheet in state 1 (dragging) targets 4.
            targetState = 4
        }
        // The pager height for the target state is applied at once. The behavior's own state is
        // set later, in handleLast.
        setViewPagerHeight(getViewPagerHeightByState(targetState))
        GSLogUtil.d(
            tag,
            "resetLayerViews after set state currentState=${
                getStateName(
                    bottomSheetBehavior.state
                )
            }, getTranslationY=${getTranslationY()}, targetState=${getStateName(targetState)}"
        )
        val finalTargetState = targetState
        // Applies the real peek height and the target state. After a post it re-checks the
        // selected tab 200 ms later and ends the first load 120 ms after that, tells the map the
        // layer is shown, and runs onFinished.
        val handleLast = {
            GSLogUtil.sync {
                GSLogUtil.w(tag, "handleLast start, thread=${Thread.currentThread().name}")
            }
            GSLogUtil.d(
                tag,
                "resetLayerViews addIdleHandler currentState=${
                    getStateName(bottomSheetBehavior.state)
                }, getTranslationY=${getTranslationY()}, targetState=${getStateName(finalTargetState)}"
            )
            bottomSheetBehavior.peekHeight = bottomSheetPeekHeight
            bottomSheetBehavior.state = finalTargetState
            layerView.post {
                // Checking the tab as a click runs onTabSelectChanged, which loads or restores
                // that page.
                layerView.postDelayed({
                    tabCheckBoxGroupView
                        .setCheckedWithUpdateViewStatus(
                            checkedViewPositionList = listOf(selectedIndex),
                            isClick = true
                        )
                    layerView.postDelayed({ onInitialTabChecked() }, 120)
                }, 200)
                view.mapView.notifyLayerShown()
                onFinished?.invoke()
                GSLogUtil.sync {
                    GSLogUtil.w(tag, "handleLast end, thread=${Thread.currentThread().name}")
                }
            }
            GSLogUtil.sync {
                GSLogUtil.w(tag, "handleLast middle, thread=${Thread.currentThread().name}")
            }
        }
        if (needShowLayer) {
            GSLogUtil.sync {
                GSLogUtil.w(tag, "animateToShow start, thread=${Thread.currentThread().name}")
            }
            animateToShow(true) {
                GSLogUtil.sync {
                    GSLogUtil.w(tag, "animateToShow success start, thread=${Thread.currentThread().name}")
                }
                handleLast.invoke()
                GSLogUtil.sync {
                    GSLogUtil.w(tag, "animateToShow success end, thread=${Thread.currentThread().name}")
                }
            }
            GSLogUtil.sync {
                GSLogUtil.w(tag, "animateToShow end, thread=${Thread.currentThread().name}")
            }
        } else {
            handleLast.invoke()
            onFinished?.invoke()
        }
        GSLogUtil.sync {
            GSLogUtil.w(tag, "resetLayerViews pagerRecyclerView initialize end, thread=${Thread.currentThread().name}")
        }
    }

    private var pagerIndex = 0

    private var isSortTypeChanged = false

    private var isNearbySearch = false

    private var nearbyCenter: CtripMapLatLng? = null

    private var nearbyDistance = 0.0

    private val recordedDistances = ArrayList<Double>()

    private var resetToFirstPosition = false

    var markerPaddingMap: Map<String, Int>? = null

    /**
     * The default sort starts selected. Each button updates both buttons and switches the page to
     * its sort, reusing a cached page when there is one.
     */
    private fun bindSortButtons() {
        pagerTabSortDefault.isSelected = true
        pagerTabSortDefault.setOnClickListener {
            updateSortInfo(selectedIndex, byRank = true, visible = true, from = "init click")
            setPoiVisibility(selectedIndex, true)
        }
        pagerTabSortDistance.setOnClickListener {
            updateSortInfo(selectedIndex, byRank = false, visible = true, from = "init click")
            setPoiVisibility(selectedIndex, false)
        }
    }

    /**
     * Hidden removes the divider but keeps the buttons' space (INVISIBLE), so the row does not
     * shift when they come back.
     */
    fun updateSortInfoViewVisible(visible: Boolean, from: String) {
        GSLogUtil.e(tag, "updateSortInfoViewVisible $visible $from")
        if (visible) {
            tabFirstLine.visibility = View.VISIBLE
            pagerTabSortDefault.visibility = View.VISIBLE
            pagerTabSortDistance.visibility = View.VISIBLE
        } else {
            tabFirstLine.visibility = View.GONE
            pagerTabSortDefault.visibility = View.INVISIBLE
            pagerTabSortDistance.visibility = View.INVISIBLE
        }
    }

    fun updateSortInfo(index: Int, byRank: Boolean, visible: Boolean, from: String) {
        updateSortInfoViewVisible(visible, "updateSortInfoAndView $from")
        if (visible) {
            if (pagerModels.getOrNull(index)?.extrasData != null) {
                "subTabInfo" to buildSortTab(byRank)
            }
        }
        // Exactly one button ends up selected: the default one when byRank is set, the distance
        // one otherwise.
        pagerTabSortDefault.isSelected = byRank
        pagerTabSortDistance.isSelected = !byRank
    }

    /**
     * Switches the page's sort. The old list is cached under the city-mode flag, tab and old sort,
     * and its markers, selection, route and centre marker are removed. A cached list for the new
     * sort is restored without a request; otherwise the page is cleared and fetched again.
     */
    private fun setPoiVisibility(index: Int, byRank: Boolean) {
        recordedDistances.clear()
        isSortTypeChanged = true
        val extrasData = pagerModels.getOrNull(index)?.extrasData
        // The page's extras must hold a tabInfo; this cast throws when one is missing.
        val tabInfo = extrasData?.get("tabInfo") as AllMapTabInfo
        val oldSubTabInfo = extrasData?.get("subTabInfo") as? AllMapTabInfo
        val oldPagerModel = pagerModels.getOrNull(index)?.deepCopy()
        val subTabInfo = buildSortTab(byRank)
        // Choosing the sort that is already active returns here, after the two resets above.
        if (oldSubTabInfo?.type == subTabInfo.type) return

        // keep the list of the previous sort type so switching back can reuse it
        cacheManager.putPagerModel(getUniqueKeyForPagerModel(isCityMode(), tabInfo.type, oldSubTabInfo?.type), oldPagerModel)
        view.getMapView().clearRouter()
        removeMarkers(oldPagerModel?.dataList)
        clearSelectedPoi()
        removeCenterPoiMarker()
        pagerModels.getOrNull(index)?.extrasData = mapOf("tabInfo" to tabInfo, "subTabInfo" to subTabInfo)

        val cacheKey = getUniqueKeyForPagerModel(isCityMode(), tabInfo.type, subTabInfo.type)
        val cachedPagerModel = cacheManager.getPagerModel(cacheKey)
        // Example: a cached list with lastPosition 3 comes back snapped at 3, while one with -1
        // starts at the top.
        if (cachedPagerModel != null && cachedPagerModel.dataList.isNotEmpty()) {
            val lastPosition = cachedPagerModel.lastPosition ?: -1
            if (lastPosition == -1) {
                resetToFirstPosition = true
            }
            GSLogUtil.e(
                tag,
                "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged cachedPageModel lastPosition=$lastPosition"
            )
            pagerRecyclerView.getRecyclerViewSnapGravityHelper(index)?.resetSnappedPosition(lastPosition)
            val pagerView = pagerRecyclerView.getPagerView(index)
            val pagerModel = pagerView?.pagerModel
            if (pagerView != null && pagerModel != null) {
                pagerView.isLoad = false
                pagerModel.dataList.apply { clear(); addAll(cachedPagerModel.dataList) }
                pagerModel.lastPosition = lastPosition
                pagerModel.firstRequest = cachedPagerModel.firstRequest
                pagerModel.firstResponse = cachedPagerModel.firstResponse
                pagerModel.lastRequest = cachedPagerModel.lastRequest
                pagerModel.lastResponse = cachedPagerModel.lastResponse
                pagerView.lazyLoad()
                updateSortInfoViewVisible(true, "onSortTypeChange cache")
                // refresh the markers once the list has been laid out
                Looper.myQueue().addIdleHandler {
                    addMarkersToMapOnViewPagerChanged(selectedIndex, pagerView.innerDataList ?: ArrayList())
                    false
                }
            }
            return
        }

        pagerRecyclerView.getRecyclerViewSnapGravityHelper(index)?.resetSnappedPosition(-1)
        val pagerView = pagerRecyclerView.getPagerView(index)
        val pagerModel = pagerView?.pagerModel
        if (pagerView != null && pagerModel != null) {
            val request = buildRequestModel(tabInfo, subTabInfo.type, true, null, null)
            pagerView.isLoad = false
            pagerModel.dataList.clear()
            pagerModel.lastPosition = -1
            pagerModel.lastRequest = request
            pagerModel.firstRequest = request
            pagerModel.firstResponse = null
            pagerModel.lastResponse = null
            pagerView.lazyLoad()
            // A nearby search keeps its centre and radius; otherwise the request asks for no
            // search area.
            if (isNearbySearch) {
                nearbyCenter?.let {
                    request.coordinate = it.toAllMapPoiCoordinateInfo()
                    request.searchAreaSource = "nearby"
                    request.distance = nearbyDistance
                }
            } else {
                request.searchAreaSource = null
                request.distance = null
            }
            view.getRepository().requestPoiList(request, onSuccess@{ responseModel: AllMapPoiListResponseModel? ->
                view.setLoadingVisible(false)
                // Late answers are dropped when the activity or the layer is gone or paused, or
                // when the user has switched tabs.
                if (view.getActivity().isDestroyed || view.getActivity().isFinishing || isPaused() || isDestroyed2()) {
                    GSLogUtil.e(tag, "isDestroyed || isPaused() return@resetLayerDataViews")
                    return@onSuccess
                }
                if (selectedIndex != index) return@onSuccess
                val currentSubTabInfo =
                    pagerModels.getOrNull(selectedIndex)?.extrasData?.get("subTabInfo") as? AllMapTabInfo
                // The sort changed again while this request ran, so the answer is dropped and the
                // page reloads lazily.
                if (currentSubTabInfo != null && currentSubTabInfo.type != subTabInfo.type) {
                    GSLogUtil.e(
                        tag,
                        "onSubTabChangedRefreshListViewAndMarkers drop Response and Return because subTabInfoHasChanged"
                    )
                    pagerView.isLoad = false
                    pagerView.lazyLoad()
                    return@onSuccess
                }
                pagerView.isLoad = false
                pagerModel.dataList.apply { clear(); addAll(getValidPoiList(responseModel)) }
                pagerModel.lastPosition = -1
                pagerModel.firstRequest = request
                pagerModel.firstResponse = responseModel
                pagerModel.lastRequest = request
                pagerModel.lastResponse = responseModel
                // The fresh response replaces any earlier entry for the same login state, district,
                // tab and sub-tab. No entry is written when the key cannot be built.
                val responseCacheKey = getUniqueKeyForCacheModel(isScrolling(), request.districtId, tabInfo.type, subTabInfo.type)
                if (responseCacheKey != null) {
                    cacheManager.removeCacheModel(responseCacheKey)
                    cacheManager.addReqResponse(responseCacheKey, GSMapCacheManager.ReqResponse(request, responseModel))
                }
                resetToFirstPosition = true
                pagerView.lazyLoad()
                val adapterWrapper = pagerView.adapterWrapper
                // An empty answer shows the empty state, unless it already shows empty or failed,
                // with a one-time toast. The sort row then stays visible only for the distance
                // sort.
                if (pagerView.isInnerDataEmpty
                    && adapterWrapper?.isCurrentItemTypeEmpty != true
                    && adapterWrapper?.isCurrentItemTypeEmptyLoadingFailure != true
                ) {
                    GSLogUtil.e(
                        tag,
                        "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged request success showEmpty"
                    )
                    adapterWrapper?.showEmpty()
                    if (!hasShownEmptyToast) {
                        hasShownEmptyToast = true
                        ToastUtil.show("\u9644\u8fd1\u6ca1\u6709\u7ed3\u679c\u54e6")
                        setNearbyVisible(listResponse?.isTraveling == true)
                    }
                    updateSortInfoViewVisible(!byRank, "onSortTypeChange")
                } else {
                    GSLogUtil.e(
                        tag,
                        "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged request success and markers"
                    )
                    val innerDataList = pagerView.innerDataList ?: ArrayList()
                    // With data, the empty tip is hidden and markers are added while the stored
                    // login flag is false.
                    showEmptyState(true, "showEmpty")
                    if (!isDestroyed2() && !isScrolling()) {
                        addMarkersToMapOnViewPagerChanged(selectedIndex, innerDataList)
                    }
                }
            }, onFailure@{ _: Int?, _: String? ->
                view.setLoadingVisible(false)
                if (view.getActivity().isDestroyed || view.getActivity().isFinishing || isPaused() || isDestroyed2()) {
                    GSLogUtil.e(tag, "isDestroyed || isPaused() return@resetLayerDataViews")
                    return@onFailure
                }
                if (selectedIndex != index) return@onFailure
                GSLogUtil.e(
                    tag,
                    "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged request failure"
                )
                // A failure shows the load-failure view, the one-time toast and, for the distance
                // sort only, the sort row.
                pagerView.adapterWrapper?.showEmptyLoadFailure()
                if (!hasShownEmptyToast) {
                    hasShownEmptyToast = true
                    ToastUtil.show("\u9644\u8fd1\u6ca1\u6709\u7ed3\u679c\u54e6")
                    setNearbyVisible(listResponse?.isTraveling == true)
                }
                updateSortInfoViewVisible(!byRank, "onSortTypeChange failure")
            })
        }
    }

    /**
     * Padding in dp for fitting markers. A custom map set from outside wins while this layer is on
     * top. Otherwise the bottom is the sheet height for the state, plus 70 outside a nearby
     * search. Example: a collapsed height of 120 dp gives left, top and right 70 and bottom 190.
     */
    protected open fun paddingMapForMarkers(): Map<String, Int> {
        val customPadding = markerPaddingMap
        if (customPadding != null && isPaddingMapEnabled() && customPadding.isNotEmpty()) {
            return customPadding
        }
        val state = bottomSheetBehavior.state
        GSLogUtil.w(tag, "paddingMapForMarkers currentState=$state STATE_EXPANDED==3, STATE_COLLAPSED = 4")
        val expandedBottom = (bottomSheetParentHeight - bottomSheetExpandMarginTop).toDpFromPx().toInt()
        val halfExpandedBottom = (bottomSheetParentHeight - bottomSheetHalfExpandTopY).toDpFromPx().toInt()
        val collapsedBottom = bottomSheetPeekHeight.toDpFromPx().toInt()
        val bottom = when (state) {
            3 -> expandedBottom
            4 -> collapsedBottom
            else -> halfExpandedBottom
        }
        val padding = if (isNearbySearch) 24 else 70
        return hashMapOf(
            "left" to padding,
            "top" to padding,
            "right" to padding,
            "bottom" to if (!isNearbySearch) bottom + 70 else bottom
        )
    }

    private fun setBtnRefreshEnabled(enabled: Boolean) {
        GSLogUtil.v(tag, "enableBtnRefresh=$enabled, isLayerShowing=${isLayerShowing()}")
        // Passes the enabled flag and refresh() as the action of the loading-state control.
        view.setLoadingState(enabled) { refresh() }
    }

    private var dataLoaded2 = false

    private var cacheZoom = 0.0

    /**
     * Starts over from the original request at the current tab's default sort. Every move and
     * anchor flag is reset, the search centre forgotten, the caches cleared and the list reloaded;
     * autoRefreshEnabled false keeps the sheet's state.
     */
    protected open fun refresh() {
        listResponse = null
        isDistrictSearch = false
        autoRefreshEnabled = false
        dataLoaded2 = true
        searchCenter = null
        isCameraMoving = false
        isFirstLoad = true
        anchorLatLng = null
        hasPendingAnchor = false
        val tabInfo = getTabInfo(selectedIndex)
        val tabType = tabInfo?.type
        val secondTabType = buildSortTab(true).type
        val req = buildRequestModel(tabInfo, secondTabType, true, null, null)
        // searchCenter was just cleared, so the coordinate is the original request's either way.
        req.coordinate = requestModel.coordinate
        req.districtId = getCachedRequestId()
        val key = getUniqueKeyForCacheModel(isScrolling(), req.districtId, tabType, secondTabType)
        val reqPams = cacheManager.getReqResponses(key)
        val firstResponse = reqPams?.firstOrNull()?.response as? AllMapPoiListResponseModel
        // Marks the active tab in the cached first response before the cache is cleared; this
        // changes the response objects themselves.
        firstResponse?.tabList?.forEach { it?.isActive = (it == tabInfo) }
        GSLogUtil.sync {
            GSLogUtil.w(tag, "onBtnRefreshClicked requestModel=$req")
            GSLogUtil.w(tag, "onBtnRefreshClicked currentDistrictId=${getCachedRequestId()}, reqResponseUniqueKeyForDestination=$key, tabInfo=$tabInfo,")
            GSLogUtil.w(tag, "onBtnRefreshClicked cachedFirstResponse=$firstResponse")
        }
        cacheManager.clearAllCacheModels()
        resetLayerDataViews(isRefresh = true, clearAndHideLayerBeforeNotAfterRequest = false, requestModel = req, recoverModel = null, responseModel = null,
            isLatestRequest = false, onResponse = {if(it != null) listResponse = it})
    }

    fun logMapData(mapData: String) {
        // The log lambda is only built here, it is not run
        val logMapData = {
            GSLogUtil.e(tag, "[show map data]: $mapData")
            GSLogUtil.w(
                tag, "[show map data]: pagerAllData=${
                    pagerModels.joinToString(
                        ", ",
                        transform = GSMapLayerNearByLogMapDataClosure1x1,
                    )
                }",
            )

        }
    }

    /**
     * Loads a first page (refresh) or the next page of one tab. The valid POIs go to the pager's
     * callback, the request and response are cached under login, district, tab and sort, and
     * markers are added when that tab is on screen. Does nothing when snapping is off.
     */
    protected open fun requestLoadMore(
        refresh: Boolean,
        pagerIndex: Int,
        subTabIndex: Int,
        districtIndex: Int,
        requestModel: AllMapPoiListRequestModel?,
        cameraZoomFunc: AllMapPoiListResponseModel?,
        callback: (requestModel: Any?,
            response: Any?, poiList: List<AllMapPoiDetail>?) -> Unit,) {
        if (isSnapEnabled()){
            val pager = pagerModels.getOrNull(pagerIndex)
            val tabInfo: AllMapTabInfo? = pager?.extrasData?.get("tabInfo") as? AllMapTabInfo
            val subTab: AllMapTabInfo? = pager?.extrasData?.get("subTabInfo") as? AllMapTabInfo
            GSLogUtil.w(tag, "${if (refresh) "requestNewTab" else "requestLoadMore"} refresh=$refresh start: tabName=${tabInfo?.name} subTabInfo=${subTab?.name}")

            val model: AllMapPoiListRequestModel = buildRequestModel(tabInfo, subTab?.type, refresh, requestModel, cameraZoomFunc)

            // After an accepted map move the page searches around searchCenter with the nearby
            // source and cacheZoom as distance; otherwise the search area is cleared.
            if (isCameraMoving) {
                searchCenter?.let { center ->
                    model.coordinate = center.toAllMapPoiCoordinateInfo()
                    model.searchAreaSource = "nearby"
                    model.distance = cacheZoom
                }
            } else {
                model.searchAreaSource = null
                model.distance = null
            }

            view.repository.requestPoiList(model, { modelResponse ->
                view.setLoadingVisible(false)
                if (isDestroyed) {
                    GSLogUtil.e(tag, "isDestroyed return")
                    return@requestPoiList
                }
                logMapData("on loadMore start")
                // getValidPoiList also moves any isCenter POI of this answer into centerPoi.
                val validPoiList = getValidPoiList(modelResponse)

                val oldDataListRaw = pagerRecyclerView.getRecyclerViewInnerDataList(pagerIndex).toMutableList()
                // The first empty result for an empty page shows a toast once, until the next tab
                // change.
                if (!isDetailHidden && validPoiList.isEmpty() && oldDataListRaw.isEmpty()) {
                    detailHidden = true
                    ToastUtil.show("附近没有结果哦")
                    setNearbyVisible(listResponse?.isTraveling == true)
                }
                // The key uses the district of the pager's previous request; a null previous
                // request gives no key, and nothing is cached.
                val requestKey = getUniqueKeyForCacheModel(isScrolling(), requestModel?.districtId, tabInfo?.type, subTab?.type)
                // 如果刷新，移除 request 缓存数据
                if (requestKey != null) {
                    // A fresh load first removes the entry under its key; a later page adds to the
                    // entries already kept there.
                    if (refresh) {
                        if (subTab?.type == null) {
                            val hasData = oldDataListRaw.isNotEmpty() || validPoiList.isNotEmpty()
                            showEmptyState(hasData, "request load more failure")
                        }
                        cacheManager.removeCacheModel(requestKey)
                    }
                    // 添加 requestModel 缓存数据
                    cacheManager.addReqResponse(requestKey, GSMapCacheManager.ReqResponse(requestModel, modelResponse))
                }
                callback(requestModel, modelResponse, validPoiList)
                val oldDataListSize = oldDataListRaw.size
                val newCurrentPagerInfoList = pagerRecyclerView.getRecyclerViewInnerDataList(pagerIndex)
                GSLogUtil.d(tag, "mapLoadMoreDataCheck requestLoadMore success, thread=${Thread.currentThread().name}, pagerIndex=$pagerIndex, oldDataListSize=$oldDataListSize, newCurrentPagerInfoList=${newCurrentPagerInfoList.size}, validPoiInfoList=${validPoiList.size}")
                // Markers are added when this tab is current, the layer is not paused and nothing
                // is attached over it, or when the single-POI layer is on top.
                if ((!isPaused() && !isCollectionPending() && isCurrentPage(pagerIndex)) || isSingleLayerActive()) {
                    addMarkersToMapOnLoadMore(pagerIndex, refresh, oldDataListRaw, validPoiList)
                }
                if (refresh) GSLogUtil.w(tag, "requestLoadMore refresh=$refresh end")
                logMapData("on loadMore end")
            }, { errorCode, errorMessage ->
                view.setLoadingVisible(false)
                if (isDestroyed) {
                    GSLogUtil.e(tag, "isDestroyed return")
                    return@requestPoiList
                }
                // When the layer is paused the callback still gets nulls, but no page update or
                // empty state is shown.
                if (isPaused()) {
                    GSLogUtil.e(tag, "isPaused() return")
                    callback(null, null, null)
                    return@requestPoiList
                }
                GSLogUtil.d(tag, "mapLoadMoreDataCheck requestLoadMore failure, errorCode=$errorCode, errorMessage=$errorMessage, thread=${Thread.currentThread().name}")
                callback(null, null, null)
                // A failed load still redraws markers for what the page holds and, for an empty
                // default-sort page, shows the empty tip.
                if (!isPaused() && !isCollectionPending() && isCurrentPage(pagerIndex)) {
                    val oldDataListRaw = pagerRecyclerView.getRecyclerViewInnerDataList(pagerIndex).toMutableList()
                    addMarkersToMapOnLoadMore(pagerIndex, refresh, oldDataListRaw, mutableListOf<AllMapPoiDetail>())
                    if (oldDataListRaw.isEmpty()) {
                        if (subTab?.type == null) {
                            showEmptyState(false, "request load more failure")
                        }
                    }
                }
                if (refresh) {
                    view.setLoadingVisible(false)
                    GSLogUtil.w(tag, "requestLoadMore failure refresh=$refresh end errorCode=$errorCode, errorMessage=$errorMessage")
                }
            })
        } else {
            GSLogUtil.w(tag, "no need load more")
        }
    }

    /**
     * Builds the response-cache key; returns null without a district or with a blank tab. Example:
     * login true, district 2, tab SIGHT and no sort give
     * "login:true_districtId:2_tab:SIGHT_sortType:".
     */
    private fun getUniqueKeyForCacheModel(
        login: Boolean,
        districtId: Long?,
        tab: String?,
        secondTab: String?,
    ): String? {
        if (districtId == null || tab.isNullOrBlank()) return null
        val districtKey = "login:$login" +
            "_districtId:$districtId" +
            "_tab:$tab" +
            "_sortType:" + (secondTab ?: "")
        GSLogUtil.sync {
           GSLogUtil.w(tag, "key=$districtKey")
        }
        return districtKey
    }

    /**
     * The pager-model key has no district; setPoiVisibility passes the city-mode flag as its login
     * part.
     */
    private fun getUniqueKeyForPagerModel(
        login: Boolean,
        tab: String?,
        secondTab: String?,
    ): String? {
        if (tab.isNullOrBlank()) return null
        val key = "login:$login" +
            "_tab:$tab" +
            "_sortType:" + (secondTab ?: "")
        GSLogUtil.sync {
            GSLogUtil.w(tag, "key=$key")
        }
        return key
    }

    /**
     * Draws the centre POI, fits the map to it unless a map-move anchor is pending, and opens its
     * bubble; when appending on a stack that starts with a nearby layer, it also focuses the POI.
     * Without a centre POI the map fits to the user's location instead.
     */
    private fun refreshCenterPoi(isAppendData: Boolean) {
        addCenterPoiToMap()

        centerPoi?.let { poi ->
            // 跳过fitBounds
            if (!hasPendingAnchor) {
                fitBoundsWithPadding(
                    arrayListOf(
                        poi.mapMarkerCoordinate(),
                        poi.mapMarkerCoordinate()
                    ), paddingMapForMarkers()
                )
            }
            // 气泡未显示时显示中心点气泡
            val mapMarker = poi.mapMarker
            if (mapMarker != null && !mapMarker.isBubbleShowing) {
                poi.mapMarker?.showBubbleV2(false)
            }

            if (isAppendData && isFirstLayerNearbyActive) {
                setFocusedPoiOnCenter(poi, showBubble = false)
            }
        }

        if (centerPoi == null) {
            view.getFastestUserLocation(false) { location ->
                if (!location.isValid()) return@getFastestUserLocation
                if (!hasPendingAnchor) {
                    fitBoundsWithPadding(
                        arrayListOf(location, location),
                        paddingMapForMarkers()
                    )
                }
            }

        }
    }

    /**
     * 根据每个Pager的请求返回，生成数据，添加到pagerAllData中，并返回
     */
    protected open fun handlePagerAllData(
        request: AllMapPoiListRequestModel?,
        recoverResponse: GSAllMapRecoverModel?,
        responseModel: AllMapPoiListResponseModel?
    ): List<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> {
        GSLogUtil.e(tag, "handlePagerAllDataByResponse start pagerAllData=${pagerModels}")

        // Saved pages are restored with their tab index, and nothing is requested or cached.
        if (recoverResponse != null && recoverResponse.allData.isNotEmpty()) {
            selectedIndex = recoverResponse.pageIndex
            pagerModels = recoverResponse.allData.map { it.deepCopy() }.toMutableList()
            logMapData("handlePagerAllDataByResponse end recoverModel-> checkedTabIndex=$selectedIndex")
        } else {
            selectedIndex = 0
            request?.exploreFilterList = exploreFilters
            val poiList = getValidPoiList(responseModel)
            //刷新选中Marker
            responseModel?.currentPoi?.let {
                currentPoiInfo = it
            }
            // Only the NEARBY_MULTI_POI style shows the current-POI card, with the pager at half
            // height.
            if ("NEARBY_MULTI_POI" == responseModel?.mapStyle) {
                bindCurrentPoiInfo()
                // 半展开状态
                updateViewPagerHeightByState(6)
            }

            updateTabVisibility()
            centerPoiNameTextView.text = if (centerPoi != null) centerPoi?.poiName else "我的"

            val tabList = responseModel?.tabList?.filterNotNull()?.toMutableList() ?: mutableListOf()
            GSLogUtil.w(tag, "handlePagerAllDataByResponse tabList.size=${tabList.size}")
            if (tabList.isNotEmpty()) {
                //处理一级菜单
                selectedIndex = 0
                // Example: tabs A, B and C with B flagged active give selectedIndex 1; with none
                // flagged it is 0.
                for (i in tabList.indices) {
                    if (true == tabList[i].isActive) {
                        selectedIndex = i
                        break
                    }
                }

                val tabInfo = tabList[selectedIndex]
                tabInfo.isActive = true
                // Only distance:asc in the request means the distance sort; any other value, null
                // included, means the default one.
                val subTabInfo = buildSortTab(request?.orderType != "distance:asc")
                val pagerList = tabList.mapIndexed { i, info ->
                    if (i == selectedIndex) {
                        // Only the selected tab's response is cached, replacing any entry under
                        // the same key, and only that tab gets the POIs. The other tabs start
                        // empty with a request built from this one.
                        getUniqueKeyForCacheModel(isScrolling(), request?.districtId, tabInfo.type, subTabInfo.type)
                            ?.let { key ->
                                cacheManager.removeCacheModel(key)
                                cacheManager.addReqResponse(key, GSMapCacheManager.ReqResponse(request, responseModel))
                            }
                        GSRecyclerPagerView.PagerModel(
                            dataList = poiList,
                            extrasData = mapOf("tabInfo" to info, "subTabInfo" to buildSortTab(true)),
                            lastRequestModel = request,
                            lastResponseModel = responseModel,
                            firstRequestModel = request,
                            firstResponseModel = responseModel
                        ).apply { lastPosition = -1 }
                    } else {
                        // 其他tab临时请求参数
                        val requestModel = buildRequestModel(info, null, true, request, responseModel)
                        GSRecyclerPagerView.PagerModel<AllMapPoiDetail>(
                            dataList = mutableListOf(),
                            extrasData = mapOf("tabInfo" to info, "subTabInfo" to buildSortTab(true)),
                            lastRequestModel = requestModel,
                            lastResponseModel = null,
                            firstRequestModel = requestModel
                        ).apply { lastPosition = -1 }
                    }
                }
                pagerModels = pagerList.toMutableList()
            } else {
                if (!isSelectionLocked) {
                    isSelectionLocked = true
                    ToastUtil.show("附近没有结果哦")
                }
                // No tabs: the centre POI is drawn and focused, and the sheet cannot be dragged.
                refreshCenterPoi(responseModel?.isTraveling == true)
                bottomSheetBehavior.setDragEnabled(false)
                centerPoiNameTextView.text = if (centerPoi != null) centerPoi?.poiName else "我的"
                GSLogUtil.e(tag, "没有一级菜单哦")
            }
            GSLogUtil.w(tag, "handlePagerAllDataByResponse end responseModel-> checkedTabIndex=$selectedIndex")
        }
        return pagerModels
    }

    /**
     * The default sort has a null type; the distance sort's type, distance:asc, is what goes out
     * as orderType.
     */
    private fun buildSortTab(isDefaultSort: Boolean): AllMapTabInfo {
        return if (isDefaultSort) {
            AllMapTabInfo(null, "默认排序", true)
        } else {
            AllMapTabInfo("distance:asc", "距离最近", false)
        }
    }

    /**
     * 构建地图周边请求参数
     */
    protected open fun buildRequestModel(
        tab: AllMapTabInfo?,
        subTab: String?,
        isTempTab: Boolean,
        request: AllMapPoiListRequestModel?,
        responseModel: AllMapPoiListResponseModel?,
    ): AllMapPoiListRequestModel {
        // Fields come from the given request, or from the layer's first one. The coordinate is the
        // accepted search centre when there is one. poiType defaults to SIGHT, and the token is
        // kept only for a follow-up page, that is, not temporary and with a response.
        val base = request ?: requestModel
        return AllMapPoiListRequestModel(
            source = base.source,
            districtId = base.districtId,
            currentDistrictId = base.currentDistrictId,
            filterId = base.filterId,
            currentRankId = base.currentRankId,
            rankSeriesLabelId = base.rankSeriesLabelId,
            poiType = tab?.type ?: "SIGHT",
            token = if (isTempTab || responseModel == null) "" else responseModel.token.orEmpty(),
            orderType = subTab,
            centerPoiId = base.centerPoiId,
            coordinate = searchCenter?.toAllMapPoiCoordinateInfo() ?: base.coordinate,
            locationCoordinate = base.locationCoordinate,
            collectionId = base.collectionId,
            distance = base.distance,
            poiIds = base.poiIds,
            routeId = base.routeId,
            poiId = base.poiId,
            exploreFilterList = exploreFilters
        )
    }

    /**
     * 请求地图周边数据，有恢复数据或本地数据时直接返回
     *
     * @param onSuccessCallback 成功回调
     * @param onFailureCallback 失败回调
     */
    protected fun requestWithData(
        requestModel: AllMapPoiListRequestModel,
        poiDetails: GSAllMapRecoverModel?,
        responseModel: AllMapPoiListResponseModel?,
        onSuccessCallback: (AllMapPoiListResponseModel?) -> Unit,
        onFailureCallback: (Int, String?) -> Unit,
    ) {
        // 1. 判断是否需要重新请求
        if ((poiDetails == null || poiDetails.allData.isEmpty())
            && (responseModel == null  //没有本地数据
                || responseModel.poiInfoList?.isEmpty() == true) //或者没有数据却继续请求
        ) {
            // 2. 重新请求
            view.getRepository().requestPoiListRefresh(
                true,
                requestModel,
                onSuccess = { data ->
                    view.setLoadingVisible(false)

                    if (!view.getActivity().isDestroyed
                        && !view.getActivity().isFinishing
                        && !isDestroyed2() && !isPaused()
                    ) {
                        // Callbacks are dropped when the activity is destroyed or finishing, or
                        // when the layer is destroyed or paused; only a log line is written then.
                        onSuccessCallback(data)
                    } else GSLogUtil.e(
                        tag, "isDestroyed || isPaused() return@resetLayerDataViews"
                    )
                },
                onFailure = { errorCode, errorMessage ->
                    view.setLoadingVisible(false)

                    if (!view.getActivity().isDestroyed
                        && !view.getActivity().isFinishing
                        && !isDestroyed2() && !isPaused()
                    ) {
                        // A missing error code becomes -1.
                        onFailureCallback(errorCode ?: -1, errorMessage)
                    } else GSLogUtil.e(
                        tag, "isDestroyed || isPaused() return@resetLayerDataViews"
                    )
                })
            return
        }

        // 从缓存中获取
        val recoverResponse =
            poiDetails?.allData?.getOrNull(poiDetails.pageIndex)?.lastResponse as? AllMapPoiListResponseModel
        // The recover model's current page response comes first, then the given response, and
        // otherwise null is passed on.
        if (recoverResponse != null) {
            GSLogUtil.sync {
                GSLogUtil.w(tag, "requestWithData onSuccessCallback recoverResponse=${recoverResponse.toString()}")
            }
            onSuccessCallback(recoverResponse)
        } else if (responseModel != null) {
            // 3. 直接返回本地数据
            GSLogUtil.sync {
                GSLogUtil.w(tag, "requestWithData onSuccessCallback responseModel=${responseModel.toString()}")
            }

            onSuccessCallback(responseModel)
        } else {
            GSLogUtil.sync {
                GSLogUtil.w(tag, "requestWithData onSuccessCallback null")
            }
            onSuccessCallback(null)
        }
    }

    /**
     * Gets the data, whether given, cached or fetched, and rebuilds the views. With
     * clearAndHideLayerBeforeNotAfterRequest true the layer is cleared first. With false it is
     * cleared on success, except that a latest map-move request keeps the old markers in
     * secondaryPagerModels for reuse. A failure shows a retry dialog that calls this again with
     * the same arguments, without onComplete.
     */
    protected open fun resetLayerDataViews(isLoadingCancelable: Boolean = false,
                                           clearAndHideLayerBeforeNotAfterRequest: Boolean? = true,
                                           forceHideLayer: Boolean = true,
                                           isRefresh: Boolean = false,
                                           requestModel: AllMapPoiListRequestModel,
                                           recoverModel: GSAllMapRecoverModel? = null,
                                           responseModel: AllMapPoiListResponseModel? = null,
                                           isLatestRequest: Boolean,
                                           onResponse: ((AllMapPoiListResponseModel?) -> Unit)? = null,
                                           onError: ((statusCode: Int, exception: String?) -> Unit)? = null,
                                           onComplete: (() -> Unit)? = null) {
        GSLogUtil.sync {
            GSLogUtil.w(tag, "resetLayerDataViews start" +
                    " clearAndHideLayerBeforeNotAfterRequest=$clearAndHideLayerBeforeNotAfterRequest" +
                    ", forceHideLayer=$forceHideLayer" +
                    ", isLoadingCancelable=$isLoadingCancelable")
        }
        if (clearAndHideLayerBeforeNotAfterRequest == true) {
            clearAndHideLayer(false, forceHideLayer)
        }
        // True when the request point equals the layer's first request point. Then an empty answer
        // still rebuilds the views to show the empty state, while an empty answer for a moved
        // point leaves the old list in place.
        val isSameLoc = requestModel.coordinate?.latitude == this.requestModel.coordinate?.latitude
                && requestModel.coordinate?.longitude == this.requestModel.coordinate?.longitude
        requestWithData(requestModel, recoverModel, responseModel, {
            if (clearAndHideLayerBeforeNotAfterRequest == false) {
                if (isLatestRequest) {
                    // A map-move answer whose latitude no longer matches the map's centre is
                    // dropped, since the map has moved on to a newer request.
                    if (requestModel.coordinate?.latitude != view.getMapView().getMapCenter()?.latitude) {
                        GSLogUtil.e(tag, "Drop Request Result By fast move and has new Request")
                        return@requestWithData
                    }
                    secondaryPagerModels.clear()
                    secondaryPagerModels.addAll(pagerModels)
                } else {
                    clearAndHideLayer(false, forceHideLayer)
                }
            }
            onResponse?.invoke(it)
            if (!isSameLoc && it?.poiInfoList.isNullOrEmpty()) {
                return@requestWithData
            }
            resetLayerViews(isRefresh, true, requestModel, recoverModel, it, onComplete)
        }, { code, errorMessage ->
            onError?.invoke(code, errorMessage)
            view.showTipDialog(false, {
                resetLayerDataViews(isLoadingCancelable, clearAndHideLayerBeforeNotAfterRequest, forceHideLayer,
                        isRefresh, requestModel, recoverModel, responseModel, isLatestRequest,
                        onResponse, onError)
            })
        })
    }

    protected open fun createItemDecoration(start: Int, top: Int, end: Int, bottom: Int): RecyclerView.ItemDecoration? =
            GSDividerItemDecoration(view.context(), 0)

    /**
     * Hides the layer when asked and it is showing, and removes markers. Pages, list and caches
     * are cleared only when the single-POI layer is not on top. With no pages, only the centre
     * marker and label go.
     */
    protected open fun clearAndHideLayer(removeAnnotations: Boolean = false, animateToHide: Boolean = true) {
        logMapData("---------- clearAndHideLayer start")
        if (animateToHide && isLayerShowing()) animateToHide(false)
        if (!pagerModels.isEmpty()) {
            removeFromMap("clearAndHideLayer")
            if (!isSingleLayerActive()) {
                pagerModels.clear()

                pagerRecyclerView.clearAll()
                pagerRecyclerView.adapter?.notifyDataSetChanged()

                // removeAnnotations also empties the tab row; onDestroy passes true.
                if (removeAnnotations) checkBoxGroupView.removeAllViews()
                cacheManager.clearAllCacheModels()
            }
        } else {
            removeCenterPoiMarker()
            removeCenterPoiText()
        }
        logMapData("---------- clearAndHideLayer end")
    }

    /**
     * Takes every page's markers off the map, the centre marker and label unless removeCenterPoi
     * is false, and the selected marker, then clears the selection.
     */
    open fun removeFromMap(logFrom: String, removeCenterPoi: Boolean = true, markerIndex: Int? = null) {
        val startTime = System.currentTimeMillis()
        GSLogUtil.w(tag, "---- before removeFromMap:" + startTime + " ms" +
                " currentSnappedPoi=" + selectedDetail +
                ", lastSelectedModel=" + selectedModel)
        selectedDetail = null
        nearestPoiDetail = null

        for (model in pagerModels) removeMarkers(model.dataList)
        if (removeCenterPoi) {
            removeCenterPoiMarker()
            removeCenterPoiText()
        }
        selectedModel?.marker?.hideBubbleV2()
        selectedModel?.marker?.remove()
        selectedModel?.marker = null
        selectedModel = null
        GSLogUtil.w(tag, "---- after removeFromMap:" + (System.currentTimeMillis() - startTime) + " ms" +
                " currentSnappedPoi=" + selectedDetail +
                ", lastSelectedModel=" + selectedModel)
    }

    /**
     * ignorePoiId keeps that POI's marker, as when the single-POI layer opens on it. With a null
     * ignorePoiId, POIs without an id also keep their markers.
     */
    private fun removeMarkers(list: MutableList<AllMapPoiDetail>?, ignorePoiId: Long? = null) {
        GSLogUtil.w(tag, "---- removeFromMap removeMarkers：" + list + " ignorePoiId=" + ignorePoiId)
        if (list != null) {
            for (item in list) {
                if (item.poiId != ignorePoiId) {
                    item.removeSelfMarker()
                }
            }
        }
    }

    /** Drops the selected POI and its marker, so a new list starts with nothing selected. */
    private fun clearSelectedPoi() {
        selectedDetail = null
        nearestPoiDetail = null
        selectedModel?.marker?.hideBubbleV2()
        selectedModel?.marker?.remove()
        selectedModel?.marker = null
        selectedModel = null
    }

    /** Runs once the first tab has been checked again after a reset: the first load is over. */
    private fun onInitialTabChecked() {
        GSLogUtil.w(tag, "onInitialTabChecked checkedTabIndex=$selectedIndex")
        isFirstLoad = false
    }

    /** A padding map set from outside (markerPaddingMap) is used while this layer is the top one. */
    private fun isPaddingMapEnabled(): Boolean = view.getLayerManager().getTopLayer() == this

    /** The nearby content under the list: shown while traveling, hidden otherwise. */
    fun setNearbyVisible(visible: Boolean) {
        bottomNearbyContentContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The empty tip under the tabs: hidden when the page has data, shown when it has none. */
    private fun showEmptyState(hasData: Boolean, from: String) {
        GSLogUtil.w(tag, "showEmptyState hasData=$hasData from=$from")
        bottomTabEmptyTip.visibility = if (hasData) View.GONE else View.VISIBLE
    }

    /**
     * canShowFooter returns true, so unless a subclass overrides this, paging and the empty state
     * are on.
     */
    open fun isSnapEnabled(): Boolean = canShowFooter()

    /**
     * A card settling in the list selects its POI on the map and records its position, but only
     * for the checked tab.
     */
    protected open fun onSnap(pagerIndex: Int, position: Int, poiDetail: AllMapPoiDetail) {
        GSLogUtil.e(tag, "onSnap 1:position=$position, pagerIndex=$pagerIndex" +
                ", checkedTabIndex=${selectedIndex}, poiDetail=${poiDetail.poiName}" +
                "${if (poiDetail.zoneArea != null) poiDetail.zoneArea?.zoneName else ""}")
        // Locking on the layer serializes concurrent snap handling.
        synchronized(this) {
            GSLogUtil.e(tag, "onSnap 2:position=$position, pagerIndex=$pagerIndex" +
                    ", checkedTabIndex=${selectedIndex}, poiDetail=${poiDetail.poiName}" +
                    "${if (poiDetail.zoneArea != null) poiDetail.zoneArea?.zoneName else ""}")
            // 是当前 tab 的数据才响应事件
            val isCurrentPage = isCurrentPage(pagerIndex)
            if (isCurrentPage) {
                GSLogUtil.e(tag, "onSnap->onPagerRecyclerViewSnapped pagerIndex=$pagerIndex, checkedTabIndex=${selectedIndex}, " +
                        "position=$position, currentSnappedPoi=${selectedDetail?.poiName}" +
                        "${if (selectedDetail?.zoneArea != null) selectedDetail?.zoneArea?.zoneName else ""}")
                setSelectedPoiForNotFix(pagerIndex, position, poiDetail, true)
                //记录当前停留在第几个位置
                pagerModels[selectedIndex].lastPosition = position
            }
        }
    }

    /**
     * 根据选中状态更新 marker 及其气泡；非 snap 事件且序号不超过 2 时重建气泡。
     */
    protected open fun setPoiStatus(model: AllMapSelectedModel?, isSnap: Boolean) {
        model?: return
        model.poiId?: return
        // The index comes from the recycler's list. A missing POI gives -1, which still passes the
        // "not more than 2" test below.
        val poiIndex = getPoiIndexInPagerPoiList(model.pagerIndex, model.poiId)
        val polylineMarker = model.marker
        val selected = model.isSelected
        if (polylineMarker != null) {
            var mParamsMarker = polylineMarker.mParamsModel
            if (mParamsMarker != null) {
                setMarkerIconTypeAndStyle(mParamsMarker, model.isCollected, model.poiType, model.isCenter, poiIndex)
                // A selected marker draws above the others: display level 80 against 40.
                mParamsMarker.displayLevel = if (selected) 80 else 40
            }
        }
        polylineMarker?.updateSelectedStatus(selected)

        if (!isSnap && poiIndex <= 2) {
            //非snap 事件
            val bubbleV2: CMapMarker? = polylineMarker?.bubble
            var bubbleParams: CtripMapMarkerModel? = bubbleV2?.mParamsModel
            polylineMarker ?: return
            polylineMarker.hideBubbleV2()
            // The bubble subtitle keeps its text. An empty one takes the cached traffic, and with
            // neither the POI's address is used.
            val str = if (TextUtils.isEmpty(bubbleParams?.mSubTitle)) {
                trafficInfoCache.get(model.poiId!!)?.trafficInfo
            } else {
                bubbleParams?.mSubTitle
            }

            val item = findPoiDetailById(model.poiId)
            val addressOrTraffic = if (!TextUtils.isEmpty(str)) str else item?.address
            bubbleParams = createBubbleModel(bubbleParams?.mTitle?:"", addressOrTraffic,
                                bubbleParams?.mCoordinate, selected,
                                poiIndex, hasFocusedNearbyPoi)

            bubbleParams.displayLevel = if (!selected) 40 else 80
            polylineMarker.bubble?.mParamsModel = bubbleParams
            polylineMarker.showBubbleV2(false)
            if (selected) {
                polylineMarker.setToTop()
            }
        } else {
            // Hiding before showing makes the bubble pick up its new model.
            if (selected) {
//              先隐藏下再show，这样显示的气泡才是新的
                GSLogUtil.w(tag, "setPoiStatus selected = $selected " +
                        "${polylineMarker?.bubble?.mParamsModel?.mTitle} hideBubble beforeResetBubble " +
                        "isBubbleShowing=${polylineMarker?.isBubbleShowing}")
                polylineMarker?.hideBubbleV2()
                GSLogUtil.w(tag, "setPoiStatus " +
                        "${polylineMarker?.bubble?.mParamsModel?.mTitle} showBubble afterResetBubble isBubbleShowing=${polylineMarker?.isBubbleShowing}")
                if (polylineMarker != null && !polylineMarker.isBubbleShowing) polylineMarker.showBubbleV2(false)
                polylineMarker?.updateSelectedStatus(selected)
                polylineMarker?.setToTop()
            } else {
                polylineMarker?.hideBubbleV2()
                if (polylineMarker != null) {
                    GSLogUtil.w(tag, "setPoiStatus selected = $selected " +
                            "${polylineMarker.bubble?.mParamsModel?.mTitle} hideBubbleV2 isBubbleShowing=${polylineMarker.isBubbleShowing}")
                } else {
                    GSLogUtil.w(tag, "setPoiStatus selected = $selected null marker")
                }
            }
        }
    }

    /**
     * A first page on an empty list gets the default selection and fit. A later page adds its
     * markers and gets the fit unless half expansion is enabled and the state is 3.
     */
    private fun addMarkersToMapOnLoadMore(pagerIndex: Int, currentPageIsNotLoading: Boolean,
                                          oldDataList: List<AllMapPoiDetail>, waitingForAddlist: List<AllMapPoiDetail>) {
        GSLogUtil.w(tag, "addMarkersToMapOnLoadMore start")
        if (currentPageIsNotLoading && oldDataList.isEmpty()) {
            //如果 不是加载更多，一开始或者刷新的时候，需要对全部数据应用一次最新的标签
            addMarkersToMap(pagerIndex, waitingForAddlist, false, true, true)
        } else {
            addMarkersToMap(pagerIndex, waitingForAddlist, false, !isBottomSheetHalfExpanded(), false)
        }
        GSLogUtil.w(tag, "addMarkersToMapOnLoadMore end")
    }

    /**
     * True when half expansion is enabled and the state is 3, which getStateName names
     * STATE_EXPANDED.
     */
    private fun isBottomSheetHalfExpanded(): Boolean {
        return bottomSheetBehavior.enableHalfExpandedState
                && bottomSheetBehavior.state == 3
    }

    private var needShowCenterBubble = false

    /**
     * Draws the page's markers, scrolls the pager to the remembered card and applies the default
     * fit; used after tab changes, resumes and restored sorts.
     */
    fun addMarkersToMapOnViewPagerChanged(
        selectedIndex: Int,
        poiList: List<AllMapPoiDetail> = pagerModels.getOrNull(selectedIndex)?.dataList ?: ArrayList()
    ) {
        addMarkersToMap(
            selectedIndex = selectedIndex,
            poiList = poiList,
            shouldScrollViewPager = true,
            isDefaultFirst = true,
            fromLoadMore = true
        )
    }

    /**
     * After a map move, splits the new list into POIs that need new markers and old markers to
     * keep. The first three always get new markers, since their bubbles open. Later ones reuse an
     * old marker for the same poiId whose bubble is closed. Old markers that are not reused are
     * removed, and the snapshot is emptied.
     */
    private fun filterAddedPois(poiList: List<AllMapPoiDetail>): List<AllMapPoiDetail> {
        removeCenterPoiMarker()
        removeCenterPoiText()
        clearSelectedPoi()
        GSLogUtil.e(tag, "dealWithAddPoiListWithAdded $poiList}")

        val adds = ArrayList<AllMapPoiDetail>()
        // Example: new list [A, B, C, D] and a snapshot in which D has a closed bubble give [A, B,
        // C]; D keeps its old marker.
        poiList.forEachIndexed { index, new ->
            if (index < 3) {
                adds.add(new)
            } else {
                // reuse a marker that is already on the map for the same poi
                var containedByOldList = false
                secondaryPagerModels.forEachIndexed { pageIndex, old ->
                    for (oldPoi in old.dataList) {
                        if (oldPoi.mapMarker == null || new.poiId != oldPoi.poiId) {
                            continue
                        }
                        if (oldPoi.mapMarker?.isBubbleShowing != true) {
                            new.mapMarker = oldPoi.mapMarker
                            containedByOldList = true
                        }
                        break
                    }
                }
                GSLogUtil.e(tag, "dealWithAddPoiListWithAdded check1 containedByOldList $containedByOldList ${new.poiName}")
                if (!containedByOldList) {
                    adds.add(new)
                }
            }
        }

        secondaryPagerModels.forEach { pagerModel ->
            for (poi in pagerModel.dataList) {
                if (poi.mapMarker == null) {
                    continue
                }
                var containedByNewList = false
                for (poiIndex in poiList.indices) {
                    val same = poiList[poiIndex]
                    if (poiIndex >= 3 &&
                        poi.mapMarker?.isBubbleShowing == false &&
                        same.poiId == poi.poiId
                    ) {
                        containedByNewList = true
                        break
                    }
                }

                GSLogUtil.e(tag, "dealWithAddPoiListWithAdded check2 containedByNewList $containedByNewList ${poi.poiName} bubbleShowing=${poi.mapMarker?.isBubbleShowing}")
                if (!containedByNewList) {
                    poi.removeSelfMarker()
                }
            }
        }
        secondaryPagerModels.clear()
        GSLogUtil.e(tag, "remove map check ----------------------- end ---- add $adds-")
        return adds
    }

    /**
     * Builds marker beans for the page, adds them all at once, and links each marker back to its
     * POI by position. Then it scrolls to the anchored or last card and fits the map, unless this
     * is the answer to a map move.
     */
    private fun addMarkersToMap(
        selectedIndex: Int,
        poiList: List<AllMapPoiDetail>,
        shouldScrollViewPager: Boolean,
        isDefaultFirst: Boolean,
        fromLoadMore: Boolean,
        onComplete: (() -> Unit)? = null
    ) {
        val createMarkerBeanList: MutableList<AllMapPoiDetail> = ArrayList()
        if (fromLoadMore) {
            GSLogUtil.e(tag, "remove map check ----------------------------")
            // With no snapshot, this page becomes the selected one and every POI gets a new
            // marker.
            if (secondaryPagerModels.isEmpty()) {
                setSelectedIndexForRefresh(
                    "addMarkersToMap fromLoadMore:${!fromLoadMore}",
                    selectedIndex = this.selectedIndex
                )
                createMarkerBeanList.addAll(poiList)
            } else {
                createMarkerBeanList.addAll(filterAddedPois(poiList))
            }
        } else {
            createMarkerBeanList.addAll(poiList)
        }

        onComplete?.invoke()
        addCenterPoiToMap()

        // A POI id from the screen anchors the first time it is found, and its index becomes the
        // page's last position.
        val needAnchor = hasSelectedPoiId()
        val targetPoiId = getSelectedPoiId()
        val ss = mutableListOf<CMapMarkerBean>()
        var oldSnappedPosition = -1

        if (needAnchor) {
            oldSnappedPosition = getPoiIndexInPagerPoiList(selectedIndex, targetPoiId, getPagerPoiList(this.selectedIndex))
            if (oldSnappedPosition != -1) {
                pagerModels[this.selectedIndex].lastPosition = oldSnappedPosition
            }
            GSLogUtil.sync {
                GSLogUtil.w(
                    tag,
                    "addMarkersToMap needAnchor=$needAnchor, getPoiIndexInPagerPoiList oldSnappedPosition=$oldSnappedPosition"
                )
            }
        }

        // With no anchor hit, the last snapped position is used, or -1 when there is none.
        if (oldSnappedPosition == -1) {
            oldSnappedPosition = getLastSnappedPosition(selectedIndex)
            GSLogUtil.sync {
                GSLogUtil.w(
                    tag,
                    "addMarkersToMap needAnchor=$needAnchor, getLastSnappedPosition oldSnappedPosition=$oldSnappedPosition"
                )
            }
        }

        // A card is about to be selected, so the centre bubble closes.
        if (oldSnappedPosition != -1) {
            centerPoi?.mapMarker?.hideBubbleV2()
        }
        val isFirstLauncher = hasFocusedNearbyPoi
        val isSingle = isSingleLayerActive()

        GSLogUtil.sync {
            GSLogUtil.e(tag, "addMarkersToMap createMarkerBeanList=${createMarkerBeanList.toString()}")
        }

        createMarkerBeanList.forEach { item ->
            val indexInList = if (fromLoadMore) {
                getPoiIndexInPagerPoiList(selectedIndex, item.poiId, poiList)
            } else {
                getPoiIndexInPagerPoiList(selectedIndex, item.poiId)
            }

            // Selected: the anchored POI, or on the single layer the last chosen one. Bubble
            // opened at once: the selected one; on the single layer the selected model's POI; with
            // a focused nearby centre none; otherwise the first three. Example: index 1 with no
            // focus and no anchor opens its bubble, index 5 does not.
            val isSelectedCandidate = when {
                needAnchor -> (item.poiId == targetPoiId)
                isSingle -> (item.poiId == selectedPoiId)
                else -> false
            }

            val fromLauncher = if (isSelectedCandidate) {
                true
            } else {
                when {
                    isSingle -> selectedModel?.poiId == item.poiId
                    isFirstLauncher -> false
                    else -> indexInList in 0..2
                }
            }

            if (fromLauncher) {
                GSLogUtil.e(tag, "isNeedShowBubbleImmediately-> ${item.poiName}")
            }

            val markerBean = createMarkerBean(
                poiDetail = item,
                index = indexInList,
                isSelected = isSelectedCandidate,
                needShowBubbleImmediately = fromLauncher,
                skipLite = isFirstLauncher,
                useCustomIcon = isSingle,
                onClickMarkerCallback = GSMapLayerNearByAddMarkersToMapInlinedForEachLambda1(
                    item, this, fromLoadMore, selectedIndex, poiList, needAnchor,
                    targetPoiId, isSingle, isFirstLauncher, ss
                ),
                onClickBubbleCallback = GSMapLayerNearByAddMarkersToMapInlinedForEachLambda2(
                    isSelectedCandidate, item, indexInList, this, fromLoadMore, selectedIndex,
                    poiList, needAnchor, targetPoiId, isSingle, isFirstLauncher, ss
                )
            )
            ss.add(markerBean)
        }

        // Markers come back in bean order, so marker i belongs to createMarkerBeanList[i].
        val markers = addMarkersSync(ss)

        markers?.forEachIndexed { index, it ->
            createMarkerBeanList[index].apply {
                mapMarker = it
            }
        }


        // With an anchor, requestPage scrolls the first time; when it returns false the plain
        // scroll runs instead. A negative position does not scroll.
        if (shouldScrollViewPager) {
            if (needAnchor) {
                if (!requestPage(selectedIndex, oldSnappedPosition, true)) {
                    scrollToPagerPosition(selectedIndex, oldSnappedPosition, true)
                }
            } else {
                scrollToPagerPosition(selectedIndex, oldSnappedPosition, true)
            }
        }


        // a pending anchor latitude is consumed once and stops the default selection below
        if (hasPendingAnchor) {
            val copy = anchorLatLng?.latitude ?: 0.0
            val disl = distanceList.any { it == copy }
            if (disl) {
                distanceList.remove(copy)
                return
            }
        }
        if (isDefaultFirst) {
            if (poiList.isNotEmpty()) {

                // Posted so the map is fitted to the page's pois after the markers and pager scroll
                // above are applied; the flag keeps that move from asking for a new list.
                ThreadUtils.post {
                    setTrafficLoaded(true)
                    fitMapToPagerPois(selectedIndex)
                }
            } else {
                // An empty page fits the map to the centre POI alone.
                centerPoi?.let { c ->
                    if (pagerModels.getOrNull(selectedIndex)?.dataList?.size ?: 0 == 0) {
                        c.coordinate?.let {
                            fitBoundsWithPadding(
                                arrayListOf(it.toCtripMapLatLng()),
                                paddingMapForMarkers()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the centre POI's marker with a bubble whose subtitle is its traffic, else its address,
     * or the current POI's traffic when both share an address. A marker already showing is kept.
     * Then the name label is added, and the bubble opens when asked and the stack starts with a
     * nearby layer.
     */
    private fun addCenterPoiToMap() {
        GSLogUtil.e(tag, "addCenterPoiToMap -> start ${centerPoi?.hashCode() ?: 0} ${centerPoi?.poiName}")
        centerPoi?.let { current ->
            if (current.mapMarker != null && current.mapMarker?.isShowing == true) {
                GSLogUtil.e(tag, "addCenterPoiToMap -> isShowing RETURN")
                // On the single-POI layer the centre bubble is hidden even when the marker is
                // kept.
                if (isSingleLayerActive()) {
                    centerPoi?.mapMarker?.hideBubbleV2()
                }
                return
            }
            centerPoi?.mapMarker?.hideBubbleV2()
            centerPoi?.mapMarker?.remove()

            if (isDestroyed2()) {
                return
            }
            centerPoi?.let {
                var trafficInfo = if (TextUtils.isEmpty(it.traffic)) {
                    it.address
                } else {
                    it.traffic
                }
                if (currentPoi?.address == it.address && !TextUtils.isEmpty(currentPoi?.traffic)) {
                    trafficInfo = currentPoi?.traffic
                }
                val model: CtripMapMarkerModel = createCenterMarkerModel(
                    it.poiName ?: "",
                    trafficInfo,
                    it.mapMarkerCoordinate(),
                    false,
                    isFirstLauncher = hasFocusedNearbyPoi
                )
                val marker = addToMap(
                    model,
                    createBubbleModel(it.poiName ?: "", trafficInfo, it.mapMarkerCoordinate(), false, skipLiteBubble = true),
                    { _: CMapMarker? -> setPoiFocused(it, false) },
                    GSMapLayerNearByAddCenterPoiToMapInlinedLetLambda2(it, this)
                )
                GSLogUtil.e(tag, "addCenterPoiToMap -> ${centerPoi?.hashCode() ?: 0}${it.poiName}")
                it.mapMarker = marker
            }

            addCenterPoiTextToMap()
            if (needShowCenterBubble &&
                hasFocusedNearbyPoi && !isSingleLayerActive()
            ) {
                centerPoi?.mapMarker?.showBubbleV2(false)
                centerPoi?.let {
                    setFocusedPoiOnCenter(it, showBubble = false)
                }
            }
        }
    }

    /**
     * Clears the current selection. The route and label go. With a single or gate layer on top
     * only that POI's bubble is hidden; otherwise the selection and remembered position are
     * dropped. Then the centre bubble opens and the map centres on the centre POI.
     */
    private fun onSelectionCleared() {
        if (GSViewUtil.isDoubleClicked()) {
            return
        }
        removeCenterPoiText()

        view.mapView
            .clearRouter()

        if (view.layerManager.getTopLayerType() == GSMapLayerType.SINGLE ||
            view.layerManager.getTopLayerType() == GSMapLayerType.POI_GATE
        ) {
            val currentLayer = view.layerManager.currentLayer
            if (currentLayer is GSMapLayerSingleV2) {
                currentLayer.poiDetail.let { poi ->
                    hideBubble(poi?.poiId ?: 0L)
                }
            }
        } else {
            selectedModel?.marker?.hideBubbleV2()
            selectedModel = null
            selectedDetail = null

            pagerModels[selectedIndex].lastPosition = null
            updateVisibleItemsSelection()
        }

        hideLastGateMarker(poiGateInfo)
        centerPoi?.let {
            selectedModel?.marker?.hideBubbleV2()
            if (centerPoi?.mapMarker?.isBubbleShowing == false) {
                centerPoi?.mapMarker?.showBubbleV2(true)
            }
            setFocusedPoiOnCenter(it, showBubble = false)
        }
    }

    private var resetRequest: Boolean = false

    private var gateListShow: Boolean = false

    /**
     * 中心点文字是否已添加
     */
    var isAddedCenterPoiTextToMap = false

    private var firstResumeHit = false

    private var dataRegionId: Long? = null

    private var dataPoiGateInfos: List<NearbyPoiGateInfo> = listOf<NearbyPoiGateInfo>()

    private var rightPagerModels: List<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> = listOf<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>()

    private var businessTags: List<String>? = null

    /**
     * 添加中心文字
     */
    private fun addCenterPoiTextToMap() {
        // Adds the centre label once. It skips when the label is already added or when the centre
        // bubble is showing; the map-properties callback places it.
        GSLogUtil.w(tag, "addCenterPoiTextToMap start, centerPoi=${centerPoi}, isAddedCenterPoiTextToMap=$isAddedCenterPoiTextToMap")
        // 文字已经添加了，不再添加
        if (isAddedCenterPoiTextToMap) {
            GSLogUtil.e(tag, "addCenterPoiTextToMap 已添加")
            return
        }
        // 先去除
        removeCenterPoiText()
        // 当前 marker 的 bubble 已在展示，则不再添加
        if (centerPoi?.mapMarker?.isBubbleShowing == true) {
            return
        }
        centerPoi?.let { poiDetail ->
            view.getMapView().getMapProperties(CenterPoiTextListener(poiDetail, this))
        }
        GSLogUtil.w(tag, "addCenterPoiTextToMap end")
    }

    /**
     * Also clears any drawn route, since routes start from the centre POI.
     */
    private fun removeCenterPoiMarker() {
        GSLogUtil.e(tag, "removeCenterPoiMarker -> ${centerPoi?.hashCode() ?: 0}${centerPoi?.poiName} and Clear Router")
        view.getMapView().clearRouter()
        centerPoi?.let {
            if (it.mapMarker?.isBubbleShowing == true) {
                it.mapMarker?.hideBubbleV2()
            }
            it.mapMarker?.remove()
        }
        centerPoi?.mapMarker = null
    }

    /**
     * 移除文字
     */
    private fun removeCenterPoiText() {
        // The flag is reset even when no label marker exists.
        centerMarker?.let {
            it.remove()
            centerMarker = null
            GSLogUtil.w(tag, "center poi text removed, centerPoiTextMarker=null?${centerMarker==null}, centerPoi=${centerPoi}")
        }
        // 先标注没有展示
        isAddedCenterPoiTextToMap = false
    }

    /**
     * 适配滑动放的地图
     *
     * 展示缩放范围 POI
     */
    fun fitMapToPagerPois(pagerPosition: Int) {
        // Fits the map to the page's POIs that have no zone and a valid coordinate; with none, to
        // the centre POI and the search centre, each when present. Example: three POIs, one with a
        // zone, give two points.
        val models = pagerModels.getOrNull(pagerPosition)
        val dataList = models?.dataList ?: mutableListOf<AllMapPoiDetail>()
        val pagerGates = dataList.filter { it.zoneArea == null }
        // 判断是否是lat 和 lng坐标填写正确
        val pagerCoordinateList = pagerGates.filter { it.coordinate?.isValid() == true }
        val pagerCoordinates = pagerCoordinateList.map { it.mapMarkerCoordinate() }.toMutableList()
        if (pagerCoordinates.isEmpty()) {
            centerPoi?.let {
                pagerCoordinates.add(it.mapMarkerCoordinate())
            }
            searchCenter?.let(pagerCoordinates::add)
        }
        gateListShow = true
        fitBoundsWithPadding(pagerCoordinates, paddingMapForMarkers())
    }

    /**
     * 滚动到指定 pager 位置
     */
    private fun scrollToPagerPosition(
        pagerIndex: Int,
        lastPosition: Int,
        animation: Boolean
    ): Int {
        // Negative positions are ignored and return -1. animation picks the scroll that fires the
        // snap callback, which selects the card, over the silent one.
        if (lastPosition < 0) return -1
        val snapHelper = pagerRecyclerView.getRecyclerViewSnapGravityHelper(pagerIndex)
        GSLogUtil.d(tag, "scroll to position -> snapHelper=$snapHelper, lastPosition=$lastPosition, forceOnSnap=$animation")
        if (animation) {
            snapHelper?.scrollToPositionWithOnSnap(lastPosition, false)
        } else {
            snapHelper?.scrollToPositionWithoutOnSnap(lastPosition)
        }
        return lastPosition
    }

    /**
     * 获取上次停留的position
     */
    private fun getLastSnappedPosition(pagerIndex: Int): Int {
        // A null or negative position both come back as -1.
        val models = pagerModels.getOrNull(pagerIndex)
        var lastSnappedPosition = models?.lastPosition ?: -1

        if (lastSnappedPosition < 0) {
            lastSnappedPosition = -1
        }
        GSLogUtil.sync {
            GSLogUtil.w(
                tag, "getLastSnappedPosition lastSnappedPosition=$lastSnappedPosition, dataList.size=${
                    models
                        ?.dataList
                        ?.size
                }"
            )
        }

        return lastSnappedPosition
    }

    /**
     * 更新箭头图标
     */
    protected fun updateArrowIcon(state: Int) {
        // Only the half-expanded arrow gets bottom padding, the pager margin; the other two states
        // reset it.
        when (state) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                arrowImageView.setImageResource(R.drawable.allmap_detail_arrow_up)
                arrowImageView.setPadding(0, 0, 0, 0)
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                arrowImageView.setImageResource(R.drawable.allmap_detail_arrow_down)
                arrowImageView.setPadding(0, 0, 0, 0)
            }
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                arrowImageView.setImageResource(R.drawable.allmap_detail_arrow_up_detail_and_nearby)
                arrowImageView.setPadding(0, 0, 0, pagerMarginSize)
            }
        }
    }

    /**
     * setTouchLayoutHandler
     */
    protected open fun setTouchLayoutHandler() {
        // A touch on the sheet's top turns dragging back on only while there are tabs.
        touchLayout.setOnInterceptTouchEventHandler { event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    GSLogUtil.d(tag, "ACTION_DOWN touchLayout")
                    if (isDataLoaded()) {
                        bottomSheetBehavior.setDragEnabled(true)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    GSLogUtil.d(tag, "ACTION_UP touchLayout")
                }
                MotionEvent.ACTION_MOVE -> {
                }
                MotionEvent.ACTION_CANCEL -> {
                    GSLogUtil.d(tag, "ACTION_CANCEL touchLayout")
                }
                else -> {
                    GSLogUtil.d(tag, "ACTION_OTHER touchLayout")
                }
            }
        }
    }

    /**
     * setArrowClickListener
     */
    protected open fun setArrowClickListener() {
        // A tap cycles the sheet: expanded or collapsed goes to half, and half goes to expanded.
        // Posted so the change runs after the tap.
        touchLayout.setOnClickListener {
            if (GSViewUtil.isDoubleClicked()) {
                return@setOnClickListener
            }
            GSLogUtil.d(tag, "arrowIv clicked")
            when (bottomSheetBehavior.state) {
                BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> layerView.post {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> layerView.post {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * 更新 pager 的高度
     */
    protected open fun updateViewPagerHeightByState(state: Int) {
        GSLogUtil.sync { GSLogUtil.d(tag, "setViewPagerHeightByState ${getStateName(state)}") }
        setViewPagerHeight(getViewPagerHeightByState(state))
    }

    /**
     * 获取 panel 的高度
     */
    protected open fun getPanelHeightByState(state: Int): Int {
        // Example: parent 2000 px, expand margin 200 and peek 300 give expanded 1800 and half
        // 1700; collapsed is the behavior's peek, which is 0 before handleLast.
        val expandedHeight = (bottomSheetParentHeight - bottomSheetExpandMarginTop)
        val halfHeight = halfExpandedPanelHeight

        val collapsedHeight = bottomSheetBehavior.peekHeight

        val panelHeight = when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> expandedHeight
            BottomSheetBehavior.STATE_COLLAPSED -> collapsedHeight
            else -> halfHeight
        }
        GSLogUtil.sync {
            GSLogUtil.d(
                tag, "getPanelHeightByState ${getStateName(state)}, panelHeight=$panelHeight"
            )
        }
        return panelHeight
    }

    /**
     * 获取 pager 的高度
     */
    protected open fun getViewPagerHeightByState(state: Int): Int {

        GSLogUtil.sync { GSLogUtil.d(tag, "getViewPagerHeightByState ${getStateName(state)}") }
        // Collapsed is measured as half expanded, so the list keeps its half height while the
        // sheet is down.
        val panelHeight = getPanelHeightByState(if (state == BottomSheetBehavior.STATE_COLLAPSED) BottomSheetBehavior.STATE_HALF_EXPANDED else state)
        // Example: panel 800, paddingTop 20, topOffsetPx 10, paddingBottom 20, bottomSheetPeekHeight
        // 30 gives 720.
        val pureHeight = panelHeight - paddingTop - topOffsetPx - paddingBottom - bottomSheetPeekHeight
        // The poiNearby source adds the card height once more.
        val pureHeightOffset = if (view.getSource() == "poiNearby") {
            pureHeight + panelHeightPx
        } else {
            pureHeight
        }
        return pureHeightOffset
    }

    /**
     * 获取最大可拖动高度
     */
    protected open fun getMaxPanelHeight(maxOffSet: Int, state: Int): Int {
        // Example: an expanded maximum of 1800 with paddingTop 20 and a visible tag bar subtracts
        // 20 and 96 dp in px.
        val expandedMax = bottomSheetParentHeight - bottomSheetExpandMarginTop
        val halfExpandedMax = bottomSheetParentHeight - halfExpandedPanelHeight
        val max = when (state) {
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HALF_EXPANDED -> halfExpandedMax
            else -> expandedMax
        }
        val offsetHeight = paddingTop +
                (if (tagScrollView.visibility == View.VISIBLE) {
                    96.toPxFromDp()
                } else {
                    44.toPxFromDp()
                })
        return max - offsetHeight
    }

    private fun updateTopLayoutParams() {
        // The sheet container's height is fixed at the expanded height.
        val topLayoutParams = bottomSheetContainer.layoutParams as CoordinatorLayout.LayoutParams
        topLayoutParams.height = (bottomSheetParentHeight - bottomSheetExpandMarginTop)
        bottomSheetContainer.layoutParams = topLayoutParams
    }

    protected fun isPagerEmpty(): Boolean {
        // Empty when there is no page view, when it is not loaded yet, or when it is loaded with
        // no data.
        val pagerView = pagerRecyclerView.getPagerView(selectedIndex)
        return pagerView == null || pagerView.isLoad && pagerView.isInnerDataEmpty || !pagerView.isLoad
    }

    /**
     * 设置 pagerRecyclerView 高度
     */
    protected open fun setViewPagerHeight(height: Int) {
        // The weight is zeroed so the fixed height applies; setting an equal height again is
        // skipped.
        val layoutParams = pagerRecyclerView.layoutParams as LinearLayout.LayoutParams
        if (layoutParams.height != height) {
            layoutParams.height = height
            layoutParams.weight = 0f
            pagerRecyclerView.layoutParams = layoutParams
            GSLogUtil.w(tag, "setViewPagerHeight height=$height, pagerRecyclerView.layoutParams.height=${pagerRecyclerView.layoutParams.height}")
        } else {
            GSLogUtil.e(tag, "setViewPagerHeight repeat ignore set, height=$height, pagerRecyclerView.layoutParams.height=${pagerRecyclerView.layoutParams.height}")
        }
    }

    /**
     * Handles tab checks: restyles each changed tab, traces a checked one, and posts
     * TabCheckedRunnable to load or show its page. More than one changed index marks the following
     * centre change as one the layer made and drops pending anchors.
     */
    private fun onTabSelectChanged(
        groupView: GSCheckBoxGroupView,
        hlItems: List<View>,
        lastIndexes: List<Int>,
        nowIndexes: List<Int>
    ) {
        GSLogUtil.e(tag, "onTabSelectChangeListener : $lastIndexes  $nowIndexes")
        if (nowIndexes.size > 1) {
            detailPanelOpen = true
            distanceList.clear()
        }

        view.getMapView().clearRouter()

        summaryView.isSelected = false
        subtitleView.isSelected = false
        detailHidden = false

        nowIndexes.forEach {
            val tabView = hlItems[it] as LinearLayout
            val innerTextView = groupView.getInnerTextView(tabView)
            val innerFlagView = groupView.getInnerFlagView(tabView)
            val isTabSelected = groupView.isChecked(it)
            tabView.isSelected = isTabSelected
            innerTextView?.isSelected = isTabSelected
            innerTextView?.typeface = Typeface.defaultFromStyle(if (isTabSelected) Typeface.BOLD else Typeface.NORMAL)
            // 点击埋点
            if (isTabSelected) {
                val text = innerTextView?.text?.toString()?.trim()
                TraceUtil.logTrace("c_gs_map_firstleveltab", mutableMapOf<String, Any?>(
                    "actioncode" to "c_gs_map_firstleveltab",
                    "firstlevel" to text
                ).apply {
                    putAll(buildTrackParams())
                })
            }
            if (isTabSelected) {
                val checkedStartTime = System.currentTimeMillis()
                logMapData("on checked start:${checkedStartTime} ms")

                innerFlagView?.visibility = View.VISIBLE

                val pagerModel = pagerModels.getOrNull(it)
                val lastPosition = pagerModel?.lastPosition
                if (lastPosition == null || lastPosition == -1) {
                    dataLoaded2 = true
                }
                groupView.post(
                    TabCheckedRunnable(it, checkedStartTime, this, hlItems, groupView)
                )
            } else {
                innerFlagView?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * A null id matches nothing.
     */
    open fun isPoiInPagerPoiList(pagerIndex: Int, poiId: Long?,
                                 poiList: List<AllMapPoiDetail>? = getPagerDataList(pagerIndex)): Boolean {
        return poiList?.any { poiId != null && poiId == it.poiId } == true
    }

    protected open fun getTabInfo(pagerIndex: Int): AllMapTabInfo? {
        val m = pagerModels.getOrNull(pagerIndex) as GSRecyclerPagerView.PagerModel<*>?
        return m?.extrasData?.get("tabInfo") as? AllMapTabInfo
    }

    protected open fun getPagerDataList(index: Int): List<AllMapPoiDetail>? {
        return getPagerModel(index)?.dataList
    }

    protected open fun getPagerModel(index: Int) = pagerModels.getOrNull(index)

    /**
     * Matches using AllMapPoiDetail's equality against a probe that holds only this poiId. A null
     * id or no match gives -1.
     */
    protected open fun getPoiIndexInPagerPoiList(pagerIndex: Int, poiId: Long?,
                                                 pagerPoiList: List<AllMapPoiDetail> = getPagerPoiList(pagerIndex)): Int {
        if (poiId == null) return -1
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

    protected open fun getPagerPoiList(index: Int): List<AllMapPoiDetail> = pagerRecyclerView.getRecyclerViewInnerDataList(index)

    /**
     * Records the POI's collection state for refreshCollectionStates; with more than two layers
     * stacked it also goes into the shared cache.
     */
    open fun cacheCollectionInfo(poiDetail:AllMapPoiDetail?){
        val poiId = poiDetail?.poiId?:return
        val collectionInfo = poiDetail.collectionInfo?:return
        collectionInfoMap.put(poiId, collectionInfo)
        view.layerManager.layerStack.run {
            if (size > 2) {
                collectionInfoCache.put(poiId, collectionInfo)
            }
        }
    }

    /**
     * Updates the selected entry, the card data, the marker and the shared cache, in that order; a
     * POI without an id does nothing.
     */
    private fun onPoiCollectStatusChanged(pagerIndex: Int=selectedIndex, poiDetail: AllMapPoiDetail?, isCollected: Boolean?,
                                          collectionNum: Int?, isSetViewAdapter:Boolean=false) {
        if (poiDetail?.poiId==null) return
        if (selectedModel?.poiId == poiDetail.poiId) {
            selectedModel?.isCollected = isCollected?:false
        }
        //update pager list data
        updatePagerPoiCollectInfo(pagerIndex,poiDetail.poiId?:0L,isSetViewAdapter,isCollected,collectionNum)
        //update map marker on poi Detail collection info changed
        updateMarkerAndDataOnCollectStatusChanged(pagerIndex, poiDetail, isCollected, collectionNum)
        poiDetail.poiId?.let {
            collectionInfoCache.put(it, poiDetail.collectionInfo)
        }
    }

    /**
     * Updates the first card with this id and redraws only that item when asked. Returns that
     * card, or null.
     */
    private fun updatePagerPoiCollectInfo(pagerIndex: Int, poiId:Long, boolean: Boolean, isCollected: Boolean?,
                                          collectionNum: Int?
    ): AllMapPoiDetail?
    {
        val poiList = getPagerPoiList(pagerIndex)
        var index = 0
        for (i in poiList.indices) {
            val poiDetail = poiList[i]
            if (poiDetail.poiId ==poiId) {
                index=i
                poiDetail.collectionInfo?.let {
                    it.collectionNum = collectionNum
                    it.hasCollected = isCollected
                }
                if (boolean)
                    pagerRecyclerView.getPagerView(pagerIndex)?.recyclerView?.adapter?.notifyItemChanged(index)
                GSLogUtil.w(tag, "onPoiDetailCollectInfoChanged poiIndexInPagerPoiList=$index")
                return poiDetail
            }
        }
        return null
    }

    /**
     * Redraws one marker in its new collection style. It is selected when it is the snapped card,
     * and its bubble opens when selected or, without a focused centre, when it is among the first
     * three.
     */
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
        val isTabFocusNearby = hasFocusedNearbyPoi
        val isSelected = isPageComplete(pagerIndex, poiDetail.poiId)
        val markerBean = createMarkerBean(
            poiDetail, poiIndex, isSelected, isSelected || !isTabFocusNearby && poiIndex >= 0 && poiIndex <= 2,
            isTabFocusNearby,
            isSingleLayerActive(),
            { setPoiFocused(poiDetail,false) }) {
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
        val list = addMarkersSync(markerList)
        if (!list.isNullOrEmpty()) {
            poiDetail.mapMarker = list[0]
        }
        if (selectedModel != null && selectedModel?.poiId==poiDetail.poiId)
            selectedModel?.marker = poiDetail.mapMarker
    }

    /**
     * type is 1 while listResponse is traveling, otherwise 0.
     */
    private fun buildTrackParams() = mapOf(
        "source" to view.getSource(),
        "maptype" to layerType.name,
        "districtid" to (cachedRequestId),
        "type" to (if (listResponse?.isTraveling == true) 1 else 0)
    )

    /**
     * Binds a card: highlight, info with the zone cleared, a collect callback that updates the map
     * and then checks the login, and taps that focus the POI.
     */
    private fun onRecyclerViewBindViewHolder(pagerIndex: Int, model: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, holder: RecyclerView.ViewHolder, position: Int) {
        val poiDetail = model.dataList[position]
        setItemBackgroundSelected(holder.itemView,selectedDetail==poiDetail)
        holder as GSMapDestCommonViewHolder
        poiDetail.zone = null
        holder.updateInfo(poiDetail, maxWidthAboutTagLayout)
        holder.setLoginStatusChangeDetector { poiDetail ->
            val isCollected=poiDetail.isLocalCollected()
            val collectionNum=poiDetail.collectionInfo?.collectionNum
            onPoiCollectStatusChanged(pagerIndex, poiDetail,isCollected,collectionNum)//更新map
            detectLoginStatusChanged()//更新detail
        }
        val onClickListener=View.OnClickListener{

            setPoiFocused(poiDetail,true)
        }
        holder.imageCardView.setOnClickListener(onClickListener)
        holder.rootContainer.setOnClickListener(onClickListener)
        holder.imageTagText.visibility = View.GONE
    }

    /**
     * Selects a POI. It closes the centre bubble for any other POI, records the id, restyles the
     * markers, shows the card and its traffic, refreshes the highlights, and centres the map on it
     * when asked.
     */
    private fun setSelectedPoiForNotFix(pagerIndex: Int, pagerIndex1: Int, poiDetail: AllMapPoiDetail?,
                                        needZoomAndMove: Boolean) {
        poiDetail?:return
        if (poiDetail.poiId !=centerPoi?.poiId ){
            centerPoi?.mapMarker?.hideBubbleV2()

        }
        GSLogUtil.w(tag, "setSelectedPoiForNotFix poiDetail=$poiDetail $needZoomAndMove $pagerIndex1")
        selectedPoiId=(poiDetail.poiId)
        updateSelectedModel(pagerIndex, poiDetail.mapMarker,poiDetail.isLocalCollected(),
            poiDetail.poiId,poiDetail.poiType,poiDetail.isCenter)
        showPoiDetail(poiDetail)
        updateVisibleItemsSelection()
        if (needZoomAndMove) {
            setFocusedPoiOnCenter(poiDetail , false)
        }
    }

    /**
     * A new POI unselects and restyles the old entry, then creates and styles a selected one; the
     * same POI is just restyled as selected. The focus flag goes in as isSnap, so with a focused
     * centre the bubbles are not rebuilt.
     */
    private fun updateSelectedModel(pagerIndex: Int, marker: CMapMarker?, isCollected: Boolean, poiId: Long?, poiType: String?, isCenter: Boolean?) {
        poiId?:return
        val currentIsMapTabFocused = hasFocusedNearbyPoi
        if (selectedModel?.poiId != poiId) {
            selectedModel?.isSelected=false
            setPoiStatus(selectedModel, currentIsMapTabFocused)
            val poiDetailSet = AllMapSelectedModel(pagerIndex, marker, isCollected,
                poiId, poiType,
                true, isCenter,
                pagerTabSortDefault.isSelected)
            setPoiStatus(poiDetailSet, currentIsMapTabFocused)
            selectedModel = poiDetailSet
        }
        else {
            selectedModel?.isSelected = true
            setPoiStatus(selectedModel, currentIsMapTabFocused)
        }
    }

    /**
     * Returns without a page, list, linear layout manager or data. Once idle, it highlights each
     * visible card that is the selected detail or carries the selected id.
     */
    private fun updateVisibleItemsSelection(){
        val pagerView = pagerRecyclerView.getPagerView(selectedIndex) ?: return
        val rv=pagerView.recyclerView ?: return
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        if ( pagerView.isInnerDataEmpty)  return
        // refresh item backgrounds once the list has been laid out
        Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler {
            val start =lm.findFirstVisibleItemPosition()
            val end =lm.findLastVisibleItemPosition()
            for (i in start..end) {
                val vh = rv.findViewHolderForAdapterPosition(i) ?: continue
                val poiDetail = pagerView.innerDataList?.getOrNull(i) as AllMapPoiDetail?
                val selected = (selectedDetail != null && selectedDetail == poiDetail) ||
                        (poiDetail!=null && selectedModel?.poiId!=null &&
                        selectedModel?.poiId==poiDetail.poiId)
                setItemBackgroundSelected(vh.itemView, selected)
            }
            false
        })
    }

    private fun setItemBackgroundSelected(itemView: View?, isSelected: Boolean) {
        itemView?.setBackgroundColor(if (isSelected) selectedColor else Color.WHITE)
    }

    /**
     * Counts the tabs in listResponse. With none, dragging and the sort row are off and the price
     * view shows. Example: one tab shows the tag bar and hides the divider; three show both; none
     * hide both.
     */
    private fun updateTabVisibility() {
        val tabCount = listResponse?.tabList?.size ?: 0
        val oneLevelCount = tabCount
        tagScrollView.visibility = if (oneLevelCount <= 1) View.GONE else View.VISIBLE
        dividerView.visibility = if (oneLevelCount <= 1) View.GONE else View.VISIBLE
        if (oneLevelCount == 0) {
            dataLoaded = false
            bottomSheetBehavior.setDragEnabled(false)
            updateSortInfoViewVisible(false, "setTabLayoutVisible hidden")
            priceView.visibility = View.VISIBLE
            tagScrollView.visibility = View.GONE
        } else {
            dataLoaded = true
            bottomSheetBehavior.setDragEnabled(true)
            priceView.visibility = View.GONE
            tagScrollView.visibility = View.VISIBLE
        }
        GSLogUtil.w(
            tag,
            "setOneLevelTabLayoutVisible oneLevelCount=$oneLevelCount bottomSheetBehavior.dragEnabled = ${bottomSheetBehavior.getDragEnabled()}"
        )
    }

    private fun logMapPointClick(poiIndex: Int, poiId: Long?, poiType: String?) {
        val poiIconTypeString = if (findPoiDetailById(poiId)?.isLocalCollected() == true) "收藏" else "常规"
        GSLogUtil.sync {
            GSLogUtil.w(
                tag,
                "onMarkerAndBubbleClicked poiId=$poiId, pointtype=$poiType, poiIconTypeString=$poiIconTypeString"
            )
        }
        view.traceManager.logTraceEvent(
            "c_map_point",
            true,
            hashMapOf("poiid" to poiId, "pointtype" to poiType, "poiicontype" to poiIconTypeString)
        )
    }

    /**
     * Handles a card or marker tap. It traces the tap, clears a route to another POI, selects and
     * scrolls to the POI and loads its traffic. The centre POI stops there. Any other POI stops
     * move listening, drops the other list markers and opens the single-POI layer.
     */
    fun setPoiFocused(
        poiDetail: AllMapPoiDetail,
        isList: Boolean
    ) {
        if (GSViewUtil.isDoubleClicked()) {
            return
        }
        GSLogUtil.e(tag, "onMarkerAndBubbleClicked isLayerShowing=${isLayerShowing()}, poiDetail=${poiDetail}")
        if (isList) {
            val params: MutableMap<String, Any?> = mutableMapOf()
            params["actioncode"] = "c_gs_map_listcard"
            params.putAll(buildTrackParams())
            TraceUtil.logTrace("c_gs_map_listcard", params)
        } else {
            logMapPointClick(selectedIndex, poiDetail.poiId, poiDetail.poiType)
        }
        if (poiDetail.poiId != selectedDetail?.poiId && poiDetail.poiId != centerPoi?.poiId) {
            view.mapView.clearRouter()
        }
        selectPoi(selectedIndex, poiDetail)
        getTrafficInfo(poiDetail, true)
        if (poiDetail.poiId == centerPoi?.poiId) {
            return
        }
        view.removeMapStatusListener(mapStatusListener)
        selectedPoiId = poiDetail.poiId
        view.setSearchButtonEnabled(true)
        centerPoi?.mapMarker?.hideBubbleV2()
        if (isNearbyOverSingle()) {
            (view.layerManager.currentLayer as? GSMapLayerSingle)?.onPreLayerSecondOrMoreMarkerAndBubbleClicked(
                poiDetail.districtId,
                poiDetail.poiId,
                poiDetail.poiType
            )
        } else {
            isDistrictSearch = true
            view.removeMapStatusListener(mapStatusListener)
            removeMarkersFromLayerSingle(poiDetail)
            hasPendingRefresh = true
            GSMapLayerSingleV2.setFromNearby(true)
            hideAllGateMarkers(poiMarkers)
            GSMapLayerSingle.goTo(
                view = view, initRequestModel = AllMapPoiDetailRequestModel(
                    source = "nearby",
                    districtId = poiDetail.districtId,
                    poiId = poiDetail.poiId,
                    poiType = poiDetail.poiType,
                    coordinate = poiDetail.coordinate
                ),
                poiDetail = centerPoi
            )
        }
    }

    /**
     * Remove markers when entering LayerSingle
     */
    fun removeMarkersFromLayerSingle(poiDetail: AllMapPoiDetail? = null) {
        pagerModels[selectedIndex]?.let { model ->
            removeMarkers(model.dataList, poiDetail?.poiId)
        }
    }

    /**
     * With a centre POI and a different target, the route starts from the centre. Otherwise it
     * starts from the user's location, using the cached mode only while traveling.
     */
    fun openNavigationDialog(poiDetail: AllMapPoiDetail) {
        val travelType =
            trafficInfoCache[poiDetail.poiId ?: -1L]?.trafficType ?: "driving"
        if (poiDetail.poiId != centerPoi?.poiId && centerPoi != null) {
            GSNavigationUtil.popMapNavigationDialog(
                view.activity,
                centerPoi?.mapMarkerCoordinate(),
                centerPoi?.poiName ?: "起点",
                poiDetail.coordinate?.toCtripMapLatLng(),
                poiDetail.poiName ?: "终点",
                travelType
            )
        } else {
            GSNavigationUtil.popMapNavigationDialogWithLocating(
                activity = view.activity,
                toLatLng = poiDetail.coordinate?.toCtripMapLatLng(),
                toWhere = poiDetail.poiName,
                navigationType = if (listResponse?.isTraveling == true) travelType else "driving"
            )
        }
    }

    fun getCachedTrafficInfo(poiId: Long): AllMapTrafficInfoResponse? {
        return trafficInfoCache.get(poiId)
    }

    /**
     * Replaces the tracked marker for this id, taking the old one off the map first; passing the
     * same marker again changes nothing.
     */
    private fun setMarker(poiId: Long, marker: CMapMarker?) {
        val previous = markerMap2.get(poiId)
        if (marker != previous) {
            if (previous != null) {
                previous.hideBubbleV2()
                previous.remove()
            }
            markerMap2.put(poiId, marker)
        }
    }

    private fun hideBubble(poiId: Long) {
        markerMap2.get(poiId)?.hideBubbleV2()
    }

    /**
     * 获取路线信息，并展示泡泡
     * @param refreshDrawRouter = true 不管是不是当前周边页展示的路线，都绘制
     *
     * refreshDrawRouter= false 当前周边页选中的poi和请求ID一致才绘制路线
     */
    fun getTrafficInfo(
        poiDetail: AllMapPoiDetail,
        isScroll: Boolean = true,
        refreshDrawRouter: Boolean = false
    ) {
        GSLogUtil.e(tag, "getTrafficInfo  start")
        if (poiDetail.poiId == null) {
            return
        }
        // For the centre POI its own bubble opens and the name label is removed.
        if (!refreshDrawRouter && poiDetail.poiId == centerPoi?.poiId) {
            if (centerPoi?.mapMarker?.isBubbleShowing != true) {
                centerPoi?.mapMarker?.showBubbleV2(false)
            }
            removeCenterPoiText()
        }
        if (refreshDrawRouter) {
            setMarker(poiDetail.poiId ?: 0L, poiDetail.mapMarker)
        }
        // A cached answer with traffic text updates the bubble at once and skips the request.
        val trafficInfoResponse = getCachedTrafficInfo(poiDetail.poiId ?: 0L)
        if (trafficInfoResponse != null && trafficInfoResponse.trafficInfo != null) {
            GSLogUtil.e(tag, "getTrafficInfo  draw router line by cache $trafficInfoResponse")
            updateBubbleTrafficInfo(poiDetail.mapMarker, trafficInfoResponse.trafficInfo ?: "")
            if (!isScroll) {
                return
            }
            // No route for the centre POI when the stack does not start with a nearby layer or
            // when the list is not traveling.
            if (!isFirstLayerNearbyActive && poiDetail.poiId == centerPoi?.poiId
                || poiDetail.poiId == centerPoi?.poiId && listResponse?.isTraveling == false
            ) {
                return
            }
            checkBeforeDrawRouterLine(poiDetail, trafficInfoResponse, refreshDrawRouter)
            return
        } else {
            if (!isScroll) {
                return
            }
        }
        GSLogUtil.e(tag, "getTrafficInfo  draw router line by request info")
        val centerPoiId = centerPoi?.poiId
        val poiId = poiDetail.poiId ?: 0L
        // targetPoiId is null when the request asks about the centre POI itself.
        val trafficInfoRequestOfCache = AllMapTrafficInfoRequest(
            districtId = poiDetail.districtId ?: view.districtId,
            explorePoiId = centerPoiId,
            targetPoiId = if (centerPoiId == null || poiId != centerPoiId) poiId else null
        )
        view.repository.requestTrafficInfo(trafficInfoRequestOfCache, { response ->
            GSLogUtil.e(tag, response.toString())
            if (response == null || response.result != 0) {
                return@requestTrafficInfo
            }
            //获取不到路线信息，清除已有路线，不展示泡泡
            if (response.trafficInfo == null) {
                view.mapView.clearRouter()
                return@requestTrafficInfo
            }
            trafficInfoCache.put(poiId, response)
            // An answer for a POI that is no longer selected only fills the cache.
            if (!refreshDrawRouter && !(selectedModel?.poiId == poiDetail.poiId || poiDetail.poiId == centerPoi?.poiId)) {
                GSLogUtil.e(
                    tag, "getTrafficInfo  draw router return by unmatched selected ID and traffic info ID"
                )
                return@requestTrafficInfo
            }
            updateBubbleTrafficInfo(poiDetail.mapMarker, response.trafficInfo ?: "")
            if (!isScroll) {
                return@requestTrafficInfo
            }
            if (!isFirstLayerNearbyActive && poiDetail.poiId == centerPoi?.poiId
                || poiDetail.poiId == centerPoi?.poiId && listResponse?.isTraveling == false
            ) {
                return@requestTrafficInfo
            }
            checkBeforeDrawRouterLine(poiDetail, response, refreshDrawRouter)
        }) { errno, errmsg ->
            GSLogUtil.e(tag, "getTrafficInfo  draw router line by request failure")
            GSLogUtil.e(tag, errno.toString() + " - " + errmsg)
            view.mapView.clearRouter()
        }
    }

    private var isLoadingMore: Boolean = false

    private var isRequesting: Boolean = false

    private var currentPoi: AllMapPoiDetail? = null

    private var currentPagerIndex: Int = 0

    private var isMapMoving: Boolean = false

    private var isFirstLocate: Boolean = false

    private var isPagerScrolling: Boolean = false

    private var isMarkerClicked: Boolean = false

    private var isBottomSheetExpanded: Boolean = false

    private var lastMapCenter: CtripMapLatLng? = null

    private var lastRequestCenter: CtripMapLatLng? = null

    private var isDragging: Boolean = false

    private var isAreaChanged: Boolean = false

    private var hasGateInfo: Boolean = false

    var mapPadding: Map<String, Int>? = null

    val gateInfoList: List<NearbyPoiGateInfo> get() = gateInfos

    private var poiTypes: List<String>? = null

    private var isShowingRoute: Boolean = false

    private var lastZoomLevel: Double = 0.0

    private var isDestroyed: Boolean = false

    protected open val pagerPaddingSize: Int by lazy {
        layerView.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_pager_padding)
    }

    private val pagerMarginSize: Int by lazy {
        layerView.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_pager_margin)
    }

    protected open val pagerItemSize: Int by lazy {
        layerView.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_pager_item_size)
    }

    protected open val closeButton: ImageView by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_close_botton)
    }

    protected open val locateButton: ImageView by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_refresh_botton)
    }

    protected open val titleView: TextView by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_title)
    }

    protected open val subtitleView: TextView by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_subtitle)
    }

    protected open val summaryView: TextView by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_summary)
    }

    protected open val priceView: TextView by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_price)
    }

    protected open val paddingTop: Int by lazy {
        layerView.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_padding_top)
    }

    protected open val paddingBottom: Int by lazy {
        layerView.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_padding_bottom)
    }

    protected open val bottomSheetHeight: Int by lazy {
        layerView.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_bottom_sheet_height)
    }

    protected open val marginEnd: Int by lazy {
        layerView.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_margin_end)
    }

    protected open val bottomSheetContainer: LinearLayout by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_bottom_sheet_container)
    }

    protected open val constrainLayout: GSAllMapConstrainLayout by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_camera_owner_view)
    }

    protected open val peekHeight: Int by lazy {
        bottomSheetBehavior.peekHeight
    }

    protected open val expandedHeight: Int by lazy {
        layerView.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_expanded_height)
    }

    protected open val collapsedHeight: Int by lazy {
        layerView.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_collapsed_height)
    }

    protected open val minHeight: Int by lazy {
        layerView.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_min_height)
    }

    protected open val tagScrollView: HorizontalScrollView by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_tag_scroll_view)
    }

    protected open val dividerView: View by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_divider)
    }

    protected open val checkBoxGroupView: GSCheckBoxGroupView by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_check_box_group)
    }

    protected open val stubView: ViewStub by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_header_poi_view_stub)
    }

    protected open val optionalLayout: ConstraintLayout? by lazy {
        stubView.inflate() as? ConstraintLayout
    }

    protected open val headerTitleView: TextView by lazy {
        layerView.findViewById(R.id.cta_layer_Header)
    }

    protected open val headerSubtitleView: TextView by lazy {
        layerView.findViewById(R.id.cta_layer_subheader)
    }

    protected open val footerTextView: TextView by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_footer_text)
    }

    val footerImageView: ImageView by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_footer_image)
    }

    protected open val emptyView: View by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_empty_view)
    }

    protected open val loadingView: View by lazy {
        layerView.findViewById(R.id.cta_layer_nearby_loading_view)
    }

    protected open fun beforeInitViews() {}

    protected open fun afterInitViews() {}

    protected fun canShowFooter(): Boolean = true

    protected fun canShowHeader(): Boolean = true

    open fun isBaseLayer(): Boolean = false

    /**
     * Draws only with traffic text and on a Baidu map view. A route to or for the centre POI
     * starts from the user's location, which arrives in a callback.
     */
    private fun checkBeforeDrawRouterLine(
        poi: AllMapPoiDetail,
        traffic: AllMapTrafficInfoResponse,
        fitViewPort: Boolean
    ) {
        if (TextUtils.isEmpty(traffic.trafficInfo)) {
            GSLogUtil.e(tag, "checkBeforeDrawRouterLine RETURN EMPTY TRAFFIC INFO")
            return
        }
        if (view.mapView.mapView !is CBaiduMapView) {
            return
        }
        // The centre POI uses driving when the response says it is not traveling; a missing
        // response leaves the mode alone.
        if (centerPoi?.poiId == poi.poiId && !(listResponse?.isTraveling ?: true)) {
            // driving first
            traffic.trafficType = "driving"
        }
        // With no center poi, or when the poi is itself the center, the route has to start from
        // the user's location, so drawing waits for the location delivered to the location
        // callback instead of drawing now.
        if (centerPoi == null || centerPoi!!.poiId == poi.poiId) {
            // no other center poi: route from the user's current location
            view.getFastestUserLocation(false) { userLocation: CtripMapLatLng ->
                GSLogUtil.e(tag, "checkBeforeDrawRouterLine start drawRouteLine by locating")
                drawRouteLine(
                    false,
                    userLocation,
                    poi.mapMarkerCoordinate(),
                    traffic.trafficType ?: "driving"
                )
                if (fitViewPort) {
                    fitBoundsWithPadding(
                        mutableListOf(userLocation, poi.mapMarkerCoordinate()),
                        mapPadding ?: paddingMapForMarkers()
                    )
                }
            }
            return
        }
        GSLogUtil.e(tag, "checkBeforeDrawRouterLine start drawRouteLine ")
        drawRouteLine(
            !fitViewPort && poi.poiId == centerPoi?.poiId,
            centerPoi?.coordinate?.toCtripMapLatLng() ?: CtripMapLatLng(),
            poi.mapMarkerCoordinate(),
            traffic.trafficType ?: "driving"
        )
        if (fitViewPort) {
            //show the overview of two location points
            val list = mutableListOf(
                (centerPoi?.coordinate?.toCtripMapLatLng() ?: poi.mapMarkerCoordinate()),
                poi.mapMarkerCoordinate()
            )
            fitBoundsWithPadding(list, mapPadding ?: paddingMapForMarkers())
        }
    }

    /**
     * Clears old routes and builds a route in the given mode. Only driving and walking set a type;
     * any other mode leaves it at the model's default. The route is drawn, and with fitViewPort
     * the map fits to both ends.
     */
    private fun drawRouteLine(
        fitViewPort: Boolean,
        start: CtripMapLatLng,
        end: CtripMapLatLng,
        mode: String?
    ) {
        GSLogUtil.e(tag, "drawRouteLine starting........$mode $start $end $fitViewPort")
        // 清路线
        view.mapView.clearRouter()
        val mDrawRouteModel = CtripMapRouterModel().apply {
            mStartLatLng = start
            this.mEndLatLng = end
            when(mode) {
                "driving"-> {mRouterType = CtripMapRouterModel.RouterType.DRIVING}
                "walking" -> {mRouterType = CtripMapRouterModel.RouterType.WALKING}
            }
            clearPreRoute = true
            // #0086f6
            color = Color.parseColor("#0086F6")
        }


        val mRouterBuilder = CBaiduRouter.RouterBuilder()
        val baiduRouter = mRouterBuilder
            .setBindedView(view.mapView.mapView as CBaiduMapView)
            .setRouterModel(mDrawRouteModel)
            .setMapRouterCallback(object : CMapRouterCallback<CBaiduRouter> {
                override fun onMapRouterCallback(success: Boolean, router: CBaiduRouter?) {
                    GSLogUtil.e(tag, "drawRouteLine onMapRouterCallback $success")

                }
                override fun onMapRouterClickCallback(router: CBaiduRouter?) {
                    GSLogUtil.e(tag, "drawRouteLine onMapRouterClickCallback")
                }
            }).let { it.build() }
        baiduRouter?.drawAndCaculateBoth()
        if (fitViewPort) {
            val list = ArrayList<CtripMapLatLng>()
            list.clear()
            list.add(start)
            list.add(end)
            fitBoundsWithPadding(
                list,
                paddingMapForMarkers()
            )
        }
        GSLogUtil.e(tag, "drawRouteLine end.........")
    }

    private fun scrollToPoi(
        pagerIndex: Int = currentPagerIndex,
        poiId: Long?,
        poiIndex: Int,
        fromPagerScroll: Boolean = false
    ) {
        // A POI without an id is ignored.
        if (poiId == null) {
            return
        }
        // the pager was not scrolled by the user, so scroll it here
        if (!fromPagerScroll) {
            pagerRecyclerView.scrollToRecyclerViewPosition(pagerIndex, getPagerPoiList(pagerIndex).getOrNull(poiIndex), false, false, false)
        }
        pagerModels.getOrNull(pagerIndex)?.lastPosition = poiIndex
    }

    fun selectPoi(pagerIndex: Int, poi: AllMapPoiDetail?) {
        if (poi == null) {
            return
        }
        val poiIndex = getPoiIndexInPagerPoiList(pagerIndex, poi.poiId)
        scrollToPoi(pagerIndex, poi.poiId, poiIndex)
        // Selects without moving the map, since needZoomAndMove is false.
        setSelectedPoiForNotFix(pagerIndex, poiIndex, poi, false)
    }

    /**
     * The POI becomes the shown one of page pagerIndex: its card is scrolled to without a snap
     * callback (so no new selection starts) and highlighted, and its bubble gets its traffic and
     * the route from the centre POI.
     */
    fun showPoiDetail(pagerIndex: Int, poiDetail: AllMapPoiDetail?) {
        poiDetail ?: return
        selectedDetail = poiDetail
        pagerRecyclerView.scrollToRecyclerViewPosition(pagerIndex, poiDetail, false, false)
        updateVisibleItemsSelection()
        getTrafficInfo(poiDetail)
    }

    /** showPoiDetail on the current tab. */
    fun showPoiDetail(poiDetail: AllMapPoiDetail?) = showPoiDetail(selectedIndex, poiDetail)

    /**
     * Moves the map onto the POI at the map's zoom radius (the map's move and zoom, without the
     * tap's trace or the single layer); with showBubble its bubble shows too. Like the location
     * button's move, this move asks for no new list.
     */
    fun setFocusedPoiOnCenter(poiDetail: AllMapPoiDetail, showBubble: Boolean) {
        if (poiDetail.coordinate?.isValid() != true) return
        if (showBubble && poiDetail.mapMarker?.isBubbleShowing == false) {
            poiDetail.mapMarker?.showBubbleV2(false)
        }
        // Marks the fit's own centre change as one the layer made, so no new list is requested.
        setDetailPanelOpen(true)
        fitBoundsWithPadding(listOf(poiDetail.mapMarkerCoordinate()), paddingMapForMarkers())
    }

    /**
     * The single-POI layer above hands over what it shows: its POI becomes the current POI, whose
     * traffic the centre marker shows when both share the address.
     */
    fun updateSingleLayerData(data: ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailResponseModel?) {
        // A null response clears the current POI.
        currentPoi = data?.poiDetail
    }

    /** The page whose markers are being rebuilt becomes the selected one. */
    private fun setSelectedIndexForRefresh(logFrom: String, selectedIndex: Int) {
        // Changes only the index; pagerModels and the tab row are not touched.
        GSLogUtil.w(tag, "setSelectedIndexForRefresh $logFrom selectedIndex=$selectedIndex")
        this.selectedIndex = selectedIndex
    }

    /**
     * The sheet's height when half expanded: from the half-expanded top the layer gives the sheet
     * (setBottomSheetHalfExpandTop, its peek height) to its parent's bottom.
     */
    private val halfExpandedPanelHeight: Int
        get() = bottomSheetParentHeight - bottomSheetPeekHeight

    /**
     * Describes one selected marker entry; marker, isCollected and isSelected can change after
     * creation, while the identifying fields stay fixed.
     */
    data class AllMapSelectedModel(
        val pagerIndex: Int,
        var marker: CMapMarker?,
        var isCollected: Boolean,
        val poiId: Long?,
        val poiType: String?,
        var isSelected: Boolean,
        val isCenter: Boolean?,
        val isDefaultSortType: Boolean?
    )
}
