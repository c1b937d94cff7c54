/*
 * Shows task cards as pages of a banner ViewPager, building each page's view from the card model
 * at its position. setData copies the list, and getItemPosition forces every page to be rebuilt
 * after each change. instantiateItem stores the current card in the shared modelItem field, then
 * getView, isShowCurrentProgress and showBtnImageText all read that field, so they depend on it
 * being set first. Taps on a page's tip icon or button are passed to one registered callback as a
 * type code, without the page position.
 */
package ctrip.android.destination.view.story.v2.waterflow.adapter



import ctrip.android.destination.R
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.view.story.entity.GSTravelRecordTaskItemCardModel
import ctrip.android.destination.view.story.util.GSDisplayUtil
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.android.destination.view.widget.GsBlurringView

class BannerViewPagerAdapter(private val context: Context) : PagerAdapter(), View.OnClickListener {

    /**
     * Adapter-owned copy of the cards; only setData changes it.
     */
    private var items: MutableList<GSTravelRecordTaskItemCardModel> = mutableListOf()
    private var responseCardCallBack: ResponseCardCallBack? = null
    /**
     * Holds the card of the page being built; after paging it still points at the last page the
     * ViewPager instantiated, which may be an offscreen neighbour.
     */
    private var modelItem: GSTravelRecordTaskItemCardModel? = null

    fun setData(items: List<GSTravelRecordTaskItemCardModel>) {
        // Clearing and copying keeps later changes to the caller's list out of the adapter until
        // setData is called again.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Each page's key object is its own root view, as returned by instantiateItem.
        return view === obj
    }

