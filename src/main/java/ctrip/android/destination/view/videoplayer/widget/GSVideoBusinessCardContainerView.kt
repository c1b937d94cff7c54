/*
 * Hosts business card views pinned to the top-end corner and keeps one view per card key. At most
 * one card counts as shown, tracked in lastShowCardView, and showing a new card hides the previous
 * one immediately. init should be called before showCardView so that new cards are created with
 * the contract view. onRestart, onStop and onDetachedFromWindow hide the current card or stop card
 * animations.
 */
package ctrip.android.destination.view.videoplayer.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.VideoCard
import ctrip.android.destination.view.videoplayer.GSVideoContract
import java.lang.ref.WeakReference

class GSVideoBusinessCardContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "GS_VIDEO_PLAY:CARD_CONTAINER"

    }

    /**
     * Whenever get() returns null for a key, showCardView creates and adds a fresh view.
     */
    private val cardViewMap: MutableMap<String, WeakReference<GSVideoBusinessCardView>> = HashMap()
    private var lastShowCardView: GSVideoBusinessCardView? = null

    private var view: GSVideoContract.View? = null

    //监听隐藏事件
    var onCardHideAnimationListener: Animator.AnimatorListener? = null

    //属性：控制是否允许自动显示卡片
    var enableAutoShowCard = true

    /**
     * Cards that match on id, type and title share one view, and null fields appear in the key as
     * "null".
     */
    private fun cardKey(cardInfo: VideoCard): String {
        return "${cardInfo.cardId}_${cardInfo.cardType}_${cardInfo.title}"
    }

    fun init(view: GSVideoContract.View?) {
        this.view = view
    }

    fun showCardView(cardInfo: VideoCard) {
        val key = cardKey(cardInfo)
        var target = cardViewMap[key]?.get()
        if (target == null) {
            target = GSVideoBusinessCardView.create(
                view, context, cardInfo, onCardHideAnimationListener,
            )
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.END or Gravity.TOP
            addView(target, params)
            cardViewMap[key] = WeakReference(target)
        }

        // If target is already the last shown card, it is hidden immediately and then shown again.
        hideLastShowCardView(true)
        showCard(target)
    }

    private fun showCard(b: GSVideoBusinessCardView) {
        b.apply {
            bringToFront()
            this.show {
                // The card auto-hides after 3000 ms only if it is still the last shown card when
                // show's callback runs.
                if (lastShowCardView != null && b == lastShowCardView) {
                    b.hide(startDelay = 3000L)
                }
            }
            lastShowCardView = this
        }
    }

    fun hideLastShowCardView(immediately: Boolean = false) {
        lastShowCardView?.hide(
            immediately = immediately
        )
        // Clearing this means that a pending show callback on the hidden card skips its auto-hide.
        lastShowCardView = null
    }

    private fun clearAllAnimations() {
        lastShowCardView?.clearAnimation()
        cardViewMap.forEach {
            it.value.get()?.clearAnimation()
        }
    }

    /**
     * The card is left alone while the business card list is showing; otherwise the last card
     * hides after 1000 ms but stays recorded in lastShowCardView.
     */
    fun onRestart() {
        //是否显示状态检查：
        val isShowCardInfoList: Boolean? =
            view?.getPlayerView()?.businessCardListView?.isShow()
        if (isShowCardInfoList == true) {
            GSLogUtil.sync {
                GSLogUtil.d(TAG, "onRestart isShow=true, ignore")
            }
            return
        }

        GSLogUtil.sync {
            GSLogUtil.d(
                TAG,
                "onRestart isShow(${view?.getPlayerView()?.businessCardListView
                    ?.isShow()})!=true, do lastShowCardView.hide"
            )
        }
        lastShowCardView?.hide(
            startDelay = 1000L
        )
    }

    fun onStop() {
        GSLogUtil.sync {
            GSLogUtil.d(TAG, "onStop clearAllAnimations")
        }
        // This stops animations on the current card and on every cached card still reachable.
        clearAllAnimations()
    }

    override fun onDetachedFromWindow() {
        clearAllAnimations()
        super.onDetachedFromWindow()
    }

}
