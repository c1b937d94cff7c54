/*
 * Sends a comment request through GSApiManager.setComment and routes the outcome to the bound
 * IGsTsHomeCardInputView. The view has to be bound with GsTsHomeCardInputPresenter(view) first;
 * until then both outcomes are dropped.
 */
package ctrip.android.destination.view.story.v2.comment

import android.content.Context
import ctrip.android.destination.library.utils.communication.GSCallback
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardCommentRequest
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardCommentResponse

class GsTsHomeCardInputPresenter : IGsTsHomeCardInputPresenter{
    private var inputView : IGsTsHomeCardInputView? = null

    /**
     * A member function named like the class rather than a constructor; it stores the view that
     * receives results.
     */
    fun GsTsHomeCardInputPresenter( inputView : IGsTsHomeCardInputView?) {
        this.inputView = inputView
    }

    override fun inputToModel(request: GSTravelRecordHomeCardCommentRequest, context: Context) {
        GSApiManager.setComment(request,object :GSCallback<GSTravelRecordHomeCardCommentResponse>{
            override fun onSuccess(response: GSTravelRecordHomeCardCommentResponse?) {
                // A null response reaches the view as neither success nor failure: nothing is
                // called.
                response?.let {
                    inputView?.responseSuccessInfo(it)
                }
            }
            override fun onFailure(errorCode: Int?, errorMessage: String?) {
                inputView?.responseFailInfo()
            }
        })
    }
}
