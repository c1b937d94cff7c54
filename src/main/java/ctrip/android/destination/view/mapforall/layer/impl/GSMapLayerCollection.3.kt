package ctrip.android.destination.view.mapforall.layer.impl

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.library.widget.recyclerview.GSEmptyLoadingWrapper
import ctrip.android.destination.library.widget.recyclerview.snap.GSSnapHelper
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.map.CMapMarker
import java.util.HashMap

/**
 *   收藏图层
 */
open class GSMapLayerCollection : GSAbstractMapLayer() {
    private val behaviorLazy = owner.lazyBehavior()
    private val bottomSheetLazy = owner.lazyBottomSheetView()

    private val constrainLayout = owner.lazyMainLayout()
    private val headerView = owner.lazyHeaderView()
    private val headerHeight = owner.headerHeightLazy()
    private val contractView = owner.lazyContractView()
    private val pagerRecyclerView = owner.lazyPagerRecyclerView()
    private val checkBoxGroupView = owner.lazyCheckBoxGroupView()
    /**
     * Keyed by String, and filled or read only outside this method.
     */
    private val recoverModels = HashMap<String, GSAllMapRecoverModel>()
    /**
     * Flags checked outside this method; only isStateInitialized is used here.
     */
    private var hasShownLayer = false
    private var isStateInitialized = false
    private var isObtained = false
    private var hasDrawnMarkers = false
    private val markerList: MutableList<CMapMarker> = ArrayList()

