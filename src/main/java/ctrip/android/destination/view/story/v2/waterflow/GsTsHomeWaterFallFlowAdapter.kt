/*
 * Feeds a waterfall RecyclerView of home cards. Each list model's type picks a card view holder,
 * and on every bind that holder receives the comment callback, the current tab info and its item,
 * while a footer shows either a loading marker or an end marker. Tab info and the footer's bottom
 * margin sit in fields set from outside through updateTabInfo and updateHeight; neither setter
 * notifies, so changes appear on the next bind. New data arrives through updateDataSource, which
 * rebinds the whole list. Video holders are released when recycled or detached, and live holders
 * call back into the adapter to refresh one card.
 */
package ctrip.android.destination.view.story.v2.waterflow



import ctrip.android.destination.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.HomeTabEntity
import ctrip.android.destination.view.gshome.mvp.util.GSNetWorkUtil
import ctrip.android.destination.view.story.adapter.GSTravelRecordRecyclerViewAdapter
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardBottomView
import ctrip.android.destination.view.story.v2.waterflow.constants.GsTsCardConstants
import ctrip.android.destination.view.story.v2.waterflow.helper.ViewHolderCallBack
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardADViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardActivityViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardBaseViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardHotRankViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardImageTextViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardLiveViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardMultiTopicsViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardPKViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardRecommendUserViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardReviewViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardTalentViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardTaskViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardTopicViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardVideoViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardVoteViewHolder
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsOrderGuideViewHolder

/**
 * The comment callback may be null and is passed as it is to every holder. The datas list goes to
 * the base adapter, which owns the backing list.
 */
