/*
 * Shows a bottom-sheet panel over the video player that lists guide cards grouped by video node,
 * under two tabs: all recommended cards and the cards the user has collected. Node and card data
 * come from the presenter of the GSVideoContract.View passed to init(), which must be called
 * before show(). resetCurrentRecyclerViewDataList flattens that data into the shared dataList. The
 * adapter built in onTabClicked renders it, and updateTitle derives the counts and labels.
 * Collecting, uncollecting and login changes update the card objects in place and then rebuild the
 * list. show() and hide() expand or collapse the sheet, and the sheet callback pauses or resumes
 * playback.
 */
package ctrip.android.destination.view.videoplayer.widget



import ctrip.android.destination.R
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.base.getFormatTime
import ctrip.android.destination.library.base.setTextAndVisible
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.source.GSBottomSheetBehavior
import ctrip.android.destination.library.utils.GSImageLoader
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSToastUtil
import ctrip.android.destination.library.utils.GSValueUtil
import ctrip.android.destination.library.widget.behavior.GSBottomSheetViewPagerBehavior
import ctrip.android.destination.view.widget.recyclerview.GSRecyclerViewAdapter
import ctrip.android.destination.repository.remote.models.GSVideoTravel
import ctrip.android.destination.repository.remote.models.VideoCard
import ctrip.android.destination.repository.remote.models.VideoDetail
import ctrip.android.destination.repository.remote.models.VideoNode
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectCardInfo
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectRequestModel
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectResponseModel
import ctrip.android.destination.view.util.GsClickUtils
import ctrip.android.destination.view.videoplayer.GSVideoContract
import ctrip.android.destination.view.videoplayer.widget.animation.GSSwipeMenuLayout
import ctrip.business.imageloader.RoundParams
import ctrip.business.login.CtripLoginManager
import ctrip.foundation.util.NetworkStateUtil
import kotlin.jvm.JvmOverloads

/**
 * Hosts the sheet as a CoordinatorLayout so that bottomContainer can carry a bottom-sheet
 * behavior. The init block inflates the full layout into this view as its children.
 */
class GSVideoBusinessCardListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CoordinatorLayout(context, attrs, defStyleAttr) {

    // 顶部空白点击隐藏的view
    private val topEmptyView: View by lazy {
        // Like every lazy view field below, this is resolved by findViewById once, on first
        // access. The layout has already been inflated into this view by then.
        findViewById(R.id.video_business_card_list_empty_view)
    }

    // --------------推荐攻略和我收藏的的tab------------------
    // 推荐攻略
    private val btnRecommend: TextView by lazy {
        findViewById(R.id.tv_recommend)
    }

    // 我收藏的
    private val btnCollected: TextView by lazy {
        findViewById(R.id.tv_collected)
    }
    // --------------推荐攻略和我收藏的的tab------------------

    // 标题---推荐攻略·4
    private val cardListLabelTv: TextView by lazy {
        findViewById(R.id.video_business_card_name_label_tv)
    }

    // 一键收藏
    private val btnBatchCollect: TextView by lazy {
        findViewById(R.id.video_business_card_name_batch_collect_btn_tv)
    }

    // 攻略标题列表
    private val recyclerView: RecyclerView by lazy {
        findViewById(R.id.video_bottom_card_list_rv)
    }

    // --------------旅行清单------------------
    private val travelListContainer: ConstraintLayout by lazy {
        findViewById(R.id.video_business_travel_list_container)
    }

    /**
     * The travel list fields are filled by updateTravelList. The whole container is shown only on
     * the collected tab for a logged-in user.
     */
    private val travelListTitleTv: TextView by lazy {
        findViewById(R.id.video_business_travel_list_title_tv)
    }

    private val travelListSubTitleTv: TextView by lazy {
        findViewById(R.id.video_business_travel_list_sub_title_tv)
    }

    // 旅行清单是否有标题
    private var hasTravelTitle : Boolean = false

    private val travelListImageView: ImageView by lazy {
        findViewById(R.id.video_business_travel_list_iv)
    }

    private val travelListMore: ImageView by lazy {
        findViewById(R.id.video_business_travel_list_more_iv)
    }
    // --------------旅行清单------------------

    // 推荐攻略tab下面的蓝色下标
    private val btnRecommendIndicator: View by lazy {
        findViewById(R.id.view_indicator_1)
    }

    // 我收藏的tab下面的蓝色下标
    private val btnCollectedIndicator: View by lazy {
        findViewById(R.id.view_indicator_2)
    }

    // 空页面的文字
    private val emptyTv: TextView by lazy {
        findViewById(R.id.video_business_card_list_empty_tv)
    }

    // 空页面的icon
    private val emptyImage: ImageView by lazy {
        findViewById(R.id.video_business_card_list_empty_iv)
    }

    // 底部列表区域容器
    private val bottomContainer: ConstraintLayout by lazy {
        findViewById(R.id.video_business_card_list_container)
    }

    // 底部拉起列表区域内容
    private val contentView: ConstraintLayout by lazy {
        findViewById(R.id.contentView)
    }

    /**
     * The single behavior instance behind every setState and setDragEnabled call in this class. It
     * is created from bottomContainer on first use.
     */
    private val bottomSheetBehavior: GSBottomSheetViewPagerBehavior<ConstraintLayout> by lazy {
        GSBottomSheetViewPagerBehavior.from(bottomContainer)
    }

    /**
     * Inflates the title and content rows in the adapter's onCreateViewHolder.
     */
    private val layoutInflater: LayoutInflater by lazy(GSVideoBusinessCardListViewLayoutInflaterClosure2(context))

    /**
     * Null until init() runs. Until then getVideoDetail, getVideoNodeList and the collect paths
     * return null or do nothing.
     */
    internal var view: GSVideoContract.View? = null

