/*
 * Sends network requests through the CTHTTPClient singleton and turns their outcome into
 * GSCallback calls. The lambda overload wraps its functions in a GSCallback. The URL overload
 * builds a CTHTTPRequest and sets its method, POST by default. Both then hand off to the overload
 * that takes a built request, which logs the request, sends it and forwards either the response
 * bean or the error's code and message. Each overload returns the request object, so a caller can
 * pass it to cancel() later.
 */
package ctrip.android.destination.library.utils.communication

import com.alibaba.fastjson.JSON
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.CTHTTPResponse
import kotlin.jvm.JvmStatic

object GSHTTPClient {

    /**
     * A getter, so each request reads the current debug flag instead of one value fixed at
     * startup.
     */
    private val isDebug: Boolean
        get() = GSLogUtil.getDebug()

    const val TAG = "comm_log(gs_soa)"

    @JvmStatic
    @JvmOverloads
    fun <V> sendRequest(
        url: String,
        method: CTHTTPRequest.HTTPMethod = CTHTTPRequest.HTTPMethod.POST,
        request: Any? = null,
        responseClass: Class<V>,
        onSuccess: ((V) -> Unit),
        onFailure: ((Int?, String?) -> Unit)
    ): CTHTTPRequest<V> {
        // Adapting the lambdas into a GSCallback lets all three overloads share one send path.
        return sendRequest(url,method, request, responseClass, object : GSCallback<V> {
            override fun onSuccess(response: V?) {
                // A null body still reaches the caller's function, as null.
                @Suppress("UNCHECKED_CAST")
                onSuccess.invoke(response as V)
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?) {
                onFailure.invoke(errorCode, errorMessage)
            }
        })
    }

    @JvmStatic
    @JvmOverloads
    fun <V> sendRequest(
        url: String,
        method: CTHTTPRequest.HTTPMethod = CTHTTPRequest.HTTPMethod.POST,
        request: Any? = null,
        responseClass: Class<V>,
        callback: GSCallback<V>
    ): CTHTTPRequest<V> {
        //1. 数据拼装
        val httpRequest = CTHTTPRequest.buildHTTPRequest(url, request, responseClass)
        // The method is set after the request is built. A Java caller that leaves out method and
        // request gets POST with a null body.
        httpRequest.method(method)

        //2. 网络请求
        return sendRequest(httpRequest, callback)
    }

    @JvmStatic
    fun <V> sendRequest(
        httpRequest: CTHTTPRequest<V>,
        callback: GSCallback<V>
    ): CTHTTPRequest<V> {
        // The log block, which serializes the body with fastjson, is passed to GSLogUtil.async
        // along with the current debug flag.
        GSLogUtil.async(isDebug) {
            GSLogUtil.d(TAG, "requestLog(soa): url=${httpRequest.url}, method=${'$'}${httpRequest.method}, body=${JSON.toJSONString(httpRequest.bodyData)}")
        }
        CTHTTPClient.getInstance().sendRequest(httpRequest, object : CTHTTPCallback<V> {
            override fun onResponse(httpResponse: CTHTTPResponse<V>?) {
                GSLogUtil.async(isDebug) {
                    GSLogUtil.d(TAG, "responseLog(soa): body=" + JSON.toJSONString(httpResponse?.responseBean))
                }
                // A null httpResponse still counts as success, and the callback receives null.
                callback.onSuccess(httpResponse?.responseBean)
            }

            override fun onError(httpError: CTHTTPError<out CTHTTPRequest<*>>?) {
                GSLogUtil.async(isDebug) {
                    GSLogUtil.e(
                        TAG,
                        "responseLog(soa): errorCode=" + httpError?.exception?.errorCode + ", errorMessage=" + httpError?.exception?.message
                    )
                }
                // When the error or its exception is null, onFailure receives null for both the
                // code and the message.
                callback.onFailure(httpError?.exception?.errorCode, httpError?.exception?.message)
            }
        })

        // The same object that was sent is returned, so it can be passed to cancel(request).
        return httpRequest
    }

    @JvmStatic
    fun cancel(request: CTHTTPRequest<*>) {
        CTHTTPClient.getInstance().cancelRequest(request)
    }

    @JvmStatic
    fun cancel(sequenceId: String) {
        // Cancels by sequence id, for callers that kept the id instead of the request object.
        CTHTTPClient.getInstance().cancelRequest(sequenceId)
    }
}
