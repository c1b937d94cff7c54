/*
 * Adapts two lambdas to GSCallback<Any?>, so callers can pass inline handlers; each callback
 * method forwards its arguments to the matching lambda.
 */
package ctrip.android.destination.library.utils.communication

class GSSOTPClientSendRequestClosure(
    val successAction: (response: Any?) -> Unit,
    val failureAction: (errorCode:Int?, errorMessage:String?) -> Unit) : GSCallback<Any?> {

    override fun onSuccess(responseModel: Any?) {
        successAction(responseModel)
    }

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        failureAction(errorCode, errorMessage)
    }
}
