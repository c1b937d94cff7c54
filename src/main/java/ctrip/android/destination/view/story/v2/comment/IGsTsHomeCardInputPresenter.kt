/*
 * Contract for sending a comment request, implemented by GsTsHomeCardInputPresenter.
 */
package ctrip.android.destination.view.story.v2.comment

import android.content.Context
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardCommentRequest

interface IGsTsHomeCardInputPresenter{
    fun inputToModel(request: GSTravelRecordHomeCardCommentRequest, context: Context)
}
