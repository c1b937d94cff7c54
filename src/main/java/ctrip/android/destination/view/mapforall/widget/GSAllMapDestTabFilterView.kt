/*
 * Shows a horizontal strip of filter chips for whichever destination map tab is selected, plus a
 * drop-down popup grid for picking a deeper option. initOriginTabData stores the top-level tabs.
 * onTabSelectChange then records currentTab, shows one of three containers (SIGHT, HOTEL,
 * RESTAURANT) and fills it once with chips built from that tab's sub-tabs. The click listener
 * objects created here receive this view, and clearActive, innerResultListener and
 * setTabContainerText are the hooks that change isActive flags and chip visuals.
 * getCurrentFilterList reads those shared isActive flags back as filters, and the cache key joins
 * login state, district and the filters' values.
 */
package ctrip.android.destination.view.mapforall.widget



import ctrip.android.destination.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.base.toPxFromDp2
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationTabInfo
import ctrip.android.destination.repository.remote.models.http.AllMapFilter
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.android.destination.view.widget.GsPopContainerBuilder
import ctrip.base.ui.image.CtripCircleImageView

/**
 *
 * 带筛选pop 及切换功能的 Tab
 * @className:ctrip.android.destination.view.mapforall.widget.GSAllMapDestTabFilterView
 */
@SuppressLint("ViewConstructor")
class GSAllMapDestTabFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    HorizontalScrollView(context, attrs) {
    /**
     * Inflating with attachToRoot true puts the layout inside this scroll view, so the lazy
     * findViewById lookups below resolve against it.
     */
    init {
        LayoutInflater.from(context).inflate(
            R.layout.gs_allmap_destination_card_tab,
            this, true
        )
        isHorizontalScrollBarEnabled = false
    }

    private val logTag = "[allmap]:TabFilterView"
    private var isDataInitialized: Boolean = false

    /**
     * Holds at most one shown popup; showTabFilterPop dismisses any earlier one before assigning a
     * new one.
     */
    private var popupWindow: PopupWindow? = null

    // TAG_返回部分pop调用所依赖的参数
    // pop可见状态切换回调
    internal var onPopShowListener: ((Boolean) -> Unit)? = null
    /**
     * Receives the popup outcome: false with the active third-level item when the close button is
     * used, and the flag plus item from innerResultListener when that item is active.
     */
    internal var onPopResultListener: ((isActive: Boolean, model: AllMapDestinationTabInfo?) -> Unit)? = null
    /**
     * Set by onTabSelectChange; most other methods read it to choose a container, a title or the
     * filters, and do nothing or fall back to defaults while it is null.
     */
    private var currentTab: AllMapDestinationTabInfo? = null
    private var isUserLogin: Boolean = false
    var getCommonTraceParams: () -> Map<String, Any> = GSAllMapDestTabFilterViewGetCommonTraceParamsClosure

    /**
     * 获取当前的TAB信息
     * @return AllMapDestinationTabInfo?
     */
    fun currentTabInfo() = currentTab


    /**
     * Anchor of the popup and parent of the three per-type chip containers looked up below.
     */
    private val rootContainer by lazy {
        findViewById<LinearLayout>(R.id.ll_tab_container)
    }

    private val sightTabContainer by lazy {
        findViewById<LinearLayout>(R.id.ll_recommend_sight_container)
    }
    private val hotelTabContainer by lazy {
        findViewById<LinearLayout>(R.id.ll_recommend_hotel_container)
    }
    private val foodTabContainer by lazy {
        findViewById<LinearLayout>(R.id.ll_recommend_diet_container)
    }

    /**
     * Top-level tabs in pager order; an index passed to onTabSelectChange or getTabInfoByIndex
     * refers to this list.
     */
    private val tabList: MutableList<AllMapDestinationTabInfo> = mutableListOf()

    /**
     * Returns null for an index outside the list instead of throwing.
     */
    fun getTabInfoByIndex(pagerIndex: Int) = tabList.getOrNull(pagerIndex)

    /**
     * Cap on the popup's scroll area height; until initOriginTabData runs it uses the 165dp
     * default.
     */
    var maxHeight = 165.toPxFromDp2()

