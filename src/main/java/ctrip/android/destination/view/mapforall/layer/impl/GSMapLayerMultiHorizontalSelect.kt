/*
 * Runs a map layer where the user picks POIs from horizontally paged cards, keeping the picks in a
 * list seeded from originSelectedArray and reporting them as JSON. A tap on a card's add icon goes
 * through onAddButtonClicked, which edits the list, the marker state and the select controls. The
 * select button switches between NORMAL, the regular results, and CHECK, which reloads the pager
 * with only the picked POIs. Entering CHECK saves the current pager data under the old mode so
 * that returning to NORMAL can restore it, and both switches run through resetLayerDataViews,
 * whose callbacks set the final mode. createParams builds the result, and sendSelectResult posts
 * it on the event center once the map is idle.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.schema.GSSchemaManager
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSToastUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AddedModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiCoordinateInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForMultiSelected
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForNearbyMulti
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.toAddedModel
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapMultiHorizontalSelectViewHolder
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.util.GsClickUtils
import ctrip.foundation.util.UBTLogUtil
import org.json.JSONObject
import java.util.EnumMap

/**
 * originSelectedArray is the baseline for the "changed" check and for the unchanged result, and
 * initResponseModel is passed back into resetLayerDataViews when the layer returns to NORMAL mode.
 */
