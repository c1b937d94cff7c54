/*
 * Binds one map point-of-interest record (AllMapPoiDetail) into a RecyclerView card: cover image,
 * title, score, price, type-specific texts, a width-limited row of tags and a favorite toggle.
 * updateInfo is the entry point. It fills the views, then calls bindCollect, which draws the
 * favorite state through bindCollectInfo and installs a click listener. A click sets clickPending,
 * logs a trace when the top map layer is the collection layer, and hands the toggle to
 * GSFavoritesManager. Its result callback clears the flag, writes the new state into the same
 * AllMapPoiDetail object, redraws the button and calls the registered loginStatusChangeDetector.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.base.setTextAndVisible
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSFavoritesManager
import ctrip.android.destination.library.utils.GSImageLoader
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSValueUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.layer.impl.GSMapLayerCollection
import ctrip.android.destination.view.util.GSStringUtil
import ctrip.android.destination.view.util.TraceUtil
import kotlin.Unit

/**
 * layerView supplies the context, the loading indicator and the layer manager that the favorite
 * click uses.
 */
open class GSMapDestCollectionViewHolder(val layerView: GSAllMapContract.View, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Each view is looked up from itemView lazily, on first access, and is then reused across
     * rebinds of this holder.
     */
    val rootContainer: ConstraintLayout by lazy(GSMapDestCollectionViewHolderRootContainerClosure2(itemView))
    val imageCardView: CardView by lazy(GSMapDestCollectionViewHolderImageCardViewClosure2(itemView))
    private val imageView: ImageView by lazy(GSMapDestCollectionViewHolderImageViewClosure2(itemView))
    private val imageTagText: TextView by lazy(GSMapDestCollectionViewHolderImageTagTextClosure2(itemView))
    private val imageVideoTag: ImageView by lazy(GSMapDestCollectionViewHolderImageVideoTagClosure2(itemView))
    private val imageAmbitusTag: TextView by lazy(GSMapDestCollectionViewHolderImageAmbitusTagClosure2(itemView))
    private val titleName: TextView by lazy(GSMapDestCollectionViewHolderTitleNameClosure2(itemView))
    private val levelTV: TextView by lazy(GSMapDestCollectionViewHolderLevelTVClosure2(itemView))
    val collectLayout: View by lazy(GSMapDestCollectionViewHolderCollectLayoutClosure2(itemView))
    private val collectImageView: ImageView by lazy(GSMapDestCollectionViewHolderCollectImageViewClosure2(itemView))
    private val collectCountTv by lazy { itemView.findViewById<TextView>(R.id.item_allmap_dest_collect_count) }
    private val priceaddrLayout: LinearLayoutCompat by lazy(GSMapDestCollectionViewHolderPriceaddrLayoutClosure2(itemView))
    private val scpLayout: LinearLayoutCompat by lazy(GSMapDestCollectionViewHolderScpLayoutClosure2(itemView))
    private val scoreTV: TextView by lazy(GSMapDestCollectionViewHolderScoreTVClosure2(itemView))
    private val commentCountTV: TextView by lazy(GSMapDestCollectionViewHolderCommentCountTVClosure2(itemView))
    private val averageTV by lazy { itemView.findViewById<TextView>(R.id.item_allmap_dest_average) }
    val tagLayout: LinearLayoutCompat by lazy(GSMapDestCollectionViewHolderTagLayoutClosure2(itemView))
    private val shortLightTV: TextView by lazy(GSMapDestCollectionViewHolderShortLightTVClosure2(itemView))
    private val priceTV: TextView by lazy(GSMapDestCollectionViewHolderPriceTVClosure2(itemView))
    private val distanceTV: TextView by lazy(GSMapDestCollectionViewHolderDistanceTVClosure2(itemView))
    private val zoneTV: TextView by lazy(GSMapDestCollectionViewHolderZoneTVClosure2(itemView))
    /**
     * Width limit for the tag row, used in place of maxTextWidth when the score, comment and
     * average row is hidden.
     */
    private val tagLayoutMaxWidthWithCollect: Int by lazy(GSMapDestCollectionViewHolderTagLayoutMaxWidthWithCollectClosure2)

    /**
     * Called with the updated record after a favorite toggle has changed its state; while null,
     * nobody is told.
     */
    private var loginStatusChangeDetector:((poiDetail: AllMapPoiDetail) -> Unit)? = null
    /**
     * True from a favorite click until GSFavoritesManager reports a result; while true, further
     * clicks on the favorite button are ignored.
     */
    private var clickPending = false

    protected fun bindCollectInfo(poiDetail: AllMapPoiDetail) {
        // A record without collectionInfo hides the favorite area entirely; a null hasCollected is
        // drawn as not collected.
        poiDetail.collectionInfo?.let { collectlistBean ->
            if (collectlistBean.hasCollected ?: false) {
                collectImageView.setImageResource(R.drawable.icon_all_map_detail_collect_button_selected)
                collectImageView.imageTintList = ColorStateList.valueOf(Color.parseColor("#F5190A"))
            } else {
                collectImageView.setImageResource(R.drawable.icon_all_map_detail_collect_button_unselected)
                collectImageView.imageTintList = ColorStateList.valueOf(Color.parseColor("#333333"))
            }
            // A null count is shown as 0, which formatCollectionNum turns into an empty string.
            collectCountTv.text = formatCollectionNum(collectlistBean.collectionNum ?: 0)
            collectLayout.visibility = View.VISIBLE
        } ?: run {
            collectLayout.visibility = View.GONE
        }
    }

    protected open fun bindCollect(poiDetail: AllMapPoiDetail, forceHideCollect: Boolean?) {
        // Only an explicit true hides the button; null and false both bind it.
        if (forceHideCollect == true){
            collectLayout.visibility = View.GONE
        }else {
            bindCollectInfo(poiDetail)
            // The listener is replaced on every bind, so it captures the record currently shown
            // rather than one from an earlier use of this recycled holder.
            collectLayout.setOnClickListener {
                // Clicks are dropped when GSViewUtil reports a double click or when a previous
                // toggle is still awaiting its result.
                if (GSViewUtil.isDoubleClicked() || isClickPending()) {
                    //doubleClick
                }else{
                    setClickPending(true)
                    handleCollectClickEvent(poiDetail)
                }
            }
        }
    }

    open fun setLoginStatusChangeDetector(loginStatusChangeDetector: (poiDetail: AllMapPoiDetail) -> Unit){
        this.loginStatusChangeDetector = loginStatusChangeDetector
    }

    open fun updateInfo(poiDetail: AllMapPoiDetail, maxTextWidth:Int, forceHideCollect: Boolean? = null) {
        // Start time for the elapsed-time warnings logged when binding ends, on either return
        // path.
        val start_tm = System.currentTimeMillis()
        GSImageLoader.displayImage(imageView, poiDetail.coverImage)
        imageVideoTag.visibility = if (poiDetail.hasVideos == true) View.VISIBLE else View.GONE
        //图片浮层-图片地址/类型
        titleName.text = poiDetail.poiName
        imageTagText.setTextAndVisible(poiDetail.poiTypeName)
        scoreTV.setTextAndVisible(poiDetail.score)
        commentCountTV.setTextAndVisible(poiDetail.commentNum)

        //Based on Poi Type
        val isSight = poiDetail.isSight()
        val isFood = poiDetail.isRestaurant()
        val isHotel = poiDetail.isHotel()
        val isShop = poiDetail.isShop()

        // Restaurants show their price in averageTV and hide priceTV; sights and hotels hide
        // averageTV and get priceTV further below.
        if (isFood) {
            bindPrice(poiDetail)
        } else if (isSight || isHotel) {
            averageTV.visibility = View.GONE
        }

        //average, score.
        scpLayout.visibility =
            if (commentCountTV.visibility == View.GONE && scoreTV.visibility == View.GONE && averageTV.visibility == View.GONE) View.GONE else View.VISIBLE

        //Stats
        if (isSight) {
            shortLightTV.setTextAndVisible(poiDetail.shortLightSpot)
            levelTV.setTextAndVisible(poiDetail.level)
            imageAmbitusTag.visibility = if (poiDetail.isAmbitus == true) View.VISIBLE else View.GONE
        } else if (isShop){
            shortLightTV.setTextAndVisible(poiDetail.rankDesc)
        }else {
            // Types other than sight or shop clear and hide the highlight text, the level and the
            // ambitus tag.
            shortLightTV.text = ""
            shortLightTV.visibility = View.GONE
            levelTV.visibility = View.GONE
            imageAmbitusTag.visibility = View.GONE
        }

        if (isSight || isHotel) {
            averageTV.visibility = View.GONE
            // A null price becomes an empty string, which leaves priceTV hidden.
            setPriceText(poiDetail.price ?: "")
        }

        //supplement
        zoneTV.setTextAndVisible(poiDetail.zone)
        distanceTV.setTextAndVisible(poiDetail.distance)
        //collect
        bindCollect(poiDetail, forceHideCollect)

        val tags = poiDetail.tags
        //clear old tag
        tagLayout.removeViews(1, maxOf(0, tagLayout.childCount - 1))
        val hasShortLightSpot = isSight&&!TextUtils.isEmpty(poiDetail.shortLightSpot)
        val hasRankDesc = isShop&&!TextUtils.isEmpty(poiDetail.rankDesc)
        //特色标签显示区域已经标签区域无法同时存在
        if (hasShortLightSpot || hasRankDesc){
            // A sight with a highlight text, or a shop with a rank text, shows no tags, so the
            // method ends here after logging its time.
            GSLogUtil.w("[allmap]","updateInfo end ignore setTags:${System.currentTimeMillis() - start_tm} ms")
            return
        }
        var preTagWidth = 0
        //short light spot width
        if (isSight && hasShortLightSpot){
            preTagWidth = preTagWidth + GSStringUtil.getTextWidth(12f.toPxFromDp(),poiDetail.shortLightSpot)+ GSMapDestCommonViewHolder.tagLeftPadding+ GSMapDestCommonViewHolder.tagLayoutDividerPadding
        }

        // The tag row may span tagLayoutMaxWidthWithCollect when the score row is hidden, and only
        // maxTextWidth otherwise; the chosen limit is `it` inside let.
        if (scpLayout.visibility == View.GONE){
            tagLayoutMaxWidthWithCollect
        }else{
            maxTextWidth
        }.let {
            //判断当前能否显示标签的宽度范围，调整最多可显示的个数
            var count = 0
            // Empty tag names are skipped without being counted. Each shown tag costs its measured
            // text width plus padding on both sides, plus a divider gap when another tag precedes
            // it. The first tag over the count limit (3 for restaurants, 2 otherwise) or over the
            // width limit ends the whole loop through return@let, so later, shorter tags are not
            // tried. For example, with a limit of 200, tags 80 wide and a divider of 10, the first
            // tag totals 80 and the second 170. The third would reach 260 and stops the loop.
            tags?.forEach { tagName ->
                var textWidth = GSStringUtil.getTextWidth(12f.toPxFromDp(),tagName) + GSMapDestCommonViewHolder.tagLeftPadding*2
                if (!TextUtils.isEmpty(tagName)) {
                    count = count + 1
                    val maxTagSize = if (isFood){3}else{2}
                    if (count> maxTagSize){
                        return@let
                    }

                    if (preTagWidth > 0) {
                        textWidth = textWidth+ GSMapDestCommonViewHolder.tagLayoutDividerPadding
                    }
                    preTagWidth +=textWidth
                    if (preTagWidth>it) {
                        return@let
                    }

                    //add tag item
                    tagLayout.addView(TextView(itemView.context).apply {
                        text = tagName
                        textSize = 12f
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        layoutParams =
                            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, GSMapDestCommonViewHolder.tagHeight)
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        setPadding(GSMapDestCommonViewHolder.tagLeftPadding,0, GSMapDestCommonViewHolder.tagLeftPadding,0)
                        //设置标签主题
                        if (isFood) {
                            setTextColor(Color.parseColor("#DD2626"))
                            setBackgroundResource(R.drawable.shape_food_tag_background)
                        } else {
                            setTextColor(Color.parseColor("#0086F6"))
                            setBackgroundResource(R.drawable.shape_sight_tag_background)
                        }
                    })
                }
            }
        }
        // Logged at warning level with the total bind time.
        GSLogUtil.w("[allmap]","updateInfo end:${System.currentTimeMillis() - start_tm} ms")
    }

    /**
     * The restaurant price goes to averageTV as plain text, and priceTV is hidden so the two never
     * show together.
     */
    private fun bindPrice(poiDetail: AllMapPoiDetail) {
        priceTV.visibility = View.GONE
        averageTV.setTextAndVisible(poiDetail.price)
    }

    /**
     * When "起" appears, everything before its last occurrence is made orange and bold: in "¥120起"
     * the character 起 is at index 4, so "¥120" is styled. Otherwise, when "均" appears, everything
     * after its last occurrence is styled: in "人均¥80" the character 均 is at index 1, so indices 2
     * to 5, "¥80", are styled. Text with neither character is shown unstyled.
     */
    private fun setPriceText(preStr: String) {
        val spannable = SpannableString(preStr)

        val qi = spannable.lastIndexOf("起")
        if (qi != -1) {
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FF7700")), 0, qi, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, qi, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            val avg = spannable.lastIndexOf("均")
            if (avg != -1) {
                try {
                    // avg is always below the length here, so a trailing "均" gives an empty range
                    // at the end. Any exception from setSpan is swallowed, and the text is still
                    // shown.
                    if (avg < spannable.length) {
                        spannable.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF7700")),
                            avg + 1,
                            spannable.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            avg + 1,
                            spannable.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
        priceTV.setText(spannable)
        // Visibility depends on the raw string, so an empty price hides priceTV.
        priceTV.visibility = if (preStr.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Counts of zero or less show nothing, and 1 to 9999 show as plain digits. Larger counts are
     * divided by 10000 and passed with 1 to GSValueUtil.formatDecimal before "w" is appended, so
     * 12345 becomes 1.2345 before formatting.
     */
    protected open fun formatCollectionNum(num: Int): String {
        return when {
            num <= 0 -> {
                ""
            }
            num in 1..9999 -> {
                num.toString()
            }
            else -> {
                GSValueUtil.formatDecimal(num/10000.0,1)+"w"
            }
        }
    }

    fun setClickPending(boolean: Boolean){
        this.clickPending = boolean
    }
    //重复点击控制
    fun isClickPending(): Boolean {
        return clickPending
    }

    private fun handleCollectClickEvent(poiDetail: AllMapPoiDetail) {
        // The current state drives the request; a null collectionInfo or a null hasCollected
        // counts as not collected.
        val isCollected = poiDetail.collectionInfo?.hasCollected ?: false
        //埋点参数
        val mapLayer = layerView.getLayerManager().getTopLayer()
        // The trace is logged only when the top layer reports the COLLECTION type and is a
        // GSMapLayerCollection. Its trace parameters are extended with this record's poi id, type
        // name and district id.
        if (mapLayer?.getLayerType() == GSMapLayerType.COLLECTION && mapLayer is GSMapLayerCollection) {
            val traceParamsMap = mapLayer.getTraceParams("c_poi_collect")
            traceParamsMap["poiid"] = poiDetail.poiId
            traceParamsMap["poitype"] = poiDetail.poiTypeName
            traceParamsMap["districtid"] = poiDetail.districtId
            TraceUtil.logTrace("c_poi_collect", traceParamsMap)
        }

        // Removing a favorite passes the stored favoriteId. Adding one passes poiId for
        // "DEST_SPOTPOI" products and businessId for others. Hotels also send cityId as subType.
        // The two handlers show and hide the layerView loading indicator around the request.
        GSFavoritesManager.handlerCollectButtonOnClicked(
            context = layerView.context(),
            showLoadingHandler = { layerView.setLoadingVisible(true) },
            hideLoadingHandler = { layerView.setLoadingVisible(false) },
            currentIsCollected = isCollected,
            currentCollectionCount = poiDetail.collectionInfo?.collectionNum ?: 0,
            type = poiDetail.collectionInfo?.bizType,
            title = poiDetail.collectionInfo?.productType,
            id = if (isCollected) poiDetail.collectionInfo?.favoriteId?.toString() else if (poiDetail.collectionInfo?.productType == "DEST_SPOTPOI") poiDetail.poiId.toString() else poiDetail.businessId,
            subType = if (poiDetail.isHotel()) poiDetail.cityId else null,
            onResult = { _collect: Boolean, collectCount: Int, favoriteIdList: List<Int>? ->
                //重置
                setClickPending(false)
                // 回调状态与当前状态不一致时更新
                if (_collect != poiDetail.collectionInfo?.hasCollected) {
                    // Reached only when the reported state differs from the stored one;
                    // clickPending has already been cleared in every case. The new state and count
                    // are written into the shared record, so later binds of it show them. A new
                    // favoriteId is taken from the first list entry only after a successful add,
                    // which keeps the id needed for a later removal.
                    poiDetail.collectionInfo?.let {
                        it.hasCollected = _collect
                        it.collectionNum = collectCount

                        if (_collect && favoriteIdList != null && favoriteIdList.isNotEmpty() == true) {
                            poiDetail.collectionInfo?.favoriteId = favoriteIdList.getOrNull(0)?.toLong()
                        }
                    }

                    // Redraws the button from the updated record, then notifies the detector,
                    // which receives the same mutated object.
                    bindCollectInfo(poiDetail)
                    loginStatusChangeDetector?.invoke(poiDetail)
                }
            }
        )
    }
}