    fun initOriginTabData(
        isUserLogin: Boolean,
        districtId: Long?,
        dataList: List<AllMapDestinationTabInfo>,
        forceReset: Boolean = false,
        maxHeight: Int
    ) {
        // The cap is the given height minus 54dp; for example 400dp becomes 346dp, which
        // showTabFilterPop compares with the computed grid height.
        this.maxHeight = maxHeight - 54.toPxFromDp2()
        this.isUserLogin = isUserLogin
        // Login state and district are stored before the early return, so the cache key picks up
        // new values even when the tab data is not reloaded.
        this.districtId = districtId

        // Without forceReset the tab list is loaded only once; later calls only refresh the
        // height, login and district.
        if (!forceReset && isDataInitialized) return
        // Emptying the containers is required because fillSubTabs skips any container that already
        // has children, so stale chips would otherwise stay.
        if (forceReset) {
            sightTabContainer.removeAllViews()
            hotelTabContainer.removeAllViews()
            foodTabContainer.removeAllViews()
        }
        isDataInitialized = true
        tabList.clear()
        tabList.addAll(dataList)

        // An empty list hides the whole strip; nothing here makes it visible again except
        // resetVisibleByParentTabInfo.
        if (tabList.isEmpty()) {
            this.visibility = View.GONE
        }
    }

    /**
     * 根据TabInfo来重置 TabFilterView的可见性
     * @param parentTabInfo AllMapDestinationTabInfo? TabInfo
     */
    fun resetVisibleByParentTabInfo(parentTabInfo: AllMapDestinationTabInfo? = currentTab): Boolean {
        // Returns true only for a non-null tab with a non-empty subTabList, showing the strip; a
        // null tab or a tab without sub-tabs hides it and returns false.
        parentTabInfo?.apply {
            return if (subTabList.isNullOrEmpty()) {
                this@GSAllMapDestTabFilterView.visibility = View.GONE
                false
            } else {
                this@GSAllMapDestTabFilterView.visibility = View.VISIBLE
                true
            }
        } ?: kotlin.run {
            this@GSAllMapDestTabFilterView.visibility = View.GONE
        }
        return false
    }