    /**
     * Set true by show() and by the expanded sheet callback. Set false by hide() and by the
     * collapsed callback.
     */
    internal var isShow = false
    // 登录未登录之分, 用于判断是否需要重新拉取收藏数据
    private var currentIsLogin = CtripLoginManager.isMemberLogin()

    // 当前选中攻略或我收藏的页面
    // null:默认, true:我收藏的, false:攻略
    internal var currentSelectedIsMyCollect: Boolean? = null

    // recyclerView中的数据
    private val dataList = mutableListOf<CardListItem>()

    /**
     * Replaced by a new adapter on every real tab switch.
     */
    internal var currentRecyclerViewAdapter: GSRecyclerViewAdapter<CardListItem, GSRecyclerViewAdapter.ViewHolder>? = null

    // 保存recyclerView位置
    private var savedPosition = 0
    /**
     * Scroll state saved for the tab that is not showing. onTabClicked swaps it with the live
     * scroll state.
     */
    private var savedOffset = 0

    // recyclerView当前滚动位置
    private var scrollPosition = 0
    /**
     * The live scroll state of the visible list. It is refreshed whenever the scroll state changes
     * and after each restore.
     */
    private var recyclerOffset = 0

    /**
     * Set after any collect or uncollect. The next switch to the collected tab consumes it and
     * restores to the top instead of the saved position.
     */
    internal var isMyCollectCountChanged = false

    init {
        // The inflated children are attached to this view, which is what the lazy findViewById
        // fields depend on.
        LayoutInflater.from(context).inflate(R.layout.sgs_video_business_card_list_full, this, true)
    }

