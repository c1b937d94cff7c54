package ctrip.android.destination.view.mapforall.layer.impl

import android.annotation.SuppressLint
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.library.widget.recyclerview.GSEmptyLoadingWrapper
import ctrip.android.destination.repository.remote.models.http.AllMapCollectionInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForNearby
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.mapforall.util.GSAllMapCommon
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CMapMarker

/**
 * Bottom-sheet layer for nearby POIs. Its views are rebuilt by resetLayerViews, and it is attached
 * to the map through showLayer.
 */
open class GSMapLayerNearBy : GSAbstractMapLayer {

    private var focusedPoiDetail: AllMapPoiDetail? = null
    private var savedPoiId: Long? = null
    private var hasPendingUpdate = false
    private var hasPendingSelection = false
    private var autoRefreshEnabled = false
    private val heightRatio: Float
    private var pendingPoiId: Long? = null
    private val firstLazyValue: Lazy<*>
    private val secondLazyValue: Lazy<*>
    private val thirdLazyValue: Lazy<*>
    private val fourthLazyValue: Lazy<*>
    private val fifthLazyValue: Lazy<*>
    private val sixthLazyValue: Lazy<*>
    private val seventhLazyValue: Lazy<*>
    private var poiMarkers: LongSparseArray<CMapMarker>
    private var hasMarkerUpdate = false

