/*
 * Builds the chapter and shopping overlay for a video player: a horizontal strip of node items
 * with a sliding highlight under the selected one, a pocket button with a count badge, and a
 * ripple line. The init block inflates the layout; init() then wires the pocket click to open the
 * card list, fills the strip through populateNodes and ties the card container's hide animation to
 * the ripple line. Every selection change goes through animateNodeChange, which resizes the
 * highlight, scrolls the strip and slides the highlight. The first call waits until the first item
 * has been laid out. The playModel and noNodes flags stop onImmersiveChanged from showing the
 * strip again.
 */
package ctrip.android.destination.view.videoplayer.widget



import ctrip.android.destination.R
import android.animation.Animator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.VideoDetail
import ctrip.android.destination.repository.remote.models.VideoNode
import ctrip.android.destination.view.util.GsClickUtils
import ctrip.android.destination.view.util.GsConvertUtils
import ctrip.android.destination.view.videoplayer.GSVideoContract
import ctrip.android.destination.view.videoplayer.widget.animation.GSRippleLineView
import ctrip.foundation.util.DeviceUtil

class GSVideoBusinessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by enterPlayModel and never cleared here; while true, leaving immersive mode does
     * not bring the node strip back.
     */
    private var playModel = false
    /**
     * Set by populateNodes; while true, onImmersiveChanged(false) keeps the strip hidden.
     */
    private var noNodes = false
    /**
     * Kept with the listener below so the one-shot layout listener can remove itself from the same
     * item's observer.
     */
    private var firstItem: GSVideoNodeItem? = null
    private var firstItemLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private val businessPocketCardView by lazy {  findViewById<CardView>(R.id.gs_video_pocket_card) }
    private val businessPocketTextView by lazy {  findViewById<TextView>(R.id.gs_video_pocket_tv) }
    private val nodeAnimateView by lazy {  findViewById<View>(R.id.gs_video_node_anim_view) }
    private val businessNodeLayout by lazy {  findViewById<LinearLayout>(R.id.gs_video_business_node_layout) }
    private val nodeScrollView by lazy {  findViewById<HorizontalScrollView>(R.id.gs_video_node_scrollview) }
    private val businessRippleLineView by lazy {  findViewById<GSRippleLineView>(R.id.gs_video_ripple_line_view) }
    val businessCardListView by lazy {  findViewById<GSVideoBusinessCardListView>(R.id.gs_video_business_card_list_view) }
    val businessCardContainerView by lazy {  findViewById<GSVideoBusinessCardContainerView>(R.id.gs_video_business_card_container_view) }

    /**
     * Pixel width of one character at 13sp; initWidth adds this once for each title character
     * beyond two.
     */
    private val singleTextWidth by lazy {
        Paint().apply { textSize = GsConvertUtils.sp2px(context, 13F) }
            .run { measureText("中", 0, 1).toInt() }
    }

    val screenWidth by lazy { DeviceUtil.getScreenWidth() }
    /**
     * Start x of the next highlight animation; after each move it holds the target child's x.
     */
    private var lastAnimateX: Float = 0F
    private var selectedView: View? = null
    private var currentIndex = 0
    /**
     * Starts at -1 so the first animateNodeChange request can never match the repeat check.
     */
    private var lastFromIndex = -1

    init {
        LayoutInflater.from(context).inflate(R.layout.gs_video_business_layout, this, true)
        // Read right after inflation, before any layout pass has placed the view.
        lastAnimateX = nodeAnimateView.x
    }

    /**
     * Call once per instance: populateNodes appends to businessNodeLayout without removing earlier
     * children, so a second call adds a second set of items.
     */
    fun init(
        view: GSVideoContract.View,
        videoInfo: VideoDetail?,
        nodeList: List<VideoNode>,
        onClickNode: (index: Int, nodeInfo: VideoNode) -> Unit
    ) {
        businessPocketCardView.visibility = View.VISIBLE
        businessPocketCardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps inside the fast double-click window are dropped.
                if (GsClickUtils.isFastDoubleClick()) {
                    return
                }
                // Resets the controller's timer for dismissing the top and bottom bars before the
                // card list opens.
                view.getController().resetDismissTopBottomTimer()
                businessCardListView.show()
            }
        })

        populateNodes(nodeList, onClickNode)

        businessCardContainerView.onCardHideAnimationListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Each time the card container finishes hiding a card, the ripple line starts
                // again.
                businessRippleLineView.start()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        }
        businessCardContainerView.init(view)
        businessCardListView.init(view)
        // A card count of zero or below hides both the ripple line and the pocket button,
        // overriding the VISIBLE set above.
        businessRippleLineView.visibility = if (view.getPresenter().countCards() <= 0) View.GONE else View.VISIBLE
        businessPocketCardView.visibility =
            if (view.getPresenter().countCards() > 0) View.VISIBLE else View.GONE

        updateCollectedCountView(view.getPresenter().countCollected())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        GSLogUtil.e(
            "GS_VIDEO_PLAY",
            "${javaClass.simpleName} : onAttachedToWindow businessView=$this"
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        GSLogUtil.e(
            "GS_VIDEO_PLAY",
            "${javaClass.simpleName} : onDetachedFromWindow businessView=$this"
        )
    }

    private fun populateNodes(
        nodeList: List<VideoNode>,
        onNodeTitleClick: (index: Int, nodeInfo: VideoNode) -> Unit
    ) {
        // Titles of two characters or fewer keep the item's layout width, and longer ones are
        // widened by initWidth. A null title leaves the item without text.
        nodeList.forEachIndexed { index, node ->
            val item = GSVideoNodeItem(context).apply {
                node.title?.let {
                    if (it.length <= 2) {
                        init(node)
                    } else {
                        initWidth(node, singleTextWidth)
                    }
                }

                // The first item starts out selected, before the highlight has been placed.
                if (index == 0) {
                    isSelected = true
                }
                // The listener only passes index and node to the callback; it does not select
                // anything, so the caller has to call animateNodeChange itself.
                setOnClickListener(
                    NodeClickListener(
                        index,
                        node,
                        this@GSVideoBusinessView,
                        onNodeTitleClick
                    )
                )
            }
            businessNodeLayout.addView(item)
            if (index == 0) {
                firstItem = item
            }
        }
        noNodes = nodeList.isEmpty()
        if (noNodes) {
            nodeAnimateView.visibility = View.GONE
            businessNodeLayout.visibility = View.GONE
        } else {
            nodeAnimateView.visibility = View.VISIBLE
            businessNodeLayout.visibility = View.VISIBLE
            // The highlight needs the first item's real x and width, so this listener waits for a
            // layout pass, removes itself so it runs once, and then places the highlight on index
            // 0.
            firstItemLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    GSLogUtil.e(
                        "GS_VIDEO_PLAY",
                        "${this@GSVideoBusinessView.javaClass.simpleName} : OnGlobalLayoutListener onLayout"
                    )
                    // An IllegalArgumentException during removal is swallowed so the initial
                    // placement still happens.
                    try {
                        firstItemLayoutListener?.let {
                            firstItem?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                    // Passing the same index as from and to keeps selectedView from being
                    // deselected.
                    animateNodeChange(0, 0)
                }
            }
            firstItem?.viewTreeObserver?.addOnGlobalLayoutListener(firstItemLayoutListener)
        }
    }

    fun updateCollectedCountView(count: Int) {
        // A count of zero or less hides the badge, but the text is still updated.
        businessPocketTextView.visibility = if (count <= 0) View.GONE else View.VISIBLE
        businessPocketTextView.text = count.toString()
    }

    /**
     * Slides from lastAnimateX to the child's x in 400 ms. Because TranslateAnimation does not
     * move the view itself, fillAfter keeps the highlight at the end point. Example: previous 0,
     * child x 180 gives an animation from 0 to 180, and lastAnimateX becomes 180.
     */
    private fun moveIndicatorTo(childAt: View) {
        childAt.isSelected = true
        val animation = TranslateAnimation(lastAnimateX, childAt.x, 0F, 0F).apply {
            duration = 400L
            fillAfter = true
        }
        nodeAnimateView.startAnimation(animation)
        lastAnimateX = childAt.x
    }

    /**
     * Any exception while walking the children is logged and ignored, so a failure here never
     * stops the highlight from moving.
     */
    private fun clearSelectionExcept(index: Int) {
        try {
            businessNodeLayout.run {
                for (i in 0 until childCount) {
                    if (i != index) {
                        val node = getChildAt(i) as? GSVideoNodeItem
                        GSLogUtil.e(
                            "GS_VIDEO_PLAY",
                            "${this@GSVideoBusinessView.javaClass.simpleName} : child node isNull? ${node == null}"
                        )
                        node?.isSelected = false
                    }
                }
            }
        } catch (ignore: Exception) {
            GSLogUtil.e("GS_VIDEO_PLAY", "${javaClass.simpleName} : ${ignore.message}")
        }
    }

    fun onVideoPlaying() {

    }

    fun onVideoComplete() {

    }

    fun onVideoPause() {

    }

    fun onActivityStop() {
        businessCardContainerView.onStop()
    }

    fun onActivityRestart() {
         businessCardContainerView.onRestart()
    }

    /**
     * Entering immersive mode always hides the strip; leaving it shows the strip only outside play
     * mode and only when nodes exist.
     */
    fun onImmersiveChanged(isImm: Boolean) {
        if (isImm) {
            nodeScrollView.visibility = View.GONE
        } else {
            if (playModel)  return
            if (noNodes) return
            nodeScrollView.visibility = View.VISIBLE
        }
    }

    fun animateNodeChange(fromIndex: Int, toIndex: Int) {
        GSLogUtil.e(
            "GS_VIDEO_PLAY",
            "${javaClass.simpleName} : animateNodeChange - from $fromIndex to $toIndex"
        )

        // A repeat of the same from/to pair inside the fast-click window is ignored.
        if (GsClickUtils.isFastDoubleClick() && lastFromIndex == fromIndex && currentIndex == toIndex) {
            return
        }
        if (fromIndex != toIndex) selectedView?.isSelected = false

        // Cancels a running slide so the new one starts from the recorded lastAnimateX.
        nodeAnimateView.animation?.cancel()
        lastFromIndex = fromIndex
        currentIndex = toIndex
        // For an index outside the strip this is null, so nothing moves, but the next line still
        // clears every other item.
        selectedView = businessNodeLayout.getChildAt(toIndex)
        clearSelectionExcept(toIndex)
        // Resizing comes before the slide so the highlight already has the target's width while it
        // moves.
        selectedView?.run {
            resizeAnimateView(this)
            doSmoothScrollToMiddle(this)
            moveIndicatorTo(this)
        }
    }

    private fun resizeAnimateView(childAt: View) {
        if (nodeAnimateView.width != childAt.width) {
            // 分段距离不一样，需要更新段落高亮view的宽度
            val lp = nodeAnimateView.layoutParams
            if (lp != null) {
                lp.width = childAt.width
                nodeAnimateView.layoutParams = lp
            }
        }
    }

    /**
     * Scrolls only when the target is not fully inside the visible window. It centres the target
     * using the screen width, not the scroll view's width. Example: screenWidth 1080, left 1500,
     * width 200 gives scrollX 1500 - 440 = 1060.
     */
    val doSmoothScrollToMiddle = { targetView: View ->
        if (targetView.x < nodeScrollView.scrollX
            || nodeScrollView.scrollX + nodeScrollView.width <= targetView.x + targetView.width
        ) {
            val scrollX = targetView.left - (screenWidth - targetView.width) / 2
            nodeScrollView.smoothScrollTo(scrollX, 0)
        }
    }

    private class NodeClickListener(
        private val index:Int,
        private val node:VideoNode,
        private val businessView: GSVideoBusinessView,
        private val onClick: (index: Int, nodeInfo: VideoNode) -> Unit
    ): View.OnClickListener {

        override fun onClick(v: View?) {
            // Fast repeated taps on a node are dropped before reaching the callback.
            if (GsClickUtils.isFastDoubleClick()) {
                return
            }
            onClick.invoke(index, node)
        }
    }

    /**
     * Ripple and pocket become INVISIBLE, so they keep their layout space; the badge is GONE. The
     * strip is then hidden through onImmersiveChanged(true).
     */
    fun enterPlayModel() {
        playModel = true
        businessRippleLineView.visibility = View.INVISIBLE
        businessPocketCardView.visibility = View.INVISIBLE
        businessPocketTextView.visibility = View.GONE
        onImmersiveChanged(true)
    }
}