open class GSMapLayerMultiHorizontalSelect(
    view: GSAllMapContract.View,
    val originSelectedArray: Array<AddedModel>,
    request: AllMapPoiListRequestModel,
    private val initResponseModel: AllMapPoiListResponseModel?
) : GSMapLayerMultiHorizontal(view, request, initResponseModel) {

    override fun getLayerType(): GSMapLayerType = GSMapLayerType.MULTI_HORIZONTAL_SELECT

    /**
     * Pager snapshots keyed by the mode that was active when they were saved. Only the switch into
     * CHECK writes here, and only the NORMAL entry is read back, when the user leaves the selected
     * list.
     */
    private val originRecoverDataMap = EnumMap<Mode, GSAllMapRecoverModel>(Mode::class.java)

    /**
     * Starts as NORMAL and becomes CHECK only after the selected list has loaded successfully.
     */
    protected var mode: Mode = Mode.NORMAL

    /**
     * A mutable copy of originSelectedArray, so adds and removes never touch the baseline array.
     * Order matters because isOriginSelectedArrayChanged compares element by element and the
     * selected list is built from it in reverse.
     */
    protected val selectedPoiIdList: MutableList<AddedModel> by lazy {
        originSelectedArray.toMutableList()
    }

    /**
     * Chooses the result JSON from the "useChangedData" flag: a missing or non-Boolean flag gives
     * "[]", true serializes the current picks, and false serializes the untouched original array.
     * The JSON is always stored under "multi_select_result".
     */
    override fun createParams(params: HashMap<String, Any?>): HashMap<String, Any?> {
        val useChangedData = params["useChangedData"] as? Boolean
        val map: HashMap<String, Any?> =
            if (useChangedData == null) {
                GSLogUtil.e(tag, "getResultBeforeFinishActivity useChangedData=${useChangedData}, result=[]")
                hashMapOf("multi_select_result" to "[]")
            } else if (useChangedData) {
                val result = com.alibaba.fastjson.JSONObject.toJSONString(selectedPoiIdList)
                GSLogUtil.e(tag, "getResultBeforeFinishActivity useChangedData=${useChangedData}, result=${result}")
                hashMapOf("multi_select_result" to (result))
            } else {
                val result = com.alibaba.fastjson.JSONObject.toJSONString(originSelectedArray)
                GSLogUtil.e(tag, "getResultBeforeFinishActivity useChangedData=${useChangedData}, result=${result}")
                hashMapOf("multi_select_result" to (result))
            }
        return map
    }

    /**
     * Shows the select button and wires it to flip modes: a click outside CHECK enters CHECK, and
     * a click in CHECK returns to NORMAL. Fast repeat clicks are dropped so that two overlapping
     * reloads cannot start.
     */
    override fun onCreateLayer() {
        super.onCreateLayer()
        view.controlView.setSelectVisibility(true)
        view.controlView.setSelectButton {
            if (GsClickUtils.isFastDoubleClick()) {
                return@setSelectButton
            }
            onBtnWatchingSelectedClicked(mode != Mode.CHECK)
        }
        // Reports the current picks once the map settles, so listeners receive the seeded
        // selection as soon as the layer opens.
        view.runWhenMapIdle {
            sendSelectResult(true)
        }
        refreshSelectState()
    }

    /**
     * Reads the JSON back out of createParams, falling back to "[]", then traces it and broadcasts
     * it on the "gs_allmap_schedule" channel.
     */
    fun sendSelectResult(useChangedData: Boolean) {
        val bridgeMap = createParams(hashMapOf("useChangedData" to useChangedData))
        val poiListJsonString = bridgeMap["multi_select_result"] as? String ?: "[]"
        // The "poiList" value is the JSON array text as a string, not a nested array, so receivers
        // must parse it a second time.
        val jsonObject = JSONObject(mapOf("poiList" to poiListJsonString))
        GSLogUtil.w("[allmap]", "onDestroy poiListJsonString=$poiListJsonString, jsonObject=$jsonObject")
        UBTLogUtil.logDevTrace(
            "c_map_on_destroy_result",
            hashMapOf(
                "topLayerName" to layerType.name,
                "poiListJsonString" to poiListJsonString,
                "jsonObjectString" to jsonObject.toString()
            )
        )
        CtripEventCenter.getInstance().sendMessage("gs_allmap_schedule", jsonObject)
    }

    override fun resetBtnRouteVisible(pagerResponseModel: AllMapPoiListResponseModel?) {
        view.showMapWithCallback(false, GSMapLayerMultiHorizontalSelectResetBtnRouteVisibleClosure)
    }

    override val pageRecyclerViewItemHeight: Int by lazy(GSMapLayerMultiHorizontalSelectPageRecyclerViewItemHeightClosure2)

    override val pageRecyclerViewItemHeightWithMarginBottom: Int by lazy(GSMapLayerMultiHorizontalSelectPageRecyclerViewItemHeightWithMarginBottomClosure2)

    override val pageRecyclerViewWithTabHeight: Int by lazy(GSMapLayerMultiHorizontalSelectPageRecyclerViewWithTabHeightClosure2)

    override val isHighlightMarker: Boolean get() {
        return false
    }

    override fun enableBtnCity(enable: Boolean) {
        view.createTextView(
            false,
            GSMapLayerMultiHorizontalSelectEnableBtnCityClosure
        )
    }

    override fun disableRefreshButton() {
        enableBtnSearch(true)
    }

    /**
     * The lambda passed to the view runs searchInScreen when it fires; the flag is handed to
     * setMapFullScreen unchanged.
     */
    fun enableBtnSearch(enable: Boolean) {
        view.setMapFullScreen(enable) {
            searchInScreen()
        }
    }

    override fun enableRefreshButton() {
        view.setTrafficVisible(false)
    }

    open fun enableSearchSchedule() {
        enableBtnSearchSchedule(true)
    }

    private val toolbarSearchAreaBtn by lazy(GSMapLayerMultiHorizontalSelectToolbarSearchAreaBtnClosure2(view))

    /**
     * The schedule-search button is enabled again on every resume.
     */
    override fun onResume() {
        super.onResume()
        enableSearchSchedule()
    }

    override fun clearAndHideLayer(needReShowLayer: Boolean) {
        GSLogUtil.e(
            tag, "clearAndHideLayer start " +
                "hideLayer=${needReShowLayer}, " +
                "pagerAllData=${pagerAllData}, " +
                "originRecoverDataMap=${originRecoverDataMap}"
        )
        super.clearAndHideLayer(needReShowLayer)
        GSLogUtil.e(
            tag, "clearAndHideLayer end " +
                "hideLayer=${needReShowLayer}, " +
                "pagerAllData=${pagerAllData}, " +
                "originRecoverDataMap=${originRecoverDataMap}"
        )
    }

    fun enableBtnSearchSchedule(enable: Boolean) {
        view.enableBtnSearchSchedule(enable) {
            // Falls back to district 0 and a coordinate object that carries only the "gcj02"
            // system when the initial request has no district or location.
            GSSchemaManager.openSightSearch(view.activity, initRequestModel.districtId ?: 0, initRequestModel.locationCoordinate ?: AllMapPoiCoordinateInfo("gcj02"))
        }
    }

    /**
     * Returns true when the POI is already among the picks, matched through AddedModel equality
     * after conversion. A null detail counts as not picked.
     */
    override fun isPoiSelectable(poiDetail: AllMapPoiDetail?): Boolean {
        return if (poiDetail != null) {
            val addedModel = poiDetail.toAddedModel()
            val isPoiAdded = selectedPoiIdList.contains(addedModel)
            GSLogUtil.w("$tag", "isPoiAdded=$isPoiAdded, addedModel=$addedModel, selectedPoiIdList=${selectedPoiIdList.joinToString(", ")}")
            isPoiAdded
        } else {
            false
        }
    }

    /**
     * Remembers the snapped card index on that page's model, so a later restore can return to it.
     */
    override fun onSnap(pagerIndex: Int, position: Int, poiDetail: AllMapPoiDetail) {
        super.onSnap(pagerIndex, position, poiDetail)
        pagerAllData.getOrNull(pagerIndex)?.apply {
            lastPosition = position
        }
    }

    /**
     * indexOf returns -1 when the clicked POI is not in the current tab's list, and that -1 is
     * stored as lastPosition.
     */
    override fun onMarkerAndBubbleClicked(poiDetail: AllMapPoiDetail) {
        super.onMarkerAndBubbleClicked(poiDetail)
        pagerAllData.getOrNull(checkedTabIndex)?.apply {
            lastPosition = dataList.indexOf(poiDetail)
        }
    }

    /**
     * Handles the result of the nearby search: it accepts it only when its "source" equals this
     * layer's request source, then reloads with nearby POIs around the returned center.
     */
    override fun onActivityResult2(resultData: Any?) {
        super.onActivityResult2(resultData)
        // org.json throws when the text is not an object, and getString, getJSONObject and getLong
        // throw when a key is missing. Nothing here catches those exceptions.
        val jsonObject = JSONObject(resultData.toString())
        val options = if (jsonObject.getString("source") == initRequestModel.source) {
            jsonObject.getJSONObject("data")
        } else {
            null
        }
        if (options != null) {
            val districtId = options.getLong("districtId")
            val poiType = options.getString("poiType")
            val centerPoiId = options.getLong("centerPoiId")
            val coordinate =
                com.alibaba.fastjson.JSONObject.parseObject(
                    options.getString("coordinate"),
                    AllMapPoiCoordinateInfo::class.java
                )
            requestNearbyPois(districtId, poiType, centerPoiId, coordinate)
        }
    }

    override fun resetLayerDataViews(
        isLoading: Boolean,
        firstShow: Boolean?,
        needReShowLayer: Boolean,
        needRequestWhenDataExist: Boolean,
        requestModel: AllMapPoiListRequestModel,
        recoverModel: GSAllMapRecoverModel?,
        responseModel: AllMapPoiListResponseModel?,
        onSuccessCallback: ((AllMapPoiListResponseModel?) -> Unit)?,
        onFailureCallback: ((Int, String) -> Unit)?
    ) {
        // Leaving the selected-list view resets the mode before the reload. When firstShow
        // is false the mode is reset only after a successful load, and when it is null the mode is
        // left alone.
        if (firstShow == true) {
            updateMode(false)
        }
        // The success callback is wrapped, so for firstShow == false the mode is first reset to
        // NORMAL and then the caller's callback runs. A caller that sets mode inside its own
        // callback therefore has the last word.
        super.resetLayerDataViews(
            isLoading,
            firstShow,
            needReShowLayer,
            needRequestWhenDataExist,
            requestModel,
            recoverModel,
            responseModel,
            onSuccessCallback = {
                if (firstShow == false) {
                    updateMode(false)
                }
                onSuccessCallback?.invoke(it)
            },
            onFailureCallback
        )
    }

    /**
     * Because firstShow is true, the mode drops to NORMAL before the nearby request starts.
     */
    fun requestNearbyPois(districtId: Long?, poiType: String, centerPoiId: Long, coordinate: AllMapPoiCoordinateInfo?) {
        resetLayerDataViews(
            firstShow = true,
            requestModel = AllMapPoiListRequestModelForNearbyMulti(initRequestModel.source, districtId, poiType, centerPoiId, coordinate),
        )
    }

    /**
     * Only false changes the mode, forcing NORMAL; true keeps the current mode. The select
     * controls are refreshed either way.
     */
    private fun updateMode(addOrSubtract: Boolean) {
        if (!addOrSubtract) {
            mode = Mode.NORMAL
        }
        refreshSelectState()
    }

    /**
     * Drops the picks that are still unresolved (null) and keeps the LinkedHashMap's insertion
     * order. Writing again to an existing key does not move it, so the order fixed at creation
     * survives later fills.
     */
    private fun getPoiInfoListBySparseArray(sparseArray: LinkedHashMap<Long, AllMapPoiDetail?>): List<AllMapPoiDetail> {
        val finalOrderedReversedPoiInfoList = sparseArray.values.filterNotNull().toMutableList()
        GSLogUtil.w(tag, "getPoiInfoListBySparseArray finalOrderedReversedPoiInfoList.size=${finalOrderedReversedPoiInfoList.size}")
        return finalOrderedReversedPoiInfoList
    }

    /**
     * Switching to CHECK builds a newest-first list of the picks from the current tab's data and
     * requests only those that are not loaded. Switching to NORMAL reloads with the initial
     * request and response and restores the pager saved when CHECK was entered. Both success
     * callbacks set the target mode; a failed CHECK load leaves the mode unchanged, while a failed
     * NORMAL load still sets NORMAL.
     */
    protected open fun onBtnWatchingSelectedClicked(toCheckMode: Boolean) {
        // Clears the select status while the reload runs; refreshSelectState sets it again in
        // every callback.
        view.controlView.setSelectStatus(null)
        val toMode = when (toCheckMode) {
            true -> {
                Mode.CHECK
            }
            false -> {
                Mode.NORMAL
            }
        }
        GSLogUtil.w(tag, "onBtnWatchingSelectedClicked start currentMode=$mode, toMode=$toMode, viewSelectedCheckBox.isEnabled=${toCheckMode}")
        if (toMode == Mode.CHECK) {
            // 已选列表
            originRecoverDataMap[mode] = GSAllMapRecoverModel(pagerAllData.toMutableList(), checkedTabIndex)
            // Keys are POI ids in newest-first order. Values are the local details, or null until
            // the server fills them in.
            val finalOrderedReversedPoiInfoListSparseArray = LinkedHashMap<Long, AllMapPoiDetail?>()
            val nativePoiList = this.pagerAllData.getOrNull(checkedTabIndex)?.dataList ?: ArrayList()
            GSLogUtil.d(tag, "onBtnWatchingSelectedClicked nativePoiList.size=${nativePoiList.size}")
            // 本地已加载数据中没有的已选poi, 需要手动请求
            val requestOrderedReversedSelectedPoiIdList = mutableListOf<Long>()
            val selectedPoiIds = selectedPoiIdList.mapNotNull { it.poiId }
            // Example: picks A, B, C are visited as C, B, A. If only B is absent from the current
            // tab, the map becomes C→detail, B→null, A→detail and the request asks for [B].
            for (selectedPoiId in selectedPoiIds.reversed()) {
                val poiInfo = nativePoiList.find { p ->
                    p.poiId == selectedPoiId
                }
                finalOrderedReversedPoiInfoListSparseArray[selectedPoiId] = poiInfo
                if (poiInfo == null) {
                    requestOrderedReversedSelectedPoiIdList.add(selectedPoiId)
                }
            }
            GSLogUtil.d(tag, "onBtnWatchingSelectedClicked selectedPoiIdList.size=${selectedPoiIdList.size}")
            GSLogUtil.d(tag, "onBtnWatchingSelectedClicked requestOrderedReversedSelectedPoiIdList.size=${requestOrderedReversedSelectedPoiIdList.size}")
            var responseModelCopy: AllMapPoiListResponseModel? = null
            // When every pick is already loaded, a response is built locally from the map and
            // passed in as responseModel, and the request id list is empty.
            if (requestOrderedReversedSelectedPoiIdList.isEmpty()) {
                GSLogUtil.w(tag, "onBtnWatchingSelectedClicked 检测到要请求的已选 id 本地都有, " +
                        "伪造 response 不做服务端请求")
                responseModelCopy = AllMapPoiListResponseModel(
                    null,
                    poiInfoList = getPoiInfoListBySparseArray(finalOrderedReversedPoiInfoListSparseArray)
                )
            }
            // firstShow = false keeps the mode as it is during loading. The wrapper in
            // resetLayerDataViews resets it to NORMAL on success, and the callback below then sets
            // CHECK.
            resetLayerDataViews(
                firstShow = false,
                requestModel = AllMapPoiListRequestModelForMultiSelected(
                    initRequestModel.source,
                    initRequestModel.districtId,
                    requestOrderedReversedSelectedPoiIdList),
                responseModel = responseModelCopy,
                onSuccessCallback = { responseModel ->
                    if (responseModel?.result != null) {
                        // Fetched details fill their existing slots, so in the example B lands
                        // between C and A. A pick the server does not return stays null and is
                        // dropped from the list.
                        if (responseModel.poiInfoList?.isNotEmpty() == true) {
                            responseModel.poiInfoList?.forEach {
                                val poiId = it?.poiId
                                if (poiId != null) {
                                    finalOrderedReversedPoiInfoListSparseArray[poiId] = it
                                }
                            }
                        }
                        // The response list is replaced by the merged list in pick order, so the
                        // pager shows every resolved pick and not only the fetched ones. This
                        // happens only when result is non-null.
                        responseModel.poiInfoList = getPoiInfoListBySparseArray(finalOrderedReversedPoiInfoListSparseArray)
                        GSLogUtil.w(tag, "onBtnWatchingSelectedClicked onSuccessCallback 重置 responseModel.poiInfoList=${responseModel.poiInfoList?.size}")
                    }
                    mode = toMode
                    refreshSelectState()
                    GSLogUtil.w(tag, "onBtnWatchingSelectedClicked end currentMode=$mode, toMode=$toMode, viewSelectedCheckBox.isEnabled=${toCheckMode}")
                },
                onFailureCallback = { _, _ ->
                    refreshSelectState()
                    GSLogUtil.w(tag, "onBtnWatchingSelectedClicked end currentMode=$mode, toMode=$toMode, viewSelectedCheckBox.isEnabled=${toCheckMode}")
                }
            )
        } else if (toMode == Mode.NORMAL) {
            // 恢复之前选
            resetLayerDataViews(
                firstShow = true,
                requestModel = initRequestModel,
                recoverModel = originRecoverDataMap[Mode.NORMAL],
                responseModel = initResponseModel,
                onSuccessCallback = {
                    mode = toMode
                    refreshSelectState()
                    GSLogUtil.w(tag, "onBtnWatchingSelectedClicked end currentMode=$mode, toMode=$toMode, viewSelectedCheckBox.isEnabled=${toCheckMode}")
                },
                onFailureCallback = { _, _ ->
                    mode = toMode
                    refreshSelectState()
                    GSLogUtil.w(tag, "onBtnWatchingSelectedClicked end currentMode=$mode, toMode=$toMode, viewSelectedCheckBox.isEnabled=${toCheckMode}")
                }
            )
        }
    }

    /**
     * With no picks the compass and select status are cleared. Otherwise the compass follows
     * whether the picks differ from the original, and the select status is true in CHECK and false
     * in NORMAL.
     */
    private fun refreshSelectState() {
        if (selectedPoiIdList.isEmpty()) {
            resetSelectState()
        } else {
            view.setCompassVisible(isOriginSelectedArrayChanged())
            view.controlView.setSelectStatus(mode != Mode.NORMAL)
        }
    }

    private fun resetSelectState() {
        view.setCompassVisible(false)
        view.controlView.setSelectStatus(null)
    }

    /**
     * A detail with no poiId is ignored and the callback is never called. Otherwise the tap
     * toggles membership and reports the new state to the callback, which bindViewHolder uses to
     * swap the icon.
     */
    fun onAddButtonClicked(poiDetail: AllMapPoiDetail, callback: (isSelected: Boolean, poiDetail: AllMapPoiDetail) -> Unit) {
        if (poiDetail.poiId == null) {
            return
        }
        val addedModel = poiDetail.toAddedModel()
        if (!isPoiSelectable(poiDetail)) {
            // The limit is 100 picks: with 100 already stored, the 101st is refused, nothing
            // changes, and the callback receives false.
            if (selectedPoiIdList.size >= 100) {
                GSToastUtil.show("最多支持添加100个景点哦")
                callback.invoke(false, poiDetail)
            } else {
                selectedPoiIdList.add(addedModel)
                updateMarkerStatus(poiDetail, selected = true, isAdded = true, isHighlightMarker = isHighlightMarker)
                GSLogUtil.w(tag, "onAddBtnClicked 已添加:$addedModel, 当前已添加列表:[${selectedPoiIdList.joinToString(", ")}]")
                GSToastUtil.show("已添加")
                callback.invoke(true, poiDetail)
            }
        } else {
            // remove deletes the first equal AddedModel. The marker stays selected but is shown as
            // not added.
            selectedPoiIdList.remove(addedModel)
            updateMarkerStatus(poiDetail, selected = true, isAdded = false, isHighlightMarker = isHighlightMarker)
            GSLogUtil.w(tag, "onAddBtnClicked 已删除:$addedModel, 当前已添加列表:[${selectedPoiIdList.joinToString(", ")}]")
            GSToastUtil.show("已取消添加")
            callback.invoke(false, poiDetail)
        }
        refreshSelectState()
    }

    /**
     * Uses the taller height when tabs are visible, otherwise the single-row height including its
     * bottom margin.
     */
    override fun getLayerHeight(): Float = (if (isTabLayoutVisible) pageRecyclerViewWithTabHeight else pageRecyclerViewItemHeightWithMarginBottom).toFloat()

    /**
     * In CHECK mode an empty result does not show the empty state.
     */
    override val isEmptyStateEnabled: Boolean get() {
        return mode == Mode.NORMAL
    }

    override fun updateBottomMargin() {
        // Adds the current layer height to view.mapZoomLevel only while the layer is showing with
        // pager data; otherwise mapZoomLevel is passed as it is.
        view.setMapMode(if (isLayerShowing() && !pagerAllData.isNullOrEmpty()) ((if (isTabLayoutVisible) pageRecyclerViewWithTabHeight else pageRecyclerViewItemHeightWithMarginBottom) + view.mapZoomLevel) else view.mapZoomLevel) {}
    }

    override fun onLayerAnimateToShowEnd() {
        super.onLayerAnimateToShowEnd()
    }

    override fun createViewHolder(pagerIndex: Int, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_map_viewpager_multi_horizontal_select, parent, false)
        val layoutParams = itemView.layoutParams
        // Forces every card to the shared item width whatever the layout file declares, because
        // bindViewHolder subtracts 120dp from that same width.
        layoutParams.width = pageRecyclerViewItemWidth
        itemView.layoutParams = layoutParams
        return GSMapMultiHorizontalSelectViewHolder(itemView)
    }

    /**
     * Runs on every bind, including recycled holders, so the click listener and the icon are set
     * again each time for the POI at this position.
     */
    override fun bindViewHolder(pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, viewHolder: RecyclerView.ViewHolder, position: Int) {
        val poiDetail = pagerModel.dataList[position]
        viewHolder as GSMapMultiHorizontalSelectViewHolder
        // Clears collectionInfo on the shared detail object itself, not on a copy, before the
        // holder renders it.
        poiDetail.collectionInfo = null
        GSViewUtil.expandClickRange(viewHolder.addLayout, 50)
        // The text area width passed in is the card width minus 120dp.
        viewHolder.updateInfo(view, poiDetail, layerType.name, pageRecyclerViewItemWidth - 120.toPxFromDp(), isTraveling)
        view.traceManager.logTraceEvent("c_poi_choose_view", false, hashMapOf(
            "maptype" to layerType.name,
            "poiid" to poiDetail.poiId
        ))
        viewHolder.addLayout.visibility = View.VISIBLE
        // Replaces any listener from a previous bind, so a recycled holder toggles only the POI it
        // currently shows.
        viewHolder.addIv.setOnClickListener {
            view.traceManager.logTraceEvent("c_poi_choose", true, hashMapOf(
                "maptype" to layerType.name,
                "poiid" to poiDetail.poiId
            ))
            onAddButtonClicked(poiDetail) { isSelected, _ ->
                viewHolder.addIv.setImageResource(
                    when (isSelected) {
                        true -> {
                            R.drawable.gs_allmap_ic_added
                        }
                        false -> {
                            R.drawable.gs_allmap_ic_to_added
                        }
                    }
                )
            }
        }
        // The initial icon comes from the current pick state. After a tap, the icon is set by the
        // callback from onAddButtonClicked.
        viewHolder.addIv.setImageResource(
            when (isPoiSelectable(poiDetail)) {
                true -> {
                    R.drawable.gs_allmap_ic_added
                }
                false -> {
                    R.drawable.gs_allmap_ic_to_added
                }
            }
        )
    }

    /**
     * The comparison depends on order: sizes that differ mean changed, and equal sizes compare
     * position by position with equals. Example: with original [A, B], removing A and adding it
     * again gives [B, A], which counts as changed.
     */
    fun isOriginSelectedArrayChanged(): Boolean {
        val isOriginSelectedArrayChanged = if (originSelectedArray.size == selectedPoiIdList.size) {
            !originSelectedArray.contentEquals(selectedPoiIdList.toTypedArray())
        } else {
            true
        }
        GSLogUtil.e(tag, "isOriginSelectedArrayChanged=$isOriginSelectedArrayChanged")
        return isOriginSelectedArrayChanged
    }

    companion object {
        /**
         * Parses the picks JSON into AddedModel objects and pushes a new select layer on top. A
         * null parse result becomes an empty selection, and a parse or push exception is logged,
         * in which case no layer is pushed.
         */
        fun startSelect(
            view: GSAllMapContract.View,
            selectedPoiIdListJsonString: String?,
            request: AllMapPoiListRequestModelForMultiSelected,
            initResponseModel: AllMapPoiListResponseModel?
        ) {
            val logMap = hashMapOf<String, Any?>()
            logMap["selectedPoiIdListJsonString"] = selectedPoiIdListJsonString
            logMap["request"] = com.alibaba.fastjson.JSONObject.toJSONString(request)
            logMap["initResponseModel"] = com.alibaba.fastjson.JSONObject.toJSONString(initResponseModel)
            GSLogUtil.e("[allmap]", "c_map_go_to_select_start: $selectedPoiIdListJsonString")
            try {
                val selectedPoiIdList = JSONArray.parseArray(selectedPoiIdListJsonString, AddedModel::class.java)
                GSLogUtil.e("[allmap]", "c_map_go_to_select_now: selectedPoiIdList=${selectedPoiIdList}")
                // The request type here is the selected-POI request, and it becomes the layer's
                // initial request that NORMAL mode reloads with.
                view.layerManager.pushLayer(GSMapLayerMultiHorizontalSelect(view, selectedPoiIdList?.toTypedArray() ?: emptyArray(), request, initResponseModel))
                GSLogUtil.e("[allmap]", "c_map_go_to_select_end: selectedPoiIdList=${selectedPoiIdList}")
            } catch (e: Exception) {
                logMap["exception"] = e.message
                GSLogUtil.e("[allmap]", "c_map_go_to_select_exception", e)
            }
        }
    }

    /**
     * NORMAL shows the regular POI results and CHECK shows only the picked POIs.
     */
    enum class Mode {
        NORMAL,
        CHECK
    }

}
