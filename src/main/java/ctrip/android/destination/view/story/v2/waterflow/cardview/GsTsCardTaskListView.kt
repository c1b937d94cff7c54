/*
 * Shows task cards in a ViewPager with a row of dot indicators, and reports exposure, slide and
 * button events to GsCommunityTraceHelper. The constructor inflates the layout, attaches a
 * BannerViewPagerAdapter and registers this view for the adapter's callbacks. update() replaces
 * the data, rebuilds the dots and may schedule an automatic page change. Paging events then keep
 * currentPosition in step, and onCalllBack uses currentPosition to pick the card for the dialog,
 * login or link.
 */
package ctrip.android.destination.view.story.v2.waterflow.cardview



import ctrip.android.destination.R
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import ctrip.android.destination.view.story.entity.GSTravelRecordTaskItemCardModel
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper
import ctrip.android.destination.view.story.util.GSDisplayUtil
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.story.v2.waterflow.adapter.BannerViewPagerAdapter
import ctrip.android.destination.view.story.v2.widget.GsTsTipDialog
import ctrip.android.destination.view.util.GSLoginUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

/**
 * 帖子卡片任务列表自定义View
 */
class GsTsCardTaskListView : LinearLayout, BannerViewPagerAdapter.ResponseCardCallBack {
    /**
     * Backing list shared with the adapter through setData; update() clears and refills it in
     * place.
     */
    private val model: MutableList<GSTravelRecordTaskItemCardModel> = ArrayList()
    /**
     * Index of the card treated as current by the dots, the traces and onCalllBack.
     */
    var currentPosition = 0
        private set

    /**
     * One dot per card, in card order; left empty when there is only one card.
     */
    private val indicator: MutableList<ImageView> = ArrayList()
    /**
     * Starts true and is cleared on the first drag, so the slide event is traced at most once per
     * view instance.
     */
    private var isSlide = true

    private var mContext: Context? = null
    private var mViewPager: ViewPager? = null
    private var mLinearLayout: LinearLayout? = null

