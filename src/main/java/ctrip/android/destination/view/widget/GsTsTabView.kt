/*
 * A tab item that shows its title as text, text plus icon, or icon only, depending on the model's
 * resourceType. It also shows a new-info dot, a location icon, a selection indicator and a
 * floating update label that bobs up and down. setTabData stores the model, renders the title
 * through updateTab, decides on the dot and schedules the label refresh. onTabSelected and
 * onTabUnselected flip isSelect, which the label, the indicator width and the icon size all read.
 * Every onLayout recomputes the label's horizontal offset, its vertical offsets come from
 * companion values shared by all instances, and detaching stops its animation.
 */
package ctrip.android.destination.view.widget



import ctrip.android.destination.R
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.view.story.entity.GSTravelRecordDistrictGroupModel
import ctrip.android.destination.view.story.util.GSDisplayUtil
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.foundation.util.threadUtils.ThreadUtils

class GsTsTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageHeight = GSDisplayUtil.dp2px(15f)
    /**
     * Icon height used while selected; imageHeight is restored by onTabUnselected.
     */
    private val imageSelectedHeight = GSDisplayUtil.dp2px(20f)
    /**
     * Subtracted from the label's horizontal offset only while the location icon is not visible.
     */
    private val tabTextRightMargin = GSDisplayUtil.dp2px(2f)

    private var tabLine: LinearLayout? = null
    private var tabTitleView: TextView? = null
    private var tabTitleImageView: ImageView? = null
    private var localImgView: ImageView? = null
    private var tabIndicator: View? = null
    private var gsTsMessage: ImageView? = null
    private var updateLabel: ConstraintLayout? = null
    private var updateLabelText: TextView? = null
    private var updateLabelImg: ImageView? = null

    private var updateLabelAnimator: ObjectAnimator? = null

    /**
     * Lets onLayout re-show the label if it was left GONE while it should be visible.
     */
    private var showUpdateLabel = false

    var data: GSTravelRecordDistrictGroupModel? = null

    private var isSelect : Boolean = false
    private var hasNewInfo : Boolean = false
    private var isLocalView : Boolean = false

    init {
        inflate(context, R.layout.view_gs_ts_tab_view, this)
        tabLine = findViewById(R.id.tabLine)
        tabTitleView = findViewById(R.id.tabTitleView)
        tabTitleImageView = findViewById(R.id.tabTitleImageView)
        localImgView = findViewById(R.id.localImgView)
        tabIndicator = findViewById(R.id.tabIndicator)
        gsTsMessage = findViewById(R.id.gsTsMessage)
        updateLabel = findViewById(R.id.update_label)
        updateLabelText = findViewById(R.id.updateLabelText)
        updateLabelImg = findViewById(R.id.updateLabelImg)
        // Disabled so the label, placed with a negative translationY, can draw outside this view's
        // bounds.
        clipChildren = false
        clipToPadding = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? ViewGroup)?.apply {
            // The parent must also stop clipping, or the raised label would be cut off at the
            // parent's edge.
            clipChildren = false
            clipToPadding = false
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the repeating animator and resets the flag so nothing keeps animating a detached
        // view.
        hideUpdateLabel()
        super.onDetachedFromWindow()
    }

    fun setTabData(tabData: GSTravelRecordDistrictGroupModel?, currentPotion: Int) {
        data = tabData
        updateTab()
        isLocalView = tabData?.type == 2
        // hasNewInfo is only reassigned for type 3, so for other types it keeps whatever value an
        // earlier call left.
        if (data?.type == 3) {
            hasNewInfo = tabData?.isHasNewInfo ?: false
        }
        //当前选中的tab不显示气泡
        if (hasNewInfo && data != null && currentPotion == data?.position) {
            hasNewInfo = false
        }
        updateMessage(hasNewInfo)
        refreshUpdateLabelState()
    }

    fun refreshUpdateLabelState() {
        // The check runs in a later message, so it sees isSelect as set by any onTabSelected call
        // made before then.
        post {
            if (isSelect || data?.tabTag?.tagId.isNullOrBlank()) {
                hideUpdateLabel()
                return@post
            }
            // The old animator is cancelled first so two animators never drive translationY at
            // once.
            updateLabelAnimator?.cancel()
            updateLabel?.run {
                setHidden(false)
                // Image-only tabs (resourceType 2) rest at -15dp instead of -14dp.
                translationY = when (data?.resourceType) {
                    2 -> updateLabelTranslateY4ResTypeImg
                    else -> updateLabelTranslateY
                }
            }
            showUpdateLabel = true
            updateLabelAnimator = generateUpdateTipAnimator()
            updateLabelAnimator?.start()
            updateLabelText?.text = data?.tabTag?.iconText
            updateLabelImg?.let {
                ImageLoaderHelper.displayImage(it, data?.tabTag?.iconPath)
            }
        }
    }

    fun hideUpdateLabel() {
        updateLabelAnimator?.cancel()
        updateLabelAnimator = null
        updateLabel?.run {
            setHidden(true)
        }
        showUpdateLabel = false
    }

    /**
     * 更新提示上下浮动的动画
     */
    private fun generateUpdateTipAnimator(): ObjectAnimator {
        // Keyframes go base, 2dp higher, then base again over 600 ms. With repeatCount 2 this
        // plays three times, about 1.8 s, and ends at the base offset.
        return ObjectAnimator.ofFloat(
            updateLabel,
            View.TRANSLATION_Y,
            when (data?.resourceType) {
                2 -> updateLabelTranslateY4ResTypeImg
                else -> updateLabelTranslateY
            },
            when (data?.resourceType) {
                2 -> updateLabelAnimateTranslateY4ResTypeImg
                else -> updateLabelAnimateTranslateY
            },
            when (data?.resourceType) {
                2 -> updateLabelTranslateY4ResTypeImg
                else -> updateLabelTranslateY
            }
        ).setDuration(600).apply {
            repeatCount = 2
        }
    }

    /**
     * A non-empty name replaces only the text and leaves visibility alone. Resource types other
     * than 0, 1 and 2 change nothing.
     */
    fun updateTab(name: String? = null){
        if (!name.isNullOrEmpty()) {
            tabTitleView?.text = name
        } else {
            data?.run {
                when (resourceType) {
                    0 -> {
                        //text
                        tabTitleView?.text = data?.name
                        tabTitleImageView?.setHidden(true)
                        tabTitleView?.setHidden(false)
                    }

                    1 -> {
                        //text+图片
                        tabTitleView?.text = data?.name
                        tabTitleImageView?.setHidden(false)
                        tabTitleView?.setHidden(false)
                        // The icon is sized and loaded only for a non-empty dynamicUrl. Otherwise
                        // the image view is shown with whatever it held before.
                        iconImage?.dynamicUrl?.takeIf{it.isNotEmpty()}?.run {
                            displayImageParams(data, imageHeight)
                            ImageLoaderHelper.displayImage(
                                tabTitleImageView,
                                iconImage?.dynamicUrl
                            )
                        }
                    }

                    2 -> {
                        //图片
                        tabTitleImageView?.setHidden(false)
                        tabTitleView?.setHidden(true)
                        // The indicator is hidden for image-only tabs, although updateIndicator
                        // still resizes it.
                        tabIndicator?.setHidden(true)
                        iconImage?.dynamicUrl?.takeIf{it.isNotEmpty()}?.run {
                            displayImageParams(data, imageHeight)
                            ImageLoaderHelper.displayImage(
                                tabTitleImageView,
                                iconImage?.dynamicUrl
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Text-only tabs keep their icon size. Text-plus-icon tabs get a square icon, and image-only
     * tabs scale the width by the icon's aspect ratio: with height 20px and a 300x100 icon, the
     * width is 60px.
     */
    private fun displayImageParams(data: GSTravelRecordDistrictGroupModel?, imageHeight: Int) {
        if(data == null  || data.resourceType == 0){
            return
        }
        tabTitleImageView?.layoutParams?.apply {
            val imageWidth = if(data.resourceType == 1) imageHeight else (imageHeight * (data.iconImage.width / data.iconImage.height.toDouble())).toInt()
            this.width = imageWidth
            this.height = imageHeight
            tabTitleImageView?.layoutParams = this
        }
    }

    private fun updateMessage(show: Boolean) {
        gsTsMessage?.setHidden(!show)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // The base layout runs first so the measured widths read below are current.
        super.onLayout(changed, left, top, right, bottom)
        updateLabel?.let {
            if (it.visibility == View.GONE && showUpdateLabel) {
                it.setHidden(false)
            }
            //定位图标不可见时保留文字的右边距
            it.translationX =
                ((tabLine?.measuredWidth ?: 0) - it.measuredWidth / 2)
                    .toFloat() - (if (localImgView?.visibility == View.VISIBLE) 0 else tabTextRightMargin)
        }
    }

    fun onTabSelected() {
        isSelect = true
        // The location icon appears only on a selected type 2 tab.
        showLocationTab(data?.type == 2)
        tabTitleView?.setTextAppearance(R.style.TrsGS_TsTabTitleSelect)
        displayImageParams(data, imageSelectedHeight)
        // Selecting a type 3 tab clears hasNewInfo, so the dot stays off until setTabData sets it
        // again.
        if (data?.type == 3) {
            hasNewInfo = false
            updateMessage(false)
        }
        updateIndicator()
        // A selected tab never shows the update label, which matches the check in
        // refreshUpdateLabelState.
        if (showUpdateLabel) {
            hideUpdateLabel()
        }
    }

    fun onTabUnselected() {
        isSelect = false
        showLocationTab(false)
        displayImageParams(data, imageHeight)
        // The dot returns only if hasNewInfo is still true. For type 3, selection has already
        // cleared it.
        if (hasNewInfo && data?.type == 3) {
            updateMessage(true)
        } else {
            updateMessage(false)
        }
        tabTitleView?.setTextAppearance(R.style.TrsGS_TsTabTitle)
        updateIndicator()
    }

    fun updateIndicator() {
        // Posted instead of run inline, so tabLine.width is read when the task runs. Selected tabs
        // match tabLine's width, and unselected ones collapse to zero.
        ThreadUtils.post {
            tabIndicator?.layoutParams.apply {
                if (isSelect) {
                    tabLine?.let {
                        this?.width = it.width
                    }
                    tabIndicator?.layoutParams = this
                } else {
                    this?.width = 0
                    tabIndicator?.layoutParams = this
                }
            }
        }
    }

    /**
     * True only for a type 2 tab whose actionType is 2.
     */
    fun goCitySelect(): Boolean = isLocalView && data?.actionType == 2

    fun isLocalView(): Boolean = isLocalView

    private fun showLocationTab(show: Boolean){
        localImgView?.setHidden(!show)
    }

    companion object {
        /**
         * These are mutable companion values shared by every instance. Changing one moves the
         * labels of all tabs, both their resting and their animated offsets.
         */
        var updateLabelTranslateY4ResTypeImg: Float = GSDisplayUtil.dp2px(-15f).toFloat()
        var updateLabelAnimateTranslateY4ResTypeImg: Float = GSDisplayUtil.dp2px(-17f).toFloat()
        var updateLabelTranslateY: Float = GSDisplayUtil.dp2px(-14f).toFloat()
        var updateLabelAnimateTranslateY: Float = GSDisplayUtil.dp2px(-16f).toFloat()
    }
}
