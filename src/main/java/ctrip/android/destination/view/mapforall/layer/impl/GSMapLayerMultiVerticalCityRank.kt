/*
 * Shows a city ranking on the map as two levels of tabs: first-level tabs, each holding a list of
 * ranks, with one pager page per rank of the chosen first-level tab. handlePagerAllDataByResponse
 * turns a list response, or a saved recover model, into those pages and keeps each rank's isActive
 * flag in step with the checked page. The "more" entry opens a popup listing both levels. Picking
 * a rank there goes through applyRank, which either switches to an existing page or reloads the
 * layer with a new request. Every popup is kept in the single popupWindow field, and map touches,
 * marker clicks, refresh and relocation all dismiss it.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.library.base.setTextAndVisible
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSToastUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForMultiVerticalCityRank
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfoRankModel
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapMultiVerticalViewHolder
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.widget.GsPopContainerBuilder
import ctrip.android.destination.view.widget.recyclerview.GSRecyclerViewAdapter
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import java.util.concurrent.atomic.AtomicReference

/**
 * The constructor keeps its own mutable copy of the first response because it stands for the whole
 * tab structure: setTabLayoutVisible counts its tabList, showTabPopup lists its tabs, and
 * enableBtnRefresh passes it back to restore the layer.
 */
open class GSMapLayerMultiVerticalCityRank(
    view: GSAllMapContract.View,
    initRequestModel: AllMapPoiListRequestModel,
    private var initResponseModel: AllMapPoiListResponseModel?,
) : GSMapLayerMultiVertical(
    view,
    initRequestModel,
    initResponseModel,
) {
    /**
     * Looked up in layerView on first access, so it must not be read before the layer view is
     * inflated; it is the "more" entry that opens the tab popup.
     */
    private val checkBoxGroupMore: LinearLayout by lazy { layerView.findViewById<LinearLayout>(R.id.box_item_tab_more) }
    /**
     * Only its height is used, as the vertical offset of the popup.
     */
    private val arrowIv: ImageView by lazy { layerView.findViewById<ImageView>(R.id.iv_arrow_down) }
    /**
     * Holds the one open popup, or null when none is shown; showTabPopup dismisses the old one
     * before it assigns a new one.
     */
    private var popupWindow: PopupWindow? = null

    override fun getLayerType(): GSMapLayerType {
        return GSMapLayerType.MULTI_VERTICAL_CITY_RANK
    }


    override fun bindViewHolder(
        pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>,
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // After the parent binds the item, the type label is reused as a rank badge, so position 2
        // reads "NO.3" at 11sp in bold.
        super.bindViewHolder(pagerModel, viewHolder, position)
        val holderW = viewHolder as GSMapMultiVerticalViewHolder
        with(holderW.typeNameTv) {
            textSize = 11.toFloat()
            holderW.typeNameTv.setTextAndVisible("NO.${position + 1}")
            setBackgroundResource(R.drawable.gs_bg_allmap_bug_besting)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    override fun createPoiMarkerModel(
        position: Int, poiDetail: AllMapPoiDetail,
        isAdded: Boolean, selected: Boolean,
        isHighlightMarker: Boolean
    ): CtripMapMarkerModel {
        return super.createPoiMarkerModel(
            position,
            poiDetail,
            isAdded,
            selected,
            isHighlightMarker
        ).apply {
            // The marker number is the 1-based rank, matching the "NO." label on the list item,
            // for example position 0 shows 1.
            mCount = position + 1
        }
    }

    override fun fillMarkerIcon(
        markerModel: CtripMapMarkerModel,
        poiDetail: AllMapPoiDetail,
        isAdded: Boolean,
        isHighlightMarker: Boolean
    ) {
        super.fillMarkerIcon(markerModel, poiDetail, isAdded, isHighlightMarker)
        // The icon is forced to the custom-number type, which goes with the rank count that
        // createPoiMarkerModel puts in mCount.
        markerModel.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
        markerModel.mIconType = CtripMapMarkerModel.MarkerIconType.CUSTOMNUMBER
    }

    /**
     * Builds the pager pages either from a fresh response or from a recover model, stores them in
     * pagerAllData and returns that same list.
     */
    override fun handlePagerAllDataByResponse(
        requestModel: AllMapPoiListRequestModel?,
        recoverModel: GSAllMapRecoverModel?,
        responseModel: AllMapPoiListResponseModel?
    ): MutableList<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> {
        if (GSLogUtil.getDebug()) {
            GSLogUtil.e(
                tag,
                "handlePagerAllDataByResponse start pagerAllData=$pagerAllData, recoverMap[KEY_RECOVER_REFRESH]=${(recoverMap["KEY_RECOVER_REFRESH"] as GSAllMapRecoverModel?)?.allData?.size}"
            )
        }
        // A recover model with pages is reused as it is; only a missing or empty one leads to the
        // response being parsed again.
        if ((recoverModel)?.allData.isNullOrEmpty()) {
            // A layer shown without a response takes its first response as the initial one (the
            // tab list the "more" entry and its popup read, the response a refresh restores).
            if (initResponseModel == null) initResponseModel = responseModel
            // checkedTabIndex is used here first as the index of the first-level tab, then reset
            // at the second level to become the index of the page.
            checkedTabIndex = 0
            val poiList =
                responseModel?.poiInfoList?.filterNotNull()
                    ?.filter { it.coordinate?.toCtripMapLatLng()?.isValid() == true }
                    ?.toMutableList()
                    ?: mutableListOf()
            val tabList = responseModel?.tabList?.filterNotNull()?.toMutableList() ?: mutableListOf()
            if (GSLogUtil.getDebug())
                GSLogUtil.w(
                    tag,
                    "handlePagerAllDataByResponse tabList.size=${tabList.size}"
                )
            if (tabList.isNotEmpty()) {
                // The first active first-level tab wins, falling back to index 0 when none is
                // active; that tab is then marked active in place.
                for (index in tabList.indices) {
                    if (tabList[index].isActive == true) {
                        checkedTabIndex = index
                        break
                    }
                }
                val oneLevel = tabList[checkedTabIndex].apply {
                    isActive = true
                }
                val twoLevelList = oneLevel.rankList ?: mutableListOf()
                // The search starts again for the ranks of the chosen tab, so with ranks [A,
                // B(active), C] the checked page becomes 1.
                checkedTabIndex = 0
                if (twoLevelList.isNotEmpty()) {
                    for (index in twoLevelList.indices) {
                        if (twoLevelList[index].isActive == true) {
                            checkedTabIndex = index
                            break
                        }
                    }
                    twoLevelList[checkedTabIndex].apply {
                        isActive = true
                    }
                    // Only the active rank keeps the incoming request and response. Every other
                    // rank gets a request from buildRequestModel and no response, so its page
                    // starts empty.
                    pagerAllData = twoLevelList.mapIndexed { index, twoLevel ->
                        val useRequest = if (twoLevel.isActive == true) {
                            requestModel
                        } else {
                            buildRequestModel(
                                oneLevel,
                                twoLevel,
                                false,
                                requestModel,
                                responseModel,
                            )
                        }
                        val useResponse = if (twoLevel.isActive == true) {
                            responseModel
                        } else {
                            null
                        }
                        GSRecyclerPagerView.PagerModel<AllMapPoiDetail>(
                            lastRequestModel = useRequest,
                            lastResponseModel = useResponse,
                            firstRequestModel = useRequest,
                            firstResponseModel = useResponse,
                            dataList = if (index == checkedTabIndex) {
                                poiList
                            } else {
                                arrayListOf()
                            },
                            extrasData = mapOf(
                                "oneLevel" to oneLevel,
                                "twoLevel" to twoLevel
                            ),
                        )
                    }.toMutableList()
                    // The first page set built from a response is saved once and never replaced,
                    // so a later refresh always returns to the layer's initial ranks.
                    if (pagerAllData.isNotEmpty() && recoverMap["KEY_RECOVER_REFRESH"] == null) {
                        recoverMap["KEY_RECOVER_REFRESH"] =
                            GSAllMapRecoverModel(pagerAllData.toMutableList(), checkedTabIndex)
                    }
                } else {
                    if (GSLogUtil.getDebug()) {
                        GSLogUtil.e(tag, "没有二级菜单哦")
                    }
                    if (GSLogUtil.getDebug()) {
                        GSToastUtil.show("没有二级菜单哦")
                    }
                }
            } else {
                GSLogUtil.e(tag, "没有一级菜单哦")
                if (GSLogUtil.getDebug()) {
                    GSToastUtil.show("没有一级菜单哦")
                }
            }
            logMapData(
                "handlePagerAllDataByResponse end responseModel-> checkedTabIndex=$checkedTabIndex, recoverMap[KEY_RECOVER_REFRESH]=${(recoverMap["KEY_RECOVER_REFRESH"] as GSAllMapRecoverModel?)?.allData?.size}"
            )
        } else {
            // The saved page index is restored, and each page's rank is marked active only if it
            // is that page, so exactly one rank flag is true afterwards.
            checkedTabIndex = recoverModel!!.pageIndex
            pagerAllData =
                recoverModel!!.allData.toMutableList().mapIndexed { index, pagerModel ->
                    ((pagerModel.extrasData as? HashMap<*, *>)?.get("twoLevel") as? AllMapTabInfoRankModel)?.apply {
                        isActive = index == checkedTabIndex
                    }
                    pagerModel
                }.toMutableList()
            logMapData("handlePagerAllDataByResponse end recoverModel-> checkedTabIndex=$checkedTabIndex")
        }
        return pagerAllData
    }

    /**
     * Overridden with an empty body, so calls to it on this layer change nothing.
     */
    override fun disableRefreshButton() {
        //do nothing
    }

    /**
     * Once the map view is configured, any open tab popup is closed before the map recenters on
     * the current location with collapsedPadding.
     */
    override fun resetBtnLocation() {
        view.configureMapView(true) {
            dismissPopup()
            view.mapView.showCurrentLocationWithPadding(collapsedPadding)
        }
    }

    /**
     * A refresh first dismisses the popup, then rebuilds the layer from the page set saved at
     * first load together with the initial response, and keeps the returned response when one
     * arrives.
     */
    override fun enableBtnRefresh() {
        view.setLoadingState(true) {
            dismissPopup()
            resetLayerDataViews(
                firstShow = true,
                recoverModel = recoverMap["KEY_RECOVER_REFRESH"] as GSAllMapRecoverModel?,
                responseModel = initResponseModel,
                onSuccessCallback = {
                    it?.let { responseModel = it }
                },
            )
        }
    }

    /**
     * No POI on this layer can be selected, and markers are never highlighted.
     */
    override fun isPoiSelectable(poiDetail: AllMapPoiDetail?): Boolean {
        return false
    }

    override val isHighlightMarker: Boolean get() {
        return false
    }

    /**
     * Each page title is the rank name of that page's twoLevel entry, or an empty string when the
     * entry is missing.
     */
    override fun getPagerTitles(pagerDataList: MutableList<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>): MutableList<String> {
        return pagerDataList
            .map {
                (it.extrasData?.get("twoLevel") as? AllMapTabInfoRankModel)?.rankName ?: ""
            }.toMutableList()
    }

    override fun setTabLayoutVisible() {
        // The first-level count comes from the initial response, while the second-level count is
        // the number of current pages.
        val oneLevelCount: Int = initResponseModel?.tabList?.size ?: 0
        val twoLevelCount = pagerAllData.size
        // The tab row hides only when both counts are at most 1. For example, one tab with one
        // rank hides it, but one tab with two ranks shows it.
        val hidden: Boolean = oneLevelCount <= 1 &&
                twoLevelCount <= 1
        checkBoxGroupViewLayout.visibility = if (hidden) View.GONE else View.VISIBLE
        // The "more" entry shows for several first-level tabs or more than five ranks, so one tab
        // with six ranks shows it and one tab with five does not.
        val more: Boolean = oneLevelCount > 1 ||
                twoLevelCount > 5
        checkBoxGroupMore.visibility = if (more) View.VISIBLE else View.GONE
        checkBoxGroupMore.setOnClickListener {
            GSLogUtil.w(
                tag,
                "checkBoxGroupMore checkedTabIndex=$checkedTabIndex, tabList=${initResponseModel?.tabList}"
            )

            // The popup opens on the first-level tab stored with the checked page; the click does
            // nothing if that page has no such tab.
            showTabPopup(
                (pagerAllData[checkedTabIndex].extrasData as? HashMap<*, *>)?.get("oneLevel") as? AllMapTabInfo
                    ?: return@setOnClickListener
            )
        }
        GSLogUtil.w(
            tag,
            "setOneLevelTabLayoutVisible hidden=$hidden, " +
                    "oneLevelCount=$oneLevelCount, " +
                    "twoLevelCount=$twoLevelCount"
        )
    }

    /**
     * After the parent handles the change, the isActive flag of each changed page's rank is set
     * from that page's checked state.
     */
    override fun onCheckBoxChanged(
        checkBoxGroupView: GSCheckBoxGroupView,
        originViewList: List<View>,
        checkedViewPositionList: List<Int>,
        changedViewPositionList: List<Int>
    ) {
        super.onCheckBoxChanged(checkBoxGroupView, originViewList, checkedViewPositionList, changedViewPositionList)
        // Posted to the view's queue, so the checked state is read after the group has updated.
        checkBoxGroupView.post {
            changedViewPositionList.forEach {
                val checked = checkBoxGroupView.isChecked(it)
                ((pagerAllData[it].extrasData as? HashMap<*, *>)?.get("twoLevel") as? AllMapTabInfoRankModel)?.apply {
                    isActive = checked
                }
            }
        }
    }

    /**
     * Turns a rank chosen in the popup into a page switch or a new load.
     */
    private fun applyRank(parent: AllMapTabInfo, child: AllMapTabInfoRankModel) {
        // The index is found only when the rank belongs to the first-level tab of the current
        // page. indexOf gives -1 for a missing rank, and takeIf turns every -1 into null.
        val useLastChecked =
            (((pagerAllData[checkedTabIndex].extrasData as? HashMap<*, *>)?.get("oneLevel") as? AllMapTabInfo)?.let {
                if (it == parent) {
                    it.rankList?.indexOf(child) ?: -1
                } else {
                    -1
                }
            } ?: -1).takeIf { it != -1 }
        // A known rank just checks its existing box, which switches the page without a request.
        if (useLastChecked != null) {
            checkBoxGroupView.setCheckedWithUpdateViewStatus(useLastChecked, true)
        } else {
            // A rank from another first-level tab, or one not among the current pages, reloads the
            // layer with a request built from the initial source and district plus the rank id and
            // the parent tab's type.
            resetLayerDataViews(
                firstShow = false,
                requestModel =
                AllMapPoiListRequestModelForMultiVerticalCityRank(
                    initRequestModel.source,
                    initRequestModel.districtId,
                    child.rankId,
                    parent.type,
                ),
                onSuccessCallback = {
                    it?.let { responseModel = it }
                },
            )
        }
    }

    override fun openPoiDetailPage(poiDetail: AllMapPoiDetail) {
        val child =
            (pagerAllData[checkedTabIndex].extrasData as? HashMap<*, *>)?.get("twoLevel") as? AllMapTabInfoRankModel
        GSMapLayerSingle.goTo(
            view,
            AllMapPoiDetailRequestModel(
                source = initRequestModel.source,
                districtId = poiDetail.districtId,
                poiId = poiDetail.poiId,
                rankId = child?.rankId,
                poiType = poiDetail.poiType,
            )
        )
    }

    override fun onMarkerAndBubbleClicked(poiDetail: AllMapPoiDetail) {
        super.onMarkerAndBubbleClicked(poiDetail)
        dismissPopup()
    }

    override fun onMapTouchListener(latLng: CtripMapLatLng?) {
        super.onMapTouchListener(latLng)
        dismissPopup()
    }

    /**
     * Exceptions from dismiss are swallowed, and when one is thrown the field is not cleared.
     */
    private fun dismissPopup() {
        try {
            popupWindow?.dismiss()
            popupWindow = null
        } catch (e: Exception) {
        }
    }

    /**
     * Lists the first-level tabs in the popup and marks selectedTab as selected; clicks go through
     * CategoryTabClickListener with the adapter and the tab item.
     */
    class TabCategoryAdapter(
        context: Context,
        dataList: List<AllMapTabInfo>,
        internal val onTabItemClick: (AllMapTabInfo) -> Unit
    ) : GSRecyclerViewAdapter<AllMapTabInfo, TabCateGoryHolder>(context, dataList) {

        var selectedTab: AllMapTabInfo? = null

        fun createCategoryHolder(viewGroup: ViewGroup, viewType: Int): TabCateGoryHolder {
            // 创建类别 ViewHolder
            val itemView =
                LayoutInflater.from(context)
                    .inflate(R.layout.gs_allmap_tab_item_multi_vertical, viewGroup, false)
            return TabCateGoryHolder(itemView)
        }

        fun bindCategoryHolder(viewHolder: TabCateGoryHolder, position: Int) {
            // 绑定类别 ViewHolder
            val tabItem = dataList[position]
            viewHolder.categoryView?.let { textView ->
                textView.isSelected = tabItem != null && tabItem == selectedTab
                textView.text = tabItem.name
                textView.setOnClickListener(CategoryTabClickListener(textView, this, tabItem))
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TabCateGoryHolder {
            return createCategoryHolder(viewGroup, i)
        }

        override fun onBindViewHolder(viewHolder: TabCateGoryHolder, i: Int) {
            bindCategoryHolder(viewHolder, i)
        }
    }

    /**
     * Both adapters use this holder with different item layouts, so either view may be null; the
     * first-level adapter reads only categoryView and the rank adapter reads only rankView.
     */
    class TabCateGoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryView: TextView? = itemView.findViewById(R.id.multi_vertical_tab_item_tv)
        val rankView: TextView? = itemView.findViewById(R.id.rank_tab_item_tv)
    }


    /**
     * Lists the ranks of one first-level tab, and onSubTabItemClick receives the rank that was
     * clicked.
     */
    class TabSubCategoryAdapter(
        context: Context,
        dataList: List<AllMapTabInfoRankModel>,
        private val textGravity: Int,
        internal val onSubTabItemClick: (AllMapTabInfoRankModel) -> Unit
    ) : GSRecyclerViewAdapter<AllMapTabInfoRankModel, TabCateGoryHolder>(context, dataList) {

        var selectedRank: AllMapTabInfoRankModel? = null

        fun createSubCategoryHolder(viewGroup: ViewGroup, viewType: Int): TabCateGoryHolder {
            val itemView =
                LayoutInflater.from(context)
                    .inflate(R.layout.gs_allmap_tab_item_multi_vertical_sub_category, viewGroup, false)
            val holder = TabCateGoryHolder(itemView)
            // The gravity is set once, when the holder is created, since each adapter gets a
            // single value.
            holder.rankView?.apply {
                gravity = textGravity
            }
            return holder
        }


        fun bindSubCategoryHolder(viewHolder: TabCateGoryHolder, position: Int) {
            val rank = dataList[position]
            viewHolder.rankView?.let { textView ->
                textView.text = rank.rankName
                // Only the rank equal to selectedRank is drawn as selected.
                textView.isSelected = rank == selectedRank
                textView.setOnClickListener(SubCategoryTabClickListener(textView, this, rank))
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TabCateGoryHolder {
            return createSubCategoryHolder(viewGroup, i)
        }

        override fun onBindViewHolder(viewHolder: TabCateGoryHolder, i: Int) {
            bindSubCategoryHolder(viewHolder, i)
        }
    }

    /**
     * Builds the two-level popup for the given first-level tab and shows it anchored to the bottom
     * container.
     */
    @SuppressLint("InflateParams")
    private fun showTabPopup(oneLevelArg: AllMapTabInfo) {
        val inflater: LayoutInflater = view.layoutInflater
        val popupView = inflater.inflate(R.layout.gs_allmap_pop_tab_multi_vertical, null)
        val popupCloseTip: LinearLayout =
            popupView.findViewById(R.id.ll_popup_close_tip)
        val oneLevelRv: RecyclerView = popupView.findViewById(R.id.oneLevelRv)
        val twoLevelRv: RecyclerView = popupView.findViewById(R.id.twoLevelRv)
        popupCloseTip.setOnClickListener {
            dismissPopup()
        }
        // The current first-level tab and the default rank are wrapped in AtomicReference, and the
        // same objects are handed to the first-level click closure.
        val oneLevel = AtomicReference<AllMapTabInfo?>(oneLevelArg)
        val twoLevelList = oneLevelArg.rankList?.toMutableList() ?: mutableListOf()
        val defaultTwoLevel = AtomicReference<AllMapTabInfoRankModel?>(null)
        // The default rank is the one at the checked page index, and only when that index is in
        // range; for example, index 3 with two ranks leaves it null.
        if (twoLevelList.size > checkedTabIndex) {
            defaultTwoLevel.set(twoLevelList[checkedTabIndex])
        }
        popupView.findViewById<View>(R.id.v_dim_left).setOnClickListener {
            dismissPopup()
        }
        var twoLevel = defaultTwoLevel.get()
        val oneLevelList =
            initResponseModel?.tabList?.filterNotNull()?.toMutableList() ?: mutableListOf()
        // With at most one first-level tab, the left list is hidden and the rank text is centered.
        val isNoRank: Boolean = oneLevelList.size <= 1
        val adapter = TabSubCategoryAdapter(
            view.context(),
            twoLevelList,
            if (isNoRank) Gravity.CENTER else Gravity.CENTER_VERTICAL
        ) {
            // A rank click clears isActive on every rank in this copied list, then applies the
            // rank to whichever first-level tab oneLevel holds at that moment.
            twoLevelList.forEach {
                it.isActive = false
            }
            twoLevel = it
            applyRank(oneLevel.get()!!, it)
            dismissPopup()
        }.apply {
            selectedRank = twoLevel
        }
        twoLevelRv.adapter = adapter
        twoLevelRv.layoutManager = LinearLayoutManager(view.context(), RecyclerView.VERTICAL, false)
        twoLevelRv.adapter = adapter
        // Scrolls to the checked page's rank only when that index exists in the list.
        if (checkedTabIndex < twoLevelList.size) {
            twoLevelRv.scrollToPosition(checkedTabIndex)
        }
        // 初始化左侧的一级菜单列表
        if (isNoRank) {
            oneLevelRv.visibility = View.GONE
        } else {
            // The first-level list marks oneLevel's current tab as selected and passes its clicks
            // to the closure built with the shared references and the rank adapter.
            val oneLevelAdapter =
                TabCategoryAdapter(
                    view.context(),
                    oneLevelList,
                    GSMapLayerMultiVerticalCityRankOnClickCategorySelectAdapter1Closure(
                        oneLevel,
                        adapter,
                        oneLevelArg,
                        defaultTwoLevel,
                    )
                )
            oneLevelAdapter.selectedTab = oneLevel.get()
            oneLevelRv.layoutManager =
                LinearLayoutManager(view.context(), RecyclerView.VERTICAL, false)
            oneLevelRv.adapter = oneLevelAdapter
        }
        // Any earlier popup is closed first, so popupWindow never loses track of one that is still
        // open.
        dismissPopup()
        popupWindow =
            GsPopContainerBuilder(
                popupView,
                true
            ).apply {
                // The popup is offset by the arrow's height and anchored at bottomContainer.
                offset(0, arrowIv.height)
                anchorAt(bottomContainer)
            }.showAsDropDown(
                Gravity.TOP
            )
        // Made non-focusable and not outside-touchable, then updated so the flags take effect. The
        // popup closes through its close tip, the dim area, map touches, marker clicks, refresh or
        // relocation.
        popupWindow?.isFocusable = false
        popupWindow?.isOutsideTouchable = false
        popupWindow?.update()
    }

    companion object {
        /**
         * Creates a city-rank layer from the request and the optional response and pushes it onto
         * the view's layer manager.
         */
        fun show(
            view: GSAllMapContract.View,
            request: AllMapPoiListRequestModelForMultiVerticalCityRank,
            response: AllMapPoiListResponseModel?
        ) {
            view.layerManager.pushLayer(
                GSMapLayerMultiVerticalCityRank(
                    view, request, response
                )
            )
        }
    }
}
