/*
 * Shows a vertically scrolling feed of cards for the active home tab, fetched 20 per page through
 * GsTsHomeCardPresenter and cached per groupChannelCode in `map`. A HomeTabEntity event switches
 * tabs: saveFirstPosition stores the old tab's page and scroll position, setRequestParams builds a
 * new request or restores the cached one, and then either requestCard fetches or getCardInfo
 * renders from the cache. The presenter answers through showResponse, which merges pages into the
 * cache and, for the active tab only, renders through getCardInfo and showCardView. Like, follow,
 * comment, want-go and task messages patch both the adapter list and every cached response, so
 * switching tabs shows the same state. Exposure callbacks drive trace logging and start at most
 * one video at a time, tracked by currentPlayPosition.
 */
package ctrip.android.destination.view.story.v2.waterflow



import ctrip.android.destination.R
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON

import ctrip.android.basebusiness.eventbus.CtripEventBus
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.bus.Bus
import ctrip.android.destination.library.base.isHidden
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTsCommentCardModel
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTsHomeTabCardSaveEntity
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTsInteractCardModel
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.HomeTabEntity
import ctrip.android.destination.view.story.adapter.GsTsHomeDecoration
import ctrip.android.destination.view.story.base.GSTravelRecordBaseFragment
import ctrip.android.destination.view.story.entity.GSTravelRecordAuthorDtoModel
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardRequest
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResponse
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel
import ctrip.android.destination.view.story.entity.GSTravelRecordPageParaModel
import ctrip.android.destination.view.story.entity.GSTravelRecordTask
import ctrip.android.destination.view.story.entity.GSTravelRecordTaskItemCardModel
import ctrip.android.destination.view.story.entity.GSTravelRiskInfo
import ctrip.android.destination.view.story.entity.GsFeedsComment
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper
import ctrip.android.destination.view.story.helper.GSTripShootUserStatusMgr
import ctrip.android.destination.view.story.listener.GSTripShootScrollListener
import ctrip.android.destination.view.story.util.GsRecycleViewExposureUtil
import ctrip.android.destination.view.story.util.GsTsOnItemExposeListener
import ctrip.android.destination.view.story.util.GsTsRecycleFirstVisibleListener
import ctrip.android.destination.view.story.v2.HomeRefreshEnableCallBack
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.story.v2.mvp.home.GsTsHomeCardPresenter
import ctrip.android.destination.view.story.v2.mvp.home.IGsTsHomeCardView
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardBottomView
import ctrip.android.destination.view.story.v2.waterflow.cardview.GsTsHomeCardStateView
import ctrip.android.destination.view.story.v2.waterflow.constants.GsTsCardConstants
import ctrip.android.destination.view.story.v2.waterflow.helper.CardInitRecycleVisibleItem
import ctrip.android.destination.view.story.v2.waterflow.helper.GsTsHomeCardHelper
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardHotRankViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardLiveViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardVideoViewHolder
import ctrip.android.destination.view.util.GSEnv
import ctrip.android.destination.view.util.GSLoginUtil
import ctrip.foundation.crouter.CTRouter

import java.util.UUID

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * refreshEnableCallBack is told true whenever the first visible item is position 0, both while
 * scrolling and after cards are shown; it may be null, in which case nothing is reported.
 */
class GsHomeWaterFallFlowFragment(var refreshEnableCallBack: HomeRefreshEnableCallBack?) : GSTravelRecordBaseFragment(), IGsTsHomeCardView, GSTsHomeCardBottomView.CardCommentCallBack {

    /**
     * Per-tab cache keyed by groupChannelCode; each entry holds the tab's last request, its
     * response with all pages appended in arrival order, and the saved scroll position. Cached
     * lists are changed in place by the sync handlers below.
     */
    private var map = mutableMapOf<String, GsTsHomeTabCardSaveEntity>()
    private var scrollListener: GSTripShootScrollListener? = null
    /**
     * One-based page number: load-more increments it, resetParams sets it back to 1, and
     * requestCard copies it into requestCurrent.pagePara before each fetch.
     */
    private var pageIndex = 1
    private var rootView: View? = null
    internal var adapter: GsTsHomeWaterFallFlowAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    internal var homeCards: RecyclerView? = null
    private var loadingView: GsTsHomeCardStateView? = null
    internal var presenter: GsTsHomeCardPresenter? = null
    private var tokenpr: String? = null
    /**
     * Request of the active tab; it is replaced on every tab event, either by a new request or by
     * the cached request from `map`.
     */
    internal var requestCurrent: GSTravelRecordHomeCardRequest = GSTravelRecordHomeCardRequest()
    /**
     * Request of the previously active tab, saved in saveFirstPosition; updateTaskPosition uses
     * its groupChannelCode to find that tab's cached list.
     */
    private var requestCurrentOld: GSTravelRecordHomeCardRequest? = null
    private var sortType: Int? = null
    private var lat: Double? = null
    private var lon: Double? = null
    private var tabType: Int? = 1
    private var distanceId: Long? = null
    private var locatedDistrictId: Long? = null
    private var distance: Int? = null
    /**
     * Adapter position of the video or live card that was started, or -1 when none is playing; a
     * new card starts only while this is -1.
     */
    private var currentPlayPosition = -1
    /**
     * True after a load-more request; while it is true, showCardView and getCardInfo keep the
     * current position instead of jumping to firstItemPosition.
     */
    internal var loadMore = false
    /**
     * Result id of the last follow-empty response, sent along with the follow click trace.
     */
    internal var resultId = 0
    internal var viewExposureUtil: GsRecycleViewExposureUtil? = null

    /**
     * Kept up to date by the exposure util's first-visible listener and stored per tab by
     * saveFirstPosition.
     */
    internal var firstItemPosition = 0
    /**
     * Login state seen at the last tab event; a change reloads risk info and can clear the cache.
     */
    private var login = false
    private var riskInfo: GSTravelRiskInfo? = null
    private var taskPosition = -1 //任务卡片位置
    /**
     * 任务卡片在有任务的位置
     */
    private var taskItemPosition: Int? = 0
    //是否响应任务卡位置事件
    internal var upTaskPosition = true
    /**
     * Cache entry of the active tab; saveFirstPosition sets it to null, and setRequestParams or
     * getCardInfo fills it again.
     */
    private var gsTsHomeTabCardSaveEntity: GsTsHomeTabCardSaveEntity? = null
    internal var goFollow = false
    internal var tabPosition: Int? = -1
    internal var tabName: String? = null
    /**
     * Code of the active tab; responses and callbacks for any other code are cached but not shown.
     */
    private var groupChannelCode: String? = null

