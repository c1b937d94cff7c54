/*
 * Binds one map list card either as a point of interest (updateInfo) or as a zone (bindZoneInfo).
 * Both paths first call updateLayoutMode, because the same ConstraintLayout is reused and each
 * mode shows different rows. For a point, updateInfo fills the image, title, score row,
 * category-specific text and price, zone and distance, then lets bindDetail wire the collect
 * button, and finally adds tag TextViews to tagLayout within a count limit and a measured pixel
 * width. A collect tap is locked by actionPending until GSFavoritesManager's callback runs; the
 * callback then writes the new state back into the same AllMapPoiDetail, redraws the icon and
 * notifies loginStatusChangeDetector.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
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
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import ctrip.android.destination.library.base.setTextAndVisible
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSFavoritesManager
import ctrip.android.destination.library.utils.GSImageLoader
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSValueUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapZoneInfo
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.util.GSStringUtil

/**
 * 目的地通用的ViewHolder
 *
title: 不换行，保持最多一行，超出截断
tag:  不换行，最多一行，超出部分不显示

Tags are arranged in order; as long as one tag cannot be displayed, the following tags are also not displayed.
Every tag width + padding is added to the total width, and tags stop once the total exceeds the container width
or the maximum number of tags (2, or 3 for restaurants) is reached.
 */
