/*
 * Turns the outcomes of a location permission request into one boolean, where true means locating
 * may proceed and false means it should not. A grant reports true, after first offering the
 * low-precision prompt when the cached fix's accuracy is worse than 1000. A time-restricted,
 * handled or canceled request reports false.
 */
package ctrip.android.destination.view.gsmap.utils

import android.app.Activity

import ctrip.android.location.CTLocationUtil
import ctrip.base.ui.dialog.location.ILocationPermissionHandler
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl

class GSMapUtilEnsureLocationPermissionClosure(
    private val activity: Activity,
    private val callback: ((success: Boolean) -> Unit)? // 返回是否可以进行定位
) : ILocationPermissionHandler.OnHandleLocationPermissionWithTimeRestrictListener {

    override fun onPermissionGranted() {
        // 检查是否需要打开wifi
        if ((CTLocationUtil.getCachedCoordinate()?.accuracy ?: 0.0) > 1000.0) {
            LocationPermissionHandlerImpl.getInstance().handleLowPrecision(activity, object : ILocationPermissionHandler.OnHandleLowPrecisionListener {
                override fun noNeedOpenWifi() {
                    callback?.invoke(true)
                }

                override fun onHandled() {
                    callback?.invoke(true)
                }

                override fun onCanceled() {
                    callback?.invoke(true)
                }
            })
        } else {
            callback?.invoke(true)
        }
    }

    override fun onWithinTimeRestrict() {
        callback?.invoke(false)
    }

    override fun onHandled() {
        callback?.invoke(false)
    }

    override fun onCanceled() {
        callback?.invoke(false)
    }

}
