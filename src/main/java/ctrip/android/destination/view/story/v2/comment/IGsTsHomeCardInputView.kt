/*
 * Contract between the presenter and the comment dialog: building the request and receiving the
 * success or failure of the post.
 */
package ctrip.android.destination.view.story.v2.comment

import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardCommentRequest
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardCommentResponse

interface IGsTsHomeCardInputView{
    fun inputRequest(request: GSTravelRecordHomeCardCommentRequest)
    fun responseSuccessInfo(response: GSTravelRecordHomeCardCommentResponse)
    fun responseFailInfo()
}