    companion object {
        private val staticIntValue: Int

        fun collectionInfoCache(): LongSparseArray<AllMapCollectionInfo> {
            return GSMapLayerNearBy.sharedCollectionInfoCache()
        }

        fun primaryIntValue(): Int {
            return GSMapLayerNearBy.sharedPrimaryIntValue()
        }

        fun secondaryIntValue(): Int {
            return GSMapLayerNearBy.sharedSecondaryIntValue()
        }

        /**
         * Builds a new layer for each call and hands it to the view's layer manager. Calling this
         * twice adds two layers.
         */
        fun showLayer(view: GSAllMapContract.View, request: AllMapPoiListRequestModelForNearby, responseModel: AllMapPoiListResponseModel?, showClose: Int?) {
            view.layerManager().addLayer(GSMapLayerNearBy(view, request, responseModel, showClose))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    protected open fun resetLayerViews(collapseOnReset: Boolean, needShowLayer: Boolean, requestModel: AllMapPoiListRequestModel?, recoverModel: GSAllMapRecoverModel?, responseModel: AllMapPoiListResponseModel?, onFinished: Function0<Unit>?) {
        // The same list feeds both the pager pages and the tab infos, so pages and tabs stay
        // index-aligned.
        val pagerDataList = buildPagerDataList(requestModel, recoverModel, responseModel)
        GSLogUtil.sync {
            GSLogUtil.w(
                logTag(),
                "resetLayerViews pagerRecyclerView initialize start, thread=${Thread.currentThread().name}, needShowLayer=$needShowLayer, pagerDataList=$pagerDataList"
            )
        }
        pagerRecyclerView().initialize(
            pagerDataList = pagerDataList,
            loadInitialData = { isInitial: Boolean, pagerPos: Int, scrollDirection: Int, tabPos: Int, prevRequestModel: Any?, prevResponseModel: Any?, callback: (Any?, Any?, List<AllMapPoiDetail>?) -> Unit ->
                loadPagerData(
                    isInitialRequest = isInitial,
                    selectTabIndex = pagerPos,
                    triggerAction = scrollDirection,
                    selectPoiIndex = tabPos,
                    prevRequestModel = prevRequestModel as? AllMapPoiListRequestModel,
                    prevResponseModel = prevResponseModel as? AllMapPoiListResponseModel,
                    callback = callback
                )
            },
            createCustomView = { pagerPos: Int, tabContainer: ViewGroup, siblingIndex: Int ->
                createPagerViewHolder(tabContainer)
            },
            bindData = { pagerPos: Int, pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, viewHolder: RecyclerView.ViewHolder, siblingIndex: Int ->
                bindPagerViewHolder(pagerPos, pagerModel, viewHolder, siblingIndex)
            },
            snapHelper = snapType(),
            maxPage = 1,
            maxCount = 0,
            initialTabIndex = selectTabIndex(),
            createItemDecoration = this::createItemDecoration,
            onTabSelected = { pagerPos: Int, tabPos: Int, poiDetail: AllMapPoiDetail ->
                onPoiTabSelected(pagerPos, tabPos, poiDetail)
            },
            showSmartTagNearMarker = isSmartTagEnabled(),
            onSelectTabEqual = GSMapLayerNearByResetLayerViewsClosure7,
            createUnknownEmptyView = { pagerPos: Int, tabContainer: ViewGroup, siblingIndex: Int, initialTabIndex: Int ->
                GSEmptyLoadingWrapper.createNearByEmptyView(mapView.context(), topSpaceForPage(pagerPos))
            },
            createNoDataEmptyView = { pagerPos: Int, tabContainer: ViewGroup, siblingIndex: Int, initialTabIndex: Int ->
                if (isFirstLoading()) {
                    GSEmptyLoadingWrapper.createDefaultEmptyLoadingView(
                        context = mapView.context(),
                        tabIndex = initialTabIndex,
                        topExtraSpacePx = topSpaceForPage(pagerPos),
                        bottomExtraSpacePx = -1
                    )
                } else {
                    GSEmptyLoadingWrapper.createNearByEmptyView(mapView.context(), topSpaceForPage(pagerPos))
                }
            },
            createLoadingEmptyView = { pagerPos: Int, tabContainer: ViewGroup, siblingIndex: Int, initialTabIndex: Int ->
                GSEmptyLoadingWrapper.createDefaultEmptyLoadingView(
                    context = mapView.context(),
                    tabIndex = initialTabIndex,
                    topExtraSpacePx = topSpaceForPage(pagerPos),
                    bottomExtraSpacePx = -1
                )
            },
            createNetworkFailureEmptyView = { pagerPos: Int, tabContainer: ViewGroup, siblingIndex: Int, initialTabIndex: Int ->
                GSEmptyLoadingWrapper.createDefaultEmptyLoadingFailure(
                    context = mapView.context(),
                    tabIndex = initialTabIndex,
                    topExtraSpacePx = topSpaceForPage(pagerPos),
                    bottomExtraSpacePx = -1
                )
            },
            createLoadFailedFooterView = { tabContainer: ViewGroup, siblingIndex: Int, initialTabIndex: Int ->
                GSEmptyLoadingWrapper.createDefaultFooterView(
                    context = mapView.context(),
                    text = "加载出错了",
                    textColor = -1,
                    topSpacePx = initialTabIndex,
                    bottomSpaceTotalPx = -1
                )
            },
            createLoadingFooterView = { tabContainer: ViewGroup, siblingIndex: Int, initialTabIndex: Int ->
                GSEmptyLoadingWrapper.createDefaultFooterLoadingView(
                    context = mapView.context(),
                    text = "加载中...",
                    iconTintColor = -1,
                    topSpacePx = initialTabIndex,
                    bottomSpaceTotalPx = -1
                )
            },
            createNoMoreFooterView = { tabContainer: ViewGroup, siblingIndex: Int, initialTabIndex: Int, initialTabIndex1: Int ->
                GSEmptyLoadingWrapper.createDefaultFooterView(
                    context = mapView.context(),
                    text = "没有更多了",
                    textColor = -1,
                    topSpacePx = initialTabIndex,
                    bottomSpaceTotalPx = -1
                )
            }
        )
        // Dragging and post-animation page callbacks are both off, so tab changes drive paging
        // rather than swipes.
        pagerRecyclerView().setEnableDrag(false)
        pagerRecyclerView().setEnableOnPageSelectedAfterAnimationEnd(false)
        afterPagerInitialized()
        checkBoxGroupView().initializeWithTabInfo(
            iconTextSpace = true,
            iconSelect = true,
            showTrendIcon = true,
            isFlowLayout = false,
            fixedContainerWidth = GSSystemUtil.getScreenWidth(),
            initTabInfoList = GSAllMapCommon.buildTabInfoList(pagerDataList),
            onCheckBoxClicked = { position: Int, tabInfo: GSCheckBoxGroupView.TabInfo ->
                if (filterTabView().visibility == 0) {
                    TraceUtil.logTrace(
                        "o_gs_map_firstleveltab", mutableMapOf(
                            "actioncode" to "o_gs_map_firstleveltab",
                            "firstlevel" to tabInfo.title
                        ).apply {
                            // The base trace parameters are merged last, so they override any key
                            // of the same name set above.
                            putAll(baseTraceParams())
                        }
                    )
                }
                GSAllMapCommon.createTabView(mapView.context(), position, tabInfo, logTag())
            },
            onCheckBoxGroupSelectionChanged = { checkBoxGroupView: GSCheckBoxGroupView, originViewList: List<View>, checkedViewPositionList: List<Int>, changedViewPositionList: List<Int> ->
                onCheckBoxGroupChanged(checkBoxGroupView, originViewList, checkedViewPositionList, changedViewPositionList)
            }
        )
        // This must come after both the pager and the checkbox group are initialized, because it
        // links their selection.
        pagerRecyclerView().connectToCheckBoxGroupView(checkBoxGroupView())
        afterTabsConnected()
        // The first reset keeps the current sheet state; later resets collapse it when requested
        var targetState: Int = bottomSheetBehavior().state
        if (!autoRefreshEnabled) {
            // This flag only records that a reset has already happened. The first call never
            // collapses, even when collapseOnReset is true.
            autoRefreshEnabled = true
        } else if (collapseOnReset) {
            targetState = 4
        }
        // 重要⚠️：如果没有标签，底部弹出必须暂时禁止
        if (responseModel?.tabList.isNullOrEmpty()) {
            targetState = 4
            // Dragging is turned off here and is not re-enabled anywhere in this method.
            bottomSheetBehavior().setDragEnabled(false)
        }
        // Any state other than 3, 6 and 4 falls back to 4
        if (targetState != 3 && targetState != 6 && targetState != 4) {
            targetState = 4
        }
        // The translation offset is applied at once. The behavior's own state is set later, in
        // handleLast.
        applyStateOffset(resolveStateOffset(targetState))
        GSLogUtil.d(
            logTag(),
            "resetLayerViews after set state currentState=${
                stateName(
                    bottomSheetBehavior().state
                )
            }, getTranslationY=${currentTranslationY()}, targetState=${stateName(targetState)}"
        )
        // This is a val copy of the var, so the lambda below sees the value decided here even if
        // targetState were reassigned.
        val finalTargetState = targetState
        val handleLast = {
            GSLogUtil.sync {
                GSLogUtil.w(logTag(), "handleLast start, thread=${Thread.currentThread().name}")
            }
            GSLogUtil.d(
                logTag(),
                "resetLayerViews addIdleHandler currentState=${
                    stateName(bottomSheetBehavior().state)
                }, getTranslationY=${currentTranslationY()}, targetState=${stateName(finalTargetState)}"
            )
            bottomSheetBehavior().peekHeight = computePeekHeight()
            bottomSheetBehavior().state = finalTargetState
            layerRootView.post {
                // The tab re-check waits 200 ms, and the initial-tab callback waits another 120 ms
                // after that. This gives about 320 ms from the post before onInitialTabChecked
                // runs.
                layerRootView.postDelayed({
                    checkBoxGroupView()
                        .setCheckedWithUpdateViewStatus(
                            checkedViewPositionList = checkedTabPositions(),
                            isClick = true
                        )
                    layerRootView.postDelayed({ onInitialTabChecked() }, 120)
                }, 200)
                // The layer is reported shown and onFinished fires inside the post. This happens
                // before the delayed tab re-check has run.
                mapView.notifyLayerShown()
                onFinished?.invoke()
                GSLogUtil.sync {
                    GSLogUtil.w(logTag(), "handleLast end, thread=${Thread.currentThread().name}")
                }
            }
            GSLogUtil.sync {
                GSLogUtil.w(logTag(), "handleLast middle, thread=${Thread.currentThread().name}")
            }
        }
        if (needShowLayer) {
            GSLogUtil.sync {
                GSLogUtil.w(logTag(), "animateToShow start, thread=${Thread.currentThread().name}")
            }
            // When the layer is shown, handleLast waits for the show animation to finish. Until
            // then, the sheet state and peek height are not updated.
            animateToShow(true) {
                GSLogUtil.sync {
                    GSLogUtil.w(logTag(), "animateToShow success start, thread=${Thread.currentThread().name}")
                }
                handleLast.invoke()
                GSLogUtil.sync {
                    GSLogUtil.w(logTag(), "animateToShow success end, thread=${Thread.currentThread().name}")
                }
            }
            GSLogUtil.sync {
                GSLogUtil.w(logTag(), "animateToShow end, thread=${Thread.currentThread().name}")
            }
        } else {
            handleLast.invoke()
            onFinished?.invoke()
        }
        GSLogUtil.sync {
            GSLogUtil.w(logTag(), "resetLayerViews pagerRecyclerView initialize end, thread=${Thread.currentThread().name}")
        }
    }
}
