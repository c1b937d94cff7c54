package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView.PagerModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationTabInfo
import ctrip.android.destination.repository.remote.models.http.AllMapFilter
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel

/**
 * 地图收藏图层
 */
open class GSMapLayerCollection : GSAbstractMapLayer() {

    private var requestModel: AllMapDestinationRequestModel? = null

    private var pagerIndex: Int = 0
    private val baseRequestModel: AllMapDestinationRequestModel = AllMapDestinationRequestModel()

    private val recoverModels: HashMap<String, GSAllMapRecoverModel> = HashMap()
    private val pagerModels: HashMap<String, PagerModel<AllMapPoiDetail>> = HashMap()

    private var pagerModelList: MutableList<PagerModel<AllMapPoiDetail>> = mutableListOf()

    /**
     * 处理真实数据的分页数据
     * @param lastRequest 上次请求数据模型
     * @param recoverHasData 恢复数据
     * @param responseModel 响应数据模型
     * @return 分页数据
     */
    override fun handlePagerAllDataByResponse(
        lastRequest: AllMapDestinationRequestModel?,
        recoverHasData: GSAllMapRecoverModel?,
        responseModel: AllMapDestinationResponseModel?
    ): MutableList<PagerModel<AllMapPoiDetail>> {
        if (GSLogUtil.getDebug()) {
            GSLogUtil.e(
                tag,
                "handlePagerAllDataByResponse start pagerAllData=${pagerModelList}, recoverMap[KEY_RECOVER_REFRESH]=${recoverModels["KEY_RECOVER_REFRESH"]?.allData?.size}"
            )
        }

        // Restored data takes priority over the response. Its pages are deep-copied so that edits
        // to the returned list never change the recover model the caller still holds.
        if (null != recoverHasData && recoverHasData.allData.isNotEmpty()) {
            pagerIndex = recoverHasData.pageIndex
            pagerModelList = recoverHasData.allData.map {
                it.deepCopy()
            }.toMutableList()

            logMapData("handlePagerAllDataByResponse end recoverModel-> checkedTabIndex=$pagerIndex")
        } else {
            pagerIndex = 0

            // Only the first filter's value is used as the region id when picking valid POIs. If
            // lastRequest is null or has no filters, the id stays null.
            var filterRegionId: String? = null
            //取第一个筛选条件的值
            lastRequest?.filterList?.forEachIndexed { index, filter ->
                if (index == 0) {
                    filterRegionId = filter.value
                }
            }

            val pagerPoiInfo = responseModel?.mapData?.poiInfoList

            //真实数据列表为null
            if (pagerPoiInfo == null && null != responseModel) {
                responseModel.mapData?.poiInfoList = mutableListOf()
            }

            val pagerPoiInfoList: MutableList<AllMapPoiDetail> =
                getValidPoiInfoList(responseModel, filterRegionId)

            //处理一级菜单
            //服务器返回的一级菜单是否为空
            if (null == responseModel?.tabList || responseModel.tabList.orEmpty().isEmpty()) {
                if (null != responseModel) {
                    responseModel.tabList = mutableListOf()
                }

                responseModel?.tabList?.apply {
                    val districtName = responseModel?.districtInfo?.districtName
                        ?: ""
                    val districtId = responseModel?.districtInfo?.districtId?.toString()
                        ?: baseRequestModel.districtId.toString()
                    add(
                        AllMapDestinationTabInfo(
                            "tabType",
                            districtId,
                            name = districtName,
                            active = true
                        )
                    )
                }

                GSLogUtil.w(
                    tag,
                    "handlePagerAllDataByResponse 伪造一级菜单"
                )
            }

            //一级菜单
            val responseTabList: MutableList<AllMapDestinationTabInfo> =
                responseModel?.tabList.orEmpty().filterNotNull().toMutableList()

            GSLogUtil.w(tag, "handlePagerAllDataByResponse tabList->$responseTabList")

            responseTabList.forEach {
                //伪造二级菜单
                //服务器返回的二级菜单是否为空
                if (it.subTabList.orEmpty().isEmpty()) {
                    it.subTabList = mutableListOf()
                    GSLogUtil.w(
                        tag,
                        "handlePagerAllDataByResponse 伪造${it.name}下一个二级级菜单"
                    )
                    //创建子级菜单
                    it.subTabList?.add(createAllTabInfo(true))
                }
            }

            if (GSLogUtil.getDebug()) {
                GSLogUtil.w(
                    tag, "handlePagerAllDataByResponse tabList.size=${responseTabList.size}"
                )
            }

            //获取当前显示的选中的tab索引
            pagerIndex = findActiveTabIndex(responseTabList)

            // This indexing needs responseTabList to be non-empty. Whenever a response exists, the
            // synthetic tab added above guarantees at least one entry.
            val checkedTab: AllMapDestinationTabInfo = responseTabList[pagerIndex]
            //获取二级菜单
            val checkedSubTab: AllMapDestinationTabInfo? = checkedTab.activeOrFirstSubTabInfo
            // The chosen tab is marked active even if it was picked only by index, so rebuilt
            // requests and restored data see it as selected.
            checkedTab.active = true

            titleView.text = "我的收藏·${checkedTab.name}"
            // Only the selected page is filled with the current POIs and response. Every other
            // page starts empty with its own fresh request, which is built with an empty token.
            pagerModelList =
                responseTabList.mapIndexed { index: Int, model: AllMapDestinationTabInfo ->
                    if (index == pagerIndex) {
                        PagerModel(
                            data = pagerPoiInfoList, poiData = mapOf(
                                "tabInfo" to model, "subTabInfo" to checkedSubTab
                            ), requestModel = lastRequest,
                            responseModel = responseModel,
                            currentRequestModel = lastRequest,
                            currentResponseModel = responseModel
                        )
                    } else {
                        // Here activeSubTabInfo may be null, and a null value yields a request
                        // with only the first-level filter. The page's poiData, however, records
                        // activeOrFirstSubTabInfo.
                        val requestModel = buildRequestModel(
                            model,
                            model.activeSubTabInfo,
                            true,
                            lastRequest,
                            responseModel
                        )

                        PagerModel(
                            data = mutableListOf<AllMapPoiDetail>(), poiData = mapOf(
                                "tabInfo" to model,
                                "subTabInfo" to model.activeOrFirstSubTabInfo
                            ),
                            requestModel = requestModel,
                            responseModel = null,
                            currentRequestModel = requestModel
                        )
                    }
                }.toMutableList()
            // Only the first non-empty tab build is saved under KEY_RECOVER_REFRESH and later
            // builds never overwrite it, so a refresh always returns to the first layout. The list
            // is stored as deep copies so that later edits to pagerModelList leave the snapshot
            // unchanged.
            if (pagerModelList.isNotEmpty() && recoverModels["KEY_RECOVER_REFRESH"] == null) {
                recoverModels["KEY_RECOVER_REFRESH"] =
                    GSAllMapRecoverModel(pagerModelList.map { it.deepCopy() }.toMutableList(), pagerIndex)
            }

            if (GSLogUtil.getDebug()) {
                GSLogUtil.w(
                    tag,
                    "handlePagerAllDataByResponse end responseModel-> checkedTabIndex=$pagerIndex, recoverMap[KEY_RECOVER_REFRESH]=${recoverModels["KEY_RECOVER_REFRESH"]?.allData?.joinToString(", ", transform = GSMapLayerCollectionHandlePagerAllDataByResponseClosure6)}"
                )
            }
        }

        return pagerModelList
    }

