/*
 * Event callback that copies type, newCount and hasAttent from the event JSON into a
 * GsTripShootMessage. It then hands that message to the fragment on the UI thread.
 */
package ctrip.android.destination.view.story.v2

import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootMessage
import org.json.JSONObject

internal class GsTsHomeFragmentRegisterMessageEventClosure2(
    private val fragment: GsTsHomeFragment
) : CtripEventCenter.OnInvokeResponseCallback {

    override fun invokeResponseCallback(event: String?, jsonObject: JSONObject) {
        val shootMessage = GsTripShootMessage().apply {
            // Keys are read in order, and the first missing or mistyped one throws. The message
            // keeps the values already set and defaults for the rest, and it is still delivered.
            try {
                this.type = jsonObject.getString("type")
                this.newCount = jsonObject.getInt("newCount")
                this.isHasAttent = jsonObject.getBoolean("hasAttent")
            } catch (e: Exception) {
                GSLogUtil.e("tripShoot-HomeFragment", e)
            }
        }
        // Delivery is skipped when the fragment has no activity.
        fragment.activity?.run {
            runOnUiThread {
                fragment.updateMessage(shootMessage)
            }
        }
    }
}
