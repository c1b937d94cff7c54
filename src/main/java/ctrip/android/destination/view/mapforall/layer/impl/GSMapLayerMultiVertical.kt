/*
 * Runs a map layer whose POIs sit in a vertical list inside a draggable bottom sheet, topped by a
 * first-level tab row and an optional second-level tab row built from the response's rank list. It
 * extends the horizontal multi-POI layer, overriding its layout flags, item views and tab views.
 * resetLayerViews installs the sheet callback, peek height and pager binding before delegating to
 * super, and its completion callback sizes the container and installs touch and click handlers.
 * Sheet state changes drive the arrow icon, map zoom and list height through calculatePagerHeight
 * and applyPagerHeight. Picking a POI from the list or a marker scrolls the pager, highlights the
 * row and opens a detail layer.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.source.GSBottomSheetBehavior
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.library.utils.GSToastUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.library.widget.behavior.GSBottomSheetViewPagerBehavior
import ctrip.android.destination.library.widget.recyclerview.snap.GSSnapHelper
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForMultiVertical
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForSecondRank
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapRankPoiInfo
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapMultiVerticalViewHolder
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.mapforall.widget.GSAllMapLinearLayout
import ctrip.android.map.CtripMapLatLng

/**
 * Android 地图通用化组合标记：两级 tab
 * 默认展示其中一个 tab(1)的所有 POI
 * 二级 tab 展示 tab(1)下细项的所有POI
 */
