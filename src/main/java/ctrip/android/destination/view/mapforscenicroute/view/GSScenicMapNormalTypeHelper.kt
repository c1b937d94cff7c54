/*
 * Drives the bottom panel and the map markers of a scenic-spot map. A response is grouped into
 * point lists by play type. Each non-empty group becomes one RadioGroup tab, one ViewPager page
 * holding a RecyclerView list, and one set of Baidu map markers. Tabs, pages and markers stay in
 * step through a loop: checking a tab moves the pager and calls switchToType, and swiping the
 * pager calls selectTab, which checks the tab again. Only the markers of currentType are on the
 * map at a time, and setContractView must run before any other call.
 */
package ctrip.android.destination.view.mapforscenicroute.view



import ctrip.android.destination.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.baidu.mapapi.map.Marker
import ctrip.android.destination.library.base.removeLast
import ctrip.android.destination.library.utils.GSImageLoader
import ctrip.android.destination.library.utils.GSNavigationUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.repository.remote.models.http.GetSightPlayMapInfoResponseModel
import ctrip.android.destination.repository.remote.models.http.PoiDetail
import ctrip.android.destination.view.gshome.mvp.subviews.RoundImageView
import ctrip.android.destination.view.mapforscenicroute.GSScenicMapContract
import ctrip.android.destination.view.mapforscenicroute.manager.util.GSScenicUtil
import ctrip.android.destination.view.mapforscenicroute.models.GSNormalMapDataModel
import ctrip.android.destination.view.mapforscenicroute.models.GSScenicNormalMapType
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.destination.view.widget.recyclerview.GSRecyclerViewAdapter
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout

class GSScenicMapNormalTypeHelper {

    private val dp36 by lazy { GSSystemUtil.getPxFromDp(36f).toInt() }
    /**
     * Set by setContractView; reading it before that throws UninitializedPropertyAccessException,
     * and every other method reaches the views through it.
     */
    private lateinit var contractView: GSScenicMapContract.View

    //所有点位数据
    private val allPois: MutableList<PoiDetail> = mutableListOf()

    //可打卡
    private val takePicturePois: MutableList<PoiDetail> = mutableListOf()
    //景点
    private val sightPois: MutableList<PoiDetail> = mutableListOf()
    //项目
    private val projectPois: MutableList<PoiDetail> = mutableListOf()
    //玩法
    private val actPois: MutableList<PoiDetail> = mutableListOf()

    //所有点位数据
    private val allMarkers: MutableList<Marker> = mutableListOf()

    //可打卡
    private val takePictureMarkers: MutableList<Marker> = mutableListOf()
    //景点
    private val sightMarkers: MutableList<Marker> = mutableListOf()
    //项目
    private val projectMarkers: MutableList<Marker> = mutableListOf()
    //玩法
    private val actMarkers: MutableList<Marker> = mutableListOf()

    /**
     * Counts the tabs built from non-empty groups; it stays 0 when the response has no points,
     * which is what hasData is computed from.
     */
    private var tabCount = 0

    // 存储RecyclerView的SparseArray
    private val recyclerViews = SparseArray<RecyclerView>()

    //当前选中的marker
    private var selectedMarker: Marker? = null

    /**
     * One entry per tab, added in the fixed order ALL, SIGHT, PROJECT, ACT, TAKE_PICTURE; an index
     * here is also the tab index, the pager position and the key into recyclerViews.
     */
    private val dataModels: MutableList<GSNormalMapDataModel> = mutableListOf()

    //当前选中的tab
    private var selectedIndex: Int = -1
    // 点位类型
    private var currentType = GSScenicNormalMapType.ALL

    private var pagerAdapter: PagerAdapter? = null


    /**
     * Horizontal margin of each tab button, 10dp on each side.
     */
    private val tabMarginStart = GSSystemUtil.getPxFromDp(10.0f).toInt()
    private val tabMarginEnd = GSSystemUtil.getPxFromDp(10.0f).toInt()