    /**
     * 构建请求模型
     * @param level1Info 一级Tab
     * @param level2Info 二级Tab
     * @param isCreate 是否是创建，true:创建    false:更新
     * @param lastRequest 老的请求模型
     * @param responseModel 老的相应模型
     * @return 请求模型
     */
    override fun buildRequestModel(
        level1Info: AllMapDestinationTabInfo?,
        level2Info: AllMapDestinationTabInfo?,
        isCreate: Boolean,
        lastRequest: AllMapDestinationRequestModel?,
        responseModel: AllMapDestinationResponseModel?
    ): AllMapDestinationRequestModel {
        // Shared fields come from the first non-null of lastRequest, the request last passed to
        // requestWithData, and the default model, in that order.
        val create = AllMapDestinationRequestModel(
            (lastRequest ?: requestModel ?: baseRequestModel).source,
            (lastRequest ?: requestModel ?: baseRequestModel).districtId,
            (lastRequest ?: requestModel ?: baseRequestModel).currentDistrictId,
            (lastRequest ?: requestModel ?: baseRequestModel).coordinate,
            (lastRequest ?: requestModel ?: baseRequestModel).locationCoordinate,
            when (isCreate || responseModel == null) {
                // A new page request, or one with no prior response, starts with an empty token.
                // Only an update carries the previous response's token forward.
                true -> ""
                else -> responseModel.token.orEmpty()
            }, if (null == level2Info) {
                mutableListOf(
                    AllMapFilter(
                        level1Info?.filterName,
                        level1Info?.filterType
                    )
                )
            } else {
                mutableListOf(
                    AllMapFilter(level1Info?.filterName, level1Info?.filterType),
                    AllMapFilter(level2Info.filterName, level2Info.filterType)
                )
            }
        )

        return create
    }