open class GSMapLayerMultiVertical(view: GSAllMapContract.View,
                                   initRequestModel: AllMapPoiListRequestModel,
                                   initResponseModel: AllMapPoiListResponseModel?
) : GSMapLayerMultiHorizontal(view, initRequestModel, initResponseModel) {

    /**
     * show only builds the layer and pushes it onto the view's layer manager; the request type
     * narrows the accepted model to the multi-vertical variant.
     */
    companion object {
        fun show(view: GSAllMapContract.View,
                 request: AllMapPoiListRequestModelForMultiVertical,
                 initResponseModel: AllMapPoiListResponseModel?
        ) {
            view.layerManager.pushLayer(
                GSMapLayerMultiVertical(view, request, initResponseModel)
            )
        }
    }

    /**
     * Computed once on first read; used as top and bottom padding of each first-level tab's text
     * in createTabView.
     */
    private val dpPaddingTop: Int by lazy(GSMapLayerMultiVerticalDpPaddingTopClosure2)
    /**
     * Background of the list row whose POI equals snappedPoi; every other row is painted white by
     * setItemSelectedBackground.
     */
    private val selectedColor: Int by lazy(GSMapLayerMultiVerticalSelectedColorClosure2)
    override val snapGravity: GSSnapHelper.Snap
        get() = GSSnapHelper.Snap.START

    /**
     * Lookup is lazy, so it needs layerView to be inflated before setArrowIcon first runs.
     */
    private val arrowIv by lazy { layerView.findViewById<ImageView>(R.id.arrow_iv) }        // 上下折叠箭头
    /**
     * Reports the collapsed peek height whatever the sheet's current state, so callers see the
     * smallest visible sheet height.
     */
    override fun getLayerHeight(): Float = bottomSheetPeekHeight.toFloat()   // 当前图层高度(单位:pixel)
    override fun getLayerType(): GSMapLayerType = GSMapLayerType.MULTI_VERTICAL  // 图层类型

    /**
     * Passed unchanged to every view holder's updateInfo in bindViewHolder.
     */
    private val maxWidthAboutTagLayout: Int by lazy(GSMapLayerMultiVerticalMaxWidthAboutTagLayoutClosure2)

    /**
     * Hosts both the click that toggles the sheet and an intercept handler that re-enables sheet
     * drag on each touch-down.
     */
    private val touchLayout by lazy { layerView.findViewById<GSAllMapLinearLayout>(R.id.touch_layout) }
    /**
     * Its visibility is set by setTwoLevelTabLayout and read by calculatePagerHeight, where it
     * adds 47dp when visible.
     */
    private val checkBoxGroupViewSecondLayout by lazy { layerView.findViewById<FrameLayout>(R.id.checkBoxGroupViewSecondLayout) }
    private val checkBoxGroupSecondView by lazy { layerView.findViewById<GSCheckBoxGroupView>(R.id.checkBoxGroupSecondView) }

    /**
     * Wraps bottomContainer; states compared in this class are 1 dragging, 2 settling, 3 expanded
     * and 4 collapsed, as the callback's labels show.
     */
    protected open val bottomSheetBehavior: GSBottomSheetViewPagerBehavior<LinearLayout> by lazy {
        GSBottomSheetViewPagerBehavior.from(bottomContainer)
    }
    protected open val bottomSheetExpandTop: Int by lazy(GSMapLayerMultiVerticalBottomSheetExpandTopClosure2)
    protected open val bottomSheetPeekHeight: Int by lazy(GSMapLayerMultiVerticalBottomSheetPeekHeightClosure2)
    private val bottomSheetParentHeight: Int by lazy(GSMapLayerMultiVerticalBottomSheetParentHeightClosure2)
    /**
     * Y position of the sheet's top when collapsed; for example a parent height of 1800px and a
     * peek of 400px give 1400px, which getMapViewCenterLatLng and calculatePagerHeight use.
     */
    private val bottomSheetCollapsedTop by lazy { bottomSheetParentHeight - bottomSheetPeekHeight }
    private val bottomSheetHalfExpandTop by lazy { bottomSheetExpandTop }

    // 扩散图padding
    private val expandedPadding: Map<String, Int> = hashMapOf(
        "left" to 70,
        "top" to 70,
        "right" to 70,
        "bottom" to 430
    )

    /**
     * Used by resetBtnLocation when centring on the current location; the collapsed bottom inset
     * is 400 while expandedPadding, used in zoomToFitPoiList, has 430 at the bottom and 70 on the
     * other sides.
     */
    protected val collapsedPadding: Map<String, Int> = hashMapOf(
        "left" to 0,
        "top" to 0,
        "right" to 0,
        "bottom" to 400
    )

    /**
     * These dimension overrides are read by the inherited layout code and by the tab builders
     * below; each is computed once on first access.
     */
    override val dpMargin: Int by lazy(GSMapLayerMultiVerticalDpMarginClosure2)
    override val startPadding: Int by lazy(GSMapLayerMultiVerticalStartPaddingClosure2)
    override val dpPaddingLeft: Int by lazy(GSMapLayerMultiVerticalDpPaddingLeftClosure2)
    override val pageRecyclerViewItemWidth: Int by lazy(GSMapLayerMultiVerticalPageRecyclerViewItemWidthClosure2)
    override val dividerPadding: Int by lazy(GSMapLayerMultiVerticalDividerPaddingClosure2)

    /**
     * The LinearLayout the bottom-sheet behaviour is attached to; updateBottomSheetHeight fixes
     * its height to the expanded sheet size.
     */
    protected open val bottomContainer: LinearLayout by lazy { layerView.findViewById<LinearLayout>(1091043742) }

    /**
     * Refresh switches the map to full screen and runs searchInScreen as the callback, instead of
     * the inherited behaviour.
     */
    override fun enableBtnRefresh() {
        view.setMapFullScreen(true, {
            searchInScreen()
        })
    }

    // BottomSheet 状态: 3 为展开
    override val emptyViewWidth: Int
        get() = calculatePagerHeight(bottomSheetBehavior.state == 3)

    /**
     * Each POI is reduced to its marker coordinate, and the bounds are fitted with the larger
     * bottom inset so markers stay clear of the sheet.
     */
    override fun zoomToFitPoiList(poiInfoList: List<AllMapPoiDetail>) {
        val points = poiInfoList.map { it.mapMarkerCoordinate() }
        fitBoundsWithPadding(points, expandedPadding)
    }

    /**
     * Every page uses the same item layout and holder type regardless of pagerIndex and viewType,
     * which bindViewHolder relies on when it casts.
     */
    override fun createViewHolder(pagerIndex: Int, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(1090715746, parent, false)
        return GSMapMultiVerticalViewHolder(itemView)
    }

    /**
     * Open so subclasses can change the padding used when re-centring on the user's location.
     */
    protected open fun resetBtnLocation() {
        view.configureMapView(true) {
            view.mapView.showCurrentLocationWithPadding(this.collapsedPadding)
        }
    }

    /**
     * Centre is taken over the full-width band from the screen top to the collapsed sheet's top,
     * so the hidden area under the sheet is ignored; with width 1080 and collapsed top 1400 the
     * corners are (0,0), (1080,0), (0,1400) and (1080,1400).
     */
    override fun getMapViewCenterLatLng(): CtripMapLatLng {
        val mapViewCenterLatLng = view.mapView.getCenterFromRegion(arrayListOf(
            Point(0, 0),
            Point(GSSystemUtil.getScreenWidth(), 0),
            Point(0, bottomSheetCollapsedTop),
            Point(GSSystemUtil.getScreenWidth(), bottomSheetCollapsedTop)
        ))
        GSLogUtil.w(tag, "getMapViewCenterLatLng mapViewCenterLatLng=$mapViewCenterLatLng")
        return mapViewCenterLatLng
    }

    /**
     * isUp is true in the collapsed state (tap to expand) and false when expanded.
     */
    protected fun setArrowIcon(isUp: Boolean) {
        arrowIv.setImageResource(if (isUp) R.drawable.gs_destination_all_map_ic_cross_arrow_map_up_darkblue else R.drawable.gs_destination_all_map_ic_cross_arrow_map_down_darkblue)
    }

    /**
     * After resuming, the list is scrolled back to the snapped POI and its row highlight is
     * redrawn, since the list may have been rebuilt meanwhile.
     */
    override fun onResume() {
        super.onResume()
        snappedPoi?.let { currentPoi ->
            pagerRecyclerView.scrollToRecyclerViewPosition(checkedTabIndex, currentPoi, false, false, false)
            setSelectedPoi(currentPoi)
        }
    }

    /**
     * Only clears markers; the inherited onAttach is not called.
     */
    override fun onAttach() {
        // 清空marker点
        removeFromMap()
    }

    /**
     * Runs only when the snapped POI has no marker; it calls super.reloadCheckedTab explicitly
     * because this class overrides reloadCheckedTab with an empty body.
     */
    override fun onDetach() {
        // 若当前选中POI没有marker,则直接移除即可
        val currentMarker = snappedPoi?.mapMarker
        if (currentMarker == null) {
            removeFromMap()
            super.reloadCheckedTab()
        }
    }

    /**
     * Empty override, so no inherited pause handling runs for this layer.
     */
    override fun onPause() {
    }

    /**
     * -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override val itemLayoutWidth: Int
        get() = -1

    override val isHorizontalLayout: Boolean
        get() = false

    override fun onMapTouchListener(latLng: CtripMapLatLng?) {
    }

    override val isVerticalLayout: Boolean
        get() = true

    override val needBottomSheet: Boolean
        get() = true

    /**
     * 1 equals RecyclerView.VERTICAL, matching isVerticalLayout.
     */
    override val recyclerViewOrientation: Int
        get() = 1

    /**
     * Empty, so inherited code that calls reloadCheckedTab does nothing here; onDetach reaches the
     * parent version directly.
     */
    override fun reloadCheckedTab() {
    }

    /**
     * Sheet callback, peek height, pager binding and drag flag are set before super runs; list
     * height, touch handlers and the arrow click are set in super's completion callback, and the
     * caller's callback runs last.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun resetLayerViews(needRequestWhenDataExist: Boolean, needReShowLayer: Boolean, requestModel: AllMapPoiListRequestModel?, recoverModel: GSAllMapRecoverModel?, responseModel: AllMapPoiListResponseModel?, callback: (() -> Unit)?) {

        bottomSheetBehavior.setBottomSheetCallback(object : GSBottomSheetBehavior.BottomSheetCallback {

            // Ensures the list is grown to its expanded height only once per gesture; every known
            // state change clears it so the next slide applies the height again.
            private var slidePagerUpdated = false

            override fun onSlide(bottomSheet: View, percent: Float) {
                if (GSLogUtil.debug) {
                    GSLogUtil.w(tag, "onSlide:percent=$percent, (top=${bottomSheet.top},bottom=${bottomSheet.bottom},height=${bottomSheet.height}), thread=${Thread.currentThread().name}")
                }

                // The first slide event of a gesture enlarges the list so it fills the sheet while
                // it rises; an empty list is skipped, but the flag is still set so it is not
                // re-checked on every frame.
                if (!slidePagerUpdated) {
                    if (!isPagerEmpty()) {
                        setPagerHeight(true)
                    }
                    slidePagerUpdated = true
                }
                // Re-enabled on every slide event, undoing a disable made by the list's touch-down
                // handler.
                bottomSheetBehavior.setDragEnabled(true)
            }

            override fun onStateChanged(bottomSheet: View, state: Int) {
                when (state) {
                    3 -> { // STATE_EXPANDED
                        if (GSLogUtil.debug) {
                            GSLogUtil.d(tag, "STATE_EXPANDED")
                        }
                        bottomSheetBehavior.setDragEnabled(true)

                        // Expanded: the arrow points down, and the list height is posted so it is
                        // applied after the current layout pass.
                        setArrowIcon(false)
                        view.zoomToLevel(8, 0L, GSMapLayerMultiVerticalResetLayerViewsOnStateChangedClosure1x3)
                        slidePagerUpdated = false
                        layerView.post { setPagerHeight(true) }
                    }
                    4 -> { // STATE_COLLAPSED
                        if (GSLogUtil.debug) {
                            GSLogUtil.d(tag, "STATE_COLLAPSED")
                        }

                        // Collapsed: the arrow points up and the list shrinks to the collapsed
                        // height after the current layout pass.
                        setArrowIcon(true)
                        view.zoomToLevel(0, 0L, GSMapLayerMultiVerticalResetLayerViewsOnStateChangedClosure1x1)
                        slidePagerUpdated = false
                        layerView.post { setPagerHeight(false) }
                    }
                    1 -> { // STATE_DRAGGING
                        if (GSLogUtil.debug) {
                            GSLogUtil.d(tag, "STATE_DRAGGING, thread=${Thread.currentThread().name}")
                        }
                        slidePagerUpdated = false
                    }
                    2 -> { // STATE_SETTLING
                        if (GSLogUtil.debug) {
                            GSLogUtil.d(tag, "STATE_SETTLING, thread=${Thread.currentThread().name}")
                        }
                        slidePagerUpdated = false
                    }
                    else -> {
                        // STATE_UNKNOWN
                        if (GSLogUtil.debug) {
                            GSLogUtil.d(tag, "STATE_UNKNOWN")
                        }
                    }
                }
            }
        })
        // Peek height must be set before super builds the views so the first layout uses the
        // collapsed size.
        bottomSheetBehavior.setPeekHeight(this.bottomSheetPeekHeight)
        bottomSheetBehavior.bindViewPager(this.pagerRecyclerView)
        bottomSheetBehavior.setDragEnabled(true)

        // Receives a plain anonymous function as super's completion callback; everything inside
        // depends on views super has built.
        super.resetLayerViews(needRequestWhenDataExist, needReShowLayer, requestModel, recoverModel, responseModel, fun() {

            // Sizes the container first so later height calculations work against its final
            // expanded size.
            updateBottomSheetHeight()

            // When data is re-requested, the list is forced to the collapsed height to match a
            // freshly shown sheet.
            if (needRequestWhenDataExist) {
                // 重置为CollapsedState
                setPagerHeight(false)
            }
            pagerRecyclerView.enableDrag = false
            pagerRecyclerView.enableOnPageSelectedAfterAnimationEnd = false

            // A touch-down on the list disables sheet drag only while collapsed (state 4), and UP
            // or CANCEL always re-enables it, so the disable lasts one gesture; for example,
            // collapsed plus finger down gives false, then lifting gives true.
            pagerRecyclerView.setOnInterceptTouchEventHandler {
                when (it?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // 折叠状态(4)下不可拖曳
                        bottomSheetBehavior.setDragEnabled(bottomSheetBehavior.state != 4)
                        GSLogUtil.d(tag, "ACTION_DOWN pagerRecyclerView")
                    }
                    MotionEvent.ACTION_MOVE -> {
                        GSLogUtil.d(tag, "ACTION_MOVE pagerRecyclerView")
                    }
                    MotionEvent.ACTION_UP -> {
                        GSLogUtil.d(tag, "ACTION_UP pagerRecyclerView")
                        bottomSheetBehavior.setDragEnabled(true)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        GSLogUtil.d(tag, "ACTION_CANCEL pagerRecyclerView")
                        bottomSheetBehavior.setDragEnabled(true)
                    }
                    else -> {
                        // ACTION_POINTER_DOWN
                        // ACTION_POINTER_UP
                        GSLogUtil.d(tag, "ACTION_OTHER pagerRecyclerView")
                    }
                }
            }
            setTouchLayoutOnInterceptTouchEventHandler()
            setupArrowClick()
            callback?.invoke()
        })
    }

    /**
     * Any touch-down on the header area re-enables sheet drag, so the sheet can still be dragged
     * from there even after the list turned drag off.
     */
    protected open fun setTouchLayoutOnInterceptTouchEventHandler() {
        touchLayout.setOnInterceptTouchEventHandler {
            when (it?.action) {
                MotionEvent.ACTION_DOWN -> {
                    GSLogUtil.d(tag, "ACTION_DOWN touchLayout")
                    bottomSheetBehavior.setDragEnabled(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    GSLogUtil.d(tag, "ACTION_MOVE touchLayout")
                }
                MotionEvent.ACTION_UP -> {
                    GSLogUtil.d(tag, "ACTION_UP touchLayout")
                }
                MotionEvent.ACTION_CANCEL -> {
                    GSLogUtil.d(tag, "ACTION_CANCEL touchLayout")
                }
                else -> {
                    // ACTION_POINTER_DOWN
                    // ACTION_POINTER_UP
                    GSLogUtil.d(tag, "ACTION_OTHER touchLayout")
                }
            }
        }
    }

    /**
     * Rapid repeat taps are dropped; only the collapsed state (4) goes to expanded (3), and every
     * other state, including dragging or settling, goes to collapsed.
     */
    protected open fun setupArrowClick() {
        touchLayout.setOnClickListener {
            if (GSViewUtil.isDoubleClicked()) {
                return@setOnClickListener
            }
            GSLogUtil.d(tag, "arrowIv clicked")
            // 4: 折叠, 3: 展开
            bottomSheetBehavior.state =
                if (bottomSheetBehavior.state == 4) 3 else 4
        }
    }

    /**
     * 设置中部列表区域高度
     * @param stateExpanded 是否为展开状态
     */
    protected open fun setPagerHeight(stateExpanded: Boolean) {
        // The height is derived from visible tab rows and sheet state, then written only if it
        // changed.
        val viewPagerHeight = calculatePagerHeight(stateExpanded)
        applyPagerHeight(viewPagerHeight)
        GSLogUtil.w(tag, "setViewPagerHeight stateExpanded=${stateExpanded}, pagerRecyclerView.layoutParams.height=${pagerRecyclerView.layoutParams.height}")
    }

    /**
     * Counts as empty when the checked tab has no pager view, has not loaded, or loaded with no
     * inner items.
     */
    protected fun isPagerEmpty(): Boolean {
        // 第二级列表(即item数据)为空
        val pagerView = pagerRecyclerView.getPagerView(checkedTabIndex)
        return pagerView == null || pagerView.isLoad && pagerView.isInnerDataEmpty || !pagerView.isLoad
    }

    /**
     * Skipping equal heights avoids needless relayouts; weight is zeroed so the fixed height is
     * not overridden by weight distribution, and reassigning layoutParams triggers the relayout.
     */
    protected open fun applyPagerHeight(viewPagerHeight: Int) {
        val layoutParams = pagerRecyclerView.layoutParams as LinearLayout.LayoutParams
        if (layoutParams.height != viewPagerHeight) {
            layoutParams.height = viewPagerHeight
            layoutParams.weight = 0f
            pagerRecyclerView.layoutParams = layoutParams
            GSLogUtil.w(tag, "setViewPagerHeight height=$viewPagerHeight, pagerRecyclerView.layoutParams.height=${pagerRecyclerView.layoutParams.height}")
        } else {
            GSLogUtil.e(tag, "setViewPagerHeight repeat ignore set, height=$viewPagerHeight, pagerRecyclerView.layoutParams.height=${pagerRecyclerView.layoutParams.height}")
        }
    }

    /**
     * Example: screen 2000px, status bar 60px, collapsed top 1400px give a 660px sheet; first tabs
     * visible (44dp) plus fixed 26dp plus hidden second tabs (0) is 70dp, which at density 3 is
     * 210px, leaving 450px for the list.
     */
    protected open fun calculatePagerHeight(stateExpanded: Boolean): Int {
        // 底部BottomSheet容器高度
        val bottomSheetHeight = GSSystemUtil.getScreenHeight() - (if (stateExpanded) bottomSheetExpandTop else bottomSheetCollapsedTop) + GSSystemUtil.getStatusBarHeight()
        // 一级tab、固定部分与二级tab的高度
        val occupiedHeightDp = (if (checkBoxGroupViewLayout.visibility == View.VISIBLE) 44 else 0) +
                26 +
                (if (checkBoxGroupViewSecondLayout.visibility == View.VISIBLE) 47 else 0)
        // 列表动态高度计算
        return bottomSheetHeight - occupiedHeightDp.toPxFromDp()
    }

    /**
     * 设置底部容器的初始高度
     */
    protected open fun updateBottomSheetHeight() {
        // Uses the same formula as the expanded case of calculatePagerHeight, e.g. 2000 - 300 + 60
        // = 1760px for an expanded top of 300px.
        val layoutParams = bottomContainer.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = GSSystemUtil.getScreenHeight() - bottomSheetExpandTop + GSSystemUtil.getStatusBarHeight()
        bottomContainer.layoutParams = layoutParams
    }

    /**
     * Zero or one rank entry hides the second row; otherwise the row is rebuilt with one tab per
     * entry, in the same order getRankPoiList returns, which handleTabChecked relies on for
     * indexing.
     */
    private fun setTwoLevelTabLayout(poiTypeIndex: Int) {
        // 二级列表不超过一项时隐藏二级tab
        val secondRankList = getRankPoiList(poiTypeIndex)
        if (secondRankList.size <= 1) {
            checkBoxGroupViewSecondLayout.visibility = View.GONE
        } else {
            checkBoxGroupViewSecondLayout.visibility = View.VISIBLE
            checkBoxGroupSecondView.initialize(
                needSlide = true,
                isMutualMode = true,
                spaceMutualMode = true,
                isCenterStartMode = true,
                maxWidth = GSSystemUtil.getScreenWidth(),
                textList = secondRankList.map { it.poiName ?: "" },
                getTabViewCallBack = {
                    createSecondLevelTab(it)
                },
                onCheckListenerCallBack = { g, originViewList, checkedViewPositionList, changedViewPositionList ->
                    handleTabChecked(g, originViewList, checkedViewPositionList, changedViewPositionList)
                })
        }
    }

    /**
     * The tag holds [textView, flagView] so each tab's text and underline can be reached from its
     * layout; the underline starts INVISIBLE so it keeps its 2dp space when hidden.
     */
    override fun createTabView(title: String): View {
        @Suppress("DEPRECATION")
        val layout = LinearLayout(view.context()).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            orientation = LinearLayout.VERTICAL
            clipChildren = false
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                44.toPxFromDp()
            ).apply {
                weight = 2f
                leftMargin = dpMargin
                rightMargin = dpMargin
            }
        }

        val textView = TextView(view.context()).apply {
            text = title // 加载文案
            textSize = 15f
            gravity = Gravity.CENTER
            layout.weightSum = 1f
            setTextColor(resources.getColorStateList(R.color.gs_destination_color_multi_one_tab_map))
            setPadding(dpPaddingLeft, dpPaddingTop, dpPaddingLeft, dpPaddingTop)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        layout.addView(textView)

        val flagView = ImageView(view.context()).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.gs_destination_global_round_corner_main_bottom_line_shape)
            layoutParams = LinearLayout.LayoutParams(45.toPxFromDp(), 2.toPxFromDp())
            visibility = View.INVISIBLE
        }
        layout.addView(flagView)

        layout.tag = arrayOf<View>(textView, flagView)
        return layout
    }

    /**
     * After the inherited handling, posting defers the work until after the current message, then
     * rebuilds the second-level row for each changed first-level index that is now checked.
     */
    override fun onCheckBoxChanged(
        checkBoxGroupView: GSCheckBoxGroupView,
        originViewList: List<View>,
        checkedViewPositionList: List<Int>,
        changedViewPositionList: List<Int>
    ) {
        super.onCheckBoxChanged(checkBoxGroupView, originViewList, checkedViewPositionList, changedViewPositionList)
        checkBoxGroupView.post {
            changedViewPositionList.forEach { index ->
                if (checkBoxGroupView.isChecked(index)) {
                    setTwoLevelTabLayout(index)
                }
            }
        }
    }

    /**
     * Second-level tabs carry only a text view in their tag, so handleTabChecked finds no flag
     * view for them and its null-safe calls skip the underline.
     */
    private fun createSecondLevelTab(title: String): View {
        @Suppress("DEPRECATION")
        val layout = LinearLayout(view.context()).apply {
            gravity = Gravity.CENTER
            orientation = LinearLayout.VERTICAL
            clipChildren = false
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                42.toPxFromDp()
            ).apply {
                weight = 2f
                leftMargin = dpMargin
                rightMargin = dpMargin
            }
        }

        val textView = TextView(view.context()).apply {
            text = title // 加载文案
            textSize = 15f
            gravity = Gravity.CENTER
            layout.weightSum = 1f
            setTextColor(resources.getColorStateList(R.color.gs_destination_selected_getaway_home_sub_text))
            setBackgroundResource(R.drawable.gs_destination_btn_selector_white_gray)
            setPadding(dpPaddingLeft, 0, dpPaddingLeft, 0)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 30.toPxFromDp())
        }
        layout.addView(textView)
        layout.tag = arrayOf(textView)
        return layout
    }

    /**
     * Here view is the checkbox group parameter, shadowing the layer's view property; on a check,
     * the entry at the same index of the checked first-level tab's rank list becomes a second-rank
     * request that reloads the layer data, and a missing entry yields nulls in that request.
     */
    private fun handleTabChecked(
        view: GSCheckBoxGroupView,
        originViewList: List<View>,
        checkedViewPositionList: List<Int>,
        changedViewPositionList: List<Int>
    ) {
        changedViewPositionList.forEach { index ->
            val layout = originViewList[index] as LinearLayout
            val textView = view.getInnerTextView(layout)
            val flagView = view.getInnerFlagView(layout)
            val isChecked = view.isChecked(index)
            textView?.isSelected = isChecked
            textView?.typeface = Typeface.defaultFromStyle(if (isChecked) Typeface.BOLD else Typeface.NORMAL)
            if (isChecked) {
                flagView?.visibility = View.VISIBLE

                val result = getRankPoiList(checkedTabIndex).getOrNull(index)
                GSToastUtil.show("you clicked ${result?.poiName}")

                val secondRankRequest = AllMapPoiListRequestModelForSecondRank(
                    initRequestModel.source,
                    initRequestModel.districtId,
                    result?.poiType,
                    result?.poiId,
                    result?.coordinate
                )
                this.resetLayerDataViews(false, null, false, false, secondRankRequest)
            } else {
                flagView?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Highlight is decided by equality with snappedPoi; tapping the row's common layout follows
     * the same path as a marker tap.
     */
    override fun bindViewHolder(pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, viewHolder: RecyclerView.ViewHolder, position: Int) {
        val poi = pagerModel.dataList.get(position)
        val isChecked = snappedPoi == poi
        setItemSelectedBackground(viewHolder.itemView, isChecked)
        (viewHolder as GSMapMultiVerticalViewHolder).updateInfo(view, poi, layerType.name, maxWidthAboutTagLayout, isTraveling)
        viewHolder.commonLayout.setOnClickListener {
            onMarkerAndBubbleClicked(poi)
        }
    }

    /**
     * Logs a click trace with the POI id and type name, syncs list position and highlight, then
     * opens the detail layer, so the list is updated before the new layer is pushed.
     */
    override fun onMarkerAndBubbleClicked(poiDetail: AllMapPoiDetail) {
        GSLogUtil.e(tag, "onMarkerAndBubbleClicked isLayerShowing=${isLayerShowing()}, poiDetail=${poiDetail}")

        view.traceManager.logTraceEvent("c_map_point", isActionClick = true, extraMap = hashMapOf("poiid" to poiDetail.poiId, "pointtype" to poiDetail.typeName))

        pagerRecyclerView.scrollToRecyclerViewPosition(checkedTabIndex, poiDetail, false, false, false)
        setSelectedPoi(poiDetail)

        openPoiDetailPage(poiDetail)
    }

    /**
     * Open so subclasses can change where a POI tap leads; the source comes from the initial
     * request while district, id and type come from the POI.
     */
    open fun openPoiDetailPage(poiDetail: AllMapPoiDetail) {
        GSMapLayerSingle.goTo(
            view,
            AllMapPoiDetailRequestModel(
                initRequestModel.source,
                poiDetail.districtId,
                poiId = poiDetail.poiId,
                poiType = poiDetail.poiType
            )
        )
    }

    /**
     * After the inherited selection change, rows already on screen are repainted, since they are
     * not rebound automatically.
     */
    override fun setSelectedPoi(poiDetail: AllMapPoiDetail?) {
        super.setSelectedPoi(poiDetail)
        updateVisiblePagerSelection()
    }

    /**
     * Gives up when the checked tab has no pager, inner list, linear layout manager or data; the
     * idle handler runs once (returning false removes it) after the queue drains, so pending
     * scroll layout has settled before visible rows are read.
     */
    private fun updateVisiblePagerSelection() {
        val pagerView = pagerRecyclerView.getPagerView(checkedTabIndex) ?: return
        val innerRecyclerView = pagerView.recyclerView ?: return
        val layoutManager = innerRecyclerView.layoutManager as? LinearLayoutManager ?: return
        if (pagerView.isInnerDataEmpty) return
        Looper.myQueue().addIdleHandler {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            for (position in firstVisibleItem..lastVisibleItem) {
                // Positions without a bound holder are skipped rather than forced.
                val itemViewHolder = innerRecyclerView.findViewHolderForAdapterPosition(position) ?: continue
                val poi = pagerView.innerDataList?.getOrNull(position)
                val isChecked = poi != null && snappedPoi == poi
                setItemSelectedBackground(itemViewHolder.itemView, isChecked)
            }
            false
        }
    }

    /**
     * A null view is ignored.
     */
    private fun setItemSelectedBackground(itemView: View?, isChecked: Boolean) {
        itemView?.setBackgroundColor(if (isChecked) selectedColor else Color.WHITE)
    }

    /**
     * The first-level row is shown only when there is more than one category, which changes
     * calculatePagerHeight by 44dp.
     */
    override fun setTabLayoutVisible() {
        GSLogUtil.w(tag, "setOneLevelTabLayoutVisible")
        // 一级POI列表只有一类时,一级列表不显示
        val oneLevelListSize = pagerAllData.size
        checkBoxGroupViewLayout.visibility = if (oneLevelListSize > 1) View.VISIBLE else View.GONE
    }

    /**
     * The given padding is ignored; markers for the checked tab are re-added only when data
     * exists, the adapter has pages and a tab index is set.
     */
    override fun onPaddingMapChanged(paddingMap: Map<String, Int>) {
        if (pagerAllData.isNotEmpty() && (pagerRecyclerView.adapter?.count ?: 0) > 0 && checkedTabIndex >= 0) {
            addMarkersToMapOnViewPagerChanged(this.checkedTabIndex)
        }
    }

    /**
     * Takes the rank list from the last response stored for that tab, dropping null entries and
     * those without a name; any missing step returns an empty list, which hides the second-level
     * row.
     */
    private fun getRankPoiList(poiTypeIndex: Int): List<AllMapRankPoiInfo> = pagerAllData.getOrNull(poiTypeIndex)?.lastResponse?.let { response ->
        (response as? AllMapPoiListResponseModel)?.rankCategoryList?.let { rankCategoryList ->
            rankCategoryList.filterNotNull().filter {
                if (TextUtils.isEmpty(it.poiName)) {
                    // 排除无效数据
                    false
                } else {
                    true
                }
            }
        }
    } ?: mutableListOf()

}
