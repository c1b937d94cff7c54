/*
 * A no-argument function object that, when invoked, logs the service code and the
 * fastjson-serialized body under GSSOTPClient's TAG.
 */
package ctrip.android.destination.library.utils.communication

import com.alibaba.fastjson.JSON

import ctrip.android.destination.library.utils.GSLogUtil

internal class GSSOTPClientSendRequestClosure2(val serviceCode: String, val body: Any?) : () -> Unit {

    override fun invoke() {
        GSLogUtil.d(GSSOTPClient.TAG,"requestLog(sotp)(thread:${Thread.currentThread().name}): serviceCode=$serviceCode, body=${JSON.toJSONString(body)}")
    }
}