    /**
     * Set by the first exposure callback and cleared by resetParams; updateTaskPosition writes
     * into the adapter list only once it is true.
     */
    private var isScroll: Boolean = false
    private var homeTabEntity: HomeTabEntity? = null
    /**
     * Height read from Bus in getHomeTabBarHeight and handed to the adapter in showCardView; it
     * stays 0 when Bus returns null.
     */
    private var height: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration makes the @Subscribe handlers below receive events; onDestroy undoes it.
        CtripEventBus.register(this)
        GSLogUtil.d("GsHomeWaterFallFlowFragment", "oncreate")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        GSLogUtil.d("GsHomeWaterFallFlowFragment", "onCreateView")

        rootView = inflater.inflate(R.layout.gs_home_waterfall_flow_fragment, null)
        // findViewById reads from rootView, so these lookups must come after the inflate above.
        homeCards = findViewById(R.id.gs_home_cards)
        loadingView = findViewById(R.id.loading_view)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GSLogUtil.d("GsHomeWaterFallFlowFragment", "onViewCreated")
        // The presenter exists only from here on, so code that runs before onViewCreated sees a
        // null presenter and skips its calls.
        presenter = GsTsHomeCardPresenter()
        presenter?.attach(this, IGsTsHomeCardView::class.java)

        loadingView?.type = 1
        // The three listeners handle the state view's retry, login and follow buttons.
        loadingView?.setListener(object : GsTsHomeCardStateView.ErrorReloadListener {
            override fun onErrorClick() {
                // Resetting first sets pageIndex back to 1, so the retry fetches the first page
                // again.
                resetParams()
                requestCurrent?.let { requestCard(it) }
            }
        }, object : GsTsHomeCardStateView.LogInListener {
            override fun onLonInClick() {
                tabPosition?.let { GsCommunityTraceHelper.traceGoLoginClick(tabName, it) }
                GSLoginUtil.startLogin(activity)
            }
        }, object : GsTsHomeCardStateView.AttentionListener {
            override fun onAttentionClick() {
                // goFollow makes onResume reset and re-request this tab once the user comes back
                // from the follow page.
                goFollow = true
                GSTravelRecordBusHelper.go2UrlPage(GSEnv.basePageUrl() + "/webapp/you/tripshoot/paipai/follow/addfriend?isHideNavBar=YES&seo=0&navBarStyle=white&navBarStyle=white&from_native_page=1")
                tabPosition?.let { GsCommunityTraceHelper.traceGoFollowClick(tabName, it, resultId.toLong()) }
            }
        })


        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        homeCards?.layoutManager = linearLayoutManager
        homeCards?.addItemDecoration(GsTsHomeDecoration(context, R.drawable.G10Dp))

