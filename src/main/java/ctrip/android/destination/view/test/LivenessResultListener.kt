/*
 * Handles the asynchronous liveness result by parsing the first result element as JSON and logging
 * the outcome; nothing is returned or shown on screen.
 */
package ctrip.android.destination.view.test

import android.util.Log

import ctrip.android.bus.BusObject

import org.json.JSONException
import org.json.JSONObject

/**
 * 人脸识别Demo
 */
internal object LivenessResultListener: BusObject.AsyncCallResultListener{

    override fun asyncCallResult(callback: String?, results: Array<out Any?>) {
        Log.i("LiveNess", results.toString())
        try {
            // returnCode and returnMessage are required, so a missing key throws JSONException,
            // which the catch prints; token is optional and falls back to a placeholder.
            val jsonObject = JSONObject(results[0].toString())
            val returnCode = jsonObject.getString("returnCode")
            val returnMessage = jsonObject.getString("returnMessage")
            val token = if (jsonObject.has("token")) jsonObject.getString("token") else "No Token"
            Log.i("LiveNess", "token --> $token")
            // Only return code 000000 leads to reading data.result; any other code is logged as a
            // failure with its message.
            if ("000000" == returnCode) {
                val data = jsonObject.getJSONObject("data")
                val result = data.getBoolean("result")
                if (result) {
                    Log.i("LiveNess", """识别成功 --> $returnCode $result""")
                } else {
                    Log.i("LiveNess", """识别失败 --> $returnCode $result $returnMessage""")
                }
            } else {
                Log.i("LiveNess", """识别失败 --> $returnCode $returnMessage""")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