    /**
     * Must run once with the hosting view before show(). It stores the view, snapshots the login
     * state, wires every listener, and ends by posting a click on the recommend tab so a tab is
     * selected once layout runs.
     */
    fun init(view: GSVideoContract.View) {
        this.view = view
        // 进入页面时登录态
        currentIsLogin = CtripLoginManager.isMemberLogin()
        // 滚动停止时记录当前位置
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Fires on every scroll state change, including the change to idle. This keeps
            // scrollPosition and recyclerOffset current for onTabClicked to save.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                getRecyclerViewCurrentPositionAndOffset()
            }
        })
        // Tapping the empty area above the sheet collapses it.
        topEmptyView.setOnClickListener {
            hide()
        }
        // 底部面板初始化
        bottomSheetBehavior.setDragEnabled(false)
        // Drag is disabled here and again on every expand and collapse. The sheet therefore moves
        // only through setState calls from show() and hide().
        bottomSheetBehavior.setBottomSheetCallback(object : GSBottomSheetBehavior.BottomSheetCallback {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // The states 1, 2 and any other value other than 3 or 4 are only logged.
                    1 -> {
                        // 拖拽
                        GSLogUtil.sync { GSVideoBusinessCardListViewInitOnStateChangedClosure3x3.invoke() }
                    }
                    2 -> {
                        // 移动中
                        GSLogUtil.sync { GSVideoBusinessCardListViewInitOnStateChangedClosure3x4.invoke() }
                    }
                    // On expansion the panel counts as shown, playback is paused through the
                    // presenter, and the business card container is stopped. The collapse branch
                    // reverses both.
                    3 -> {
                        // 展开
                        isShow = true
                        GSLogUtil.sync { GSLogUtil.d(TAG, "STATE_EXPANDED, isShow=${isShow()}, thread=${Thread.currentThread().name}") }
                        bottomSheetBehavior.setDragEnabled(false)
                        // The view used here is the non-null parameter of init(), captured by the
                        // callback, not the nullable field.
                        view.getPresenter().setPlayState(false)
                        view.getPlayerView().businessCardContainerView.onStop()
                    }
                    4 -> {
                        // 折叠
                        isShow = false
                        GSLogUtil.sync { GSLogUtil.d(TAG, "STATE_COLLAPSED, isShow=${isShow()}, thread=${Thread.currentThread().name}") }
                        bottomSheetBehavior.setDragEnabled(false)
                        // 关闭当前打开的侧滑菜单
                        GSSwipeMenuLayout.getOpenedMenuLayout()?.get()?.run {
                            quickCollapsed()
                        }
                        view.getPresenter().setPlayState(true)
                        view.getPlayerView().businessCardContainerView.onRestart()
                    }
                    else -> GSLogUtil.sync { GSVideoBusinessCardListViewInitOnStateChangedClosure3x5.invoke() }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        // 旅行清单图片
        travelListImageView.apply {
            // Only the third corner argument of setCornersRadii gets an 8dp radius. The other
            // three corners stay square.
            val params = RoundParams(0F, 0F, 0).apply {
                setCornersRadii(0F, 0F, 8F.toPxFromDp(), 0F)
            }
            GSImageLoader.displayRoundImage(this, R.drawable.go_gs_img_travel_list_icon, params)
        }
        // 一键收藏按钮
        btnBatchCollect.setOnClickListener {
            // A second tap within the fast double-click window is ignored.
            if (GsClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Picks every content row whose card is not marked collected; a null or false
            // hasCollected both count. For example, rows [title, A=true, B=null, title, C=false]
            // send B and C. Title rows and null cards are skipped by the filter or add nothing to
            // it.
            val allCardInDataList = dataList.filter { !it.isTitle && it.videoCard?.hasCollected != true }
            // cardId and cardType are passed through even when null. The batch request then goes
            // to innerDoBatchCollect with auto-update on.
            val cardInfoList = allCardInDataList.map { cardListItem ->
                GSVideoBatchCollectCardInfo(cardListItem.videoCard?.cardId, cardListItem.videoCard?.cardType)
            }
            //进入收藏, 批量收藏
            innerDoBatchCollect(false, view, cardInfoList, true)
        }
        // 推荐攻略
        btnRecommend.setOnClickListener {
            // Both tabs route through onTabClicked, which ignores a click on the tab already
            // selected.
            onTabClicked(false)
        }
        // 我收藏的
        btnCollected.setOnClickListener {
            onTabClicked(true)
        }

        // 默认选中攻略tab
        post { btnRecommend.performClick() }
    }

    /**
     * Sends one collect request for every card in cardInfoList, first asking the user to log in if
     * needed. When the list is empty or the view is null, nothing is sent and the batch button is
     * left as it was. In batch mode the button stays disabled from the start of the request until
     * success, a server error, or an aborted login. A single collect never touches it.
     */
    fun innerDoBatchCollect(
        isSingle: Boolean,
        view: GSVideoContract.View?,
        cardInfoList: List<GSVideoBatchCollectCardInfo>,
        autoUpdateStatus: Boolean,
        callback: (() -> Unit)? = null
    ) {
        val videoDetail = getVideoDetail()
        // Only the first district of the video detail is sent. districtId is null when the detail
        // or its list is missing or empty.
        val districtId = videoDetail?.districtList?.getOrNull(0)?.districtId
        view?.run {
            if (cardInfoList.isNotEmpty()) {
                if (!isSingle) {
                    btnBatchCollect.isEnabled = false
                }
                // Requires this view's context to be a FragmentActivity. The first lambda runs
                // once the user is logged in; the second runs when logging in does not go ahead.
                getPresenter().loginThenRun(context as FragmentActivity, {
                    GSLogUtil.sync { GSVideoBusinessCardListViewInnerDoBatchCollectClosure1x1.invoke() }
                    // On a successful response the UI is updated only when
                    // GSValueUtil.isValid(context) passes. Otherwise the result is just logged.
                    getPresenter().getVideoRepository().doBatchCollect(GSVideoBatchCollectRequestModel(cardInfoList, districtId, getPresenter().getVideoId()), { responseModel: GSVideoBatchCollectResponseModel ->
                        // 请求成功
                        if (GSValueUtil.isValid(context)) {
                            GSLogUtil.sync { GSVideoBusinessCardListViewInnerDoBatchCollectClosure1x2x2(responseModel).invoke() }
                            // A single collect shows "收藏成功！" through the single toast. A batch
                            // collect shows "批量收藏成功！" through the batch toast.
                            if (isSingle) {
                                GSToastUtil.showVideoCollectToast("${if (!isSingle) "批量" else ""}收藏成功！")
                            } else {
                                GSToastUtil.showVideoBatchCollectSuccessToast("${if (!isSingle) "批量" else ""}收藏成功！")
                            }
                            // Card state is updated from the response before the caller's callback
                            // runs. A row callback therefore redraws from the new hasCollected
                            // value.
                            onCollectCardCountChanged(this, responseModel, autoUpdateStatus)
                            callback?.invoke()
                            if (!isSingle)
                                btnBatchCollect.isEnabled = true
                        } else {
                            GSLogUtil.sync { GSVideoBusinessCardListViewInnerDoBatchCollectClosure1x2x1.invoke() }
                        }
                    }, { errorCode: Int?, errorMsg: String? ->
                        // 服务器返回错误
                        GSLogUtil.sync { GSVideoBusinessCardListViewInnerDoBatchCollectClosure1x3x1(errorCode, errorMsg).invoke() }
                        // On a server error a failure toast is shown, "收藏失败！" for a single collect
                        // or "批量收藏失败！" for a batch, and the batch button is re-enabled.
                        if (GSValueUtil.isValid(context)) {
                            GSToastUtil.showVideoCollectToast("${if (isSingle) "" else "批量"}收藏失败！")
                            if (!isSingle)
                                btnBatchCollect.isEnabled = true
                        } else {
                            GSLogUtil.sync { GSVideoBusinessCardListViewInnerDoBatchCollectClosure1x3x2.invoke() }
                        }
                    })
                }, {
                    // 未能继续收藏时恢复按钮
                    GSLogUtil.sync { GSVideoBusinessCardListViewInnerDoBatchCollectClosure2x1.invoke() }
                    // Login did not go ahead, so the batch button is re-enabled and no request is
                    // sent.
                    if (!isSingle)
                        btnBatchCollect.isEnabled = true
                })
            }
        }
    }

    /**
     * 更新收藏状态
     */
    private fun onCollectCardCountChanged(
        view: GSVideoContract.View?,
        response: GSVideoBatchCollectResponseModel,
        autoUpdateStatus: Boolean
    ) {
        // Writes the response back into every card of every node. A card whose cardId is listed in
        // collectCardList with a non-null collectId becomes collected with that id. Every other
        // card, including a card with a null cardId, gets a null collectId and is marked not
        // collected. For example, cards 1, 2 and 3 with a response listing only 2 leave just card
        // 2 collected. The travel list, title, list and detail count are then refreshed.
        GSLogUtil.sync { GSVideoBusinessCardListViewOnCollectCardCountChangedClosure(response).invoke() }
        view?.run {
            getPresenter()?.getNodeList()?.let {
                // 更新当前数据
                it.forEach { videoNode ->
                    videoNode.cardList?.forEach {
                        it?.run {
                            if (cardId != null) {
                                val collectId = response.collectCardList?.firstOrNull { it?.cardId == cardId }?.collectId
                                // 返回中没有的卡片清空collectId
                                collectId?.let {
                                    this.collectId = it
                                    hasCollected = true
                                } ?: run {
                                    // On this branch collectId is null, so the card's collectId is
                                    // cleared.
                                    this.collectId = collectId
                                    hasCollected = false
                                }
                            } else {
                                this.collectId = null
                                hasCollected = false
                            }
                        }
                    }
                }
            }
        }
        // 更新旅行清单
        updateTravelList(response.travelList)
        // 根据当前选中的tab刷新标题和recyclerView
        post {
            // Posted, so it runs after the current message. It uses the current tab and passes
            // autoUpdateStatus as the force-rebuild flag.
            updateTitleAndRecyclerView(currentSelectedIsMyCollect ?: false, autoUpdateStatus, true)
        }
        // 刷新详情收藏态
        view?.run { getPresenter()?.updateCollectedCount() }
        // 收藏数变化, 下次切到我收藏的时回到顶部
        isMyCollectCountChanged = true
    }

    /**
     * 更新标题和recycler view
     *
     * 特殊处理: 在我收藏的tab中, 因为可以侧滑取消收藏, updateRecyclerView就会把列表中的第一和第二标题算上. 但是修改后的第一项列表文章, 并不一定是第一标题下的第一文章, 有可能是在第二标题下的. 所以要重新刷新列表.
     *
     * @param isMyCollectClicked 是否是我收藏项
     * @param forceUpdateRecyclerView 是否强制刷新recyclerView
     * @param updateRecyclerViewOnCurrentIsMyCollectAndIsEmpty 在updateRecyclerView时可以判断当前的是否是我收藏项并且为空
     */
    fun updateTitleAndRecyclerView(
        isMyCollectClicked: Boolean = currentSelectedIsMyCollect ?: false,
        forceUpdateRecyclerView: Boolean = true,
        updateRecyclerViewOnCurrentIsMyCollectAndIsEmpty: Boolean = true
    ) {
        // Optionally rebuilds the list first and then recounts through updateTitle. A second
        // rebuild happens only on the collected tab when nothing is collected, no forced rebuild
        // ran, and the last flag allows it. For example, (true, false, true) with zero collected
        // cards rebuilds once, after counting. Note that updateTitle is given the current tab, not
        // isMyCollectClicked.
        GSLogUtil.w(TAG, "updateTitleAndRecyclerView")
        if (forceUpdateRecyclerView) {
            updateRecyclerView()
        }
        val sizes = updateTitle(currentSelectedIsMyCollect ?: false)
        // updateTitle returns the total card count first and the collected count second.
        val rcmdSize = sizes[0]
        val bmCollectSize = sizes[1]
        GSLogUtil.sync { GSVideoBusinessCardListViewUpdateTitleAndRecyclerViewClosure(rcmdSize, bmCollectSize).invoke() }
        // 【可以动态更新我收藏的】 && 【我收藏的为空】 && 【不强制更新】 && 【当前点击了我收藏项】
        if (isMyCollectClicked && bmCollectSize <= 0 && !forceUpdateRecyclerView && updateRecyclerViewOnCurrentIsMyCollectAndIsEmpty) {
            updateRecyclerView()
        }
    }

    /**
     * Stores a non-null, different travelList into the video detail and then fills the header
     * views from the argument. hasTravelTitle is only ever set to true in this class, once any
     * stored title has been non-empty. The container is shown only when a user is logged in, the
     * collected tab is selected, and a title has been seen.
     */
    private fun updateTravelList(travelList: GSVideoTravel?) {
        // 旅行清单副标题
        val subTitle = travelList?.subTitle
        if (travelList != null && getVideoDetail()?.travelList != travelList) {
            getVideoDetail()?.travelList = travelList
        }
        // 同步旅行清单有无标题
        getVideoDetail()?.travelList?.let {
            it.title?.let {
                if (it.isNotEmpty()) hasTravelTitle = true
            }
        }
        // The click target is taken from the argument. When it is null, goToSchema receives a null
        // jumpUrl.
        travelListContainer.setOnClickListener {
            GSLogUtil.sync { GSLogUtil.d(TAG, "旅行清单点击跳转 jumpUrl=${travelList?.jumpUrl}") }
            view?.getPresenter()?.goToSchema(travelList?.jumpUrl, 0)
        }
        travelListTitleTv.run {
            text = travelList?.title
            visibility = View.VISIBLE
        }
        // 副标题可为空字段处理
        travelListSubTitleTv.run {
            text = subTitle
            visibility = View.VISIBLE
        }
        // The more-arrow is shown only for a non-blank title.
        travelListMore.visibility = if (travelList?.title?.isNotBlank() == true) View.VISIBLE else View.GONE
        // This runs after onTabClicked has set the container visible, so it decides the
        // container's final visibility.
        if (CtripLoginManager.isMemberLogin() && currentSelectedIsMyCollect == true) {
            travelListContainer.visibility = if (hasTravelTitle) View.VISIBLE else View.GONE
        } else {
            travelListContainer.visibility = View.GONE
        }
    }

    /**
     * The empty icon and the empty text always share the same visibility.
     */
    private fun setEmptyViewVisibility(show: Boolean) {
        emptyImage.visibility = if (show) View.VISIBLE else View.GONE
        emptyTv.visibility = if (!show) View.GONE else View.VISIBLE
    }

    /**
     * 更新recyclerView
     *
     * 更新条件是currentSelectedIsMyCollect != null
     *
     */
    private fun updateRecyclerView() {
        // Rebuilds dataList for the selected tab and notifies the current adapter. It does nothing
        // until a tab has been selected.
        GSLogUtil.sync { GSLogUtil.d(TAG, "updateRecyclerView currentSelectedIsMyCollect=${currentSelectedIsMyCollect.toString()}") }
        currentSelectedIsMyCollect?.run {
            resetCurrentRecyclerViewDataList(this)
            currentRecyclerViewAdapter?.notifyDataSetChanged()
            GSLogUtil.sync { GSLogUtil.d(TAG, "currentRecyclerViewAdapter=${currentRecyclerViewAdapter.toString()} notifyDataSetChanged") }
        }
    }

    fun isShow(): Boolean {
        return isShow
    }

    /**
     * Flattens the nodes into rows: for each node, a title row followed by its content rows. On
     * the recommend tab every card entry becomes a row, null entries included, and a node with no
     * cards still gets its title row. On the collected tab only collected cards are kept, a node
     * without any is left out, and the list is emptied when nothing at all is collected. The first
     * node's title index reads "01".
     */
    private fun resetCurrentRecyclerViewDataList(isMyCollectClicked: Boolean) {
        GSLogUtil.sync { GSVideoBusinessCardListViewResetCurrentRecyclerViewDataListClosure(isMyCollectClicked).invoke() }
        dataList.clear()
        var myCollectCount = 0
        var totalCount = 0
        getVideoNodeList()?.forEachIndexed { index, videoNode ->
            val number = (index + 1) // 例如, 第一个标题是1
            // 当前标题下的收藏的攻略list (有可能是人为清空的数据,eg,清空所有的收藏态)
            val myCollectList = videoNode.cardList
                ?.filter { if (isMyCollectClicked) it?.hasCollected == true else true }
                ?.map { CardListItem(false, videoCard = it) }
                ?.takeIf { it.isNotEmpty() }
            // 无论当前点了哪个tab, 只要myCollectList不为空, 都把当前标题下显示的
            if (myCollectList != null) {
                dataList.add(CardListItem(true, videoNode = videoNode, showTitleIndex = if (index < 8) "0${number}" else number.toString()))
                dataList.addAll(myCollectList)
            } else {
                // 当前标题下没有收藏的
                if (currentSelectedIsMyCollect != true) {
                    // 当前的收藏tab被选中不显示数据
                    dataList.add(CardListItem(true, videoNode = videoNode, showTitleIndex = if (index < 8) "0${number}" else number.toString()))
                }
            }

            // These per-node counts feed only the log line below.
            val myCollectSize = videoNode.cardList?.count { it?.hasCollected == true } ?: 0
            val totalSize = videoNode?.cardList?.filterNotNull()?.size ?: 0
            totalCount += totalSize
            myCollectCount += myCollectSize
        }
        // 判断当前收藏tab的收藏总数
        if (isMyCollectClicked && myCollectCount <= 0) {
            dataList.clear()
        }
        GSLogUtil.w(TAG, "totalSize=$totalCount, myCollectSize=$myCollectCount")
    }

    @SuppressLint("SetTextI18n")
    private fun updateTitle(isMyCollectClicked: Boolean): Array<Int> {
        GSLogUtil.sync { GSVideoBusinessCardListViewUpdateTitleClosure(isMyCollectClicked).invoke() }
        var totalCount = 0
        var myCollectCount = 0
        // 可收藏,但是没收藏的数量
        var canCollectButNotCollectedCount = 0
        getVideoNodeList()?.forEach { videoNode: VideoNode ->
            // 可收藏但未收藏的数量
            val canCollectButNotCollectedSize = videoNode.cardList?.count { it?.canCollect == true && it.hasCollected != true }?:0
            val myCollectSize = videoNode.cardList?.count { it?.hasCollected == true }?: 0
            // 当前标题下的所有攻略数量(不包括空攻略,eg,新版本没返回的攻略,但是为了不跳动,保留了空攻略在列表中)
            val totalSize = videoNode.cardList?.filterNotNull()?.size?: 0
            totalCount += totalSize
            myCollectCount += myCollectSize
            canCollectButNotCollectedCount += canCollectButNotCollectedSize
        }
        if (isMyCollectClicked) {
            cardListLabelTv.text = "我收藏的攻略${if(myCollectCount > 0) "·$myCollectCount" else ""}"
        } else {
            cardListLabelTv.text = "推荐攻略${if(totalCount > 0) "·$totalCount" else ""}"
        }
        // 更新tab统计
        btnRecommend.text = if(totalCount > 0) "推荐攻略·$totalCount" else "推荐攻略"
        btnCollected.text = if(myCollectCount > 0) "我收藏的·$myCollectCount" else "我收藏的"
        //设置空页面
        setEmptyViewVisibility((myCollectCount <= 0 && isMyCollectClicked))
        // 更新一键收藏
        if (isMyCollectClicked || canCollectButNotCollectedCount <= 0) {
            // INVISIBLE rather than GONE, so the button keeps its space in the header. It is
            // hidden on the collected tab and whenever nothing is left to collect.
            btnBatchCollect.visibility = View.INVISIBLE
        } else {
            btnBatchCollect.visibility = View.VISIBLE
        }
        GSLogUtil.d(TAG,
            "updateTitle totalSize=$totalCount, " +
                    "myCollectSize=$myCollectCount, " +
                    "canCollectButNotCollectedSize=$canCollectButNotCollectedCount")
        return arrayOf(totalCount, myCollectCount)
    }

    /**
     * 获取recyclerView第一个可见item的位置和top偏移
     */
    private fun getRecyclerViewCurrentPositionAndOffset() {
        (recyclerView.layoutManager as? LinearLayoutManager)?.run {
            // The first attached child is the first visible row. Its top is negative when the row
            // is partly scrolled off. With no children attached, the stored values are left
            // unchanged.
            getChildAt(0)?.let {
                recyclerOffset = it.top
                scrollPosition = getPosition(it)
            }
        }
    }



    /**
     * 滚动到指定位置+偏移
     */
    private fun restoreScrollPosition(savedPosition:Int, savedOffset: Int) {
        // 位置无效时不恢复
        if (savedPosition < 0) {
            // A negative position means there is nothing to restore.
            return
        }
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(savedPosition, savedOffset)
        // After the jump, the stored position and offset are read again so they match the restored
        // state even if no scroll state change fires.
        recyclerView.post {
            getRecyclerViewCurrentPositionAndOffset()
        }
    }

    private fun getVideoDetail(): VideoDetail? {
        // Null when init() has not run or the presenter returns null.
        return view?.run {
            getPresenter()?.getVideoDetail()
        }
    }

    private fun getVideoNodeList(): List<VideoNode>? {
        // The node list is owned by the presenter. Cards are mutated in place by the collect,
        // uncollect and logout paths.
        return view?.run {
            getPresenter()?.getNodeList()
        }
    }

    /**
     * Switching tabs swaps the saved scroll state. The live state of the tab being left is saved,
     * and the last saved state is restored. For example, leaving recommend at position 12 with
     * offset -30 saves (12, -30), and the next switch back restores exactly that. The first switch
     * restores (0, 0). A repeat click on the selected tab returns at once.
     */
    private fun onTabClicked(isMyCollectClicked: Boolean) {
        // 如果当前选中的tab是改点击的tab, 那么直接return
        if (currentSelectedIsMyCollect == isMyCollectClicked) {
            GSLogUtil.sync { GSLogUtil.d(TAG, "updateList 重复点击 currentSelectedIsMyCollect=${currentSelectedIsMyCollect.toString()}, isMyCollectClicked=$isMyCollectClicked") }
            return
        }
        // 切换后要恢复的位置(上一次切走时保存的)
        var restorePosition = savedPosition
        var restoreOffset = savedOffset
        // 保存当前位置, 供切回时恢复
        savedPosition = scrollPosition
        savedOffset = recyclerOffset
        if (isMyCollectClicked) {
            // 点击我收藏的
            if (isMyCollectCountChanged) {
                isMyCollectCountChanged = false
                // Because the collected count changed, the list restarts at the top instead of the
                // stale position.
                restorePosition = 0
                restoreOffset = 0
            }
            // 显示底部下标
            btnRecommendIndicator.visibility = View.GONE
            btnCollectedIndicator.visibility = View.VISIBLE
            // 显示旅行清单
            travelListContainer.visibility = View.VISIBLE
        } else {
            // 点击推荐攻略
            btnRecommendIndicator.visibility = View.VISIBLE
            btnCollectedIndicator.visibility = View.GONE
            // 隐藏旅行清单
            travelListContainer.visibility = View.GONE
        }
        // Must be assigned before updateTravelList and the list rebuild, since both read it.
        currentSelectedIsMyCollect = isMyCollectClicked
        // 更新旅行清单
        updateTravelList(getVideoDetail()?.travelList)
        // 更新当前页面recyclerView的数据
        resetCurrentRecyclerViewDataList(isMyCollectClicked)
        // A new adapter is built on every switch and bound to the shared dataList. The bind logic
        // depends on the newly selected tab.
        currentRecyclerViewAdapter = object : GSRecyclerViewAdapter<CardListItem, GSRecyclerViewAdapter.ViewHolder>(context, dataList) {
            override fun getItemViewType(position: Int): Int {
                return when (dataList[position].isTitle) {
                    // View type 7777 marks title rows and 7778 marks content rows.
                    // onCreateViewHolder and onBindViewHolder both branch on these two values.
                    true -> 7777
                    else -> 7778
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GSRecyclerViewAdapter.ViewHolder {
                return when (viewType) {
                    7777 -> {
                        GSRecyclerViewAdapter.ViewHolder(this@GSVideoBusinessCardListView.layoutInflater.inflate(R.layout.sgs_video_business_card_list_full_title_item, parent, false))
                    }
                    else -> {
                        GSRecyclerViewAdapter.ViewHolder(this@GSVideoBusinessCardListView.layoutInflater.inflate(R.layout.sgs_video_business_card_list_full_content_item, parent, false))
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onBindViewHolder(holder: GSRecyclerViewAdapter.ViewHolder, position: Int) {
                // Reads the row straight from dataList, which must match what the adapter was last
                // notified about.
                val cardListItem = dataList[position]
                when (getItemViewType(position)) {
                    7777 -> {
                        val titleTv = holder.itemView.findViewById<TextView>(R.id.titleTv)
                        val numberTv = holder.itemView.findViewById<TextView>(R.id.indexTv)
                        titleTv.text = cardListItem.videoNode?.title
                        numberTv.text = cardListItem.showTitleIndex
                    }
                    else -> {

                        /*-----contenet view id------*/
                        val swipeMenuLayout = holder.itemView.findViewById<GSSwipeMenuLayout>(R.id.swipeMenuLayout)
                        val playImageView = holder.itemView.findViewById<ImageView>(R.id.playImageView)
                        val imageView = holder.itemView.findViewById<ImageView>(R.id.imageView)
                        val titleTv = holder.itemView.findViewById<TextView>(R.id.titleTv)
                        val videoTimeTv = holder.itemView.findViewById<TextView>(R.id.timeTv)
                        val videoArrowIv = holder.itemView.findViewById<ImageView>(R.id.timeArrowIV)
                        val collectLayout = holder.itemView.findViewById<LinearLayout>(R.id.collectLayout)
                        val collectIconIv = holder.itemView.findViewById<ImageView>(R.id.collectIv)
                        val collectString = holder.itemView.findViewById<TextView>(R.id.collectTv)
                        val typeTv = holder.itemView.findViewById<TextView>(R.id.typeTv)
                        val pois = holder.itemView.findViewById<TextView>(R.id.subTitleTv)
                        val type5pois = holder.itemView.findViewById<TextView>(R.id.subTitleForType5Tv)
                        val itemLayout = holder.itemView.findViewById<ConstraintLayout>(R.id.contentView)
                        val deleteString = holder.itemView.findViewById<TextView>(R.id.cancelCollectTv)
                        /*-----contenet view id------*/

                        val videoCard = cardListItem.videoCard

                        // 标题
                        titleTv.text = videoCard?.title
                        // 类型
                        typeTv.setTextAndVisible(videoCard?.cardTypeName)
                        // 视频卡片
                        val showTime = videoCard?.showTime
                        // A non-negative showTime counts as a video mention. It is multiplied by
                        // 1000 before formatting, so 75 becomes 75000L.
                        if (showTime != null && showTime >= 0) {
                            playImageView.visibility = View.VISIBLE
                            videoTimeTv.visibility = View.VISIBLE
                            videoArrowIv.visibility = View.VISIBLE
                            videoTimeTv.text = "视频${(showTime * 1000L).getFormatTime()}提到"
                        } else {
                            playImageView.visibility = View.INVISIBLE
                            videoTimeTv.visibility = View.INVISIBLE
                            videoArrowIv.visibility = View.INVISIBLE
                            videoTimeTv.text = ""
                        }
                        // 图片
                        imageView.run {
                            val imageUrl = GSImageLoader.getScaledImageUrl(videoCard?.imageUrl)
                            val params = RoundParams(4F.toPxFromDp(), 0F, 0)
                            GSImageLoader.displayRoundImage(this, imageUrl, params)
                        }
                        // 更新侧滑
                        swipeMenuLayout.setEnableSwipe(currentSelectedIsMyCollect == true)
                        // 视频播放点击
                        playImageView.setOnClickListener {
                            // Seeks the player using the node's showTime and the card's showTime,
                            // each defaulting to 0, and then collapses the panel.
                            view?.let { videoView ->
                                videoView.seekTo(cardListItem.videoNode?.showTime ?: 0, videoCard?.showTime ?: 0)
                            }
                            hide()
                        }
                        // jumpUrl跳转
                        val cardOnClickListener = View.OnClickListener {
                            view?.run {
                                getPresenter()?.goToSchema(videoCard?.jumpUrl, 1)
                            }
                        }
                        // 统一处理jumpUrl跳转事件
                        videoTimeTv.setOnClickListener(cardOnClickListener)
                        videoArrowIv.setOnClickListener(cardOnClickListener)
                        imageView.setOnClickListener(cardOnClickListener)
                        // 整体卡片点击
                        itemLayout.setOnClickListener(cardOnClickListener)

                        // 卡片类型
                        when (videoCard?.cardType) {
                            // Type 5 cards get the venue tag styling but the tag is then hidden.
                            // The play controls and the normal subtitle are hidden too, and the
                            // subtitle goes into subTitleForType5Tv instead.
                            5 -> {
                                typeTv.run {
                                    textSize = 7.toFloat()
                                    setBackgroundResource(R.drawable.go_videoplayer_venue_tag_background_icon)
                                    setPadding(paddingDp3, paddingDp1, paddingDp3, paddingDp1)
                                    visibility = View.GONE
                                }
                                playImageView.visibility = View.INVISIBLE
                                videoTimeTv.visibility = View.INVISIBLE
                                videoArrowIv.visibility = View.INVISIBLE
                                pois.visibility = View.INVISIBLE
                                type5pois.setTextAndVisible(videoCard?.subTitle)
                            }
                            else -> {
                                // Other card types get the common tag styling, 4dp padding on all
                                // sides, and play controls shown only for a non-negative showTime.
                                // Both subtitle views are hidden.
                                typeTv.run {
                                    textSize = 10.toFloat()
                                    setBackgroundResource(R.drawable.go_videoplayer_common_tag_background_icon)
                                    setPadding(paddingDp4, paddingDp4, paddingDp4, paddingDp4)
                                }
                                val timeVisibility = if (showTime != null && showTime >= 0) View.VISIBLE else View.INVISIBLE
                                playImageView.visibility = timeVisibility
                                videoTimeTv.visibility = timeVisibility
                                videoArrowIv.visibility = timeVisibility
                                pois.visibility = View.INVISIBLE
                                type5pois.visibility = View.INVISIBLE
                            }
                        }
                        // 取消收藏的统一处理, 成功后刷新并执行传入的回调
                        val requestDeleteCollectHandler: (() -> Unit) -> Unit = { updateStatusItemSubHandle ->
                            view?.let { videoView ->
                                videoCard?.also {
                                    videoView.getPresenter().getVideoRepository().requestDeleteCollect(videoView, it) {
                                        GSLogUtil.d(TAG, "取消收藏成功 videoCard=${videoCard.toString()}")
                                        // 更新
                                        post { updateTitleAndRecyclerView(currentSelectedIsMyCollect ?: false, true, true) }
                                        updateStatusItemSubHandle()
                                    }
                                }
                            }
                            // 收藏数变化, 下次切到我收藏的时回到顶部
                            isMyCollectCountChanged = true
                        }
                        // 侧滑菜单中删除点击事件
                        deleteString.setOnClickListener {
                            // Captures the position from bind time. The row is removed when the
                            // request succeeds, ahead of the posted rebuild that refills dataList.
                            val resetDelIndex = position
                            requestDeleteCollectHandler { currentRecyclerViewAdapter?.remove(resetDelIndex) }
                        }
                        // 只有不在我收藏的攻略中可以设收藏态, type5永远不拥有收藏功能
                        if (currentSelectedIsMyCollect == true || videoCard?.cardType == 5) {
                            // 隐藏收藏按钮
                            collectLayout.visibility = View.GONE
                        } else {
                            // 显示收藏态
                            collectLayout.visibility = View.VISIBLE

                            if (videoCard != null) {
                                // Draws the card's current collected state into the icon and text.
                                // It runs at bind time and again after each successful toggle.
                                val updateCollectViewHandler: () -> Unit = GSVideoBusinessCardListViewOnTabClickedOnBindViewHolderUpdateCollectViewHandlerClosure2x1(collectLayout, videoCard, collectIconIv, collectString)
                                // 更新收藏态
                                updateCollectViewHandler()

                                // 收藏按钮点击事件
                                collectLayout.setOnClickListener {
                                    // The current hasCollected value decides the action. A
                                    // collected card is uncollected; any other card is collected
                                    // singly with auto-update on.
                                    if (videoCard.hasCollected == true) {
                                        // 删除收藏态处理
                                        requestDeleteCollectHandler { updateCollectViewHandler() }
                                    } else {
                                        // 添加收藏态处理
                                        val cardInfoList = arrayListOf(GSVideoBatchCollectCardInfo(videoCard.cardId, videoCard.cardType))
                                        innerDoBatchCollect(true, view, cardInfoList, true) { updateCollectViewHandler() }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The new adapter replaces the old one. After that, change animations are turned off, the
        // scroll position is restored, and the counts and labels are recomputed.
        recyclerView.setAdapter(currentRecyclerViewAdapter)
        // 关闭item变更动画
        currentRecyclerViewAdapter?.enableChangeAnimations(false)
        // 滚动到指定位置
        restoreScrollPosition(restorePosition, restoreOffset)
        // 更新统计数和标题
        updateTitle(isMyCollectClicked)
    }

    /**
     * 登录态变化时按需重新请求收藏数据或清空收藏态
     * @param currentIsLogin 更新前是否登录
     * @param changeView 处理结束后的回调, 参数为当前登录态
     */
    private fun checkNeedRequestAndResetData(currentIsLogin: Boolean, changeView: ((Boolean) -> Unit)) {
        // Compares the login state at the last check with the current one. A new login with
        // network and a presenter opens the panel, refetches the video info, and applies it after
        // a 1000 ms delay. A new login without network, or with no same login change at all, just
        // opens the panel. A logout clears the collected state from every card before opening.
        val isLoginAfter = CtripLoginManager.isMemberLogin()
        // 如果登录态变更
        if (currentIsLogin != isLoginAfter) {
            if (isLoginAfter) {
                val videoPresenter = view?.getPresenter()
                if (NetworkStateUtil.checkNetworkState() && videoPresenter != null) {
                    GSLogUtil.d(TAG, "登录态不同, 未登录变成已登录, 有网络, 重新请求更新收藏数据...")
                    changeView(isLoginAfter)
                    // changeView has already run, so the panel shows the old data first. It is
                    // replaced with the new node list, travel list and counts once the delayed
                    // block runs.
                    videoPresenter.getVideoRepository().getVideoInfo(videoPresenter.getVideoId(), { videoDetail: VideoDetail, videoNodeList: List<VideoNode> ->
                        GSLogUtil.sync { GSVideoBusinessCardListViewCheckNeedRequestAndResetDataClosure1x1(videoDetail, videoNodeList).invoke() }
                        postDelayed({
                            // 更新
                            videoPresenter.setNodeList(videoNodeList)
                            updateTravelList(videoDetail.travelList)
                            updateTitleAndRecyclerView(currentSelectedIsMyCollect ?: false, true, true)
                            // 刷新详情收藏态
                            view?.getPresenter()?.updateCollectedCount()
                        }, 1000)
                    }, GSVideoBusinessCardListViewCheckNeedRequestAndResetDataClosure2)
                } else {
                    GSLogUtil.d(TAG, "登录态不同, 未登录变成已登录, 无网络, 直接打开面板")
                    changeView(isLoginAfter)
                }
            } else {
                GSLogUtil.d(TAG, "登录态不同, 已登录变成未登录, 无需请求, 直接至空")
                // Logging out sets hasCollected to null, which every count and filter here treats
                // the same as not collected.
                getVideoNodeList()?.forEach {
                    it.cardList?.forEach {
                        it?.run {
                            collectId = null
                            hasCollected = null
                        }
                    }
                }
                changeView(isLoginAfter)
            }
        } else {
            GSLogUtil.d(TAG, "登录态相同, 不用重新请求数据")
            changeView(isLoginAfter)
        }
    }

    /**
     * 显示栏位
     */
    fun show() {
        // Marks the panel shown and then runs the login check. Its callback records the new login
        // state, picks the collected tab when the presenter counts any collected card and
        // otherwise picks recommend, and finally expands the sheet.
        isShow = true
        GSLogUtil.sync { GSLogUtil.d(TAG, "show isShow=${isShow()}, before check currentIsLogin=${currentIsLogin}, CtripLoginManager.isMemberLogin()=${CtripLoginManager.isMemberLogin()}") }
        // itemShow之前 && 检查是否需要更新数据
        checkNeedRequestAndResetData(currentIsLogin) { newRequestDataIsLogin ->
            GSLogUtil.sync { GSLogUtil.d(TAG, "show after check currentIsLogin=${currentIsLogin}, newRequestDataIsLogin=${newRequestDataIsLogin}, CtripLoginManager.isMemberLogin()=${CtripLoginManager.isMemberLogin()}") }
            // 请求结束以后的登录态
            currentIsLogin = newRequestDataIsLogin
            // 根据有无收藏的攻略默认选中tab
            if (CtripLoginManager.isMemberLogin()) {
                val videoPresenter = view?.getPresenter()
                if ((videoPresenter?.countCollected() ?: 0) > 0) {
                    // 有收藏时默认选中我收藏的
                    updateTitleAndRecyclerView(true, true, false)
                    btnCollected.performClick()
                } else {
                    // 点击推荐攻略
                    updateTitleAndRecyclerView(false, true,  false)
                    btnRecommend.performClick()
                }
            } else {
                // 点击推荐攻略
                updateTitleAndRecyclerView(false, true, false)
                btnRecommend.performClick()
            }
            // 展开
            bottomSheetBehavior.setState(3)
        }
    }

    /**
     * Marks the panel hidden and collapses the sheet. The collapse callback then resumes playback.
     */
    fun hide() {
        isShow = false
        GSLogUtil.sync { GSLogUtil.d(TAG, "hide isShow=${isShow()}, currentIsLogin=${currentIsLogin}, CtripLoginManager.isMemberLogin()=${CtripLoginManager.isMemberLogin()}") }
        // 折叠
        bottomSheetBehavior.setState(4)
    }

    /**
     * A single row of the list. Title rows carry the node and its index text, and content rows
     * carry the card. On the recommend tab a content row's card may be null.
     */
    internal class CardListItem(val isTitle: Boolean, val videoNode: VideoNode? = null, val videoCard: VideoCard?= null, val showTitleIndex: String = "")

    /**
     * Returns the constant 3, the same value that show() passes to setState.
     */
    fun currentState(): Int = 3

    companion object {
        const val TAG = "GS_VIDEO_PLAY:CARD_LIST"
        /**
         * Converted from dp to px once, when the companion object is initialized. Type 5 tags use
         * 3dp horizontal and 1dp vertical padding; other types use 4dp on every side.
         */
        internal val paddingDp4 = 4.toPxFromDp()
        internal val paddingDp1 = 1.toPxFromDp()
        internal val paddingDp3 = 3.toPxFromDp()
    }
}
