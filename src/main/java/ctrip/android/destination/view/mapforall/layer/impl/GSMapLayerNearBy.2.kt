package ctrip.android.destination.view.mapforall.layer.impl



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

/**
 * Members such as the status listener capture this during construction of this open class, so the
 * leaking warning is suppressed.
 */
@Suppress("LeakingThis")
open class GSMapLayerNearBy constructor(
    view: GSAllMapContract.View,
    initRequestModel: AllMapPoiListRequestModel,
    initResponseModel: AllMapPoiListResponseModel?,
    showClose: Int?,
) : GSAbstractMapLayer(view) {

    companion object {

        /**
         * This cache lives in the companion object, so every instance of this layer shares it. It
         * is separate from the per-instance collectionInfoMap.
         */
        val collectionInfoCache = LongSparseArray<AllMapCollectionInfo>()

        /**
         * 移动距离阈值（米）
         */
        val moveDistanceThreshold: Int = 200

        /**
         * 最远搜索范围（米）
         */
        val maxDistanceLimit: Int = 5000

        fun show(
            view: GSAllMapContract.View,
            request: AllMapPoiListRequestModelForNearby,
            responseModel: AllMapPoiListResponseModel?,
            showClose: Int?,
        ) {
            // Each call builds a new layer and pushes it onto the layer manager. Calling it twice
            // stacks two nearby layers.
            view.getLayerManager().pushLayer(GSMapLayerNearBy(view, request, responseModel, showClose))
        }
    }

    val requestModel: AllMapPoiListRequestModel = initRequestModel

    var responseModel: AllMapPoiListResponseModel? = initResponseModel

    private var showClose: Int? = showClose

    private var selectedIndex = 0

    var currentPoiInfo: NearbyCurrentPoiInfo? = null

    private val density = 14f

    var districtId: Long? = view.getDistrictId()

    val dividerPadding by lazy(GSMapLayerNearByDividerPaddingClosure2)

    private val dp3 by lazy(GSMapLayerNearByDp3Closure2)

    val selectedColor by lazy(GSMapLayerNearBySelectedColorClosure2)

    val arrowIv: ImageView by lazy {
        bottomPanelView.findViewById<ImageView>(R.id.gs_allmap_poi_iv_top)
    }
    val closeIv: ImageView by lazy { bottomPanelView.findViewById<ImageView>(R.id.gs_allmap_iv_close) }
    val centerPoiNameTextView: TextView by
        lazy { bottomPanelView.findViewById<TextView>(R.id.gs_allmap_poi_tv_center_title) }
    val pagerTabSortDefault: TextView by
        lazy { bottomPanelView.findViewById<TextView>(R.id.gs_allmap_poi_tv_sort_by_default) }
    val pagerTabSortDistance: TextView by
        lazy { bottomPanelView.findViewById<TextView>(1091043764) }
    val bottomTabEmptyTip: TextView by
        lazy { bottomPanelView.findViewById<TextView>(1091043761) }

    val arrowPanelHeight by lazy(GSMapLayerNearByArrowPanelHeightClosure2)
    val bottomSheetTitleHeight by lazy(GSMapLayerNearByBottomSheetTitleHeightClosure2)
    val bottomSheetSortTypeHeight by lazy(GSMapLayerNearByBottomSheetSortTypeHeightClosure2)

    val maxWidthAboutTagLayout by lazy(GSMapLayerNearByMaxWidthAboutTagLayoutClosure2)

    val bottomContainer: LinearLayout by lazy { bottomPanelView.findViewById<LinearLayout>(R.id.gs_allmap_poi_ll_bottom_container) }

    /**
     * 手势滚动区域布局
     */
    val touchLayout: GSAllMapConstrainLayout by lazy { bottomPanelView.findViewById<GSAllMapConstrainLayout>(R.id.gs_allmap_poi_touchLayout) }

    val bottomSheetBehavior: GSBottomSheetViewPagerBehavior<LinearLayout> by lazy {
        GSBottomSheetViewPagerBehavior.from(bottomContainer)
    }

    /**
     * 最大高度
     */
    val bottomSheetParentHeight by lazy(GSMapLayerNearByBottomSheetParentHeightClosure2)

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
        bottomPanelView.findViewById<HorizontalScrollView>(R.id.gs_allmap_poi_tabScrollContainerLayout)
    }

    /***
     * 排序标签分段
     */
    val tabFirstLine: View by lazy { bottomPanelView.findViewById<View>(R.id.gs_allmap_poi_tabFirstLine) }

    /***
     * 排序标签
     */
    val tabCheckBoxGroupView: GSCheckBoxGroupView by lazy {
        bottomPanelView.findViewById<GSCheckBoxGroupView>(R.id.gs_allmap_poi_tabCheckBoxGroupView)
    }

    /***
     * 列表区域
     */
    val pagerRecyclerView: GSRecyclerPagerView by lazy {
        bottomPanelView.findViewById<GSRecyclerPagerView>(R.id.gs_allmap_poi_pagerRecyclerView).apply {
            // Drag is enabled once, on first access, from canShowHeader(). It is not re-evaluated
            // if that result changes later.
            setEnableDrag(canShowHeader())
        }
    }

    val bottomNearbyContentContainer: LinearLayout by lazy {
        bottomPanelView.findViewById<LinearLayout>(R.id.gs_allmap_poi_bottomNearbyContentContainer)
    }

    val layerHeaderPoiViewStub: ViewStub by lazy {
        bottomPanelView.findViewById<ViewStub>(R.id.gs_allmap_poi_header_poi_view_stub)
    }

    /***
     * 锚点 POI 容器
     */
    val headerPoiViewContainer: ConstraintLayout? by lazy {
        bottomPanelView.findViewById<ConstraintLayout>(R.id.gs_allmap_nearby_header_ll_bottom_container)
    }


    /***
     * 锚点 POI 标题
     */
    val headerPoiName: TextView by lazy {
        bottomPanelView.findViewById<TextView>(R.id.gs_allmap_layer_header_poi_name)
    }

    /***
     * 锚点 POI 地址
     */
    val headerPoiAddress: TextView by lazy {
        bottomPanelView.findViewById<TextView>(R.id.gs_allmap_layer_header_poi_address)
    }

    /***
     * 锚点 POI 路况
     */
    val headerPoiTraffic: TextView by lazy {
        bottomPanelView.findViewById<TextView>(R.id.gs_allmap_layer_header_poi_traffic)
    }

    /***
     * 锚点 POI 闸口容器
     */
    val headerPoiGateContainer: LinearLayout by lazy {
        bottomPanelView.findViewById<LinearLayout>(R.id.gs_allmap_layer_header_poi_gate_container)
    }

    /***
     * 锚点 POI 闸口箭头
     */
    val headerPoiGateArrow: ImageView by lazy {
        bottomPanelView.findViewById<ImageView>(R.id.gs_allmap_layer_header_poi_gate_arrow)
    }

    /**
     * 出租车
     */
    val headerPoiMenuTaxi: View by lazy {
        bottomPanelView.findViewById<View>(R.id.gs_allmap_layer_header_poi_menu_taxi)
    }

    /**
     * 导航
     */
    val headerPoiMenuNavigate: View by lazy {
        bottomPanelView.findViewById<View>(R.id.gs_allmap_layer_header_poi_menu_navigate)
    }

    /**
     * Nearby Marker
     */
    var markerMap = LongSparseArray<CMapMarker>()

    /**
     * 闸口详细信息集合
     */
    var gateInfos: MutableList<NearbyPoiGateInfo> = mutableListOf()

    var pagerModels = mutableListOf<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>()

    var secondaryPagerModels = mutableListOf<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>()

    var trafficInfoCache: LongSparseArray<AllMapTrafficInfoResponse> = LongSparseArray()

    var markerMap2 = LongSparseArray<CMapMarker>()

    private var exploreFilters: MutableList<String> = ArrayList()

    private lateinit var centerMarker: CMapMarker

    /**
     * 是否第一次进入
     */
    private var firstResumeDone = true

    /**
     * 缩放或移动变化
     */
    private val mapStatusListener = object : OnMapStatusChangeListener {
        override fun onZoomChange(zoom: Double) {
            // Zoom changes are ignored while the layer is paused, so a hidden layer does not reset
            // its cache or redraw markers.
            if (isPaused2()) {
                return
            }
            GSLogUtil.w(tag, "OnMapStatusChangeListener onZoomChange zoom=$zoom")
            // At zoom 14 or closer the cached state is dropped. Below that, only the markers are
            // redrawn. The threshold is the `density` field, not a screen density.
            if (zoom >= this@GSMapLayerNearBy.density) {
                resetCache()
            } else {
                refreshMarkers()
            }
        }

        override fun onMapCenterChange(center: CtripMapLatLng?) {
            if (center == null) return

            // The move trace is logged only when this layer is on top of the layer stack. The
            // filtering and request logic below still runs when it is not.
            val isCurrentLayerTop = view.getLayerManager().getTopLayer() == this@GSMapLayerNearBy
            GSLogUtil.w(tag, "OnMapStatusChangeListener onMapCenterChange center=$center, isCurrentLayerTop=$isCurrentLayerTop")

            if (isCurrentLayerTop) {
                TraceUtil.logTrace("c_gs_map_move", mutableMapOf<String, Any>("actioncode" to "c_gs_map_move").apply {
                    putAll(getPoiCategoryCounts())
                })
            }

            // The three flag checks below each absorb one center change. They clear their flag,
            // record the new center as the user location, and return without a request. The order
            // matters: the traffic flag also clears the detail-panel and city-mode flags, and the
            // detail-panel flag also clears city mode. One programmatic move therefore never
            // triggers more than one early exit.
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
            // The list request coordinate is preferred, with the location coordinate as the
            // fallback. If both are null, the 5000 m limit is not checked.
            val coordinate = requestModel.coordinate ?: requestModel.locationCoordinate
            val target = LatLng(center.getLatitude(), center.getLongitude())
            if (coordinate != null) {
                val distanceToListRequestCoordinate = DistanceUtil.getDistance(
                    target,
                    LatLng(coordinate.getLatitude(), coordinate.getLongitude())
                )
                // A center more than 5000 m from the request coordinate is ignored outright. The
                // user location is not updated, so later moves are still measured from the last
                // accepted point.
                if (distanceToListRequestCoordinate > maxDistanceLimit) {
                    GSLogUtil.w(tag, "OnMapStatusChangeListener return by out of distance Limit $distance2")
                    return
                }
            }
            // 2. 移动位置和上个位置太近
            getUserLocation()?.run {
                distance2 = DistanceUtil.getDistance(target, LatLng(this.getLatitude(), this.getLongitude()))
                GSLogUtil.w(tag, "OnMapStatusChangeListener onMapCenterChange $this $center MoveDistance=$distance2")
            }
            if (getUserLocation() == null) {
                setUserLocation(center)
            }
            // Distance is measured from the last accepted center, not from the previous event. For
            // example, moving 150 m is ignored, and a second 150 m move in the same direction
            // totals about 300 m and triggers a request.
            if (distance2 < moveDistanceThreshold) {
                GSLogUtil.w(tag, "OnMapStatusChangeListener return by MoveDistance too small $distance2")
                return
            }

            setUserLocation(center)
            setMapMoving(true)
            GSLogUtil.e(tag, "OnMapStatusChangeListener start request $distance2")
            // If the sheet is not in state 4, it is set to state 4 and markersLoaded is marked
            // before the map moves to the new center.
            if (bottomSheetBehavior.state != 4) {
                setMarkersLoaded(true)
                bottomSheetBehavior.setState(4)
            }

            moveMapTo(center)
        }
    }

    /**
     * This is only the initial value of the last recorded zoom.
     */
    private var lastZoom = 2.4

    private val distanceList: MutableList<Double> = ArrayList<Double>()

    /**
     * 缓存的收藏数据
     */
    private val collectionInfoMap = LongSparseArray<AllMapCollectionInfo>()

    private var showCollapsedToast = true

    private var firstLoad = true
}