    /**
     * Collapsed panel height while the tab strip is shown: 104 + 85 + 1 = 190dp, converted to
     * pixels.
     */
    private val dpPanelHeightForHaveTagList by lazy {
        (GSSystemUtil.getPxFromDp(104f)
                + GSSystemUtil.getPxFromDp(85f)
                + GSSystemUtil.getPxFromDp(1f)).toInt()
    }

    /**
     * Collapsed panel height while the tab strip is hidden: 104 + 62 + 1 = 167dp, which is 23dp
     * less than with tags.
     */
    private val dpPanelHeightForNoTagList by lazy {
        (GSSystemUtil.getPxFromDp(104f)
                + GSSystemUtil.getPxFromDp(62f)
                + GSSystemUtil.getPxFromDp(1f)).toInt()
    }

    private val smallSpacing = GSSystemUtil.getPxFromDp(5f).toInt()

    /**
     * False after a bind whose response produced no tab; switchToType and fallbackToNonEmptyType
     * then return without doing anything.
     */
    var hasData = true
        private set

    fun setContractView(view: GSScenicMapContract.View) {
        this.contractView = view
    }

    /**
     * Drops the old listener, tabs, markers and lists, then regroups the points and builds the
     * tabs and pages. It ends with selectTab(0), which checks the first tab and so draws that
     * tab's markers.
     */
    @SuppressLint("InflateParams")
    @Suppress("MemberVisibilityCanBePrivate")
    fun bindSightPlayMapInfo(responseModel: GetSightPlayMapInfoResponseModel) {
        // remove data
        contractView.viewPager.removeOnPageChangeListener(onPageChangeListener)
        contractView.radioGroup.removeAllViews()
        // Reset to -1 so that the closing selectTab(0) is not skipped by its same-index guard.
        selectedIndex = -1
        // Runs while currentType and the marker lists still belong to the previous bind, so it
        // removes the markers left on the map.
        clearCurrentTypeMarkers()
        recyclerViews.clear()
        dataModels.clear()
        allPois.clear()
        actPois.clear()
        projectPois.clear()
        sightPois.clear()
        takePicturePois.clear()

        val spotList = responseModel.sightPlaySpotList
        // Each spot group goes into the list of its play type, several groups of one type are
        // appended together, and a null item list is skipped.
        if (spotList?.isNotEmpty() == true) {
            responseModel.sightPlaySpotList?.forEach {
                val type = GSScenicNormalMapType.findByPlayType(it.playType)
                when (type) {
                    GSScenicNormalMapType.ACT -> it.sightPlaySpotItemList?.let { actPois.addAll(it) }
                    GSScenicNormalMapType.PROJECT -> it.sightPlaySpotItemList?.let { projectPois.addAll(it) }
                    GSScenicNormalMapType.SIGHT -> it.sightPlaySpotItemList?.let { sightPois.addAll(it) }
                    GSScenicNormalMapType.TAKE_PICTURE -> it.sightPlaySpotItemList?.let { takePicturePois.addAll(it) }
                    GSScenicNormalMapType.ALL -> it.sightPlaySpotItemList?.let { allPois.addAll(it) }
                    else -> {}
                }
            }
        }

        // Tabs are added only for non-empty lists and always in this order, so with points only in
        // SIGHT and ACT the tabs are SIGHT at 0 and ACT at 1.
        tabCount = 0
        //数据转换为该界面需要的数据格式
        if (allPois.isNotEmpty()) {
            tabCount++
            dataModels.add(GSNormalMapDataModel("", allPois, 0, GSScenicNormalMapType.ALL))
        }
        if (sightPois.isNotEmpty()) {
            tabCount++
            dataModels.add(GSNormalMapDataModel("", sightPois, 0, GSScenicNormalMapType.SIGHT))
        }
        if (projectPois.isNotEmpty()) {
            tabCount++
            dataModels.add(GSNormalMapDataModel("", projectPois, 0, GSScenicNormalMapType.PROJECT))
        }
        if (actPois.isNotEmpty()) {
            tabCount++
            dataModels.add(GSNormalMapDataModel("", actPois, 0, GSScenicNormalMapType.ACT))
        }
        if (takePicturePois.isNotEmpty()) {
            tabCount++
            dataModels.add(GSNormalMapDataModel("", takePicturePois, 0, GSScenicNormalMapType.TAKE_PICTURE))
        }
        // Computed before the two-tab branch below, so it says whether any group had points at
        // all.
        hasData = tabCount > 0

        // With exactly two tabs, removeLast(1) is applied to dataModels, tabCount drops to 1, and
        // the tab strip is hidden with the shorter panel height; any other count keeps the strip
        // and the taller height.
        if (tabCount == 2){
            tabCount--
            dataModels.removeLast(1)
            contractView.scrollView.visibility = View.GONE
            contractView.slidingPanel.setPanelHeight(dpPanelHeightForNoTagList)
        }else{
            contractView.scrollView.visibility = View.VISIBLE
            contractView.slidingPanel.setPanelHeight(dpPanelHeightForHaveTagList)
        }
        // With no data the else branch above has already run; the panel is then hidden and no tab
        // or page is built.
        if (!hasData){
            contractView.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN)
            return
        }