    /**
     * 移除popup
     */
    internal fun dismissPopup() {
        // Setting the field to null makes repeated calls harmless no-ops.
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * 获取当前过滤的参数
     * @return MutableList<AllMapFilter>
     */
    fun getCurrentFilterList(): MutableList<AllMapFilter> {
        // The first entry is always the current top-level tab; the sub-tabs then add entries in
        // their list order.
        return mutableListOf<AllMapFilter>().apply {
            currentTab?.apply {
                add(AllMapFilter(filterName, filterType))
                subTabList?.apply {
                    // A sub-tab with no children counts when it is active by itself; a sub-tab
                    // with children adds itself plus only its first active child, so each sub-tab
                    // adds zero, one or two entries.
                    for (tab in this) {
                        tab?.apply {
                            // 两态情况，二级标签无三级数据
                            if (subTabList.isNullOrEmpty() && isActive == true) {
                                add(AllMapFilter(filterName, filterType))
                            } else {
                                subTabList?.apply {
                                    for (item in this) {
                                        if (item?.isActive == true) {
                                            add(AllMapFilter(filterName, filterType))
                                            add(AllMapFilter(item.filterName, item.filterType))
                                            break
                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * The popup grid is built from list, and the close button reads the first sub-tab of the
     * currentTab parameter, which shadows the field of the same name.
     */
    internal fun showTabFilterPop(
        currentTab: AllMapDestinationTabInfo,
        selectedInfo: AllMapDestinationTabInfo,
        list: List<AllMapDestinationTabInfo?>
    ) {
        // Records the cache key for the filters as they stand before the popup can change any
        // isActive flags.
        saveLastDataCacheKey()
        val filterView = LayoutInflater.from(context)
            .inflate(R.layout.gs_allmap_destination_card_tab_filter_pop, null) ?: return
        val title = filterView.findViewById<TextView>(R.id.tv_pop_title)
        val close = filterView.findViewById<ImageView>(R.id.iv_pop_close)
        val mask = filterView.findViewById<View>(R.id.v_pop_mask)

        val scrollView = filterView.findViewById<ScrollView>(R.id.sv_scroll)
        val layout = filterView.findViewById<LinearLayout>(R.id.ll_pop_content)
        // 165dp is kept only when the content layout is missing; otherwise the height comes from
        // the rows actually added.
        var popHeight = 165.toPxFromDp2()
        if (layout != null) {
            popHeight = addTabRows(layout, list)
        }
        mask?.apply {
            setOnClickListener {
                dismissPopup()
                onPopShowListener?.invoke(false)
            }
        }
        // The scroll view is shrunk to maxHeight only when the grid is taller; a shorter grid
        // keeps its natural height.
        if (popHeight > maxHeight) {
            scrollView?.apply {
                layoutParams?.height = maxHeight
            }
        }

        title?.apply {
            text = tabFilterTitle(currentTab.filterType ?: "")
        }
        close?.apply {
            setOnClickListener {
                // Closing reports the first active child of the first sub-tab, or null when none
                // is active, and resets the chip text from that item.
                val tabInfo = currentTab.subTabList?.getOrNull(0)?.subTabList?.firstOrNull { item ->
                    item?.isActive == true
                }
                onPopResultListener?.invoke(false, tabInfo)
                setTabContainerText(false, tabInfo)
                dismissPopup()
                onPopShowListener?.invoke(false)
            }
        }
        // Listeners are told the popup is showing before any earlier popup is dismissed and the
        // new one is created.
        onPopShowListener?.invoke(true)
        dismissPopup()
        popupWindow =
            GsPopContainerBuilder(filterView, true, true).apply {
                offset(0, 0)
                anchorAt(rootContainer)
            }
                .showAsDropDown(Gravity.BOTTOM)
        // The popup is neither focusable nor dismissed by outside touches, so only the mask and
        // close button close it; update() applies these flags to the already shown window.
        popupWindow?.isFocusable = false
        popupWindow?.isOutsideTouchable = false
        popupWindow?.update()
    }

    private fun tabFilterTitle(filterType: String): String {
        val types = filterType
        val title = when (types) {
            "SIGHT" -> {
                "推荐景点"
            }
            "HOTEL" -> {
                "推荐住宿区"
            }
            "RESTAURANT" -> {
                "当地特色菜"
            }
            else -> ""
        }
        return title
    }

    /**
     * Hotel options are laid out three per row, every other type four per row.
     */
    private fun computeRowItemNumByFilterType(filterType: String): Int {
        return when (filterType) {
            "HOTEL" -> 3
            else -> 4
        }
    }

    /**
     * Starts at 2 until initOriginTabData stores a district, and is part of every cache key.
     */
    private var districtId: Long? = 2L
    private val dpPaddingLeft by lazy(GSAllMapDestTabFilterViewDpPaddingLeftClosure2)
    private val dp4 by lazy(GSAllMapDestTabFilterViewDp4Closure2)
    private val dp5 by lazy(GSAllMapDestTabFilterViewDp5Closure2)
    private val dp10 by lazy(GSAllMapDestTabFilterViewDp10Closure2)
    private val dp12 by lazy(GSAllMapDestTabFilterViewDp12Closure2)
    private val dp20 by lazy(GSAllMapDestTabFilterViewDp20Closure2)

    private fun addTabRows(
        layout: LinearLayout,
        list: List<AllMapDestinationTabInfo?>,
    ): Int {
        // The layout follows the currentTab field, with SIGHT assumed when no tab is selected.
        val filterType = currentTab?.filterType ?: "SIGHT"
        val tabNumItem = computeRowItemNumByFilterType(filterType)
        // Rows are rounded up; for example 7 hotel items at 3 per row give 3 rows, the last
        // holding one item and two empty cells.
        val rowNum = kotlin.math.ceil(list.size.toDouble() / tabNumItem.toDouble()).toInt()
        val rowTopMargin = when (filterType) {
            "RESTAURANT" -> dp12
            else -> dp4
        }

        for (rowIndex in 0 until rowNum) {
            val row = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Non-restaurant grids get a larger top margin only on the first row;
                    // restaurant rows all use the same margin.
                    topMargin = if (rowTopMargin == dp4 && rowIndex == 0) {
                        dp10
                    } else {
                        rowTopMargin
                    }
                    leftMargin = dp12
                    rightMargin = dp12
                }
            }
            // Each row always holds exactly tabNumItem weighted cells, so a short last row keeps
            // the same column widths.
            for (i in 0 until tabNumItem) {
                val index = rowIndex * tabNumItem + i
                val tabInfo = list.getOrNull(index)
                // Only RESTAURANT and HOTEL produce real items; every other type, and a missing or
                // null entry, becomes an empty spacer cell.
                val tabItem: View = tabInfo?.run {
                    when (filterType) {
                        "RESTAURANT" -> {
                            createCircleTabItem(list, i, this)
                        }
                        "HOTEL" -> {
                            createTextTabItem(list, i, this)
                        }
                        else -> {
                            createEmptyCell()
                        }
                    }
                } ?: createEmptyCell()
                row.addView(tabItem)
            }
            layout.addView(row)
        }
        // Restaurant rows count as 92dp and all others as 48dp.
        val itemHeightTmp = filterType.run {
            when (this) {
                "RESTAURANT" -> {
                    92.toPxFromDp2()
                }
                else -> {
                    48.toPxFromDp2()
                }
            }
        }

        // The estimate ignores margins; for example 3 hotel rows give 144dp, which
        // showTabFilterPop compares with maxHeight.
        return itemHeightTmp * rowNum
    }

    private fun createEmptyCell(): LinearLayout {
        return LinearLayout(context).apply {
            // Zero width with weight 1 makes the spacer take an equal share of the row like a real
            // cell.
            layoutParams = LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT
            ).also {
                it.weight = 1f
            }
        }
    }

    /**
     * 创建Cell
     * @param cellHeight Int
     * @param horizontalPadding Int
     * @param isEdge Boolean
     * @param isFirst Boolean
     * @return LinearLayout
     */
    private fun createCellLayout(
        cellHeight: Int,
        horizontalPadding: Int = 0,
        isEdge: Boolean,
        isFirst: Boolean = false
    ): LinearLayout {
        return LinearLayout(context).apply {
            gravity = Gravity.CENTER
            orientation = LinearLayout.VERTICAL
            clipChildren = false
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            setBackgroundResource(R.drawable.gs_allmap_destination_card_tab_filter_item_bg)
            layoutParams = LinearLayout.LayoutParams(
                0, cellHeight,
            ).also {
                it.weight = 1f
                // The 5dp-style gap is added only to non-first cells that are not marked as edge
                // cells; circle cells pass isEdge true and never get it.
                if (!isEdge && !isFirst) {
                    it.leftMargin = dp5
                }
            }
        }
    }

    /**
     * 由 TabItem创建Cell
     * @param list List<AllMapDestinationTabInfo?>
     * @param childIndex Int
     * @param tabInfo AllMapDestinationTabInfo
     * @return View
     */
    private fun createCircleTabItem(
        list: List<AllMapDestinationTabInfo?>,
        childIndex: Int,
        tabInfo: AllMapDestinationTabInfo
    ): View {
        val cellHeight = 80.toPxFromDp()
        // The background is removed, so circle cells show only the image and the label.
        return createCellLayout(cellHeight, isEdge = true, isFirst = childIndex == 0).apply {
            isSelected = tabInfo.isActive == true
            background = null
            val title = createTextView(tabInfo.name, 13f).apply {
                isSelected = tabInfo.isActive == true
                setPadding(dpPaddingLeft, 0, dpPaddingLeft, 0)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dp4
                }
            }
            val icon = CtripCircleImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageResource(R.drawable.gs_tripshoot_default_avatar)
                layoutParams = LinearLayout.LayoutParams(54.toPxFromDp(), 54.toPxFromDp())
                if (tabInfo.isActive == true) {
                    // An active icon gets a dp-based border in a resource color; an inactive one
                    // gets a 2-pixel light grey border.
                    setBorderColor(resources.getColor(1090977837))
                    setBorderWidth(2.toPxFromDp())
                } else {
                    setBorderColor(Color.parseColor("#eaeaea"))
                    setBorderWidth(2)
                }
                setBorderVisbility(true)
            }
            addView(icon)
            addView(title)
            // The default avatar set above stays visible until the loader replaces it with the
            // tab's icon.
            ImageLoaderHelper.displayImageWithCircleImage(icon, tabInfo.icon)
            // 点击跟随活跃状态而切换（此处分别有title和icon跟随变化）
            tag = arrayOf(title, icon)
            setOnClickListener(
                BorderedTabClickListener(
                    title,
                    icon,
                    this@GSAllMapDestTabFilterView,
                    tabInfo,
                    list
                )
            )
        }
    }


    /**
     * Builds a bold title and, depending on the name and highlight words, a second line of smaller
     * text pieces; tag records the views that change with selection.
     */
    private fun createTextTabItem(
        list: List<AllMapDestinationTabInfo?>,
        childIndex: Int,
        tabInfo: AllMapDestinationTabInfo
    ): View {
        val cellHeight = 44.toPxFromDp()
        val horizontalPadding = 12.toPxFromDp()
        return createCellLayout(cellHeight, horizontalPadding, false, childIndex == 0).apply {
            setOnClickListener(
                ActiveTabClickListener(
                    this,
                    this@GSAllMapDestTabFilterView,
                    tabInfo,
                    list
                )
            )
            // A minimum width keeps short names from making narrow cells even when the weighted
            // share is smaller.
            minimumWidth = 80.toPxFromDp()
            val title = createTextView(tabInfo.name, 13f).apply {
                typeface = Typeface.DEFAULT_BOLD
                isSelected = tabInfo.isActive == true
            }
            isSelected = tabInfo.isActive == true
            addView(title)
            val searchKey = tabInfo.name ?: ""
            if (tabInfo.highLightText.isNullOrEmpty()) {
                // Without highlight words, a name like "Area\nNear metro" is split into the title
                // "Area" and a grey second line "Near metro"; a name with no line break keeps a
                // single line.
                val indexEndString = searchKey.indexOf("\n")
                if (indexEndString != -1) {
                    val subTitle = LinearLayout(context).apply {
                        isSelected = tabInfo.isActive == true
                        gravity = Gravity.CENTER
                        orientation = LinearLayout.HORIZONTAL
                        clipChildren = false
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = 2
                        }
                    }
                    // Everything after the first line break becomes the second line, including any
                    // further line breaks.
                    val label = searchKey.substring(indexEndString + 1, searchKey.length)

                    createTextView(label, color = R.color.gs_trip_filter_tab_content_text_needs)
                        .apply {
                            isSelected = tabInfo.isActive == true
                            subTitle.addView(this)
                        }

                    addView(subTitle)
                    title.text = searchKey.substring(0, indexEndString)
                    tag = arrayOf(title, subTitle)
                } else {
                    tag = arrayOf(title)
                }
            } else {
                // Only reached with a non-empty highlight list, since a null or empty list takes
                // the branch above.
                val highLightText = tabInfo.highLightText
                tag = if (highLightText == null) {
                    null
                } else if (highLightText.isEmpty()) {
                    arrayOf(title)
                } else {
                    val subTitle = LinearLayout(context).apply {
                        gravity = Gravity.CENTER
                        orientation = LinearLayout.HORIZONTAL
                        clipChildren = false
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = 2
                        }
                    }
                    // Every non-null highlight word gets a tag-colored text view, even when it is
                    // not found in the name.
                    for ((index, tagText) in highLightText.withIndex()) {
                        if (tagText == null) continue
                        // Example: name "Bund\nMetro close Cheap stay" with words Metro and Cheap
                        // finds Metro at 5, so the title becomes "Bund\n" and later "Bund".
                        val indexStart = searchKey.indexOf(tagText)
                        createTextView(
                            tagText, color = R.color.gs_trip_filter_tab_content_text_tag_activity
                        ).apply {
                            isSelected = tabInfo.isActive == true
                            subTitle.addView(this)
                        }
                        // A word at position 0 or not found adds no title prefix and no
                        // description, so the title keeps the full name.
                        if (indexStart > 0) {
                            if (index == 0) {
                                title.text = tabInfo.name?.substring(0, indexStart)
                            }
                            // In the example, Metro ends at 10 and Cheap starts at 17, so " close
                            // " becomes the description. Cheap ends at 22 and the name ends at 27,
                            // so " stay" follows it.
                            val indexEnd = indexStart + tagText.length
                            var indexEndString = searchKey.length
                            // The description stops at the next word only if that word occurs
                            // after the current one; otherwise it runs to the end of the name.
                            if (index + 1 < highLightText.size) {
                                val nextTagText = highLightText[index + 1]
                                if (nextTagText != null) {
                                    val indexEndNextHeight = searchKey.indexOf(nextTagText)
                                    if (indexEndNextHeight > indexEnd) {
                                        indexEndString = indexEndNextHeight
                                    }
                                }
                            }
                            if (indexEndString > indexEnd) {
                                val description = searchKey.substring(indexEnd, indexEndString)
                                createTextView(
                                    description,
                                    color = R.color.gs_trip_filter_tab_content_text_needs
                                )
                                    .apply {
                                        isSelected = tabInfo.isActive == true
                                        subTitle.addView(this)
                                    }
                            }
                        }
                    }
                    // 当高亮词不为空
                    title.text = title.text?.toString()?.replace("\n", "")
                    // The second line is added after the title, so the cell reads title first,
                    // then the highlighted pieces.
                    addView(subTitle)
                    arrayOf(title, subTitle)
                }
            }
        }
    }

    /**
     * Deactivates every item in the list and then decides whether the clicked item ends up active,
     * giving toggle behaviour.
     */
    internal fun clearActive(
        tabInfo: AllMapDestinationTabInfo, list: List<AllMapDestinationTabInfo?>
    ) {
        var oldTabInfo: AllMapDestinationTabInfo? = null
        // If several items were active, the last one in list order is the one compared.
        for (item in list) {
            if (item?.isActive == true) {
                oldTabInfo = item
            }
            item?.isActive = false
        }
        // Clicking the item that was active (same filterType) leaves it off; clicking a different
        // one, or any item when none was active, turns it on, unless its filterType is null with
        // nothing active.
        tabInfo.isActive = oldTabInfo?.filterType != tabInfo.filterType
    }

    fun setonPopShowListener(onPopShowListener: (Boolean) -> Unit) {
        this.onPopShowListener = onPopShowListener
    }

    fun setOnPopResultListener(onPopResultListener: (isActive: Boolean, model: AllMapDestinationTabInfo?) -> Unit) {
        this.onPopResultListener = onPopResultListener
    }

    /**
     * 刷新当前选中的TAB
     */
    fun onRefreshCurrentTab() {
        // Passing null restores the default title of the first chip for the current type.
        setTabContainerText(false, null)
        currentTab?.also {
            // 重置当前及下一级选中状态
            it.subTabList?.forEach { item ->
                item?.isActive = false
                item?.subTabList?.forEach { subItem ->
                    subItem?.isActive = false
                }
            }
            // Taken after clearing, so the key now holds only the top-level tab's filter value.
            saveLastDataCacheKey()
            when (it.filterType) {
                "SIGHT" -> {
                    sightTabContainer
                }
                "HOTEL" -> {
                    hotelTabContainer
                }
                "RESTAURANT" -> {
                    foodTabContainer
                }
                else -> {
                    null
                }
            }?.apply {
                // Only the chip views are deselected; their inner title and arrow views keep their
                // own selected state.
                for (i in 0 until childCount) {
                    getChildAt(i)?.isSelected = false
                }
            }
        }
    }

    internal var innerResultListener: (Boolean, AllMapDestinationTabInfo) -> Unit = { it, tabInfo ->
        setTabContainerText(it, tabInfo)
        if (tabInfo.isActive == true) {
            // The chip text is always updated, but the outer listener hears only about items that
            // ended up active.
            onPopResultListener?.invoke(it, tabInfo)
        }
    }

    /**
     * TAB变化回调(点击tab)
     * @param tabIndex Int
     */
    fun onTabSelectChange(tabIndex: Int, panelState: Int) {
        // An out-of-range index yields null, which hides the strip and leaves currentTab
        // unchanged.
        val tabInfo = tabList.getOrNull(tabIndex)
        // Visibility is decided before currentTab changes, and the result decides whether any
        // chips are shown.
        val needResume = resetVisibleByParentTabInfo(tabInfo)
        tabInfo?.apply {
            currentTab = this
            saveLastDataCacheKey()
            // A tab without sub-tabs still becomes current and gets its cache key, but its chips
            // are not built.
            if (!needResume) {
                return
            }
            // With panel state 3 the strip is hidden, yet the matching container is still made
            // visible and filled below.
            if (panelState == 3) {
                this@GSAllMapDestTabFilterView.visibility = View.GONE
            }
            // All three containers are hidden first, so only the one matching the current type
            // ends up visible.
            sightTabContainer.visibility = View.GONE
            hotelTabContainer.visibility = View.GONE
            foodTabContainer.visibility = View.GONE
            when (currentTab?.filterType) {
                "SIGHT" -> {
                    sightTabContainer.visibility = View.VISIBLE
                    fillSubTabs(sightTabContainer, this)
                }
                "HOTEL" -> {
                    hotelTabContainer.visibility = View.VISIBLE
                    fillSubTabs(hotelTabContainer, this)
                }
                "RESTAURANT" -> {
                    foodTabContainer.visibility = View.VISIBLE
                    fillSubTabs(foodTabContainer, this)
                }
            }

        }

    }

    /**
     * Only saveLastDataCacheKey writes this; it holds the key from the most recent save, not the
     * live filter state.
     */
    var lastDataCacheKey: String = ""
        private set

    fun saveLastDataCacheKey() {
        lastDataCacheKey = getCurrentCacheKeyForPagerModel()
    }

    fun getCurrentCacheKeyForPagerModel(filterList: MutableList<AllMapFilter> = getCurrentFilterList()): String {
        // Example: logged in, district 2 gives "true_2_" followed by each filter's value with no
        // separator.
        val stringBuilder = StringBuffer("${isUserLogin}_${districtId}_")
        for (f in filterList) {
            stringBuilder.append(f.value)
        }
        return stringBuilder.toString()
    }

    /**
     * With isTab true, or when the container is empty or the type unknown, nothing changes.
     */
    fun setTabContainerText(isTab: Boolean, popItemInfo: AllMapDestinationTabInfo?) {
        currentTab?.apply {
            val container = when (filterType) {
                "SIGHT" -> {
                    sightTabContainer
                }
                "HOTEL" -> {
                    hotelTabContainer
                }
                "RESTAURANT" -> {
                    foodTabContainer
                }
                else -> {
                    null
                }
            }
            container?.apply {
                if (isTab) return
                if (childCount <= 0) return
                // 取第一级的第一个子节点，只显示首个选中
                if (filterType == "HOTEL" && childCount > 1) {
                    // 设置子菜单显隐
                    subTabList?.getOrNull(0)?.apply {
                        // Hotel chips after the first are touched only when the first hotel
                        // sub-tab has children of its own.
                        if (this.subTabList.isNullOrEmpty()) return@apply
                        // An item whose filterType is "all" hides the other hotel chips; any other
                        // item, or null, shows them and syncs each chip's selection with the
                        // sub-tab at the same index.
                        val cascading = popItemInfo?.filterType == "all"
                        for (childIndex in 1 until childCount) {
                            val currentChild = getChildAt(childIndex)
                            currentChild.visibility = if (cascading) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                            if (!cascading) {
                                currentChild.isSelected = currentTab?.subTabList?.getOrNull(childIndex)?.run {
                                    isActive
                                } == true
                            }
                        }
                    }
                }

                // The first chip mirrors the popup choice: it is selected only when the given item
                // is active, and its TextView gets a new label.
                val innerContainer = getChildAt(0)
                innerContainer?.isSelected = popItemInfo?.isActive == true
                if (innerContainer is LinearLayout) {
                    for (index in 0 until innerContainer.childCount) {
                        // 视觉切换
                        val child = innerContainer.getChildAt(0)
                        child?.apply {
                            isSelected = innerContainer.isSelected
                        }
                        if (child is TextView) {
                            val title = if (popItemInfo == null) {
                                when (filterType) {
                                    "SIGHT" -> {
                                        "特色景点"
                                    }
                                    "HOTEL" -> {
                                        "推荐住宿区"
                                    }
                                    "RESTAURANT" -> {
                                        "当地特色菜"
                                    }
                                    else -> {
                                        null
                                    }
                                }
                            } else {
                                // Only a name with a line break is shortened: its first line is
                                // used, or the first 8 characters plus "..." when that line is
                                // longer than 8; a name without a break is shown in full.
                                var tabTitle = popItemInfo.name
                                if (tabTitle != null) {
                                    val index = tabTitle.indexOf("\n")
                                    if (index != -1) {
                                        val firstLine = tabTitle.substring(0, index)

                                        // 获取前8个字符并添加省略号
                                        val maxLength = 8
                                        tabTitle = if (firstLine.length > maxLength) {
                                            tabTitle.subSequence(0, maxLength).toString() + "..."
                                        } else {
                                            firstLine
                                        }
                                    }
                                }
                                tabTitle
                            }
                            child.text = title
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * The container is built once; later calls return early while it has children, so chips keep
     * their views across tab switches.
     */
    private fun fillSubTabs(container: LinearLayout, rootInfo: AllMapDestinationTabInfo) {
        if (container.childCount > 0) return
        // Null sub-tabs are skipped, and a missing list produces no chips.
        val tabList = rootInfo.subTabList?.filterNotNull() ?: arrayListOf()

        for (tabInfo in tabList) {
            val containerLayout = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                ).apply { leftMargin = dp12 }
                setBackgroundResource(R.drawable.gs_allmap_destination_card_tab_bg)
                setPadding(dp12, 0, dp12, 0)
                gravity = Gravity.CENTER
                orientation = LinearLayout.HORIZONTAL
            }
            // 标题
            val title = createTextView(tabInfo.name, 14f).apply {
                isSelected = tabInfo.isActive == true
            }
            containerLayout.addView(title)

            // 下级箭头
            if (!tabInfo.subTabList.isNullOrEmpty()) {
                // Sub-tabs with children get an arrow and open the popup through
                // TabFilterPopClickListener; here this still refers to the filter view.
                tabInfo.subTabList?.let {
                    ImageView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(dp20, dp20)
                        setImageResource(R.drawable.gs_tripshoot_ic_popup_icon)
                        isSelected = tabInfo.isActive == true
                        this.imageTintList =
                            resources.getColorStateList(R.color.gs_trip_filter_tab_content_text, null)
                    }.apply { containerLayout.addView(this) }

                    containerLayout.setOnClickListener(
                        TabFilterPopClickListener(
                            it,
                            tabInfo,
                            containerLayout,
                            this,
                            rootInfo,
                            container
                        )
                    )
                }
            } else {
                // Sub-tabs without children get TabToggleClickListener with their title view
                // instead of the popup listener.
                containerLayout.setOnClickListener(
                    TabToggleClickListener(
                        tabInfo,
                        title,
                        this@GSAllMapDestTabFilterView,
                        rootInfo,
                        container
                    )
                )
            }
            container.addView(containerLayout)
        }
    }

    /**
     * Text defaults to 10sp, one line ending in an ellipsis; a null title shows as empty text.
     */
    private fun createTextView(title: String?, textSize: Float = 10f, color: Int =
        R.color.gs_trip_filter_tab_content_text): TextView =
        TextView(context).apply {
            text = title ?: ""
            this.textSize = textSize
            maxLines = 1
            gravity = Gravity.CENTER
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            // The color comes from a color state list resource, so setting isSelected on the view
            // switches to whatever selected color that resource defines.
            setTextColor(resources.getColorStateList(color))
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

}
