/*
 * bindDetail is the only entry point. It fills four parts of the card from one AllMapPoiDetail.
 * Each part resets its own texts, child views and click listeners, so when a holder is bound to
 * one POI and then another, nothing from the first remains. Taps open links through GSSchema after
 * a GSViewUtil.isDoubleClicked check. The phone listeners also receive extraTrace.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ctrip.android.destination.library.base.setTextAndVisible
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.common.flow.FlowLayout
import ctrip.android.destination.view.mapforall.widget.GSAllMapSingleCommentItemView
import java.util.concurrent.atomic.AtomicReference

/**
 * The single-POI layer's detail card (GSMapLayerSingleV2): opening state and hours, the user's
 * order, the review summary (score, score labels, tags, the first reviews) and the two bottom
 * menu buttons (call and reviews). Written from its view closures
 * (GSMapSingleViewHolderV2*Closure2) and the listeners that take it.
 */
class GSMapSingleViewHolderV2(itemView: View) : GSMapSingleViewHolder(itemView) {

    companion object {
        /** Left and right margin of the card's text, in px (GSAllMapSingleCommentItemView measures with it). */
        @JvmStatic
        fun getHorizontalMargin(): Int = 12.toPxFromDp()

        /** Reviews shown on the card at most. */
        private const val MAX_COMMENTS = 2
    }

    /**
     * Kotlin's lazy finds each view through its closure on first read and keeps it for the
     * holder's life. Every bind reads these fields, but each lookup runs only once.
     */
    private val openStateTV: TextView by lazy(GSMapSingleViewHolderV2OpenStateTVClosure2(itemView))
    private val openTimeLayout: LinearLayout by lazy(GSMapSingleViewHolderV2OpenTimeLayoutClosure2(itemView))
    private val openTimeTV: TextView by lazy(GSMapSingleViewHolderV2OpenTimeTVClosure2(itemView))
    private val openTimeArrowIV: ImageView by lazy(GSMapSingleViewHolderV2OpenTimeArrowIVClosure2(itemView))
    private val orderCountTV: TextView by lazy(GSMapSingleViewHolderV2OrderCountTVClosure2(itemView))
    private val orderDateTV: TextView by lazy(GSMapSingleViewHolderV2OrderDateTVClosure2(itemView))
    private val orderHotelNights: TextView by lazy(GSMapSingleViewHolderV2OrderHotelNightsClosure2(itemView))
    private val commentTitleNumTV: TextView by lazy(GSMapSingleViewHolderV2CommentTitleNumTVClosure2(itemView))
    private val commentScoreTV: TextView by lazy(GSMapSingleViewHolderV2CommentScoreTVClosure2(itemView))
    private val commentScoreAverage: TextView by lazy(GSMapSingleViewHolderV2CommentScoreAverageClosure2(itemView))
    private val commentLevelFaceIV: ImageView by lazy(GSMapSingleViewHolderV2CommentLevelFaceIVClosure2(itemView))
    private val commentScoreSplitLine: View by lazy(GSMapSingleViewHolderV2CommentScoreSplitLineClosure2(itemView))
    private val commentScoreItemContainer: LinearLayout by lazy(GSMapSingleViewHolderV2CommentScoreItemContainerClosure2(itemView))
    private val commentTagFlowContainer: FlowLayout by lazy(GSMapSingleViewHolderV2CommentTagFlowContainerClosure2(itemView))
    private val commentNumTv: TextView by lazy(GSMapSingleViewHolderV2CommentNumTvClosure2(itemView))
    private val commentListContainer: LinearLayout by lazy(GSMapSingleViewHolderV2CommentListContainerClosure2(itemView))
    private val bottomViewAllCommentLayout: LinearLayout by lazy(GSMapSingleViewHolderV2BottomViewAllCommentLayoutClosure2(itemView))
    private val bottomMenuTwoLeftText: TextView by lazy(GSMapSingleViewHolderV2BottomMenuTwoLeftTextClosure2(itemView))
    private val bottomMenuTwoRightLayout: LinearLayout by lazy(GSMapSingleViewHolderV2BottomMenuTwoRightLayoutClosure2(itemView))
    private val bottomMenuTwoRightIcon: ImageView by lazy(GSMapSingleViewHolderV2BottomMenuTwoRightIconClosure2(itemView))
    private val bottomMenuTwoRightText: TextView by lazy(GSMapSingleViewHolderV2BottomMenuTwoRightTextClosure2(itemView))
    /**
     * Its closure takes no itemView, so the value does not depend on this card's views. It caps
     * the width of each review tag below.
     */
    private val maxTagsLayout: Int by lazy(GSMapSingleViewHolderV2MaxTagsLayoutClosure2)

