package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import android.graphics.Typeface
import android.util.LongSparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapTrafficInfoResponse
import ctrip.android.destination.repository.remote.models.http.NearbyCurrentPoiInfo
import ctrip.android.destination.repository.remote.models.http.NearbyPoiGateInfo
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng

/**
 * 周边图层实现类
 */
open class GSMapLayerNearBy : GSAbstractMapLayer() {
    private var isFirstLoad: Boolean = false

    private var gateVisible: Boolean = false

    private var detailPanelOpen: Boolean = false

    private var hasExtraPanelHeight: Boolean = false

    private var currentPoiInfo: NearbyCurrentPoiInfo? = null

    /**
     * 当前选中的 pager index
     */
    private var selectedIndex: Int = 0

    /**
     * 当前选中的POI对象
     */
    private var selectedPoi: AllMapPoiDetail? = null

    private var hasMoved: Boolean = false

    /**
     * 中心点POI
     */
    private var centerPoi: AllMapPoiDetail? = null

    /**
     * 中心点POI的Marker，用于展示文案
     */
    private var centerMarker: CMapMarker? = null

    private var resetRequest: Boolean = false

    /**
     * 搜索范围的中心点
     */
    private var searchCenter: CtripMapLatLng? = null

    private var detailHidden: Boolean = false

    private var gateListShow: Boolean = false

    /**
     * 中心点文字是否已添加
     */
    private var isAddedCenterPoiTextToMap = false

    private var firstResumeHit = false

    private var dataRegionId: Long? = null

    private var dataPoiGateInfos: List<NearbyPoiGateInfo> = listOf<NearbyPoiGateInfo>()

    private var rightPagerModels: List<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> = listOf<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>()

    /**
     * 路况信息缓存
     */
    private var trafficInfoCache = LongSparseArray<AllMapTrafficInfoResponse>()

    private var markerMap2 = LongSparseArray<CMapMarker>()

    private var businessTags: List<String>? = null

    private val distanceList = mutableListOf<Double>()

    private var dataLoaded2: Boolean = false

    /**
     * 添加中心文字
     */
    private fun addCenterPoiTextToMap() {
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
        // The text is added asynchronously from the map properties callback, so the added flag is
        // not set here.
        centerPoi?.let { poiDetail ->
            presenter.getMapView().getMapProperties(CenterPoiTextListener(poiDetail, this))
        }
        GSLogUtil.w(tag, "addCenterPoiTextToMap end")
    }

    private fun removeCenterPoiMarker() {
        GSLogUtil.e(tag, "removeCenterPoiMarker -> ${centerPoi?.hashCode() ?: 0}${centerPoi?.poiName} and Clear Router")
        // The route is cleared first so no route is left drawn toward a center POI whose marker is
        // being removed.
        presenter.getMapView().clearRouter()
        centerPoi?.let {
            // The bubble is hidden before the marker is removed so it is not left on the map
            // without its marker.
            if (it.mapMarker?.isBubbleShowing == true) {
                it.mapMarker?.hideBubbleV2()
            }
            it.mapMarker?.remove()
        }
        // Dropping the reference keeps later bubble checks from reading a removed marker.
        centerPoi?.mapMarker = null
    }

    /**
     * 移除文字
     */
    private fun removeCenterPoiText() {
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
        val models = getPagerModels().getOrNull(pagerPosition)
        val dataList = models?.dataList ?: mutableListOf<AllMapPoiDetail>()
        // Only POIs without a zone area are used for fitting, and only those with valid
        // coordinates count.
        val pagerGates = dataList.filter { it.zoneArea == null }
        // 判断是否是lat 和 lng坐标填写正确
        val pagerCoordinateList = pagerGates.filter { it.coordinate?.isValid() == true }
        val pagerCoordinates = pagerCoordinateList.map { it.mapMarkerCoordinate() }.toMutableList()
        // When no usable coordinate remains, the view falls back to the center POI and the search
        // center; if both are null the list stays empty.
        if (pagerCoordinates.isEmpty()) {
            centerPoi?.let {
                pagerCoordinates.add(it.mapMarkerCoordinate())
            }
            searchCenter?.let(pagerCoordinates::add)
        }
        gateListShow = true
        fitBoundsWithPadding(pagerCoordinates, computeMarkerPadding())
    }

