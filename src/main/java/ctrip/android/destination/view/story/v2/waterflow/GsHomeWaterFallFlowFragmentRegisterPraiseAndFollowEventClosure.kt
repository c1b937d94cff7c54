/*
 * Routes want-go, praise, interaction and follow-author events to the fragment. On the UI thread
 * it reads "actionKey" and the "actionContent" object, then picks one of four fragment handlers by
 * the key. The first three handlers also get the "tripshootid" number read from the content.
 * Unknown keys do nothing, and JSON errors are logged instead of thrown.
 */
package ctrip.android.destination.view.story.v2.waterflow

import android.text.TextUtils

import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.destination.library.utils.GSLogUtil

import org.json.JSONException
import org.json.JSONObject

internal class GsHomeWaterFallFlowFragmentRegisterPraiseAndFollowEventClosure(private val fragment: GsHomeWaterFallFlowFragment) :
    CtripEventCenter.OnInvokeResponseCallback {
    override fun invokeResponseCallback(s: String?, jsonObject: JSONObject?) {
        // All parsing runs inside this UI-thread block, so the catch below covers it, unlike in
        // the comment and delete handlers.
        fragment.activity?.runOnUiThread {
            val actionKey: String?
            var actionValueObject: JSONObject?
            if (jsonObject == null) {
                return@runOnUiThread
            }
            try {
                actionKey = jsonObject.getString("actionKey")
                actionValueObject = jsonObject.getJSONObject("actionContent")
                if (TextUtils.isEmpty(actionValueObject.toString()) || actionKey == null) {
                    return@runOnUiThread
                }
                var id: Long
                // Each id is read only inside its own branch, so a missing "tripshootid" throws
                // JSONException only for those three keys.
                when (actionKey) {
                    "CardWantGo" -> {
                        id = actionValueObject.getLong("tripshootid")
                        fragment.dealCardWantGoEvent(actionValueObject, id)
                    }
                    "good" -> {
                        id = actionValueObject.getLong("tripshootid")
                        fragment.dealGoodEvent(actionValueObject, id)
                    }
                    "interact" -> {
                        id = actionValueObject.getLong("tripshootid")
                        fragment.dealInsteractEvent(actionValueObject, id)
                    }
                    "focusAuthor" ->
                        fragment.dealFocusEvent(actionValueObject)
                }
            } catch (e: JSONException) {
                // Only JSONException is caught; a null jsonObject returns before parsing.
                GSLogUtil.e("tripShoot-HomeFragment", e)
            }
        }
    }
}