        for (i in dataModels.indices) {
            val dataModel = dataModels[i]
            // Page views are built up front and keyed by tab index; instantiateItem only fetches
            // them from here.
            recyclerViews.put(i, createRecyclerView(contractView.context(), i, dataModel))
            val radioButton = LayoutInflater.from(contractView.context()).inflate(R.layout.gs_view_scenic_map_btn_item, null, false) as RadioButton
            radioButton.text = dataModel.typeName
            // Checking a tab logs the click, moves the pager when it is not already on this page,
            // and switches the map markers to this tab's type.
            radioButton.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    TraceUtil.logCode("c_list_tab",mapOf("actioncode" to "c_list_tab",
                        "tabname" to GSScenicUtil.playTypeLabel(dataModel.type),"actiontype" to "click"))
                    if (contractView.viewPager.currentItem != i) {
                        contractView.viewPager.setCurrentItem(i,true)
                    }
                    switchToType(dataModel.type)
                }
            }
            val layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(tabMarginStart, 0, tabMarginEnd, 0)
            radioButton.layoutParams = layoutParams
            contractView.radioGroup.addView(radioButton, i, layoutParams)
        }

        // The limit equals the page count, so the pager keeps every prebuilt list attached while
        // swiping instead of destroying and re-adding it.
        contractView.viewPager.offscreenPageLimit = dataModels.size
        contractView.viewPager.pageMargin = 0

        // It is added only after the tabs exist and is removed at the start of each bind, so
        // repeated binds do not stack listeners.
        contractView.viewPager.addOnPageChangeListener(onPageChangeListener)
        pagerAdapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj
            }

            override fun getCount(): Int {
                return dataModels.size
            }

            @SuppressLint("")
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val recyclerView: RecyclerView = recyclerViews[position]
                container.addView(recyclerView)
                return recyclerView
            }

            // Pages carry their position as a tag. The page now shown reports POSITION_NONE, so a
            // notifyDataSetChanged makes the pager remove and re-create it, while the other pages
            // keep their place.
            override fun getItemPosition(view: Any): Int {
                return if ((view as View).tag as Int == contractView.viewPager.currentItem) {
                    POSITION_NONE
                } else {
                    POSITION_UNCHANGED
                }
            }

            override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
                (view as? View)?.let { container.removeView(it) }
            }
        }
        pagerAdapter?.let {
            contractView.viewPager.adapter = it
        }
        // selectedIndex is -1 at this point, so tab 0 gets checked and its listener calls
        // switchToType with the first model's type.
        selectTab(0)
    }

    //根据数据模型类型来更新选中状态
    fun selectTabForType(type: GSScenicNormalMapType) {
        // 首先找到dataModels中对应type的位置
        val tabPositions = dataModels.mapIndexed { index, model ->
            if (model.type == type) index else -1
        }.filter { it != -1 }.toList()
        // 取最后一个匹配的tab，没有则为-1
        selectTab(tabPositions.lastOrNull() ?: -1)
    }

    /*
     *选中tab
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun selectTab(index: Int) {
        // 范围检查
        if (index < 0 || index > contractView.radioGroup.childCount - 1 || selectedIndex == index) {
            // An out-of-range index, including the -1 that selectTabForType passes when no tab has
            // the type, or the already selected index, changes nothing.
            return
        }
        (contractView.radioGroup.getChildAt(index) as RadioButton).isChecked = true
        // This is set after isChecked. Checking fires the tab listener, which re-enters selectTab
        // through switchToType with the old index still stored. That inner setChecked hits an
        // already checked button, fires no listener, and the loop ends.
        selectedIndex = index
    }

    // 当前类型没有数据时按顺序回退到其他类型并切换
    fun fallbackToNonEmptyType() {
        // With no tabs there is no type to fall back to.
        if (!hasData) return
        // 按照一定的优先级顺序回退
        when {
            // The checks run once, from top to bottom, so one call can pass through several steps:
            // starting at ALL with allPois and sightPois empty but projectPois filled, currentType
            // ends as PROJECT.
            currentType == GSScenicNormalMapType.ALL && allPois.isEmpty() -> currentType = GSScenicNormalMapType.SIGHT
        }
        when {
            currentType == GSScenicNormalMapType.SIGHT && sightPois.isEmpty() -> currentType = GSScenicNormalMapType.PROJECT
        }
        when {
            currentType == GSScenicNormalMapType.PROJECT && projectPois.isEmpty() -> currentType = GSScenicNormalMapType.ACT
        }
        when {
            currentType == GSScenicNormalMapType.ACT && actPois.isEmpty() -> currentType = GSScenicNormalMapType.TAKE_PICTURE
        }
        when {
            // From TAKE_PICTURE the chain moves to SIGHT; the SIGHT check above has already run,
            // so no further step follows in this call.
            currentType == GSScenicNormalMapType.TAKE_PICTURE && takePicturePois.isEmpty() -> currentType = GSScenicNormalMapType.SIGHT
        }
        // 最后通知ViewPager和RadioGroup切换到对应的类型
        switchToType(currentType)
    }


    /**
     * Swiping to a page checks its tab through selectTab, and the tab listener then switches the
     * markers.
     */
    private val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            selectTab(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }


    fun switchToType(type: GSScenicNormalMapType) {
        if (!hasData){
            return
        }
        // Clears the old type's markers while currentType still names that type; setting
        // currentType first would clear the new type's list instead.
        clearCurrentTypeMarkers()
        this.currentType = type
        // Keeps the tab strip in step when the switch comes from outside the tab listener, as it
        // does from fallbackToNonEmptyType.
        selectTabForType(type)
        // 显示新的点位
        showMarkersForType(type)
    }


    //清除当前类型的点位
    fun clearCurrentTypeMarkers() {
        clearTypeMarkers(currentType)
    }

    //清除某点位
    private fun clearTypeMarkers(type: GSScenicNormalMapType) {
        clearMarkerList(getMarkersForType(type))
    }

    /**
     * Also removes the selected marker, which is held outside the per-type lists, and closes any
     * open info window, so nothing of the cleared type stays on the map.
     */
    private fun clearMarkerList(markers: MutableList<Marker>) {
        GSScenicUtil.clearInfoWindow(contractView.baiduMap)
        markers.forEach { GSScenicUtil.removeMarkers(it) }
        markers.clear()
        GSScenicUtil.removeMarkers(selectedMarker)
        selectedMarker = null
    }

    private fun showMarkersForType(type: GSScenicNormalMapType) {
        // Clearing first stops a repeated show of the same type from adding a second set of
        // markers.
        clearTypeMarkers(type)
        val newMarkers= when(type){
            GSScenicNormalMapType.ALL->{
                allMarkers.addAll(GSScenicUtil.addMarkersToMap(contractView.baiduMap,contractView.context(), allPois))
                allMarkers.first()
            }
            GSScenicNormalMapType.SIGHT->{
                sightMarkers.addAll(GSScenicUtil.addMarkersToMap(contractView.baiduMap,contractView.context(), sightPois))
                sightMarkers.first()
            }
            GSScenicNormalMapType.ACT->{
                actMarkers.addAll(GSScenicUtil.addMarkersToMap(contractView.baiduMap,contractView.context(), actPois))
                actMarkers.first()
            }
            GSScenicNormalMapType.PROJECT->{
                projectMarkers.addAll(GSScenicUtil.addMarkersToMap(contractView.baiduMap,contractView.context(), projectPois))
                projectMarkers.first()
            }
            GSScenicNormalMapType.TAKE_PICTURE->{
                takePictureMarkers.addAll(GSScenicUtil.addMarkersToMap(contractView.baiduMap,contractView.context(), takePicturePois))
                takePictureMarkers.first()
            }
        }
        // The camera is animated over all the new markers, and then the first marker of the set is
        // marked selected.
        GSScenicUtil.animateToMarkers(contractView.baiduMap, getMarkersForType(type))
        setMarkerSelectedWithMarker(newMarkers)
    }

    /**
     * Finds the marker of the current type whose attached point equals poi and returns whatever
     * the selection call returns; with no match, null is passed on.
     */
    fun selectMarkerByPoi(poi: PoiDetail?):Boolean {
        val marker = getMarkersForType(currentType).find { GSScenicUtil.getPoiDetail(it) == poi }
        return setMarkerSelectedWithMarker(marker)
    }

    /**
     * Passes GSScenicUtil the previous selection, a supplier of the current type's markers and a
     * callback that stores the new selection in selectedMarker.
     */
    fun setMarkerSelectedWithMarker(marker: Marker?) :Boolean{
        return GSScenicUtil.setMarkerSelectedWithMarker(
            false,
            contractView.mapView,
            contractView.activity,
            marker,
            selectedMarker,
            { getMarkersForType(currentType) },
            { selectedMarker = it }
        )
    }

    // 根据类型获取定位点列表
    private fun getMarkersForType(type: GSScenicNormalMapType): MutableList<Marker> {
        // The when has no else and covers every type, so a new enum value fails to compile until
        // it gets its own list here.
        return when (type) {
            GSScenicNormalMapType.SIGHT -> sightMarkers
            GSScenicNormalMapType.ACT -> actMarkers
            GSScenicNormalMapType.PROJECT -> projectMarkers
            GSScenicNormalMapType.TAKE_PICTURE -> takePictureMarkers
            GSScenicNormalMapType.ALL -> allMarkers
        }
    }

    //根据数据模型创建RecyclerView
    private fun createRecyclerView(context: Context, position: Int, dataModel: GSNormalMapDataModel): RecyclerView {
        return RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            // This tag is the tab index that the pager adapter's getItemPosition compares with the
            // page now shown.
            tag = position

            setBackgroundColor(Color.WHITE)
            // Each list binds the list held by its data model, one row per point.
            adapter = object : GSRecyclerViewAdapter<PoiDetail, ViewHolder>(context, dataModel.dataList) {

                override fun onCreateViewHolder(container: ViewGroup, viewType: Int): GSScenicMapNormalTypeHelper.ViewHolder {
                    val view = LayoutInflater.from(context).inflate(R.layout.gs_include_recyclerview_normal_map_item, container, false)
                    return GSScenicMapNormalTypeHelper.ViewHolder(view)
                }

                @SuppressLint("")
                override fun onBindViewHolder(holder: GSScenicMapNormalTypeHelper.ViewHolder, position: Int) {
                    val poi = dataModel.dataList[position]

                    holder.titleTv.text=poi?.poiName?:""
                    // A score of 4.5 shows as 4.5分, a missing score shows as 0.0分, and a missing
                    // count shows as 0.
                    holder.commentScoreTv.text= "${poi?.commentScore?:0.0}${"分"}"
                    holder.commentCountTv.text= "${poi?.commentCount?:0}${""}"

                    // Only the first short feature is shown, and a blank one becomes empty text.
                    holder.shortFeaturesTv.text= (poi?.shortFeatures?.firstOrNull()?.takeIf { it.isNotBlank() }?.let{ "$it" }?:"")

                    // The score row shows when either the score or the count is above zero; with
                    // both zero or missing it is hidden.
                    holder.commentLayout.visibility = if ((poi?.commentScore?:0f) > 0f || (poi?.commentCount?:0) > 0) View.VISIBLE else View.GONE

                    // The tag row appears with at least one tag, and each of the two tag views is
                    // hidden when its tag is missing or blank.
                    holder.tagLayout.visibility = if ((poi?.tagList?.size?:0) >= 1) View.VISIBLE else View.GONE
                    holder.tag1Tv.apply {
                        val text = poi?.tagList?.getOrNull(0)
                        setText(text)
                        visibility = if (text.isNullOrBlank().not()) View.VISIBLE else View.GONE
                    }

                    holder.tag2Tv.apply {
                        val text = poi?.tagList?.getOrNull(1)
                        setText(text)
                        visibility = if (text.isNullOrBlank().not()) View.VISIBLE else View.GONE
                    }

                    holder.image.let{imageView->
                        val url = poi?.imageUrl?.firstOrNull()
                        // Only the first image URL is loaded, as a scaled URL from GSImageLoader;
                        // when there is none the view is left as it is.
                        if (url.isNullOrBlank().not()){
                            GSImageLoader.displayImage(imageView, GSImageLoader.getScaledImageUrl(url!!))
                        }
                    }

                    // Logs the tap, then opens the navigation dialog with the cached current
                    // location, the point's name and both of its coordinate pairs.
                    holder.navigationBtn.setOnClickListener {
                        TraceUtil.logCode("c_list_nav", mapOf("actioncode" to "c_list_nav",
                            "POIID" to poi?.poiId,"sighttype" to GSScenicUtil.playTypeLabel(GSScenicNormalMapType.findByPlayType(poi?.playType)),"actiontype" to "click"))
                        GSNavigationUtil.popDialogFromBD09Coordinate(
                            contractView.activity,
                            false,
                            "",
                            GSScenicUtil.cachedLatLng,
                            poi?.poiName?:"",
                            poi?.coordInfo?.gDLat,
                            poi?.coordInfo?.gDLon,
                            poi?.coordInfo?.gGLat,
                            poi?.coordInfo?.gGLon)
                    }
                    // Tapping the row logs the point and its type label, then hands the point to
                    // GSScenicUtil.onCardClick.
                    holder.itemView.setOnClickListener {
                        TraceUtil.logCode("c_list_card", mapOf("actioncode" to "c_list_card",
                            "POIID" to poi?.poiId,
                            "sighttype" to GSScenicUtil.playTypeLabel(GSScenicNormalMapType.findByPlayType(poi?.playType)),
                            "actiontype" to "click"))
                        GSScenicUtil.onCardClick(contractView.activity, poi)
                    }
                }
            }
        }
    }

    /**
     * Each child view is looked up on first access and then reused for every later bind of this
     * holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val navigationBtn: TextView by lazy{ itemView.findViewById<TextView>(R.id.navigationBtn) }

        val titleTv: TextView by lazy { itemView.findViewById<TextView>(R.id.titleTv) }
        val commentScoreTv: TextView by lazy { itemView.findViewById<TextView>(R.id.commentScoreTv) }
        val commentCountTv: TextView by lazy { itemView.findViewById<TextView>(R.id.commentCountTv) }
        val shortFeaturesTv: TextView by lazy { itemView.findViewById<TextView>(R.id.shortFeaturesTv) }
        val commentLayout: View by lazy {itemView.findViewById<View>(R.id.commentLayout) }
        val tagLayout: View by lazy {itemView.findViewById<View>(R.id.tagLayout) }
        val tag1Tv: TextView by lazy {itemView.findViewById<TextView>(R.id.tag1Tv) }
        val tag2Tv: TextView by lazy {itemView.findViewById<TextView>(R.id.tag2Tv) }
        val image: RoundImageView by lazy {itemView.findViewById<RoundImageView>(R.id.mapPoiImage) }
    }



}