class GsTsHomeWaterFallFlowAdapter(
    private val commentCallBack: GSTsHomeCardBottomView.CardCommentCallBack?,
    datas: List<GSTravelRecordHomePageResultListModel?>?,
) : GSTravelRecordRecyclerViewAdapter<GSTravelRecordHomePageResultListModel, GsTsCardBaseViewHolder>(datas),
    ViewHolderCallBack {

    /*tab信息*/
    private var tabEntity: HomeTabEntity? = null

    /*导航栏的高度*/
    private var bottom: Int? = 0

    /**
     * Three cases decide the view type. A null model gets the image-text type, a model with type 0
     * gets -1, and any other model keeps its own type value.
     */
    override fun getItemViewType(t: GSTravelRecordHomePageResultListModel?, position: Int): Int {
        return if (t == null) {
            GsTsCardConstants.CARD_IMAGE_TEXT
        } else {
            // Type 0 becomes -1. Unless -1 matches one of the card constants, onCreateHolder falls
            // through to its else branch and builds an image-text holder.
            if (t.type == 0) {
                //自定义返回type，默认typ-1，返回
                -1
            } else {
                t.type
            }
        }
    }

    /**
     * The footer has four outcomes. If more can load but the network is down, both markers are
     * hidden. If more can load and the network is up, only the loading marker is shown. If nothing
     * more can load, only the end marker is shown. Whichever marker is shown gets the bottom
     * margin.
     */
    override fun onBindFooterView(footerView: View) {
        if (isCanLoadMore) {
            // With no network, no loading marker is shown, so the footer does not appear to load
            // when no request can succeed.
            if (!GSNetWorkUtil.isNetWorkConnected()) {
                footerView.findViewById<View>(R.id.gs_ts_waterfall_loading).visibility =
                    View.GONE
                footerView.findViewById<View>(R.id.gs_ts_waterfall_end).visibility =
                    View.GONE
            } else {
                footerView.findViewById<View>(R.id.gs_ts_waterfall_loading).visibility =
                    View.VISIBLE
                footerView.findViewById<View>(R.id.gs_ts_waterfall_end).visibility =
                    View.GONE
                setFooterPaddingBottom(footerView.findViewById<View>(R.id.gs_ts_waterfall_loading))
            }
        } else {
            footerView.findViewById<View>(R.id.gs_ts_waterfall_loading).visibility =
                View.GONE
            footerView.findViewById<View>(R.id.gs_ts_waterfall_end).visibility =
                View.VISIBLE
            setFooterPaddingBottom(footerView.findViewById<View>(R.id.gs_ts_waterfall_end))
        }
    }

    /**
     * Replaces the view's layout params with new FrameLayout params: full width, wrap-content
     * height. When bottom is non-null, it becomes the bottom margin. For example, after
     * updateHeight(120) the margins are (0, 0, 0, 120). After updateHeight(null) the margins stay
     * at their default of 0.
     */
    private fun setFooterPaddingBottom(view: View) {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bottom?.let {
            params.setMargins(0, 0, 0, it)
        }
        view.layoutParams = params
    }

    /**
     * The callback and tab info are handed over on every bind. A recycled holder therefore picks
     * up the latest tab set through updateTabInfo before its new item is bound.
     */
    override fun onBindItemView(holder: GsTsCardBaseViewHolder, position: Int) {
        holder.setCommentCallBack(commentCallBack)
        holder.bindTabInfo(tabEntity)
        holder.onBindViewHolder(position, getItem(position))
    }

    /**
     * Maps each view type to a layout and its holder class. Any type without a branch, including
     * unknown server types, gets the image-text layout and holder, so an unexpected type still
     * renders a card.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GsTsCardBaseViewHolder {
        return when (viewType) {
            GsTsCardConstants.CARD_IMAGE_TEXT -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.gs_card_view_image_text, parent, false)
                GsTsCardImageTextViewHolder(view, parent.context)
            }
            GsTsCardConstants.CARD_VIDEO -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.gs_card_view_video, parent, false)
                GsTsCardVideoViewHolder(view, parent.context)
            }
            GsTsCardConstants.CARD_PK -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.gs_card_view_pk, parent, false)
                GsTsCardPKViewHolder(view, parent.context)
            }
            GsTsCardConstants.CARD_VOTE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.gs_card_view_vote, parent, false)
                GsTsCardVoteViewHolder(view, parent.context)
            }
            GsTsCardConstants.CARD_REVIEWS -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.gs_card_view_review, parent, false)
                GsTsCardReviewViewHolder(view, parent.context)
            }
            GsTsCardConstants.CARD_TOPIC -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.gs_card_view_topic, parent, false)
                GsTsCardTopicViewHolder(view, parent.context)
            }
            GsTsCardConstants.CARD_AD -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.gs_card_view_ad, parent, false)
                GsTsCardADViewHolder(view, parent.context)
            }
            GsTsCardConstants.CARD_HOT_RANK -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.gs_card_view_hot_rank, parent, false)
                GsTsCardHotRankViewHolder(view, parent.context)
            }
            GsTsCardConstants.CARD_MULTI_TOPIC -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.gs_card_view_multi_topics, parent, false)
                GsTsCardMultiTopicsViewHolder(view, parent.context)
            }
            GsTsCardConstants.CARD_TALENT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(1090715970, parent, false)
                GsTsCardTalentViewHolder(view, parent.context)
            }
            GsTsCardConstants.CARD_TASK -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(1090715971, parent, false)
                GsTsCardTaskViewHolder(view, parent.context)
            }
            GsTsCardConstants.CARD_ACTIVITY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.gs_card_view_activity, parent, false)
                GsTsCardActivityViewHolder(view, parent.context)
            }
            // Only the live holder receives the adapter itself as its ViewHolderCallBack. This
            // lets it ask for a single-item refresh through viewHolderItemChanged.
            GsTsCardConstants.CARD_LIVE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(1090715974, parent, false)
                GsTsCardLiveViewHolder(view, parent.context, this)
            }
            GsTsCardConstants.CARD_RECOMMEND_USER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.gs_card_view_recommend_user, parent, false)
                GsTsCardRecommendUserViewHolder(view, parent.context)
            }
            GsTsCardConstants.CARD_ORDER_GUIDE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.gs_card_view_order_guide, parent, false)
                GsTsOrderGuideViewHolder(view, parent.context)
            }
            else -> {
                // The fallback matches the CARD_IMAGE_TEXT branch, so null models and unmatched
                // types look the same as image-text cards.
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.gs_card_view_image_text, parent, false)
                GsTsCardImageTextViewHolder(view, parent.context)
            }
        }
    }

    /**
     * A video holder is released here as well as on detach, so it is released even when the holder
     * is recycled without a detach call. During recycling, adapterPosition in the log may be
     * RecyclerView.NO_POSITION.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is GsTsCardVideoViewHolder) {
            GSLogUtil.d("tripShoot-HomeFragment", "onViewRecycled Position:" + holder.adapterPosition)
            holder.release()
        }
    }

    /**
     * Video holders are released as soon as they leave the window, not when they are recycled
     * later. Task holders get taskPosition on detach; other holder types need nothing here.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is GsTsCardVideoViewHolder) {
            GSLogUtil.d("tripShoot-HomeFragment", "onViewDetachedFromWindow Position:" + holder.adapterPosition)
            holder.release()
        } else if (holder is GsTsCardTaskViewHolder) {
            holder.taskPosition()
        }
    }

    /**
     * tab改变信息
     */
    fun updateTabInfo(tabEntity: HomeTabEntity?) {
        // Only stores the entity. Cards already on screen keep the old tab info until they are
        // bound again.
        this.tabEntity = tabEntity
    }

    /**
     * 更新底部导航栏的高度
     */
    fun updateHeight(height: Int?) {
        // Stores the bottom navigation height used as the footer's bottom margin. It takes effect
        // the next time the footer is bound.
        bottom = height
    }

    /**
     * Replaces the base adapter's list and triggers a full rebind. A null list is passed straight
     * to setList, and the base adapter handles it.
     */
    fun updateDataSource(datas: List<GSTravelRecordHomePageResultListModel?>?) {
        setList(datas)
        notifyDataSetChanged()
    }

    /*刷新单个条目，最后一条不刷新*/
    override fun viewHolderItemChanged(position: Int) {
        // Refreshes only positions below list.size - 1, so the last item is never refreshed. For
        // example, with 10 items, positions 0 to 8 are notified and position 9 is skipped.
        if (position < list.size - 1) {
            notifyItemChanged(position)
        }
    }
}
