package ctrip.android.destination.view.mapforall

import ctrip.android.destination.library.utils.GSSystemUtil

internal object GSAllMapActivityScreenHeightClosure2 : () -> Int {
    override fun invoke(): Int {
        // Adds the status bar height to the screen height to get the full display height.
        return GSSystemUtil.getScreenHeight() + GSSystemUtil.getStatusBarHeight()
    }
}
