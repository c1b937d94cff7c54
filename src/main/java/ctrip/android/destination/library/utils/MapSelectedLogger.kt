/*
 * Records which map app the user picked in the V2 navigation dialog, writing to the local log and
 * TraceUtil under GSNavigationUtil.TAG.
 */
package ctrip.android.destination.library.utils

import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.util.MapNavigationUtilV2

internal class MapSelectedLogger() : MapNavigationUtilV2.OnMapSelectedCallback {
    companion object {
        val instance = MapSelectedLogger()
    }

    override fun selectedMapCallback(mapType: String) {
        GSLogUtil.d(GSNavigationUtil.TAG, "selected mapType=$mapType")
        TraceUtil.logTrace(GSNavigationUtil.TAG, "selected mapType=$mapType")
    }
}
