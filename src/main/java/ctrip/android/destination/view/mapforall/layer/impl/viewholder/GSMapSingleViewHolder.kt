/*
 * Binds one POI detail into a single-card layout on top of the horizontal holder's binding, and
 * runs the favourite toggle for that card. updateInfo lets the base class bind first, then fills
 * the type name, opening status and time, and address, and wires both the arrow and the bottom
 * container to open the POI's jump URL. A collect click goes through GSFavoritesManager, whose
 * callback writes the new state back into poiDetail.collectionInfo, notifies collectedListener and
 * then redraws through updateCollectedStatus. All view references are lazy, so each findViewById
 * runs once per holder, on first use.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import ctrip.android.destination.library.base.setTextAndVisible
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSFavoritesManager
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapCollectionInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.GSAllMapContract

open class GSMapSingleViewHolder(itemView: View) : GSMapMultiHorizontalViewHolder(itemView) {
  //region 数据绑定
  override fun updateInfo(
      view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?,
      tagLayoutMaxWidth: Int, isEatIdea: Boolean
  ) {
    // The base binding runs first; everything below only adjusts views on top of what it set.
    super.updateInfo(view, poiDetail, mapTypeForTrace, tagLayoutMaxWidth, isEatIdea)
    typeNameTv.setTextAndVisible(poiDetail.poiTypeName)
    // 设置营业状态
    val isOpeningStatusEmpty = poiDetail.openStatus.isNullOrEmpty()
    // Status and time are tracked separately so that openLayout can be hidden only when both are
    // missing.
    if (isOpeningStatusEmpty) {
      openingTV.visibility = View.GONE
    } else {
      openingTV.visibility = View.VISIBLE
      openingTV.text = poiDetail.openStatus
    }
    // Whitespace-only timeDesc counts as empty, but the untrimmed text is what gets shown; when
    // empty, openTimeTV keeps whatever text it already had.
    val isOpeningTimeEmpty = poiDetail.timeDesc?.trim().isNullOrEmpty()
    if (!isOpeningTimeEmpty) {
      openTimeTV.text = poiDetail.timeDesc
    }
    openLayout.visibility = if (!isOpeningStatusEmpty || !isOpeningTimeEmpty) View.VISIBLE else View.GONE
    // 设置地址
    addressTV.setTextAndVisible(poiDetail.address)
    // 设置点击事件
    val onClick = View.OnClickListener {
      // Navigation is skipped whenever GSViewUtil.isDoubleClicked() returns true.
      if (!GSViewUtil.isDoubleClicked()) {
        GSSchema.goToBySchema(view.context(), poiDetail.jumpUrl)
      }
    }
    // The same listener instance serves both targets, so a tap on either one behaves the same way.
    btnArrowRightIV.setOnClickListener(onClick)
    bottomContainer.setOnClickListener(onClick)

    // A null canCollect is treated as true, so the collect group shows unless the field is
    // explicitly false.
    collectGroupLayout.visibility = if (poiDetail.canCollect ?: true) View.VISIBLE else View.GONE

    if (expanded) {
      if (poiDetail.isSight() && glitteringTV.visibility == View.VISIBLE) {
        // 详情展示最多3个标签
        val maxCount = 3
        // With 5 tags, extraCount is 2 and indices 3 and 4 are removed; with 2 tags, extraCount is
        // -1, clamped to 0, so nothing is removed.
        val extraCount = tagLayout.childCount - maxCount
        tagLayout.removeViews(maxCount, if (extraCount < 0) 0 else extraCount)
      }
    }
  }

  /**
   * Greys the text from the last "起" to the end, or else everything up to and including the last
   * "均". For "¥100起", "起" is at index 4, so 4..5 is coloured; for "人均¥80", "均" is at index 1, so
   * 0..2 is coloured.
   */
  override fun bindPrice(price: String) {
    // 设置价格
    val spannable = SpannableString(price)
    val startIndex = price.lastIndexOf("起")
    if (startIndex != -1) {
      spannable.setSpan(
          ForegroundColorSpan(Color.parseColor("#999999")),
          startIndex,
          spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      )
    } else {
      val meanAverageIndex = price.lastIndexOf("均")
      if (meanAverageIndex != -1) {
        // Any exception from setting this span is swallowed, and the text is still shown without
        // colour.
        try {
          spannable.setSpan(
              ForegroundColorSpan(Color.parseColor("#999999")),
              0,
              meanAverageIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
          )
        } catch (ignored: Exception) { }
      }
    }
    priceTV.text = spannable
    // An empty price hides the view, even though the empty spannable was already assigned.
    priceTV.visibility = if (!price.isNullOrEmpty()) View.VISIBLE else View.GONE
  }
  //endregion

  //region view
  private val btnArrowRightIV by lazy {
    // The lazy lookups depend on itemView holding these ids; a missing id surfaces as null only
    // when the property is first read.
    itemView.findViewById<ImageView>(R.id.gs_map_single_btn_arrow_right_iv)
  }
  private val openLayout by lazy {
    itemView.findViewById<LinearLayoutCompat>(R.id.gs_map_single_tv_open_layout)
  }
  private val openingTV by lazy { itemView.findViewById<TextView>(R.id.gs_map_single_tv_opening) }
  private val openTimeTV by lazy { itemView.findViewById<TextView>(R.id.gs_map_single_tv_open_time) }
  private val collectGroupLayout by lazy { itemView.findViewById<View>(R.id.gs_map_collect_group_layout) }
  val bottomContainer by lazy { itemView.findViewById<View>(R.id.gs_map_single_bottom_container) }
  //endregion

  private var expanded = false

  //region 收藏
  var collectedListener: ((AllMapCollectionInfo) -> Unit)? = null
    /**
     * Callers can read the listener, but only this class can assign it.
     */
    private set

  override fun handleCollectClick(
      view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?
  ) {
    // 点击
    view.traceManager.logTraceEvent("c_poi_collect",
        true, hashMapOf(Pair("maptype", mapTypeForTrace), Pair("poiid", poiDetail.poiId)))
    // A null collectionInfo is treated as not collected.
    val hasCollected = poiDetail.collectionInfo?.hasCollected ?: false

    // The id sent is the stored favoriteId when already collected, poiId for DEST_SPOTPOI, and
    // businessId otherwise.
    val favoriteId = if (hasCollected) {
      poiDetail.collectionInfo?.favoriteId?.toString()
    } else if (poiDetail.collectionInfo?.productType == "DEST_SPOTPOI") {
      poiDetail.poiId.toString()
    } else {
      poiDetail.businessId
    }
    // cityId is passed only for hotels; every other POI sends null.
    val cityId = if (poiDetail.isHotel()) {
      poiDetail.cityId
    } else {
      null
    }
    GSFavoritesManager.handlerCollectButtonOnClicked(
        view.context(),
        {},
        {},
        hasCollected,
        poiDetail.collectionInfo?.collectionNum ?: 0,
        poiDetail.collectionInfo?.bizType,
        poiDetail.collectionInfo?.productType,
        favoriteId,
        cityId
    ) { newHasCollected, newCollectionNum, favoriteIds ->
      poiDetail.collectionInfo?.apply {
        // The result is written into the shared collectionInfo object in place, so later binds of
        // this poiDetail see the new state.
        this.hasCollected = newHasCollected
        this.collectionNum = newCollectionNum
        // favoriteId is refreshed from the first returned id only on a collect with a non-empty
        // list; on un-collect the old id stays.
        if (newHasCollected && !favoriteIds.isNullOrEmpty()) {
          this.favoriteId = favoriteIds.getOrNull(0)?.toLong()
        }
        collectedListener?.invoke(this)
      }
      // This runs even when collectionInfo is null, in which case both collect layouts end up
      // hidden.
      updateCollectedStatus(view, poiDetail, mapTypeForTrace)
    }
  }

  override fun updateCollectedStatus(
      view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapTypeForTrace: String?
  ) {
    // Without collectionInfo, both layouts are hidden and no view trace event is logged.
    if (poiDetail.collectionInfo != null) {
      view.traceManager.logTraceEvent("c_poi_collect_view",
          false, hashMapOf(Pair("maptype", mapTypeForTrace), Pair("poiid", poiDetail.poiId)))
      val hasCollected = poiDetail.collectionInfo?.hasCollected ?: false
      // Exactly one of the two layouts is visible, chosen by hasCollected.
      collectLayout.visibility = if (!hasCollected) View.VISIBLE else View.GONE
      collectedLayout.visibility = if (hasCollected) View.VISIBLE else View.GONE
      // Both counters get the same formatted number, so whichever layout is visible shows the
      // current count.
      collectCountTv.text =
          formatCount(poiDetail.collectionInfo?.collectionNum ?: 0)
      collectedCountTv.text =
          formatCount(poiDetail.collectionInfo?.collectionNum ?: 0)
      if (GSLogUtil.getDebug()) {
        GSLogUtil.w("updateCollectedStatus mapTypeForTrace=$mapTypeForTrace")
      }
    } else {
      collectLayout.visibility = View.GONE
      collectedLayout.visibility = View.GONE
    }
  }
  //endregion

  //region 计算属性
  override val titleNameGuidelineEndWithLevel: Int by lazy(GSMapSingleViewHolderTitleNameGuidelineEndWithLevelClosure2)
  /**
   * Both guideline ends are computed on first read and cached per holder, using 73.5 dp and 44 dp,
   * each 2 dp more than the multi-vertical values.
   */
  override val titleNameGuidelineEndWithoutLevel: Int by lazy(GSMapSingleViewHolderTitleNameGuidelineEndWithoutLevelClosure2)
  //endregion
}
