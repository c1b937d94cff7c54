/*
 * A no-argument function object that logs mapTabInfo under tag. Both fields should be set before
 * invoke runs, otherwise null is logged.
 */
package ctrip.android.destination.view.mapforall.util

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo

private class GSAllMapCommonCreatorCompanionOnCreateTabItemViewClosure : () -> Unit {
    var tag: String? = null
    var mapTabInfo: AllMapTabInfo? = null

    override fun invoke() {
        GSLogUtil.d(tag, "mapTabInfo=$mapTabInfo")
    }
}
