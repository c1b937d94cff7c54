/*
 * Handles a new-comment event. It parses a GsFeedsComment from the event's "comment" string, then,
 * on the UI thread, appends it to the first feed article with the same articleId. It passes the
 * grown list to fragment.changeCommentList and refreshes the adapter. Exceptions thrown while
 * reading or parsing the event are swallowed, so a malformed event leaves the feed unchanged.
 */
package ctrip.android.destination.view.story.v2.waterflow

import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.destination.view.story.entity.GsFeedsComment
import com.alibaba.fastjson.JSON
import org.json.JSONObject

internal class GsHomeWaterFallFlowFragmentRegisterCommentEventClosure(private val fragment: GsHomeWaterFallFlowFragment) :
    CtripEventCenter.OnInvokeResponseCallback {
    override fun invokeResponseCallback(event: String?, messageData: JSONObject?) {
        try {
            // The !! throws on a null messageData, and the catch below turns that into a silent
            // no-op.
            val comment = messageData!!.getString("comment")
            if (!comment.isNullOrEmpty()) {
                val gsFeedsComment = JSON.parseObject(comment, GsFeedsComment::class.java)
                if (gsFeedsComment != null) {
                    fragment.activity?.runOnUiThread {
                        fragment.adapter?.list?.let {
                            for (model in it) {
                                if (model.article == null) {
                                    continue
                                }
                                if (model.article.articleId == gsFeedsComment.articleId) {
                                    var feedsCommentList = model.article.feedsCommentList
                                    if (feedsCommentList == null) {
                                        // An article with no comments yet gets a fresh list, so
                                        // its first comment still lands.
                                        feedsCommentList = ArrayList()
                                    }
                                    feedsCommentList.add(gsFeedsComment)
                                    model.article.feedsCommentList = feedsCommentList
                                    fragment.changeCommentList(gsFeedsComment.articleId, feedsCommentList)
                                    // Only the first article whose id matches is updated.
                                    break
                                }
                            }
                        }
                        // This runs even when no article matched, so every parsed comment triggers
                        // a full refresh.
                        fragment.adapter?.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            // ignore
        }
    }
}
