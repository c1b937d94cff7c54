/*
 * Handles the SOTP response for one service. On success, it parses the response bean's JSON body
 * into responseClass on an RxJava io thread and delivers the model to the GSCallback on the
 * Android main thread. On a transport error, it calls onFailure at once with the error's code and
 * info. The parsing runs inside a Flowable so that the fastjson work stays off the caller's
 * thread. A parse exception is emitted as a JSONException, and the subscriber reports it as "json
 * parse failure".
 */
package ctrip.android.destination.library.utils.communication

import com.alibaba.fastjson.JSON

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.business.BusinessResponseEntity
import ctrip.business.comm.SOTPClient

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONException
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

internal class SotpResponseHandler(
    private val serviceCode: String,
    private val responseClass: Class<Any>,
    private val callback: GSCallback<Any>,
) : SOTPClient.SOTPCallback {

    override fun onResponse(entity: BusinessResponseEntity?, error: SOTPClient.SOTPError?) {
        if (error == null) {
            GSLogUtil.async(GSSOTPClient.isDebug()) {
                GSLogUtil.d(GSSOTPClient.TAG,"responseLog(sotp)(thread:${Thread.currentThread().name}): serviceCode=$serviceCode, body=${entity?.responseBean?.jsonBody}")
            }
            // The emitter sends at most one value: either the parsed model or an error.
            val observable = Flowable.create<Any>({
                GSLogUtil.sync(GSSOTPClient.isDebug()) {
                    GSLogUtil.d(GSSOTPClient.TAG,"responseLog(sotp)(thread:${Thread.currentThread().name}): 解析 json 开始")
                }
                try {
                    // If the entity or its responseBean is null, the text passed to fastjson is
                    // null.
                    val responseModel = JSON.parseObject(entity?.responseBean?.jsonBody, responseClass)
                    it.onNext(responseModel)
                } catch (e: Exception){
                    GSLogUtil.sync(GSSOTPClient.isDebug()) {
                        GSLogUtil.e(GSSOTPClient.TAG,"responseLog(sotp)(thread:${Thread.currentThread().name}): serviceCode=$serviceCode, errorCode=${error?.errorCode}, errorMessage=json parse failure")
                    }
                    it.onError(JSONException("serviceCode=$serviceCode, errorCode=${error?.errorCode}, errorMessage=json parse failure"))
                } finally {
                    it.onComplete()
                }
            }, BackpressureStrategy.BUFFER)

            // subscribeOn runs the create block, and so the parse, on Schedulers.io(). observeOn
            // moves onNext and onError to the main thread, so the callback runs there.
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any> {
                    override fun onSubscribe(s: Subscription?) {
                        // Requesting one item matches the single value that the emitter produces.
                        s?.request(1)
                    }

                    override fun onNext(responseModel: Any?) {
                        GSLogUtil.async(GSSOTPClient.isDebug()) {
                            GSLogUtil.d(GSSOTPClient.TAG,"responseLog(sotp)(thread:${Thread.currentThread().name}): 解析 json 成功")
                        }
                        callback.onSuccess(responseModel)
                    }

                    override fun onError(t: Throwable?) {
                        GSLogUtil.async(GSSOTPClient.isDebug()) {
                            GSLogUtil.e(GSSOTPClient.TAG,"responseLog(sotp)(thread:${Thread.currentThread().name}): 解析 json 失败, ${t?.message}")
                        }
                        // The exception's message is only logged; the callback receives the fixed
                        // text "json parse failure".
                        callback.onFailure(error?.errorCode, "json parse failure")
                    }

                    override fun onComplete() {
                    }
                })

        } else {
            GSLogUtil.async(GSSOTPClient.isDebug()) {
                GSLogUtil.e(GSSOTPClient.TAG,"responseLog(sotp)(thread:${Thread.currentThread().name}): serviceCode=$serviceCode, errorCode=${error.errorCode}, errorMessage=${error.errorInfo}")
            }
            // Transport errors skip parsing and thread switching, so the callback runs on the
            // thread that invoked onResponse.
            callback.onFailure(error.errorCode, error.errorInfo)
        }
    }
}