    /**
     * 请求数据
     *
     * @param requestModel                  请求数据
     * @param recoverModel                  恢复数据
     * @param responseModel                 响应数据
     * @param onSuccessCallback             成功
     * @param onFailureCallback             失败
     */
    override fun requestWithData(
        requestModel: AllMapDestinationRequestModel,
        recoverModel: GSAllMapRecoverModel?,
        responseModel: AllMapDestinationResponseModel?,
        onSuccessCallback: (AllMapDestinationResponseModel?) -> Unit,
        onFailureCallback: (code: Int, msg: String?) -> Unit
    ) {
        // The public entry point always treats the call as a first request.
        requestWithData(
            true,
            requestModel,
            recoverModel,
            responseModel,
            onSuccessCallback,
            onFailureCallback
        )
    }

    /**
     * @param isFirst                是否是第一次请求
     * @param requestModel           请求数据
     * @param recoverModel           恢复数据
     * @param responseModel          响应数据
     * @param onSuccessCallback      成功
     * @param onFailureCallback      失败
     */
    protected fun requestWithData(
        isFirst: Boolean,
        requestModel: AllMapDestinationRequestModel,
        recoverModel: GSAllMapRecoverModel?,
        responseModel: AllMapDestinationResponseModel?,
        onSuccessCallback: (AllMapDestinationResponseModel?) -> Unit,
        onFailureCallback: (code: Int, msg: String?) -> Unit
    ) {
        // The request is remembered so that buildRequestModel can fall back to it when it is
        // called without a lastRequest.
        this.requestModel = requestModel

        //没有恢复数据且没有响应数据时请求接口
        if ((null == recoverModel || recoverModel.allData.isEmpty())
            && responseModel?.mapData?.poiInfoList.isNullOrEmpty()
        ) {
            // A network request is made only when there is nothing to replay: no restored pages
            // and no POIs in the given response. A response whose POI list is empty therefore
            // still triggers a fetch.
            contractView.getPresenter()
                .requestMapData(isFirst, requestModel, { model: AllMapDestinationResponseModel ->
                    if (!contractView.getActivity().isDestroyed
                        && !contractView.getActivity().isFinishing
                        && !isDestroyed
                        && !isPausing
                    ) {
                        onSuccessCallback(model)
                    } else {
                        GSLogUtil.e(
                            tag,
                            "isDestroyed || isPausing return@resetLayerDataViews"
                        )
                    }
                }, { code: Int, errorMessage: String ->
                    if (!contractView.getActivity().isDestroyed
                        && !contractView.getActivity().isFinishing
                        && !isDestroyed
                        && !isPausing
                    ) {
                        onFailureCallback(code, errorMessage)
                    } else {
                        GSLogUtil.e(
                            tag,
                            "isDestroyed || isPausing return@resetLayerDataViews"
                        )
                    }
                })
        } else {
            // Restored data is replayed from the response cached on the page at pageIndex. If that
            // index is out of range or the cached object is not a response model, the passed-in
            // responseModel is used instead.
            val recoverResponse =
                recoverModel?.allData?.getOrNull(recoverModel.pageIndex)?.lastResponse
            val recoverResponseModel = recoverResponse as? AllMapDestinationResponseModel
            if (null != recoverResponseModel) {
                GSLogUtil.sync {
                    GSLogUtil.w(
                        tag,
                        "requestWithData onSuccessCallback recoverResponse=$recoverResponseModel"
                    )
                }

                onSuccessCallback(recoverResponseModel)
            } else {
                if (null != responseModel) {
                    GSLogUtil.sync {
                        GSLogUtil.w(
                            tag,
                            "requestWithData onSuccessCallback responseModel=$responseModel"
                        )
                    }

                    onSuccessCallback(responseModel)
                } else {
                    GSLogUtil.sync {
                        GSLogUtil.w(tag, "requestWithData onSuccessCallback null")
                    }

                    onSuccessCallback(null)
                }
            }
        }
    }

}
