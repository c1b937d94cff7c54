package ctrip.android.destination.view.mapforall

import ctrip.android.basebusiness.utils.CtripStatusBarUtil

/**
 * Reports whether the device supports a transparent status bar.
 */
internal object GSAllMapActivityIsTransparentStatusBarClosure2 : () -> Boolean {
    override fun invoke(): Boolean {
        return CtripStatusBarUtil.isTransparentStatusBarSupported()
    }
}
