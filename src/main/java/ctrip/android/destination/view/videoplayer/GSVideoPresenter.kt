/*
 * Loads a video by id through the repository and hands its detail and node list to the player
 * view, which starts playback with a configured player model. Player events keep the
 * playing/completed flags current. They also pass progress, as whole seconds, to
 * onVideoProcessUpdate. That method moves the highlighted node and shows cards whose showTime
 * matches the current second. nodeIndex is reassigned only inside onNodeChange, which both node
 * clicks and progress updates call. Node tracking and the state flags are wired up only when
 * playback starts through initById, since the event callback is attached in playByResponse.
 */
package ctrip.android.destination.view.videoplayer

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSToastUtil
import ctrip.android.destination.repository.remote.models.VideoCard
import ctrip.android.destination.repository.remote.models.VideoDetail
import ctrip.android.destination.repository.remote.models.VideoNode
import ctrip.android.destination.view.support.ActivityStarter
import ctrip.android.destination.view.util.GsClickUtils
import ctrip.android.destination.view.util.LoginHelper
import ctrip.base.ui.videoplayer.player.CTVideoPlayerEvent
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel
import ctrip.business.login.CtripLoginManager

class GSVideoPresenter(view: GSVideoContract.View) : GSVideoContract.Presenter {

    companion object {
        private const val TAG = "GS_VIDEO_PLAY"
    }

    private val view = view

    /**
     * Starts at -1 rather than null; initById overwrites it with whatever id it receives, null
     * included.
     */
    private var videoId: Long? = -1L

    private var videoDetail: VideoDetail? = null

    private val repository: GSVideoRepository by lazy {
        GSVideoRepository()
    }

    private var playing = false

    private var completed = false

    /**
     * Index into nodeList of the highlighted node; starts at 0 and serves as the "from" position
     * of the next node animation.
     */
    private var nodeIndex = 0

    private var nodeList: List<VideoNode> = mutableListOf()

    private var currentUrl: String? = null

    /**
     * Starts at -1 so the first progress callback, even one at 0 ms, passes the change check in
     * onProgressChanged.
     */
    private var lastProgress = -1L //毫秒


    fun getView(): GSVideoContract.View {
        return view
    }


    /**
     * On success, loading is hidden and the screen is built from the response. On failure, the
     * error gets the message only when code is -1, and its retry action calls initById again with
     * the same id.
     */
    override fun initById(id: Long?) {
        getView().showLoading()
        videoId = id
        repository.getVideoInfo(id, { videoDetail, nodeList ->
            getView().hideLoading()
            initByResponse(videoDetail = videoDetail, nodes = nodeList)
        }, { code, msg ->
            getView().hideLoading()
            getView().showError(if (code == -1) msg else null, {
                initById(id)
            }, {
            })
        })
    }


    /**
     * Unlike playByResponse, no event callback is attached to this model, so state and progress
     * events are not wired up here.
     */
    override fun playVideo(title: String?, url: String?, coverUrl: String?) {
        currentUrl = url
        val builder = buildPlayerModel(title, url, coverUrl)
        this.getView().getController().setPlayerParams(builder.build())
        this.getView().getController().play()
        this.getView().getPlayerView().enterPlayModel()
    }

    private fun initByResponse(videoDetail: VideoDetail, nodes: List<VideoNode>) {
        this.videoDetail = videoDetail
        this.nodeList = nodes
        // Node click: resets the control bars' hide timer, moves the highlight to the clicked
        // position, then seeks with the node's showTime (0 when null) passed as both arguments.
        this.getView().getPlayerView().init(getView(), this.videoDetail, nodes, { position, bean ->
            getView().getController().resetDismissTopBottomTimer()
            GSLogUtil.e(TAG, "onNodeClick : ${bean.showTime}")
            onNodeChange(position)
            getView().seekTo(
                bean.showTime ?: 0,
                bean.showTime ?: 0
            )
        })

        //播放
        playByResponse(videoDetail = videoDetail)

    }

    override fun getVideoId(): Long? {
        return videoId
    }

    override fun getVideoDetail(): VideoDetail? {
        return videoDetail
    }

    override fun getVideoRepository(): GSVideoContract.Repository {
        return repository
    }

    override fun isPlaying(): Boolean {
        return playing
    }

    override fun isCompleted(): Boolean {
        return completed
    }

    override fun getNodeList(): List<VideoNode> {
        return nodeList
    }

    override fun setNodeList(nodeList: List<VideoNode>) {
        this.nodeList = nodeList
    }


    override fun updateCollectedCount() {
        getView().getPlayerView().updateCollectedCountView(countCollected())
    }

