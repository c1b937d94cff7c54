/*
 * Keeps track of every request sent through sendRequest so they can be cancelled together.
 * sendRequest puts the request in a copy-on-write list and hands it to GSApiManager with a
 * wrapping callback. On success or failure, that callback passes the result to the caller's
 * callback and then drops the request from the list. If a LifecycleOwner is given, ON_DESTROY
 * calls releaseResources, which cancels each tracked request and empties the list. Subclasses can
 * also cancel a single request with releaseRequest.
 */
package ctrip.android.destination.view.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ctrip.android.destination.library.base.mvp.GSMvpContract
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.communication.GSCallback
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.httpv2.CTHTTPRequest
import java.util.concurrent.CopyOnWriteArrayList

/**
 * model基类
 *
 * 里面包含自动释放soa请求的逻辑
 *
 */
open class GSBaseModel @JvmOverloads constructor(lifecycleOwner: LifecycleOwner? = null)
    : GSMvpContract.GSIModel {

    companion object {
        const val TAG = "comm_log(gs_soa)"
    }

    //存放网络请求的列表
    private val mRequests: MutableList<CTHTTPRequest<*>> by lazy {
        // releaseResources iterates over a snapshot of this list, so releaseRequest can remove
        // entries during the loop without a ConcurrentModificationException.
        CopyOnWriteArrayList<CTHTTPRequest<*>>()
    }

    init {
        //如果给出了生命周期，则在生命周期结束时进行释放
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleObserver {
            // With no owner, nothing calls this, so requests are only released when
            // releaseResources is called by hand.
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            private fun release() {
                //如果关联了生命周期，则将此生命周期缓存的soa请求全部取消
                releaseResources()
            }
        })
    }

    /**
     * 统一soa发送入口，保存soa请求，callback封装供回收
     */
    open fun <T> sendRequest(httpRequest: CTHTTPRequest<T>, callback: GSCallback<T>?) {
        // The request is tracked before it is sent, so a response that arrives at once still finds
        // it to remove.
        addModelList(httpRequest)
        GSApiManager.sendRequest(httpRequest, object : GSCallback<T> {
            override fun onFailure(errorCode: Int?, errorMessage: String?) {
                callback?.onFailure(errorCode, errorMessage)
                // The caller's callback runs first, so the request is still listed while that
                // callback runs.
                this@GSBaseModel.removeModelList(httpRequest, false)
            }

            override fun onSuccess(responseModel: T?) {
                callback?.onSuccess(responseModel)
                this@GSBaseModel.removeModelList(httpRequest, true)
            }
        })
    }

    private fun addModelList(request: CTHTTPRequest<*>?) {
        request?.also {
            mRequests.add(request)
            GSLogUtil.async {
                GSLogUtil.d(TAG, "$request has add to request list and send in model ${this::class.java.name}")
            }
        }
    }

    private fun removeModelList(request: CTHTTPRequest<*>?, isSuccess: Boolean) {
        request?.also {
            // A request that releaseResources has already cancelled is no longer listed, so this
            // remove finds nothing and changes nothing.
            mRequests.remove(request)
            GSLogUtil.async {
                GSLogUtil.d(TAG, "$request has execute finish,and isSuccess :$isSuccess in model ${this::class.java.name}")
            }
        }
    }

    /**
     * 手动进行释放，自动释放标记为false
     */
    @Suppress("unused")
    protected fun releaseRequest(request: CTHTTPRequest<*>?) {
        // The false flag changes only the log text.
        releaseRequest(request, false)
    }

    private fun releaseRequest(request: CTHTTPRequest<*>?, isAuto: Boolean) {
        request?.also {
            GSApiManager.cancel(it)
            mRequests.remove(it)
        }
        GSLogUtil.async {
            GSLogUtil.d(TAG, "$request released by auto: :$isAuto  in model ${this::class.java.name}")
        }
    }

    /**
     * 释放所有的soa请求(包括手动调用的和自动释放的)
     */
    override fun releaseResources() {
        // This lock only keeps two releaseResources calls from running at once; add and remove do
        // not take it.
        synchronized(this) {
            for (request in mRequests){
                releaseRequest(request, true)
            }
            mRequests.clear()
        }
    }
}
