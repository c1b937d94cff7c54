/*
 * Shows one activity item as a horizontal card with an image, a shortened title and a shortened
 * subtitle, and on tap records a click trace and opens the item's link. The constructor inflates
 * the layout once and makes the root frame the click target, with this view as its listener.
 * update stores the item with its tab, card and adapter positions, and onClick reads those stored
 * fields later. A tap before any update therefore traces with -1 positions and passes a null link.
 */
package ctrip.android.destination.view.story.v2.waterflow.cardview



import ctrip.android.destination.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ctrip.android.destination.view.story.entity.GSTravelRecordActivityModel
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper

/**
 * des:活动卡片
 */

class GsTsCardActivityView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), View.OnClickListener {
    private var mContext: Context? = null
    private var mRoot: FrameLayout? = null
    private var mActivityIm: ImageView? = null
    private var mTitleTv: TextView? = null
    private var mSubTitleTv: TextView? = null
    private var model: GSTravelRecordActivityModel.ActivityItemsMode? = null
    private var tabName: String = ""
    private var contentExt: String = ""
    private var cardName: String = ""
    /**
     * All three positions stay -1 until update replaces them with the bound item's values.
     */
    private var cardPosition :Int? = -1
    private var tabPosition :Int? = -1
    private var adapterPosition :Int? = -1

    init {
        orientation = HORIZONTAL
        mContext = context
        inflate(context, R.layout.v2_ts_card_layout_activity, this)
        mRoot = this.findViewById(R.id.root)
        mActivityIm = this.findViewById(R.id.iv_activity)
        mTitleTv = this.findViewById(R.id.tv_title)
        mSubTitleTv = this.findViewById(R.id.tv_sub_title)
        mRoot?.setOnClickListener(this)
    }

    fun update(model: GSTravelRecordActivityModel.ActivityItemsMode,tabName : String,tabPosition : Int,contentExt:String,adapterPosition:Int,cardName:String,cardPosition:Int) {
        this.model = model
        this.tabName = tabName
        this.tabPosition = tabPosition
        this.contentExt = contentExt
        this.adapterPosition = adapterPosition
        this.cardName = cardName
        this.cardPosition = cardPosition
        // With no image object the default drawable is set directly. An image that has a dynamic
        // URL is loaded from it, with the same drawable as placeholder.
        if (model.image != null){
            if (model.image?.dynamicUrl != null){
                ImageLoaderHelper.displayImageWithDefaultImage(mActivityIm,model.image?.dynamicUrl,R.drawable.gs_record_default_image)
            }
        }else{
            mActivityIm?.setImageResource(R.drawable.gs_record_default_image)
        }
        // A title longer than six characters keeps its first six plus an ellipsis, so a
        // 10-character title becomes 6 characters and "...". A title of exactly six is shown
        // whole. The subtitle below works the same way with a limit of seven.
        if (model.title != null && model.title!!.length > 6){
            mTitleTv?.text = model.title?.substring(0,6) + "..."
        }else{
            mTitleTv?.text = model.title
        }

        if (model.subTitle != null && model.subTitle!!.length > 7){
            mSubTitleTv?.text = model.subTitle?.substring(0,7) + "..."
        }else{
            mSubTitleTv?.text = model.subTitle
        }
    }

    override fun onClick(v: View?) {
        v ?: return
        if (v.id == R.id.root){
            if (adapterPosition != null && tabPosition != null && cardPosition != null) {
                // The trace uses the positions and card name saved by the last update, not values
                // read from the view.
                GsCommunityTraceHelper.traceActivityClick(adapterPosition!!, tabName, tabPosition!!, cardPosition!!,cardName)
            }
            GSTravelRecordBusHelper.go2UrlPage(model?.appUrl)
        }
    }
}