    /**
     * 滚动到指定 pager 位置
     */
    private fun scrollToPagerPosition(
        pagerIndex: Int,
        lastPosition: Int,
        animation: Boolean
    ): Int {
        // A negative position means nothing to restore; -1 is returned and no scroll happens, so
        // callers can treat -1 as "not scrolled".
        if (lastPosition < 0) return -1
        val snapHelper = pagerRecyclerView.getRecyclerViewSnapGravityHelper(pagerIndex)
        GSLogUtil.d(tag, "scroll to position -> snapHelper=$snapHelper, lastPosition=$lastPosition, forceOnSnap=$animation")
        // With animation the snap callback is fired so listeners react to the new item; without it
        // the pager moves silently and no snap listener runs.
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
        val models = getPagerModels().getOrNull(pagerIndex)
        var lastSnappedPosition = models?.lastPosition ?: -1

        // Any negative stored position, and a missing model, is normalised to -1, the single "no
        // previous position" value used by scrollToPagerPosition.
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
                arrowImageView.setPadding(0, 0, 0, itemMargin)
            }
        }
    }

    /**
     * setTouchLayoutHandler
     */
    protected open fun setTouchLayoutHandler() {
        allMapConstrainLayout.setOnInterceptTouchEventHandler { event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    GSLogUtil.d(tag, "ACTION_DOWN touchLayout")
                    // Dragging is enabled on touch down only once data is loaded; before that the
                    // sheet keeps its previous drag setting.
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
        allMapConstrainLayout.setOnClickListener {
            // Rapid repeated taps are ignored so the sheet state is not toggled twice.
            if (GSViewUtil.isDoubleClicked()) {
                return@setOnClickListener
            }
            GSLogUtil.d(tag, "arrowIv clicked")
            when (bottomSheetBehavior.state) {
                // The state change is posted so it runs after the current touch handling and
                // layout pass.
                BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> bottomPanelView.post {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> bottomPanelView.post {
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
        // Expanded height is the container minus the top margin kept visible above the sheet.
        val expandedHeight = (panelContainerHeight - expandedTopMargin)
        val halfHeight = halfExpandedPanelHeight

        val collapsedHeight = collapsedPanelHeight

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
        // The collapsed state is sized like half-expanded so the pager keeps the same height when
        // the panel collapses and does not relayout.
        val panelHeight = getPanelHeightByState(if (state == BottomSheetBehavior.STATE_COLLAPSED) BottomSheetBehavior.STATE_HALF_EXPANDED else state)
        // Example: panel 800, paddingTop 20, topOffsetPx 10, paddingBottom 20, bottomPadding 30
        // gives 720.
        val pureHeight = panelHeight - paddingTop - topOffsetPx - paddingBottom - bottomPadding
        // Only the "poiNearby" scene adds panelHeightPx on top of the inner height.
        val pureHeightOffset = if (presenter.getSceneType() == "poiNearby") {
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
        val expandedMax = panelContainerHeight - expandedTopMargin
        val halfExpandedMax = panelContainerHeight - halfExpandedPanelHeight
        val max = when (state) {
            // Collapsed and half-expanded share the same maximum, derived from the half-expanded
            // panel height.
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HALF_EXPANDED -> halfExpandedMax
            else -> expandedMax
        }
        // The header offset is 96dp while the tag row is visible, otherwise 44dp. Example:
        // container 2000, margin 200, expanded, paddingTop 16, tags hidden at 3px/dp gives 1800 -
        // 148 = 1652.
        val offsetHeight = paddingTop +
                (if (tagScrollView.visibility == View.VISIBLE) {
                    96.toPxFromDp()
                } else {
                    44.toPxFromDp()
                })
        return max - offsetHeight
    }

    private fun updateTopLayoutParams() {
        val topLayoutParams = bottomSheetContainer.layoutParams as CoordinatorLayout.LayoutParams
        topLayoutParams.height = (panelContainerHeight - expandedTopMargin)
        bottomSheetContainer.layoutParams = topLayoutParams
    }

    protected fun isPagerEmpty(): Boolean {
        val pagerView = pagerRecyclerView.getPagerView(selectedIndex)
        // An unloaded pager counts as empty, as does a missing one or one that loaded with no
        // data.
        return pagerView == null || pagerView.isLoad && pagerView.isInnerDataEmpty || !pagerView.isLoad
    }

    /**
     * 设置 pagerRecyclerView 高度
     */
    protected open fun setViewPagerHeight(height: Int) {
        val layoutParams = pagerRecyclerView.layoutParams as LinearLayout.LayoutParams
        // Layout params are reassigned only when the height changes, avoiding needless layout
        // passes.
        if (layoutParams.height != height) {
            layoutParams.height = height
            // Weight is zeroed so the fixed height is not overridden by LinearLayout weight
            // distribution.
            layoutParams.weight = 0f
            pagerRecyclerView.layoutParams = layoutParams
            GSLogUtil.w(tag, "setViewPagerHeight height=$height, pagerRecyclerView.layoutParams.height=${pagerRecyclerView.layoutParams.height}")
        } else {
            GSLogUtil.e(tag, "setViewPagerHeight repeat ignore set, height=$height, pagerRecyclerView.layoutParams.height=${pagerRecyclerView.layoutParams.height}")
        }
    }

    private fun onTabSelectChanged(
        groupView: GSCheckBoxGroupView,
        hlItems: List<View>,
        lastIndexes: List<Int>,
        nowIndexes: List<Int>
    ) {
        GSLogUtil.e(tag, "onTabSelectChangeListener : $lastIndexes  $nowIndexes")
        // More than one selected index puts the detail panel in the open state and drops cached
        // distances.
        if (nowIndexes.size > 1) {
            detailPanelOpen = true
            distanceList.clear()
        }

        // Any route from the previous tab is cleared before the new selection is shown.
        presenter.getMapView().clearRouter()

        airPortSummary.isSelected = false
        airPortSubtitle.isSelected = false
        detailHidden = false

        // hlItems is indexed by each selected index, so every index must be within its size.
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

                val pagerModel = getPagerModels().getOrNull(it)
                val lastPosition = pagerModel?.lastPosition
                // A missing pager model or a -1 position means no stored position, which sets
                // dataLoaded2.
                if (lastPosition == null || lastPosition == -1) {
                    dataLoaded2 = true
                }
                // The tab work is posted so it runs after the check state and visual updates above
                // have applied.
                groupView.post(
                    TabCheckedRunnable(it, checkedStartTime, this, hlItems, groupView)
                )
            } else {
                innerFlagView?.visibility = View.INVISIBLE
            }
        }
    }

}
