/*
 * Result contract for requests: success receives a nullable response, failure a nullable code and
 * message.
 */
package ctrip.android.destination.library.utils.communication

interface GSCallback<in T> {

    fun onSuccess(response: T?)

    fun onFailure(errorCode: Int?, errorMessage: String?)
}
