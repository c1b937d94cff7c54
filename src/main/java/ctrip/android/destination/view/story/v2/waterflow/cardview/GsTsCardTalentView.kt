/*
 * Draws a talent entry as a circular avatar inside a bordered frame, with an optional rank badge,
 * nickname, subtitle line, up/down arrow and rank number. initView sizes the frame and the round
 * avatar card. showView stores which optional parts to show and styles them, and update fills
 * those parts for one item. update reads only the flags saved by showView, so showView must run
 * first; before that every flag is false and update shows just the avatar.
 */
package ctrip.android.destination.view.story.v2.waterflow.cardview



import ctrip.android.destination.R
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.view.story.entity.GsTalentItem
import ctrip.android.destination.view.story.util.GSDisplayUtil
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.base.ui.image.CtripCircleImageView

class GsTsCardTalentView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        RelativeLayout(context, attrs) {

    private var mContext: Context? = null
    private var rankImage: ImageView? = null
    private var headImage: CtripCircleImageView? = null
    private var titleTv: TextView? = null
    private var subTitleRe: RelativeLayout? = null
    private var subTitleTv: TextView? = null
    private var subTitleIm: ImageView? = null
    private var cardView: CardView? = null
    private var rankTv: TextView? = null
    private var sortIm: ImageView? = null
    private var frameLayout: FrameLayout? = null
    private var showSubTitle = false
    private var showTitleView = false
    private var showRank = false

    init {
        gravity = Gravity.CENTER
        mContext = context
        inflate(context, R.layout.v2_ts_talent, this)
        rankImage = findViewById(R.id.im_rank)
        headImage = findViewById(R.id.iv_head)
        titleTv = findViewById(R.id.tv_nick_name)
        subTitleRe = findViewById(R.id.re_sub_title)
        subTitleTv = findViewById(R.id.tv_sub_title)
        subTitleIm = findViewById(R.id.iv_coin)
        cardView = findViewById(R.id.card_group)
        rankTv = findViewById(R.id.tv_rank)
        sortIm = findViewById(R.id.iv_sort)
        frameLayout = findViewById(R.id.frame_layout)
    }

    fun initView(borderWidth: Int, size: Int, marginTop: Int) {
        //getBorderWidth
        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                MarginLayoutParams(frameLayout?.layoutParams).apply {
                    topMargin = marginTop
                })
        // The frame is the avatar plus a border on each side: size 40 and border 2 give a 44-pixel
        // frame, leaving a 2-pixel ring around the centered 40-pixel card.
        layoutParams.width = size + borderWidth * 2
        layoutParams.height = size + borderWidth * 2
        layoutParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
        frameLayout?.layoutParams = layoutParams

        //head
        val headLayoutParams = FrameLayout.LayoutParams(size, size)
        headLayoutParams.gravity = Gravity.CENTER
        cardView?.layoutParams = headLayoutParams
        // Using half the size as the corner radius turns the square card into a circle; for
        // example, size 40 gives radius 20.
        cardView?.radius = (size/2).toFloat()
    }

    fun showView(showRankImage:Boolean,showTitleView :Boolean,showSubTitle : Boolean,showRank :Boolean,maxWidth : Int,textSize :Float,subImageSize :Int,nickNameWidth:Int){
        this.showSubTitle = showSubTitle
        this.showTitleView = showTitleView
        this.showRank = showRank
        // With the rank badge shown, the frame uses a different background and the avatar gets a
        // 1dp border. Without the badge, the border is set to zero.
        if(showRankImage){
            frameLayout?.background = mContext?.getDrawable(R.drawable.gs_bg_v2_ts_talent_no)
            headImage?.setBorderWidth(GSDisplayUtil.dp2px(1f))
        }else{
            headImage?.setBorderWidth(GSDisplayUtil.dp2px(0f))
            frameLayout?.background = mContext?.getDrawable(R.drawable.gs_bg_v2_ts_talent)
        }
        rankImage?.setHidden(!showRankImage)
        //title和subTitle
        if(showSubTitle) {
            subTitleTv?.maxWidth = maxWidth
            subTitleTv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            // The coin icon keeps its existing margins but gets a square size of subImageSize on
            // both sides.
            val layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.MarginLayoutParams(subTitleIm?.layoutParams)
            )
            layoutParams.width = subImageSize
            layoutParams.height = subImageSize
            subTitleIm?.layoutParams = layoutParams
        }
        titleTv?.maxWidth = nickNameWidth
    }

    fun update(item : GsTalentItem){
        // Every optional part is hidden first, so a rebound view drops whatever the previous item
        // showed. The flags below reveal only the parts still wanted.
        headImage?.setHidden(false)
        subTitleRe?.setHidden(true)
        sortIm?.setHidden(true)
        rankTv?.setHidden(true)
        titleTv?.setHidden(true)
        if(item.headImageUrl == null){
            headImage?.setImageResource(R.drawable.gs_img_member_default)
        }else{
            ImageLoaderHelper.displayImageWithDefaultImage(headImage, item.headImageUrl, R.drawable.gs_img_member_default)
        }


        if(showTitleView){
            titleTv?.setHidden(false)
            titleTv?.text = item.nickName
        }

        if(showSubTitle){
            // Type 1 uses the arrow only, and only when status is 1. Type 2 uses the arrow for
            // status 1 and otherwise shows the reward line; for example, reward 50 gives "¥50奖金".
            if(item.type == 1){
                if(item.status == 1){ //需要展示箭头
                    setAsc(item.updownStatus!!)
                }
            }else if(item.type == 2){
                if(item.status == 1){ //需要展示箭头
                    setAsc(item.updownStatus!!)
                }else{
                    subTitleRe?.setHidden(false)
                    subTitleTv?.text = "¥" + item.reward.toString() + "奖金"
                }
            }
        }

        if(showRank){
            rankTv?.setHidden(false)
            // Rank 3 becomes "NO.3".
            rankTv?.text = "NO." + item.rank.toString()
        }
    }

    private fun setAsc(asc : Int){
        // The arrow is made visible first and then hidden again for 0. A value of 1 rotates it 180
        // degrees and 2 resets its rotation to 0. Any other value leaves it visible with its last
        // rotation.
        sortIm?.setHidden(false)
        if(asc == 0){ //不变
            sortIm?.setHidden(true)
        }else if(asc == 1){
            sortIm?.rotation = 180f
        }else if(asc == 2){
            sortIm?.rotation = 0f
        }
    }
}