    @SuppressLint("ClickableViewAccessibility")
    protected override fun resetLayerViews(
        firstFlag: Boolean,
        shouldExpanded: Boolean,
        request: AllMapDestinationRequestModel?,
        response: GSAllMapRecoverModel?,
        recoveryModel: AllMapDestinationResponseModel?,
        occupiedMarker: (() -> Unit)?
    ) {
        // pagerDataList feeds both the pager pages and createTabInfos below, so tabs and pages are
        // built from one list.
        val pagerDataList = handlePagerAllDataByResponse(
            request,
            response,
            recoveryModel
        )

        GSLogUtil.w(
            this.TAG,
            "resetLayerViews pagerRecyclerView initialize start, pagerDataList=$pagerDataList"
        )
        val pagerRecyclerView: GSRecyclerPagerView = this.getPagerRecyclerView()
        val snap: GSSnapHelper.Snap = this.getSnap()
        val defaultPagerIndex: Int = this.getDefaultPagerIndex()
        val markerOffset: Int = this.getMarkerOffset()
        val minZoomLevel: Int = this.getMinZoom()
        val intervalXDecoration: ((Int, Int, Int, Int) -> RecyclerView.ItemDecoration?) =
            { itemCount: Int, width: Int, itemViewWidth: Int, padding: Int ->
                this.createItemDecoration(
                    itemCount,
                    width,
                    itemViewWidth,
                    padding
                )
            }
        // Forwards snap events with the pager type, the position and its detail to this layer's
        // onSnap.
        val onSnap: ((Int, Int, AllMapPoiDetail) -> Unit) =
            { pagerType: Int, position: Int, detail: AllMapPoiDetail ->
                this.onSnap(
                    pagerType,
                    position,
                    detail
                )
            }
        // request and response arrive untyped; anything of another type is passed on as null
        val handleBoolean: ((Boolean, Int, Int, Int, Any?, Any?, (Any?, Any?, List<AllMapPoiDetail>) -> Unit) -> Unit) =
            { isRefresh: Boolean, pagerType: Int, pageIndex: Int, pageSize: Int, requestInfo: Any?, responseModel: Any?, callback ->
                this.requestLoadMore(
                    isRefresh,
                    pagerType,
                    pageIndex,
                    pageSize,
                    requestInfo as? AllMapDestinationRequestModel,
                    responseModel as? AllMapDestinationResponseModel,
                    callback
                )
            }
        // These lambdas only forward to the layer's overridable methods, so subclasses change
        // behavior by overriding those methods rather than this one.
        val onCreateViewHolder: (pagerType: Int, parent: ViewGroup, viewType: Int) -> RecyclerView.ViewHolder =
            { pagerType: Int, parent: ViewGroup, viewType: Int ->
                this.onCreateViewHolder(pagerType, parent, viewType)
            }
        val bindPagerViewHolder: (Int, GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, RecyclerView.ViewHolder, Int) -> Unit =
            { pagerType: Int, pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>, holder: RecyclerView.ViewHolder, position: Int ->
                this.bindPagerViewHolder(
                    pagerType,
                    pagerModel,
                    holder,
                    position
                )
            }

        pagerRecyclerView.initialize(
            pagerListData = pagerDataList,
            loadMoreDataCallback = handleBoolean,
            createViewHolderFun = onCreateViewHolder,
            bindViewHolderFun = bindPagerViewHolder,
            snap = snap,
            initSelectedIndex = defaultPagerIndex,
            markerOffset = markerOffset,
            minZoomLevel = minZoomLevel,
            intervalXDecoration = intervalXDecoration,
            onSnap = onSnap,
            showTabRefresh = this.isTabEnabled(),
            createFooterErrorView = { parent, itemViewType, snapType ->
                GSEmptyLoadingWrapper.createDefaultFooterView(
                    context = this.getContractView().context(),
                    text = "加载出错了",
                    viewStyle = this.getViewStyleType(),
                    snapType = snapType,
                    width = -1
                )
            },
            createFooterLoadingView = { parent, itemViewType, snapType ->
                GSEmptyLoadingWrapper.createDefaultFooterLoadingView(
                    context = this.getContractView().context(),
                    text = "加载中...",
                    viewStyle = this.getViewStyleType(),
                    snapType = snapType,
                    width = -1
                )
            },
            createFooterNoMoreView = { parent, itemViewType, snapType, noMoreStringResId ->
                GSEmptyLoadingWrapper.createDefaultFooterView(
                    context = this.getContractView().context(),
                    text = "没有更多了",
                    viewStyle = this.getViewStyleType(),
                    snapType = snapType,
                    width = -1
                )
            },
            createEmptyView = { pagerIndex, parent, viewType, snapType ->
                GSEmptyLoadingWrapper.createDefaultEmptyView(
                    this.getContractView().context(),
                    "暂无收藏",
                    17.0f,
                    Color.parseColor("#333333"),
                    snapType,
                    this.getPageItemType(pagerIndex),
                    this.getViewStyleType()
                )
            },
            createEmptyLoadingView = { pagerIndex, parent, viewType, snapType ->
                GSEmptyLoadingWrapper.createDefaultEmptyLoadingView(
                    context = this.getContractView().context(),
                    snapType = snapType,
                    itemType = this.getPageItemType(pagerIndex),
                    viewStyle = this.getViewStyleType()
                )
            },
            createLoadingView = { pagerIndex, parent, viewType, snapType ->
                GSEmptyLoadingWrapper.createDefaultEmptyLoadingView(
                    context = this.getContractView().context(),
                    snapType = snapType,
                    itemType = this.getPageItemType(pagerIndex),
                    viewStyle = this.getViewStyleType()
                )
            },
            createEmptyLoadingFailure = { pagerIndex, parent, viewType, snapType ->
                GSEmptyLoadingWrapper.createDefaultEmptyLoadingFailure(
                    context = this.getContractView().context(),
                    snapType = snapType,
                    itemType = this.getPageItemType(pagerIndex),
                    viewStyle = this.getViewStyleType()
                )
            }
        )
        // Dragging is turned off and page selection is not delayed until the animation ends. Both
        // are set after initialize.
        this.getPagerRecyclerView().setEnableDrag(false)
        this.getPagerRecyclerView().setEnableOnPageSelectedAfterAnimationEnd(false)
        // 执行该方法更新Tab可见性, 请勿删除.
        this.updateTabLayoutVisibility()
        // 翻页控件初始化结束
        // Tab控件初始化开始
        this.getCheckBoxGroup().initializeWithTabInfo(
            initMultiSelect = true,
            initCenterFlow = true,
            initScrollToSelectedPosition = false,
            initNeedScrollTopDefaultIndex = false,
            initTabInfoList = this.createTabInfos(pagerDataList),
            createTabView = { index, tabInfo ->
                this.createTabView(index, tabInfo)
            },
            onSelectChanged = { pagerIndexItemList, linearLayoutList: List<View>, currentSelectedPositions: List<Int>, lastSelectedPositions: List<Int> ->
                this.onSubTabSelectChange(
                    pagerIndexItemList,
                    linearLayoutList,
                    currentSelectedPositions,
                    lastSelectedPositions,
                    this.getCurrentIndex()
                )
            })

        // The pager is connected only after the check box group has been initialized with tabs
        // built from the same pagerDataList, so both use the same pages.
        val pos = this.getCheckBoxGroup()
        this.getPagerRecyclerView().connectToCheckBoxGroupView(pos)

        // Starts from the sheet's current state so a later reset keeps the position the user left
        // it in. The first reset ever, and any reset with firstFlag set, switch to state 6
        // instead.
        var needState = this.getSheetBehavior().state
        // isStateInitialized is set only here and never cleared, so the forced state 6 applies
        // once per layer instance, however many times resetLayerViews runs.
        if (!isStateInitialized) {
            needState = 6
            isStateInitialized = true
        } else if (firstFlag) {
            needState = 6
        }
        // only the states 3, 6 and 4 are kept, any other state falls back to 6
        val bottomSheetState =
            needState.takeIf {
                        // Example: a current state of 5 becomes 6, while 3 and 4 pass through
                        // unchanged. Only 3, 4 and 6 can reach setState below.
                        value ->
                    value == 3 || value == 6 || value == 4
                }
                ?: 6

        // The pager height is derived from the target state before any state change, so the list
        // is sized for where the sheet will end up, not where it is now.
        this.updatePagerHeight(this.getPagerHeight(bottomSheetState))


        // Local function so both branches below share one sequence: peek height, state, then the
        // posted tab and reset work. It captures bottomSheetState and occupiedMarker from this
        // call.
        fun handleLast() {
            GSLogUtil.sync {
                GSLogUtil.w(
                    this.TAG,
                    "handleLast start, thread=${Thread.currentThread().name}"
                )
            }
            // The peek height is set before setState so the state change uses the new peek height.
            getSheetBehavior().setPeekHeight(getExpandedHeight())


            getSheetBehavior().setState(bottomSheetState)
            // The outer post runs after the state change has been queued on the view's message
            // loop. onLayerReset and occupiedMarker therefore run after this method returns, not
            // inline.
            getBottomSheetView().post {
                // The tab check is delayed by a further 200 ms, and onDefaultTabChecked by another
                // 120 ms, about 320 ms after the post runs. The tab's checked state is set before
                // the default-tab callback reads it.
                getBottomSheetView().postDelayed({
                    val checkBoxGroup = getCheckBoxGroup()
                    checkBoxGroup.setCheckedWithUpdateViewStatus(getCurrentIndex(), true)
                    getBottomSheetView().postDelayed({
                        onDefaultTabChecked()
                    }, 120)
                }, 200)
                // These two calls are not inside the delayed blocks, so they run before the tab
                // check at 200 ms.
                getContractView().onLayerReset()
                occupiedMarker?.invoke()
                GSLogUtil.sync {
                    GSLogUtil.w(this.TAG, "handleLast end, thread=${Thread.currentThread().name}")
                }
            }
            // This log is written before the posted block runs, so it appears ahead of "handleLast
            // end".
            GSLogUtil.sync {
                GSLogUtil.w(this.TAG, "handleLast middle, thread=${Thread.currentThread().name}")
            }
        }

        // With shouldExpanded, handleLast runs only from the animateToShow callback, after the
        // show animation. Otherwise it runs synchronously here.
        if (shouldExpanded) {
            animateToShow(true) {
                GSLogUtil.sync {
                    GSLogUtil.w(
                        this.TAG,
                        "animateToShow success start, thread=${Thread.currentThread().name}"
                    )
                }
                handleLast()
                GSLogUtil.sync {
                    GSLogUtil.w(
                        this.TAG,
                        "animateToShow success end, thread=${Thread.currentThread().name}"
                    )
                }
            }
        } else {
            handleLast()
            occupiedMarker?.invoke()
        }

        GSLogUtil.sync {
            GSLogUtil.w(
                this.TAG,
                "resetLayerViews pagerRecyclerView initialize end, thread=${Thread.currentThread().name}"
            )
        }
    }
}
