/*
 * Renders one point of interest as a vertical list card for the all-map screen: cover image, name,
 * level, score, comments, price, address and a row of tags. updateInfo is the single entry point
 * for each bind. It fills the text fields, then calls bindPoi, which either shows a navigation
 * button or wires the collect/collected toggle. It then fits the heat, rank, highlight and
 * free-form tags into a width budget supplied by the caller. handleCollectClick hands the toggle
 * to GSFavoritesManager and writes the result back into the same AllMapPoiDetail, so a later bind
 * shows the new state. Because RecyclerView reuses holders, each bind resets visibility and
 * removes tag views left by the previous item.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.base.setTextAndVisible
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSFavoritesManager
import ctrip.android.destination.library.utils.GSImageLoader
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.library.utils.GSValueUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.util.GSStringUtil
import kotlin.math.max

/**
 * The class and its bind hooks are open, so a subclass can swap the guideline offsets or the
 * price, collect and navigation rendering while reusing the tag-fitting logic in updateInfo.
 */
open class GSMapMultiVerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * These sizes are shared by every holder and are computed once, on first access, so they feed
     * all tag width sums without being looked up again for each bind.
     */
    companion object {

        val tagLayoutDividerPadding: Int by lazy(GSMapMultiVerticalViewHolderCompanionTagLayoutDividerPaddingClosure2)

        val tagLeftPadding: Int by lazy(GSMapMultiVerticalViewHolderCompanionTagLeftPaddingClosure2)

        val tagTopPadding: Int by lazy(GSMapMultiVerticalViewHolderCompanionTagTopPaddingClosure2)

        val heatIconWidth: Int by lazy(GSMapMultiVerticalViewHolderCompanionHeatIconWidthClosure2)
    }

    private var debug = false
    /**
     * The guideline's end offset reserves space to the right of the title; updateInfo moves it
     * between the two values below depending on whether a level string is present.
     */
    val titleNameGuideline: Guideline by lazy(GSMapMultiVerticalViewHolderTitleNameGuidelineClosure2(itemView))
    open val titleNameGuidelineEndWithLevel: Int by lazy(GSMapMultiVerticalViewHolderTitleNameGuidelineEndWithLevelClosure2)
    open val titleNameGuidelineEndWithoutLevel: Int by lazy(GSMapMultiVerticalViewHolderTitleNameGuidelineEndWithoutLevelClosure2)
    val commonLayout: View by lazy(GSMapMultiVerticalViewHolderCommonLayoutClosure2(itemView))
    val imageView: ImageView by lazy(GSMapMultiVerticalViewHolderImageViewClosure2(itemView))
    val typeNameTv: TextView by lazy(GSMapMultiVerticalViewHolderTypeNameTvClosure2(itemView))
    val titleName: TextView by lazy(GSMapMultiVerticalViewHolderTitleNameClosure2(itemView))
    val levelTV: TextView by lazy(GSMapMultiVerticalViewHolderLevelTVClosure2(itemView))
    val addLayout: View by lazy(GSMapMultiVerticalViewHolderAddLayoutClosure2(itemView))
    val addIv: ImageView by lazy(GSMapMultiVerticalViewHolderAddIvClosure2(itemView))

    /**
     * collectViewGroup is created lazily like the other views, but nothing in this class reads it.
     */
    private val collectViewGroup by lazy(GSMapMultiVerticalViewHolderCollectViewGroupClosure2(itemView))
    val collectLayout: View by lazy(GSMapMultiVerticalViewHolderCollectLayoutClosure2(itemView))
    val collectedLayout: View by lazy(GSMapMultiVerticalViewHolderCollectedLayoutClosure2(itemView))
    val collectedCountTv: TextView by lazy(GSMapMultiVerticalViewHolderCollectedCountTvClosure2(itemView))
    /**
     * This view, like navigationLayout, is nullable, and every use goes through ?.let, so a layout
     * without it still binds without crashing.
     */
    val collectedImageView: ImageView? by lazy(GSMapMultiVerticalViewHolderCollectedImageViewClosure2(itemView))
    val collectCountTv: TextView by lazy(GSMapMultiVerticalViewHolderCollectCountTvClosure2(itemView))
    val scoreTV: TextView by lazy(GSMapMultiVerticalViewHolderScoreTVClosure2(itemView))
    val countTV: TextView by lazy(GSMapMultiVerticalViewHolderCountTVClosure2(itemView))
    val priceTV: TextView by lazy(GSMapMultiVerticalViewHolderPriceTVClosure2(itemView))
    val bangTV: TextView by lazy(GSMapMultiVerticalViewHolderBangTVClosure2(itemView))
    val heatLayout: RelativeLayout by lazy(GSMapMultiVerticalViewHolderHeatLayoutClosure2(itemView))
    val heatText: TextView by lazy(GSMapMultiVerticalViewHolderHeatTextClosure2(itemView))
    val tagLayout: LinearLayoutCompat by lazy(GSMapMultiVerticalViewHolderTagLayoutClosure2(itemView))
    val glitteringTV: TextView by lazy(GSMapMultiVerticalViewHolderGlitteringTVClosure2(itemView))
    val addressTV: TextView by lazy(GSMapMultiVerticalViewHolderAddressTVClosure2(itemView))

    val navigationLayout: View? by lazy(GSMapMultiVerticalViewHolderNavigationLayoutClosure2(itemView))


    /**
     * isCurrentMultiItem decides which action area is shown: true hides both collect layouts and
     * shows navigation when the layout has it; false hides navigation and binds the collect
     * toggle. updateInfo passes its isEatIdea flag here.
     */
    protected open fun bindPoi(view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?, isCurrentMultiItem: Boolean) {
        if (isCurrentMultiItem) {
            collectLayout.visibility = View.GONE
            collectedLayout.visibility = View.GONE
            navigationLayout?.let {
                bindNavigation(it, view, poiDetail, mapTypeForTrace)
            }
        } else {
            navigationLayout?.visibility = View.GONE
            bindClicks(view, poiDetail, mapTypeForTrace)
        }
    }

    /**
     * The view trace is logged on every bind, so scrolling back to a recycled card logs it again.
     * The click listener is replaced each time, so it always targets the current poiDetail.
     */
    protected open fun bindNavigation(navigationView: View, view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?) {
        navigationView.visibility = View.VISIBLE
        view.traceManager.logTraceEvent("c_poi_guide_view", isActionClick = false, extraMap = hashMapOf("maptype" to mapTypeForTrace,
                "poiid" to poiDetail.poiId))
        navigationView.setOnClickListener(PoiNavigateClickListener(view, mapTypeForTrace, poiDetail))
    }

    /**
     * The status is refreshed before the listeners are set, so the visible layout matches
     * collectionInfo. Both layouts call the same handler, because handleCollectClick reads the
     * current collected flag itself. GSViewUtil.isDoubleClicked drops rapid repeat taps.
     */
    protected open fun bindClicks(view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?) {
        updateCollectedStatus(view, poiDetail, mapTypeForTrace)
        collectLayout.setOnClickListener {
            if (!GSViewUtil.isDoubleClicked()) {
                handleCollectClick(view, poiDetail, mapTypeForTrace)
            }
        }
        collectedLayout.setOnClickListener {
            if (!GSViewUtil.isDoubleClicked()) {
                handleCollectClick(view, poiDetail, mapTypeForTrace)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    open fun updateInfo(view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?, tagLayoutMaxWidth: Int, isEatIdea: Boolean) {
        val i = System.currentTimeMillis()
        if (debug) {
            GSLogUtil.w("[allmap]", "updateInfo start:$i ms")
        }

        val isRestaurant = poiDetail.isRestaurant()
        val level: String? = poiDetail.level
        // A level made only of whitespace counts as absent, so it narrows neither the title nor
        // the level view.
        val needShowLevel = !(level == null || level.isBlank())
        val price: String? = poiDetail.price

        val priceString = price ?: ""

        titleNameGuideline.setGuidelineEnd(
                if (needShowLevel) {
                    titleNameGuidelineEndWithLevel
                } else {
                    titleNameGuidelineEndWithoutLevel
                }
        )
        // Only sights show the level, although the text is always assigned, which also clears any
        // stale text for non-sights.
        levelTV.visibility = if (poiDetail.isSight() && needShowLevel) View.VISIBLE else View.GONE
        levelTV.text = poiDetail.level

        bindPoi(view, poiDetail, mapTypeForTrace, isEatIdea)

        bindPrice(priceString)
        // Restaurants get one colour and background set for the rank and highlight tags, and every
        // other type gets another. Later tag TextViews follow the same restaurant switch.
        val bangTextColor = if (isRestaurant) {
            "#DD2627"
        } else {
            "#BC8328"
        }
        bangTV.setTextColor(Color.parseColor(bangTextColor))
        val bangTVBack = if (isRestaurant) {
            com.ctrip.ibu.ui.R.drawable.ui_label_t8_bk_bg
        } else {
            com.ctrip.ibu.ui.R.drawable.ui_label_t7_bk_bg
        }

        bangTV.setBackgroundResource(bangTVBack)

        val lightTextColor = if (isRestaurant) {
            "#E76666"
        } else {
            "#0086F6"
        }
        glitteringTV.setTextColor(Color.parseColor(lightTextColor))
        val tvLightBack = if (isRestaurant) {
            com.ctrip.ibu.ui.R.drawable.ui_label_t8_bk_bg
        } else {
            com.ctrip.ibu.ui.R.drawable.ui_label_t4_bk_bg
        }

        glitteringTV.setBackgroundResource(tvLightBack)

        GSImageLoader.displayImage(imageView, poiDetail.coverImage)

        typeNameTv.setTextAndVisible(poiDetail.typeName)
        titleName.text = poiDetail.poiName

        scoreTV.setTextAndVisible(poiDetail.score)
        countTV.setTextAndVisible(poiDetail.commentNum)

        if (debug) {

            GSLogUtil.d("[allmap]", "${poiDetail.poiName},  poiDetail.zone?.isBlank()=${poiDetail.zone?.isBlank()} poiDetail.zone=${poiDetail.zone}, zoneLength=${poiDetail.zone?.length ?: 0}, poiDetail.distance=${poiDetail.distance}, poiDetail.address=${poiDetail.address}")
        }

        // The address line joins whichever parts exist: distance "1.2km" and zone "Center" give
        // "1.2km·Center", and a zone alone gives "Center". With neither, the view is cleared and
        // hidden, so recycled text cannot leak through.
        val zoneIsNullOrEmpty = TextUtils.isEmpty(poiDetail.zone)
        val distanceIsNullOrEmpty = TextUtils.isEmpty(poiDetail.distance)
        if (zoneIsNullOrEmpty && distanceIsNullOrEmpty) {
            addressTV.text = ""
            addressTV.visibility = View.GONE
        } else if (!zoneIsNullOrEmpty && !distanceIsNullOrEmpty) {
            addressTV.text = "${poiDetail.distance}·${poiDetail.zone}"
            addressTV.visibility = View.VISIBLE
        } else if (!zoneIsNullOrEmpty) {
            addressTV.text = poiDetail.zone
            addressTV.visibility = View.VISIBLE
        } else if (!distanceIsNullOrEmpty) {
            addressTV.text = poiDetail.distance
            addressTV.visibility = View.VISIBLE
        }


        // A non-empty feature wins over everything else. It is shown alone, and the method returns
        // after custom tags from an earlier bind of this recycled holder are removed from
        // tagLayout.
        if (!TextUtils.isEmpty(poiDetail.feature)) {
            // max(0, …) keeps the removal count from going negative when the layout holds three or
            // fewer children.
            tagLayout.removeViews(3, max(0, tagLayout.childCount - 3))
            glitteringTV.text = poiDetail.feature
            glitteringTV.visibility = View.VISIBLE
            heatLayout.visibility = View.GONE
            bangTV.visibility = View.GONE

            if (debug) {
                GSLogUtil.d("[allmap]", "${poiDetail.poiName}, Only Show feature ${poiDetail.feature} All Tag GONE ")
            }
            return
        }
        // The texts are assigned first and all three first-row tags are hidden. The width logic
        // below then turns each one back on only if it qualifies.
        heatText.text = poiDetail.heat
        heatLayout.visibility = View.GONE
        bangTV.text = poiDetail.rankDesc
        bangTV.visibility = View.GONE
        glitteringTV.text = poiDetail.shortLightSpot
        glitteringTV.visibility = View.GONE

        val heatIsNullOrEmpty = TextUtils.isEmpty(poiDetail.heat)
        val bangTvIsNullOrEmpty = TextUtils.isEmpty(poiDetail.rankDesc)
        val glitteringTvIsNullOrEmpty = TextUtils.isEmpty(poiDetail.shortLightSpot)

        // keep the first three children and drop the tags added by an earlier bind
        tagLayout.removeViews(3, max(0, tagLayout.childCount - 3))

        val maxWidthAboutTagLayout = tagLayoutMaxWidth
        if (debug) {
            GSLogUtil.d("[allmap]", "${poiDetail.poiName}, tagLayoutMaxWidth:${tagLayoutMaxWidth}, maxWidthAboutTagLayout:$maxWidthAboutTagLayout, tagLeftPadding=$tagLeftPadding, tagLayoutDividerPadding=$tagLayoutDividerPadding, screenWidth=${GSSystemUtil.getScreenWidth()}")
        }

        var bangTVWidthWithoutPadding = 0
        var glitteringTVWidthWithoutPadding = 0

        var currentWidth = 0

        var heatTvWidth = 0
        var bangTVWidth = 0
        var glitteringTVWidth = 0

        // The same 11 is used for measuring (after toPxFromDp) and for textSize on the added tag
        // views.
        val tagTextSize = 11f
        if (!heatIsNullOrEmpty) {
            heatTvWidth = GSStringUtil.getTextWidth(tagTextSize.toPxFromDp(), poiDetail.heat)
        }
        if (!bangTvIsNullOrEmpty) {
            bangTVWidth = GSStringUtil.getTextWidth(tagTextSize.toPxFromDp(), poiDetail.rankDesc)
            bangTVWidthWithoutPadding = bangTVWidth
        }

        if (debug) {
            GSLogUtil.d("[allmap]", "${poiDetail.poiName}, bangTVWidthWithoutPadding:${bangTVWidthWithoutPadding}, ${poiDetail.rankDesc}")
        }


        // A visible heat tag costs its text width plus padding on both sides plus the icon. For
        // example, text 40 with padding 6 and icon 12 gives 40 + 12 + 12 = 64.
        if (!heatIsNullOrEmpty && heatTvWidth > 0) {
            heatTvWidth += tagLeftPadding * 2 + heatIconWidth
            heatLayout.visibility = View.VISIBLE
        } else {
            heatLayout.visibility = View.GONE
        }

        // Rank is shown only when heat is hidden, so heat and rank share one leading slot and
        // never appear together.
        if (heatLayout.visibility == View.GONE && !bangTvIsNullOrEmpty && bangTVWidth > 0) {
            bangTVWidth += tagLeftPadding * 2
            bangTV.visibility = View.VISIBLE
            if (debug) {
                GSLogUtil.d("[allmap]", "${poiDetail.poiName}, bangTV VISIBLE")
            }
        } else {
            bangTV.visibility = View.GONE
            if (debug) {
                GSLogUtil.d("[allmap]", "${poiDetail.poiName}, bangTV GONE")
            }
        }

        if (debug) {
            GSLogUtil.d("[allmap]", "${poiDetail.poiName}, bangTVWidthWithPadding:${bangTVWidth}, ${poiDetail.rankDesc}")
        }

        if (!glitteringTvIsNullOrEmpty) {
            val currentShortLightSpot = poiDetail.shortLightSpot
            glitteringTVWidth = GSStringUtil.getTextWidth(tagTextSize.toPxFromDp(), currentShortLightSpot)
            glitteringTVWidthWithoutPadding = glitteringTVWidth
        }
        if (debug) {
            GSLogUtil.d("[allmap]", "${poiDetail.poiName}, glitteringTVWidthWithoutPadding:${glitteringTVWidthWithoutPadding}, ${poiDetail.shortLightSpot}")
        }

        // The highlight width gets horizontal padding only when there is measured text, so an
        // empty highlight adds nothing to the sum.
        if (glitteringTVWidth > 0) {
            glitteringTVWidth += tagLeftPadding * 2
        }
        if (debug) {
            GSLogUtil.d("[allmap]", "${poiDetail.poiName}, glitteringTVWidthWithPadding:${glitteringTVWidth}, ${poiDetail.shortLightSpot}")
        }

        // firstTv is the width of whichever leading tag is showing: heat if visible, otherwise the
        // rank width. A divider is counted only when both a leading tag and a highlight exist. For
        // example, 64 + 4 + 62 gives 130.
        var firstTv = bangTVWidth
        if (heatLayout.visibility == View.VISIBLE && heatTvWidth > 0) {
            firstTv = heatTvWidth
        }

        currentWidth += firstTv
        if (firstTv > 0 && glitteringTVWidth > 0) {
            currentWidth += tagLayoutDividerPadding
        }
        currentWidth += glitteringTVWidth
        if (debug) {
            GSLogUtil.d("[allmap]", "${poiDetail.poiName}, currentWidth=${currentWidth}")
        }

        // The highlight is shown when its running total fits, and reaching the limit exactly still
        // counts as fitting. Otherwise it is hidden, and the budget restarts from bangTVWidth
        // alone, before the extra tags are tried.
        if (!glitteringTvIsNullOrEmpty && currentWidth <= tagLayoutMaxWidth) {
            glitteringTV.visibility = View.VISIBLE
            if (debug) {
                GSLogUtil.d("[allmap]", "${poiDetail.poiName}, glitteringTV VISIBLE, currentWidth=${currentWidth}")
            }
        } else {
            glitteringTV.visibility = View.GONE
            currentWidth = bangTVWidth
            if (debug) {
                GSLogUtil.d("[allmap]", "${poiDetail.poiName}, glitteringTV GONE, currentWidth=${currentWidth}")
            }
        }

        if (debug) {
            GSLogUtil.d("[allmap]", "${poiDetail.poiName}, currentWidth=${currentWidth}")
        }
        // add tag views one by one while they still fit into the remaining width
        poiDetail.tags?.forEach {
            if (it.isNotBlank()) {
                // Each tag's cost already includes one divider, plus its padded text width. When
                // anything precedes it, another divider is added below. With divider 4, padding 6
                // and text 30, the cost is 4 + 12 + 30 = 46, or 50 after another tag.
                var tagWidth = tagLayoutDividerPadding + tagLeftPadding * 2 + GSStringUtil.getTextWidth(tagTextSize.toPxFromDp(), it)
                if (debug) {
                    GSLogUtil.d("[allmap]", "${poiDetail.poiName}, tagWidth=${tagWidth}, ${it}")
                }
                if (tagWidth > 0) {
                    if (currentWidth > 0) {
                        tagWidth += tagLayoutDividerPadding
                    }

                    val tmpCurrentWidth = currentWidth + tagWidth
                    if (debug) {
                        GSLogUtil.d("[allmap]", "${poiDetail.poiName}, tmpCurrentWidth:${tmpCurrentWidth}")
                    }

                    // Tags need strictly less than the limit, unlike the highlight, which may
                    // reach it exactly. A rejected tag does not end the loop, so a shorter tag
                    // later in the list can still be added.
                    if (tmpCurrentWidth < maxWidthAboutTagLayout) {
                        if (debug) {
                            GSLogUtil.d("[allmap]", "${poiDetail.poiName}, add tag:${it}")
                        }
                        // Each accepted tag is a new TextView appended after the first three
                        // children. The next bind removes it through removeViews, so tags never
                        // pile up across recycles.
                        tagLayout.addView(
                                TextView(itemView.context).apply {
                                    text = it
                                    textSize = tagTextSize
                                    maxLines = 1
                                    setPadding(tagLeftPadding, tagTopPadding, tagLeftPadding, tagTopPadding)
                                    setTextColor(Color.parseColor(if (isRestaurant) "#E76666" else "#0099F7"))
                                    setBackgroundResource(if (isRestaurant) com.ctrip.ibu.ui.R.drawable.ui_label_t8_bk_bg else com.ctrip.ibu.ui.R.drawable.ui_label_t5_bk_bg)
                                }
                        )
                        currentWidth = tmpCurrentWidth
                    } else {
                        if (debug) {
                            GSLogUtil.w("[allmap]", "${poiDetail.poiName}, ignore tag:${it}")
                        }
                    }
                }
            }
        }

        if (debug) {
            GSLogUtil.w("[allmap]", "updateInfo end:${System.currentTimeMillis() - i} ms")
        }
    }

    /**
     * An empty price string, which updateInfo passes for a null price, hides the view rather than
     * leaving an empty gap.
     */
    protected open fun bindPrice(price: String) {
        priceTV.text = price
        priceTV.visibility = if (price.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * With no collectionInfo, both toggles are hidden and no trace is logged. Otherwise exactly
     * one of collect or collected is visible, chosen by hasCollected, where null counts as not
     * collected.
     */
    protected open fun updateCollectedStatus(view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?) {
        val collectionInfo = poiDetail.collectionInfo
        if (collectionInfo != null) {
            view.traceManager.logTraceEvent("c_poi_collect_view", isActionClick = false, extraMap = hashMapOf("maptype" to mapTypeForTrace,
                    "poiid" to poiDetail.poiId))
            val isCollected = collectionInfo.hasCollected ?: false
            collectLayout.visibility = if (isCollected) View.GONE else View.VISIBLE
            collectedLayout.visibility = if (isCollected) View.VISIBLE else View.GONE
            val collectCount = formatCount(collectionInfo.collectionNum ?: 0)
            collectCountTv.text = collectCount
            collectedCountTv.text = collectCount

            // Both count texts are filled but kept INVISIBLE, so they keep their layout space
            // without showing the number.
            collectCountTv.visibility = View.INVISIBLE
            collectedCountTv.visibility = View.INVISIBLE
            if (GSLogUtil.debug) {
                GSLogUtil.w("updateCollectedStatus mapTypeForTrace=${mapTypeForTrace}")
            }
            collectedImageView?.let {
                // Only the NEARBY_MULTI map type gets the explicit tint. Any other type clears the
                // tint to null, so a recycled holder does not keep a tint set for another map
                // type.
                if (mapTypeForTrace == "NEARBY_MULTI") {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(Color.parseColor("#F5190A")))
                } else {
                    ImageViewCompat.setImageTintList(it, null)
                }
            }
        } else {
            collectLayout.visibility = View.GONE
            collectedLayout.visibility = View.GONE
        }
    }

    /**
     * Zero or negative counts give an empty string, counts up to 9999 are shown as is, and larger
     * ones are divided by 10000. For example, 12345 becomes 1.2345, which is passed to
     * GSValueUtil.formatDecimal with 1 and then suffixed with "w".
     */
    protected open fun formatCount(count: Int): String {
        return when {
            count <= 0 -> ""
            count <= 9999 -> count.toString()
            else -> {
                val c = count.toDouble() / 10000
                StringBuilder(GSValueUtil.formatDecimal(c, 1)).append("w").toString()
            }
        }
    }


    /**
     * The click trace is logged before the request. The id sent depends on state: a collected item
     * sends its favoriteId to uncollect, an uncollected DEST_SPOTPOI sends poiId, and other types
     * send businessId. Only hotels pass cityId as subType. onResult writes the new flag, count
     * and, when collected, the first returned id into collectionInfo, then calls
     * updateCollectedStatus to redraw.
     */
    protected open fun handleCollectClick(view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?) {
        view.traceManager.logTraceEvent("c_poi_collect", isActionClick = true, extraMap = hashMapOf("maptype" to mapTypeForTrace,
                "poiid" to poiDetail.poiId))
        val isCollected = poiDetail.collectionInfo?.hasCollected ?: false
        val context = view.context()

        GSFavoritesManager.handlerCollectButtonOnClicked(
                context = context,
                showLoadingHandler = GSMapMultiVerticalViewHolderHandlerCollectedClickClosure(view),
                hideLoadingHandler = GSMapMultiVerticalViewHolderHandlerCollectedClickClosure2(view),
                currentIsCollected = isCollected,
                currentCollectionCount = poiDetail.collectionInfo?.collectionNum ?: 0,
                type = poiDetail.collectionInfo?.bizType,
                title = poiDetail.collectionInfo?.productType,
                id = if (isCollected) poiDetail.collectionInfo?.favoriteId?.toString() else if (poiDetail.collectionInfo?.productType == "DEST_SPOTPOI") poiDetail.poiId.toString() else poiDetail.businessId,
                subType = if (poiDetail.isHotel()) poiDetail.cityId else null,
                onResult = { isCollected, followCount, dataIds ->
                    poiDetail.collectionInfo?.hasCollected = isCollected
                    poiDetail.collectionInfo?.collectionNum = followCount
                    if (isCollected && !dataIds.isNullOrEmpty()) {
                        // The stored favoriteId is the one the next tap sends when uncollecting,
                        // so this write is what lets a toggle be undone without a rebind.
                        poiDetail.collectionInfo?.favoriteId = dataIds.getOrNull(0)?.toLong()
                    }
                    updateCollectedStatus(view, poiDetail, mapTypeForTrace)
                }
        )
    }


}
