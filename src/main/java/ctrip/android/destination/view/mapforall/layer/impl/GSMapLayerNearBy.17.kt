package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import android.graphics.Color
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import android.view.ViewStub
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapRouterCallback
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapRouterModel
import ctrip.android.map.baidu.CBaiduMapView
import ctrip.android.map.baidu.CBaiduRouter

open class GSMapLayerNearBy(
    contractView: GSAllMapContract.View,
    private val initRequestModel: AllMapPoiListRequestModel,
    initResponseModel: AllMapPoiListResponseModel?,
    showClose: Int?
) : GSAbstractMapLayer(contractView) {

    private var isLoadingMore: Boolean = false
    private var isRequesting: Boolean = false
    private var currentPoiInfo: NearbyCurrentPoiInfo? = null
    private var currentPoi: AllMapPoiDetail? = null
    private var currentPagerIndex: Int = 0
    private var isMapMoving: Boolean = false
    private var centerPoi: AllMapPoiDetail? = null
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
    private var responseModel: AllMapPoiListResponseModel?
    private var showClose: Int?
    private val markerScale: Float
    private var poiMarkers: LongSparseArray<CMapMarker>
    private var gateInfoList: List<NearbyPoiGateInfo>
    private var allPagerModels: List<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>
    private var filteredPagerModels: List<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>
    private var trafficInfoCache: LongSparseArray<AllMapTrafficInfoResponse>
    private var gateMarkers: LongSparseArray<CMapMarker>
    private var poiTypes: List<String>? = null
    private var isShowingRoute: Boolean = false
    private var lastZoomLevel: Double = 0.0
    private val zoomHistory: List<Double>
    private var isDestroyed: Boolean = false

    protected open val pagerPaddingSize: Int by lazy {
        view.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_pager_padding)
    }

    private val pagerMarginSize: Int by lazy {
        view.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_pager_margin)
    }

    protected open val pagerItemSize: Int by lazy {
        view.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_pager_item_size)
    }


    protected open val closeButton: ImageView by lazy {
        view.findViewById(R.id.cta_layer_nearby_close_botton)
    }

    protected open val locateButton: ImageView by lazy {
        view.findViewById(R.id.cta_layer_nearby_refresh_botton)
    }

    protected open val titleView: TextView by lazy {
        view.findViewById(R.id.cta_layer_nearby_title)
    }

    protected open val subtitleView: TextView by lazy {
        view.findViewById(R.id.cta_layer_nearby_subtitle)
    }
    protected open val summaryView: TextView by lazy {
        view.findViewById(R.id.cta_layer_nearby_summary)
    }
    protected open val priceView: TextView by lazy {
        view.findViewById(R.id.cta_layer_nearby_price)
    }

    protected open val paddingTop: Int by lazy {
        view.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_padding_top)
    }
    protected open val paddingBottom: Int by lazy {
        view.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_padding_bottom)
    }
    protected open val bottomSheetHeight: Int by lazy {
        view.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_bottom_sheet_height)
    }

    protected open val marginEnd: Int by lazy {
        view.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_margin_end)
    }

    protected open val bottomSheetContainer: LinearLayout by lazy {
        view.findViewById(R.id.cta_layer_nearby_bottom_sheet_container)
    }
    protected open val constrainLayout: GSAllMapConstrainLayout by lazy {
        view.findViewById(R.id.cta_layer_nearby_camera_owner_view)
    }

    protected open val bottomSheetBehavior: GSBottomSheetViewPagerBehavior<LinearLayout> by lazy {
        GSBottomSheetViewPagerBehavior.from<LinearLayout>(bottomSheetContainer)
    }

    protected open val peekHeight: Int by lazy {
        // Read once on first access; later changes to the behavior's peek height are not reflected
        // here.
        bottomSheetBehavior.peekHeight
    }

    protected open val expandedHeight: Int by lazy {
        view.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_expanded_height)
    }

    protected open val collapsedHeight: Int by lazy {
        view.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_collapsed_height)
    }

    protected open val minHeight: Int by lazy {
        view.resources.getDimensionPixelSize(R.dimen.cta_layer_nearby_min_height)
    }
    protected open val tagScrollView: HorizontalScrollView by lazy {
        view.findViewById(R.id.cta_layer_nearby_tag_scroll_view)
    }

    protected open val dividerView: View by lazy {
        view.findViewById(R.id.cta_layer_nearby_divider)
    }
    protected open val checkBoxGroupView: GSCheckBoxGroupView by lazy {
        view.findViewById(R.id.cta_layer_nearby_check_box_group)
    }

    protected open val pagerRecyclerView: GSRecyclerPagerView by lazy {
        view.findViewById(R.id.cta_layer_nearby_pager_recycler_view)
    }

    protected open val stubView: ViewStub by lazy {
        view.findViewById(R.id.cta_layer_nearby_header_poi_view_stub)
    }

    /**
     * Inflating the stub can only happen once; this lazy holder keeps later reads from inflating
     * it again. A root that is not a ConstraintLayout yields null.
     */
    protected open val optionalLayout: ConstraintLayout? by lazy {
        stubView.inflate() as? ConstraintLayout
    }

    protected open val headerTitleView: TextView by lazy {
        view.findViewById(R.id.cta_layer_Header)
    }

    protected open val headerSubtitleView: TextView by lazy {
        view.findViewById(R.id.cta_layer_subheader)
    }

    protected open val footerTextView: TextView by lazy {
        view.findViewById(R.id.cta_layer_nearby_footer_text)
    }
    val footerLayout: LinearLayout by lazy {
        view.findViewById(R.id.cta_layer_nearby_footer_layout)
    }
    val footerImageView: ImageView by lazy {
        view.findViewById(R.id.cta_layer_nearby_footer_image)
    }
    protected open val emptyView: View by lazy {
        view.findViewById(R.id.cta_layer_nearby_empty_view)
    }

    protected open val loadingView: View by lazy {
        view.findViewById(R.id.cta_layer_nearby_loading_view)
    }

    protected open fun beforeInitViews() {}

    protected open fun afterInitViews() {}

    protected fun canShowFooter(): Boolean = true
    protected fun canShowHeader(): Boolean = true

    override fun isBaseLayer(): Boolean = false


    private fun checkBeforeDrawRouterLine(
        poi: AllMapPoiDetail,
        traffic: AllMapTrafficInfoResponse,
        fitViewPort: Boolean
    ) {
        // An empty traffic info means no route is drawn; this check runs before the map type is
        // checked or any mode is changed.
        if (TextUtils.isEmpty(traffic.trafficInfo)) {
            GSLogUtil.e(TAG, "checkBeforeDrawRouterLine RETURN EMPTY TRAFFIC INFO")
            return
        }
        // Routing is built with CBaiduRouter and casts the map view to CBaiduMapView later, so any
        // other map implementation stops here.
        if (view.mapView.mapView !is CBaiduMapView) {
            return
        }
        // When the selected poi is the center poi and the response is known not to be traveling,
        // the route mode is forced to driving; a null response or null isTraveling skips this.
        if (centerPoi?.poiId == poi.poiId && !(responseModel?.isTraveling ?: true)) {
            // driving first
            traffic.trafficType = "driving"
        }
        // With no center poi, or when the poi is itself the center, the route has to start from
        // the user's location, so drawing waits for the location delivered to the click callback
        // instead of drawing now.
        if (centerPoi == null || centerPoi!!.poiId == poi.poiId) {
            // no other center poi: route from the user's current location
            view.setOnMapLatLngClick { userLocation: CtripMapLatLng ->
                GSLogUtil.e(TAG, "checkBeforeDrawRouterLine start drawRouteLine by locating")
                drawRouteLine(
                    false,
                    userLocation,
                    poi.mapMarkerCoordinate(),
                    traffic.trafficType ?: "driving"
                )
                // Framing here uses the user location and the poi, because no center coordinate
                // exists on this path.
                if (fitViewPort) {
                    fitBoundsWithPadding(
                        mutableListOf(userLocation, poi.mapMarkerCoordinate()),
                        mapPadding ?: computeMarkerPadding()
                    )
                }
            }
            // Returning here keeps the center-based drawing below from also running while the
            // location-based route is pending.
            return
        }
        GSLogUtil.e(TAG, "checkBeforeDrawRouterLine start drawRouteLine ")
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
            fitBoundsWithPadding(list, mapPadding ?: computeMarkerPadding())
        }
    }

    private fun drawRouteLine(
        fitViewPort: Boolean,
        start: CtripMapLatLng,
        end: CtripMapLatLng,
        mode: String?
    ) {
        GSLogUtil.e(TAG, "drawRouteLine starting........$mode $start $end $fitViewPort")
        // 清路线
        view.mapView.clearRouter()
        val mDrawRouteModel = CtripMapRouterModel().apply {
            mStartLatLng = start
            this.mEndLatLng = end
            // Modes other than "driving" or "walking", including null, leave the model's default
            // router type unchanged.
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
                    GSLogUtil.e(TAG, "drawRouteLine onMapRouterCallback $success")

                }
                override fun onMapRouterClickCallback(router: CBaiduRouter?) {
                    GSLogUtil.e(TAG, "drawRouteLine onMapRouterClickCallback")
                }
            }).let { it.build() }
        // build() may return null, in which case nothing is drawn but framing below still runs.
        baiduRouter?.drawAndCaculateBoth()
        if (fitViewPort) {
            val list = ArrayList<CtripMapLatLng>()
            list.clear()
            list.add(start)
            list.add(end)
            fitBoundsWithPadding(
                list,
                computeMarkerPadding()
            )
        }
        GSLogUtil.e(TAG, "drawRouteLine end.........")
    }


    private fun scrollToPoi(
        pagerIndex: Int = currentPagerIndex,
        poiId: Long?,
        poiIndex: Int,
        fromPagerScroll: Boolean = false
    ) {
        // A null poiId leaves both the pager position and the remembered lastPosition untouched.
        if (poiId == null) {
            return
        }
        // the pager was not scrolled by the user, so scroll it here
        if (!fromPagerScroll) {
            pagerRecyclerView.scrollToRecyclerViewPosition(pagerIndex, poiIndex, false, false, false)
        }
        // A pagerIndex outside pagerModels is ignored silently instead of throwing.
        pagerModels.getOrNull(pagerIndex)?.lastPosition = poiIndex
    }

    private fun selectPoi(pagerIndex: Int, poi: AllMapPoiDetail?) {
        if (poi == null) {
            return
        }
        // The index is looked up within the given pager's list, so the same poi can sit at
        // different positions in different pagers.
        val poiIndex = getPoiIndexInPagerPoiList(pagerIndex, poi.poiId)
        scrollToPoi(pagerIndex, poi.poiId, poiIndex)
        // The pager is scrolled before the selection is applied, so both point at the same index.
        setSelectedPoiForNotFix(pagerIndex, poiIndex, poi, false)
    }




    /**
     * Describes one selected marker entry; marker, isCollected and selected can change after
     * creation, while the identifying fields stay fixed.
     */
    data class AllMapSelectedModel(
        val pagerIndex: Int,
        var marker: CMapMarker?,
        var isCollected: Boolean,
        val poiId: Long?,
        val poiType: String?,
        var selected: Boolean,
        val isCenter: Boolean?,
        val isDefaultSortType: Boolean?
    )

    companion object {

        /**
         * Kept in the companion object, so this cache is shared by every instance of the layer and
         * outlives any single one.
         */
        val collectionInfoCache: LongSparseArray<AllMapCollectionInfo> = LongSparseArray()

        val defaultZoom: Int

        val maxDistanceLimit: Int

        /**
         * Builds a new layer for each call and pushes it onto the view's layer stack; the type
         * argument becomes showClose.
         */
        fun show(
            view: GSAllMapContract.View,
            request: AllMapPoiListRequestModelForNearby,
            response: AllMapPoiListResponseModel?,
            type: Int?
        ) {
            val layer = GSMapLayerNearBy(view, request, response, type)
            view.layerManager.pushLayer(layer)
        }
    }
}