    private var adapter: BannerViewPagerAdapter? = null

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        this.orientation = VERTICAL
        this.mContext = context
        inflate(
            context,
            R.layout.a_gs_widget_community_task_card_item,
            this
        )
        mViewPager = findViewById(R.id.activity_iv_ad)
        mLinearLayout = findViewById(R.id.activity_ll_indicator)
        if (adapter == null) {
            adapter = mContext?.let { BannerViewPagerAdapter(it) }
        }
        mViewPager?.adapter = adapter

        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // With a single card currentPosition is not changed here, and there are no dots to
                // refresh.
                if (null != model && model.size > 1) {
                    currentPosition = position
                    setInit()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // State 0 is ViewPager's idle state; the card's isExpose flag is cleared so each
                // card's exposure is traced only once until new data sets the flag again.
                if (state == 0) {
                    if (model[currentPosition].isExpose) {
                        model[currentPosition].isExpose = false
                        GsCommunityTraceHelper.traceTaskCardExpose(
                            model[currentPosition].taskName,
                            model[currentPosition].taskId.toString() + "",
                            currentPosition.toString() + ""
                        )
                    }
                } else if (state == 1) {
                    if (isSlide) {
                        isSlide = false
                        GsCommunityTraceHelper.traceCardTaskSingninClickOrExposeOrDoneOrSlide("c_gs_tripshoot_community_task_slide")
                    }
                }
            }
        })

        adapter?.setOnclickListener(this)
    }

    /**
     * 设置指示器状态
     */
    private fun setInit() {
        // Redraws every dot; only the dot at currentPosition gets the focused style, and every dot
        // but the last keeps its right margin.
        for ((i, imageView) in indicator.withIndex()) {
            setSelect(
                i == currentPosition,
                imageView,
                i != this.model!!.size - 1
            )
        }
    }

    /**
     * 更新数据
     *
     * @param items
     */
    fun update(
        items: List<GSTravelRecordTaskItemCardModel>,
        position: Int
    ) {
        // An empty list is ignored, so the previous cards and dots stay on screen.
        if (items.isEmpty()) return

        model.clear()
        indicator.clear()
        model.addAll(items)

        // Clamps an out-of-range position to the last card, e.g. 3 cards and position 5 give 2.
        currentPosition = if (position < model.size) {
            position
        } else {
            model.size - 1
        }
        mLinearLayout?.removeAllViews()
        for ((index, _) in model.withIndex()) {
            // Dots are created only when there is more than one card.
            if (model.size > 1) {
                val imageView = ImageView(context)
                setSelect(
                    index == currentPosition,
                    imageView,
                    index != model.size - 1
                )
                indicator.add(index, imageView)
                mLinearLayout?.addView(imageView, index)
            }
        }
        adapter?.setData(model)
        mViewPager?.currentItem = currentPosition

        // The delayed step works from the caller's position, not from the clamped value: with 3
        // cards, position 1 moves to 2 after 1000 ms; position 2 wraps to 0.
        if (!model[currentPosition].changeButtonBackground.isNullOrEmpty()) {
            ThreadUtils.postDelayed({
                currentPosition = position + 1
                if (currentPosition < model.size) {
                    mViewPager?.currentItem = currentPosition
                } else {
                    currentPosition = 0
                    mViewPager?.currentItem = currentPosition
                }
                if (null != model && model.size > 1) {
                    setInit()
                }
            }, 1000)
        }
       
        // The dot row is hidden when there are no dots to show.
        if (model.size > 1) {
            mLinearLayout?.visibility = VISIBLE
        } else {
            mLinearLayout?.visibility = GONE
        }
    }

    /**
     * 设置一个圆点的样式,代表一个页面
     */
    private fun setSelect(ival: Boolean, imageView: ImageView, margin: Boolean) {
        // A fresh LayoutParams object is built on each call, so the margin is removed again when a
        // dot becomes the last one.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (margin) params.rightMargin = GSDisplayUtil.dp2px(2f)
        imageView.layoutParams = params
        // A focused dot is 8x4 dp and an unfocused dot is 4x4 dp, so the current page shows as a
        // wider pill.
        if (ival) {
            params.width = GSDisplayUtil.dp2px(8f)
            params.height = GSDisplayUtil.dp2px(4f)
            imageView.setBackgroundResource(R.drawable.a_gs_cmt_task_card_indicator_focused)
        } else {
            params.width = GSDisplayUtil.dp2px(4f)
            params.height = GSDisplayUtil.dp2px(4f)
            imageView.setBackgroundResource(R.drawable.a_gs_cmt_task_card_indicator_unfocused)
        }
    }


    /**
     * Type 1 opens the task tip dialog and type 2 handles the card button; other values do
     * nothing. Both branches cast context to FragmentActivity, so the view must be hosted in one.
     */
    override fun onCalllBack(type: Int) {
        when (type) {
            1 -> {
                val dialog: GsTsTipDialog? = model[currentPosition]?.let {
                    GsTsTipDialog(
                        R.layout.a_gs_dialog_card_task_style,
                        "",
                        it
                    ) }
                dialog?.setTaskInfo(currentPosition)
                dialog?.show(
                    (context as FragmentActivity).supportFragmentManager,
                    "GsTsTaskCardDialog"
                )
            }

            2 -> {
                // Status 1 leads to login instead of the card link; the link is followed only when
                // buttonUrl is set.
                if (model[currentPosition]?.status == 1) {
                    GSLoginUtil.startLogin(context as FragmentActivity)
                    GsCommunityTraceHelper.traceCardTaskSingninClickOrExposeOrDoneOrSlide("c_gs_tripshoot_community_task_signin_click")
                } else if (model?.get(currentPosition)?.buttonUrl != null) {
                    GsCommunityTraceHelper.traceTaskCardBntClick(
                        model[currentPosition].taskName,
                        model[currentPosition].taskId.toString() + "",
                        currentPosition.toString() + ""
                    )
                    GSTravelRecordBusHelper.goUrlTralvelRecordPage(
                        model?.get(currentPosition)?.buttonUrl?.appUrl
                    )
                }
            }
        }
    }
}