        // Load-more: onScrollStartLoad asks for the next page only while the presenter reports
        // canLoadMore; otherwise it just clears the loading state.
        scrollListener = object : GSTripShootScrollListener() {
            override fun onScrollStartLoad() {
                if (presenter?.canLoadMore != true) {
                    this.setLoadingMoreState(false)
                    return
                }
                loadMore = true
                // Example: after the first page pageIndex goes from 1 to 2, and requestCard writes
                // 2 into requestCurrent.pagePara.
                pageIndex += 1
                requestCurrent?.let { requestCard(it) }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                val linearLayoutManager = if (layoutManager is LinearLayoutManager) {
                    (layoutManager as LinearLayoutManager?)
                } else {
                    null
                }
                // A non-linear layout manager gives null here, and null == 0 is false, so refresh
                // is reported as disabled.
                refreshEnableCallBack?.onHomeRefreshEnable(linearLayoutManager?.findFirstVisibleItemPosition() == 0)
            }

            // While the presenter still reports more pages, this sets the adapter's load-more flag
            // and its footer layout.
            override fun onScrollLoadMore() {
                if (presenter?.canLoadMore == true) {
                    adapter?.setCanLoadMore(true)
                    adapter?.setFooterView(R.layout.gs_ts_home_card_no_more_layout)
                }
            }
        }
        // scrollListener was assigned just above, so the non-null assertion holds.
        homeCards?.addOnScrollListener(scrollListener!!)
        // initListener builds the exposure util over homeCards, so homeCards must already have its
        // layout manager.
        initListener()
        // The answer arrives through updateRiskInfo.
        presenter?.riskInfoRequest()
        getHomeTabBarHeight()
    }
     /**
      * Stores the bus value as the bar height only when the bus returns non-null; otherwise height
      * keeps its previous value.
      */
     private fun getHomeTabBarHeight(){
         if (Bus.callData(context, "home/homeTabbarCoverAreaHeight") != null){
             height = Bus.callData(context, "home/homeTabbarCoverAreaHeight") as Int
         }
    }

    override fun onResume() {
        super.onResume()
        GSLogUtil.d("GsHomeWaterFallFlowFragment", "onResume")
        // 从关注页返回后刷新数据
        if (goFollow) {
            // The flag is cleared first, so one return from the follow page triggers exactly one
            // reload.
            goFollow = false
            resetParams()
            requestCard(requestCurrent)
        }
    }

    /**
     * Registers the three event-center channels handled by closures, builds the exposure util, and
     * registers the task channel.
     */
    private fun initListener() {
        registerPraiseAndFollowEvent()
        cardExposureEvent()
        registerCommentEvent()
        registerDeleteComment()
        //注册任务卡消息
        registerTaskCard()
    }

    private fun registerTaskCard() {
        // service_push messages go to a closure that holds this fragment; onDestroy unregisters
        // the channel.
        CtripEventCenter.getInstance().register(this, "service_push", GsHomeWaterFallFlowFragmentRegisterTaskCardClosure(this))
    }

    /**
     * @param taskId     任务卡卡片ID
     * @param taskCard   任务卡服务器卡片信息
     * @param score      积分刷新内容
     * @param buttonText 非空时任务置为已完成并使用该按钮背景
     * @param actionType 1 ：任务完成刷新
     */
    internal fun changeTaskList(taskId: Long, taskCard: GSTravelRecordTaskItemCardModel, score: Int, buttonText: String?, actionType: Int) {
        // Walks every cached tab; for each card that has a task model with a task list, it adds
        // score to waitCollectPoints and updates userStep. It also replaces the task whose id
        // matches with taskCard when actionType is 1.
        if (map == null) return
        val groupKeys = map.keys
        for (key in groupKeys) {
            val viewHolderMap = map[key] ?: continue
            val p = viewHolderMap.response ?: continue
            val s = p.resultList ?: continue
            val count = s.size
            if (count > 0) {
                s.forEachIndexed { index, s2 ->
                    s2.task?.let {
                        // The old value is read once, so score is added once per task card.
                        // Example: 300 points plus a score of 50 gives 350.
                        var collectPoints = it.waitCollectPoints
                        //积分
                        it.tasks?.let { ty ->
                            //收集积分
                            it.waitCollectPoints = collectPoints + score
                            // A total of zero or less sets userStep to 2, and any other total sets
                            // 1. Example: 50 points plus a score of -60 gives -10, so userStep
                            // becomes 2.
                            when {
                                it.waitCollectPoints <= 0 -> {
                                    it.userStep = 2
                                }
                                it.waitCollectPoints >= 1000 -> {
                                    it.userStep = 1
                                }
                                else -> {
                                    it.userStep = 1
                                }
                            }
                            // 逻辑：任务列表里面 只有taskCard任务完成后更新state与position的值，其余的不需要修改，
                            var position = -1
                            //记录已完成任务的数量
                            var finishedTaskCount = 0
                            // Each task is checked in turn; the matching one is copied into
                            // taskCard field by field and put in its place.
                            ty.forEachIndexed { index, taskModel ->
                                if (taskModel.taskId == taskId && actionType == 1) {  //taskCard任务已完成
                                    taskCard.apply {
                                        // 任务的唯一ID
                                        this.taskId = taskId
                                        //任务进度
                                        totalProgress = taskModel.totalProgress
                                        taskImg = taskModel.taskImg
                                        taskName = taskModel.taskName
                                        //任务描述
                                        taskDesc = taskModel.taskDesc
                                        //是否需要轮播
                                        isSlide = taskModel.isSlide
                                        //是否需要滚动
                                        isScroll = taskModel.isScroll
                                        taskNote = taskModel.taskNote
                                        //是否曝光
                                        isExpose = taskModel.isExpose
                                        //按钮文案描述
                                        this.buttonText = taskModel.buttonText
                                        //按钮跳转链接
                                        buttonUrl = taskModel.buttonUrl
                                        //状态 2：已完成
                                        if (!buttonText.isNullOrEmpty()) {
                                            //任务完成
                                            this.status = 2
                                            // A non-empty buttonText marks the task finished
                                            // (status 2) and becomes its button background; an
                                            // empty or null buttonText keeps the stored status and
                                            // clears the background.
                                            changeButtonBackground = buttonText!!
                                        } else {
                                            //未完成
                                            status = taskModel.status
                                            changeButtonBackground = ""
                                        }

                                    }
                                    // Replaces the element in place, so the cached list itself
                                    // must be mutable.
                                    ty[index] = taskCard
                                    //更新位置
                                    position = index
                                }
                                // Counted after the replacement, so a task that was just finished
                                // is included.
                                if (ty[index].status == 2) {
                                    //记录已完成任务的数量
                                    ++finishedTaskCount
                                }
                            }
                            // Runs only when a matching task was found. Example: of 3 tasks, 2
                            // already have status 2 and the third is replaced with status 2, so
                            // the count is 3 == size 3 and the list shrinks to just taskCard.
                            if (position != -1) {
                                if (finishedTaskCount == ty.size && ty.size != 0) {
                                    //全部任务已完成
                                    ty.clear()
                                    //添加已完成的任务卡
                                    ty.add(0, taskCard)
                                }
                                it.tasks = ty
                            }
                        }
                    }
                }
            }
            // Putting an existing key back does not change the map's structure, so iterating over
            // its keys is not disturbed.
            map[key] = viewHolderMap
        }
    }

    private fun registerDeleteComment() {
        CtripEventCenter.getInstance().register(this, "tripshoot_comment_delete_sync", GsHomeWaterFallFlowFragmentRegisterDeleteCommentClosure(this))
    }

    private fun registerCommentEvent() {
        CtripEventCenter.getInstance().register(this, "tripshoot_comment_data_sync", GsHomeWaterFallFlowFragmentRegisterCommentEventClosure(this))
    }

    /**
     * Sets feedsCommentList on every cached card whose article id matches, across all tabs; only
     * cached responses are changed here.
     */
    internal fun changeCommentList(articleId: Long, commentList: List<GsFeedsComment?>) {
        if (map == null) return
        val groupKeys = map.keys
        for (key in groupKeys) {
            val viewHolderMap = map[key] ?: continue
            val p = viewHolderMap.response ?: continue
            val s = p.resultList ?: continue
            val count = s.size
            if (count > 0) {
                s.forEachIndexed { index, s2 ->
                    s2.article?.let {
                        if (it.articleId == articleId) {
                            it.feedsCommentList = commentList
                            // Writes the same object back; the article was already changed in
                            // place.
                            s[index] = s2
                        }
                    }
                }
            }
            map[key] = viewHolderMap
        }
    }

    private fun cardExposureEvent() {
        // Exposure is reported for the idle scroll state.
        val viewExposureUtil = GsRecycleViewExposureUtil(homeCards, GsRecycleViewExposureUtil.Config.create().setNewState(listOf(RecyclerView.SCROLL_STATE_IDLE)))
        viewExposureUtil.setVisibleListener(object : GsTsRecycleFirstVisibleListener {
            // Keeps firstItemPosition current, so saveFirstPosition and showCardView can restore
            // it.
            override fun onItemFirstVisiblePosition(position: Int, state: Int) {
                // 当前第一个可见 item 的 position
                firstItemPosition = position
            }
        })
        viewExposureUtil.setListener(object : GsTsOnItemExposeListener {
            override fun onItemViewVisible(isVisible: Boolean, itemPosition: Int, state: Int) {
                // Any exposure callback marks the list as scrolled, which lets updateTaskPosition
                // write into the adapter list.
                isScroll = true
                if (isVisible) {
                    val item = adapter?.list?.getOrNull(itemPosition)
                    var aiExtVal: String = ""
                    item?.let {
                        aiExtVal = item.article?.aiExt ?: ""
                        // hasCoded lives on the card model, so the plain exposure trace fires once
                        // per model; cached models keep the flag across tab switches.
                        if (!it.hasCoded) {
                            // 曝光
                            it.hasCoded = true
                            GsCommunityTraceHelper.traceArticleExpose(
                                    item.traceBean,
                                    itemPosition,
                                    presenter?.tabEntity?.tabName,
                                    presenter?.tabEntity?.tabPosition ?: 0,
                                    item.type,
                                    aiExtVal,
                                    getContentExt(item)
                            )
                            // 直播卡片曝光
                            if (item.type == GsTsCardConstants.CARD_LIVE) {
                                //曝光
                                GsCommunityTraceHelper.traceLiveExpose(
                                        item.traceBean,
                                        itemPosition,
                                        presenter?.tabEntity?.tabName,
                                        presenter?.tabEntity?.tabPosition ?: 0,
                                        item.type,
                                        item.live?.liveStatus ?: 0
                                )
                            }
                        }

                        // The effective-exposure trace is not guarded by hasCoded, so it fires on
                        // every visible report in state 0.
                        if (state == 0) {
                            GsCommunityTraceHelper.traceArticleEffectiveExpose(
                                    item.traceBean,
                                    itemPosition,
                                    presenter?.tabEntity?.tabName,
                                    presenter?.tabEntity?.tabPosition ?: 0,
                                    item.type,
                                    aiExtVal,
                                    getContentExt(item)
                            )
                        }
                    }
                }
                // A holder is found only for laid-out positions; null matches none of the branches
                // below.
                val holder = homeCards?.findViewHolderForAdapterPosition(itemPosition)
                if (holder is GsTsCardVideoViewHolder) {
                    if (isVisible) {
                        // Autoplay starts only while the list is idle and nothing is playing.
                        // Example: items 3 and 5 become visible while idle; whichever is reported
                        // first plays, and the other sees a position that is not -1.
                        if (state == 0 && currentPlayPosition == -1) {
                            // 空闲状态下的第一条视频自动播放
                            currentPlayPosition = itemPosition
                            holder.play()
                        }
                    } else {
                        // A holder that leaves view is always released; the play slot is freed
                        // only if it belonged to this item, so the next visible video can start.
                        if (itemPosition == currentPlayPosition) {
                            currentPlayPosition = -1
                        }
                        holder.release()
                    }
                } else if (holder is GsTsCardLiveViewHolder) {
                    // Live cards take part in autoplay only when they carry a video.
                    if (holder.hasVideo()) {
                        if (isVisible) {
                            if (state == 0 && currentPlayPosition == -1) {
                                // 空闲状态下的第一条视频自动播放
                                currentPlayPosition = itemPosition
                                (holder).play()
                            }
                        } else {
                            if (itemPosition == currentPlayPosition) {
                                currentPlayPosition = -1
                            }
                            (holder).release()
                        }
                    }
                } else if (holder is CardInitRecycleVisibleItem) {
                    // Other holders that implement CardInitRecycleVisibleItem set up their inner
                    // visible items only once scrolling is idle.
                    if (isVisible && state == RecyclerView.SCROLL_STATE_IDLE) {
                        holder.initVisibleItems()
                    }
                }
            }
        })
        // Stored so showCardView can trigger a first exposure pass after a first page.
        this.viewExposureUtil = viewExposureUtil
    }

    /**
     * Picks contentExt by card type: types 1 to 4 read the article, and 5, 6, 8, 10, 11 and 12
     * read their own model. Any other type, or a null model, gives an empty string.
     */
    private fun getContentExt(item: GSTravelRecordHomePageResultListModel): String {
        return when (item.type) {
            1, // 2，3，4，的contentExt在article中
            2,
            3,
            4 -> {
                item.article?.contentExt ?: ""
            }
            5 -> {
                item.comment?.contentExt ?: ""
            }
            6 -> {
                item.topic?.contentExt ?: ""
            }
            8 -> {
                item.hotRank?.contentExt ?: ""
            }
            10 -> {
                item.talentRank?.contentExt ?: ""
            }
            11 -> {
                item.task?.contentExt ?: ""
            }
            12 -> {
                item.activity?.contentExt ?: ""
            }
            else -> {
                ""
            }
        }
    }

    /**
     * 关注/点赞等页面数据同步
     */
    private fun registerPraiseAndFollowEvent() {
        // Messages on tripshoot_pagedatasync are handled by the closure; onDestroy unregisters the
        // channel.
        CtripEventCenter.getInstance().register(this, "tripshoot_pagedatasync", GsHomeWaterFallFlowFragmentRegisterPraiseAndFollowEventClosure(this))
    }

    /**
     * 去过想去事件同步
     */
    internal fun dealCardWantGoEvent(actionContent: JSONObject?, tripshootid: Long) {
        // Ids of zero or less end the call; actionContent must be non-null and contain poiId, or
        // the reads below throw.
        if (tripshootid <= 0) return
        val id = actionContent!!.getLong("poiId")
        adapter?.let {
            it.list?.forEach {
                // Review cards check the comment's poi, live cards check the live poi, and every
                // other type checks the article's poi; a match is marked as collected.
                if (it.type == GsTsCardConstants.CARD_REVIEWS) {
                    if (it.comment?.poi?.poiId == id) {
                        it.comment!!.poi!!.isCollect = true
                        // Each match also pushes the flag into every cached tab through
                        // changeWantGo.
                        changeWantGo(id, it.comment!!.poi!!.isCollect)
                    }
                } else if (it.type == GsTsCardConstants.CARD_LIVE){
                    if (it.live?.poi?.poiId == id) {
                        it.live!!.poi!!.isCollect = true
                        changeWantGo(id, it.live!!.poi!!.isCollect)
                    }
                } else {
                    if (it.article?.poi?.poiId == id) {
                        it.article!!.poi!!.isCollect = true
                        changeWantGo(id, it.article!!.poi!!.isCollect)
                    }
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 更新去过想去
     */
    private fun changeWantGo(poiId: Long, isGo: Boolean?) {
        // For each cached card, updates the first of comment, live or article whose poi id
        // matches; a null isGo leaves the flag untouched.
        if (map == null) return
        val groupKeys = map.keys
        for (key in groupKeys) {
            val viewHolderMap = map[key] ?: continue
            val p = viewHolderMap.response?.resultList ?: continue
            val count = p.size
            if (count > 0) {
                p.forEachIndexed { index, ts ->
                    if (ts.comment?.poi != null && ts.comment!!.poi!!.poiId == poiId) {
                        if (isGo != null) {
                            ts.comment!!.poi!!.isCollect = isGo
                        }
                    } else if (ts.live?.poi != null && ts.live!!.poi!!.poiId == poiId) {
                        if (isGo != null) {
                            ts.live!!.poi!!.isCollect = isGo
                        }
                    } else {
                        if (ts.article?.poi != null && ts.article!!.poi!!.poiId == poiId) {
                            if (isGo != null) {
                                ts.article!!.poi!!.isCollect = isGo
                            }
                        }
                    }
                }
            }
            map[key] = viewHolderMap
        }
        // The visible list is refreshed once per call, after all cached tabs are updated.
        adapter?.notifyDataSetChanged()
    }

    internal fun dealInsteractEvent(actionContent: JSONObject?, tripshootid: Long) {
        // Ids of zero or less end the call; the interact field is a JSON string parsed with
        // fastjson.
        if (tripshootid <= 0) return
        var position = -1
        val interactTs = actionContent!!.getString("interact")
        var interact: GsTsInteractCardModel? = null
        try {
            interact = JSON.parseObject(interactTs, GsTsInteractCardModel::class.java)
        } catch (e: Exception) {
            // A parse failure is logged and leaves interact null, so nothing is changed.
            GSLogUtil.e("tripShoot-HomeFragment", e)
        }
        if (interact != null) {
            adapter?.let {
                // Every article with the matching id gets the new interact model; position ends on
                // the last match.
                it.list?.forEachIndexed { index, ts ->
                    if (ts.article?.articleId == tripshootid) {
                        ts.article?.apply {
                            this.interact = interact
                            position = index
                        }
                    }
                }
            }
            // Only the last matching card is redrawn.
            if (position >= 0) {
                adapter?.notifyItemChanged(position)
            }

        }
    }

    /**
     * 关注事件同步
     */
    internal fun dealFocusEvent(actionContent: JSONObject?) {
        // actionContent must be non-null and contain both keys, or the reads throw.
        val clientAuth = actionContent!!.getString("focusClientAuth")
        val followStatus = actionContent.getInt("followStatus")
        // A negative status or an empty clientAuth ends the call before any change.
        if (followStatus < 0 || TextUtils.isEmpty(clientAuth)) return
        adapter?.let {
            it.list?.forEach {
                if (it.author?.clientAuth == clientAuth) {
                    it.author?.let {
                        // Any non-zero status counts as followed. Example: followStatus 2 sets
                        // true, and 0 sets false.
                        it.isFollow = followStatus != 0
                        // Each match also updates every cached tab and refreshes the list through
                        // changeFocus.
                        changeFocus(clientAuth, it.isFollow)
                    }
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 点赞事件同步
     */
    internal fun dealGoodEvent(actionContent: JSONObject?, tripshootid: Long) {
        // actionContent must be non-null; headPhoto is read only to check that it exists.
        val isGood = actionContent!!.getBoolean("isGood")
        val headImg = actionContent.getString("headPhoto")
        val goodCount = actionContent.getInt("goodCount")
        // An id below zero, a missing head photo or a negative count ends the call before any
        // change.
        if (tripshootid < 0 || headImg == null || goodCount < 0) return
        var position = -1
        // 点赞
        adapter?.let {
            it.list?.forEachIndexed { index, ts ->
                if (ts.type == GsTsCardConstants.CARD_IMAGE_TEXT) {
                    if (ts.article?.articleId == tripshootid) {
                        ts.article?.apply {
                            this.isLike = isGood
                            this.likeCount = goodCount.toLong()
                            // Pushes the new like state into every cached tab as well.
                            likeChange(this.commentId, this.articleId, this.isLike, this.likeCount)
                            position = index
                        }
                    }
                } else if (ts.type == GsTsCardConstants.CARD_HOT_RANK) {
                    val list = ts.hotRank?.rankItems
                    list?.forEach {
                        if (it.article?.articleId == tripshootid) {
                            it.article?.apply {
                                this.isLike = isGood
                                this.likeCount = goodCount.toLong()
                                (homeCards?.findViewHolderForAdapterPosition(index) as? GsTsCardHotRankViewHolder)?.notifyItem()
                                likeChange(this.commentId, this.articleId, this.isLike, this.likeCount)
                                position = index
                            }
                        }
                    }
                }
            }
        }
        // Only the last matching card is redrawn as a whole.
        if (position >= 0) {
            adapter?.notifyItemChanged(position)
        }
    }

    override fun showLoading(request: GSTravelRecordHomeCardRequest) {
        // Only requests of the active tab hide the list and show the loading state.
        if (request.groupChannelCode == groupChannelCode) {
            homeCards?.isHidden = true
            //第一次加载加载loading
            loadingView?.setLoadingState(1, "")
        }
    }

    /**
     * Hides the state view and shows the list. It builds the adapter on first use and afterwards
     * hands it the new data, then updates the tab info, the bar height and the footer, and
     * restores the scroll position.
     */
    private fun showCardView(cardinfo: List<GSTravelRecordHomePageResultListModel>, firstPage: Boolean) {
        loadingView?.isHidden = true
        homeCards?.isHidden = false
        if (adapter == null) {
            val data = mutableListOf<GSTravelRecordHomePageResultListModel>()
            data.addAll(cardinfo)
            // The adapter gets its own list holding the same card models as the cache, so in-place
            // model changes show in both.
            adapter = GsTsHomeWaterFallFlowAdapter(this, data)
            homeCards?.adapter = adapter
        } else {
            // Used after the first adapter exists for this tab; a tab switch sets adapter to null,
            // so the next call builds a new one.
            adapter?.updateDataSource(cardinfo)
        }
        adapter?.updateTabInfo(presenter?.tabEntity)
        adapter?.updateHeight(height)
        scrollListener?.setLoadingMoreState(false)
        // When no more pages are expected, the adapter stops loading more and shows the no-more
        // footer.
        if (presenter?.canLoadMore == false) {
            adapter?.setCanLoadMore(false)
            adapter?.setFooterView(R.layout.gs_ts_home_card_no_more_layout)
        }
        if (firstPage) {
            homeCards?.scrollToPosition(0)
            // post defers the exposure scan until the RecyclerView has laid out the new items.
            homeCards?.post { viewExposureUtil?.initVisibleItems() }
        }
        // Example: returning to a cached tab saved at position 12 with loadMore false scrolls to
        // 12 and reports refresh as disabled.
        if (!loadMore) {
            homeCards?.scrollToPosition(firstItemPosition)
            refreshEnableCallBack?.onHomeRefreshEnable(firstItemPosition == 0)
        }
    }

    override fun showEmpty() {
        // Paging is reset, so a later load starts from page 1.
        resetParams()
        loadingView?.setLoadingState(2, "暂未找到合适的内容")
        homeCards?.isHidden = true
    }

    override fun loadFinish(canLoadMore: Boolean, request: GSTravelRecordHomeCardRequest) {
        // Responses for other tabs are ignored; a final page sets the no-more footer.
        if (request.groupChannelCode == groupChannelCode) {
            if (canLoadMore != true) {
                adapter?.setCanLoadMore(false)
                adapter?.setFooterView(R.layout.gs_ts_home_card_no_more_layout)
            }
        }
    }


    private fun showLogOut() {
        resetParams()
        // Dropping this tab's cache makes the next visit after login fetch fresh data.
        map.remove(groupChannelCode)
        homeCards?.isHidden = true
        loadingView?.setLoadingState(4, "登录看关注人最新动态")
        tabPosition?.let { GsCommunityTraceHelper.traceGoLoginExpose(tabName, it) }
    }

    private fun showFocusEmpty(resResult: Int) {
        resetParams()
        // Tabs of any type other than 3 show the generic empty text.
        if (tabType != 3) {
            loadingView?.setLoadingState(2, "暂未找到合适的内容")
        } else {
            // Stored so the follow click trace can send it; values other than 1 and 2 leave the
            // state view as it was.
            resultId = resResult
            // 1.未关注任何人--前去关注  //2.没有关注了的权限，表示关注了人，但是关注了的没有动态
            if (resultId == 1) {
                loadingView?.setLoadingState(5, "你竟然没有关注任何人")
            } else if (resultId == 2) {
                loadingView?.setLoadingState(5, "你关注的人竟然没有动态")
            }
        }
        tabPosition?.let { GsCommunityTraceHelper.traceGoFollowExpose(tabName, it, resResult.toLong()) }
        homeCards?.isHidden = true
    }

    override fun showFail(firstPage: Boolean, request: GSTravelRecordHomeCardRequest) {
        // Only failures of the active tab show the error state; paging is reset so the retry
        // starts from page 1.
        if (request.groupChannelCode == groupChannelCode) {
            homeCards?.isHidden = true
            resetParams()
            loadingView?.setLoadingState(3, "")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        GSLogUtil.d("GsHomeWaterFallFlowFragment", "onDestroy")
        // Undoes the registrations made in onCreate and in the register helpers.
        CtripEventBus.unregister(this)
        CtripEventCenter.getInstance().unregister(this, "tripshoot_pagedatasync")
        CtripEventCenter.getInstance().unregister(this, "tripshoot_comment_data_sync")
        CtripEventCenter.getInstance().unregister(this, "tripshoot_comment_delete_sync")
        CtripEventCenter.getInstance().unregister(this, "service_push")

    }


    /**
     * Looks views up in rootView; returns null before onCreateView.
     */
    private fun <T : View> findViewById(id: Int): T? {
        return rootView?.findViewById(id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(taskInfo: GSTravelRecordTask) {
        // When another part of the code has set upTaskPosition to false, the next event is
        // swallowed and the flag is set back to true.
        if (!upTaskPosition) {
            upTaskPosition = true
            return
        }
        //点击任务在有任务的卡片中位置
        taskPosition = taskInfo.taskCardPosition
        taskItemPosition = taskInfo.taskCardItemPosition
        // Writes taskItemPosition into the task card at taskPosition in both the adapter list and
        // the previous tab's cached list.
        updateTaskPosition()
    }

    private fun updateTaskPosition() {
        // The adapter list is touched only when the active cache entry has a task card at
        // taskPosition and the list has been scrolled.
        if (taskPosition != -1 && gsTsHomeTabCardSaveEntity?.response != null) {
            //更新当前列表中的任务位置
            val response = gsTsHomeTabCardSaveEntity!!.response
            val list = response!!.resultList
            if (list != null && list.size > taskPosition) {
                val taskHomeModel = list[taskPosition]
                if (taskHomeModel.task != null) {
                    if (adapter != null && isScroll) {
                        adapter?.let {
                            it.list?.let {
                                // The index is checked against the cached list before it is used
                                // on the adapter list.
                                it[taskPosition]?.task?.taskPosition = taskItemPosition!!
                            }
                        }
                    }
                }
            }
        }
        //更新缓存Map中的List
        if (taskPosition != -1) {
            // Returns quietly when the previous tab, its list or the index is missing.
            val taskHomeModel = map.get(requestCurrentOld?.groupChannelCode ?: "")?.response?.resultList?.getOrNull(taskPosition) ?: return
            taskHomeModel.task?.let {
                it.taskPosition = taskItemPosition!!
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(author: GsTsCommentCardModel) {
        // Only cached responses are updated here; the visible list is not redrawn.
        likeChange(author.commentId, author.articleId, author.isLike, author.likeCount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(author: GSTravelRecordAuthorDtoModel) {
        // Updates every cached tab and refreshes the visible list.
        changeFocus(author.clientAuth, author.isFollow)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(task: GSTravelRecordTaskItemCardModel) {
        // Scrolls to the first image-text card that has an article, skipping articles whose type
        // is bestToday.
        if (task.isScroll) {
            adapter?.let {
                it.list?.forEachIndexed { index, model ->
                    if (model.type == GsTsCardConstants.CARD_IMAGE_TEXT && model.article != null) {
                        if (!TextUtils.isEmpty(model.article?.articleType) && model.article?.articleType == "bestToday") {
                            // This return only skips the current item.
                            return@forEachIndexed
                        }
                        homeCards?.scrollToPosition(index)
                        (homeCards?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                        // This return ends the whole handler after the first jump.
                        return
                    }
                }
            }
        }
    }

    override fun showResponse(response: GSTravelRecordHomePageResponse?, request: GSTravelRecordHomeCardRequest?) {
        // Responses whose request has no token are dropped without touching the cache.
        if (request?.token == null) return
        // The entry for the request's tab is reused or created, so responses for inactive tabs are
        // still cached.
        val viewHolderMap = map[request!!.groupChannelCode]
                ?: GsTsHomeTabCardSaveEntity()
        viewHolderMap.request = request
        val groupChannelCode = request.groupChannelCode
        if (request.groupChannelCode == this.groupChannelCode) {
            // 判断是否还能加载更多
            if (response?.resultList != null && presenter != null) {
                // Example on the first page: 20 results gives 20 <= 20, so more can load; 15
                // results gives false.
                presenter?.canLoadMore = pageIndex * 20 <= response.resultList!!.size
                // loadFinish is called with the request stored in the active cache entry, and only
                // when that entry has one.
                presenter?.canLoadMore?.let { response?.let { it1 -> gsTsHomeTabCardSaveEntity?.request?.let { it2 -> loadFinish(it, it2) } } }
            }
        }
        // Non-null fields overwrite the cached ones and totalCount is always overwritten; new
        // results are appended, so pages build up in arrival order.
        if (response != null) {
            if (viewHolderMap.response == null) {
                viewHolderMap.response = GSTravelRecordHomePageResponse()
            }

            val cacheResponse = viewHolderMap.response
            if (response.groupChannel != null) {
                cacheResponse!!.groupChannel = response.groupChannel
            }
            cacheResponse?.totalCount = response.totalCount
            if (response.responseStatus != null) {
                cacheResponse?.responseStatus = response.responseStatus
            }
            if (response.result != null) {
                cacheResponse?.result = response.result
            }
            if (response.resultList != null && response.resultList!!.isNotEmpty()) {
                //数据过滤
                GsTsHomeCardHelper.handlePoiData(response.resultList)
                if (cacheResponse!!.resultList == null) {
                    cacheResponse.resultList = ArrayList()
                }
                val list = cacheResponse.resultList
                list!!.addAll(response.resultList!!)
            }
        }
        // Stored even when response is null, which keeps the request in the cache.
        map[groupChannelCode] = viewHolderMap
        if (request.groupChannelCode == this.groupChannelCode) {
            // The active tab is re-rendered from the now updated cache.
            this.getCardInfo()
        }
    }

    override fun updateRiskInfo(riskInfo: GSTravelRiskInfo?) {
        // A null result still leaves a new empty instance, so riskInfo is non-null after the first
        // callback.
        this.riskInfo = GSTravelRiskInfo()
        if (riskInfo != null) {
            this.riskInfo = riskInfo
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(gsTravelRiskInfo: GSTravelRiskInfo) {
        // Before updateRiskInfo runs riskInfo is null, so the copies are skipped while the trace
        // is still called.
        riskInfo?.contentID = gsTravelRiskInfo.contentID
        riskInfo?.content_type = gsTravelRiskInfo.content_type
        GsCommunityTraceHelper.traceValidView(riskInfo)
    }

    /**
     * With no cache entry it resets and fetches; with an entry but no response it shows the empty
     * state. Otherwise it restores paging and scroll position, clears the presenter's preload, and
     * either shows a follow-empty state or renders the list.
     */
    private fun getCardInfo() {
        //获取缓存
        gsTsHomeTabCardSaveEntity = map[requestCurrent.groupChannelCode]
        if (gsTsHomeTabCardSaveEntity == null) {
            resetParams()
            requestCard(requestCurrent)
        } else {
            if (gsTsHomeTabCardSaveEntity?.response == null) {
                //空状态
                showEmpty()
            } else {
                // 恢复缓存的页码
                pageIndex = if (gsTsHomeTabCardSaveEntity?.request?.pagePara?.pageIndex != null) {
                    gsTsHomeTabCardSaveEntity?.request?.pagePara?.pageIndex!!
                } else {
                    1
                }
                val response = gsTsHomeTabCardSaveEntity!!.response
                presenter?.canLoadMore = pageIndex * 20 <= response?.resultList?.size ?: 0
                // During load-more the current position is kept instead of jumping to the saved
                // one.
                if (!loadMore) {
                    firstItemPosition = gsTsHomeTabCardSaveEntity?.currentPosition ?: 0
                }
                presenter?.removePreLoad()
                if (response?.result != null) {
                    // resultId 1 or 2 shows the follow-empty state and returns before any list is
                    // shown.
                    if (response.result!!.resultId == 1) {
                        showFocusEmpty(response.result!!.resultId)
                        return
                    } else if (response.result!!.resultId == 2) {
                        showFocusEmpty(response.result!!.resultId)
                        return
                    }
                }
                // 列表不为空则展示，并进行预加载
                if (response?.resultList != null && response.resultList!!.isNotEmpty() && response.resultList!!.size >= 1) {
                    // The first page scrolls to the top; the whole cached list is handed to the
                    // video preloader.
                    showCardView(response.resultList!!, pageIndex == 1)
                    presenter?.preloadVideo(response.resultList!!)
                } else {
                    //空状态
                    showEmpty()
                }
            }
        }
    }

    /**
     * Every caller in this class passes requestCurrent, so the page number written here is the one
     * sent.
     */
    private fun requestCard(request: GSTravelRecordHomeCardRequest) {
        //requestCurrent 在标签栏切换时重置
        requestCurrent.pagePara?.pageIndex = pageIndex
        // Tab settings go to the presenter before the request is made.
        homeTabEntity?.let {
            //当前标签item 的配置 （类型，sort,组件code）
            presenter?.updateTabInfo(it)
        }
        presenter?.requestWaterFlow2(request)
    }


    private fun changeFocus(clientAuth: String?, isFollow: Boolean) {
        // Sets isFollow on every cached card whose author's clientAuth equals the given one; a
        // null clientAuth matches authors whose clientAuth is also null.
        if (map == null) return
        val groupKeys = map.keys
        for (key in groupKeys) {
            val viewHolderMap = map[key] ?: continue
            val p = viewHolderMap.response ?: continue
            val s = p.resultList ?: continue
            val count = s.size
            if (count > 0) {
                s.forEachIndexed { index, s2 ->
                    s2.author?.let {
                        if (clientAuth == it.clientAuth) {
                            it.isFollow = isFollow
                            s[index] = s2
                        }
                    }
                }
            }
            map[key] = viewHolderMap
        }
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HomeTabEntity?) {
        //重置位置
        if (event != null && event.tabInfo != null) {
            // Saved first, while groupChannelCode and the active entry still belong to the old
            // tab.
            saveFirstPosition()
            homeTabEntity = event
            // A login change on a non-refresh event drops every cached tab.
            if (homeTabEntity?.tabInfo?.isRefresh == false && login != GSTripShootUserStatusMgr.isLogin()) {
                map.clear()
                requestCurrentOld = null
            }
            // 刷新风控
            if (login != GSTripShootUserStatusMgr.isLogin()) {
                presenter?.riskInfoRequest()

            }
            // Updated only after both comparisons above have used the old value.
            login = GSTripShootUserStatusMgr.isLogin()
            taskItemPosition = 0
            taskPosition = -1
            upTaskPosition = true
            tabPosition = homeTabEntity?.tabPosition
            tabName = homeTabEntity?.tabName
            // From here on, responses for this code are the ones shown.
            groupChannelCode = homeTabEntity?.tabInfo?.code ?: ""
            presenter?.updateTabInfo(homeTabEntity!!)
            tabType = homeTabEntity?.tabInfo?.type ?: 1
            // Tab type 3 without login shows the logged-out state and stops before any request.
            if (tabType == 3 && !GSTripShootUserStatusMgr.isLogin()) {
                showLogOut()
                return
            }
            if (adapter != null) {
                // The next showCardView builds a new adapter for the new tab.
                adapter = null
            }
            resetParams()
            // setRequestParams either fills this new request from the tab info or replaces it with
            // the cached one.
            requestCurrent = GSTravelRecordHomeCardRequest()
            setRequestParams()
            // Fetches when the tab has no cached request or the tab asks for a refresh; otherwise
            // renders from the cache.
            if (gsTsHomeTabCardSaveEntity == null || gsTsHomeTabCardSaveEntity!!.request == null
                    || (homeTabEntity != null && homeTabEntity?.tabInfo?.isRefresh == true)) {
                if (homeTabEntity != null && homeTabEntity!!.tabInfo != null && homeTabEntity!!.tabInfo!!.isRefresh) {
                    // A refresh clears all cached tabs, then rebuilds the request from the tab
                    // info.
                    map.clear()
                    requestCurrentOld = null
                    setRequestParams()
                }
                resetParams()
                // manualRefresh is 1 for a manual refresh and 0 otherwise.
                if (homeTabEntity?.isManualFresh!!) {
                    requestCurrent?.manualRefresh = 1
                } else {
                    requestCurrent?.manualRefresh = 0
                }
                requestCard(requestCurrent)
            } else {
                getCardInfo()
            }
        }
    }


    /**
     * Without a cache entry it derives every parameter from homeTabEntity and makes a new token;
     * otherwise it reuses the cached request and its page number.
     */
    private fun setRequestParams() {
        gsTsHomeTabCardSaveEntity = map[groupChannelCode]
        if (gsTsHomeTabCardSaveEntity == null) {
            // homeTabEntity must be set before this is called.
            distance = homeTabEntity!!.tabInfo?.distance?.toInt() ?: 0
            pageIndex = 1
            // Only tab type 2 sends a district id; other types send -1.
            distanceId = if (homeTabEntity!!.tabInfo?.type == 2) homeTabEntity!!.districtId else -1
            locatedDistrictId = homeTabEntity!!.locatedDistrictId
            lat = homeTabEntity!!.lat
            lon = homeTabEntity!!.lon
            // Takes the first sort option, or 9 when there is none.
            sortType = homeTabEntity?.tabInfo?.sortOptions?.getOrNull(0)?.sortType ?: 9
            // The token is the current time in milliseconds followed by the last 12 characters of
            // a 36-character UUID string, because substring(24) keeps characters 24 to 35.
            this.tokenpr = System.currentTimeMillis().toString() + UUID.randomUUID().toString().substring(24)
            requestCurrent.apply {
                pagePara = GSTravelRecordPageParaModel().apply {
                    //每页20条
                    pageSize = 20
                    //默认排序方式为 9
                    sortType = homeTabEntity?.tabInfo?.sortOptions?.getOrNull(0)?.sortType
                        ?: 9
                }
                groupChannelCode = this@GsHomeWaterFallFlowFragment.groupChannelCode
                // The setters require the tab entity to carry locatedDistrictId, lat and lon, or
                // the non-null assertions throw.
                setDistance(this@GsHomeWaterFallFlowFragment.distance!!)
                setDistrictId(distanceId!!)
                setType(tabType!!)
                setLocatedDistrictId(this@GsHomeWaterFallFlowFragment.locatedDistrictId!!)
                setLon(this@GsHomeWaterFallFlowFragment.lon!!)
                setLat(this@GsHomeWaterFallFlowFragment.lat!!)
                token = tokenpr
                setDistance(this@GsHomeWaterFallFlowFragment.distance!!)
            }
        } else {
            // Reusing the cached request lets the next page continue from the saved pageIndex.
            requestCurrent = gsTsHomeTabCardSaveEntity!!.request!!
            pageIndex = requestCurrent.pagePara!!.pageIndex
        }
    }

    /**
     * 保存第一个 position ，用于当切换内容时 知道滑到哪一条数据了
     */
    private fun saveFirstPosition() {
        if (gsTsHomeTabCardSaveEntity != null) {
            // 缓存
            gsTsHomeTabCardSaveEntity?.request?.pagePara?.pageIndex = pageIndex
            gsTsHomeTabCardSaveEntity?.currentPosition = firstItemPosition
            requestCurrentOld = requestCurrent
            gsTsHomeTabCardSaveEntity?.let {
                if (groupChannelCode != null) {
                    map[groupChannelCode!!] = it
                }
            }
        }
        taskPosition = -1
        taskItemPosition = 0
        gsTsHomeTabCardSaveEntity = null
    }

    /**
     * Called before each fresh load and on empty or failed results, so paging, playback and the
     * scroll position start over.
     */
    private fun resetParams() {
        // 重置
        currentPlayPosition = -1
        firstItemPosition = 0
        presenter?.canLoadMore = false
        pageIndex = 1
        loadMore = false
        // Stopping the fling keeps it from firing load-more or exposure callbacks with the reset
        // state.
        homeCards?.stopScroll()
        isScroll = false
    }

    /**
     * Opens the comment float page through CTRouter; articleId, commentId and the page id fill the
     * three %s slots in order.
     */
    override fun bottomCommentClick(articleId: Long, commentId: Long) {
        CTRouter.openUri(activity, String.format(GSEnv.crnUrlBuild(
                "/rn_destination_video/main.js?CRNModuleName=destinationlive&CRNType=1&initialPage=CommentFloat" +
                        "&articleId=%s&commentId=%s&isPresent=0&topPercent=0.2&isTransparentBg=YES&showType=present&pageId=%s" +
                        "&isHideNavBar=YES&topPercentBg=rgba(0,0,0,0.7)&__ubtEmbedded=1"), articleId.toString(), commentId.toString(), "gs_tripshoot_community_home"), null);
    }

    /**
     * For each cached card, compares articleId when the card has an article, and commentId only
     * when it has none. A null likeCount or isLike leaves that field unchanged.
     */
    fun likeChange(commentId: Long?, articleId: Long?, isLike: Boolean?, likeCount: Long?) {
        if (map == null) return
        val groupKeys = map.keys
        for (key in groupKeys) {
            val viewHolderMap = map[key] ?: return
            val p = viewHolderMap.response ?: return
            val s = p.resultList ?: return
            val count = s.size
            // Empty lists are skipped.
            if (count <= 0) continue
            for (index in 0..(count - 1)) {
                s[index].article?.let {
                    if (articleId != null && it.articleId == articleId && it.articleId == articleId) {
                        if (likeCount != null) {
                            s[index].article?.likeCount = likeCount
                        }
                        if (isLike != null) {
                            s[index].article?.isLike = isLike
                        }
                    }
                } ?: s[index].comment?.let {
                    if (commentId != null && it.commentId == commentId && it.commentId == commentId) {
                        if (likeCount != null) {
                            s[index].comment?.likeCount = likeCount
                        }
                        if (isLike != null) {
                            s[index].comment?.isLike = isLike
                        }
                    }
                }
            }
            map[key] = viewHolderMap
        }
    }
}
