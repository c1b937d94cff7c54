/*
 * Binds one comment from the map into a card that this ConstraintLayout inflates: author avatar,
 * name and medal, text, date, up to three image thumbnails and an image count. Alongside binding
 * it builds an estimated pixel height in calculateHeight. The constructor adds a fixed base
 * height, and setCommentData adds the text height and, when there are images, the image row.
 * Nothing resets that total, so each instance is meant to be bound once and read after binding.
 * Tapping a thumbnail opens a full-size preview list built from every image, starting at that
 * thumbnail's position.
 */
package ctrip.android.destination.view.mapforall.widget



import ctrip.android.destination.R
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

import ctrip.android.destination.library.base.setTextAndVisible
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.base.toPxFromDp2
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.schema.GSSchemaManager
import ctrip.android.destination.library.utils.GSImageLoader
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapCommentItem
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapSingleViewHolderV2
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.android.destination.view.util.GSStringUtil
import ctrip.base.ui.image.CtripCircleImageView

class GSAllMapSingleCommentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The views are looked up lazily on first use, which comes after init has inflated the layout
     * into this view.
     */
    private val headImageView by lazy { findViewById<CtripCircleImageView>(R.id.gs_all_map_comment_image) }
    private val userName by lazy { findViewById<TextView>(R.id.gs_all_map_comment_user_name) }
    private val userMedal by lazy { findViewById<TextView>(R.id.gs_all_map_comment_user_medal) }
    private val content by lazy { findViewById<TextView>(R.id.gs_all_map_comment_content) }
    private val date by lazy { findViewById<TextView>(R.id.gs_all_map_comment_date) }

    private val image1 by lazy { findViewById<ImageView>(R.id.gs_all_map_comment_image_1) }
    private val image2 by lazy { findViewById<ImageView>(R.id.gs_all_map_comment_image_2) }
    private val image3 by lazy { findViewById<ImageView>(R.id.gs_all_map_comment_image_3) }
    private val imageCardView1 by lazy { findViewById<CardView>(R.id.gs_all_map_comment_card_image_1) }
    private val imageCardView2 by lazy { findViewById<CardView>(R.id.gs_all_map_comment_card_image_2) }
    private val imageCardView3 by lazy { findViewById<CardView>(R.id.gs_all_map_comment_card_image_3) }
    private val imageContainerLayout by lazy { findViewById<LinearLayout>(R.id.gs_all_map_comment_images_layout) }
    private val imageNumTextView by lazy { findViewById<TextView>(R.id.gs_all_map_comment_image_numbers) }

    /**
     * This is the width the image row can use: screen width minus 40 converted to px. If the
     * screen is 1080 px and the margin is 120 px, it is 960 px.
     */
    private val totalValidImageWidth by lazy { GSSystemUtil.getScreenWidth() - 40.toPxFromDp2() }

    /**
     * Only ever added to, never reset. Outside code reads it as the estimated card height once the
     * data is bound.
     */
    var calculateHeight = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.gs_layout_sigle_comment_all_map_item, this, true)
        // Fixed base height for the header and padding, counted before any data is bound.
        calculateHeight += 67.toPxFromDp()
    }

    fun setCommentData(commentInfo: AllMapCommentItem, commentListUrl: String) {
        userName.text = commentInfo.author?.nickName
        userMedal.setTextAndVisible(commentInfo.author?.medalName)
        ImageLoaderHelper.displayImageWithCircleImage(headImageView, commentInfo.author?.avatar)
        content.text = commentInfo.content
        // The text becomes clickable only when a list URL is given. The double-click check drops
        // fast repeat taps so the page opens once.
        if(!TextUtils.isEmpty(commentListUrl)) {
            content.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if(GSViewUtil.isDoubleClicked()) {
                        return
                    }
                    GSSchema.goToBySchema(context, commentListUrl)
                }
            })
        }
        // Null content counts as empty text, which gives zero lines and adds no height.
        calculateHeight += calculateTextHeight(commentInfo.content ?: "", content.lineHeight)
        date.setTextAndVisible(commentInfo.commentDate)
        // Nulls are dropped so that positions 0 to 2 always hold real items. With no images, the
        // row and the count are hidden and the method returns early, so no image height is added.
        val imageList = commentInfo.imageList?.filterNotNull()?.toMutableList() ?: mutableListOf()
        if(imageList.isEmpty()) {
            imageContainerLayout.visibility = View.GONE
            imageNumTextView.visibility = View.GONE
            return
        }
        // A fixed 124dp is added for the image area whatever the number of images. It does not
        // follow the row height set below.
        calculateHeight += 124.toPxFromDp()
        // Preview entries prefer the full source URL and fall back to the thumbnail when the
        // source is empty. The thumbnails do the opposite, preferring the thumbnail URL.
        val imageUrlList = JSONArray().apply {
            for(item in imageList) {
                add(JSONObject().apply {
                    put("url", item.imageSrcUrl.let {
                        if (TextUtils.isEmpty(it)) item.imageThumbUrl else item.imageSrcUrl
                    })
                })
            }
        }
        imageContainerLayout.visibility = View.VISIBLE
        if(imageList.size > 0) {
            // Each card opens the preview at its own index in imageUrlList.
            imageCardView1.visibility = View.VISIBLE
            val image = imageList[0]
            GSImageLoader.displayImage(image1, image.imageThumbUrl ?: image.imageSrcUrl)
            imageCardView1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    GSSchemaManager.openBigPicturePreview(context, 0, imageUrlList)
                }
            })
        } else {
            // Empty first and second slots are INVISIBLE so they keep their space. An empty third
            // slot is GONE.
            imageCardView1.visibility = View.INVISIBLE
        }
        if(imageList.size > 1) {
            imageCardView2.visibility = View.VISIBLE
            val image = imageList[1]
            GSImageLoader.displayImage(image2, image.imageThumbUrl ?: image.imageSrcUrl)
            imageCardView2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    GSSchemaManager.openBigPicturePreview(context, 1, imageUrlList)
                }
            })
        } else {
            imageCardView2.visibility = View.INVISIBLE
        }
        if(imageList.size > 2) {
            imageCardView3.visibility = View.VISIBLE
            val image = imageList[2]
            GSImageLoader.displayImage(image3, image.imageThumbUrl ?: image.imageSrcUrl)
            imageCardView3.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    GSSchemaManager.openBigPicturePreview(context, 2, imageUrlList)
                }
            })
            // With three or more images the row is a third of the usable width, 960 / 3 = 320 px.
            // Otherwise it is half, 480 px, so one or two images show larger.
            imageContainerLayout.layoutParams?.run {
                this.height = totalValidImageWidth / 3
            }
        } else {
            imageContainerLayout.layoutParams?.run {
                this.height = totalValidImageWidth / 2
            }
            imageCardView3.visibility = View.GONE
        }
        // Shows the count field from the data, not the size of imageList, so it can be larger than
        // three.
        imageNumTextView.setTextAndVisible(commentInfo.imageCount)
    }

    // Estimates the height of the comment text, capped at three lines.
    private fun calculateTextHeight(text: String, lineHeight: Int): Int {
        // Line count is the text width at 15dp divided by the screen width minus both margins,
        // rounded up. For example, 2500 px of text over 1000 px gives 2.5, so 3 lines. 4200 px
        // gives 5, which the cap below cuts to 3.
        val lineCount = Math.ceil(GSStringUtil.getTextWidth(15f.toPxFromDp(), text) / (GSSystemUtil.getScreenWidth() - GSMapSingleViewHolderV2.getHorizontalMargin() * 2).toDouble())
        return ((if (lineCount > 3.0) 3 else lineCount).toInt() * lineHeight)

    }
}