open class GSMapDestCommonViewHolder(
    private val layerView: GSAllMapContract.View,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Every view property here is initialised lazily on first access and then cached, so a
     * recycled holder keeps the same view instances across binds and only their contents and
     * visibility change.
     */
    val rootContainer: ConstraintLayout by lazy(GSMapDestCommonViewHolderRootContainerClosure2(itemView))

    /**
     * Exposes the private constructor property, which holds the trace manager, context and loading
     * indicator used by the collect flow.
     */
    fun getLayerView(): GSAllMapContract.View{
        return this.layerView
    }
    //title区
    val imageCardView: CardView by lazy(GSMapDestCommonViewHolderImageCardViewClosure2(itemView))
    private val imageView: ImageView by lazy(GSMapDestCommonViewHolderImageViewClosure2(itemView))
    val imageTagText: TextView by lazy(GSMapDestCommonViewHolderImageTagTextClosure2(itemView))
    private val imageVideoTag: ImageView by lazy(GSMapDestCommonViewHolderImageVideoTagClosure2(itemView))
    private val imageAmbitusTag: TextView by lazy(GSMapDestCommonViewHolderImageAmbitusTagClosure2(itemView))
    private val titleName: TextView by lazy(GSMapDestCommonViewHolderTitleNameClosure2(itemView))
    private val levelTV: TextView by lazy(GSMapDestCommonViewHolderLevelTVClosure2(itemView))
    val collectLayout: View by lazy(GSMapDestCommonViewHolderCollectLayoutClosure2(itemView))
    private val collectImageView: ImageView by lazy(GSMapDestCommonViewHolderCollectImageViewClosure2(itemView))
    private val collectCountTv: TextView by lazy(GSMapDestCommonViewHolderCollectCountTvClosure2(itemView))
    //info
    private val priceaddrLayout: LinearLayoutCompat by lazy(GSMapDestCommonViewHolderPriceaddrLayoutClosure2(itemView))
    private val scpLayout: LinearLayoutCompat by lazy(GSMapDestCommonViewHolderScpLayoutClosure2(itemView))
    private val scoreTV: TextView by lazy(GSMapDestCommonViewHolderScoreTVClosure2(itemView))
    private val commentCountTV: TextView by lazy(GSMapDestCommonViewHolderCommentCountTVClosure2(itemView))
    private val averageTV: TextView by lazy(GSMapDestCommonViewHolderAverageTVClosure2(itemView))
    val tagLayout: LinearLayoutCompat by lazy(GSMapDestCommonViewHolderTagLayoutClosure2(itemView))
    private val shortLightTV: TextView by lazy(GSMapDestCommonViewHolderShortLightTVClosure2(itemView))
    private val priceTV: TextView by lazy(GSMapDestCommonViewHolderPriceTVClosure2(itemView))
    private val distanceTV: TextView by lazy(GSMapDestCommonViewHolderDistanceTVClosure2(itemView))
    private val zoneTV: TextView by lazy(GSMapDestCommonViewHolderZoneTVClosure2(itemView))
    private val orderLayout: View by lazy(GSMapDestCommonViewHolderOrderLayoutClosure2(itemView))
    private val orderNumTv: TextView by lazy(GSMapDestCommonViewHolderOrderNumTvClosure2(itemView))

    //zone
    private val zoneAttributeLayout :LinearLayoutCompat by lazy(GSMapDestCommonViewHolderZoneAttributeLayoutClosure2(itemView))

    /**
     * Width budget for tags, used in updateInfo only when the score/comment row is hidden;
     * computed once per holder on first use.
     */
    private val tagLayoutMaxWidthWithCollect: Int by lazy(GSMapDestCommonViewHolderTagLayoutMaxWidthWithCollectClosure2)

    /**
     * Null until setLoginStatusChangeDetector is called; handleCollectClick invokes it only after
     * a collect action really changes the stored state.
     */
    private var loginStatusChangeDetector: ((AllMapPoiDetail) -> Unit)? = null

    /**
     * Each call resets the visibilities and title sizing it touches, because a recycled holder can
     * alternate between zone and point items. The point branch restores only the collect and
     * price/address rows and the one-line title.
     */
    private fun updateLayoutMode(isZone: Boolean) {
        if (isZone) {
            // The clone/applyTo pair rewrites the title's end gone-margin on the live layout: 0 in
            // zone mode, where the collect button is hidden, and 16dp in point mode.
            ConstraintSet().run {
                clone(rootContainer)
                this.setGoneMargin(R.id.layout_map_dest_title_name, ConstraintSet.END, 0)
                this.applyTo(rootContainer)
            }
            shortLightTV.visibility = View.GONE
            zoneAttributeLayout.visibility = View.VISIBLE
            collectLayout.visibility = View.GONE
            priceaddrLayout.visibility = View.GONE
            scpLayout.visibility = View.GONE
            orderLayout.visibility = View.GONE
            levelTV.visibility = View.GONE
            // Zone names may wrap, so the title gets two lines and twice the single-line
            // titleHeight; the point branch sets both back.
            titleName.layoutParams.height = titleHeight * 2
            titleName.maxLines = 2
            titleName.ellipsize = TextUtils.TruncateAt.END
        } else {
            ConstraintSet().run {
                clone(rootContainer)
                this.setGoneMargin(R.id.layout_map_dest_title_name, ConstraintSet.END, 16.toPxFromDp())
                this.applyTo(rootContainer)
            }
            zoneAttributeLayout.visibility = View.GONE
            collectLayout.visibility = View.VISIBLE
            priceaddrLayout.visibility = View.VISIBLE
            titleName.layoutParams.height = titleHeight
            titleName.maxLines = 1
            titleName.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * A zone flag of true hides the collect button; null or false binds it. The listener is
     * replaced on every bind, so it always captures the poiDetail currently shown.
     */
    protected open fun bindDetail(poiDetail: AllMapPoiDetail, isZone: Boolean?) {
        if(isZone == true){
            collectLayout.visibility = View.GONE
        } else {
            bindCollectInfo(poiDetail)

            collectLayout.setOnClickListener {
                // Both guards must pass: the shared double-click check and the pending flag of
                // this holder.
                if (!GSViewUtil.isDoubleClicked() && !actionPending) {
                    // Set before the request starts and cleared only inside the result callback in
                    // handleCollectClick, so taps that arrive during the round trip are dropped.
                    actionPending = true
                    handleCollectClick(poiDetail)
                }
            }
        }
    }

    public open fun setLoginStatusChangeDetector(loginStatusChangeDetector: (AllMapPoiDetail) -> Unit) {
        this.loginStatusChangeDetector = loginStatusChangeDetector
    }

    /**
     * Switches to zone mode, strips the tags left from a previous point bind and rebuilds one
     * column per attribute in zoneAttributeLayout.
     */
    open fun bindZoneInfo(zoneInfo: AllMapZoneInfo, min: Int) {
        updateLayoutMode(true)
        // Keeps child 0 of tagLayout and removes the rest; with 3 children it removes 2, and maxOf
        // turns a count of 0 into removing none.
        tagLayout.removeViews(1, maxOf(0, tagLayout.childCount - 1))
        zoneAttributeLayout.removeAllViews()
        titleName.text = zoneInfo.zoneName
        // When imageUrl is null the ImageView is not touched.
        zoneInfo.imageUrl?.let { GSImageLoader.displayImage(imageView, it) }
        zoneInfo.attributes?.let { attrbites ->
            for (i in 0 until attrbites.size) {
                val item = attrbites[i]
                // Null items and items whose value and title are both empty get no column, but i
                // still counts them, so padding follows the raw list position.
                if (item != null && (!TextUtils.isEmpty(item.value) || !TextUtils.isEmpty(item.title))) {
                    zoneAttributeLayout.addView(
                        LinearLayout(itemView.context).apply {
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            gravity = Gravity.START
                            orientation = LinearLayout.VERTICAL
                            clipChildren = false
                            //1.display values
                            if (!TextUtils.isEmpty(item.value)) {
                                // Raw pixel padding, applied only when a value exists: index 0
                                // gets (0, 0, 20, 0) and any later index gets (20, 0, 0, 0).
                                setPadding(if (i == 0) 0 else 20, 0, if (i == 0) 20 else 0, 0)
                                // Bold dark value text; its 4px bottom padding separates it from
                                // the title added next.
                                addView(TextView(itemView.context).apply {
                                    text = item.value
                                    textSize = 12F
                                    typeface = Typeface.DEFAULT_BOLD
                                    includeFontPadding = false
                                    setTextColor(Color.parseColor("#333333"))
                                    setPadding(0, 0, 0, 4)
                                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                })
                            }
                            //2.display title below the value, or alone if there is no value
                            if (!TextUtils.isEmpty(item.title)) {
                                // Grey title text; when the value is empty it becomes the only
                                // line in the column.
                                addView(TextView(itemView.context).apply {
                                    text = item.title
                                    textSize = 12F
                                    includeFontPadding = false
                                    setTextColor(Color.parseColor("#999999"))
                                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                })
                            }
                        }
                    )
                }
            }
        }

    }

    /**
     * Binds a point item. The order matters: the score row's visibility at 213 depends on the
     * three TextViews set before it, and the tag width budget at 255 depends on that row.
     */
    open fun updateInfo(poiDetail: AllMapPoiDetail, minWidth: Int, isZone: Boolean? = null) {
        updateLayoutMode(false)

        // Start time for the duration written to the log on both exit paths.
        val start = System.currentTimeMillis()

        GSImageLoader.displayImage(this.imageView, poiDetail.coverImage)

        imageVideoTag.visibility = if (poiDetail.hasVideos == true) View.VISIBLE else View.GONE

        titleName.text = poiDetail.poiName

        scoreTV.setTextAndVisible(poiDetail.score)

        commentCountTV.setTextAndVisible(poiDetail.commentNum)

        val isSpot = poiDetail.isSight()
        val isRes = poiDetail.isRestaurant()
        val isHotel = poiDetail.isHotel()
        val isShopping = poiDetail.isShop()

        // Restaurants show their price in averageTV and hide the highlighted priceTV.
        if (isRes) {
            bindPrice(poiDetail)
        }
        // The whole score/comment/average row is hidden only when all three children are GONE
        // after the calls above.
        scpLayout.visibility = if (commentCountTV.visibility == View.GONE && scoreTV.visibility == View.GONE && averageTV.visibility == View.GONE) View.GONE else View.VISIBLE

        // Spots show highlight text, level and the ambitus badge; shopping points show rankDesc;
        // every other category clears the highlight text and hides level and badge.
        if (isSpot) {
            shortLightTV.setTextAndVisible(poiDetail.shortLightSpot)
            levelTV.setTextAndVisible(poiDetail.level)
            imageAmbitusTag.visibility = if (poiDetail.isAmbitus == true) View.VISIBLE else View.GONE
        }else if (isShopping) {
            shortLightTV.setTextAndVisible(poiDetail.rankDesc)
        } else {
            shortLightTV.text = ""
            shortLightTV.visibility = View.GONE
            levelTV.visibility = View.GONE
            imageAmbitusTag.visibility = View.GONE
        }
        // Spots and hotels hide the average text and show the price through bindPriceHighlight; a
        // null price becomes "", which hides priceTV.
        if(isSpot || isHotel){
            averageTV.visibility = View.GONE
            bindPriceHighlight(poiDetail.price ?: "")
        }

        //set zone
        zoneTV.setTextAndVisible(poiDetail.zone)
        distanceTV.setTextAndVisible(poiDetail.distance)

        bindDetail(poiDetail, isZone)

        // Same clean-up as in bindZoneInfo: child 0 of tagLayout stays, and earlier tags are
        // removed before new ones are measured.
        tagLayout.removeViews(1, maxOf(0, tagLayout.childCount - 1))

        val shouldDisplayLightSpot = (isSpot && !TextUtils.isEmpty(poiDetail.shortLightSpot))
        val shouldDisplayRank = (isShopping && !TextUtils.isEmpty(poiDetail.rankDesc))

        // A spot with highlight text or a shopping point with rank text gets no tags at all; the
        // method logs its duration and returns here.
        if (shouldDisplayLightSpot || shouldDisplayRank) {
            //ignore setTags logic
            val end = System.currentTimeMillis()
            GSLogUtil.w("[allmap]", "updateInfo end ignore setTags:${end - start} ms")
            return
        }

        var currentTotalWidth = 0

        if (shouldDisplayLightSpot)
            currentTotalWidth += GSStringUtil.getTextWidth(12F.toPxFromDp(), poiDetail.shortLightSpot) + tagLeftPadding + tagLayoutDividerPadding

        // With the score row hidden, tags may use tagLayoutMaxWidthWithCollect; otherwise the
        // caller's minWidth is the limit.
        val layoutMaxWidth = if (scpLayout.visibility == View.GONE) tagLayoutMaxWidthWithCollect else minWidth

        //tag设置 & 获取可以显示的number
        var currentDisplayCount = 0
        //指定poiDetail的数据情况下, 预估tags的size
        poiDetail.tags?.let {
            // Restaurants allow 3 tags and other categories 2. Empty tags are skipped without
            // being counted, and the loop breaks as soon as a non-empty tag goes over the count
            // limit.
            val maxDisplayed = if (isRes) 3 else 2
            for (tagPosition in 0 until it.size) {
                val tag = it[tagPosition]
                var tempTagWidth = GSStringUtil.getTextWidth(12F.toPxFromDp(), tag) + tagLeftPadding * 2

                if (!TextUtils.isEmpty(tag)) {
                    currentDisplayCount++
                    if (currentDisplayCount > maxDisplayed){
                        break
                    }

                    // Each tag costs its text width plus padding on both sides, plus the divider
                    // when it is not the first. Example with padding 6, divider 4, budget 120: a
                    // 40px tag adds 52 (total 52), a 50px tag adds 66 (total 118, kept), and a
                    // 30px tag adds 46 (total 164 > 120), so the loop stops.
                    if (currentTotalWidth > 0){
                        tempTagWidth += tagLayoutDividerPadding
                    }

                    currentTotalWidth += tempTagWidth

                    if (currentTotalWidth > layoutMaxWidth) {
                        break
                    } else {

                        // The tag is single-line, tagHeight tall, with the same side padding used
                        // in the width estimate; restaurants get red text and the restaurant
                        // background, all other categories blue text and the spot background.
                        tagLayout.addView(
                            TextView(itemView.context).apply {
                                text = tag
                                textSize = 12F
                                maxLines = 1
                                ellipsize = TextUtils.TruncateAt.END
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        tagHeight
                                    )
                                gravity = Gravity.CENTER_VERTICAL or Gravity.START
                                setPadding(tagLeftPadding, 0, tagLeftPadding, 0)
                                if (isRes) {
                                    setTextColor(Color.parseColor("#DD2626"))
                                    setBackgroundResource(R.drawable.dest_gs_bg_allmap_rest_tag)
                                } else {
                                    setTextColor(Color.parseColor("#0086F6"))
                                    setBackgroundResource(R.drawable.dest_gs_bg_allmap_spot_tag)
                                }
                            }
                        )
                    }
                }
            }
        }

        val end = System.currentTimeMillis()
        GSLogUtil.w("[allmap]", "updateInfo end:${end - start} ms")
    }


    /**
     * Hides priceTV, so restaurant prices appear only through averageTV.
     */
    private fun bindPrice(poiDetail: AllMapPoiDetail) {
        priceTV.visibility = View.GONE
        averageTV.setTextAndVisible(poiDetail.price)
    }

    /**
     * Colours and bolds part of the price text. If "起" is present, the span covers everything
     * before its last occurrence, so "¥120起" highlights "¥120". Otherwise, if "均" is present, the
     * span runs from just after its last occurrence to the end, so "人均¥80" highlights "¥80". Text
     * with neither character is shown unstyled.
     */
    private fun bindPriceHighlight(price: String) {
        val spannableString = SpannableString(price)
        val spotPriceFirstIndex = spannableString.lastIndexOf("起")
        if (spotPriceFirstIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF7700")),
                0,
                spotPriceFirstIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spotPriceFirstIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

        } else {
            val spotPriceLastIndex = spannableString.lastIndexOf("均")
            if (spotPriceLastIndex != -1) {
                // Any exception from setSpan is swallowed, so the text is still shown, just
                // without styling.
                try{
                    if (spotPriceLastIndex < spannableString.length) {
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF7700")),
                            spotPriceLastIndex + 1,
                            spannableString.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            spotPriceLastIndex + 1,
                            spannableString.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }catch (ex: Exception){
                   //ignore exception here
                }
            }
        }
        priceTV.text = spannableString
        // The parameter is non-null, so this only checks for an empty string; callers pass "" for
        // a missing price, which hides priceTV.
        priceTV.visibility = if (price.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Runs on every bind and again after each successful collect change, so the view trace event
     * is logged each time. A null collectionInfo hides the whole collect button.
     */
    protected fun bindCollectInfo(poiDetail: AllMapPoiDetail) {
        val collectInfo = poiDetail.collectionInfo
        if (collectInfo != null) {
            layerView.traceManager.logTraceEvent(
                "c_poi_collect_view",
                false,
                hashMapOf("poiid" to poiDetail.poiId),
            )
            // A collected point gets the filled icon tinted red; otherwise it gets the outline
            // icon tinted dark grey.
            if(collectInfo.hasCollected == true){
                collectImageView.setImageResource(R.drawable.dest_gs_icon_map_collected)
                collectImageView.imageTintList = ColorStateList.valueOf(Color.parseColor("#F5190A"))
            } else {
                collectImageView.setImageResource(R.drawable.dest_gs_icon_map_collect)
                collectImageView.imageTintList = ColorStateList.valueOf(Color.parseColor("#333333"))
            }
            //collectCountTv 不显示
            collectCountTv.text = formatCount(collectInfo.collectionNum ?: 0)
            // The count is formatted but kept INVISIBLE, so it still takes up its space in the
            // layout.
            collectCountTv.visibility = View.INVISIBLE
        } else {
            collectLayout.visibility = View.GONE;
        }
    }

    /**
     * Zero or negative counts give "", counts up to 9999 are shown as plain numbers, and larger
     * ones are divided by 10000: 12345 passes 1.2345 with 1 as the second argument to
     * GSValueUtil.formatDecimal and appends "w".
     */
    open protected fun formatCount(count: Int): String {
        return if (count <= 0) {
            ""
        } else if (count <= 9999) {
            count.toString()
        } else {
            GSValueUtil.formatDecimal(count / 10000.0, 1) + "w"
        }
    }

    /**
     * Backing flag for actionPending; it starts false, so the first tap is always accepted.
     */
    private var isActionPending = false // 收藏「确认」之前不允许再操作

    /**
     * Public so that code outside the holder can read or reset the lock; bindDetail sets it, and
     * the collect callback clears it.
     */
    var actionPending :Boolean
        get() = isActionPending
        set(value) {
            isActionPending = value
        }

    /**
     * Logs the click, then hands the current collected state, count and identifiers to
     * GSFavoritesManager, which shows or hides the layer's loading indicator and reports back
     * success, new count and favorite ids.
     */
    private fun handleCollectClick(poiDetail: AllMapPoiDetail) {
        // set trace
        layerView.traceManager.logTraceEvent("c_poi_collect",
            false,
            hashMapOf("poiid" to poiDetail.poiId))

        val collectInfo = poiDetail.collectionInfo
        val isCollected = (collectInfo?.hasCollected ?: false)
        // common logic of Collect or Cancel
        GSFavoritesManager.handlerCollectButtonOnClicked(
            context = layerView.context(),
            showLoadingHandler = {
                layerView.setLoadingVisible(true)
            },
            hideLoadingHandler = {
                layerView.setLoadingVisible(false)
            },
            currentIsCollected = isCollected,
            currentCollectionCount = collectInfo?.collectionNum ?: 0,
            type = collectInfo?.bizType,
            title = collectInfo?.productType,
            id = if (isCollected) {
                // An existing collection is identified by its stored favoriteId.
                collectInfo?.favoriteId?.toString()
            } else {
                // A new collection uses poiId for the "DEST_SPOTPOI" product type and businessId
                // for every other type.
                if (collectInfo?.productType == "DEST_SPOTPOI") {
                    poiDetail.poiId.toString()
                } else {
                    poiDetail.businessId
                }
            },
            subType = if (poiDetail.isHotel()) poiDetail.cityId else null
        ) { success, collectCount, favoriteIds ->
            actionPending = false      // ★ 检查完成 → 解锁，后续才可再点
            // only care about collection state changes
            if (success != poiDetail.collectionInfo?.hasCollected) {

                // The callback's success value is taken as the new collected state; the model is
                // changed only when it differs from the stored one.
                poiDetail.collectionInfo?.hasCollected = success
                poiDetail.collectionInfo?.collectionNum = collectCount

                // store the first returned favorite id after collecting
                if (success && !favoriteIds.isNullOrEmpty()) {
                    // Only the first returned id is kept, and only when collecting succeeded with
                    // a non-empty list.
                    poiDetail.collectionInfo?.favoriteId = favoriteIds.getOrNull(0)?.toLong()
                }

                // switch the collection or canceling status
                bindCollectInfo(poiDetail)
                // The detector receives the same poiDetail object that was just changed, not a
                // copy.
                loginStatusChangeDetector?.invoke(poiDetail)
            }
        }
    }

    /**
     * Pixel sizes are computed once per process and shared by every holder. The tag width estimate
     * in updateInfo and the padding on the tag views both read tagLeftPadding, so they stay in
     * step.
     */
    companion object {
        val tagLayoutDividerPadding: Int by lazy(GSMapDestCommonViewHolderCompanionTagLayoutDividerPaddingClosure2)
        val tagLeftPadding: Int by lazy(GSMapDestCommonViewHolderCompanionTagLeftPaddingClosure2)
        val tagHeight: Int by lazy(GSMapDestCommonViewHolderCompanionTagHeightClosure2)
        val titleHeight: Int by lazy(GSMapDestCommonViewHolderCompanionTitleHeightClosure2)
    }
}
