/*
 * Event callback that asks the presenter to re-fetch message state when the incoming JSON's type
 * field equals "newmessage"; any other type is ignored.
 */
package ctrip.android.destination.view.story.v2

import ctrip.android.basebusiness.eventbus.CtripEventCenter
import org.json.JSONObject

internal class GsTsHomeFragmentRegisterMessageEventClosure(
    private val fragment: GsTsHomeFragment
) : CtripEventCenter.OnInvokeResponseCallback {

    override fun invokeResponseCallback(event: String?, jsonObject: JSONObject) {
        if("newmessage" == jsonObject.optString("type")){
            // The presenter call is skipped when the fragment has no activity, and otherwise runs
            // on the UI thread.
            fragment.activity?.run {
                runOnUiThread {
                    fragment.presenter.getMessageState()
                }
            }
        }
    }
}
