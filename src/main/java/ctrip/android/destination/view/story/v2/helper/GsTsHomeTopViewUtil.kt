/*
 * Wires up the home page top bar: it finds the avatar, message icon, unread badge, red dot and
 * rotating search-hint banner inside the given root view and handles their clicks. The owning
 * fragment pushes state in through the update methods (user info, unread count, search hints), and
 * onClick later reads that stored state to choose where to navigate. Every view comes from a
 * nullable root, so each operation does nothing for views that are absent. The hint list is shared
 * between the banner and the click handler, so the banner's current index is checked against it
 * before use.
 */
package ctrip.android.destination.view.story.v2.helper



import ctrip.android.destination.R
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSONObject

import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.view.gshome.mvp.subviews.GsCircleImageView
import ctrip.android.destination.view.story.entity.GSTravelRecordUserInfoModel
import ctrip.android.destination.view.story.entity.GsTsHomeSearchHintModel
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper
import ctrip.android.destination.view.story.util.GSDisplayUtil
import ctrip.android.destination.view.story.v2.GsTsHomeFragment
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.android.destination.view.widget.GsTsSearchBanner
import ctrip.foundation.storage.CTKVStorage

/**
 * 顶部标题栏的UI操作辅助类
 */
class GsTsHomeTopViewUtil(
    private val context: GsTsHomeFragment,
    private val topViewInfo: View?
) : View.OnClickListener {

    /**
     * Each view is looked up once from topViewInfo; any of them may be null, and every later use
     * goes through safe calls.
     */
    private val userHeadView = topViewInfo?.findViewById<GsCircleImageView>(R.id.user_head_view)
    private val messageRedCountView =
        topViewInfo?.findViewById<TextView>(R.id.message_red_count_view)
    private val messageRedView =
        topViewInfo?.findViewById<View>(R.id.message_red_view)
    private val messageView = topViewInfo?.findViewById<View>(R.id.message_view)
    private val toolBarBanner = topViewInfo?.findViewById<GsTsSearchBanner>(R.id.toolbar_banner)

    /**
     * Set by updateUserInfo and read on avatar click; while it is null the person page opens with
     * an empty clientAuth.
     */
    private var userInfo: GSTravelRecordUserInfoModel? = null

    /**
     * Mirrors the hints given to the banner, so a banner index can be mapped back to its model on
     * click.
     */
    private val searchHints = mutableListOf<GsTsHomeSearchHintModel>()

    /**
     * All three clickable views share this instance as their listener; onClick tells them apart by
     * id.
     */
    init {
        userHeadView?.setOnClickListener(this)
        messageView?.setOnClickListener(this)
        toolBarBanner?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.user_head_view -> {
                //头像点击
                GSTravelRecordBusHelper.go2PersonCRN(context.activity, context, userInfo?.clientAuth ?: "", true)
                GsCommunityTraceHelper.traceUserClick()
            }
            R.id.message_view -> {
                //消息icon点击
                GsCommunityTraceHelper.traceMessageClick()
                context.activity?.let {
                    GSTravelRecordBusHelper.go2TipsPage(it)
                }
            }
            R.id.toolbar_banner -> {
                //标题栏的推荐提示语点击
                if (searchHints.size > 0) {
                    // -1 covers a missing banner; the upper bound check rejects a banner index
                    // that is past the end of the current hint list.
                    val currentIndex = toolBarBanner?.currentHintIndex ?: -1
                    if (currentIndex != -1 && currentIndex < searchHints.size) {
                        GsCommunityTraceHelper.traceSearchClick(searchHints[currentIndex].hint, currentIndex)
                        //第一条为默认提示语时不带参数进入搜索页，否则带上当前提示语的数据
                        if (currentIndex == 0 && searchHints[0].hint == "搜索用户、笔记、地点、话题等") {
                            GSTravelRecordBusHelper.go2SearchCRN("")
                        } else {
                            // Any other hint passes its item, serialized with fastjson, as the
                            // search page parameter.
                            GSTravelRecordBusHelper.go2SearchCRN(
                                JSONObject.toJSONString(searchHints[currentIndex].item)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The count badge takes priority over the dot. 150 shows "99+" with margin -dp8, 99 also gets
     * -dp8, 42 shows "42" with -dp4, and 5 shows "5" with no shift. At 0 or below the badge hides
     * and the dot follows showRed.
     */
    fun updateRedPoint(unRead: Int, showRed: Boolean) {
        messageRedCountView?.setHidden(unRead <= 0)
        if (unRead > 0) {
            messageRedCountView?.text = if (unRead > 99) {
                "99+"
            } else {
                unRead.toString()
            }
            (messageRedCountView?.layoutParams as? RelativeLayout.LayoutParams)?.let {
                it.rightMargin =
                    if (unRead < 10) 0 else if (unRead < 99) -dp4 else -dp8
            }
            messageRedView?.setHidden(true)
        } else {
            messageRedView?.setHidden(!showRed)
        }
    }

    /**
     * Stores the model for later clicks, loads the avatar with a default image, and saves
     * headPhoto (possibly null) to KV storage; the save is skipped when there is no avatar view.
     */
    fun updateUserInfo(userInfo: GSTravelRecordUserInfoModel?) {
        this.userInfo = userInfo
        userHeadView?.let {
            ImageLoaderHelper.displayImageWithDefaultImage(it, userInfo?.headPhoto, R.drawable.community_default_head)
            CTKVStorage.getInstance().setString("sh_head_img", "headPhoto", userInfo?.headPhoto)
        }
    }

    /**
     * Replaces the list rather than appending to it; null hints leave an empty list, and the
     * banner is still started with it.
     */
    fun updateSearchBarHint(hints: List<GsTsHomeSearchHintModel>?, handler: Handler) {
        searchHints.clear()
        hints?.let {
            searchHints.addAll(it)
        }
        toolBarBanner?.start(handler, searchHints)
    }

    /**
     * With zero or one hint this call does nothing; pausing or resuming only reaches the banner
     * when there are at least two.
     */
    fun isPause(pause: Boolean) {
        if (toolBarBanner != null && searchHints.size > 1) {
            toolBarBanner?.pause(pause)
        }
    }

    companion object {

        /**
         * Pixel offsets for the badge margin, converted once when the class loads.
         */
        private val dp8 = GSDisplayUtil.dp2px(8f)

        private val dp4 = GSDisplayUtil.dp2px(4f)
    }
}
