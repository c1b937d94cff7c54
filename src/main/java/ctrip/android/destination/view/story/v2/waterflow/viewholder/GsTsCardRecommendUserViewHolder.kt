/*
 * Shows a horizontal, scrollable row of recommended users inside one waterfall card. The first
 * bind that has users creates the adapter, layout manager and decoration, and later binds only
 * replace the adapter's data. Exposure tracking is set up in init and reports a visible user when
 * scrolling settles to idle. Each user is reported at most once, because a flag is stored on the
 * data item itself. The host can call initVisibleItems to report users that are already on screen
 * before any scroll.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder



import ctrip.android.destination.R
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel
import ctrip.android.destination.view.story.util.GsRecycleViewExposureUtil
import ctrip.android.destination.view.story.util.GsTsOnItemExposeScrollOrientListener
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.story.v2.waterflow.adapter.GsTsCardRecommendUserAdapter
import ctrip.android.destination.view.story.v2.waterflow.adapter.GsTsHomeRecommendUserDecoration
import ctrip.android.destination.view.story.v2.waterflow.helper.CardInitRecycleVisibleItem
import ctrip.android.destination.view.story.v2.widget.HorizontalRecyclerView

class GsTsCardRecommendUserViewHolder(itemView: View,private val mContext: Context) : GsTsCardBaseViewHolder(itemView), CardInitRecycleVisibleItem {
    private val mRecyclerView: HorizontalRecyclerView = itemView.findViewById(R.id.film_rv)
    private var mAdapter: GsTsCardRecommendUserAdapter? = null
    private var isSlide = false
    private var viewExposureUtil: GsRecycleViewExposureUtil? = null
    private var articlePosition = 0 //上层的树位置

    init {
        cardExposureEvent()
    }

    override fun onBindViewHolder(position: Int, item: Any?) {
        articlePosition = position
        if (item is GSTravelRecordHomePageResultListModel) {
            val data = item.recommendUser?.users
            // With no users, the bind returns without touching the adapter.
            if (data.isNullOrEmpty()) {
                return
            }
            // Setup runs only once, so the item decoration is not added again on every bind, which
            // would stack the spacing.
            if (mAdapter == null) {
                mAdapter = GsTsCardRecommendUserAdapter()
                mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                mRecyclerView.addItemDecoration(GsTsHomeRecommendUserDecoration())
                mRecyclerView.setHasFixedSize(true)
                mRecyclerView.isNestedScrollingEnabled = false
                mRecyclerView.adapter = mAdapter
            }
            mAdapter?.setData(data)
        }
    }

    /**
     * 推荐用户曝光埋点
     */
    private fun cardExposureEvent() {
        // Exposure checks fire only once scrolling reaches SCROLL_STATE_IDLE, not during a fling.
        viewExposureUtil = GsRecycleViewExposureUtil(mRecyclerView, GsRecycleViewExposureUtil.Config.create().setNewState(listOf(RecyclerView.SCROLL_STATE_IDLE)))
        viewExposureUtil?.setListenerScroll(object : GsTsOnItemExposeScrollOrientListener {
            override fun onItemViewVisible(visibleItemCount: Boolean, visibleItemPosition: Int, orientType: Int, scrollType: Int) {
                if (visibleItemCount) {
                    val data = mAdapter?.getItem(visibleItemPosition)
                    // isShowExpose stays on the data item, so rebinding or scrolling back to a
                    // user does not trace it a second time.
                    if (data == null || data.isShowExpose) {
                        return
                    }
                    data.isShowExpose = true
                    GsCommunityTraceHelper.traceRecommendUserShow(data.nickName, visibleItemPosition, data.liveStatus, data.liveId)
                }
            }
        })
    }

    override fun initVisibleItems() {
        // Runs an exposure pass for the items that are already visible, using the same listener as
        // the scroll-driven checks.
        viewExposureUtil?.initVisibleItems()
    }
}
