/*
 * Handles a comment-deletion event. It reads articleId and commentId from the event, then, on the
 * UI thread, finds the first feed article with that articleId. It removes the matching comment
 * from that article's list, hands the shortened list to fragment.changeCommentList and refreshes
 * the adapter.
 */
package ctrip.android.destination.view.story.v2.waterflow

import ctrip.android.basebusiness.eventbus.CtripEventCenter
import org.json.JSONObject

internal class GsHomeWaterFallFlowFragmentRegisterDeleteCommentClosure(private val fragment: GsHomeWaterFallFlowFragment) :
    CtripEventCenter.OnInvokeResponseCallback {
    override fun invokeResponseCallback(s: String?, jsonObject: JSONObject?) {
        try {
            // getLong throws if either key is absent or not numeric, and the catch below swallows
            // it, so such an event changes nothing.
            val articleId = jsonObject!!.getLong("articleId")
            val commentId = jsonObject.getLong("commentId")
            fragment.activity?.runOnUiThread {
                fragment.adapter?.list?.let {
                    loop@ for (model in it) {
                        if (model.article == null) {
                            continue@loop
                        }
                        if (model.article.articleId == articleId) {
                            var commentList = model.article.feedsCommentList
                            if (commentList == null) {
                                commentList = ArrayList()
                            }
                            // the last comment with a matching id is the one removed
                            var nNum = -1
                            commentList.forEachIndexed { index, gsFeedsComment ->
                                if (gsFeedsComment.commentId == commentId) {
                                    nNum = index
                                }
                            }
                            // If no comment matches, neither the model nor the fragment is told of
                            // a change.
                            if (nNum != -1) {
                                commentList.removeAt(nNum)
                                model.article.feedsCommentList = commentList
                                fragment.changeCommentList(articleId, commentList)
                            }
                            // The loop stops at the first article with a matching id, whether or
                            // not a comment was removed.
                            break@loop
                        }
                    }
                }
                // The adapter refreshes even when nothing was found or removed.
                fragment.adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // ignore
        }
    }
}
