/*
 * Shows one VideoCard over a short-video player as a small card with image, title, type label and
 * subtitle, and lets the user open its link or toggle a collect state. A card is built through
 * create, which runs the constructor and then init; it starts GONE at zero alpha. show fades it in
 * and hide shrinks it to zero scale toward a point near its bottom right. Both share one cached
 * ViewPropertyAnimator, which clearAnimation cancels. Collect taps go through the contract's
 * presenter and repository; on success, matching cards in the presenter's node list are marked
 * collected, counts are refreshed, and a visible card list is redrawn.
 */
package ctrip.android.destination.view.videoplayer.widget



import ctrip.android.destination.R
import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import ctrip.android.destination.library.base.setTextAndVisible
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSImageLoader
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSToastUtil
import ctrip.android.destination.library.utils.GSValueUtil
import ctrip.android.destination.repository.remote.models.VideoCard
import ctrip.android.destination.repository.remote.models.VideoDetail
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectCardInfo
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectRequestModel
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectResponseModel
import ctrip.android.destination.view.videoplayer.GSVideoContract
import ctrip.business.imageloader.RoundParams

/**
 * 短视频业务卡片底层view
 */
class GSVideoBusinessCardView : LinearLayout {
    /**
     * Cached once so show, hide and clearAnimation all drive and cancel the same animator;
     * starting one animation therefore takes over from the other.
     */
    private val animate by lazy { animate() }
    private val titleTv by lazy { findViewById<TextView>(R.id.gs_video_card_title) }
    private val typeTv by lazy { findViewById<TextView>(R.id.gs_video_card_type) }
    private val subTitleTv by lazy { findViewById<TextView>(R.id.gs_video_card_subTitle) }
    private val collectTv by lazy { findViewById<TextView>(R.id.tv_collect) }
    private val collectIv by lazy { findViewById<ImageView>(R.id.iv_collect) }
    private val collectLayout by lazy { findViewById<LinearLayout>(R.id.gs_video_card_collect_layout) }
    private val imageView by lazy { findViewById<ImageView>(R.id.gs_video_card_img) }

    /**
     * Set by init and read by updateCollectLayout; null until init runs, and while it is null the
     * collect button stays hidden.
     */
    private var videoCard: VideoCard? = null

    private var contractView: GSVideoContract.View? = null