    /**
     * Counts cards whose hasCollected is true across every node; null card lists and null cards
     * add nothing. For example, nodes holding [collected, not collected] and [collected] give 2.
     */
    override fun countCollected(): Int {
        var collectCount = 0

        getNodeList().forEach {
            it.cardList?.forEach { card ->
                if (card?.hasCollected == true) {
                    collectCount++
                }
            }
        }
        return collectCount
    }

    /**
     * Sums list sizes, so null entries inside a cardList are counted too; a node with a null
     * cardList adds 0.
     */
    override fun countCards(): Int {
        var cardCount = 0

        getNodeList().forEach {
            cardCount += (it.cardList?.size ?: 0)
        }

        return cardCount
    }


    /**
     * An existing member login runs loginSuccess at once without opening the login flow; otherwise
     * the outcome is decided in the activity-result callback.
     */
    override fun  loginThenRun(activity: FragmentActivity, loginSuccess: () -> Unit, loginFailed: (() -> Unit)?) {
        if (CtripLoginManager.isMemberLogin()) {
            loginSuccess()
        } else {
            LoginHelper.startLogin(
                activity,
                object : ActivityStarter.OnActivityResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        // RESULT_OK is taken as success only if the member session is
                        // also logged in. Any other outcome runs loginFailed when one is given.
                        if (resultCode == Activity.RESULT_OK && CtripLoginManager.isMemberLogin()) {
                            loginSuccess()
                        } else {
                            loginFailed?.invoke()
                        }
                    }
                }
            )
        }
    }


    /**
     * A play request is ignored while completed is true; a pause request always reaches the
     * controller.
     */
    override fun setPlayState(isPlay: Boolean) {
        if (isPlay) {
            if (!completed) {
                getView().getController().play()
            }
        } else {
            getView().getController().pause()
        }
    }

    override fun goToSchema(url: String?, timeS: Int) {
        // Throttles repeated taps; a null url does nothing.
        if (GsClickUtils.isFastDoubleClick()) return
        url?.let {
            GSSchema.goToBySchema(getView().getViewContext(), it)
        }
    }


    /**
     * The animation has to run before nodeIndex is reassigned, because it uses the old index as
     * its start; reversing the order would animate from the new position to itself.
     */
    private fun onNodeChange(position: Int) {
        GSLogUtil.e(TAG, "onNodeChange : $position")
        getView().getPlayerView().animateNodeChange(
            nodeIndex,
            position
        )
        nodeIndex = position
    }


    /**
     * Called when playback completes; the card list view is shown only if at least one card exists
     * across all nodes.
     */
    private fun showCardList() {
        if (countCards() > 0) {
            getView().getPlayerView().businessCardListView.show()
        }
    }


    private fun onCardShow(node: VideoNode, card: VideoCard) {
        // Several millisecond progress values map to the same second, so this can be called
        // repeatedly for one card; the guard throttles such rapid repeats.
        if (GsClickUtils.isFastDoubleClick()) return
        GSLogUtil.e(TAG, "onCardShow : ${card.showTime}")
        getView().getPlayerView().businessCardContainerView.showCardView(card)
    }


    /**
     * progressS is in seconds. The chosen node is the last one, in list order, whose showTime
     * minus 1 is at most progressS. The scan stops at the first node not yet reached, so it
     * depends on nodes being sorted by showTime. With showTimes 0, 10, 20 and progress 9, 9 ≥ 9
     * selects index 1. When no later node qualifies, index 0 is kept.
     */
    private fun onVideoProcessUpdate(progressS: Long) {
        GSLogUtil.e(TAG, "${this.javaClass.simpleName} : onVideoProcessUpdate - $progressS")
        if (nodeList.isEmpty()) {
            return
        }
        //已展示的选项
        var targetNodePosition = 0
        for ((index, bean) in nodeList.withIndex()) {
            val tagSec = bean.showTime ?: 0
            if (progressS >= tagSec - 1) {
                targetNodePosition = index
            } else {
                break
            }
        }
        if (targetNodePosition != nodeIndex) {//展示选项
            onNodeChange(targetNodePosition)
        }
        //展示推荐内容
        val targetNode = nodeList[targetNodePosition]
        // Null cards are skipped. The first card more than one second ahead ends the whole method,
        // so cards are assumed to be in ascending showTime order. A card shows when showTime − 0.5
        // ≤ progressS < showTime + 0.5, which for whole seconds means progressS == showTime. With
        // showTime 15: at 13, 14 < 15 returns; at 14, nothing shows; at 15, it shows.
        targetNode.cardList?.forEach {
            it ?: return@forEach
            val showTime = it.showTime ?: 0
            if (progressS + 1L < showTime) {
                return
            } else if (progressS + 0.5 >= showTime && progressS < showTime + 0.5) {
                onCardShow(targetNode, it)
            }
        }


    }


    /*================================播放器相关================================*/


    override fun buildPlayerModel(
        title: String?,
        url: String?,
        coverUrl: String?
    ): CTVideoPlayerModel.Builder {
        // Shared by playVideo and playByResponse; the builder is returned unbuilt so a caller can
        // attach an event callback before build().
        val builder = CTVideoPlayerModel.Builder().apply {
            setVideoUrl(url)
            setCoverImageUrl(coverUrl)
            //流量提示
            setIsShowWifiTipsEveryTime(true)
            //播放器首次加载显示
            setIsFullScreenEmbed(true)
            //内嵌模式下操作栏显示模式
            setPlayerControlStyleInEmbed(CTVideoPlayerModel.PlayerControlStyleInEmbedEnum.ONLY_PROGRESS_STYLE)
            // Looping is turned off so the video can reach its end.
            setIsNotLooping(true)
            setIsShowOperationMenuFirstIn(true)
            //全屏非沉侵式开启是否划去状态栏
            setIsOffsetStatusBarInFullScreen(true)
            //缓存
            setCacheType(CTVideoPlayerModel.CacheTypeEnum.ONLINE_CACHE)

            setFunctionEntryText("")

            setWindowChangeMode(CTVideoPlayerModel.WindowChangeModeEnum.TO_HORIZONTAL)

            setBizType("you")

            //内嵌模式下，是否隐藏静音按钮
            setHideMuteBtnInEmbed(true)

            //全屏下，是否隐藏横竖屏切换按钮
            setIsHideSwitchScreenBtn(true)

            setEntrySchemaUrl("")
            //功能入口展示样式
            setFuncEntryStyle(CTVideoPlayerModel.FuncEntryStyleEnum.CENTER)

            //封面强刷逻辑
            setCoverImageMode(CTVideoPlayerModel.CoverImageModeEnum.SHOW_WHEN_COMPLETED_EMED_ONLY)

            //顶部和底部控制栏隐藏倒计时时间间隔
            setAutoHiddenTimeInterval(5.0)
        }
        return builder
    }


    private fun playByResponse(videoDetail: VideoDetail?) {
        GSLogUtil.e(TAG, "${this.javaClass.simpleName} : playByResponse")
        // When videoDetail is null, a failure toast is shown instead of playing.
        videoDetail?.run {
            val builder = buildPlayerModel(title = title, url = videoUrl, coverUrl = coverImageUrl)

            builder.setCtVideoPlayerEvent(object : CTVideoPlayerEvent() {

                override fun onEmbedWindowBackBtnClick() {
                    super.onEmbedWindowBackBtnClick()
                    if (GsClickUtils.isFastDoubleClick()) {
                        return
                    }
                    getView().close()
                }

                override fun onPlayerStateChanged(playerState: String?) {
                    super.onPlayerStateChanged(playerState)
                    GSLogUtil.e(TAG, "EVENT : onPlayerStateChanged $playerState")
                    // Both flags are reset on every state change, so they reflect only the latest
                    // state. playing is true only for "1" and completed only for "4". completed
                    // stays true until the next state arrives, which keeps setPlayState(true) from
                    // resuming.
                    playing = false
                    completed = false
                    when (playerState) {
                        "0", "3", "8", "-1" -> {

                        }
                        "1" -> {//播放中
                            playing = true
                            getView().getPlayerView().onVideoPlaying()
                        }
                        "2" -> {//暂停
                            getView().getPlayerView().onVideoPause()
                        }
                        "4" -> {//完成
                            completed = true
                            getView().getPlayerView().onVideoComplete()
                            showCardList()
                        }
                        else -> {

                        }
                    }
                }

                override fun onProgressChanged(currentTime: Long, totalTime: Long) {
                    GSLogUtil.e(TAG, "EVENT : onProgressChanged $currentTime")
                    // Identical millisecond values are dropped. The rest are converted to whole
                    // seconds by integer division, so 15000 ms and 15999 ms both give 15.
                    if (currentTime != lastProgress) {
                        lastProgress = currentTime
                        onVideoProcessUpdate(lastProgress / 1000)
                    }
                }

                override fun onPlayerImmersiveChanged(isImmersive: Boolean) {
                    super.onPlayerImmersiveChanged(isImmersive)
                    getView().getPlayerView().onImmersiveChanged(isImmersive)
                }

            })
            // The event callback must already be on the builder here, because the callback is
            // baked into the model passed to setPlayerParams.
            getView().getController().setPlayerParams(builder.build())
            getView().getController().play()

        } ?: GSToastUtil.show("获取视频信息失败")
    }

}
