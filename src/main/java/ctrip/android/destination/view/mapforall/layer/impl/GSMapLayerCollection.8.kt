package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationTabInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerBean
import ctrip.base.ui.image.CtripCircleImageView

open class GSMapLayerCollection : GSAbstractMapLayer() {

    private lateinit var requestModel: AllMapDestinationRequestModel

    private var lastPageIndex:Int ? = null
    private var pagerIndex = 0

    private var destroyed2 = false
    private var isDragEnabled = false
    private val recoverModels: HashMap<String, GSAllMapRecoverModel> = HashMap()
    private val pagerModels: HashMap<String, GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> = HashMap()
    private lateinit var contractView: Lazy<*>
    private lateinit var pagerView2: Lazy<GSRecyclerPagerView>
    private lateinit var bottomSheetLazy: Lazy<*>
    private lateinit var checkBoxGroupView: Lazy<GSCheckBoxGroupView>
    private lateinit var constrainLayout: Lazy<*>
    private lateinit var detailView: Lazy<AllMapPoiDetail>
    private lateinit var pagerModelList: List<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>
    private lateinit var onMapStatusChangeListener : MapStatusChangeListener

    private var closeIconLazy: Lazy<View?>? = null
    private var scrollLocked = false

    /**
     * 添加标记
     */
    protected open fun onAddMarkers(index: Int, poiList: List<AllMapPoiDetail>, mapMarkerBeans: List<CMapMarkerBean>) {
        // An empty bean list skips both the marker add and the completion callback, so POI markers
        // are not reset to null in that case.
        if (mapMarkerBeans.isNotEmpty()) {
            onAddMarkerToMapComplete(index, poiList, addMarkersSync(mapMarkerBeans))
        }
    }

