/*
 * Wraps SOTPClient for the older bean-based request style: sendRequest logs the request bean as
 * JSON, sends the entity through SOTPClient and turns its callback into calls to GSCallback's
 * onSuccess or onFailure. cancel passes a task id to SOTPClient.cancelTask. Logging goes through
 * GSLogUtil with the isDebug flag and the TAG that the other request classes here also use.
 */
package ctrip.android.destination.library.utils.communication

import com.alibaba.fastjson.JSON

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.business.BusinessRequestEntity
import ctrip.business.comm.SOTPClient

object GSSOTPClient {

    /**
     * This reads GSLogUtil.getDebug() on every call, so a change to the debug setting applies to
     * the next log line.
     */
    internal fun isDebug() = GSLogUtil.getDebug()

    const val TAG = "comm_log(gs_sotp)"

    @JvmStatic
    @Deprecated("兼容古老的 sotp 使用方式(CommEncodingType.None)， 新的sotp请求将不再使用注解以及继承的方式(CommEncodingType.JsonPB)")
    fun <T, V> sendRequest(businessRequestEntity: BusinessRequestEntity, callback: GSCallback<V>): String? {
        GSLogUtil.async(isDebug()) {
            GSLogUtil.d(TAG,"requestLog(sotp)(thread:${Thread.currentThread().name}): body=${JSON.toJSONString(businessRequestEntity.requestBean)}")
        }
        // The String that sendSOTPRequest returns is handed back to the caller unchanged.
        return SOTPClient.getInstance().sendSOTPRequest(businessRequestEntity) { entity, e ->
            if (e == null) {
                GSLogUtil.async(isDebug()) {
                    GSLogUtil.d(TAG,"responseLog(sotp)(thread:${Thread.currentThread().name}): body=${JSON.toJSONString(entity?.responseBean)}")
                }
                // 回调中抛出的异常转为 onFailure
                try {
                    // If the entity is null, onSuccess receives null.
                    callback.onSuccess(entity?.responseBean as? V)
                } catch (ex: Exception) {
                    GSLogUtil.async(isDebug()) {
                        GSLogUtil.e(TAG,"responseLog(sotp)(thread:${Thread.currentThread().name}): errorCode=${e?.errorCode}, errorMessage= onSuccess cached exception", ex)
                    }
                    // Here onFailure gets a null errorCode and a fixed message, which sets it
                    // apart from transport errors, where the code comes from e.errorCode.
                    callback.onFailure(null, "onSuccess cached exception")
                }
            } else {
                GSLogUtil.async(isDebug()) {
                    GSLogUtil.e(TAG,"responseLog(sotp)(thread:${Thread.currentThread().name}): errorCode=${e.errorCode}, errorMessage=${e.errorInfo}")
                }
                // Transport errors pass SOTPError's code and info straight to the callback without
                // any parsing.
                callback.onFailure(e.errorCode, e.errorInfo)
            }
        }
    }

    @JvmStatic
    fun cancel(taskId: String) {
        SOTPClient.getInstance().cancelTask(taskId)
    }
}
