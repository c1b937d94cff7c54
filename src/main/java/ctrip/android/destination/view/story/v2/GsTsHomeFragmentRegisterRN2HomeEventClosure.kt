/*
 * Event callback that switches home refresh when the currently shown fragment is a React Native
 * page whose URL contains the event's url. An opt of 1 enables refresh, and any other value
 * disables it.
 */
package ctrip.android.destination.view.story.v2

import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.reactnative.CRNBaseFragment
import org.json.JSONObject

internal class GsTsHomeFragmentRegisterRN2HomeEventClosure(
    private val fragment: GsTsHomeFragment
) : CtripEventCenter.OnInvokeResponseCallback {

    override fun invokeResponseCallback(event: String?, jsonObject: JSONObject) {
        // A missing or mistyped url or opt key throws and is only logged, so the refresh setting
        // stays unchanged.
        try {
            val url = jsonObject.getString("url")
            val opt = jsonObject.getInt("opt")
            (fragment.currentDisplayFragment as? CRNBaseFragment)?.run {
                if (crnurl.url.contains(url)) {
                    fragment.activity?.runOnUiThread {
                        fragment.onHomeRefreshEnable(opt==1)
                    }
                }
            }
        } catch (e: Exception) {
            GSLogUtil.e("tripShoot-HomeFragment", e)
        }
    }
}