    /**
     * 添加标记到地图上完成
     */
    protected open fun onAddMarkerToMapComplete(index: Int, newPoiList: List<AllMapPoiDetail>, markers: List<CMapMarker>?) {
        if (GSLogUtil.debug) {
            GSLogUtil.w(tag, "onAddMarkerToMapComplete start markers=${markers?.size ?: 0} currentThread=${Thread.currentThread().name}")
        }
        // Markers are paired with POIs by index; a POI without a matching marker gets null, so a
        // shorter or null marker list leaves the trailing POIs unmarked.
        newPoiList.forEachIndexed { poiIndex, poi ->
            poi.mapMarker = markers?.getOrNull(poiIndex)
            poi.mapMarker?.let {
                it.mParamsModel?.let { model ->
                    if (model.isSelected) {
                        // Each POI whose marker model is selected is passed to setSelectedPoi in
                        // list order, so with several selected markers the last call wins.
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
                // scrollLocked is a one-shot flag: the first HALF_EXPANDED after it is set clears
                // it and skips the trace, and later HALF_EXPANDED states report again.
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
        titleView.setOnClickListener { }

        // 返回按钮：仅在 lastPageIndex 为 1 时显示，点击后关闭地图并返回上一层
        if (lastPageIndex != 1){
            backButton.visibility = View.INVISIBLE
        }else{
            backButton.visibility = View.VISIBLE
            backButton.setOnClickListener{
                if (!GSViewUtil.isDoubleClicked()) {
                    // 上报关闭地图埋点
                    TraceUtil.logTrace("c_gs_map_close", getTraceParams("c_gs_map_close"))
                    // The map is closed before the layer is popped, so the close runs while this
                    // layer is still on the stack.
                    closeMap()
                    // 返回上一层
                    view.layerManager().popLayer()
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
            // The state change is posted to rootView so it runs after the current click handling;
            // EXPANDED and COLLAPSED both go to HALF_EXPANDED, and dragging or settling states are
            // ignored.
            when(bottomSheetBehavior.state){
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED -> rootView.post {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> rootView.post {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
                else -> {
                    //NOOP
                }
            }
        }
    }

    // 根据给定 BottomSheet 状态，计算并应用对应的 PagerView 高度
    protected open fun setPagerStateHeight(state:Int) {
        setViewPagerHeight(getPagerHeight(state))
    }

    protected open fun getStateOffset(state:Int):Int{
        //对齐屏幕下边线
        val viewBottomAlign = screenHeight - bottomInset
        val viewTopAlign = leftInset
        val viewTopCollapse = expandedHeight
        // EXPANDED aligns to the screen bottom minus the bottom inset; COLLAPSED uses
        // expandedHeight; HALF_EXPANDED and every other state fall back to leftInset.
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
        // COLLAPSED and HALF_EXPANDED subtract leftInset; any other state subtracts bottomInset.
        // textAlpha plays no part in the result.
        val topInset=if (isFly == BottomSheetBehavior.STATE_COLLAPSED || isFly == BottomSheetBehavior.STATE_HALF_EXPANDED) leftInset else bottomInset

        // With a visible sub tab bar the reserved band is headerHeight plus 96dp, otherwise plus
        // 44dp, matching arrowHeight.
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
        val params = contentLayout.layoutParams as CoordinatorLayout.LayoutParams
        // The content height is the screen height minus the bottom inset, matching the EXPANDED
        // offset from getStateOffset.
        params.height = (screenHeight - bottomInset)
        contentLayout.layoutParams = params
    }

    protected fun isPagerEmpty():Boolean{
        val currentPager = pagerRecyclerView.getPagerView(pagerIndex)
        // The pager counts as empty when it is missing, not yet loaded, or loaded with no inner
        // data; only a loaded pager with data is non-empty.
        return ((currentPager == null) ||
                (currentPager.isLoad && currentPager.isInnerDataEmpty) ||
                (!currentPager.isLoad))
    }

    /**
     * 设置 ViewPager 的高度。
     */
    protected open fun setViewPagerHeight(height:Int) {
        val layoutParams = pagerRecyclerView.layoutParams as LinearLayout.LayoutParams
        // Layout params are reassigned only when the height changes, which avoids a needless
        // relayout; weight is reset to 0 so the fixed height applies instead of a weighted share.
        if (layoutParams.height != height) {
            layoutParams.height = height
            layoutParams.weight = 0f
            pagerRecyclerView.layoutParams = layoutParams
            GSLogUtil.w(tag,"setViewPagerHeight height=$height, pagerRecyclerView.layoutParams.height=${pagerRecyclerView.layoutParams.height}")
        } else {
            GSLogUtil.e(tag,"setViewPagerHeight repeat ignore set, height=$height, pagerRecyclerView.layoutParams.height=${pagerRecyclerView.layoutParams.height}")
        }

    }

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

            // The item and its text are sized by cornerRadius and tabHeight, and a weight of 2
            // shares the leftover row space; the first tab takes the page padding as its left
            // margin, the others tabMarginRight.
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
            // The text view is stored in the tag as a one-element array so it can be found later
            // without searching the children.
            tag = arrayOf(textView)
        }

    }


    protected fun onSubTabSelectChange(checkBoxGroupView: GSCheckBoxGroupView , originViewList:List<View>, checkedViewPositionList:List<Int>,changedViewPositionList:List<Int>,districtIndex:Int) {

        GSLogUtil.w(
            tag,"onSubTabSelectChangeListener start districtIndex->" + districtIndex +
                    " checkedPosition:" + checkedViewPositionList +
                    " + changedPosition:" + changedViewPositionList)


        // checkedViewPositionList may be empty, in which case position 0 counts as checked;
        // changedViewPositionList is indexed with no such guard, so it must hold at least one
        // entry.
        var checkedPosition = if (checkedViewPositionList.isEmpty()) 0 else checkedViewPositionList[0]
        val changedPosition = changedViewPositionList[0]
        val tabInfo = (pagerModelList[districtIndex].extrasData as? HashMap<*, *>)?.get("tabInfo")
        val tabInfoModel = tabInfo as? AllMapDestinationTabInfo
        val s = tabInfoModel?.subTabList ?: ArrayList()
        val subTabInfo = s.getOrNull(changedPosition)

        // A changed position that differs from the checked one is being deselected, so its sub tab
        // is cleared; otherwise the checked sub tab is marked active.
        if (changedPosition != checkedPosition) {
            subTabInfo?.active = false
        } else {
            s.getOrNull(checkedPosition)?.active = true
        }

        val deepCopyPager = pagerModelList[districtIndex].deepCopy()
        val deepTabInfoModel = (deepCopyPager.extrasData?.get("tabInfo") as? AllMapDestinationTabInfo)
        val deepSubTabInfoModel = (deepCopyPager.extrasData?.get("subTabInfo") as? AllMapDestinationTabInfo)
        // The deep copy is cached only when its stored tab and sub tab filter types still match
        // the current ones, so a stale pager model is not saved under the new request tag.
        if (deepTabInfoModel?.filterType == tabInfoModel?.filterType &&
            deepSubTabInfoModel?.filterType == subTabInfo?.filterType){
            val requestTag = resetTabListOnSubTabChanged(tabInfoModel, subTabInfo)
            putPagerModel(requestTag,deepCopyPager)
        }

        for (index in changedViewPositionList) {
            val item = originViewList[index] as LinearLayout
            val checked = index == checkedPosition
            val tempSubTabInfo = s.getOrNull(index)
            tempSubTabInfo?.active = checked

            item.isSelected = checked

            val imageView = (checkBoxGroupView.getInnerFlagView(item)) as? CtripCircleImageView
            // The pager extras are replaced and the trace is sent only when more than one position
            // changed, which is the case where one sub tab is unchecked and another is checked.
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


            if (imageView != null) {
                if (checked){
                    imageView.borderWidth  = 2.toPxFromDp()
                    imageView.borderColor = imageView.resources.getColor(R.color.gs_all_common_color_level_400)

                }else{
                    // This width is in raw pixels, while the checked border uses 2dp, so the
                    // unchecked border is thinner on dense screens.
                    imageView.borderWidth = 2
                    imageView.borderColor = android.graphics.Color.parseColor("#eaeaea")

                }
            }
            GSLogUtil.w(tag,"onSubTabSelectChangeListener end1 changedViewPositionList:" + changedViewPositionList.size )
            // The list request runs only for the checked sub tab and only when both the tab and
            // sub tab models resolved; a changed position with no sub tab entry sends no request.
            if (checked){
                GSLogUtil.w(tag,"onSubTabSelectChangeListener end2 tabInfo:" + tabInfoModel +", subTabInfo="+tempSubTabInfo )
                if (tabInfoModel != null && tempSubTabInfo != null){

                    val newTag = resetTabListOnSubTabChanged(tabInfoModel, s.getOrNull(checkedPosition))
                    val pagerModel = getPagerModel(newTag)
                    requestMapListData(tabInfoModel,tempSubTabInfo,pagerModel)

                }
            }




        }


    }

}