    /**
     * Caller-supplied listener that only the animated path of hide forwards to; show and
     * hide(immediately = true) never notify it.
     */
    private var cardHideAnimationListener: Animator.AnimatorListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflated with attachToRoot true, so the child views found by the lazy fields live
        // directly inside this layout.
        LayoutInflater.from(context).inflate(R.layout.gs_video_business_card_view, this, true)
        // Starting GONE matters because show returns early when already VISIBLE; a card that
        // started visible could never fade in.
        visibility = GONE
        alpha = 0f
    }

    /**
     * 初始化数据和事件
     */
    fun init(
        view: GSVideoContract.View?,
        videoCard: VideoCard,
        onCardHideAnimationListener: Animator.AnimatorListener?
    ): GSVideoBusinessCardView {
        // Init and every later show must run on a view inside a live window, since findViewById
        // results are cached on first use.
        GSLogUtil.sync(block = GSVideoBusinessCardViewInitClosure(videoCard))

        contractView = view
        this.videoCard = videoCard
        this.cardHideAnimationListener = onCardHideAnimationListener

        titleTv.text = videoCard.title
        typeTv.setTextAndVisible(videoCard.cardTypeName)

        GSImageLoader.displayRoundImage(
            imageView,
            GSImageLoader.getScaledImageUrl(videoCard.imageUrl),
            RoundParams(4f.toPxFromDp(), 0f, 0)
        )

        subTitleTv.setTextAndVisible(videoCard.subTitle)

        // Type 5 gets a smaller font, a different background and 3dp/1dp padding, but the label
        // ends GONE in this branch even when cardTypeName is set; any other type keeps the
        // visibility chosen by setTextAndVisible.
        if (videoCard.cardType == 5) {
            typeTv.textSize = 7f

            typeTv.setBackgroundResource(R.drawable.gs_video_card_pack_mask_bg)
            typeTv.setPadding(
                GSVideoBusinessCardListView.paddingDp3,
                GSVideoBusinessCardListView.paddingDp1,
                GSVideoBusinessCardListView.paddingDp3,
                GSVideoBusinessCardListView.paddingDp1
            )

            typeTv.visibility = View.GONE
        } else {
            typeTv.textSize = 10f

            typeTv.setBackgroundResource(R.drawable.gs_video_card_type_mask_bg)
            typeTv.setPadding(
                GSVideoBusinessCardListView.paddingDp4,
                GSVideoBusinessCardListView.paddingDp4,
                GSVideoBusinessCardListView.paddingDp4,
                GSVideoBusinessCardListView.paddingDp4
            )
        }

        // Run after videoCard and contractView are stored, because it reads both fields and
        // returns early while the card is null.
        updateCollectLayout()

        val onClickListener: View.OnClickListener = View.OnClickListener {
            // Cancels any running fade or shrink first so the navigation or delayed hide starts
            // from a stable state.
            clearAnimation()
            if (!TextUtils.isEmpty(videoCard.jumpUrl)) {
                view?.getPresenter()?.goToSchema(videoCard.jumpUrl, 2)
            } else {
                // With no jump URL, a tap only dismisses the card after one second.
                hide(startDelay = 1000L)
            }
        }

        imageView.setOnClickListener(onClickListener)
        setOnClickListener(onClickListener)

        return this
    }

    private fun updateCollectLayout() {
        val contract = contractView
        val card = videoCard

        // A card whose canCollect is null or false never shows the collect button.
        if (card == null || card.canCollect != true) {
            collectLayout.visibility = View.GONE
            return
        }
        collectLayout.visibility = View.VISIBLE

        //更新收藏状态
        val updateCollect: () -> Unit = {
            GSLogUtil.d(TAG, "updateCollect layout")
            if (GSValueUtil.isValid(collectIv.context)) {
                // The context check keeps view updates off a finished screen; the presenter count
                // and list refresh below still run either way.
                GSLogUtil.sync(block = GSVideoBusinessCardViewUpdateCollectLayoutUpdateCollectClosure1x1)

                collectLayout.setBackgroundResource(
                    if (card.hasCollected == true) R.drawable.gs_video_card_collected_bg
                    else R.drawable.gs_video_card_collect_bg
                )
                collectIv.visibility = if (card.hasCollected == true) View.GONE else View.VISIBLE
                collectTv.text = if (card.hasCollected == true) "已收藏" else "收藏"
                // Text, icon, color and background all follow card.hasCollected, so the button
                // only changes once that field has been updated.
                collectTv.setTextColor(Color.parseColor(if (card.hasCollected == true) "#D8D8D8" else "#0086F6"))
            } else {
                GSLogUtil.sync(block = GSVideoBusinessCardViewUpdateCollectLayoutUpdateCollectClosure1x2)
            }
            contract?.let {
                // The count is recomputed on every call, including the first one made while the
                // card is set up.
                contract.getPresenter().updateCollectedCount()
                if (contract.getPlayerView().businessCardListView.isShow()) {
                    GSLogUtil.d(TAG, "updateCollect re update card list")
                    // Posted so the card list is rebuilt on a later frame rather than inside the
                    // current update.
                    post {
                        contract.getPlayerView().businessCardListView.updateTitleAndRecyclerView()
                    }
                } else {
                    GSLogUtil.d(TAG, "updateCollect card list is not shown")
                }
            }
        }

        //初始化状态
        updateCollect()
        // Reassigned on every updateCollectLayout call, so the latest show replaces any earlier
        // listener and the captured card and contract.
        collectLayout.setOnClickListener {
            clearAnimation()
            // The card starts shrinking one second after a tap whatever the request result, so the
            // updated button may already be hidden.
            hide(startDelay = 1000L)
            if (card.hasCollected == true) {
                // 取消收藏
                contract?.getPresenter()?.getVideoRepository()?.requestDeleteCollect(contract, card, updateCollect)
            } else {
                // 收藏
                val request = arrayListOf(
                    GSVideoBatchCollectCardInfo(
                        cardId = card.cardId,
                        cardType = card.cardType
                    )
                )
                // The request holds just this one card; updateCollect runs only on success with a
                // valid context.
                innerDoBatchCollect(contract, request) {
                    updateCollect()
                }
            }
        }
    }

    private fun getVideoDetail(): VideoDetail? {
        return contractView?.getPresenter()?.getVideoDetail()
    }

    /**
     * 请求收藏
     */
    private fun innerDoBatchCollect(
        view: GSVideoContract.View?,
        cards: List<GSVideoBatchCollectCardInfo>,
        onDone: () -> Unit
    ) {
        val videoDetail = getVideoDetail()
        // Only the first district's id is sent; it is null when the detail, its list or the first
        // entry is missing.
        val districtId = videoDetail?.districtList?.getOrNull(0)?.districtId
        // A missing contract or an empty card list sends nothing and never calls onDone.
        if (view == null || cards.isEmpty()) return
        // The cast requires this view to be created with a FragmentActivity context; the request
        // runs only once the presenter's login step calls the block.
        view.getPresenter().loginThenRun(context as FragmentActivity, {
            GSLogUtil.sync(block = GSVideoBusinessCardViewInnerDoBatchCollectClosure1x1)
            view.getPresenter().getVideoRepository().doBatchCollect(
                GSVideoBatchCollectRequestModel(
                    cards,
                    districtId,
                    view.getPresenter().getVideoId()
                ),
                onSuccess = { response ->
                    if (!GSValueUtil.isValid(context)) {
                        GSLogUtil.sync(block = GSVideoBusinessCardViewInnerDoBatchCollectClosure1x2x1)
                        // If the screen is gone on success, no toast appears, presenter cards are
                        // not updated and onDone is skipped.
                        return@doBatchCollect
                    }
                    GSLogUtil.sync(block = GSVideoBusinessCardViewInnerDoBatchCollectClosure1x2x2(response))
                    GSToastUtil.showVideoCollectToast("收藏成功！")
                    onCollectCardCountChanged(view, response)
                    onDone()
                },
                onFailure = { code, msg ->
                    GSLogUtil.sync(block = GSVideoBusinessCardViewInnerDoBatchCollectClosure1x3x1(code, msg))
                    if (!GSValueUtil.isValid(context)) {
                        GSLogUtil.sync(block = GSVideoBusinessCardViewInnerDoBatchCollectClosure1x3x2)
                        return@doBatchCollect
                    }
                    GSToastUtil.showVideoCollectToast("收藏失败！")
                }
            )
        }, GSVideoBusinessCardViewInnerDoBatchCollectClosure2)
    }

    /**
     * Marks every presenter card whose cardId matches a returned card as collected and copies its
     * collectId.
     */
    private fun onCollectCardCountChanged(
        view: GSVideoContract.View?,
        response: GSVideoBatchCollectResponseModel
    ) {
        GSLogUtil.sync(block = GSVideoBusinessCardViewOnCollectCardCountChangedClosure(response))

        // Each non-null returned card scans all nodes and all their cards; e.g. a returned cardId
        // 7 updates every card with id 7 in any node, while cards with a null id never match.
        response.collectCardList?.forEach { responseCard ->
            responseCard ?: return@forEach
            view?.getPresenter()?.getNodeList()?.forEach { node ->
                node.cardList?.forEach { card ->
                    if (card?.cardId != null && card.cardId == responseCard.cardId) {
                        card.collectId = responseCard.collectId
                        card.hasCollected = true
                    }
                }
            }
        }
        // Runs even when the response list is null or empty, so the count is refreshed in every
        // case.
        view?.getPresenter()?.updateCollectedCount()
    }

    /**
     * 显示卡片
     */
    fun show(
        immediately: Boolean = false,
        duration: Long = 100L,
        startDelay: Long = 0,
        onEnd: (() -> Unit)? = null
    ) {
        // Runs before the visibility check, so an already visible card still refreshes its collect
        // button.
        updateCollectLayout()
        if (visibility == View.VISIBLE) {
            return
        }

        clearAnimation()

        // Undoes the pivot and zero scale a previous hide leaves behind; without this the card
        // would fade in at zero size.
        pivotX = 0f
        pivotY = 0f
        scaleX = 1f
        scaleY = 1f

        translationX = 0f
        translationY = 0f

        if (!immediately) {
            alpha = 0f
            visibility = View.VISIBLE

            animate
                .alpha(1f)
                .setDuration(duration)
                .setStartDelay(startDelay)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        onEnd?.invoke()
                    }

                    // clearAnimation removes this listener before cancelling, so this only runs if
                    // the animator is cancelled by other means, leaving the card fully shown.
                    override fun onAnimationCancel(animation: Animator?) {
                        scaleX = 1f
                        scaleY = 1f
                        alpha = 1f
                        visibility = View.VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }
                })
                .start()
        } else {
            alpha = 1f
            visibility = View.VISIBLE
        }
    }

    /**
     * 隐藏卡片，增加动画效果
     */
    fun hide(immediately: Boolean = false, duration: Long = 500L, startDelay: Long = 0) {
        // A card that is already GONE, or never shown, ignores the call, so repeated taps do not
        // restart the shrink.
        if (visibility != View.VISIBLE) {
            return
        }

        clearAnimation()

        //设置动画将要缩放的中心点
        pivotX = width - 20f.toPxFromDp()
        pivotY = height + 24f.toPxFromDp()

        if (!immediately) {
            scaleX = 1f
            scaleY = 1f

            translationX = 0f
            translationY = 0f

            animate
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(duration)
                .setStartDelay(startDelay)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                        cardHideAnimationListener?.onAnimationStart(animation)
                    }

                    // GONE is set before forwarding, so the outside listener sees the card already
                    // hidden.
                    override fun onAnimationEnd(animation: Animator?) {
                        visibility = View.GONE
                        cardHideAnimationListener?.onAnimationEnd(animation)
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        scaleX = 0f
                        scaleY = 0f
                        visibility = View.GONE

                        cardHideAnimationListener?.onAnimationCancel(animation)
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                        cardHideAnimationListener?.onAnimationRepeat(animation)
                    }
                })
                .start()
        } else {
            // The immediate path keeps the current scale and alpha, and the next show resets them.
            visibility = View.GONE
        }
    }

    /**
     * Covers both the classic view Animation and the cached property animator.
     */
    override fun clearAnimation() {
        super.clearAnimation()

        // Detaching first means cancel fires no callbacks, so a stopped fade or shrink leaves
        // alpha, scale and visibility at their mid-animation values.
        animate.setListener(null)
        animate.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        GSLogUtil.sync { GSLogUtil.w(TAG, "onAttachedToWindow cardView=${this.hashCode()}") }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before the super call so no animation callback touches the card after it
        // leaves the window.
        clearAnimation()

        super.onDetachedFromWindow()
        GSLogUtil.sync { GSLogUtil.w(TAG, "onDetachedFromWindow cardView=${this.hashCode()}") }
    }

    companion object {
        const val TAG = "GS_VIDEO_PLAY:CARD"

        /**
         * 创建一个卡片
         */
        fun create(
            view: GSVideoContract.View?,
            context: Context,
            cardInfo: VideoCard,
            onCardHideAnimationListener: Animator.AnimatorListener?
        ): GSVideoBusinessCardView {
            // A card made this way is fully bound but stays hidden until show is called.
            return GSVideoBusinessCardView(context).init(
                view,
                cardInfo,
                onCardHideAnimationListener,
            )
        }
    }
}