    /**
     * 返回POSITION_NONE，使notifyDataSetChanged后所有item重新创建。
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Must be assigned before getView, which reads this field rather than taking a parameter.
        modelItem = items[position]
        val view = getView()
        if (items.isNotEmpty()) {
            val parent = view.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(view)
            }
            container.addView(view)
        }
        return view
    }

    private fun getView(): View {
        val view: View =
            View.inflate(context, R.layout.view_destination_layout_card_item_banner, null)

        //用rect承载积分
        val rectangle = view.findViewById<FrameLayout>(R.id.gs_ts_task_integral_fra)
        //bannerImage
        val image = view.findViewById<ImageView>(R.id.gs_ts_task_item_im)
        //btnBannerImage
        val custom_image = view.findViewById<ImageView>(R.id.gs_ts_task_item_btn_im)
        //任务提示图标，点击弹提示
        val logoRoot = view.findViewById<ImageView>(R.id.gs_ts_task_item_state_im)
        //承载icon
        val logo = view.findViewById<ImageView>(R.id.gs_ts_task_item_integral_im)
        //标题
        val note = view.findViewById<TextView>(R.id.gs_ts_task_item_title_tv)
        //desc
        val desc = view.findViewById<TextView>(R.id.gs_ts_task_item_subTitle_tv)
        val btnBack = view.findViewById<Button>(R.id.gs_ts_task_item_btn)
        //模糊底纹层
        val blurView = view.findViewById<GsBlurringView>(R.id.tab_view_blur_root)
        val rectangleText = view.findViewById<TextView>(R.id.gs_ts_task_integral_tv)
        logoRoot.setOnClickListener(this)
        btnBack.setOnClickListener(this)
        // With progress shown, taskName "ABCDEFGHIJ", currentProgress 1 and totalProgress 3 give
        // "ABCDEFGH...(1/3)". Otherwise the name is cut to 12 characters only when taskNote is
        // present and status is neither 1 nor 2, and is used whole in every other case.
        var titleText: String? = ""
        //总进度大于1时显示进度，任务名超过8个字要文字缩略。
        if (isShowCurrentProgress()) {
            var name = modelItem?.taskName.toString()
            if (modelItem?.taskName != null && modelItem?.taskName?.length!! > 8) {
                name = modelItem?.taskName?.substring(0, 8) + "..."
            }
            titleText =
                name + "(" + modelItem?.currentProgress + "/" + modelItem?.totalProgress + ")"
        } else {
            if (!modelItem?.taskNote.isNullOrEmpty() && modelItem?.status != 1 && modelItem?.status != 2) {
                if (modelItem?.taskName != null && modelItem?.taskName?.length!! > 12) {
                    titleText = modelItem?.taskName?.substring(0, 12) + "..."
                } else {
                    titleText = modelItem?.taskName.toString()
                }
            } else {
                titleText = modelItem?.taskName.toString()
            }
        }
        //状态为3时title设置两行，否则为了对齐设置一行
        if (modelItem?.status == 3) {
            note.text = modelItem?.taskName.toString()
            note.maxLines = 2
        } else {
            note.text = titleText
            note.maxLines = 1
        }

        if (modelItem?.taskDesc.isNullOrEmpty()) {
            desc.setHidden(true)
        } else {
            desc.setHidden(false)
        }
        desc.text = modelItem?.taskDesc
        ImageLoaderHelper.displayImageWithDefaultImage(
            image,
            modelItem?.taskImg,
            R.drawable.destination_icon_placeholder
        )

        showBtnImageText(btnBack)

        // The custom button background shows only when a URL is given.
        if (modelItem?.changeButtonBackground.isNullOrEmpty()) {
            custom_image.setHidden(true)
        } else {
            custom_image.setHidden(false)
            ImageLoaderHelper.displayImageWithDefaultImage(
                custom_image, modelItem?.changeButtonBackground,
                R.drawable.destination_icon_placeholder
            )
        }
        // The reward badge needs both text and icon. The blur layer blurs the banner image behind
        // the badge, and the eight values are the x and y radii of all four corners, each 8dp.
        if (!modelItem?.rewardText.isNullOrEmpty() && !modelItem?.rewardIcon.isNullOrEmpty()) {
            ImageLoaderHelper.displayImageWithDefaultImage(
                logo,
                modelItem?.rewardIcon,
                R.drawable.icon_community_point
            )
            rectangle.setHidden(false)
            blurView.setHidden(false)
            if (blurView != null) {
                blurView.setBlurredView(image)
                val radius = GSDisplayUtil.dp2px(8f).toFloat()
                blurView.setBlurRoundRect(true, floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius
                ))
            }
            rectangleText.text = modelItem?.rewardText
        } else {
            rectangle.setHidden(true)
            blurView.setHidden(true)
        }

        // The tip icon is visible only when taskNote is present; tapping it sends type 1.
        if (modelItem?.taskNote.isNullOrEmpty()) {
            logoRoot.setHidden(true)
        } else {
            logoRoot.setHidden(false)
        }

        return view
    }

    private fun isShowCurrentProgress(): Boolean {
        // Progress shows only when totalProgress is above 1, currentProgress is set and status is
        // not 1; totalProgress 1 never shows "(1/1)".
        return modelItem?.totalProgress != null && modelItem?.totalProgress!! > 1 && modelItem?.currentProgress != null && modelItem?.status != 1
    }

    private fun showBtnImageText(btnBack: Button) {
        // The button is hidden for empty text or status 2 or 3, which also skips the exposure
        // trace below.
        if (modelItem?.buttonText.isNullOrEmpty() || modelItem?.status == 2 || modelItem?.status == 3) {
            btnBack.visibility = View.GONE
        } else {
            btnBack.visibility = View.VISIBLE
            //按钮的最大长度为3、超过部分变成3个点
            if (modelItem?.buttonText?.length!! > 3) {
                btnBack.text = modelItem?.buttonText?.substring(0, 3) + "..."
            } else {
                btnBack.text = modelItem?.buttonText
            }
            //埋点 弹出按钮，曝光发送
            if (modelItem?.status == 1) {
                GsCommunityTraceHelper.traceCardTaskSingninClickOrExposeOrDoneOrSlide(
                    "o_gs_tripshoot_community_task_signin_expose"
                )
            }
        }
    }

    /**
     * Only one callback is kept; a later call replaces it, and null stops click delivery.
     */
    fun setOnclickListener(responseCardCallBack: ResponseCardCallBack?) {
        this.responseCardCallBack = responseCardCallBack
    }

    /**
     * Type 1 means the tip icon was tapped and type 2 means the button was tapped.
     */
    interface ResponseCardCallBack {
        fun onCalllBack(type: Int)
    }

    /**
     * Only the tip icon and button views have this adapter set as their listener in getView, and
     * other ids are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            //点击弹提示
            R.id.gs_ts_task_item_state_im -> {
                responseCardCallBack?.onCalllBack(1)

            }
            //点击按钮
            R.id.gs_ts_task_item_btn -> {
                responseCardCallBack?.onCalllBack(2)
            }
        }
    }
}
