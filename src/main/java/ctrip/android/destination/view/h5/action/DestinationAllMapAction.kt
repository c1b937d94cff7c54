/*
 * Routes an H5 request to open the all-map screen. doAction drops repeat taps and makes the user
 * log in first when source is "collection"; doRealAction then parses the string parameters into
 * typed values and passes them to GSAllMapActivity.start. Login is asynchronous, so the map opens
 * from the login result callback, which calls doAction again once the user is a member. Failures
 * while parsing or starting are caught, and the message is toasted only in the test environment.
 */
package ctrip.android.destination.view.h5.action

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import ctrip.android.basebusiness.env.Env
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.view.h5.ActionHolder
import ctrip.android.destination.view.mapforall.GSAllMapActivity
import ctrip.android.destination.view.support.ActivityStarter
import ctrip.android.destination.view.util.LoginHelper
import ctrip.business.login.CtripLoginManager

class DestinationAllMapAction : ActionHolder {
    override fun doAction(activity: Activity, paramMap: Map<String, String>?) {
        // When GSViewUtil.isDoubleClicked reports a repeat tap, the whole request is dropped,
        // including the login check.
        if (GSViewUtil.isDoubleClicked(1000)) return
        if (paramMap != null && paramMap.containsKey("source")) {
            var source: String? = null
            try {
                source = paramMap["source"]
            } catch (e: Exception) {
                if (Env.isTestEnv()) {
                    CommonUtil.showToast(e.message.toString())
                }
            }
            // Only source "collection" needs a member login; any other source, or a user who is
            // already logged in, goes straight to the map.
            if (source == "collection" && !CtripLoginManager.isMemberLogin()) {
                LoginHelper.startLogin(activity as FragmentActivity, object : ActivityStarter.OnActivityResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        if (resultCode == Activity.RESULT_OK) {
                            // A retry needs both a RESULT_OK result and a confirmed member login;
                            // a cancelled login leaves the map unopened.
                            if (CtripLoginManager.isMemberLogin()) {
                                // Re-entering doAction rather than doRealAction runs the throttle
                                // and login checks again.
                                doAction(activity, paramMap)
                            }
                        }
                    }

                })
            } else {
                doRealAction(activity, paramMap)
            }
        } else {
            doRealAction(activity, paramMap)
        }
    }

    private fun doRealAction(activity: Activity, paramMap: Map<String, String>?) {
        try {
            val mode = paramMap?.get("mode")
            val source = paramMap?.get("source")
            val tabType = paramMap?.get("tabType")
            val subTabType = paramMap?.get("subTabType")
            val centerlatlons = paramMap?.get("centerlatlons")
            // Numeric parameters use toLongOrNull, so a missing or malformed value such as "12a"
            // becomes null instead of throwing, while "12" becomes 12L.
            val collectionId = paramMap?.get("collectionId")?.toLongOrNull()
            val districtId = paramMap?.get("districtId")?.toLongOrNull()
            val rankId = paramMap?.get("rankId")?.toLongOrNull()
            val rankSeriesLabelId = paramMap?.get("rankSeriesLabelId")
            val poiId = paramMap?.get("poiId")?.toLongOrNull()
            val poiType = paramMap?.get("poiType")
            val orderType = paramMap?.get("orderType")
            val routeId = paramMap?.get("routeId")
            val optsinglezoomlevel = paramMap?.get("optsinglezoomlevel")?.toDoubleOrNull()
            val anchorId = paramMap?.get("anchorId")
            val branchId = paramMap?.get("branchId")?.toLongOrNull()
            val showClose = paramMap?.get("showClose")?.toIntOrNull()

            // Arguments are positional and the sixth is always null, so any change here must
            // follow start's parameter order.
            GSAllMapActivity.start(
                activity,
                mode,
                source,
                centerlatlons,
                districtId,
                null,
                optsinglezoomlevel,
                collectionId,
                rankId,
                rankSeriesLabelId,
                poiId,
                poiType,
                orderType,
                routeId,
                tabType,
                subTabType,
                anchorId,
                branchId,
                showClose,
            )
        } catch (e: Exception) {
            if (Env.isTestEnv()) {
                CommonUtil.showToast(e.message.toString())
            }
        }
    }
}