    /** Trace values the card's clicks add (the layer's map type and POI). */
    var extraTrace: () -> Map<String, String> = { emptyMap() }

    /** Shows [poiDetail] on the card. */
    fun bindDetail(poiDetail: AllMapPoiDetail) {
        // The four parts touch separate views, so their order does not change the result. All four
        // must run on every bind, because each one also clears what the previous POI left.
        bindOpenTime(poiDetail)
        bindOrder(poiDetail)
        bindComment(poiDetail)
        bindBottomMenu(poiDetail)
    }

    private fun bindOpenTime(poiDetail: AllMapPoiDetail) {
        openStateTV.setTextAndVisible(poiDetail.openStatus)
        openTimeTV.setTextAndVisible(poiDetail.timeDesc)
        // The row stays visible if either text is non-blank. For example, openStatus set and
        // timeDesc null still shows the row, with only the state.
        val hasTime = !poiDetail.timeDesc.isNullOrBlank() || !poiDetail.openStatus.isNullOrBlank()
        openTimeLayout.visibility = if (hasTime) View.VISIBLE else View.GONE
        // The arrow shows only where the opening hours link somewhere.
        val jumpUrl = poiDetail.openStatusJumpUrl
        openTimeArrowIV.visibility = if (jumpUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        // Without a link the listener is set to null rather than left as it was. Otherwise a
        // holder rebound from a POI that had a link would keep opening the old one.
        openTimeLayout.setOnClickListener(if (jumpUrl.isNullOrBlank()) null else View.OnClickListener {
            if (!GSViewUtil.isDoubleClicked()) GSSchema.goToBySchema(itemView.context, jumpUrl)
        })
    }

    private fun bindOrder(poiDetail: AllMapPoiDetail) {
        val order = poiDetail.poiOrder
        orderCountTV.setTextAndVisible(order?.count)
        // useDate wins whenever it is non-null, even if it is blank. completeDate is used only
        // when useDate is null.
        orderDateTV.setTextAndVisible(order?.useDate ?: order?.completeDate)
        orderHotelNights.setTextAndVisible(order?.hotelNights)
    }

    private fun bindComment(poiDetail: AllMapPoiDetail) {
        val comment = poiDetail.comment
        commentTitleNumTV.setTextAndVisible(comment?.totalCount)
        commentNumTv.setTextAndVisible(comment?.totalCount)
        commentScoreTV.setTextAndVisible(poiDetail.score)
        commentScoreAverage.setTextAndVisible(comment?.avgScore)
        commentLevelFaceIV.visibility = if (comment?.avgScore.isNullOrBlank()) View.GONE else View.VISIBLE

        // Score labels, e.g. "景色 4.8".
        commentScoreItemContainer.removeAllViews()
        // A null comment or scoreList gives an empty list. Entries with a blank name are dropped
        // before any view is added.
        val scores = comment?.scoreList?.filter { !it.name.isNullOrBlank() } ?: emptyList()
        for (score in scores) {
            commentScoreItemContainer.addView(TextView(itemView.context).apply {
                // trim removes the trailing space when score is null, so name 景色 with no score
                // shows as 景色.
                text = "${score.name} ${score.score ?: ""}".trim()
                setPadding(0, 0, getHorizontalMargin(), 0)
            })
        }
        // The split line follows the filtered list, so a scoreList of only blank names hides it.
        commentScoreSplitLine.visibility = if (scores.isEmpty()) View.GONE else View.VISIBLE

        // Review tags, each opening its link.
        commentTagFlowContainer.removeAllViews()
        // The listeners receive the references, not the numbers, so at click time shown holds the
        // final count. total counts every entry of tagList, including blank names: five tags with
        // one blank name give total 5 and shown 4.
        val shown = AtomicReference<Int?>(0)
        val total = AtomicReference<Int?>(comment?.tagList?.size ?: 0)
        for (tag in comment?.tagList ?: emptyList()) {
            // A skipped tag adds no view and is not counted in shown.
            if (tag.name.isNullOrBlank()) continue
            commentTagFlowContainer.addView(TextView(itemView.context).apply {
                // Name 安静 with commentCount 12 shows as 安静(12); a blank count shows the name
                // alone.
                text = if (tag.commentCount.isNullOrBlank()) tag.name else "${tag.name}(${tag.commentCount})"
                maxWidth = maxTagsLayout
                setOnClickListener(TagJumpClickListener(tag, this@GSMapSingleViewHolderV2, shown, total))
            })
            shown.set((shown.get() ?: 0) + 1)
        }
        // Visibility follows the views actually added, so a tag list of only blank names hides the
        // container.
        commentTagFlowContainer.visibility = if (commentTagFlowContainer.childCount == 0) View.GONE else View.VISIBLE

        // The first reviews; the "all reviews" row opens the list.
        commentListContainer.removeAllViews()
        // A missing comment or URL becomes an empty string. Each review item receives it, and it
        // hides the all-reviews row below.
        val listUrl = comment?.commentListUrl ?: ""
        // At most MAX_COMMENTS reviews are shown, and a null list adds none.
        comment?.commentList?.take(MAX_COMMENTS)?.forEach {
            val item = GSAllMapSingleCommentItemView(itemView.context)
            item.setCommentData(it, listUrl)
            commentListContainer.addView(item)
        }
        commentListContainer.visibility = if (commentListContainer.childCount == 0) View.GONE else View.VISIBLE
        bottomViewAllCommentLayout.visibility = if (listUrl.isBlank()) View.GONE else View.VISIBLE
        // The listener is set even when listUrl is blank; in that case the line above has already
        // made the row GONE.
        bottomViewAllCommentLayout.setOnClickListener {
            if (!GSViewUtil.isDoubleClicked()) GSSchema.goToBySchema(itemView.context, listUrl)
        }
    }

    private fun bindBottomMenu(poiDetail: AllMapPoiDetail) {
        // Left: the reviews; right: call the POI when it has a phone number.
        bottomMenuTwoLeftText.setTextAndVisible(poiDetail.comment?.totalCount?.let { "点评($it)" } ?: "点评")
        bottomMenuTwoLeftText.setOnClickListener {
            // The URL is read from poiDetail at tap time, and a blank one makes the tap do
            // nothing. The double-click check runs only once a URL is present.
            val url = poiDetail.comment?.commentListUrl
            if (!url.isNullOrBlank() && !GSViewUtil.isDoubleClicked()) GSSchema.goToBySchema(itemView.context, url)
        }
        val phone = poiDetail.telephone
        // Without a phone number the whole right button is hidden, icon and text included.
        if (phone.isNullOrBlank()) {
            bottomMenuTwoRightLayout.visibility = View.GONE
        } else {
            bottomMenuTwoRightLayout.visibility = View.VISIBLE
            bottomMenuTwoRightText.text = "电话"
            bottomMenuTwoRightIcon.visibility = View.VISIBLE
            // exNo alone picks the listener: blank gives DialPhoneClickListener, anything else
            // gives DialPhoneExtClickListener. The function held in extraTrace at this moment is
            // passed, so a later assignment to extraTrace reaches these listeners only on the next
            // bind.
            bottomMenuTwoRightLayout.setOnClickListener(
                if (poiDetail.exNo.isNullOrBlank()) DialPhoneClickListener(phone, this, poiDetail, extraTrace)
                else DialPhoneExtClickListener(phone, this, poiDetail, extraTrace)
            )
        }
    }
}
