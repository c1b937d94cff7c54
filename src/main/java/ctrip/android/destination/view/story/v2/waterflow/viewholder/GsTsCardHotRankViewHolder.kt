/*
 * Shows a "hot rank" card in a waterflow list, with its rank entries in a horizontally scrolling
 * inner RecyclerView. onBindViewHolder takes a GSTravelRecordHomePageResultListModel, stamps the
 * card's tab name and position onto each rank item and hands the list to the nested ItemAdapter,
 * whose ItemHolder draws each entry. Clicks on an entry's content area or avatar go through the
 * adapter's item click listener into intentNavigate, which sends a trace event and then opens the
 * article or author URL. A GsRecycleViewExposureUtil on the inner list reports slide,
 * first-exposure and effective-exposure events. It keeps its per-item state in flags on the item
 * models, including isInitShow, which ItemHolder.bindData sets after layout.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder



import ctrip.android.destination.R
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.view.gshome.mvp.subviews.GsCircleImageView
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel
import ctrip.android.destination.view.story.entity.GSTravelRecordHotRank
import ctrip.android.destination.view.story.entity.GSTravelRecordRankItemCardModel
import ctrip.android.destination.view.story.entity.GsTripShootAuthorTag
import ctrip.android.destination.view.story.entity.v2.ICardTraceData
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper
import ctrip.android.destination.view.story.helper.GSTravelRecordCardDataHelper
import ctrip.android.destination.view.story.util.GSDisplayUtil
import ctrip.android.destination.view.story.util.GsRecycleViewExposureUtil
import ctrip.android.destination.view.story.util.GsTsOnItemExposeScrollOrientListener
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.story.v2.waterflow.adapter.BaseRecyclerViewAdapter
import ctrip.android.destination.view.story.v2.waterflow.cardview.GsTsListTypeCardHeadView
import ctrip.android.destination.view.story.v2.waterflow.helper.CardInitRecycleVisibleItem
import ctrip.android.destination.view.story.v2.waterflow.helper.GsTsHomePriseViewUtil
import ctrip.android.destination.view.story.v2.widget.CustomItemDecoration
import ctrip.android.destination.view.story.v2.widget.HorizontalRecyclerView
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.android.destination.view.widget.GsTsIdentityTagView
import ctrip.android.destination.view.widget.shadow.CTGsShadowView
import ctrip.business.imageloader.RoundParams
import ctrip.foundation.util.threadUtils.ThreadUtils

//人气榜
class GsTsCardHotRankViewHolder(itemView: View, context: Context) :
    GsTsCardBaseViewHolder(itemView),
    View.OnClickListener,
    CardInitRecycleVisibleItem {

    /**
     * 曝光代理
     */
    private var viewExposureUtil: GsRecycleViewExposureUtil? = null

    /**
     * 主体
     */
    private var mRoot: ConstraintLayout? = null

    /**
     * 头部
     */
    private var headView: GsTsListTypeCardHeadView? = null

    /**
     * 排行列表
     */
    private var rvContent: HorizontalRecyclerView? = null

    /**
     * Comes from the constructor and is used by initView for the layout manager and the decoration
     * dimensions.
     */
    private var mContext: Context? = null
    private var adapter: ItemAdapter? = null

    /**
     * Holds the most recently bound rank model; a bind whose model has no hotRank returns early
     * and leaves this and the adapter data unchanged.
     */
    private var hotRank: GSTravelRecordHotRank? = null

    /**
     * Becomes true on the first qualifying horizontal scroll, so traceHotCardSlide fires at most
     * once for this holder instance; nothing shown resets it.
     */
    private var isSlide = false

    init {
        mRoot = itemView.findViewById(R.id.gs_ts_card_root)
        headView = itemView.findViewById(R.id.gs_ts_list_type_head)
        rvContent = itemView.findViewById(R.id.gs_ts_card_rv_content)
        mContext = context
        // mContext must be assigned before this call, because initView uses it for the
        // LinearLayoutManager and for reading dimension resources.
        initView()
    }


    private fun initView() {
        // The adapter is created once and reused on every bind; only its data is replaced.
        if (adapter == null) {
            adapter = ItemAdapter()
        }

        // Forwards a clicked entry to intentNavigate with the clicked view and the holder's
        // adapterPosition; a null holder is ignored.
        adapter?.setOnItemClickListener(object :
            BaseRecyclerViewHolder.OnItemClickListener<GSTravelRecordRankItemCardModel> {
            override fun onItemClick(
                holder: BaseRecyclerViewHolder<Any>?,
                view: View?,
                data: GSTravelRecordRankItemCardModel?
            ) {
                holder?.let {
                    intentNavigate(
                        view,
                        data, holder.adapterPosition
                    )
                }
            }
        })

        rvContent?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rvContent?.setHasFixedSize(true)

        // The decoration gets gs_home_page_dimension_10 as its inset and gs_home_page_dimension_15
        // as its edge; if the context or its resources are null, those values are skipped and the
        // decoration keeps its defaults.
        val decoration = CustomItemDecoration(mContext, LinearLayoutManager.HORIZONTAL)
        mContext?.let { content ->
            val resources = content.resources
            if (resources != null) {
                decoration.setInset(resources.getDimensionPixelOffset(R.dimen.gs_home_page_dimension_10))
            }
        }
        mContext?.let {
            val resources = it.resources
            if (resources != null) {
                decoration.setEdge(resources.getDimensionPixelOffset(R.dimen.gs_home_page_dimension_15))
            }
        }
        rvContent?.addItemDecoration(decoration)
        // Turning off nested scrolling keeps this horizontal list's scrolls from being dispatched
        // as nested scrolls to the enclosing vertical list.
        rvContent?.isNestedScrollingEnabled = false
        rvContent?.adapter = adapter
        // The exposure util is built last, after rvContent has its layout manager and adapter.
        cardExposureEvent()
    }

    override fun onBindViewHolder(position: Int, itemData: Any?) {
        // Any other item type is ignored and the card keeps whatever it showed before.
        if (itemData is GSTravelRecordHomePageResultListModel) {
            val item = itemData as GSTravelRecordHomePageResultListModel?
            if (item?.hotRank == null) {
                return
            }
            hotRank = item.hotRank

            headView?.update(item)
            // The header gets this card's list position and tab context so that its own trace
            // events carry them.
            headView?.setTraceParams(adapterPosition, tabName, tabPosition)

            if (adapter != null) {
                val rankItems = hotRank?.rankItems
                // An empty or null rankItems leaves the adapter's previous data in place.
                if (rankItems != null && rankItems.isNotEmpty()) {
                    var i = 0
                    // Copies the tab fields onto every item so that ItemHolder and the like
                    // control can trace with them; set(i++, it) writes the same object back at its
                    // own index, e.g. for three items i runs 0, 1, 2.
                    hotRank?.rankItems?.forEach {
                        it.tabPosition = tabPosition
                        it.tabName = tabName
                        hotRank?.rankItems?.set(i++, it)
                    }
                    adapter?.setData(hotRank?.rankItems)
                }
            }
        }
    }

    /**
     * Rebinds every visible rank entry, for example after item flags such as like state change
     * outside the adapter.
     */
    fun notifyItem() {
        adapter?.notifyDataSetChanged()
    }


    private fun intentNavigate(
        v: View?,
        item: GSTravelRecordRankItemCardModel?,
        position: Int
    ) {
        // This is the entry's content area, with the same id that ItemHolder registers as a click
        // target; it traces with source 8 and the item's rank, then navigates only when urls is
        // non-empty.
        if (v?.id == R.id.gs_ts_rank_container_cl) {//点击内容区
            if (item != null && item.article != null) {
                GsCommunityTraceHelper.traceHotArticleClick(tabName, tabPosition, item.article!!.articleId, item.article, 8, item.rank)
                if (item.article?.urls != null
                    && item.article?.urls?.size ?: 0 > 0
                ) {
                    // getJumpUrl picks the target from the article's URL list.
                    val lineUrl = item.article?.urls?.let { it ->
                        GSTravelRecordCardDataHelper.getJumpUrl(
                            it
                        )
                    }
                    GSTravelRecordBusHelper.go2UrlPage(lineUrl)

                }
            }
        } else if (v?.id == R.id.gs_ts_rank_user_head_im) {
            // This is the avatar branch; both trace and navigation need an article with a non-null
            // author, and the author's userUrl is opened.
            if (item != null && item.article != null && item.article?.author != null) {
                GsCommunityTraceHelper.traceArticleAuthorClick(item.article as ICardTraceData?, position, tabName, tabPosition, 8)
                GSTravelRecordBusHelper.go2UrlPage(item.article?.author?.userUrl)
            }
        }
    }

    //region 自定义holder相关代码
    class ItemAdapter : BaseRecyclerViewAdapter<GSTravelRecordRankItemCardModel, ItemHolder>() {

        /**
         * Every view type gets the same ItemHolder, inflated from the single layout below.
         */
        override fun getViewHolder(context: Context, itemView: View, viewType: Int): ItemHolder {
            return ItemHolder(context, itemView)
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            super.onBindViewHolder(holder, position)
        }

        override fun getItemLayoutResource(viewType: Int): Int {
            return R.layout.gs_ts_hot_rank_item_layout
        }
    }

    /**
     * Binds one rank entry; it registers itself as the click listener on the content area and the
     * avatar, the two view ids that intentNavigate handles.
     */
    class ItemHolder(context: Context?, itemView: View) :
        BaseRecyclerViewHolder<GSTravelRecordRankItemCardModel>(context, itemView) {
        /**
         * 点赞
         */
        private var priseUtil: GsTsHomePriseViewUtil? = null

        /**
         * 阴影
         */
        private var shadow: CTGsShadowView? = null
        /**
         * 内容区
         */
        private var cardRoot: ConstraintLayout? = null
        /**
         * 图片
         */
        private var coverIm: ImageView? = null
        /**
         * 内容区
         */
        private var consIemt: ConstraintLayout? = null
        /**
         * 排名
         */
        private var rankLineBg: LinearLayout? = null
        /**
         * 排名
         */
        private var rankTv: TextView? = null

        /**
         * 热度
         */
        private var hotTv: TextView? = null

        /**
         * 点赞
         */
        private var priseView: View? = null

        /**
         * 头像
         */
        private var userIm: GsCircleImageView? = null
        /**
         * v标识
         */
        private var mVipIm: ImageView? = null

        /**
         * 姓名
         */
        private var userNameTv: TextView? = null

        /**
         * 内容描述
         */
        private var contentTv: TextView? = null

        /**
         * 用户标签
         */
        private var userLabelTv: GsTsIdentityTagView? = null

        init {
            shadow = itemView.findViewById(R.id.gs_ts_shadow_rank)
            cardRoot = itemView.findViewById(R.id.gs_ts_rank_container_cl)
            coverIm = itemView.findViewById(R.id.gs_ts_hc_hr_img)
            // consIemt and cardRoot are looked up by the same id, so they refer to the same view.
            consIemt = itemView.findViewById(R.id.gs_ts_rank_container_cl)
            rankLineBg = itemView.findViewById(R.id.gs_ts_hc_hr_rank_line)
            rankTv = itemView.findViewById(R.id.gs_ts_hc_hr_rank_tv)
            hotTv = itemView.findViewById(R.id.gs_ts_rank_hot_tv)
            priseView = itemView.findViewById(R.id.gs_ts_rank_prise)
            userIm = itemView.findViewById(R.id.gs_ts_rank_user_head_im)
            mVipIm = itemView.findViewById(R.id.gs_ts_rank_user_vtag_im)
            userNameTv = itemView.findViewById(R.id.gs_ts_rank_user_name_tv)
            contentTv = itemView.findViewById(R.id.gs_ts_rank_desc_content_tv)
            userLabelTv = itemView.findViewById(R.id.gs_ts_rank_user_label_tv)
            consIemt?.setOnClickListener(this)
            userIm?.setOnClickListener(this)

            // The shadow and the card are sized to GS_TS_CARD_WIDTH so that every entry has the
            // same width.
            GSDisplayUtil.setScreenSize(shadow, GSDisplayUtil.GS_TS_CARD_WIDTH, 0)
            GSDisplayUtil.setScreenSize(cardRoot, GSDisplayUtil.GS_TS_CARD_WIDTH, 0)
        }


        /**
         * 12dp converted to pixels, used as the cover image's corner radius.
         */
        private var dp12 = GSDisplayUtil.dp2px(12f)
        override fun bindData(item: GSTravelRecordRankItemCardModel?, viewType: Int) {
            super.bindData(item, viewType)

            val position = adapterPosition

            // Only rank 1 gets the first background; every other rank, including a missing item,
            // gets the other one.
            if (item?.rank == 1) {
                rankLineBg?.setBackgroundResource(R.drawable.gs_ts_rank_bg_icon)
            } else {
                rankLineBg?.setBackgroundResource(R.drawable.gs_ts_rank_bg_bg_icon)
            }

            rankTv?.text = item?.rank.toString()
            hotTv?.text = item?.rankHeat

            // The first two corner radii are 12dp and the other two 0, so only two corners of the
            // cover are rounded.
            val params = RoundParams(12f, 0f, 0)
            params.setCornersRadii(
                dp12.toFloat(),
                dp12.toFloat(),
                0f,
                0f
            )
            // Only the first article image is shown; with no images the URL passed is null.
            ImageLoaderHelper.displayImage(
                item?.article?.images?.getOrNull(0)?.getDynamicUrl(),
                coverIm,
                ImageLoaderHelper.buildFlowDisplayOptions(
                    params
                ),
                null
            )
            // Avatar, V badge, name and tag are updated only when the article has an author.
            if (item?.article?.author != null) {
                val author = item.article?.author
                if (author?.coverImage != null) {
                    // A missing avatar URL falls back to the default avatar drawable.
                    ImageLoaderHelper.displayImageWithDefaultImage(
                        userIm,
                        author.coverImage?.dynamicUrl,
                        R.drawable.avatar_default_ic
                    )
                } else {
                    userIm?.setImageResource(R.drawable.avatar_default_ic)
                }
                //vIcon
                if (!TextUtils.isEmpty(author?.vIcon)) {
                    mVipIm?.visibility = View.VISIBLE
                    ImageLoaderHelper.displayImage(mVipIm, author!!.vIcon)
                } else {
                    mVipIm?.visibility = View.GONE
                }

                userNameTv?.text = author?.nickName
                // Only the first tag in showTagList is shown; a null or empty list, or a null
                // first entry, hides the tag view.
                if (author?.showTagList != null && !author.showTagList!!.isEmpty() && author.showTagList!!.get(
                        0
                    ) != null
                ) {
                    val tagData = author.showTagList!![0] as GsTripShootAuthorTag

                    userLabelTv?.updateData(tagData)
                } else {
                    userLabelTv?.setHidden(true)
                }
            }
            // The article title takes priority, and the body content is shown only when the title
            // is null or empty.
            if (!TextUtils.isEmpty(item?.article?.articleTitle)) {
                contentTv?.text = item?.article?.articleTitle
            } else {
                contentTv?.text = item?.article?.content
            }

            // The like control appears only when isLike is known; a new GsTsHomePriseViewUtil is
            // created on each bind with this entry's position, source 8, tab fields and rank.
            if (item?.article != null && item.article!!.isLike != null) {
                priseView?.visibility = View.VISIBLE
                priseUtil = GsTsHomePriseViewUtil(context, priseView)
                priseUtil?.updatePosition(position, 8, item.article, item.tabName, item.tabPosition, item.rank)
            } else {
                priseView?.visibility = View.GONE
            }

            // Posted so the check runs after the view is laid out: isInitShow is true only when
            // the content area's visible width is at least its measured width, e.g. 300px visible
            // of 300px gives true and 150px gives false.
            ThreadUtils.post {
                val rect = Rect()
                val globalVsibleRect = consIemt?.getGlobalVisibleRect(rect) ?: false
                if (globalVsibleRect) {
                    item?.isInitShow = rect.width() >= (consIemt?.measuredWidth ?: 0)
                } else {
                    item?.isInitShow = false
                }
            }
        }

    }

    override fun onClick(v: View?) {

    }

    /**
     * The util is configured with SCROLL_STATE_IDLE as its new-state list, and the listener below
     * decides which events to trace.
     */
    private fun cardExposureEvent() {
        viewExposureUtil = GsRecycleViewExposureUtil(
            rvContent,
            GsRecycleViewExposureUtil.Config.create().setNewState(listOf(AbsListView.OnScrollListener.SCROLL_STATE_IDLE))
        )
        viewExposureUtil?.setListenerScroll(object : GsTsOnItemExposeScrollOrientListener {
            override fun onItemViewVisible(
                isVisibility: Boolean,
                position: Int,
                visibilityPercents: Int,
                direction: Int
            ) {
                // Invisible callbacks, and callbacks before any data is set, do nothing.
                if (!isVisibility || adapter?.data == null) {
                    return
                }
                // getOrNull drops positions outside the current data, so an out-of-range callback
                // does nothing.
                adapter?.data?.getOrNull(position)?.let {
                    //滑动
                    if (visibilityPercents != 0 && !isSlide && (direction == 3 || direction == 4)) {
                        isSlide = true;
                        GsCommunityTraceHelper.traceHotCardSlide()
                    }
                    //首次曝光
                    if (!it.isShowExpose) {
                        it.isShowExpose = true;
                        GsCommunityTraceHelper.traceHotCardExpose(tabName, tabPosition, 8, it.article, it.rank)
                    }

                    // Effective exposure is traced only when visibilityPercents is 0. Outside
                    // touch scroll or fling it is traced once per item; during touch scroll or
                    // fling it is traced only if the item was fully visible at bind time, and
                    // isInitShow is then cleared.
                    if (visibilityPercents == 0) {
                        if (direction != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL &&
                            direction != AbsListView.OnScrollListener.SCROLL_STATE_FLING
                        ) {//停止
                            if (!it.isShow) {
                                it.isShow = true

                                GsCommunityTraceHelper.traceHotCardEffictiveExpose(tabName, tabPosition, 8, it.article, it.rank)
                            }
                        } else if (!it.isShow && it.isInitShow) {
                            it.isShow = true
                            it.isInitShow = false
                            GsCommunityTraceHelper.traceHotCardEffictiveExpose(tabName, tabPosition, 8, it.article, it.rank)
                        }
                    }
                }
            }
        })
    }

    /**
     * Delegates to the exposure util so that items already on screen get their exposure checks
     * without waiting for a scroll.
     */
    override fun initVisibleItems() {
        viewExposureUtil?.initVisibleItems()
    }

    //endregion
}
